/*
 * Serves a JSON file named after the application ID from a temporary folder on port 8765, using
 * Stubs.startServer. It checks that the app stores the two served apps and that HomeActivity lists
 * them. A second test reruns MyApp.onCreate, first with the file hidden and then with the server
 * stopped, and checks that what was stored survives both.
 */
package com.si.snackvideodownloader;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.si.snackvideodownloader.activityes.HomeActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * The stand-in ad-config server runs where the app's ads_base_url setting points.
 */
@RunWith(RobolectricTestRunner.class)
public class AdConfigTest {
    private static File config;
    private static Process server;

    @BeforeClass
    public static void startServer() throws Exception {
        File folder = Files.createTempDirectory("ads").toFile();
        config = new File(folder, BuildConfig.APPLICATION_ID + ".json");
        Files.write(config.toPath(), ("{\"app_details\":{},\"ads_details\":["
                + "{\"app_name\":\"One\",\"app_icon\":\"\",\"app_url\":\"http://one.test/app\"},"
                + "{\"app_name\":\"Two\",\"app_icon\":\"\",\"app_url\":\"http://two.test/app\"}]}").getBytes());
        server = Stubs.startServer(folder, 8765);
    }

    @AfterClass
    public static void stopServer() {
        server.destroy();
    }

    private static void awaitStoredApps() throws InterruptedException {
        // The stored list is filled asynchronously after app start, so this waits for it to become
        // non-null before counting. Two entries match the two objects written in startServer.
        Stubs.await(() -> MyApp.getInstance().getAdsDetails() != null);
        assertEquals(2, MyApp.getInstance().getAdsDetails().size());
    }

    @Test
    public void startStoresTheServedAppsAndHomeShowsThem() throws Exception {
        awaitStoredApps();
        RecyclerView strip = Robolectric.setupActivity(HomeActivity.class).findViewById(R.id.rvAdListView);
        assertEquals(2, strip.getAdapter().getItemCount());
        TextView name = strip.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvAppName);
        assertEquals("One", name.getText().toString());
    }

    @Test
    public void refusedOrFailedCallKeepsWhatWasStored() throws Exception {
        awaitStoredApps();
        MyApp.getInstance().preferences.edit().remove("app_details").commit();
        File hidden = new File(config.getPath() + ".off");
        // Hiding the file leaves the server running with nothing to serve for this app. Destroying
        // the server below then covers a connection that fails outright.
        config.renameTo(hidden);
        try {
            // onCreate is called directly to rerun the startup request. The one-second sleep gives
            // it time to finish, since nothing signals completion.
            MyApp.getInstance().onCreate();
            Thread.sleep(1000);
            assertEquals(2, MyApp.getInstance().getAdsDetails().size());

            server.destroy();
            server.waitFor();
            MyApp.getInstance().onCreate();
            Thread.sleep(1000);
            assertEquals(2, MyApp.getInstance().getAdsDetails().size());
            assertNotNull(MyApp.getInstance().getAppDetail());
        } finally {
            // Restoring the file and restarting the server on the same port lets the other test
            // still find the config if it runs after this one.
            hidden.renameTo(config);
            server = Stubs.startServer(config.getParentFile(), 8765);
        }
    }
}
