/*
 * Pins the rules of RequestOptions with plain JUnit. apply copies only what the other options set,
 * and the drawable and id forms of placeholder and error replace each other. A transformation is
 * stored for four resource classes and can be wiped by a disallowing apply. Locking blocks
 * changes, while clone and auto-clone leave the original untouched. Set fields are tracked as bits
 * in fieldFlags.
 */
package app.image.options;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import animated.AnimatedResource;
import bitmaps.*;
import com.bumptech.glide.Priority;
import java.util.Arrays;
import java.util.HashSet;
import org.junit.Test;

public class RequestOptionsTest {
    @Test
    public void applyCopiesWhatTheOtherSet() {
        RequestOptions set = new RequestOptions();
        // Two calls are chained on one object, so set carries both the skip-cache flag and the
        // override size.
        set.skipMemoryCache().overrideDimensions(100, 200);
        RequestOptions target = new RequestOptions();
        assertEquals(new RequestOptions(), target);
        target.apply(set);
        assertEquals(set, target);
        assertEquals(set.hashCode(), target.hashCode());
        // Skipping the memory cache shows up in the copy as isCacheable being false.
        assertFalse(target.isCacheable);

        // the drawable (16, 64) and id (32, 128) forms exclude each other
        RequestOptions drawables = new RequestOptions();
        drawables.fieldFlags = 16 | 64;
        target.apply(drawables);
        target.apply(new RequestOptions().clearPlaceholder().clearError());
        // Clearing the placeholder sets its id to the transparent colour. Here 32|128 is 160, and
        // 160 & 240 is 160, so only the id bits remain set.
        assertEquals(android.R.color.transparent, target.placeholderId);
        assertEquals(32 | 128, target.fieldFlags & 240);
        target.apply(drawables);
        // Applying the drawable form again zeroes errorId and leaves only bits 16 and 64 of the
        // 240 mask.
        assertEquals(0, target.errorId);
        assertEquals(16 | 64, target.fieldFlags & 240);
    }

    @Test
    public void transformationsCoverFourClassesAndCanBeDisallowed() {
        BitmapTransform t = new BitmapTransform();
        RequestOptions o = new RequestOptions();
        // Passing true marks the transformation as required and turns off the default
        // transformations.
        o.setTransformation(t, true);
        assertEquals(new HashSet<>(Arrays.asList(Bitmap.class, Drawable.class, BitmapDrawable.class,
                AnimatedResource.class)), o.transformations.keySet());
        assertTrue(o.transformationRequired);
        assertFalse(o.defaultTransformations);
        // The flags shown are the three bits set by this call and no others.
        assertEquals(2048 | 65536 | 131072, o.fieldFlags);

        RequestOptions disallow = new RequestOptions();
        disallow.transformationAllowed = false;
        // A disallowing apply whose only flag is 65536 empties the transformations, clears
        // required, and leaves fieldFlags at exactly 65536.
        disallow.fieldFlags = 65536;
        o.apply(disallow);
        assertTrue(o.transformations.isEmpty());
        assertFalse(o.transformationRequired);
        assertEquals(65536, o.fieldFlags);

        RequestOptions d = new RequestOptions();
        // downsample stores the strategy under SCALE_STRATEGY in options and does not make a
        // transformation required.
        d.downsample(ScaleStrategy.CENTER_INSIDE, t);
        assertSame(ScaleStrategy.CENTER_INSIDE, d.options.values.get(DecoderOptions.SCALE_STRATEGY));
        assertFalse(d.transformationRequired);
    }

    @Test
    public void lockedThrowsAutoCloneAndCloneLeaveOriginal() {
        RequestOptions o = new RequestOptions();
        o.setTransformation(new BitmapTransform(), false);
        o.locked = true;
        assertEquals("You cannot modify locked T, consider clone()",
                assertThrows(IllegalStateException.class, o::skipMemoryCache).getMessage());

        // The clone is unlocked and has its own transformation map, so clearing it leaves the
        // original with its four entries.
        BaseRequestOptions copy = o.clone();
        assertEquals(o, copy);
        assertFalse(copy.locked);
        copy.transformations.clear();
        assertEquals(4, o.transformations.size());

        // With auto-clone on, a mutator works on a copy that has auto-clone off, and the original
        // keeps NORMAL priority.
        o.autoCloneEnabled = true;
        BaseRequestOptions low = o.priorityLow();
        assertNotSame(o, low);
        assertSame(Priority.LOW, low.priority);
        assertFalse(low.autoCloneEnabled);
        assertSame(Priority.NORMAL, o.priority);
    }
}
