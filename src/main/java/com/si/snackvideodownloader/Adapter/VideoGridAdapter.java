package com.si.snackvideodownloader.Adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.si.snackvideodownloader.R;
import com.si.snackvideodownloader.activityes.VideoViewActivity;
import com.si.snackvideodownloader.models.MediaData;
import com.si.snackvideodownloader.utills.CustomTextView;

import java.io.File;
import java.util.ArrayList;

public class VideoGridAdapter extends BaseAdapter {
    /**
     * Held by reference, so removeAt changes the list the caller passed in.
     */
    public ArrayList<MediaData> mediaDataArrayList;
    private LayoutInflater inflater;
    public Activity activity;

    public VideoGridAdapter(Activity videoViewActivity, ArrayList<MediaData> mediaDataArrayList) {
        inflater = (LayoutInflater) videoViewActivity.getSystemService(videoViewActivity.LAYOUT_INFLATER_SERVICE);
        this.activity = videoViewActivity;
        this.mediaDataArrayList = mediaDataArrayList;
    }

    @Override
    public int getCount() {
        return mediaDataArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return mediaDataArrayList.get(position);
    }

    /**
     * The position doubles as the id, so ids shift after any removal.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Finds the child views again on every call instead of caching them. Listeners capture
     * position, and since removeAt calls notifyDataSetChanged the grid asks for views again and
     * each listener gets the current position.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {


        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_row, null);

        }

        RelativeLayout mainlayout = convertView.findViewById(R.id.mainlayout);
        ImageView ivDelete = convertView.findViewById(R.id.ivDelete);
        ImageView ivShare = convertView.findViewById(R.id.ivShare);

        Glide.with(activity).load(mediaDataArrayList.get(position).getPath()).centerCrop().into(((ImageView) convertView.findViewById(R.id.ivStatusImage)));


        mainlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent i = new Intent(activity, VideoViewActivity.class);
                i.putExtra("VIDEOPATH", mediaDataArrayList.get(position).getPath());
                activity.startActivity(i);

            }
        });


        ivDelete.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                DeleteDialog(mediaDataArrayList.get(position).getPath().toString(), position);
            }
        });


        ivShare.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                File file = new File(mediaDataArrayList.get(position).getPath().toString());

                // The authority must match a FileProvider declared as package name plus
                // ".provider"; otherwise getUriForFile throws IllegalArgumentException.
                Uri uri = FileProvider.getUriForFile(
                        activity,
                        activity.getPackageName() + ".provider", file);

                Intent share1 = new Intent(Intent.ACTION_SEND);
                share1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                share1.putExtra(Intent.EXTRA_STREAM, uri);
                share1.setType("video/*");
                activity.startActivity(share1);
            }
        });


        return convertView;
    }


    /**
     * Uses a transparent window so the layout's own background shows, and no title bar;
     * requestWindowFeature must run before setContentView or Android throws. The dialog is not
     * cancelable, so only its two buttons close it.
     */
    public void DeleteDialog(final String path, final int position) {
        final Dialog dialog = new Dialog(activity);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_delete);
        dialog.setCancelable(false);
        CustomTextView txtNo = dialog.findViewById(R.id.txt_no);
        CustomTextView txtYes = dialog.findViewById(R.id.txt_yes);
        txtNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        txtYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before deleting so the dialog is gone even if the delete fails.
                dialog.dismiss();
                deleteFile(path, position);
            }
        });
        dialog.show();
    }


    /**
     * Silent when the file is missing or the delete fails: no toast, and the list stays unchanged.
     */
    public void deleteFile(String path, final int position) {
        File file = new File(path);
        if (file.exists()) {
            if (file.delete()) {
                removeAt(position);
                Toast.makeText(activity, "File Deleted Successfully ...", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Example: removing position 1 from [a, b, c] leaves [a, c]; notifyDataSetChanged then makes
     * the grid rebuild its cells.
     */
    public void removeAt(int position) {
        mediaDataArrayList.remove(position);

        notifyDataSetChanged();
    }
}
