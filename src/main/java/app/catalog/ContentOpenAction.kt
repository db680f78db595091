package app.catalog

import ange.apps.tutorials.origy.AppActivity

import com.google.android.gms.internal.ads.xt

import dialogs.ConfirmClickListener
import dialogs.DismissClickListener
import kotlinx.coroutines.CoroutineScope
import ui.DialogParams
import util.withArgument

class ContentOpenAction(
    private val activity: AppActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val prefs = activity.prefs
        // The count goes up on every call, before the lock check, so an opening is counted even if
        // the dialog is dismissed.
        prefs.setOpeningCount(prefs.preferences.getInt("content_opening_count", 0) + 1)
        val page = activity.content.loadCurrentPage()
        if (page.isLocked()) {
            val ads = activity.app.ads
            // A locked page prompts only when ads are both ready and shown; otherwise it opens
            // directly like an unlocked page.
            if (ads.isReady && ads.isShown) {
                // Ask before opening locked content
                val openPage = OpenPageAction(activity, page, 0)
                val builder = xt(activity)
                val titleParams = builder.k as DialogParams
                titleParams.title = titleParams.context.getText(2131820751)
                val messageParams = builder.k as DialogParams
                messageParams.message = messageParams.context.getText(2131820800)
                builder.o(ConfirmClickListener(openPage, 1))
                val listener = DismissClickListener()
                val cancelParams = builder.k as DialogParams
                cancelParams.negativeButtonText = cancelParams.context.getText(android.R.string.cancel)
                val alertParams = builder.k as DialogParams
                val cancelListener2 = listener
                alertParams.negativeButtonListener = cancelListener2
                builder.h().show()
                // Returning here leaves opening the page to openPage, which is passed to the
                // confirm listener.
                return
            }
        }
        activity.registerCallback(withArgument(TutorialPageFragment(), page))
    }
}
