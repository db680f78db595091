package app.ui.adapters

// MultiTypeAdapter's names for the list items and for the callback of the rows' custom views.
typealias ButtonsItem = StateItem
typealias ProductsItem = ProductListItem
typealias RatingItem = StatusItem
typealias SubtitleItem = ResourceItem
typealias SettingItem = TextItem
typealias DirectProductItem = ProductItem
typealias CategoryItem = TopicItem
typealias HolderClickListener = BindingAction
