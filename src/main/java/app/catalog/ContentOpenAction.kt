/*
 * Opens the current content page as a suspend action. It bumps the opening count and loads the
 * page. If the page has ads and the ad manager is ready, a dialog asks first and OK navigates;
 * otherwise it navigates straight to a TutorialPageFragment.
 */
package app.catalog

import ange.apps.tutorials.origy.AppActivity

import androidx.appcompat.app.AlertDialog

import dialogs.NegativeClickListener
import dialogs.PositiveClickListener
import kotlinx.coroutines.CoroutineScope
import states.State

class ContentOpenAction(
    private val activity: AppActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val prefs = activity.prefs
        // The new count comes from the stored key, not from prefs.count, plus one; a missing key
        // reads as 0, giving 1.
        prefs.count = prefs.prefs.getInt("content_opening_count", 0) + 1
        val page = activity.content.loadCurrentPage()
        if (page.hasAds()) {
            val ads = activity.adManager
            if (ads.isInitialized && ads.isLoaded) {
                // Ask before opening locked content
                val openPage = NavigateLambda(activity, page, 0)
                val builder = AlertDialog.Builder(activity)
                builder.setTitle(2131820751)
                builder.setMessage(2131820800)
                builder.setPositiveButton(android.R.string.ok, PositiveClickListener(openPage, 1))
                val listener = NegativeClickListener()
                val cancelListener2 = listener
                builder.setNegativeButton(android.R.string.cancel, cancelListener2)
                builder.create().show()
                return
            }
        }
        // Reached when the page has no ads, or the ad manager is not both initialized and loaded.
        activity.registerCallback(State.withArgs(TutorialPageFragment(), page))
    }
}
