/*
 * Groups fixed sets of resource attribute IDs as static int arrays and has no other members. Every
 * array lists its IDs in ascending order. Many IDs recur across arrays, so changing one ID may
 * call for the same change in others. Any index kept elsewhere into one of these arrays would
 * shift if an entry were inserted, removed or moved.
 */
package app.ui.attrs;

public abstract class StyleableIds {

    public static final int[] backgroundAttrs = {
        16842964, 16843919, 16844096, 2130969013, 2130969041,
        2130969298, 2130969299, 2130969300, 2130969641
    };

    public static final int[] consecutiveTripleAttrs = {
        2130969294, 2130969295, 2130969296
    };

    /**
     * Its first five IDs also open compactMaxSizeElevationAttrs.
     */
    public static final int[] maxSizeElevationAttrs = {
        16843039, 16843040, 16843840, 2130968677, 2130968702,
        2130968703, 2130968704, 2130968705, 2130968706, 2130968708,
        2130968709, 2130968710, 2130968711, 2130969127, 2130969325,
        2130969326, 2130969327, 2130969480, 2130969482, 2130969483,
        2130969487, 2130969577, 2130969585, 2130969589
    };

    public static final int[] singleAttrs = {
        2130968777
    };

    /**
     * Shares its first ID with textAppearanceTailAttrs and textAppearanceTripleAttrs.
     */
    public static final int[] textAppearanceAttrs = {
        16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237,
        2130968786, 2130968787, 2130968791, 2130968792, 2130968795, 2130968796, 2130968797,
        2130968799, 2130968800, 2130968801, 2130968802, 2130968803, 2130968804, 2130968805,
        2130968810, 2130968811, 2130968812, 2130968814, 2130968823, 2130968824, 2130968825,
        2130968826, 2130968827, 2130968828, 2130968829, 2130969029, 2130969138, 2130969157,
        2130969161, 2130969560, 2130969577, 2130969585, 2130969597, 2130969737, 2130969747
    };

    public static final int[] spacedPairAttrs = {
        2130968819, 2130968822
    };

    public static final int[] tripleAttrs = {
        2130968820, 2130969356, 2130969576
    };

    public static final int[] consecutivePairAttrs = {
        2130968700, 2130968701
    };

    /**
     * Holds only the first ID of consecutivePairAttrs.
     */
    public static final int[] pairHeadAttrs = {
        2130968700
    };

    public static final int[] mixedTripleAttrs = {
        16843017, 16843264, 2130969124
    };

    public static final int[] inputTypeAttrs = {
        16843296, 16843916, 2130969005, 2130969604, 2130969605, 2130969606, 2130969607
    };

    /**
     * Shares 16842964 and 2130969013 with backgroundAttrs, and its four IDs after the first also
     * open frameworkRunAttrs.
     */
    public static final int[] backgroundDetailAttrs = {
        16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968677, 2130968678,
        2130968936, 2130969013, 2130969156, 2130969158, 2130969159, 2130969160, 2130969162,
        2130969163, 2130969560, 2130969577, 2130969585, 2130969643, 2130969644, 2130969789
    };

    /**
     * Starts with the same ID as enabledHintAttrs.
     */
    public static final int[] enabledAttrs = {
        16842766, 2130968784, 2130969575, 2130969610
    };

    public static final int[] leadingFrameworkAttrs = {
        16843277, 2130968677, 2130968962, 2130968963, 2130968964, 2130968965, 2130969448,
        2130969531, 2130969848, 2130969849, 2130969850
    };

    public static final int[] frameworkRunAttrs = {
        16843191, 16843192, 16843193, 16843194, 2130969183, 2130969195, 2130969196,
        2130969203, 2130969204, 2130969209
    };

    public static final int[] mixedGroupAttrs = {
        16843015, 2130968737, 2130968739, 2130968741, 2130968742, 2130968747, 2130968778,
        2130968793, 2130969030, 2130969037, 2130969825
    };

    /**
     * Both IDs also sit in mixedGroupAttrs, at its sixth and last positions.
     */
    public static final int[] mixedGroupTailAttrs = {
        2130968747, 2130969825
    };

    /**
     * This pair recurs in textAppearanceAttrs, maxSizeElevationAttrs, backgroundDetailAttrs,
     * compactMaxSizeElevationAttrs, maxWidthAttrs and enabledHintAttrs.
     */
    public static final int[] commonPairAttrs = {
        2130969577, 2130969585
    };

    /**
     * Its last two IDs match the last two of textAppearanceTailAttrs.
     */
    public static final int[] sharedTailAttrs = {
        16843958, 16844159, 2130969302
    };

    public static final int[] textAppearanceTailAttrs = {
        16842804, 16844159, 2130969302
    };

    public static final int[] quintupleAttrs = {
        2130969321, 2130969323, 2130969442, 2130969652, 2130969775
    };

    /**
     * Holds only the second ID of tripleAttrs.
     */
    public static final int[] tripleMemberAttrs = {
        2130969356
    };

    public static final int[] gapAttrs = {
        2130968707
    };

    /**
     * The one ID skipped in this run, 2130968936, sits in backgroundDetailAttrs.
     */
    public static final int[] appRunAttrs = {
        2130968931, 2130968932, 2130968933, 2130968934, 2130968935,
        2130968937, 2130968938, 2130968939, 2130968940, 2130968941
    };

    /**
     * Its last two IDs are the commonPairAttrs pair.
     */
    public static final int[] compactMaxSizeElevationAttrs = {
        16843039, 16843040, 16843840, 2130968677, 2130968702,
        2130968930, 2130969577, 2130969585
    };

    /**
     * Shares 16843039 and 2130968677 with both maxSizeElevation arrays, and 2130968677 with
     * backgroundDetailAttrs as well.
     */
    public static final int[] maxWidthAttrs = {
        16843039, 2130968610, 2130968631, 2130968674, 2130968677,
        2130968678, 2130969013, 2130969376, 2130969577, 2130969585
    };

    /**
     * Shares 16842901 and 16842904 with textAppearanceAttrs, and 16842906 with enabledHintAttrs.
     */
    public static final int[] textStyleAttrs = {
        16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105,
        16843106, 16843107, 16843108, 16843692, 16844165, 2130969111, 2130969120,
        2130969697, 2130969746
    };

    public static final int[] lateSingleAttrs = {
        2130969741
    };

    /**
     * The longest array here, ending with a run of three consecutive IDs.
     */
    public static final int[] enabledHintAttrs = {
        16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098,
        2130968720, 2130968721, 2130968722, 2130968723, 2130968724, 2130968725, 2130968726,
        2130968727, 2130968728, 2130968729, 2130968730, 2130968942, 2130968943, 2130968944,
        2130968945, 2130968946, 2130968947, 2130968950, 2130968951, 2130969019, 2130969020,
        2130969021, 2130969022, 2130969023, 2130969024, 2130969025, 2130969026, 2130969031,
        2130969032, 2130969033, 2130969034, 2130969035, 2130969036, 2130969038, 2130969039,
        2130969042, 2130969133, 2130969134, 2130969135, 2130969136, 2130969147, 2130969148,
        2130969149, 2130969150, 2130969491, 2130969492, 2130969493, 2130969494, 2130969495,
        2130969504, 2130969505, 2130969506, 2130969512, 2130969513, 2130969514, 2130969577,
        2130969585, 2130969624, 2130969625, 2130969626, 2130969627, 2130969628, 2130969629,
        2130969630, 2130969656, 2130969657, 2130969658
    };

    public static final int[] textAppearanceTripleAttrs = {
        16842804, 2130969027, 2130969028
    };

}
