/*
 * Finds the topics list and the tutorial page's controls once the view exists, so that subclasses
 * can drive them. One class serves several layouts: findViewById gives null for any id a layout
 * lacks. The topics binder, a LayoutBinder with 3, is made only when a recyclerView is present.
 * pageState, contentId and controlsDisabled are not set here. The only piece of pageState that is
 * saved is its position, under "position".
 */
package screens

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ange.apps.tutorials.origy.R
import app.ui.adapters.LayoutBinder
import com.github.chrisbanes.photoview.PhotoView
import laa.code.base.common.ui.views.ProductsView

/**
 * Views of the topics screen and of the tutorial page; a view its layout lacks stays null. The
 * page's state keeps its step across a recreation.
 */
open class BaseTutorialFragment(layoutId: Int) : MoreScreen(layoutId) {
    lateinit var topicsRecycler: LayoutBinder
    @JvmField var counterView: TextView? = null
    @JvmField var leadingButton: ImageView? = null
    @JvmField var favoriteButton: ImageView? = null
    @JvmField var trailingButton: ImageView? = null
    @JvmField var previousButton: ImageView? = null
    @JvmField var nextButton: ImageView? = null
    @JvmField var lockedButton: ImageView? = null
    @JvmField var lockedBadge: ImageView? = null
    @JvmField var finishView: View? = null
    @JvmField var photoView: PhotoView? = null
    @JvmField var productsView: ProductsView? = null
    @JvmField var pageState: PageState? = null
    @JvmField var contentId: Int? = null
    @JvmField var controlsDisabled = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.recyclerView)?.let { topicsRecycler = LayoutBinder(it, 3) }
        counterView = view.findViewById(R.id.counterView)
        leadingButton = view.findViewById(R.id.leadingButton)
        favoriteButton = view.findViewById(R.id.favoriteButton)
        trailingButton = view.findViewById(R.id.trailingButton)
        previousButton = view.findViewById(R.id.previousButton)
        nextButton = view.findViewById(R.id.nextButton)
        lockedButton = view.findViewById(R.id.lockedButton)
        lockedBadge = view.findViewById(R.id.lockedBadge)
        finishView = view.findViewById(R.id.finishView)
        photoView = view.findViewById(R.id.photoView)
        productsView = view.findViewById(R.id.productsView)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // With no pageState nothing is stored, so a page recreated before its state was set comes
        // back with no saved step.
        pageState?.let { outState.putInt("position", it.position) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // isInitialized covers layouts without a recyclerView, where the binder was never
        // assigned. Reading it there would throw.
        if (this::topicsRecycler.isInitialized) topicsRecycler.release()
    }
}
