/*
 * Starts playing the file path passed in the VIDEOPATH extra, with the standard media controls. It
 * then fills a grid from StartActivity.getSavedFiles, keeping only .mp4 names, so the grid shares
 * the downloader's newest-first order.
 */
package com.si.snackvideodownloader.activityes;

import android.os.Bundle;
import android.widget.GridView;
import android.widget.MediaController;
import android.widget.VideoView;

import com.si.snackvideodownloader.Adapter.VideoGridAdapter;
import com.si.snackvideodownloader.BaseActivity;
import com.si.snackvideodownloader.R;
import com.si.snackvideodownloader.models.MediaData;

import java.io.File;
import java.util.ArrayList;

/**
 * Plays the video at the VIDEOPATH extra, above a grid of all the saved videos.
 */
public class VideoViewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_view);

        VideoView videoView = findViewById(R.id.videoView);
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoPath(getIntent().getStringExtra("VIDEOPATH"));
        videoView.start();

        ArrayList<MediaData> videos = new ArrayList<>();
        for (File file : StartActivity.getSavedFiles()) {
            // Prefixed images are skipped here even though the downloader list shows them. With
            // one prefixed video and one prefixed image saved, SavedVideosTest expects exactly one
            // cell.
            if (file.getName().endsWith(".mp4")) {
                videos.add(new MediaData(file.getPath()));
            }
        }
        ((GridView) findViewById(R.id.gridView)).setAdapter(new VideoGridAdapter(this, videos));
    }
}
