/*
 * List entry wrapping one TopicInfo, handled by ClickHandler's kind 4 branch.
 */
package app.ui.adapters;

import model.TopicInfo;

public final class TopicItem extends ListItem {

    public final TopicInfo topic;

    public TopicItem(TopicInfo topic) {
        this.topic = topic;
    }
}
