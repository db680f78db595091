/*
 * Builds the topic list off the main thread, then hands it to the fragment's recycler.
 */
package app.catalog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadTopicsJob(
    private val fragment: TopicsFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val activity = fragment.appActivity ?: return
        // Building runs on the IO dispatcher; withContext then resumes in the launching context
        // before setItems touches the view.
        var items = withContext(Dispatchers.IO, FetchTopicsBlock(fragment, activity))
        val recycler = fragment.topicsRecycler
        recycler.setItems(items, fragment.itemClickListener, false)
    }
}
