package app.catalog

import android.os.Bundle
import ange.apps.tutorials.origy.AppActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import screens.PageState

/**
 * Fills the tutorial page: finds its tutorial and topic, restores the step of a recreated page,
 * sets the favourite icon and the apps strip, then draws the step.
 */
class ProductsLoader(
    private val fragment: TutorialPageFragment,
    private val activity: AppActivity,
    private val packageName: String,
    private val tutorialId: Int,
    private val savedState: Bundle?,
    private val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val content = activity.content
        val spec = content.contents[packageName]?.firstOrNull { it.id == tutorialId } ?: return
        fragment.contentId = content.topics.firstOrNull { it.packageName == packageName }?.id
        val position = savedState?.getInt("position", TutorialPageFragment.INITIAL_PAGE) ?: TutorialPageFragment.INITIAL_PAGE
        fragment.pageState = PageState(spec, position, true)
        TutorialPageFragment.setFavoriteIcon(fragment, spec.isFavorite())
        fragment.productsView!!.setProducts(content.products)
        fragment.pageBinder.render()
    }
}
