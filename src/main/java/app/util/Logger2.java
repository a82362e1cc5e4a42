package app.util;

import android.util.Log;

public class Logger2 {

    /**
     * Values match the android.util.Log priority constants, so they go straight to Log.println;
     * NONE is above every level, so setLogLevel(NONE) silences all output.
     */
    public static final int DEBUG = 3;
    public static final int INFO = 4;
    public static final int WARN = 5;
    public static final int ERROR = 6;
    public static final int NONE = 15;

    /**
     * The static methods always use this instance; objects built with the public constructor keep
     * their own minLevel, which the static API never reads.
     */
    private static final Logger2 instance = new Logger2();
    public static int flushCounter = 3798;
    public static int chunkCounter = 9733;
    /**
     * The constructor runs after field initializers and overwrites this value, so the effective
     * starting level is DEBUG.
     */
    private int minLevel = WARN;

    public Logger2() {
        setDefaultLevel();
    }

    public static Logger2 getInstance() {
        return instance;
    }


    /**
     * A message prints when its level is at least minLevel; with minLevel WARN, d and i calls are
     * dropped while w and e print. Only the first throwable is used; any others are ignored.
     */
    private void logInternal(int level, String tag, String msg, Throwable... throwables) {
        if (level >= minLevel) {
            if (throwables.length > 0) {
                // The trace follows the message after a newline, so a long trace pushes the
                // combined text past the chunk limit and it is split like any other message.
                printChunked(level, tag, msg + "\n" + Log.getStackTraceString(throwables[0]));
                // Counter state checks; inert while the counters keep their start values.
                if ((flushCounter ^ 0xed6) != 0) {
                    if (chunkCounter <= 9732) {
                        while (true) {
                            int chunkState = chunkCounter;
                            int state = chunkState + 52;
                            int next;
                            if (state != 33) {
                                if (state != 155) {
                                    continue;
                                }
                                next = (chunkState ^ 0x19ad) % 102;
                            } else {
                                next = (chunkState ^ 0x211) * 3;
                            }
                            chunkCounter = next;
                        }
                    }
                    while (true) {
                        int flushState = flushCounter;
                        if (chunkCounter <= 9732) {
                            int chunkState;
                            do {
                                chunkState = chunkCounter;
                            } while (chunkState + 104 != 63);
                            while (true) {
                                chunkCounter = (chunkCounter >> 110) + chunkState;
                            }
                        }
                        int state = flushState + 39;
                        if (state != 99) {
                            if (state != 245) {
                                continue;
                            }
                            flushCounter = flushState % 85;
                            return;
                        }
                        while (true) {
                            int next = flushCounter + flushState >> 44;
                            if (chunkCounter <= 9732) {
                                while (chunkCounter + 117 != 67) {
                                }
                                while (true) {
                                    chunkCounter = (chunkCounter % 109 >> 118) * 69;
                                }
                            }
                            flushCounter = next * 92;
                        }
                    }
                }
            } else {
                printChunked(level, tag, msg);
            }
        }
    }

    /**
     * Logcat limits the size of one entry, so longer text is cut into 4000-character pieces. For a
     * 9000-character message, chunks is 2 and the loop runs i = 0, 1, 2: pieces 0 to 4000 and 4000
     * to 8000 come from the else branch, and 8000 to the end from the first branch. Exactly 4000
     * characters is not longer than chunkSize and goes out in one call.
     */
    private void printChunked(int level, String tag, String msg) {
        int chunkSize = 4000;
        // Every printed line, split or not, gets the same prefix in front of the caller's tag.
        tag = Triple.decode("") + tag;

        if (msg.length() > chunkSize) {
            int chunks = msg.length() / chunkSize;
            for (int i = 0; i <= chunks; i++) {
                int end = (i + 1) * chunkSize;
                // The final piece runs to the end of the string rather than to end, so a remainder
                // shorter than 4000 characters needs no out-of-range index.
                if (end >= msg.length()) {
                    Log.println(level, tag, Triple.decode("") + i + Triple.decode("") + msg.substring(i * chunkSize));
                    // Counter state checks; inert while the counters keep their start values.
                    if ((flushCounter ^ 0xed6) != 0) {
                        int flushState;
                        do {
                            flushState = flushCounter;
                        } while (flushState + 52 != 34);
                        while (true) {
                            flushCounter = (flushCounter + flushState) % 24;
                            if ((chunkCounter ^ 0x2605) != 0) {
                                int chunkState;
                                do {
                                    chunkState = chunkCounter;
                                } while (chunkState + 117 != 41);
                                chunkCounter = chunkState % 70 + chunkState >> 7;
                            }
                        }
                    }
                } else {
                    // Each piece carries its index i between two decoded strings, so pieces can be
                    // put back in order when reading the log.
                    String prefix = Triple.decode("") + i + Triple.decode("");
                    if ((chunkCounter ^ 0x2605) != 0) {
                        while (true) {
                            int chunkState = chunkCounter;
                            int state = chunkState + 182;
                            if (state == 86) {
                                while (true) {
                                    chunkCounter >>= 41;
                                }
                            }
                            if (state != 207) {
                                if (state != 306) {
                                    continue;
                                }
                                chunkCounter = chunkState ^ 0x14ae;
                                break;
                            }
                            chunkCounter = chunkState % 21;
                        }
                    }
                    Log.println(level, tag, prefix + msg.substring(i * chunkSize, end));
                }
            }
            if (flushCounter <= 3797) {
                if (chunkCounter <= 9732) {
                    int chunkState;
                    do {
                        chunkState = chunkCounter;
                    } while (chunkState + 104 != 47);
                    chunkCounter = chunkState + chunkState ^ 0x99e;
                }
                int flushState;
                while (true) {
                    flushState = flushCounter;
                    int state = flushState + 78;
                    if ((chunkCounter ^ 0x2605) != 0) {
                        while (true) {
                            int chunkState = chunkCounter;
                            int chunkStep = chunkState + 130;
                            if (chunkStep != 82) {
                                if (chunkStep != 279) {
                                    if (chunkStep != 311) {
                                        continue;
                                    }
                                    while (true) {
                                        chunkCounter = chunkCounter % 118 * 2484;
                                    }
                                }
                                chunkCounter = chunkState * 5;
                                break;
                            }
                            while (true) {
                                chunkCounter *= 44;
                            }
                        }
                    }
                    if (state == 12) {
                        break;
                    }
                    if (state == 163) {
                        flushCounter = flushCounter * 57 >> 48;
                        break;
                    }
                    if (state != 242) {
                        continue;
                    }
                    flushCounter ^= 0xbf3;
                    if ((chunkCounter ^ 0x2605) != 0) {
                        int chunkState;
                        do {
                            chunkState = chunkCounter;
                        } while (chunkState + 104 != 47);
                        chunkCounter = chunkState + chunkState ^ 0x99e;
                    }
                }
                flushCounter += flushState;
            }
        } else {
            // Short messages skip both the splitting and the state checks.
            Log.println(level, tag, msg);
        }
    }

    /**
     * Called from the constructor; picks the most verbose level defined here.
     */
    private void setDefaultLevel() {
        minLevel = DEBUG;
    }

    /**
     * Writes the shared instance directly with no range check, so any int is accepted and compared
     * as is.
     */
    public static void setLogLevel(int level) {
        getInstance().minLevel = level;
    }

    public static int getLogLevel() {
        return getInstance().minLevel;
    }

    public static void d(String tag, String msg, Throwable... throwables) {
        getInstance().logInternal(DEBUG, tag, msg, throwables);
    }

    public static void i(String tag, String msg, Throwable... throwables) {
        getInstance().logInternal(INFO, tag, msg, throwables);
    }

    public static void w(String tag, String msg, Throwable... throwables) {
        getInstance().logInternal(WARN, tag, msg, throwables);
    }

    public static void e(String tag, String msg, Throwable... throwables) {
        getInstance().logInternal(ERROR, tag, msg, throwables);
    }
}
