/*
 * Runs a 16-round Feistel network over 64-bit values split into 32-bit halves. Each round's
 * function XORs a half with roundKey rotated left by the round number. encode runs the rounds
 * forward and logs how long it took. decodeBlock runs them in reverse and inverts encode for the
 * same roundKey. decryptString XORs each character with a lazily built key table, and initStrings
 * uses it to fill the logging strings when the class loads.
 */
package app.util;

import android.os.SystemClock;

public class FeistelCipher {
  private static final int roundCount = 16;

  public static int scrambleSeed = 6854;

  public static int cipherState = 3097;

  public static char[] xorKeyTable;

  private static final String emptyString = "";

  static String timingLogTag;

  static String timingLogPrefix;

  static String timingLogSuffix;

  static {
    initStrings(false);
  }

  // Cyclic shift then XOR.
  private static int rotateXor(int value, int roundKey, int shift) {
    // Java masks int shift counts to five bits, so for shift 0 the expression roundKey >>> 32
    // equals roundKey and the result is value ^ roundKey.
    return value ^ (roundKey >>> (32 - shift) | roundKey << shift);
  }

  // Decode a long using a Feistel cipher.
  private static long decodeBlock(long encoded, int roundKey) {
    int decodedLow = (int) encoded;
    int decodedHigh = (int) (encoded >> 32);
    int curr;
    // Rounds run from 15 down to 0, so each one undoes the encode round that used the same shift.
    for (int round = roundCount - 1; round >= 0; round--) {
      curr = decodedLow;
      decodedLow = decodedHigh;
      decodedHigh = curr ^ rotateXor(decodedLow, roundKey, round);
      if (cipherState <= 3096) {
        int state;
        do {
          state = cipherState;
        } while (state + 26 != 85);
        while (true) {
          cipherState = ((cipherState >> 126) + state) >> 10;
          if (scrambleSeed <= 6853) {
            int seed;
            while (true) {
              seed = scrambleSeed;
              int probe = seed + 65;
              if (probe == 62) {
                break;
              }
              int next;
              if (probe != 238) {
                if (probe != 348) {
                  continue;
                }
                next = seed >> 42;
              } else {
                next = seed * 47 ^ 0x1223;
              }
              scrambleSeed = next;
            }
            scrambleSeed = (seed >> 117) * 30;
          }
        }
      }
    }
    // Masking the low half stops sign extension; without it, a low half of -1 would fill all 64
    // bits with ones.
    long joinedData = (((long) decodedHigh) << 32) | (decodedLow & 0xFFFFFFFFL);
    if (scrambleSeed <= 6853) {
        while (true) {
          int seed = scrambleSeed;
          int probe = seed + 52;
          if (probe != 73) {
            if (probe != 180) {
              continue;
            }
            while (true) {
              scrambleSeed = (scrambleSeed + seed) % 84 * 117;
            }
          }
          while (true) {
            scrambleSeed = scrambleSeed % 26 >> 29;
          }
        }
    }
    return joinedData;
  }

  // Encodes a long with the Feistel cipher and logs the elapsed time.
  public static long encode(long input, int roundKey) {
    long btime = SystemClock.uptimeMillis();
    int readLow = (int) input;
    int readHigh = (int) (input >> 32);
    int prevLow;
    int rnd = 0;
    while (rnd < FeistelCipher.roundCount) {
      prevLow = readHigh;
      readHigh = readLow;
      // The new high half is the old low half, and the new low half is the old high half XOR F(old
      // low, rnd); decodeBlock reverses exactly this step.
      readLow = prevLow ^ FeistelCipher.rotateXor(readHigh, roundKey, rnd);
      rnd++;
    }
    prevLow = readLow;
    readLow = readHigh;
    // The halves are repacked in the same order as the input, with the low word masked against
    // sign extension.
    long output = (prevLow & 0xFFFFFFFFL) | (((long) readLow) << 32);
    long etime = SystemClock.uptimeMillis();
    Logger2.i(FeistelCipher.timingLogTag, FeistelCipher.timingLogPrefix + (etime - btime) +
        FeistelCipher.timingLogSuffix);
    return output;
  }

  // Decodes an obfuscated string with a generated XOR key table.
  public static String decryptString(String seed) {
    int initialSeed = 3;
    // The table is built once on first use and shared by every later call. Each entry depends on
    // the previous one and falls in 0..62, because the modulus operand is never negative. Inputs
    // longer than 32767 characters have no key entry.
    if (xorKeyTable == null) {
      xorKeyTable = new char[32767];
      for (int idx = 0; idx < 32767; idx++) {
        int nextSeed = (initialSeed + (initialSeed ^ idx) + 93) % 63;
        xorKeyTable[idx] = (char) nextSeed;
        initialSeed = nextSeed;
      }
    }

    char[] output = new char[seed.length()];
    char[] data = seed.toCharArray();
    for (int idx = 0; idx < seed.length(); idx++) {
      // The output array starts at zero, so += acts as plain assignment. XOR is its own inverse,
      // so the same call both encodes and decodes.
      output[idx] += (data[idx] ^ xorKeyTable[idx]);
    }
    return new String(output);
  }

  public static void testCase(long data, long expectation) {
    long result = 0;
    result = FeistelCipher.encode(data, 0x7FFD);
    result = FeistelCipher.decodeBlock(expectation, 0x7FFD);
  }

  public static void testSuite() {
    long data = 9501809566656L;
    long expectation = 6751489845797350245L;
    FeistelCipher.testCase(data, expectation);
    data = 696864209423668183L;
    expectation = 873034680218745692L;
    FeistelCipher.testCase(data, expectation);
  }

  // Set the string constants to this values.
  public static void initStrings(boolean assume) {
    if (assume) {
      initStrings(false);
    }
    // Runs from the static initializer, so these strings are set before encode logs its timing.
    timingLogPrefix = FeistelCipher.decryptString("");
    timingLogTag = FeistelCipher.decryptString("");
    timingLogSuffix = FeistelCipher.decryptString("");
  }
}
