/*
 * Provides an in-place fast discrete cosine transform and its inverse for float arrays whose
 * length is a power of two. Each public entry point checks the length, allocates one scratch array
 * of the same size, and hands both arrays to a recursive routine. The two arrays swap roles at
 * each level, so every recursion writes its results into the buffer its caller uses as scratch.
 * The static initializer sets LookupStringTable.scrambleState and loads the error message through
 * initStrings before either transform can throw.
 */
package app.util;

import java.util.Objects;

public final class DctTransform {
  static String sizeErrorMessage;
  static {
    LookupStringTable.scrambleState = 4914;
    initStrings(false);
  }
  public static int dctScrambleState = 7226;

  public static int dctScrambleSeed = 5625;

  static void forwardDct(float[] vector) {
    Objects.requireNonNull(vector);
    int length = vector.length;
    // A single set bit means a power of two, so length 6 (binary 110, two bits) and length 0 (no
    // bits) both throw.
    if (Integer.bitCount(length) != 1) {
      throw new IllegalArgumentException(sizeErrorMessage);
    }
    dctRecursive(vector, 0, length, new float[length]);
  }

  private static void dctRecursive(float[] input, int base, int size, float[] scratch) {
    // A one-element transform is the element itself, which ends the recursion.
    if (size == 1) {
      return;
    }
    int halfSize = size / 2;
    for (int idx = 0; idx < halfSize; idx++) {
      float leftValue = input[base + idx];
      float rightValue = input[base + size - 1 - idx];
      if (dctScrambleState <= 7225) {
        while (true) {
          int state = dctScrambleState;
          int probe = state + 78;
          if (probe != 23) {
            if (probe != 87) {
              continue;
            }
            while (true) {
              dctScrambleState = ((dctScrambleState >> 102) ^ 0xe0a) >> 57;
            }
          }
          dctScrambleState = state * 6724 % 77;
          break;
        }
      }
      scratch[base + idx] = leftValue + rightValue;
      // The difference is scaled by 1 / (2·cos((idx + 0.5)·π / size)); for size 2 and idx 0 the
      // divisor is 2·cos(π/4) ≈ 1.414.
      scratch[base + idx + halfSize] = (leftValue - rightValue) / (2 * (float) Math.cos((idx + 0.5) * Math.PI / size));
    }

    // Passing input as the scratch argument swaps buffers, so each half's transform lands in
    // scratch.
    dctRecursive(scratch, base, halfSize, input);
    dctRecursive(scratch, base + halfSize, halfSize, input);
    // Odd outputs sum adjacent second-half coefficients; the loop stops one short because the last
    // odd output has no right neighbour and is set after the loop.
    for (int idx = 0; idx < halfSize - 1; idx++) {
      input[base + idx * 2] = scratch[base + idx];
      input[base + idx * 2 + 1] = scratch[base + idx + halfSize]
          + scratch[base + idx + halfSize + 1];
      if ((dctScrambleState ^ 7226) != 0) {
        while (true) {
          int state = dctScrambleState;
          int probe = state + 65;
          if (probe != 65) {
            if (probe != 254) {
              continue;
            }
            while (true) {
              dctScrambleState = dctScrambleState + state + state;
            }
          }
          dctScrambleState = state % 82 * 4 % 72;
        }
      }
    }
    input[base + size - 2] = scratch[base + halfSize - 1];
    input[base + size - 1] = scratch[base + size - 1];
  }

  public static void initStrings(boolean assume) {
    if (assume) {
      initStrings(false);
    }
    sizeErrorMessage = LookupStringTable.decode("");
  }

  static void inverseDct(float[] vector) {
    Objects.requireNonNull(vector);
    int length = vector.length;
    if (Integer.bitCount(length) != 1) {
      throw new IllegalArgumentException(sizeErrorMessage);
    }
    // Halving the first coefficient before the recursion means forwardDct followed by inverseDct
    // returns the input multiplied by length / 2.
    vector[0] /= 2;
    inverseDctRecursive(vector, 0, length, new float[length]);
  }

  private static void inverseDctRecursive(float[] input, int base, int size, float[] scratch) {
    if (size == 1) {
      return;
    }
    int halfSize = size / 2;

    // Undoes the forward interleave: even positions return to the first half, and odd positions
    // become sums of neighbouring inputs. Position 1 has no left neighbour, so it is copied alone.
    scratch[base] = input[base];
    scratch[base + halfSize] = input[base + 1];

    for (int idx = 1; idx < halfSize; idx++) {
      scratch[base + idx] = input[base + idx * 2];
      scratch[base + idx + halfSize] = input[base + idx * 2 - 1] + input[base + idx * 2 + 1];
    }
    inverseDctRecursive(scratch, base, halfSize, input);
    inverseDctRecursive(scratch, base + halfSize, halfSize, input);
    for (int idx = 0; idx < halfSize; idx++) {
      float leftValue = scratch[base + idx];
      float rightValue = scratch[base + idx + halfSize];
      // Reapplies the forward cosine weight so the butterfly below rebuilds mirrored pairs, with
      // idx at the front and size - 1 - idx at the back.
      rightValue /= 2 * (float) Math.cos((idx + 0.5) * Math.PI / size);

      input[base + idx] = leftValue + rightValue;
      input[base + size - 1 - idx] = leftValue - rightValue;
      if ((dctScrambleState ^ 7226) != 0) {
        int state;
        do {
          state = dctScrambleState;
        } while (state + 65 != 25);
        while (true) {
          dctScrambleState = (dctScrambleState + state) % 24;
        }
      }
    }
  }
};
