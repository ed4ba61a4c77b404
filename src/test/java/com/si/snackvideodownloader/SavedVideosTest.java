/*
 * Before each test, writes three files into public Downloads: an image and a video named with
 * FILE_PREFIX, and an unprefixed other.mp4. It then checks how StartActivity's list and
 * VideoViewActivity's grid show, open, share and delete them. Only the two prefixed files may
 * appear in the list, and only the video in the grid.
 */
package com.si.snackvideodownloader;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.si.snackvideodownloader.activityes.StartActivity;
import com.si.snackvideodownloader.activityes.VideoViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.nio.file.Files;

import static com.si.snackvideodownloader.HomeScreensTest.assertOpens;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SavedVideosTest {
    private File video;
    private File image;

    @Before
    public void saveFiles() throws Exception {
        // As on a device, public Downloads lies in the external storage root (the FileProvider's).
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath());
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        downloads.mkdirs();
        image = new File(downloads, StartActivity.FILE_PREFIX + "1.jpg");
        video = new File(downloads, StartActivity.FILE_PREFIX + "2.mp4");
        Files.write(image.toPath(), new byte[]{1});
        Files.write(video.toPath(), new byte[]{1});
        // Setting the image's modified time to 1000 ms puts it long before the video's
        // just-written time. Newest-first ordering therefore places the video at position 0 and
        // the image at position 1.
        image.setLastModified(1000);
        // other.mp4 lacks the prefix, so it checks that the filter leaves it out: two rows, not
        // three.
        Files.write(new File(downloads, "other.mp4").toPath(), new byte[]{1});
    }

    @Test
    public void downloaderListsSavedFilesToOpenShareAndDelete() {
        StartActivity start = Robolectric.setupActivity(StartActivity.class);
        RecyclerView list = start.findViewById(R.id.rvDownloads);
        assertEquals(2, list.getAdapter().getItemCount());
        View videoRow = list.findViewHolderForAdapterPosition(0).itemView;
        View imageRow = list.findViewHolderForAdapterPosition(1).itemView;
        // The ivVideo overlay is visible on the .mp4 row and gone on the .jpg row.
        assertEquals(View.VISIBLE, videoRow.findViewById(R.id.ivVideo).getVisibility());
        assertEquals(View.GONE, imageRow.findViewById(R.id.ivVideo).getVisibility());

        videoRow.findViewById(R.id.ivStatusImage).performClick();
        Intent opened = shadowOf(start).getNextStartedActivity();
        // Tapping the thumbnail opens the player with the file's path in VIDEOPATH, the extra
        // VideoViewActivity reads.
        assertOpens(VideoViewActivity.class, opened);
        assertEquals(video.getPath(), opened.getStringExtra("VIDEOPATH"));

        videoRow.findViewById(R.id.ivShare).performClick();
        Intent share = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared stream is a content URI whose authority is the package name plus .provider,
        // so the file is shared through a FileProvider rather than as a file path.
        assertEquals("content", uri.getScheme());
        assertEquals(start.getPackageName() + ".provider", uri.getAuthority());

        imageRow.findViewById(R.id.ivDelete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling the main looper lets work queued by the dialog click run before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(image.exists());
        // Choosing the negative button keeps the file and leaves both rows in place.
        assertEquals(2, list.getAdapter().getItemCount());
        imageRow.findViewById(R.id.ivDelete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(image.exists());
        // Confirming deletes the file and removes its row from the same adapter, leaving one.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void videoViewPlaysThePathAndItsGridOpensAndDeletes() {
        VideoViewActivity player = Robolectric.buildActivity(VideoViewActivity.class,
                new Intent().putExtra("VIDEOPATH", video.getPath())).setup().get();
        ShadowVideoView shadowVideo = shadowOf((VideoView) player.findViewById(R.id.videoView));
        assertEquals(video.getPath(), shadowVideo.getVideoPath());
        // The START state shows videoView.start ran during onCreate.
        assertEquals(ShadowVideoView.START, shadowVideo.getCurrentVideoState());

        GridView grid = player.findViewById(R.id.gridView);
        // One cell: the .jpg is dropped by its extension and other.mp4 by the missing prefix.
        assertEquals(1, grid.getAdapter().getCount());
        View cell = grid.getAdapter().getView(0, null, grid);
        cell.findViewById(R.id.mainlayout).performClick();
        Intent opened = shadowOf(player).getNextStartedActivity();
        assertOpens(VideoViewActivity.class, opened);
        assertEquals(video.getPath(), opened.getStringExtra("VIDEOPATH"));

        cell.findViewById(R.id.ivDelete).performClick();
        // The grid's delete dialog uses txt_no and txt_yes views from its own layout instead of
        // AlertDialog buttons, and its effect is checked without idling the looper.
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_no).performClick();
        assertTrue(video.exists());
        assertEquals(1, grid.getAdapter().getCount());
        cell.findViewById(R.id.ivDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_yes).performClick();
        assertFalse(video.exists());
        // After "yes" the file is gone and the grid's count falls from one to zero.
        assertEquals(0, grid.getAdapter().getCount());
    }
}
