package navigation

import androidx.fragment.app.FragmentFactory

/** Creates the fragment of a screen when the navigator opens it. */
interface OnResultListener {
    fun createScreen(factory: FragmentFactory): Any
}
