package screens

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import ange.apps.tutorials.origy.AppActivity
import ange.apps.tutorials.origy.R

/**
 * Base of every screen: its layout, its toolbar when the layout has one, and the AppActivity it
 * is shown in (null once detached).
 */
open class MoreScreen(layoutId: Int) : Fragment(layoutId) {
    @JvmField var toolbar: Toolbar? = null

    val appActivity: AppActivity?
        get() = activity as? AppActivity

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar = view.findViewById(R.id.toolbar)
    }
}
