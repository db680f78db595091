/*
 * Each new view gets its own LayoutBinder over the settings layout's recyclerView, with 2 as its
 * second argument. onDestroyView releases that binder, and it relies on onViewCreated having set
 * it first.
 */
package screens

import android.os.Bundle
import android.view.View
import ange.apps.tutorials.origy.R
import app.ui.adapters.LayoutBinder

/** The settings screen's list. */
open class AboutScreen : MoreScreen(R.layout.fragment_settings) {
    lateinit var settingsRecycler: LayoutBinder

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        settingsRecycler = LayoutBinder(view.findViewById(R.id.recyclerView), 2)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        settingsRecycler.release()
    }
}
