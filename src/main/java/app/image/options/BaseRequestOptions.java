/*
 * Holds the settings of an image load request as public fields and records in the fieldFlags bit
 * mask which of them were explicitly set. Each mutator writes a field, sets its bit, calls
 * checkLocked and returns this. apply merges another options object by copying only the fields
 * whose bits are set in that object's mask. When autoCloneEnabled is true, every mutator first
 * clones and works on the copy, so the receiver stays unchanged and the caller must use the
 * returned object. equals and hashCode read the same 21 fields in the same order.
 */
package app.image.options;

import animated.AnimatedResource;
import animated.AnimatedResourceTransform;

import bitmaps.BitmapTransform;
import bitmaps.DecoderOptions;
import bitmaps.DrawableTransform;
import bitmaps.ScaleStrategy;

import caching.CacheStrategy;
import caching.SpecificCacheStrategy;

import java.util.Objects;
import com.bumptech.glide.Priority;

import loading.LoadKey;
import loading.OptionKey;
import loading.OptionSet;
import loading.ResourceTransform;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import signatures.CustomSignature;
import signatures.DefaultSignature;

import utils.CachingArrayMap;
import utils.HashUtils;

@SuppressWarnings({"unchecked", "CheckResult"})
public abstract class BaseRequestOptions implements Cloneable {
    // True when any bit of flag is set in flags; for example flags 48 (16 | 32) and flag 16 give
    // 16, which is non-zero, so the result is true.
    public static boolean isFlagSet(int flags, int flag) {
        return (flags & flag) != 0;
    }

    // Bits used: 2 sizeMultiplier, 4 diskCacheStrategy, 8 priority, 16 placeholderDrawable, 32
    // placeholderId, 64 errorDrawable, 128 errorId, 256 isCacheable, 512 override size, 1024
    // signature, 2048 transformations, 4096 resourceClass, 8192 fallbackDrawable, 16384
    // fallbackId, 32768 theme, 65536 transformationAllowed, 131072 transformationRequired, 262144
    // onlyRetrieveFromCache, 524288 memoryCacheable, 1048576 useUnlimitedSourcePool.
    public int fieldFlags;
    public Drawable placeholderDrawable;
    public int placeholderId;
    public Drawable errorDrawable;
    public int errorId;
    public Drawable fallbackDrawable;
    public int fallbackId;
    public float sizeMultiplier = 1.0f;
    public boolean isCacheable = true;
    public int overrideWidth = -1;
    public int overrideHeight = -1;
    public boolean transformationAllowed = true;
    public boolean onlyRetrieveFromCache;
    public boolean useUnlimitedSourcePool;
    public boolean memoryCacheable;
    public Class<?> resourceClass;
    public boolean defaultTransformations = true;
    public CacheStrategy diskCacheStrategy = CacheStrategy.DEFAULT;
    public Priority priority = Priority.NORMAL;
    public LoadKey signature = DefaultSignature.INSTANCE;
    public OptionSet options = new OptionSet();
    public CachingArrayMap transformations = new CachingArrayMap();
    public boolean transformationRequired;
    // When true, each mutator applies its change to a clone and returns that clone instead of
    // this.
    public boolean autoCloneEnabled;
    public Resources.Theme theme;

    // When true, checkLocked throws IllegalStateException, so every mutator on this object fails.
    public boolean locked;

    // optionsEqual and hashCode use resourceClass directly, and optionsEqual calls
    // resourceClass.equals, so this default keeps the field non-null from the start.
    public BaseRequestOptions() {
        this.resourceClass = Object.class;
    }

    public BaseRequestOptions apply(BaseRequestOptions other) {
        // The clone has autoCloneEnabled cleared, so the recursive call does the merge on the copy
        // and this object is left as it was.
        if (autoCloneEnabled) {
            return clone().apply(other);
        }

        if (isFlagSet(other.fieldFlags, 2)) {
            sizeMultiplier = other.sizeMultiplier;
        }
        if (isFlagSet(other.fieldFlags, 262144)) {
            onlyRetrieveFromCache = other.onlyRetrieveFromCache;
        }
        if (isFlagSet(other.fieldFlags, 1048576)) {
            useUnlimitedSourcePool = other.useUnlimitedSourcePool;
        }
        if (isFlagSet(other.fieldFlags, 4)) {
            diskCacheStrategy = other.diskCacheStrategy;
        }
        if (isFlagSet(other.fieldFlags, 8)) {
            priority = other.priority;
        }
        // A drawable and a resource id for the same slot are kept exclusive: taking one clears the
        // other value and its bit here. If other has both bits 16 and 32, the id block runs second
        // and wins, but the final OR re-adds both bits.
        if (isFlagSet(other.fieldFlags, 16)) {
            placeholderDrawable = other.placeholderDrawable;
            placeholderId = 0;
            fieldFlags &= ~32;
        }
        if (isFlagSet(other.fieldFlags, 32)) {
            placeholderId = other.placeholderId;
            placeholderDrawable = null;
            fieldFlags &= ~16;
        }
        if (isFlagSet(other.fieldFlags, 64)) {
            errorDrawable = other.errorDrawable;
            errorId = 0;
            fieldFlags &= ~128;
        }
        if (isFlagSet(other.fieldFlags, 128)) {
            errorId = other.errorId;
            errorDrawable = null;
            fieldFlags &= ~64;
        }
        if (isFlagSet(other.fieldFlags, 256)) {
            isCacheable = other.isCacheable;
        }
        if (isFlagSet(other.fieldFlags, 512)) {
            // Width and height share bit 512, so they are always copied as a pair.
            overrideHeight = other.overrideHeight;
            overrideWidth = other.overrideWidth;
        }
        if (isFlagSet(other.fieldFlags, 1024)) {
            signature = other.signature;
        }
        if (isFlagSet(other.fieldFlags, 4096)) {
            resourceClass = other.resourceClass;
        }
        if (isFlagSet(other.fieldFlags, 8192)) {
            fallbackDrawable = other.fallbackDrawable;
            fallbackId = 0;
            fieldFlags &= ~16384;
        }
        if (isFlagSet(other.fieldFlags, 16384)) {
            fallbackId = other.fallbackId;
            fallbackDrawable = null;
            fieldFlags &= ~8192;
        }
        if (isFlagSet(other.fieldFlags, 32768)) {
            theme = other.theme;
        }
        if (isFlagSet(other.fieldFlags, 65536)) {
            transformationAllowed = other.transformationAllowed;
        }
        if (isFlagSet(other.fieldFlags, 131072)) {
            transformationRequired = other.transformationRequired;
        }
        // putAll adds other's entries, replacing those with the same resource class, and keeps
        // entries that exist only here.
        if (isFlagSet(other.fieldFlags, 2048)) {
            transformations.putAll(other.transformations);
            defaultTransformations = other.defaultTransformations;
        }
        if (isFlagSet(other.fieldFlags, 524288)) {
            memoryCacheable = other.memoryCacheable;
        }
        // Runs when transformations are disallowed either here already or by the value just copied
        // from other. It drops all transformations and the transformation and required bits, and
        // restores defaultTransformations.
        if (!transformationAllowed) {
            transformations.clear();
            fieldFlags &= ~2048;
            transformationRequired = false;
            fieldFlags &= ~131072;
            defaultTransformations = true;
        }
        // After this, the mask records every field set on either object, so a later apply from
        // this object copies them all.
        fieldFlags |= other.fieldFlags;
        // Option values are merged without checking any flag; setOption sets no bit.
        options.values.putAllFrom(other.options.values);
        checkLocked();
        return this;
    }

    @SuppressWarnings("CheckResult")
    @Override
    public BaseRequestOptions clone() {
        try {
            // super.clone copies fields shallowly; the drawables, signature and theme stay shared
            // between the original and the copy.
            BaseRequestOptions result = (BaseRequestOptions) super.clone();
            // Fresh containers are made so that later setOption or putTransformation calls on the
            // copy do not change the original.
            result.options = new OptionSet();
            result.options.values.putAllFrom(this.options.values);

            result.transformations = new CachingArrayMap();
            result.transformations.putAll(this.transformations);

            // The copy starts unlocked and without auto-clone, so it can be changed in place.
            result.locked = false;
            result.autoCloneEnabled = false;

            return result;
        } catch (CloneNotSupportedException e) {
            // Object.clone throws this only for classes that do not implement Cloneable, so it
            // cannot occur here; it is wrapped to keep clone free of checked exceptions.
            throw new RuntimeException(e);
        }
    }



    public final BaseRequestOptions setResourceClass(Class<?> resourceClass) {
        if (autoCloneEnabled) {
            return clone().setResourceClass(resourceClass);
        }
        this.resourceClass = resourceClass;
        fieldFlags |= 4096;
        checkLocked();
        return this;
    }


    public final BaseRequestOptions setDiskCacheStrategy(SpecificCacheStrategy diskCacheStrategy) {
        if (autoCloneEnabled) {
            return clone().setDiskCacheStrategy(diskCacheStrategy);
        }
        this.diskCacheStrategy = diskCacheStrategy;
        fieldFlags |= 4;
        checkLocked();
        return this;
    }



    // Swaps any placeholder drawable for the transparent color resource id. For example,
    // fieldFlags 16 becomes (16 | 32) & ~16 = 32, so a later apply onto another object copies the
    // id and clears that object's drawable.
    public final BaseRequestOptions clearPlaceholder() {
        if (autoCloneEnabled) {
            return clone().clearPlaceholder();
        }
        placeholderDrawable = null;
        placeholderId = android.R.color.transparent;
        fieldFlags = (fieldFlags | 32) & ~16;
        checkLocked();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof BaseRequestOptions) {
            return optionsEqual((BaseRequestOptions) o);
        }
        return false;
    }

    // fieldFlags, useUnlimitedSourcePool, defaultTransformations, locked and autoCloneEnabled take
    // no part, so two objects that differ only in these are equal. Float.compare treats NaN as
    // equal to NaN and 0.0 as different from -0.0.
    public final boolean optionsEqual(BaseRequestOptions other) {
        return Float.compare(other.sizeMultiplier, sizeMultiplier) == 0
                && placeholderId == other.placeholderId
                && HashUtils.bothNullOrEqual(placeholderDrawable, other.placeholderDrawable)
                && errorId == other.errorId
                && HashUtils.bothNullOrEqual(errorDrawable, other.errorDrawable)
                && fallbackId == other.fallbackId
                && HashUtils.bothNullOrEqual(fallbackDrawable, other.fallbackDrawable)
                && isCacheable == other.isCacheable
                && overrideWidth == other.overrideWidth
                && overrideHeight == other.overrideHeight
                && transformationRequired == other.transformationRequired
                && transformationAllowed == other.transformationAllowed
                && onlyRetrieveFromCache == other.onlyRetrieveFromCache
                && memoryCacheable == other.memoryCacheable
                && diskCacheStrategy.equals(other.diskCacheStrategy)
                && priority == other.priority
                && options.equals(other.options)
                && transformations.equals(other.transformations)
                && resourceClass.equals(other.resourceClass)
                && HashUtils.bothNullOrEqual(signature, other.signature)
                && HashUtils.bothNullOrEqual(theme, other.theme);
    }


    // The auto-clone check comes first so that the option and the transformation both land on the
    // same clone. The transformation is registered as not required.
    public final BaseRequestOptions downsample(ScaleStrategy strategy, BitmapTransform transformation) {
        if (autoCloneEnabled) {
            return clone().downsample(strategy, transformation);
        }
        setOption(DecoderOptions.SCALE_STRATEGY, strategy);
        return setTransformation(transformation, /* isRequired= */ false);
    }

    @Override
    public int hashCode() {
        // Folds in the same fields as optionsEqual, so equal objects produce equal hashes.
        // floatToIntBits matches Float.compare in its handling of NaN and signed zero.
        int result = 17;

        result = HashUtils.hashInt(Float.floatToIntBits(sizeMultiplier), result);
        result = HashUtils.hashInt(placeholderId, result);
        result = HashUtils.hashObject(result, placeholderDrawable);
        result = HashUtils.hashInt(errorId, result);
        result = HashUtils.hashObject(result, errorDrawable);
        result = HashUtils.hashInt(fallbackId, result);
        result = HashUtils.hashObject(result, fallbackDrawable);
        result = HashUtils.hashBoolean(result, isCacheable);
        result = HashUtils.hashInt(overrideWidth, result);
        result = HashUtils.hashInt(overrideHeight, result);
        result = HashUtils.hashBoolean(result, transformationRequired);
        result = HashUtils.hashBoolean(result, transformationAllowed);
        result = HashUtils.hashBoolean(result, onlyRetrieveFromCache);
        result = HashUtils.hashBoolean(result, memoryCacheable);
        result = HashUtils.hashObject(result, diskCacheStrategy);
        result = HashUtils.hashObject(result, priority);
        result = HashUtils.hashObject(result, options);
        result = HashUtils.hashObject(result, transformations);
        result = HashUtils.hashObject(result, resourceClass);
        result = HashUtils.hashObject(result, signature);
        result = HashUtils.hashObject(result, theme);

        return result;
    }

    // Height comes before width in the parameter list, and both are stored as given.
    public final BaseRequestOptions overrideDimensions(int height, int width) {
        if (autoCloneEnabled) {
            return clone().overrideDimensions(height, width);
        }
        overrideHeight = height;
        overrideWidth = width;
        fieldFlags |= 512;
        checkLocked();
        return this;
    }

    // Same pattern as clearPlaceholder for the error slot: bit 128 is set and bit 64 is cleared,
    // so the id replaces any drawable during apply.
    public final BaseRequestOptions clearError() {
        if (autoCloneEnabled) {
            return clone().clearError();
        }
        errorDrawable = null;
        errorId = android.R.color.transparent;
        fieldFlags = (fieldFlags | 128) & ~64;
        checkLocked();
        return this;
    }

    public final BaseRequestOptions priorityLow() {
        if (autoCloneEnabled) {
            return clone().priorityLow();
        }
        this.priority = Priority.LOW;
        fieldFlags |= 8;
        checkLocked();
        return this;
    }

    public final void checkLocked() {
        if (locked) {
            throw new IllegalStateException("You cannot modify locked T, consider clone()");
        }
    }

    // Sets no field flag. A null key fails in requireNonNull before the map is touched.
    public final <Y> BaseRequestOptions setOption(OptionKey option, Y value) {
        if (autoCloneEnabled) {
            return clone().setOption(option, value);
        }
        Objects.requireNonNull(option);
        options.values.put(option, value);
        checkLocked();
        return this;
    }

    public final BaseRequestOptions setSignature(CustomSignature signature) {
        if (autoCloneEnabled) {
            return clone().setSignature(signature);
        }
        this.signature = signature;
        fieldFlags |= 1024;
        checkLocked();
        return this;
    }

    // Turns off caching by setting isCacheable to false and marks it with bit 256.
    public final BaseRequestOptions skipMemoryCache() {
        if (autoCloneEnabled) {
            return clone().skipMemoryCache();
        }
        isCacheable = false;
        fieldFlags |= 256;
        checkLocked();
        return this;
    }

    // Registers the transformation under four resource classes. Bitmap gets it as is, Drawable and
    // BitmapDrawable share one DrawableTransform wrapper, and AnimatedResource gets an
    // AnimatedResourceTransform wrapper.
    public final BaseRequestOptions setTransformation(ResourceTransform transformation, boolean isRequired) {
        if (autoCloneEnabled) {
            return clone().setTransformation(transformation, isRequired);
        }
        DrawableTransform drawableTransformation = new DrawableTransform(transformation, isRequired);
        putTransformation(Bitmap.class, transformation, isRequired);
        putTransformation(Drawable.class, drawableTransformation, isRequired);
        putTransformation(BitmapDrawable.class, drawableTransformation, isRequired);
        putTransformation(AnimatedResource.class, new AnimatedResourceTransform(transformation), isRequired);
        checkLocked();
        return this;
    }

    // Replaces any transformation already stored for resourceClass. It always re-enables
    // transformationAllowed and turns off defaultTransformations. isRequired can set
    // transformationRequired but never clears it; only apply with transformations disallowed
    // resets it.
    public final <T extends Object> BaseRequestOptions putTransformation(
            Class<T> resourceClass, ResourceTransform transformation, boolean isRequired) {

        if (autoCloneEnabled) {
            return clone().putTransformation(resourceClass, transformation, isRequired);
        }

        Objects.requireNonNull(transformation);
        transformations.put(resourceClass, transformation);

        fieldFlags |= 2048;
        transformationAllowed = true;
        fieldFlags |= 65536;
        defaultTransformations = false;
        if (isRequired) {
            fieldFlags |= 131072;
            transformationRequired = true;
        }

        checkLocked();
        return this;
    }


    // Sets useUnlimitedSourcePool to true and marks it with bit 1048576. apply copies the value,
    // but equality ignores it.
    public final BaseRequestOptions setUseUnlimitedSourcePool() {
        if (autoCloneEnabled) {
            return clone().setUseUnlimitedSourcePool();
        }
        useUnlimitedSourcePool = true;
        fieldFlags |= 1048576;
        checkLocked();
        return this;
    }


}
