/*
 * Fetches a share page in the background, finds the script that assigns window.__INITIAL_STATE__,
 * reads the video URL and cover image from its sharePhoto object, and reports the outcome to an
 * OnCheckURlListener. onPreExecute takes a partial wake lock and shows a non-cancelable progress
 * dialog, and onPostExecute releases both before calling the listener. The background result
 * string selects the callback: null for errors, "login" when no usable video was found, "data" for
 * success. The downloadURl and icon fields carry the extracted data from the worker thread to
 * onPostExecute.
 */
package com.si.snackvideodownloader.Mission;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.PowerManager;
import android.text.TextUtils;

import java.io.InputStream;
import java.net.URL;

import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class CheckUrlTask extends AsyncTask<String, Integer, String> {
    ProgressDialog progressDialog;
    OnCheckURlListener onDownloadListener;
    private Context context;
    private PowerManager.WakeLock mWakeLock;
    private String downloadURl;
    private Bitmap icon = null;

    public CheckUrlTask(Context context, OnCheckURlListener onDownloadListener) {
        this.context = context;
        this.onDownloadListener = onDownloadListener;
    }

    @Override
    public String doInBackground(String... sUrl) {

        try {

            Document document = Jsoup.connect(sUrl[0]).get();
            Elements links = document.select("script");
            if (links != null) {
                for (Element link : links) {
                    if (link.toString().contains("window.__INITIAL_STATE__ =")) {
                        // Strips the fixed prefix and suffix from the script tag's HTML so that
                        // only the JSON object literal remains; if the tag's text differs from
                        // those exact strings, JSONObject throws and the task ends with null.
                        JSONObject jsonObject = new JSONObject(link.toString().replace("<script>window.__INITIAL_STATE__ = ", "").replace("; window.pageData={}</script>", ""));
                        if (jsonObject.optJSONObject("sharePhoto") != null) {
                            JSONObject object = jsonObject.optJSONObject("sharePhoto");
                            // getString throws if mp4Url or cover is missing, which also gives
                            // null rather than "login".
                            downloadURl = object.getString("mp4Url");
                            String iconURL = object.getString("cover");
                            if (!TextUtils.isEmpty(iconURL)) {
                                // The cover is downloaded and decoded here, off the main thread; a
                                // stream that cannot be decoded leaves icon null but does not
                                // change the result.
                                try (InputStream coverStream = new URL(iconURL).openStream()) {
                                    icon = BitmapFactory.decodeStream(coverStream);
                                }
                            }
                            if (!TextUtils.isEmpty(downloadURl)) {
                                return "data";
                            }
                        }
                    }
                }
                // Reached when no script matched, or when a match had no sharePhoto or an empty
                // mp4Url.
                return "login";
            } else {
                return "login";
            }


        } catch (Exception e) {

            return null;
        }
    }


    @Override
    public void onPreExecute() {
        super.onPreExecute();
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                getClass().getName());
        mWakeLock.acquire();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please Wait,Checking URL");
        progressDialog.setCancelable(false);
        progressDialog.show();

    }

    @Override
    public void onProgressUpdate(Integer... progress) {
        super.onProgressUpdate(progress);


    }

    @Override
    public void onPostExecute(String result) {
        mWakeLock.release();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        if(TextUtils.isEmpty(result))
        {
            onDownloadListener.onDownloadError("error");
        }else if(result.equals("login"))
        {
            onDownloadListener.onRequiredLogin();
        }else {
            onDownloadListener.onValidURL("done", icon, downloadURl);
        }
    }
}
