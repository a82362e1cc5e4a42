package app.util;

/** Maps sample values onto a fixed number of levels between their minimum and maximum, and back. */
public class Quantizer {

    /** The level code of each value: the base plus its level, 0 to levels, between min and max. */
    static int[] quantize(float[] values, float min, float max, int levels, int base) {
        int[] codes = new int[values.length];
        float range = max - min;
        for (int i = 0; i < values.length; i++) {
            // Equal min and max put every value at level 0 and avoid a division by zero. For
            // example, with min 0, max 10 and 4 levels, 2.6 rounds 1.04 to level 1.
            int level = range == 0 ? 0 : Math.round((values[i] - min) / range * levels);
            // Values outside min to max are clamped to level 0 or to levels.
            codes[i] = base + Math.max(0, Math.min(levels, level));
        }
        return codes;
    }

    /** The values that the level codes of the text stand for. */
    static float[] deQuantize(String codes, float min, float max, int levels, int base) {
        float[] values = new float[codes.length()];
        for (int i = 0; i < values.length; i++) {
            // For example, with min 0, max 10, 4 levels and base 0, code 1 gives 2.5.
            values[i] = min + (codes.charAt(i) - base) * (max - min) / levels;
        }
        return values;
    }

    /** Drops the coefficients smaller than the threshold, which carry the least of the signal. */
    static void shrinkCoef(float[] coefficients, float threshold) {
        for (int i = 0; i < coefficients.length; i++) {
            if (Math.abs(coefficients[i]) < threshold) {
                coefficients[i] = 0;
            }
        }
    }
}
