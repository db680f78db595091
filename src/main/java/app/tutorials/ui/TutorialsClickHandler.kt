/*
 * Routes UI events for several screens through one class whose constructor integer picks the
 * owner's role, and casts the untyped owner to the type that role expects. List clicks go by kind
 * to a products, settings or tutorials branch, and each branch first needs the fragment's
 * activity, dropping the click when there is none. Download states from the intro page update its
 * texts and size label. The ready state registers the next screen and, for non-premium users when
 * the firebase.test.lab system setting isn't "true", configures and starts ads once. The remaining
 * callbacks pop the back stack, complete the ad-loaded signal, return a screen object or hand IME
 * content to a view, and each throws ClassCastException if the owner has the wrong type.
 */
package app.tutorials.ui

import signal.ClickHandler
import androidx.fragment.app.FragmentFactory
import android.content.ClipData
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.os.RemoteException
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import ange.apps.tutorials.origy.R
import app.archive.DownloadError
import app.archive.DownloadProgress
import app.archive.DownloadState
import app.catalog.IntroFragment
import app.catalog.NavigateLambda
import app.catalog.ProductsFragment
import app.catalog.SettingsFragment
import app.catalog.TopicsFragment
import app.catalog.TutorialPageFragment
import app.catalog.TutorialsFragment
import app.ui.adapters.ItemAdapter
import app.ui.adapters.ItemClickListener
import app.ui.adapters.ListItem
import app.ui.adapters.ProductCard
import app.ui.adapters.ProductItem
import app.ui.adapters.ProductListItem
import app.ui.adapters.StatusItem
import app.ui.adapters.TextItem
import app.ui.adapters.TutorialItem
import managers.AdsManagerBase
import com.google.android.gms.internal.ads.Od
import androidx.appcompat.app.AlertDialog
import com.google.android.gms.internal.ads.yr
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import navigation.ActionHandlers
import navigation.OnResultListener
import adsdk.AdEventListener
import adsdk.AdRequestConfiguration
import adsdk.ContentRating
import adservice.MobileAdsSingleton
import adservice.RequestConfigurationParcel
import insets.CompatBuilder
import app.ui.interaction.RatingAction
import dialogs.NegativeClickListener
import dialogs.PositiveClickListener
import screens.AboutScreen
import screens.BaseIntroFragment
import screens.HomeScreen
import screens.MoreScreen
import states.State
import java.util.Collections

/**
 * One instance serves a single role fixed at construction, and both fields are read-only, so new
 * handlers can be created freely, as the READY branch does for the next screen.
 */
class TutorialsClickHandler(
    val kind: Int,
    @JvmField val owner: Any,
) : ClickHandler, ItemClickListener, OnResultListener, AdEventListener {
    override fun onItemClick(
        view: View,
        item: ListItem,
        position: Int,
    ) {
        when (kind) {
            3 -> {
                // Both product item shapes open the same store page, keyed by the product's
                // package name, and any other item type throws.
                val fragment = owner as ProductsFragment
                val activity = fragment.appActivity ?: return
                when (item) {
                    is ProductItem -> {
                        activity.openStorePage(
                            item.product.packageName,
                        )
                    }

                    is ProductCard -> {
                        activity.openStorePage(
                            item.product.packageName,
                        )
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
                return
            }

            4 -> {
                val fragment = owner as SettingsFragment
                val activity = fragment.appActivity ?: return
                // Settings rows are matched by icon resource, so changing a row's icon changes its
                // action, and an icon with no branch does nothing.
                if (item !is TextItem) throw NoWhenBranchMatchedException()
                when (item.iconRes) {
                    R.drawable.settings_about_image -> {
                        // Registers a products screen with the activity, the same call the
                        // tutorials branch makes when a product list has no selection.
                        activity.registerCallback(com.bumptech.glide.c_2
                            .U(ProductsFragment()))
                    }
                    R.drawable.settings_site_open_image -> {
                        activity.openLink(Uri.parse("https://developer.example/"))
                    }
                    R.drawable.settings_version_image -> {
                        // Shows a fixed version string instead of reading it from the installed
                        // package.
                        Toast.makeText(activity, "5.1.1", Toast.LENGTH_SHORT).show()
                    }
                    R.drawable.settings_rate_image -> {
                        // Rating this app reuses the store helper with the app's own package name.
                        val packageName = activity.packageName
                        activity.openStorePage(packageName)
                    }
                    R.drawable.settings_privacy_policy_image -> {
                        activity.openLink(Uri.parse("https://developer.example/privacy-policy/"))
                    }
                    R.drawable.settings_share_image -> activity.shareApp()
                }
                return
            }

            else -> {
                val fragment = owner as TutorialsFragment
                val activity = fragment.appActivity ?: return
                when (item) {
                    is StatusItem -> {
                        // -1 is the RecyclerView no-position value, and removeAt(-1) would throw,
                        // so such a click is ignored before any preference is written.
                        if (position == -1) return
                        when (item.status) {
                            RatingAction.FEEDBACK -> {
                                // Feedback and rating both mark the prompt completed through
                                // apply, which writes in the background, while NONE resets the
                                // launch counter instead.
                                val prefs = activity.prefs.prefs as SharedPreferences
                                prefs.edit().putBoolean("rating_completed", true).apply()
                                val intent = Intent(Intent.ACTION_SEND)
                                    .setType("text/email")
                                    .putExtra(Intent.EXTRA_EMAIL, arrayOf("support@developer.example"))
                                    .putExtra(Intent.EXTRA_SUBJECT, "Feedback(${activity.packageName})")
                                // A chooser lets the user pick the app that sends the message, and
                                // passing null gives it no title.
                                activity.startActivity(Intent.createChooser(intent, null))
                            }
                            RatingAction.RATE -> {
                                val appPreferences = activity.prefs
                                val prefs = appPreferences.prefs as SharedPreferences
                                prefs.edit().putBoolean("rating_completed", true).apply()
                                val packageName = activity.packageName
                                activity.openStorePage(packageName)
                            }
                            RatingAction.NONE -> {
                                val appPreferences = activity.prefs
                                val prefs = appPreferences.prefs as SharedPreferences
                                prefs.edit().putInt("rating_launch_count", 0).apply()
                                // Keeps the in-memory count equal to the zero just stored.
                                appPreferences.count = 0
                            }
                        }
                        // Whatever action ran, the status row is removed from the adapter's list
                        // and notifyItemRemoved is sent for the same index, keeping list and view
                        // aligned. A null recyclerView throws here.
                        val recycler = fragment.tutorialsRecycler
                        val recyclerView = recycler.recyclerView
                        val adapter = recyclerView!!.adapter as ItemAdapter
                        adapter.items.removeAt(position)
                        adapter.notifyItemRemoved(position)
                    }
                    is ProductItem -> {
                        activity.openStorePage(item.product.packageName)
                    }
                    is TutorialItem -> {
                        val appPreferences = activity.prefs
                        val prefs = appPreferences.prefs as SharedPreferences
                        // Only the in-memory count is raised, to the stored content_opening_count
                        // plus one, and nothing is written back. For example, a stored 4 gives a
                        // count of 5.
                        appPreferences.count = prefs.getInt("content_opening_count", 0) + 1
                        val spec = item.tutorial
                        // Tutorials with ads open at once unless the ad manager is both
                        // initialized and loaded. In that case a wait dialog is shown, and the
                        // return skips the direct open below, leaving navigation to the dialog's
                        // listeners.
                        if (spec.hasAds()) {
                            val ads = activity.adManager
                            if (ads.isInitialized && ads.isLoaded) {
                                val lambda = NavigateLambda(activity, item, 1)
                                val dialogBuilder = AlertDialog.Builder(activity)
                                dialogBuilder.setTitle(R.string.alert_wait_dialog_title)
                                dialogBuilder.setMessage(R.string.alert_wait_dialog_message_text)
                                dialogBuilder.setPositiveButton(android.R.string.ok, PositiveClickListener(lambda, 1))
                                val negativeClickListener = NegativeClickListener()
                                dialogBuilder.setNegativeButton(android.R.string.cancel, negativeClickListener)
                                dialogBuilder.create().show()
                                return
                            }
                        }
                        // Builds the page fragment with the tutorial spec as its arguments and
                        // registers it with the activity.
                        activity.registerCallback(State.withArgs(TutorialPageFragment(), spec))
                    }
                    is ProductListItem -> {
                        // With no product chosen, the list falls back to the full products screen;
                        // otherwise the chosen product's store page opens.
                        val product = item.selected
                        if (product == null) {
                            activity.registerCallback(com.bumptech.glide.c_2
                                .U(ProductsFragment()))
                            return
                        }
                        activity.openStorePage(product.packageName)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                return
            }
        }
    }

    /**
     * Pops synchronously, so the back stack is already updated on return, and the boolean result,
     * false on an empty stack, is ignored.
     */
    override fun onBackPressed() {
        val handler = owner as FragmentManager
        handler.popBackStackImmediate()
    }

    /**
     * sizeText must be non-null for STARTED, progress and NONE, or the assertion throws; the other
     * states change only the page texts and the job.
     */
    fun onDownloadStateChanged(state: DownloadState) {
        val intro = owner as IntroFragment
        when (state) {
            DownloadState.PENDING -> {
                intro.setPageText(
                    R.string.tutorials_pending_download_title,
                    R.string.tutorials_pending_download_message,
                    true,
                )
            }
            DownloadState.STARTED -> {
                val sizeWidget = intro.sizeText
                sizeWidget!!.text =
                    String.format("%.1f Mb ~130 Mb", 0f)
            }
            is DownloadProgress -> {
                // Converts bytes to megabytes by dividing by 1024 twice. For example, 5,242,880
                // bytes becomes 5120 and then 5.0, shown as "5.0 Mb ~130 Mb".
                val bytes = state.bytes
                val sizeWidget = intro.sizeText
                sizeWidget!!.text =
                    String.format("%.1f Mb ~130 Mb", (bytes / 1024).toFloat() / 1024)
            }
            DownloadState.NONE -> {
                val sizeWidget = intro.sizeText
                sizeWidget!!.setText(R.string.tutorials_pending_download_title)
            }
            DownloadState.COMPLETED -> {
                intro.setPageText(
                    R.string.tutorials_completed_download_title,
                    R.string.ad_init_message,
                    false,
                )
                // Completion, error and READY all clear the running job, so it is dropped once
                // downloading ends.
                BaseIntroFragment.runningJob = null
            }
            is DownloadError -> {
                intro.setPageText(
                    R.string.tutorials_error_download_title,
                    R.string.ad_error_message,
                    false,
                )
                BaseIntroFragment.runningJob = null
            }
            DownloadState.READY -> {
                val activity = intro.appActivity
                if (activity != null) {
                    val fragment = TopicsFragment()
                    // The next screen is a fresh TopicsFragment, wrapped in a new handler of kind
                    // 10 and registered through registerCallbackOnce.
                    val action = ActionHandlers.create(TutorialsClickHandler(10, fragment))
                    activity.registerCallbackOnce(action)
                    val app = activity.app()
                    val prefs = app.prefs.prefs as SharedPreferences
                    if (!prefs.getBoolean("is_premium_purchased", false)) {
                        val resolver = app.contentResolver
                        // A missing setting reads as null, which is not "true", so ads are still
                        // configured.
                        if ("true" != Settings.System.getString(resolver, "firebase.test.lab")) {
                            val adsManager = activity.adManager
                            val age = com.bumptech.glide.AppGlobals.userAge
                            // isInitialized is set before any configuration, so a later READY
                            // event with the same manager skips this whole block.
                            if (!adsManager.isInitialized) {
                                adsManager.isInitialized = true
                                // Ad targeting and content rating follow the user's age
                                val tagForChild = if (age < 13) 1 else 0
                                val tagForUnderAge = if (age < 16) 1 else 0
                                val maxRating =
                                    if (age >= 18) {
                                        "MA"
                                    } else if (age >= 13) {
                                        "T"
                                    } else if (age >= 6) "PG" else "G"
                                val globalConfig =
                                    MobileAdsSingleton.getInstance().requestConfiguration
                                // The builder is first filled from the current global
                                // configuration and then overwritten with the age values and a
                                // one-entry test device list, so none of the global tags, rating
                                // or devices survive.
                                val builder = CompatBuilder()
                                builder.setTagForChild(globalConfig.tagForChild)
                                builder.setTagForUnderAge(globalConfig.tagForUnderAge)
                                builder.setMaxRating(globalConfig.maxRating)
                                (builder.testDevices as MutableList<Any?>).clear()
                                if (globalConfig.testDevices != null) {
                                    (builder.testDevices as MutableList<Any?>).addAll(globalConfig.testDevices)
                                }
                                builder.setTagForChild(tagForChild)
                                builder.setTagForUnderAge(tagForUnderAge)
                                builder.setMaxRating(maxRating)
                                val deviceIds =
                                    Collections.singletonList("F72BED43F719F200D18EA9719BD865C1")
                                (builder.testDevices as MutableList<Any?>).clear()
                                (builder.testDevices as MutableList<Any?>).addAll(deviceIds)
                                // The casts assume the builder holds a String rating, a List of
                                // devices and a ContentRating, and any other type throws
                                // ClassCastException.
                                val config =
                                    AdRequestConfiguration(
                                        builder.tagForChild,
                                        builder.tagForUnderAge,
                                        builder.maxRating as String,
                                        builder.testDevices as List<*>,
                                        builder.contentRating as ContentRating,
                                    )
                                val instance = MobileAdsSingleton.getInstance()
                                // Swaps the configuration under the singleton's lock. The new one
                                // is sent to the service only if a service exists and one of the
                                // two child tags changed, so a change of rating or test devices
                                // alone is stored locally and not pushed.
                                synchronized(instance.lock) {
                                    val previous = instance.requestConfiguration
                                    instance.requestConfiguration = config
                                    val service = instance.service
                                    if (service != null && (
                                            previous.tagForChild != config.tagForChild ||
                                                previous.tagForUnderAge != config.tagForUnderAge
                                            )
                                    ) {
                                        try {
                                            service.setRequestConfiguration(RequestConfigurationParcel(config))
                                        } catch (e: RemoteException) {
                                            // A remote failure is logged and swallowed, and the
                                            // local configuration stays replaced.
                                            Od.e("Unable to set request configuration parcel.", e)
                                        }
                                    }
                                }
                                // Starts the manager and shows an ad at once if one is already
                                // loaded. The cast requires an AdsManagerBase, and a null loadedAd
                                // is skipped.
                                adsManager.start(activity)
                                if (adsManager.isLoaded) {
                                    (adsManager as AdsManagerBase).loadedAd?.show(activity)
                                }
                            }
                        }
                    }
                }
                BaseIntroFragment.runningJob = null
            }
        }
    }

    /**
     * Completes the owner's loadedSignal with true so that waiters can continue, and does nothing
     * when the signal is null.
     */
    override fun onAdLoaded(ad: yr) {
        val adsManager = owner as AdsManagerBase
        val future = adsManager.loadedSignal
        future?.complete(true)
    }

    /**
     * Ignores the factory and returns the owner itself after casting it to the screen type for
     * this kind: 7, 8 or 9, with every other kind treated as the more screen.
     */
    override fun createScreen(factory: FragmentFactory): Any =
        when (kind) {
            7 -> owner as BaseIntroFragment
            8 -> owner as HomeScreen
            9 -> owner as AboutScreen
            else -> owner as MoreScreen
        }

    /**
     * On API 25 or later with bit 1 of flags set, read permission is requested first. If that
     * throws, the content is refused with false before anything reaches the view.
     */
    fun commitContent(
        holder: InputContentInfoCompat,
        flags: Int,
        extras: Bundle?,
    ): Boolean {
        val view = owner as View
        var resourceUri =
            if (Build.VERSION.SDK_INT >= 25 &&
                flags and 1 != 0
            ) {
                try {
                    holder.requestPermission()
                } catch (e: Exception) {
                    Log.w(
                        "InputConnectionCompat",
                        "Can't insert content from IME; requestPermission() failed",
                        e,
                    )
                    return false
                }
                val unwrapped = holder.unwrap() as Parcelable
                // Copies the caller's extras, or starts an empty bundle, so the input content info
                // is added without changing the bundle that was passed in.
                if (extras == null) {
                    Bundle()
                } else {
                    Bundle(extras)
                }.also {
                    it.putParcelable(
                        "androidx.core.view.extra.INPUT_CONTENT_INFO",
                        unwrapped,
                    )
                }
            } else {
                extras
            }
        val history = holder
        // The clip carries the description and content URI, and the link URI and the possibly
        // extended extras are set on the builder.
        val clip = ClipData(history.description, ClipData.Item(history.contentUri))
        var builder = ContentInfoCompat.Builder(clip, 2)
        builder.setLinkUri(history.linkUri)
        builder.setExtras(resourceUri)
        // performReceiveContent returns the part the view didn't consume, so true means the whole
        // payload was accepted.
        return ViewCompat.performReceiveContent(
            view,
            builder.build(),
        ) == null
    }
}
