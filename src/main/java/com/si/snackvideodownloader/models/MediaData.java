package com.si.snackvideodownloader.models;

/**
 * A saved video, by its file path.
 */
public class MediaData {
    /**
     * This path is what the VIDEOPATH extra carries when a grid cell opens the player.
     */
    private String path;

    public MediaData(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
