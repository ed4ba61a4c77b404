/*
 * Static helpers shared by screens: toasts, a connectivity check that confirms reachability with a
 * ping, a short double-tap guard for views, and queuing downloads through the system
 * DownloadManager into the public Downloads folder.
 */
package com.si.snackvideodownloader.Helper;

import android.app.DownloadManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

/**
 * A collection of utility methods, all static.
 */
public class Utility {
    private static Toast toast;
     /**
      * Folder path under the external storage root, built once when the class loads.
      */
     public static String BASE_DIR_PATH =  Environment.getExternalStorageDirectory()+"/Snack_Downloader/";

    /**
     * Keeps at most one short toast from this helper on screen: an earlier one is cancelled first
     * (a text toast has no view to ask whether it is shown), and empty or null text shows nothing.
     */
    public static void displayToast(Context context , String text) {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
        if(!TextUtils.isEmpty(text))
        {
        toast =  Toast.makeText(context, text, Toast.LENGTH_SHORT);
        toast.show();
        }
    }
    /**
     * Returns true only when the active network is Wi-Fi or mobile and a single ping succeeds; no
     * active network, or any other network type, gives false.
     */
    public static boolean checkConnection(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        if (networkInfo != null) {
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return checkNet();
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                return checkNet();
            }
        }
        return false;
    }

    /**
     * Runs one ping through the shell and blocks until it exits; exit code 0 means reachable, and
     * any exception while starting or waiting counts as unreachable.
     */
    private static boolean checkNet() {
        Runtime runtime = Runtime.getRuntime();
        try {
            Process ipProcess = runtime.exec("ping -c 1 google.com");

            int exitValue = ipProcess.waitFor();

            return (exitValue == 0);

        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Disables the view and re-enables it from a Runnable posted to the view's queue, so clicks
     * that arrive before that message runs are ignored.
     */
    public static void onClickEvent(final View v) {
        v.setEnabled(false);
        v.post(new Runnable() {
            public void run() {
                v.setEnabled(true);
            }
        });
    }
    /**
     * The file is saved to Downloads as filenameStartsWith + filename, so prefix "snack_" and
     * "a.mp4" give "snack_a.mp4", while the notification title shows only filename; Wi-Fi and
     * mobile networks are both allowed.
     */
    public static void startDownload(String DownloadUrl, String filenameStartsWith, Context context, String filename) {
        showToast(context, "Start Downloading ...");
        Uri uri = Uri.parse(DownloadUrl);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        request.setTitle("" + filename);
        request.setVisibleInDownloadsUi(true);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filenameStartsWith + filename);
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        manager.enqueue(request);
    }
    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }
}
