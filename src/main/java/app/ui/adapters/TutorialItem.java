/*
 * List entry wrapping one ContentSpec, handled by ClickHandler's default branch.
 */
package app.ui.adapters;

import model.ContentSpec;

public final class TutorialItem extends ListItem {

    public final ContentSpec tutorial;

    public TutorialItem(ContentSpec tutorial) {
        this.tutorial = tutorial;
    }
}
