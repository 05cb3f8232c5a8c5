/*
 * Sends real requests to a local server through an OkHttp client that holds only the header
 * interceptor, and checks the headers that arrive. The interceptor reads the process-wide Config,
 * so setUp fixes the language and the user key, and tearDown clears the token so that no test
 * leaks it to another.
 */
package com.veltevia.mirevio.view.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.veltevia.mirevio.view.di.Config;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class HeaderInterceptorTest {
    private final MockWebServer server = new MockWebServer();
    private final OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new HeaderInterceptor()).build();

    @Before
    public void setUp() throws Exception {
        server.start();
        Config.INSTANCE.setLanguage("bn");
        Config.INSTANCE.setUserKey("BD");
    }

    @After
    public void tearDown() throws Exception {
        Config.INSTANCE.setAccessToken(null);
        server.shutdown();
    }

    /**
     * Sends one request and returns it as the server saw it; the response is closed to free the
     * connection.
     */
    private RecordedRequest send() throws Exception {
        server.enqueue(new MockResponse().setBody("{}"));
        client.newCall(new Request.Builder().url(server.url("/content")).build()).execute().close();
        return server.takeRequest();
    }

    @Test
    public void signedInRequestCarriesTokenLanguageAndCountry() throws Exception {
        Config.INSTANCE.setAccessToken("abc.def.ghi");
        RecordedRequest request = send();
        assertEquals("Bearer abc.def.ghi", request.getHeader("Authorization"));
        assertEquals("bn", request.getHeader("Accept-Language"));
        assertEquals("BD", request.getHeader("Country-Code"));
        // Both country headers come from the user key.
        assertEquals("BD", request.getHeader("Access-Code"));
        // The JSON content type is added even to a request that has no body.
        assertEquals("application/json", request.getHeader("Content-Type"));
    }

    @Test
    public void withoutTokenNoAuthorizationIsSent() throws Exception {
        Config.INSTANCE.setAccessToken("");
        assertNull(send().getHeader("Authorization"));
    }

    @Test
    public void requestWithItsOwnAuthorizationSendsOnlyTheUsersToken() throws Exception {
        Config.INSTANCE.setAccessToken("abc.def.ghi");
        server.enqueue(new MockResponse().setBody("{}"));
        // The request's own Authorization header is replaced, not added to, so exactly one value
        // remains.
        client.newCall(new Request.Builder().url(server.url("/profile")).header("Authorization", "BD-key").build()).execute().close();
        assertEquals(java.util.List.of("Bearer abc.def.ghi"), server.takeRequest().getHeaders().values("Authorization"));
    }
}
