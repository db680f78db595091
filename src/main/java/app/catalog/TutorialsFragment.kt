/*
 * Shows a list of tutorial rows. When the view is created it checks that the catalog is loaded,
 * and opens the intro screen if it is not. Otherwise it builds the rows through ContentLoadBlock
 * on the IO dispatcher and passes them to the recycler binder along with the click handler.
 * buildItems chooses the tutorials from the "fragment_type" argument and places the rating prompt,
 * a promo, headings and the apps strip around them. The binder is created with the view and
 * released in onDestroyView.
 */
package app.catalog

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import ange.apps.tutorials.origy.AppActivity
import ange.apps.tutorials.origy.R
import app.tutorials.ui.TutorialsClickHandler
import app.ui.adapters.LayoutBinder
import app.ui.adapters.ProductItem
import app.ui.adapters.ProductListItem
import app.ui.adapters.ResourceItem
import app.ui.adapters.StatusItem
import app.ui.adapters.TutorialItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import screens.MoreScreen

/**
 * A list of tutorials: the new ones, the favourites, or those of one topic (arguments from
 * TutorialsTypeAction), with the rating prompt when it is due, a promo and the apps strip.
 */
class TutorialsFragment : MoreScreen(R.layout.fragment_tutorials) {
    val clickHandler = TutorialsClickHandler(5, this)
    lateinit var tutorialsRecycler: LayoutBinder

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tutorialsRecycler = LayoutBinder(view.findViewById(R.id.recyclerView), 4)
        val activity = appActivity ?: return
        // Without topics there is nothing to list, so the user is sent to the intro screen and the
        // list is not set up.
        if (!activity.content.isLoaded()) {
            activity.registerCallbackOnce(com.bumptech.glide.c_2.U(IntroFragment()))
            return
        }
        toolbar!!.setNavigationOnClickListener(ClickRouter(6, activity))
        tutorialsRecycler.applyLayoutManager()
        // The job is tied to the view's lifecycle, so it is cancelled if the view is destroyed
        // before the rows arrive.
        viewLifecycleOwner.lifecycleScope.launch {
            val items = withContext(Dispatchers.IO, ContentLoadBlock(this@TutorialsFragment, activity))
            tutorialsRecycler.setItems(items as List<*>, clickHandler, false)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        tutorialsRecycler.release()
    }

    suspend fun buildItems(activity: AppActivity): List<Any> {
        val content = activity.content
        val arguments = requireArguments()
        // An unknown type, or a topic id that matches no topic, gives an empty tutorial list
        // rather than an error.
        val tutorials = when (arguments.getString("fragment_type")) {
            "fragment_type_new" -> content.contents.values.flatten().filter { it.isNew }
            "fragment_type_favorite" -> content.contents.values.flatten().filter { it.isFavorite() }
            else -> content.topics.firstOrNull { it.id == arguments.getInt("topic_id") }
                ?.let { content.contents[it.packageName] }.orEmpty()
        }
        // With no prompt, no products and no tutorials, the list still has two rows: the title
        // heading and the "more apps" heading, followed by an empty strip.
        val items = ArrayList<Any>()
        // The prompt shows from the third opening on, until it is answered; "not now" resets the
        // openings.
        if (!activity.prefs.prefs.getBoolean("rating_completed", false) && activity.prefs.count >= 3) {
            items.add(StatusItem())
        }
        // Only the first product becomes the promo row.
        content.products.firstOrNull()?.let { items.add(ProductItem(it)) }
        items.add(ResourceItem(R.string.tutorials_title))
        for (tutorial in tutorials) items.add(TutorialItem(tutorial))
        items.add(ResourceItem(R.string.more_apps))
        items.add(ProductListItem(content.products))
        return items
    }
}
