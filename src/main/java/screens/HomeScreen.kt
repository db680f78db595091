/*
 * Each new view gets its own LayoutBinder over the products layout's recyclerView, with 1 as its
 * second argument. onDestroyView releases it, and the lateinit read throws if onViewCreated never
 * ran.
 */
package screens

import android.os.Bundle
import android.view.View
import ange.apps.tutorials.origy.R
import app.ui.adapters.LayoutBinder

/** The products screen's list. */
open class HomeScreen : MoreScreen(R.layout.fragment_products) {
    lateinit var productsRecycler: LayoutBinder

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        productsRecycler = LayoutBinder(view.findViewById(R.id.recyclerView), 1)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        productsRecycler.release()
    }
}
