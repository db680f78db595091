package items

import app.ui.adapters.ProductListItem
import app.ui.adapters.ResourceItem
import app.ui.adapters.TopicItem

// The topics and products screens' names for the list items.
typealias SubheaderItem = ResourceItem
typealias TopicCard = TopicItem
typealias TopicListItem = ProductListItem
