package com.si.snackvideodownloader;

import android.os.Looper;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the README's stand-in server (stubs/StubServer.java) for a test, and waits on work that the
 * app finishes on other threads.
 */
final class Stubs {
    static Process startServer(File folder, int port) throws Exception {
        Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/StubServer.java",
                folder.getPath(), String.valueOf(port)).redirectErrorStream(true).start();
        // Blocks for the first output line; merged stderr puts a startup error into the message.
        String line = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
        assertTrue("stand-in server did not start: " + line, line != null && line.startsWith("Serving"));
        return server;
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            // Runs tasks other threads posted to the main thread; nothing runs them while this
            // test waits.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // Rechecked so that a condition met during the last sleep still passes.
        assertTrue("timed out", condition.getAsBoolean());
    }
}
