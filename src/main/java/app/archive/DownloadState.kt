package app.archive

/**
 * What the content updater reports to the intro screen. PENDING, STARTED and COMPLETED are the
 * intro screen's names for checking, loading and the end of the extraction.
 */
open class DownloadState {
    companion object {
        @JvmField val CHECKING = DownloadState()
        @JvmField val LOADING = DownloadState()
        @JvmField val EXTRACTING = DownloadState()
        @JvmField val READY = DownloadState()
        @JvmField val NONE = DownloadState()
        @JvmField val PENDING = CHECKING
        @JvmField val STARTED = LOADING
        @JvmField val COMPLETED = EXTRACTING
    }
}

class DownloadProgress(val bytes: Long) : DownloadState()

class DownloadError(val error: Throwable) : DownloadState()
