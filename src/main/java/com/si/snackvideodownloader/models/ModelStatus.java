package com.si.snackvideodownloader.models;

/**
 * A saved file, by its full path.
 */
public class ModelStatus {
    /**
     * A path in public Downloads from getSavedFiles; the downloads list opens, shares and deletes
     * the file by it.
     */
    private String full_path;

    public ModelStatus(String full_path) {
        this.full_path = full_path;
    }

    public String getFull_path() {
        return full_path;
    }
}
