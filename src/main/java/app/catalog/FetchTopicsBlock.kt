/*
 * Wraps topicsFragment.loadTopics(activity) as a suspend block so withContext can run it on
 * another dispatcher.
 */
package app.catalog

import ange.apps.tutorials.origy.AppActivity

import kotlinx.coroutines.CoroutineScope

class FetchTopicsBlock(
    private val topicsFragment: TopicsFragment,
    private val activity: AppActivity,
) : suspend (CoroutineScope) -> List<Any> {
    override suspend fun invoke(scope: CoroutineScope): List<Any> =
        topicsFragment.loadTopics(activity)
}
