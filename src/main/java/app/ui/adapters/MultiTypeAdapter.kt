/*
 * A RecyclerView adapter whose constructor value viewType picks one of five fixed item sets, with
 * items held in a shared list. Each set has three tables that must agree for that branch.
 * getItemViewType turns an item's class into a layout resource id. RecyclerView hands that id back
 * to onCreateViewHolder, where createHolder inflates the layout and picks a holder class.
 * onBindViewHolder then runs bindHolder, which matches the holder class and casts the item at the
 * same position to the class that produced that layout.
 */
package app.ui.adapters

import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.image.options.RequestOptions
import model.SizedMedia

/**
 * viewType never changes after construction; the values 0, 1, 2 and 3 have their own branches, and
 * any other value, such as 4 or -1, takes the last branch in all three methods.
 */
class MultiTypeAdapter(val viewType: Int) : ItemAdapter() {
    init {
        // The list is typed Any?, so nothing checks item classes when items are added; a wrong
        // class only shows up as a ClassCastException from a cast during binding.
        items = mutableListOf<Any?>()
    }

    /**
     * Works only on holders built by createHolder for the layout that getItemViewType chose for
     * this position. For example, with viewType 1, a DirectProductItem gets item_labeled_image,
     * which becomes a LabeledImageHolder, so the DirectProductItem cast below succeeds.
     */
    fun bindHolder(holder: BaseHolder, position: Int) {
        when (viewType) {
            0 -> {
                // The listener is assigned before the holder class is checked, so even a holder
                // that is then rejected keeps this adapter's listener.
                holder.listener = listener
                if (holder !is IconHolder) {
                    throw IllegalArgumentException("Invalid holder type provided")
                }
                // Binding stops at the item's type check
                items[position] as CategoryItem
            }
            1 -> {
                holder.listener = listener
                when (holder) {
                    is ThumbnailHolder -> {
                        val item = items[position] as ProductCard
                        com.bumptech.glide.c_2.H(holder.imageView, item.product.imageUrl(), holder.imageSize, null, 0, 12)
                        // setOnClickListener replaces any earlier listener, so a recycled view
                        // always reports the item bound last, not one it showed before.
                        holder.itemView.setOnClickListener(ClickHandler(holder, item, 2))
                    }
                    is LabeledImageHolder -> {
                        val item = items[position] as DirectProductItem
                        holder.bind(item)
                    }
                    is LabelHolder -> {
                        val item = items[position] as SubtitleItem
                        // resId is passed to TextView.setText(int) as a string resource id; a
                        // missing resource throws Resources.NotFoundException.
                        holder.labelView.setText(item.resId)
                    }
                    else -> throw IllegalArgumentException("Invalid holder type provided")
                }
            }
            2 -> {
                holder.listener = listener
                when (holder) {
                    is SettingsHolder -> {
                        val item = items[position] as SettingItem
                        holder.iconView.setImageResource(item.iconRes)
                        holder.textView.setText(item.colorRes)
                        // The value view is collapsed with GONE when value is empty, but its text
                        // is still written, so a later non-empty value appears without further
                        // setup.
                        holder.valueView.visibility = if (item.value.isNotEmpty()) View.VISIBLE else View.GONE
                        holder.valueView.text = item.value
                        // The arrow is shown only for enabled settings; visibility is set on every
                        // bind because a recycled holder keeps whatever state it had before.
                        holder.arrowView.visibility = if (!item.enabled) View.GONE else View.VISIBLE
                        holder.itemView.setOnClickListener(ClickHandler(holder, item, 3))
                    }
                    is PlaceholderHolder -> {}
                    else -> throw IllegalArgumentException("Invalid holder type provided")
                }
            }
            3 -> {
                holder.listener = listener
                when (holder) {
                    is CategoryHolder -> {
                        val item = items[position] as TopicItem
                        val topic = item.topic
                        // The three parts passed here are the data path, a "topics" segment and a
                        // file name made from the topic's package name plus ".png", so a package
                        // name "a.b" gives "a.b.png".
                        val url = com.bumptech.glide.c_2.O(
                            *arrayOf(com.bumptech.glide.AppGlobals.dataPath, "topics", "${topic.packageName}.png")
                        )
                        com.bumptech.glide.c_2.H(holder.imageView, url, holder.imageSize, RequestOptions(), 0, 8)
                        val title = com.bumptech.glide.c_2.d0(com.bumptech.glide.c_2.x(holder.itemView), topic.title)
                        holder.textView.text = title
                        holder.itemView.setOnClickListener(ClickHandler(holder, item, 4))
                    }
                    is ButtonsHolder -> {
                        val item = items[position] as ButtonsItem
                        // For button rows the click listener goes on the inner buttonsView, not on
                        // itemView, and wraps both the holder and the item.
                        holder.buttonsView.setClickListener(HolderClickListener(holder, item, 0))
                    }
                    is ProductsHolder -> {
                        val item = items[position] as ProductsItem
                        // The product list is replaced on every bind, so a recycled ProductsHolder
                        // never shows the list of an earlier row.
                        holder.productsView.setProducts(item.products)
                        holder.productsView.setClickListener(HolderClickListener(holder, item, 1))
                    }
                    is LabelHolder -> {
                        val item = items[position] as SubtitleItem
                        holder.labelView.setText(item.resId)
                    }
                    else -> throw IllegalArgumentException("Invalid holder type provided")
                }
            }
            else -> {
                holder.listener = listener
                when (holder) {
                    is ButtonsHolder -> {
                        val item = items[position] as ButtonsItem
                        holder.buttonsView.setClickListener(HolderClickListener(holder, item, 0))
                    }
                    is LabeledImageHolder -> {
                        val item = items[position] as DirectProductItem
                        holder.bind(item)
                    }
                    is ProductHolder -> {
                        val item = items[position] as TutorialItem
                        val tutorial = item.tutorial
                        com.bumptech.glide.c_2.H(holder.imageView, tutorial.imageUrl(), holder.imageSize, null, 2, 4)
                        var title = com.bumptech.glide.c_2.d0(
                            com.bumptech.glide.c_2.x(holder.itemView),
                            tutorial.label()
                        )
                        // Only SizedMedia tutorials get dimensions appended to the title. A title
                        // "Intro" with width 640 and height 480 becomes "Intro (640x480)", and an
                        // empty title becomes just "640x480".
                        if (tutorial is SizedMedia) {
                            val size = "${tutorial.width}x${tutorial.height}"
                            title = if (title.isEmpty()) {
                                size
                            } else {
                                "$title ($size)"
                            }
                        }
                        holder.titleView.text = title
                        holder.subtitleView.text = tutorial.subtitle()
                        // Both badges are set to VISIBLE or GONE on every bind, so a mark or
                        // favorite flag from a recycled row cannot stay on screen.
                        holder.markView.visibility = if (tutorial.hasMark()) View.VISIBLE else View.GONE
                        holder.favoriteView.visibility = if (tutorial.isFavorite()) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                        holder.itemView.setOnClickListener(ClickHandler(holder, item, 5))
                    }
                    is ProductsHolder -> {
                        val item = items[position] as ProductsItem
                        holder.productsView.setProducts(item.products)
                        holder.productsView.setClickListener(HolderClickListener(holder, item, 1))
                    }
                    is LabelHolder -> {
                        val item = items[position] as SubtitleItem
                        holder.labelView.setText(item.resId)
                    }
                    is RatingHolder -> {
                        val item = items[position] as RatingItem
                        holder.ratingView.setClickListener(HolderClickListener(holder, item, 2))
                    }
                    else -> throw IllegalArgumentException("Invalid holder type provided")
                }
            }
        }
    }

    /**
     * All five branches do the same thing, so viewType makes no difference here; the cast to
     * BaseHolder holds because createHolder only returns BaseHolder subclasses.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> bindHolder(holder as BaseHolder, position)
            1 -> bindHolder(holder as BaseHolder, position)
            2 -> bindHolder(holder as BaseHolder, position)
            3 -> bindHolder(holder as BaseHolder, position)
            else -> bindHolder(holder as BaseHolder, position)
        }
    }

    /**
     * The returned view type is a layout resource id, so RecyclerView pools holders per layout.
     * One layout such as item_label therefore means the same holder class in every branch that
     * uses it.
     */
    override fun getItemViewType(position: Int): Int {
        when (viewType) {
            0 -> {
                items[position]
                TODO()
            }
            1 -> {
                val item = items[position]
                // For example, a SubtitleItem returns R.layout.item_label, which createHolder
                // turns into a LabelHolder, and bindHolder then reads its resId.
                return when (item) {
                    is ProductCard -> R.layout.item_product_card
                    is DirectProductItem -> R.layout.item_labeled_image
                    is SubtitleItem -> R.layout.item_label
                    else -> TODO()
                }
            }
            2 -> {
                val item = items[position]
                return when (item) {
                    is SettingItem -> R.layout.item_settings
                    is EmptyItem -> R.layout.item_empty
                    else -> TODO()
                }
            }
            3 -> {
                val item = items[position]
                return when (item) {
                    is TopicItem -> R.layout.item_topic
                    is ButtonsItem -> R.layout.item_tutorial_state
                    is ProductsItem -> R.layout.item_product_list
                    is SubtitleItem -> R.layout.item_label
                    else -> TODO()
                }
            }
            else -> {
                val item = items[position]
                return when (item) {
                    is ButtonsItem -> R.layout.item_tutorial_state
                    is DirectProductItem -> R.layout.item_labeled_image
                    is TutorialItem -> R.layout.item_tutorial
                    is ProductsItem -> R.layout.item_product_list
                    is SubtitleItem -> R.layout.item_label
                    is RatingItem -> R.layout.item_status
                    else -> TODO()
                }
            }
        }
    }

    /**
     * layoutId is whatever getItemViewType returned for some position, not a separate view-type
     * code; every branch passes it unchanged to createHolder.
     */
    override fun onCreateViewHolder(parent: android.view.ViewGroup, layoutId: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> createHolder(parent, layoutId)
            1 -> createHolder(parent, layoutId)
            2 -> createHolder(parent, layoutId)
            3 -> createHolder(parent, layoutId)
            else -> createHolder(parent, layoutId)
        }
    }

    /**
     * Each branch inflates with attachToRoot false. The parent is still given so the root's layout
     * params are resolved, but RecyclerView attaches the view itself and would fail if it already
     * had a parent.
     */
    fun createHolder(parent: android.view.ViewGroup, layoutId: Int): BaseHolder {
        when (viewType) {
            0 -> {
                val inflater = LayoutInflater.from(parent.context)
                val view = inflater.inflate(layoutId, parent, false)
                // The check runs after inflation, so an unexpected id is inflated first and then
                // rejected with IllegalArgumentException.
                if (layoutId != R.layout.item_category) {
                    throw IllegalArgumentException("Invalid view type provided")
                }
                return IconHolder(view)
            }
            1 -> {
                val inflater = LayoutInflater.from(parent.context)
                val view = inflater.inflate(layoutId, parent, false)
                // These three layouts must match exactly what branch 1 of getItemViewType can
                // return; an id missing from either table breaks creation or binding for that item
                // class.
                return when (layoutId) {
                    R.layout.item_product_card -> ThumbnailHolder(view)
                    R.layout.item_labeled_image -> LabeledImageHolder(view)
                    R.layout.item_label -> LabelHolder(view)
                    else -> throw IllegalArgumentException("Invalid view type provided")
                }
            }
            2 -> {
                val inflater = LayoutInflater.from(parent.context)
                val view = inflater.inflate(layoutId, parent, false)
                // item_empty becomes a PlaceholderHolder, which bindHolder accepts without reading
                // its item, so any item that maps to item_empty binds without a cast.
                return when (layoutId) {
                    R.layout.item_settings -> SettingsHolder(view)
                    R.layout.item_empty -> PlaceholderHolder(view)
                    else -> throw IllegalArgumentException("Invalid view type provided")
                }
            }
            3 -> {
                val inflater = LayoutInflater.from(parent.context)
                val view = inflater.inflate(layoutId, parent, false)
                return when (layoutId) {
                    R.layout.item_topic -> CategoryHolder(view)
                    R.layout.item_tutorial_state -> ButtonsHolder(view)
                    R.layout.item_product_list -> ProductsHolder(view)
                    R.layout.item_label -> LabelHolder(view)
                    else -> throw IllegalArgumentException("Invalid view type provided")
                }
            }
            else -> {
                val inflater = LayoutInflater.from(parent.context)
                val view = inflater.inflate(layoutId, parent, false)
                return when (layoutId) {
                    // This branch accepts six layouts, more than any other, and
                    // item_tutorial_state becomes a ButtonsHolder here just as it does in branch
                    // 3.
                    R.layout.item_tutorial_state -> ButtonsHolder(view)
                    R.layout.item_labeled_image -> LabeledImageHolder(view)
                    R.layout.item_tutorial -> ProductHolder(view)
                    R.layout.item_product_list -> ProductsHolder(view)
                    R.layout.item_label -> LabelHolder(view)
                    R.layout.item_status -> RatingHolder(view)
                    else -> throw IllegalArgumentException("Invalid view type provided")
                }
            }
        }
    }
}
