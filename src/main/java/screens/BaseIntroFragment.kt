package screens

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import ange.apps.tutorials.origy.R
import kotlinx.coroutines.Job

/**
 * Views of the intro screen, and the content job it runs; one job at a time for the whole app.
 */
open class BaseIntroFragment : MoreScreen(R.layout.fragment_intro) {
    @JvmField var retryButton: ImageView? = null
    @JvmField var titleView: TextView? = null
    @JvmField var messageView: TextView? = null
    @JvmField var progressView: View? = null
    @JvmField var sizeText: TextView? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        retryButton = view.findViewById(R.id.retryButton)
        titleView = view.findViewById(R.id.titleView)
        messageView = view.findViewById(R.id.messageView)
        progressView = view.findViewById(R.id.progressView)
        sizeText = view.findViewById(R.id.sizeText)
    }

    companion object {
        @JvmField var runningJob: Job? = null
    }
}
