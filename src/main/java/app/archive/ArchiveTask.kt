package app.archive

import ange.apps.tutorials.origy.App
import app.tutorials.ui.TutorialsClickHandler
import model.ContentSpec
import model.PromoSpec
import model.TopicInfo
import java.io.IOException

/**
 * The content on the device: the catalog CatalogLoader fills, and the download states that reach
 * the listener (the intro screen) on the main thread.
 */
abstract class ArchiveTask(@JvmField val app: App) {
    @JvmField var listener: TutorialsClickHandler? = null
    @JvmField val products = ArrayList<PromoSpec>()
    @JvmField val topics = ArrayList<TopicInfo>()
    @JvmField val contents = LinkedHashMap<String, List<ContentSpec>>()

    abstract suspend fun doWork()

    /** The catalog has been loaded: at least one topic is known. */
    fun isLoaded(): Boolean = topics.isNotEmpty()

    val recentTopics: List<TopicInfo> get() = topics

    /** The maker's apps shown in the apps strip. */
    fun loadAllTopics(): List<PromoSpec> = products

    fun loadProducts(category: Int): List<PromoSpec> = products.filter { it.category == category }

    /** A random tutorial of any topic. */
    fun loadCurrentPage(): ContentSpec = contents.values.flatten().random()

    fun onDataMissing() {
        listener?.onDownloadStateChanged(DownloadError(IOException("No content and no network")))
    }

    fun onError(e: Exception) {
        listener?.onDownloadStateChanged(DownloadError(e))
    }
}
