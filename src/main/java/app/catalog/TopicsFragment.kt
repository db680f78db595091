/*
 * Shows topics in a single recycler. The first item is a state row, then recent topics, then all
 * topics grouped into one list item. Setup waits for loaded content. LoadTopicsJob builds the
 * items through FetchTopicsBlock on the IO dispatcher, then binds them with itemClickListener.
 */
package app.catalog

import android.os.Bundle
import android.view.View

import androidx.lifecycle.lifecycleScope

import ange.apps.tutorials.origy.AppActivity

import app.ui.adapters.StateItem
import items.SubheaderItem
import items.TopicCard
import items.TopicListItem
import kotlinx.coroutines.launch
import ange.apps.tutorials.origy.R
import screens.BaseTutorialFragment
import settings.SettingsItemState

class TopicsFragment: BaseTutorialFragment(R.layout.fragment_topics) {
    /**
     * Item clicks and menu clicks use two separate TopicsActionListener instances built the same
     * way.
     */
    val itemClickListener = TopicsActionListener(this)
    val navigationClickListener = ClickRouter(1, this)
    val menuItemClickListener = TopicsActionListener(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = appActivity ?: return
        val action = com.bumptech.glide.c_2.U(IntroFragment())
        // Until content is loaded, the callback is registered once and the toolbar and list are
        // left unset.
        if (!activity.content.isLoaded()) {
            activity.registerCallbackOnce(action)
            return
        }
        val toolbar = toolbar!!
        toolbar.setNavigationOnClickListener(navigationClickListener)
        toolbar.setOnMenuItemClickListener(menuItemClickListener)
        topicsRecycler.applyLayoutManager()
        // Tied to the view lifecycle, so loading is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(block = LoadTopicsJob(this))
    }

    /**
     * Recent topics each get their own TopicCard, while all topics share one TopicListItem. An
     * empty recent list still keeps its subheader.
     */
    suspend fun loadTopics(activity: AppActivity): List<Any> {
        val items = mutableListOf<Any>()
        val recentSubheader = StateItem().apply {
            state = SettingsItemState.NONE
        }
        items.add(recentSubheader)
        items.add(SubheaderItem(2131820795))
        for (topic in activity.content.recentTopics)
            items.add(TopicCard(topic))
        items.add(SubheaderItem(2131820685))
        val topics = activity.content.loadAllTopics()
        items.add(TopicListItem(topics))
        return items
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
