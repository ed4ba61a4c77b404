/*
 * Lets the user paste a link and runs CheckUrlTask on it, with this activity as the listener.
 * Through the OnCheckURlListener callbacks it either shows the returned cover and starts a
 * download via Utility.startDownload, or shows a toast. The list of saved files is rebuilt on
 * every onResume from getSavedFiles, which VideoViewActivity's grid also reads. A file therefore
 * appears in both only if its name starts with FILE_PREFIX and it sits directly in public
 * Downloads.
 */
package com.si.snackvideodownloader.activityes;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.si.snackvideodownloader.Adapter.DownloadAdapter;
import com.si.snackvideodownloader.BaseActivity;
import com.si.snackvideodownloader.Helper.Utility;
import com.si.snackvideodownloader.Mission.CheckUrlTask;
import com.si.snackvideodownloader.Mission.OnCheckURlListener;
import com.si.snackvideodownloader.R;
import com.si.snackvideodownloader.models.ModelStatus;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The downloader: checks a pasted share URL, shows the video's cover and hands the video to
 * DownloadManager, and lists the files saved so far.
 */
public class StartActivity extends BaseActivity implements OnCheckURlListener {
    /**
     * Every saved file's name starts with this, so the lists here and in VideoViewActivity find
     * them in public Downloads.
     */
    public static final String FILE_PREFIX = "Snack_";
    private EditText etUrl;
    private ImageView ivCover;
    private RecyclerView rvDownloads;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        etUrl = findViewById(R.id.etUrl);
        ivCover = findViewById(R.id.ivCover);
        rvDownloads = findViewById(R.id.rvDownloads);
        rvDownloads.setLayoutManager(new LinearLayoutManager(this));

        findViewById(R.id.btnDownload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.onClickEvent(v);
                // The task gets this activity twice, as context and as listener, and the field
                // text is read at click time. An empty field is sent as is, and DownloaderTest
                // expects it to end in onDownloadError.
                new CheckUrlTask(StartActivity.this, StartActivity.this).execute(etUrl.getText().toString());
            }
        });
        findViewById(R.id.btnHowTo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(StartActivity.this, How_To_Use.class));
            }
        });
    }

    @Override
    protected void onResume() {
        // The list is rebuilt here rather than in onCreate, so coming back from the player or from
        // a delete shows what the folder holds now.
        super.onResume();
        List<ModelStatus> saved = new ArrayList<>();
        for (File file : getSavedFiles()) {
            saved.add(new ModelStatus(file.getPath()));
        }
        rvDownloads.setAdapter(new DownloadAdapter(this, saved));
    }

    /**
     * The files that Utility.startDownload saved with FILE_PREFIX, newest first.
     */
    public static List<File> getSavedFiles() {
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                .listFiles((dir, name) -> name.startsWith(FILE_PREFIX));
        // listFiles returns null when the folder is missing or unreadable, and this turns that
        // into an empty list instead of a crash.
        List<File> saved = files == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(files));
        // Comparing b before a sorts by lastModified descending: with times 1000 and 5000, the
        // 5000 file comes first, at list position 0.
        Collections.sort(saved, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        return saved;
    }

    @Override
    public void onValidURL(String done, Bitmap icon, String info) {
        ivCover.setImageBitmap(icon);
        // The target name is the current time in milliseconds plus .mp4, with FILE_PREFIX passed
        // alongside. DownloaderTest checks the result lands in public Downloads, starting with the
        // prefix and ending in .mp4, which is what getSavedFiles looks for.
        Utility.startDownload(info, FILE_PREFIX, this, System.currentTimeMillis() + ".mp4");
    }

    @Override
    public void onRequiredLogin() {
        Utility.displayToast(this, "No video found on this page, please log in and copy the link again");
    }

    @Override
    public void onDownloadError(String error) {
        Utility.displayToast(this, "Could not check this link, please check the link and your network");
    }

    @Override
    public void onDownloadComplete(String fileName) {
    }

    @Override
    public void onCounter(Integer counter) {
    }
}
