package app.util;

/** A measure of the device's speed, kept as the session's key. */
public class PerformanceProbe {

    private static final int ROUNDS = 100000;

    /** The microseconds that a fixed amount of arithmetic takes on this device. */
    public static String measurePerformance() {
        long start = System.nanoTime();
        double sum = 0;
        for (int i = 1; i <= ROUNDS; i++) {
            sum += Math.sqrt(i) / i;
        }
        // This is wall-clock time, so other load on the device lengthens it, and the result varies
        // between runs.
        long micros = (System.nanoTime() - start) / 1000;
        // The sum is read so that the arithmetic is not left out as unused.
        return sum > 0 ? String.valueOf(micros) : "";
    }
}
