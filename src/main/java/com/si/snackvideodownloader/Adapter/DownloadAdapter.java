/*
 * RecyclerView adapter over a list of saved files, showing a thumbnail, a play marker for .mp4
 * files, and delete and share buttons per row. onBindViewHolder decides each row by file extension
 * and wires listeners that capture the row's model and position. Delete goes through a confirm
 * dialog to deleteFile and then removeAt, which edits the shared list and notifies the view.
 * Opening a file first runs an interstitial through the ad manager, then starts VideoViewActivity
 * with the path in the "VIDEOPATH" extra.
 */
package com.si.snackvideodownloader.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.si.snackvideodownloader.AdsApiClass.AdManagerGoogle;
import com.si.snackvideodownloader.R;
import com.si.snackvideodownloader.activityes.VideoViewActivity;
import com.si.snackvideodownloader.models.ModelStatus;

import java.io.File;
import java.util.List;

public class DownloadAdapter extends RecyclerView.Adapter<DownloadAdapter.ItemViewHolder> {

    /**
     * Held by reference, so removals here also change the list the caller passed in.
     */
    private List<ModelStatus> moviesList;
    Context context;

    /**
     * Looks up the four row views once per inflated row, so binding does not search the layout
     * again.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivStatusImage;
        ImageView ivVideo, ivDelete, ivShare;

        public ItemViewHolder(View view) {
            super(view);
            ivStatusImage = view.findViewById(R.id.ivStatusImage);
            ivVideo = view.findViewById(R.id.ivVideo);
            ivDelete = view.findViewById(R.id.ivDelete);
            ivShare = view.findViewById(R.id.ivShare);
        }
    }

    public DownloadAdapter(Context context, List<ModelStatus> moviesList) {
        this.moviesList = moviesList;
        this.context = context;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_row, parent, false);

        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {

        final ModelStatus movie = moviesList.get(position);

        // The check is a case-sensitive suffix test, so "clip.MP4" gets no play marker.
        if (movie.getFull_path().endsWith(".mp4")) {
            holder.ivVideo.setVisibility(View.VISIBLE);
        } else {
            holder.ivVideo.setVisibility(View.GONE);
        }

        try {
            Glide.with(context).load(new File(movie.getFull_path())).into(holder.ivStatusImage);
        } catch (Exception e) {
            Toast.makeText(context, "aaaaaa", Toast.LENGTH_SHORT).show();

        }


        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                new AlertDialog.Builder(context)
                        .setTitle("Delete Video")
                        .setMessage("Are you sure you want to delete this Video?")
                        .setPositiveButton("Delete", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                try {
                                    // Uses the position captured at bind time; removeAt ends with
                                    // notifyDataSetChanged, so rows rebind and recapture their
                                    // current positions.
                                    deleteFile(movie.getFull_path(), position);
                                } catch (ArrayIndexOutOfBoundsException e) {

                                }
                            }
                        })
                        .setNegativeButton("Cancel", null)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .show();


            }
        });


        holder.ivStatusImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The cast needs the adapter to have been built with an Activity as its context.
                AdManagerGoogle.getInstance().displayInterstitialAd((Activity) context, isAdShown -> {
                    Log.e("#DEBUG", "   onAdDismissAdd:  " + isAdShown);
                    Intent intent1 = new Intent(context, VideoViewActivity.class)
                            .putExtra("VIDEOPATH", movie.getFull_path());
                    context.startActivity(intent1);

                });


            }
        });


        holder.ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only .jpg and .mp4 files are shared; any other suffix makes this button do
                // nothing.
                if (movie.getFull_path().endsWith(".jpg")) {
                    shareVia("image/jpg", movie.getFull_path());
                } else if (movie.getFull_path().endsWith(".mp4")) {
                    shareVia("video/mp4", movie.getFull_path());
                }
            }
        });

    }

    /**
     * Turns the path into a content URI through FileProvider with the authority package name plus
     * ".provider"; getUriForFile throws IllegalArgumentException if no provider with that
     * authority covers the file. FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the
     * context is not an Activity.
     */
    public void shareVia(String type, String file) {

        File file1 = new File(file);
        Uri uri = FileProvider.getUriForFile(
                context,
                context.getPackageName() + ".provider", file1);
        Intent share1 = new Intent(Intent.ACTION_SEND);
        share1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        share1.putExtra(Intent.EXTRA_STREAM, uri);
        share1.setType(type);
        context.startActivity(share1);


    }


    /**
     * Does nothing when the file no longer exists; a successful delete removes the row, while a
     * failed one keeps the list and only shows a toast.
     */
    public void deleteFile(String path, final int position) {
        File file = new File(path);

        if (file.exists()) {
            if (file.delete()) {
                removeAt(position);
                Toast.makeText(context, "Delete Success", Toast.LENGTH_SHORT).show();
                System.out.println("file Deleted :" + path);

            } else {
                Toast.makeText(context, "Delete Failed", Toast.LENGTH_SHORT).show();
                System.out.println("file not Deleted :" + path);
            }
        }
    }

    /**
     * Example: with five items, removing index 2 leaves four, so the calls are
     * notifyItemRemoved(2) then notifyItemRangeChanged(2, 4); the final notifyDataSetChanged then
     * rebinds every row.
     */
    public void removeAt(int position) {
        moviesList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, moviesList.size());

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return moviesList.size();
    }
}
