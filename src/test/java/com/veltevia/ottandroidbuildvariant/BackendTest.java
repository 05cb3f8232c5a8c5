/*
 * Base class for Robolectric tests that need the backend. It starts one BackendServer per test
 * class and keeps it in a static field for subclasses, and it puts the device online and in touch
 * mode before each test.
 */
package com.veltevia.ottandroidbuildvariant;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.shadows.ShadowInstrumentation;

import backend.BackendServer;

/** Tests of jobs that talk to the backend: one stand-in serves a test class (started before its first test, stopped
 *  after its last), and each test starts on a device that is online, in touch mode as a user's finger puts a phone (a
 *  view taking focus then scrolls no list). */
public abstract class BackendTest {
    protected static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = AppTestSupport.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        AppTestSupport.stopBackend(server);
    }

    @Before
    public void online() {
        AppTestSupport.online();
        ShadowInstrumentation.getInstrumentation().setInTouchMode(true);
    }
}
