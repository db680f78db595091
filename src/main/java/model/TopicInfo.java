package model;

import java.util.LinkedHashMap;

/**
 * A topic: its id, the folder of its tutorials and images, and its title by language code.
 */
public final class TopicInfo {
    public final int id;
    public final String packageName;
    public final LinkedHashMap<String, String> title;

    public TopicInfo(int id, String packageName, LinkedHashMap<String, String> title) {
        this.id = id;
        this.packageName = packageName;
        this.title = title;
    }
}
