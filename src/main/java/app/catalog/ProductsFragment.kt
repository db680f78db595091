/*
 * Shows two product sections on a home screen. The screen sets itself up only once content is
 * loaded. A lifecycle-bound coroutine then builds the item list on the IO dispatcher and passes it
 * to the recycler with clickHandler.
 */
package app.catalog

import android.os.Bundle
import android.view.View

import androidx.lifecycle.lifecycleScope

import ange.apps.tutorials.origy.AppActivity

import app.tutorials.ui.TutorialsClickHandler
import app.ui.adapters.ProductCard
import items.SubheaderItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import screens.HomeScreen

class ProductsFragment: HomeScreen()
{
	val clickHandler = TutorialsClickHandler(3, this)
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?)
	{
		super.onViewCreated(view, savedInstanceState)
		
		val activity = appActivity ?: return
		val f = com.bumptech.glide.c_2.U(IntroFragment())
		// Without loaded content, the callback is registered once and setup stops, so the toolbar,
		// layout manager and loading are skipped.
		if (!activity.content.isLoaded())
		{
			activity.registerCallbackOnce(f)
			return
		}
		
		toolbar!!.setNavigationOnClickListener(ClickRouter(6, activity))
		productsRecycler.applyLayoutManager()
		
		viewLifecycleOwner.lifecycleScope.launch(block = ProductsLoadTask(this))
	}
	
	/**
	 * Builds a flat list: a subheader, then one ProductCard per product from loadProducts(3), then
	 * a second subheader and cards from loadProducts(5). If both queries return nothing, only the
	 * two subheaders remain.
	 */
	suspend fun loadProducts(activity: AppActivity): List<Any>
	{
		val topicItems = mutableListOf<Any>()
		topicItems.add(SubheaderItem(2131820765))
		for (t in activity.content.loadProducts(3))
			topicItems.add(ProductCard(t))
		topicItems.add(SubheaderItem(2131820620))
		for (t in activity.content.loadProducts(5))
			topicItems.add(ProductCard(t))
		return topicItems
	}
	
	companion object
	{
		const val DEFAULT_FLAGS = 0
		
		class ProductsLoadTask(private val owner: ProductsFragment): suspend (CoroutineScope) -> Unit
		{
			override suspend fun invoke(scope: CoroutineScope)
			{
				// If the fragment has lost its activity, the task ends without loading.
				val activity = owner.appActivity ?: return
				val items = withContext(Dispatchers.IO) { owner.loadProducts(activity) }
				owner.productsRecycler.setItems(items, owner.clickHandler, false)
			}
		}
	}
}
