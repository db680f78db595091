package app.screens

import android.os.Bundle
import androidx.fragment.app.FragmentFactory
import app.catalog.TutorialsFragment
import navigation.OnResultListener

/**
 * Opens a tutorials list of one type: "fragment_type_new", "fragment_type_favorite", or
 * "fragment_type_default" with the id of its topic.
 */
class TutorialsTypeAction(
    private val fragment: TutorialsFragment,
    type: String,
    topicId: Int?,
) : OnResultListener {
    init {
        fragment.arguments = Bundle().apply {
            putString("fragment_type", type)
            if (topicId != null) putInt("topic_id", topicId)
        }
    }

    override fun createScreen(factory: FragmentFactory): Any = fragment
}
