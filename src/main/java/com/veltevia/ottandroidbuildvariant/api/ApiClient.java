/*
 * Builds Retrofit clients backed by OkHttp and a lenient Gson converter for the app's API, with
 * the base URL chosen from the server mode in Config. There are three kinds of client.
 * createRetrofit adds the content-type, access-code and platform headers. createAuthRetrofit uses
 * AddHeaderInterceptor, which also adds a bearer token when one is given, plus country and
 * language headers. createCachedRetrofit adds the bearer header, a 10 MiB disk cache, a network
 * interceptor that marks responses fresh for 5 seconds, and an interceptor that accepts stale
 * cache for up to 7 days when offline. Each call builds a new OkHttpClient.
 */
package com.veltevia.ottandroidbuildvariant.api;

import com.veltevia.mirevio.view.di.Config;
import com.veltevia.ottandroidbuildvariant.MainApplication;
import com.veltevia.ottandroidbuildvariant.base.BaseSingleton;
import com.veltevia.ottandroidbuildvariant.utils.MyUtils;
import com.veltevia.ottandroidbuildvariant.utils.NetworkUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    public static Cache createCache() {
        File cacheDir = new File(MainApplication.getInstance().getCacheDir(), "bongo_api_res_cache");
        // Caps the cache at 10 * 1024 * 1024 = 10,485,760 bytes, and every call points at the same
        // directory under the app cache dir.
        return new Cache(cacheDir, 10 * 1024 * 1024);
    }


    public static <T> T createApi(final Class<T> clsT, final BaseUrlType baseUrlType) {
        // Goes through createRetrofit, so requests carry no Authorization header.
        return createRetrofit(getBaseUrl(baseUrlType)).create(clsT);
    }

    public static <T> T createAuthApi(final Class<T> clsT, final String token, final BaseUrlType baseUrlType) {
        return createAuthRetrofit(token, baseUrlType).create(clsT);
    }

    public static Retrofit createAuthRetrofit(final String token, final BaseUrlType baseUrlType) {
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();

        // 25-second read and connect timeouts, matching the other two client builders.
        httpClientBuilder.readTimeout(25, TimeUnit.SECONDS);
        httpClientBuilder.connectTimeout(25, TimeUnit.SECONDS);
        httpClientBuilder.addInterceptor(new AddHeaderInterceptor(token));

        return new Retrofit.Builder()
                .baseUrl(getBaseUrl(baseUrlType))
                .addConverterFactory(GsonConverterFactory.create(createGson()))
                .client(httpClientBuilder.build())
                .build();
    }

    public static String getBaseUrl(BaseUrlType baseUrlType) {
        // Every enum case and the fallback return the same default URL, so the type does not
        // change the address.
        switch (baseUrlType){
            case LEGACY:
                return getDefaultBaseUrl();
            case THANOS:
                return getDefaultBaseUrl();
            case UNIVERSAL:
                return getDefaultBaseUrl();
        }

        return getDefaultBaseUrl();
    }

    public static Retrofit createCachedRetrofit(final String token, final BaseUrlType baseUrlType) {
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();

        httpClientBuilder.readTimeout(25, TimeUnit.SECONDS);
        httpClientBuilder.connectTimeout(25, TimeUnit.SECONDS);

        httpClientBuilder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request.Builder reqBuilder = chain.request().newBuilder();
                // A null token only omits the Authorization header; the request is still sent.
                if(token!=null){
                    reqBuilder.addHeader("Authorization", "Bearer " + token);
                }
                reqBuilder.addHeader("Content-Type", "application/json");
                reqBuilder.addHeader("Access-Code", BaseSingleton.getCurrentUserKey());
                reqBuilder.addHeader("platform-id", "YOUR_PLATFORM_ID");

                return chain.proceed(reqBuilder.build());

            }
        });
        // The network interceptor sees only responses that come from the server, so cached copies
        // are stored as fresh for 5 seconds. The application interceptor runs before the cache and
        // relaxes freshness when offline. For example, a repeat request within 5 s is served from
        // cache, and offline a copy up to 7 days past expiry is still accepted.
        httpClientBuilder.cache(createCache()).addNetworkInterceptor(createCacheInterceptor()).addInterceptor(createOfflineCacheInterceptor());

        return new Retrofit.Builder()
                .client(httpClientBuilder.build())
                .baseUrl(getBaseUrl(baseUrlType))
                .addConverterFactory(GsonConverterFactory.create(createGson()))
                .build();
    }

    public static Gson createGson() {
        // Lenient parsing lets Gson accept slightly malformed JSON in responses.
        return new GsonBuilder().setLenient().create();
    }

    public static Retrofit createRetrofit(String baseUrl) {
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        httpClientBuilder.readTimeout(25, TimeUnit.SECONDS);
        httpClientBuilder.connectTimeout(25, TimeUnit.SECONDS);

        httpClientBuilder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request.Builder reqBuilder = chain.request().newBuilder();
                reqBuilder.addHeader("Content-Type", "application/json");
                reqBuilder.addHeader("Access-Code", BaseSingleton.getCurrentUserKey());
                reqBuilder.addHeader("platform-id", "YOUR_PLATFORM_ID");

                return chain.proceed(reqBuilder.build());

            }
        });

        return new Retrofit.Builder()
                .client(httpClientBuilder.build())
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(createGson()))
                .build();
    }

    public static String getDefaultBaseUrl() {
        String URL;

        // Debug mode wins over mock mode: if both are true, the dev URL is chosen.
        if (isDevServer()) {
            URL ="https://api.dev.streaming.example/";

        } else if (isStageServer()) {
            URL = "https://api.stage.streaming.example/";
        } else {
            URL = "https://api3.streaming.example/";

        }

        // One setting (system property bioscope.api.base) points every base URL at a local server.
        return Config.INSTANCE.overrideBase(URL);
    }

    public static boolean isDevServer() {
        return Config.instance.isDebugMode();
    }

    public static boolean isStageServer() {
        return Config.instance.isMockMode();
    }

    public static Interceptor createCacheInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Response originalResponse = chain.proceed(chain.request());

                // re-write response header to force use of cache
                CacheControl cacheControl = new CacheControl.Builder()
                        .maxAge(5, TimeUnit.SECONDS)
                        .build();

                // header() replaces any Cache-Control the server sent, so the server's own caching
                // rules are ignored.
                return originalResponse.newBuilder()
                        .header("Cache-Control", cacheControl.toString())
                        .build();
            }
        };
    }

    public static Interceptor createOfflineCacheInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();

                // Connectivity is checked on every request, so the stale allowance applies only
                // while the device is offline.
                if (!NetworkUtils.isNetworkAvailable(MainApplication.getInstance())) {
                    CacheControl cacheControl = new CacheControl.Builder()
                            .maxStale(7, TimeUnit.DAYS)
                            .build();

                    request = request.newBuilder()
                            .cacheControl(cacheControl)
                            .build();
                }

                return chain.proceed(request);
            }
        };
    }

    public static class AddHeaderInterceptor implements Interceptor {
        /**
         * Fixed at construction; null means no Authorization header is added.
         */
        public String token;

        public AddHeaderInterceptor(final String token) {
            this.token = token;
        }

        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request.Builder reqBuilder = chain.request().newBuilder();
            if(token!=null){
                reqBuilder.addHeader("Authorization", "Bearer " + token);
            }
            reqBuilder.addHeader("Content-Type", "application/json");
            reqBuilder.addHeader("Access-Code", BaseSingleton.getCurrentUserKey());
            reqBuilder.addHeader("platform-id", "YOUR_PLATFORM_ID");
            reqBuilder.addHeader("Country-Code",BaseSingleton.getCurrentUserKey());
            reqBuilder.addHeader("Accept-Language", MyUtils.INSTANCE.getAcceptLanguage());

            return chain.proceed(reqBuilder.build());
        }
    }
}
