/*
 * Adapts owner.buildItems(activity) to a suspend block that takes a coroutine scope it never uses.
 */
package app.catalog

import ange.apps.tutorials.origy.AppActivity

import kotlinx.coroutines.CoroutineScope

class ContentLoadBlock(
    private val owner: TutorialsFragment,
    private val activity: AppActivity,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        owner.buildItems(activity)
}
