/*
 * Routes log calls at info, warn, error and assert levels to Android logcat and, when the injected
 * application component supplies a LogService whose level check passes, also to that service's
 * server logging. Verbose goes only to logcat, while the debug and time calls do nothing. Because
 * RUNNING_ON_ANDROID is a constant true, the print fallback to standard output is reached only if
 * that constant is changed. Error calls can carry a dimensions map built by setError; the Type
 * overloads fill it with the enum name. Each call looks up the component anew, so entries logged
 * before it exists reach logcat only.
 */
package de.dravirix.app.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.dravirix.app.dagger.Injector;
import de.dravirix.app.services.LogService;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.UnknownHostException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public final class Log {

  /**
   * Substituted for a null tag only on the server path; logcat still receives the raw tag.
   */
  private static final String NULL_TAG = "nullTag";
  public static final boolean RUNNING_ON_ANDROID = true;

  public static Scheduler androidMainScheduler() {
    // Trampoline runs queued work on the calling thread, which serves off-device where no Android
    // main looper exists.
    return RUNNING_ON_ANDROID ? AndroidSchedulers.mainThread() : Schedulers.trampoline();
  }

  /**
   * Constant names become values under the "Error" key via setError(String), or become keys via
   * setError(Type, String).
   */
  public enum Type {
    HttpError,
    GoogleWallet,
    Payment,
    Macro,
    Offline_Pass,
    OAuth,
    PassTan,
    QueueIt,
    AppScript,
    JavaScript,
    SeatMap
  }

  private Log() {
    // Util-class without Exposure to Java-Doc
  }

  @SuppressWarnings("UnusedDeclaration")
  @Deprecated
  public static void temporary(String msg) {
    i("TEMPORARY", ">>> " + msg);
  }

  @SuppressWarnings("UnusedDeclaration")
  public static void i(String tag, String msg) {
    if (RUNNING_ON_ANDROID) {
      // A null message skips logcat but is still passed, as null, to the server log below.
      if (msg != null) {
        android.util.Log.i(tag, msg);
      }
      // The component can be null before injection is set up; then the entry goes to logcat only.
      if (Injector.INSTANCE.getApplicationComponent() != null) {
        final LogService logService = Injector.INSTANCE.getApplicationComponent().logService();
        if (logService != null && logService.isLevel(android.util.Log.INFO)) {
          logService.serverLog(android.util.Log.INFO,
              tag == null ? NULL_TAG : tag, msg);
        }
      }
    } else {
      print("INFO", tag, msg, null);
    }
  }

  @SuppressWarnings("UnusedDeclaration")
  public static void i(String tag, String msg, Throwable tr) {
    if (RUNNING_ON_ANDROID) {
      if (msg != null) {
        android.util.Log.i(tag, msg, tr);
      }
      if (Injector.INSTANCE.getApplicationComponent() != null) {
        final LogService logService = Injector.INSTANCE.getApplicationComponent().logService();
        if (logService != null && logService.isLevel(android.util.Log.INFO)) {
          logService.serverLog(android.util.Log.INFO,
              tag == null ? NULL_TAG : tag, msg, tr);
        }
      }
    } else {
      print("INFO", tag, msg, tr);
    }
  }

  public static void v(String tag, String msg) {
    android.util.Log.v(tag, msg);
  }

  public static void d(String tag, String msg) {
    // debug output is disabled
  }

  @SuppressWarnings("UnusedDeclaration")
  public static void d(String tag, String msg, Throwable tr) {
    // debug output is disabled
  }

  @SuppressWarnings("UnusedDeclaration")
  public static void logTime(String tag, String tag2, long startTimeInNanos) {
    // time logging is disabled
  }

  @SuppressWarnings("UnusedDeclaration")
  public static void w(String tag, String msg) {
    if (RUNNING_ON_ANDROID) {
      if (msg != null) {
        android.util.Log.w(tag, msg);
      }
      if (Injector.INSTANCE.getApplicationComponent() != null) {
        final LogService logService = Injector.INSTANCE.getApplicationComponent().logService();
        if (logService != null && logService.isLevel(android.util.Log.WARN)) {
          logService.serverLog(android.util.Log.WARN,
              tag == null ? NULL_TAG : tag, msg);
        }
      }
    } else {
      print("WARN", tag, msg, null);
    }
  }

  @SuppressWarnings("UnusedDeclaration")
  public static void w(String tag, String msg, Throwable tr) {
    if (RUNNING_ON_ANDROID) {
      // Only this overload and the error overload with dimensions but no throwable catch failures
      // here. Any exception from logcat or the server log is re-reported to logcat at error level
      // with an "Error " prefix instead of reaching the caller.
      try {
        if (msg != null) {
          android.util.Log.w(tag, msg, tr);
        }
        if (Injector.INSTANCE.getApplicationComponent() != null) {
          final LogService logService = Injector.INSTANCE.getApplicationComponent().logService();
          if (logService != null && logService.isLevel(android.util.Log.WARN)) {
            logService.serverLog(android.util.Log.WARN,
                tag == null ? NULL_TAG : tag, msg, tr);
          }
        }
      } catch (Exception e) {
        android.util.Log.e(tag, "Error " + msg, e);
      }
    } else {
      print("WARN", tag, msg, tr);
    }
  }

  @SuppressWarnings("UnusedDeclaration")
  public static void e(String tag, String msg) {
    // The cast selects the Map overload, since a bare null would match both the Map and the Type
    // overloads.
    e(tag, (Map<String, String>) null, msg);
  }

  @SuppressWarnings("UnusedDeclaration")
  public static void e(String tag, Type exceptionIdentifier, String msg) {
    // Example: Type.Payment yields the map {"Error"="Payment"} as dimensions.
    e(tag, setError(exceptionIdentifier.toString()), msg);
  }

  public static void e(String tag, Map<String, String> dimensions, String msg) {
    if (RUNNING_ON_ANDROID) {
      try {
        if (msg != null) {
          android.util.Log.e(tag, msg);
        }
        if (Injector.INSTANCE.getApplicationComponent() != null) {
          final LogService logService = Injector.INSTANCE.getApplicationComponent().logService();
          if (logService != null && logService.isLevel(android.util.Log.ERROR)) {
            // Dimensions may be null here, as passed by e(tag, msg); the server call receives it
            // unchanged.
            logService.serverLog(android.util.Log.ERROR, dimensions,
                tag == null ? NULL_TAG : tag, msg);
          }
        }
      } catch (Exception e) {
        android.util.Log.e(tag, "Error " + msg, e);
      }
    } else {
      print("ERROR", tag, msg, null);
    }
  }

  @SuppressWarnings("UnusedDeclaration")
  public static void e(String tag, Type exceptionIdentifier, String msg, Throwable tr) {
    e(tag, setError(exceptionIdentifier.toString()), msg, tr);
  }

  @SuppressWarnings("UnusedDeclaration")
  public static void e(String tag, String msg, Throwable exception) {
    e(tag, (Map<String, String>) null, msg, exception);
  }

  public static void e(String tag, Map<String, String> dimensions, String msg, Throwable tr) {
    if (RUNNING_ON_ANDROID) {
      if (msg != null) {
        android.util.Log.e(tag, msg, tr);
      }
      if (Injector.INSTANCE.getApplicationComponent() != null) {
        final LogService logService = Injector.INSTANCE.getApplicationComponent().logService();
        if (logService != null && logService.isLevel(android.util.Log.ERROR)) {
          logService.serverLog(android.util.Log.ERROR, dimensions,
              tag == null ? NULL_TAG : tag, msg, tr);
        }
      }
    } else {
      print("ERROR", tag, msg, tr);
    }
  }

  @SuppressWarnings("UnusedDeclaration")
  public static void a(String tag, String msg) {
    if (RUNNING_ON_ANDROID) {
      if (msg != null) {
        // Assert-level entries are written to logcat at error level, while the server check and
        // call use ASSERT.
        android.util.Log.e(tag, msg);
      }
      if (Injector.INSTANCE.getApplicationComponent() != null) {
        final LogService logService = Injector.INSTANCE.getApplicationComponent().logService();
        if (logService != null && logService.isLevel(android.util.Log.ASSERT)) {
          logService.serverLog(android.util.Log.ASSERT,
              tag == null ? NULL_TAG : tag, msg);
        }
      }
    } else {
      // Off-device this overload prints the level as "ERROR", unlike the throwable overload, which
      // prints "ASSERT".
      print("ERROR", tag, msg, null);
    }
  }

  @SuppressWarnings("UnusedDeclaration")
  public static void a(String tag, String msg, Throwable tr) {
    if (RUNNING_ON_ANDROID) {
      if (msg != null) {
        android.util.Log.e(tag, msg, tr);
      }
      if (Injector.INSTANCE.getApplicationComponent() != null) {
        final LogService logService = Injector.INSTANCE.getApplicationComponent().logService();
        if (logService != null && logService.isLevel(android.util.Log.ASSERT)) {
          logService.serverLog(android.util.Log.ASSERT,
              tag == null ? NULL_TAG : tag, msg, tr);
        }
      }
    } else {
      print("ASSERT", tag, msg, tr);
    }
  }

  private static void print(String level, String tag, String msg, Throwable tr) {
    // Output looks like "LogUtil <date>|INFO|tag|msg" followed by a newline and the trace. A null
    // tag or message prints as "null", and an empty trace leaves the output ending in that
    // newline.
    System.out.print(String.format("LogUtil %s|%s|%s|%s", new Date(), level, tag, msg + '\n' + getStackTraceString(tr)));
  }

  private static String getStackTraceString(Throwable tr) {
    if (tr == null) {
      return "";
    }
    Throwable t = tr;
    // Walks the whole cause chain; if any link is an UnknownHostException, the trace is omitted
    // and only the message is printed.
    while (t != null) {
      if (t instanceof UnknownHostException) {
        return "";
      }
      t = t.getCause();
    }
    // printStackTrace includes the causes, and the flush ensures everything is in the StringWriter
    // before it is read.
    StringWriter sw = new StringWriter();
    PrintWriter pw = new PrintWriter(sw);
    tr.printStackTrace(pw);
    pw.flush();
    return sw.toString();
  }

  @NonNull
  public static Map<String, String> setError(@Nullable final String type) {
    final Map<String, String> dimensions = new HashMap<>();
    // A null or empty type yields an empty map rather than null, so callers can always add to the
    // result.
    if (StringUtil.isNotEmpty(type)) {
      dimensions.put("Error", type);
    }
    return dimensions;
  }

  @NonNull
  public static Map<String, String> setError(Type key, @Nullable final String value) {
    final Map<String, String> dimensions = new HashMap<>();
    if (StringUtil.isNotEmpty(value)) {
      // key.toString() is the enum constant name, so setError(Type.QueueIt, "x") gives
      // {"QueueIt"="x"}; an empty value gives an empty map.
      dimensions.put(key.toString(), value);
    }
    return dimensions;
  }

  /**
   * Returns true if the code is running on an Android device, false otherwise.
   */
  public static boolean isRunningOnAndroid() {
    // Returns the compile-time constant, so this is currently always true.
    return RUNNING_ON_ANDROID;
  }
}
