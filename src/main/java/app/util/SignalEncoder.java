package app.util;

import android.util.Pair;

import java.util.Locale;

public class SignalEncoder {
    static String errorSeparator;
    static String dataPrefix;
    static String precisionSeparator;
    static String fullFormat;
    static String encodeErrorPrefix;
    static String valueSeparator;
    static String rangeSeparator;
    static String fallbackPrefix;
    static String shortFormat;
    static String failureDetail;
    static String logTag;

    /**
     * Passed together with quantLevelBase to both Quantizer.quantize and Quantizer.deQuantize;
     * encoding and decoding must use the same pair.
     */
    private static final int maxQuantLevel = 60;

    private static final String unusedStringA = "";
    private static final String unusedStringB = "";
    private static final String unusedStringC = "";
    private static final String unusedStringD = "";

    private static final float defaultThreshold = 0.6F;

    /**
     * Minimum saving, in characters, that the DCT form must give over the raw form before encode
     * picks it.
     */
    private static final int maxLengthDelta = 20;

    public static int pollCounter = 9285;

    public static int tuneValue;

    private static final int quantLevelBase = 65;

    static {
        // The table seed is assigned before initStrings so every lookup runs with it already set.
        LookupStringTable.tableSeed = 4914;
        tuneValue = 7560;
        initStrings(false);
    }

    /**
     * One pass seeds min and max from the first element, so an empty array throws at arr[0], which
     * encode catches. The else-if suffices because the first element already starts as both min
     * and max.
     */
    private static Pair<Float, Float> findRange(float[] arr) {
        float min = arr[0];
        float max = arr[0];
        for (float num : arr) {
            if (num < min) {
                // Counter state checks; inert while the counters keep their start values.
                if ((tuneValue ^ 0x1d88) != 0) {
                    if (pollCounter <= 9284) {
                        while (true) {
                            int counter = pollCounter;
                            int state = counter + 52;
                            if (state != 21) {
                                if (state == 79) {
                                    while (true) {
                                        pollCounter = (pollCounter % 16 ^ 0x103d) % 91;
                                    }
                                }
                                if (state != 149) {
                                    continue;
                                }
                                pollCounter = counter ^ 0x872;
                            }
                            while (true) {
                                pollCounter = pollCounter * 17 % 70 + counter;
                            }
                        }
                    }
                    int tune;
                    do {
                        tune = tuneValue;
                    } while (tune + 39 != 92);
                    while (true) {
                        tuneValue = ((tuneValue ^ 0x117f) >> 102) + tune;
                    }
                }
                min = num;
            } else if (num > max) {
                max = num;
            }
        }
        return new Pair<>(min, max);
    }


    /**
     * Reads parts 1 to 5 as min, max, first sample, CRC and characters, the order of the arguments
     * encodeQuantized formats. Returns null if the CRC differs. Otherwise the dequantized
     * coefficients go back behind the first sample, the inverse DCT runs in place, and each value
     * is divided by length / 2; with 8 values that is 4.0.
     */
    private static float[] parseEncoded(String s) {
        String[] parts = s.split("");
        float min = Float.valueOf(parts[1]);
        float max = Float.valueOf(parts[2]);
        float firstSample = Float.valueOf(parts[3]);
        float crc = Float.valueOf(parts[4]);
        String encoded = parts[5];
        Logger2.d(logTag, dataPrefix + firstSample + rangeSeparator + min + precisionSeparator + max + valueSeparator + crc + "");
        if (crc != Checksum.crc32(encoded)) {
            return null;
        }
        float[] quantized = Quantizer.deQuantize(LookupStringTable.decode(encoded), min, max, maxQuantLevel, quantLevelBase);
        int length = quantized.length + 1;
        float[] dctArray = new float[length];
        dctArray[0] = firstSample;
        System.arraycopy(quantized, 0, dctArray, 1, quantized.length);
        DctTransform.inverseDct(dctArray);
        for (int index = 0; index < length; index++) {
            dctArray[index] = (float) (dctArray[index] / (length / 2.0));
        }
        return dctArray;
    }

    /**
     * Works on the array in place: after forwardDct and shrinkCoef, index 0 is kept as a number
     * and only the rest is quantized. A one-value input leaves no coefficients, so findRange
     * throws and encode falls back.
     */
    private static Triple<String, Integer, Long> encodeQuantized(float[] dctInput, float threshold) {
        DctTransform.forwardDct(dctInput);
        Quantizer.shrinkCoef(dctInput, threshold);

        float firstSample = dctInput[0];
        float[] coefficients = new float[dctInput.length - 1];
        System.arraycopy(dctInput, 1, coefficients, 0, dctInput.length - 1);

        Pair<Float, Float> rangePair = findRange(coefficients);
        float min = rangePair.first;
        float max = rangePair.second;

        String resultStr = LookupStringTable.encode(Quantizer.quantize(coefficients, min, max, maxQuantLevel, quantLevelBase));

        int itemCount = resultStr.length();
        long crc32 = Checksum.crc32(resultStr);

        float roundedMin = round2(min);
        float roundedMax = round2(max);
        // Counter state checks; inert while the counters keep their start values.
        if (tuneValue <= 7559) {
            while (tuneValue + 13 != 46) {
            }
            do {
                tuneValue = (tuneValue >> 6) * 100;
            } while (pollCounter > 9284);
            while (true) {
                int counter = pollCounter;
                int state = counter + 39;
                if (state != 88) {
                    if (state == 197) {
                        while (true) {
                            pollCounter = (pollCounter + counter) % 12 + counter;
                        }
                    }
                    if (state != 344) {
                        continue;
                    }
                } else {
                    pollCounter = counter >> 23;
                }
                while (true) {
                    pollCounter >>= 7;
                }
            }
        }
        float roundedFirstSample = round2(firstSample);
        Object[] formatArgs = new Object[]{roundedMin, roundedMax, roundedFirstSample, crc32, resultStr};
        String formatted = String.format(Locale.US, fullFormat, formatArgs);
        // Adds the rounded values in hundredths to the CRC; min 1.23, max 4.56 and first sample
        // 0.5 add 123 + 456 + 50 = 629.
        long checksumValue = crc32 + Math.round(roundedMin * 100.0f + roundedMax * 100.0f + roundedFirstSample * 100.0f);
        return new Triple<>(formatted, itemCount, checksumValue);
    }

    /**
     * Same steps without the DCT: no first sample is split off, and the format carries only min,
     * max, CRC and characters.
     */
    private static Triple<String, Integer, Long> encodeRaw(float[] rawInput) {
        Pair<Float, Float> rangePair = findRange(rawInput);
        float min = rangePair.first;
        float max = rangePair.second;
        String resultStr = LookupStringTable.encode(Quantizer.quantize(rawInput, min, max, maxQuantLevel, quantLevelBase));

        int itemCount = resultStr.length();
        long crc32 = Checksum.crc32(resultStr);

        float roundedMin = round2(min);
        float roundedMax = round2(max);

        Object[] formatArgs = new Object[]{roundedMin, roundedMax, crc32, resultStr};
        String formatted = String.format(Locale.US, shortFormat, formatArgs);
        long checksumValue = crc32 + Math.round(roundedMin * 100.0f + roundedMax * 100.0f);
        return new Triple<>(formatted, itemCount, checksumValue);
    }

    public static Pair<String, Long> encode(float[] timings) {
        return encode(timings, defaultThreshold);
    }

    public static Pair<String, Long> encode(float[] timings, float threshold) {
        String encoded = "";
        String detail = failureDetail;
        long checksum = 0L;
        long selectedChecksum;
        try {
            // The DCT runs on this copy, so the caller's array keeps its values; null timings
            // throw here and are caught like any other failure.
            float[] dctTimings = new float[timings.length];
            System.arraycopy(timings, 0, dctTimings, 0, timings.length);
            Triple<String, Integer, Long> rawEncoded = encodeRaw(timings);
            int rawLength = ((Integer) rawEncoded.second).intValue();
            Triple<String, Integer, Long> quantizedEncoded = encodeQuantized(dctTimings, threshold);
            // With a raw string of 100 characters and a DCT string of 85, the gap is 15, under 20,
            // so raw wins; a DCT string of 75 gives 25 and wins.
            if (rawLength - ((Integer) quantizedEncoded.second).intValue() < maxLengthDelta) {
                encoded = (String) rawEncoded.first;
                selectedChecksum = ((Long) rawEncoded.third).longValue();
            } else {
                encoded = (String) quantizedEncoded.first;
                selectedChecksum = ((Long) quantizedEncoded.third).longValue();
            }
        } catch (Exception ex) {
            String message = ex.getMessage();
            Logger2.e(logTag, encodeErrorPrefix + message);
            detail = detail + errorSeparator + message;
            selectedChecksum = 0L;
        }
        // Empty means an exception came before selection; the result carries the fallback prefix,
        // failure detail and message, and checksum stays 0.
        if (encoded.isEmpty()) {
            Logger2.e(logTag, detail);
            encoded = fallbackPrefix + detail;
        } else {
            checksum = selectedChecksum;
        }
        return new Pair<>(encoded, checksum);
    }

    /**
     * Rounds to two decimals: 1.236 becomes 123.6, rounds to 124 and returns 1.24. Math.round
     * saturates at the int range for very large values.
     */
    private static float round2(float value) {
        int roundedValue = Math.round(value * 100.0f);
        // Counter state checks; inert while the counters keep their start values.
        if (pollCounter <= 9284) {
            while (true) {
                int counter = pollCounter;
                int state = counter + 13;
                if (state != 57) {
                    if (state != 208) {
                        continue;
                    }
                } else {
                    pollCounter = (counter ^ 0x13e7) % 64 % 91;
                }
                while (true) {
                    pollCounter >>= 126;
                }
            }
        }
        return roundedValue / 100.0f;
    }

    public static void initStrings(boolean skipTrigger) {
        if (skipTrigger) {
            initStrings(false);
        }
        fullFormat = LookupStringTable.lookup("");
        logTag = LookupStringTable.lookup("");
        fallbackPrefix = LookupStringTable.lookup("");
        encodeErrorPrefix = LookupStringTable.lookup("");
        dataPrefix = LookupStringTable.lookup("");
        rangeSeparator = LookupStringTable.lookup("");
        errorSeparator = LookupStringTable.lookup("");
        shortFormat = LookupStringTable.lookup("");
        failureDetail = LookupStringTable.lookup("");
        valueSeparator = LookupStringTable.lookup("");
        precisionSeparator = LookupStringTable.lookup("");
    }
}
