package com.si.snackvideodownloader.model;

/**
 * This app's own entry in the ad config. It is stored and read back as a whole; nothing reads its
 * fields, so it keeps none.
 */
public class AppDetail {
}
