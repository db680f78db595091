package screens

import android.view.View
import app.catalog.LoadCompleteAction
import app.catalog.TutorialPageFragment

/**
 * The tutorial page's controls, by index: 0 closes the page, 1 adds the tutorial to the
 * favourites through a rewarded ad, 3 keeps the screen on or lets it sleep, 4 and 5 step back and
 * forward, 6 (the picture) shows or hides the controls. 2, the locked button, is removed before
 * the controls are wired.
 */
class PageClickListener(private val fragment: TutorialPageFragment, private val index: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val activity = fragment.appActivity ?: return
        val pageState = fragment.pageState ?: return
        val pageCount = pageState.content.pageCount()
        when (index) {
            0 -> activity.onBackPressedDispatcher.onBackPressed()
            1 -> if (!pageState.content.isFavorite()) {
                LoadCompleteAction(activity.adManager, activity.prefs, pageState, ArrayList(activity.prefs.favorites), fragment, activity).invoke()
            }
            3 -> {
                view.isSelected = !view.isSelected
                activity.keepScreenOn(view.isSelected)
            }
            4 -> if (pageState.position > 0) {
                pageState.position--
                fragment.pageBinder.render()
            }
            5 -> if (pageState.position < pageCount - 1) {
                pageState.position++
                fragment.pageBinder.render()
            }
            6 -> TutorialPageFragment.updateControls(fragment, fragment.counterView?.visibility != View.VISIBLE, pageState.position, pageCount, true)
        }
    }
}
