package com.bumptech.glide;

import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import androidx.core.os.ConfigurationCompat;
import androidx.fragment.app.Fragment;

import app.image.options.RequestOptions;

import com.github.chrisbanes.photoview.PhotoView;
import com.github.terrakok.cicerone.androidx.FragmentScreen;

import java.io.File;
import java.util.Map;

import model.ContentSpec;
import screens.PageState;

/**
 * The app's shared helpers: paths, images, localized titles and screens.
 */
public final class c_2 {

    /** Joins path parts with the file separator: ("data", "topics") gives "data/topics". */
    public static String O(String... parts) {
        return String.join(File.separator, parts);
    }

    /**
     * Shows the image file at path in view, decoded at about size pixels. Mode 2 crops the image to
     * fill the view; any other mode fits it inside. A missing file leaves the view empty.
     */
    public static void H(ImageView view, String path, float size, RequestOptions options, int mode, int flags) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inSampleSize = 1;
        while (size > 0 && Math.max(bounds.outWidth, bounds.outHeight) / (decode.inSampleSize * 2) >= size) {
            decode.inSampleSize *= 2;
        }
        view.setScaleType(mode == 2 ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
        view.setImageBitmap(BitmapFactory.decodeFile(path, decode));
    }

    /** Shows the image of the page state's current step. */
    public static void I(PhotoView view, PageState pageState) {
        ContentSpec spec = pageState.content;
        view.setImageBitmap(BitmapFactory.decodeFile(O(AppGlobals.dataPath, "content", spec.packageName, String.valueOf(spec.id), (pageState.position + 1) + ".png")));
    }

    public static Configuration x(View view) {
        return view.getResources().getConfiguration();
    }

    /**
     * Picks the title for the configuration's language from a map of language code to text, then
     * the English one, then any; a title that is not a map is shown as it is.
     */
    public static String d0(Configuration configuration, Object title) {
        if (!(title instanceof Map)) {
            return String.valueOf(title);
        }
        Map titles = (Map) title;
        Object text = titles.get(ConfigurationCompat.getLocales(configuration).get(0).getLanguage());
        if (text == null) {
            text = titles.get("en");
        }
        if (text == null && !titles.isEmpty()) {
            text = titles.values().iterator().next();
        }
        return text == null ? "" : text.toString();
    }

    public static FragmentScreen U(Fragment fragment) {
        return FragmentScreen.Companion.invoke(null, true, factory -> fragment);
    }

    /** Shows or hides view; with animate, a shown view fades in. */
    public static void W(View view, boolean visible, boolean animate) {
        view.animate().cancel();
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        view.setAlpha(animate && visible ? 0f : 1f);
        if (animate && visible) {
            view.animate().alpha(1f).setDuration(200);
        }
    }
}
