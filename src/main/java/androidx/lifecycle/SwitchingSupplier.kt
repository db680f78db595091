/*
 * Returns one of two values on each invoke, picked by the index fixed at construction. Index 0
 * treats the held object as a ViewModelStoreOwner and fetches a SavedStateHandlesVM through a
 * provider built with a single initializer for that class. Any other index treats it as a
 * RatingView and maps its smallest screen width and orientation to a ScreenLayout. If the held
 * object is not the type its index expects, the cast throws ClassCastException.
 */
package androidx.lifecycle

import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.content.res.Configuration.ORIENTATION_PORTRAIT
import androidx.activity.result.ViewModelStoreProvider
import app.viewmodel.init.ViewModelInitializer as ViewModelClassInitializer
import kotlin.jvm.internal.Lambda
import laa.code.base.common.ui.views.RatingView
import app.ui.interaction.ScreenLayout
import app.viewmodel.init.ViewModelInitializerFactory as ViewModelProviderFactory

/**
 * Supplier that, for index 0, resolves the [SavedStateHandlesVM] of a [ViewModelStoreOwner] and,
 * for any other index, the [ScreenLayout] matching the configuration of a [RatingView].
 */
public class SwitchingSupplier(
    val index: Int,
    val `this`: Any,
) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        return when (index) {
            0 -> {
                val owner = `this` as ViewModelStoreOwner
                val initializers = ArrayList<ViewModelClassInitializer>()
                initializers.add(ViewModelClassInitializer(SavedStateHandlesVM::class.java))
                // A new provider and factory are built on every call, and every call passes the
                // same fixed key along with the class.
                ViewModelStoreProvider(owner, ViewModelProviderFactory(*initializers.toTypedArray()))
                    .get(SavedStateHandlesVM::class.java, "androidx.lifecycle.internal.SavedStateHandlesVM") as SavedStateHandlesVM
            }
            else -> {
                with(`this` as RatingView) {
                    // The width is in dp. The bands are below 600, 600 to 719, and 720 or more.
                    val smallestScreenWidth = resources.configuration.smallestScreenWidthDp
                    val orientation = resources.configuration.orientation

                    // The checks run from narrowest to widest, so the below-720 tests only see
                    // widths from 600 to 719. Example: a width of 650 in landscape fails both
                    // phone checks and the 7-inch portrait check, so it returns
                    // TABLET_7_LANDSCAPE.
                    if (smallestScreenWidth < 600 && orientation == ORIENTATION_PORTRAIT) {
                        return ScreenLayout.PHONE_PORTRAIT
                    }
                    if (smallestScreenWidth < 600 && orientation == ORIENTATION_LANDSCAPE) {
                        return ScreenLayout.PHONE_LANDSCAPE
                    }

                    if (smallestScreenWidth < 720 && orientation == ORIENTATION_PORTRAIT) {
                        return ScreenLayout.TABLET_7_PORTRAIT
                    }
                    if (smallestScreenWidth < 720 && orientation == ORIENTATION_LANDSCAPE) {
                        return ScreenLayout.TABLET_7_LANDSCAPE
                    }

                    if (smallestScreenWidth >= 720 && orientation == ORIENTATION_PORTRAIT) {
                        return ScreenLayout.TABLET_10_PORTRAIT
                    }
                    if (smallestScreenWidth >= 720 && orientation == ORIENTATION_LANDSCAPE) {
                        return ScreenLayout.TABLET_10_LANDSCAPE
                    }

                    // Every width falls in one of the three bands, so this is reached only when
                    // the orientation is neither portrait nor landscape.
                    throw RuntimeException("Device type is undefined: $smallestScreenWidth, $orientation")
                }
            }
        }
    }
}
