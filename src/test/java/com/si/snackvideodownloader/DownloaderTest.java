/*
 * Runs a local HTTP server on a free port serving a small clip.mp4 and a blank 8 by 6 JPEG, then
 * drives StartActivity by typing a URL and pressing download. The tests check the request handed
 * to DownloadManager and the cover shown. They also check the toasts for a page without video, an
 * empty link and an unreachable host, plus the How-to pager and tabs and two Utility edge cases.
 */
package com.si.snackvideodownloader;

import android.app.DownloadManager;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.si.snackvideodownloader.Helper.Utility;
import com.si.snackvideodownloader.activityes.How_To_Use;
import com.si.snackvideodownloader.activityes.StartActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import static com.si.snackvideodownloader.HomeScreensTest.assertOpens;
import static com.si.snackvideodownloader.HomeScreensTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DownloaderTest {
    private static Process server;
    private static String site;

    @BeforeClass
    public static void startSite() throws Exception {
        File folder = Files.createTempDirectory("site").toFile();
        // The bytes only need to exist under that name: the test checks the request URI, not the
        // file's contents.
        Files.write(new File(folder, "clip.mp4").toPath(), new byte[]{0, 0, 0, 24});
        // The image's width of 8 is what the cover assertion at the end of the first test checks
        // for.
        ImageIO.write(new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "jpg", new File(folder, "clip.jpg"));
        int port;
        // Opening a ServerSocket on port 0 lets the system pick a free port. Closing it right away
        // frees that port for the server, so runs do not clash on a fixed number.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        server = Stubs.startServer(folder, port);
        site = "http://localhost:" + port + "/";
    }

    @AfterClass
    public static void stopSite() {
        server.destroy();
    }

    private static StartActivity download(String url) throws InterruptedException {
        StartActivity start = Robolectric.setupActivity(StartActivity.class);
        ((EditText) start.findViewById(R.id.etUrl)).setText(url);
        start.findViewById(R.id.btnDownload).performClick();
        // The first toast serves as the completion signal, so every case tested here, the
        // successful download included, must show one for this wait to end.
        Stubs.await(() -> ShadowToast.getLatestToast() != null);
        return start;
    }

    @Test
    public void videoPageIsDownloadedUnderThePrefixAndItsCoverShown() throws Exception {
        StartActivity start = download(site + "clip");
        DownloadManager manager = (DownloadManager) start.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(manager).getRequestCount());
        DownloadManager.Request request = shadowOf(manager).getRequest(0);
        assertEquals(site + "clip.mp4", shadowOf(request).getUri().toString());
        File saved = new File(shadowOf(request).getDestination().getPath());
        assertEquals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), saved.getParentFile());
        assertTrue(saved.getName().startsWith(StartActivity.FILE_PREFIX) && saved.getName().endsWith(".mp4"));
        ImageView cover = start.findViewById(R.id.ivCover);
        // A width of 8 matches the JPEG written in startSite, showing that the bitmap passed to
        // onValidURL is the one set on ivCover.
        assertEquals(8, ((BitmapDrawable) cover.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void pageWithoutVideoAsksForLoginAndFailuresReportAnError() throws Exception {
        download(site + "nothing");
        assertTrue(ShadowToast.getTextOfLatestToast().contains("log in"));
        // Resetting clears the latest toast, so the next download's wait blocks until a new toast
        // appears instead of returning at once on the old one.
        ShadowToast.reset();
        download("");
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Could not check"));
        ShadowToast.reset();
        // Nothing is expected to listen on localhost port 1, so the check fails and, like the
        // empty link, ends in the "Could not check" toast from onDownloadError.
        download("http://localhost:1/clip");
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Could not check"));
    }

    @Test
    public void howToShowsFourPagesWithTabs() {
        StartActivity start = Robolectric.setupActivity(StartActivity.class);
        assertOpens(How_To_Use.class, tap(start, R.id.btnHowTo));

        How_To_Use howTo = Robolectric.setupActivity(How_To_Use.class);
        ViewPager pager = howTo.findViewById(R.id.viewPager);
        TabLayout tabs = howTo.findViewById(R.id.tab_layout);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(4, tabs.getTabCount());
        // Selecting tab 2 moves the pager to page 2, showing the TabLayout is wired to the
        // ViewPager.
        tabs.getTabAt(2).select();
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void utilityShowsNoEmptyToastAndNeedsANetwork() {
        Context context = RuntimeEnvironment.getApplication();
        Utility.displayToast(context, "");
        assertEquals(0, ShadowToast.shownToastCount());
        // With no active network info, checkConnection reports false.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(Utility.checkConnection(context));
    }
}
