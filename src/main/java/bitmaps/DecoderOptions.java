package bitmaps;

import loading.OptionKey;

/**
 * Option keys read by the bitmap decoder.
 */
public final class DecoderOptions {
    // Value: a ScaleStrategy.
    public static final OptionKey SCALE_STRATEGY = new OptionKey("bitmaps.DecoderOptions.SCALE_STRATEGY");

    private DecoderOptions() {
    }
}
