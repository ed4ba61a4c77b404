/*
 * Callbacks through which a URL-checking task reports errors, a valid video with its cover, or a
 * login requirement.
 */
package com.si.snackvideodownloader.Mission;

import android.graphics.Bitmap;

public interface OnCheckURlListener {
    void onDownloadComplete(String fileName);

    void onDownloadError(String error);

    void onCounter(Integer counter);

    void onValidURL(String done, Bitmap icon, String info);

    void onRequiredLogin();
}
