package app.tasks

import ange.apps.tutorials.origy.AppActivity
import app.catalog.TutorialPageFragment
import app.ui.adapters.TutorialItem
import model.ContentSpec
import states.State

/**
 * Opens a tutorial page once the ad before it is closed. Kind 1 carries the tutorial itself,
 * any other kind the list row that holds it.
 */
class ActivityTask(
    private val activity: AppActivity,
    private val kind: Int,
    private val payload: Any,
) : () -> Unit {
    override fun invoke() {
        val spec = if (kind == 1) payload as ContentSpec else (payload as TutorialItem).tutorial
        activity.registerCallback(State.withArgs(TutorialPageFragment(), spec))
    }
}
