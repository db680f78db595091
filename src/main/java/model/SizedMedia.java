package model;

import java.util.LinkedHashMap;

/**
 * A video tutorial: one page showing its preview, with the video's file and size.
 */
public final class SizedMedia extends ContentSpec {
    public final int width;
    public final int height;
    public final String video;

    public SizedMedia(String packageName, int id, String text, boolean isNew, int width, int height, String video, LinkedHashMap<String, String> titles) {
        super(packageName, id, text, 1, isNew, titles);
        this.width = width;
        this.height = height;
        this.video = video;
    }
}
