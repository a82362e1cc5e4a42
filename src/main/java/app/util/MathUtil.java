package app.util;

/** Sizes for the DCT, which takes a power of two samples. */
public class MathUtil {

    /** The largest power of two not above n (0 for n below 1). */
    static long prevPowerOfTwo(long n) {
        // For example, 100 gives 64 and 128 stays 128.
        return Long.highestOneBit(n);
    }
}
