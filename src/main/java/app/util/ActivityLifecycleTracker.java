/*
 * Records a timestamp on each activity resume and pause, and logs the activity's local class name
 * each time. The other lifecycle callbacks do nothing. getEventString joins the stored entries
 * into one string and clears the list, so each stored event is reported once. The log tag and
 * prefixes are static fields that initStrings fills, and the static initializer calls it when the
 * class loads.
 */
package app.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Pair;

import java.util.ArrayList;

public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

   /**
    * Cap on stored entries. Once the list holds this many, resumes and pauses are still logged but
    * no longer stored until getEventString clears the list.
    */
   private static final int MAX_EVENTS = 10;
   private final static String EMPTY = "";
   static String pauseLogPrefix;
   static String resumeLogPrefix;
   static String logTag;

   private ArrayList<Pair<String, Long>> lifecycleEvents = new ArrayList<>();

   static {
      initStrings(false);
   }

   /**
    * With resetDecoder true it runs the false branch first and then assigns the same three fields
    * again, so both paths end with the same values.
    */
   public static void initStrings(boolean resetDecoder) {
      if (resetDecoder) {
         initStrings(false);
      }
      pauseLogPrefix = StringDecoder.xorDecode("");
      resumeLogPrefix = StringDecoder.xorDecode("");
      logTag = StringDecoder.xorDecode("");
   }

   @Override
   public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

   }

   @Override
   public void onActivityStarted(Activity activity) {

   }

   @Override
   public void onActivityResumed(Activity activity) {
      // Example: after a clear, the first ten resumes or pauses are stored and the eleventh is
      // only logged.
      if (lifecycleEvents.size() < MAX_EVENTS) {
         lifecycleEvents.add(new Pair<>(EMPTY, System.currentTimeMillis()));
      }
      Logger2.i(logTag, resumeLogPrefix + activity.getLocalClassName());
   }

   @Override
   public void onActivityPaused(Activity activity) {
      if (lifecycleEvents.size() < MAX_EVENTS) {
         lifecycleEvents.add(new Pair<>(EMPTY, System.currentTimeMillis()));
      }
      Logger2.i(logTag, pauseLogPrefix + activity.getLocalClassName());
   }

   @Override
   public void onActivityStopped(Activity activity) {

   }

   @Override
   public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

   }

   @Override
   public void onActivityDestroyed(Activity activity) {

   }

   /**
    * If building the string throws, the failure goes to CrashLogger and EMPTY is returned without
    * clearing the list, so those entries stay for the next call.
    */
   public String getEventString() {
      try {
         String s = EMPTY;
         for (Pair<String, Long> e : lifecycleEvents) {
            s += e.first + EMPTY + e.second + EMPTY;
         }
         lifecycleEvents.clear();
         return s;
      } catch (Exception e) {
         CrashLogger.logException(e);
         return EMPTY;
      }
   }
}
