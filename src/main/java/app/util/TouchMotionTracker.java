/*
 * Wraps a window's callback in a TouchWindowCallback and, as its Observer, turns each reported
 * MotionEventHolder into MotionRecord entries, keeping at most 50 move and 50 other records. When
 * both caps are reached, update starts a one-off background task that appends every pending record
 * to a running text and sum. getSensorData waits for that task, or runs the same collection on the
 * calling thread, and returns the pair. The collecting flag keeps two collections from overlapping
 * and makes update drop events while one runs. reset clears counters and records and cancels the
 * task.
 */
package app.util;

import android.os.SystemClock;
import android.util.Pair;
import android.view.Window;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

public class TouchMotionTracker implements Observer {
   /**
    * Applied separately to move records and to other records, so a full cluster holds 100 records.
    */
   private static final int TOUCH_RECORDS_PER_CLUSTER = 50;
   private final static String EMPTY = "";
   static String firstFieldSeparator;
   static String secondFieldSeparator;
   static String recordTerminator;
   static String elapsedTimeSuffix;
   static String summaryPrefix;
   static String summaryFieldSeparator;
   static String summaryLabel;
   static String elapsedTimeLabel;
   static String logTag;
   static String listenLogMessage;
   static String futureErrorMessage;
   static String collectErrorMessage;
   static String updateErrorMessage;

   public static int sentinelValueOne = 1332;

   public static int sentinelValueTwo = 1616;

   /**
    * Uptime of the previous accepted event. Each record stores the gap from it, which is why
    * listen and reset set it to the current time.
    */
   private long lastEventTime = 0;
   private long totalTouchEventCount = 0;
   private int upDownEventCount;
   private int moveEventCount;
   /**
    * This text and accumulatedDifference are cleared only by reset, so each collection returns
    * everything gathered since the last reset.
    */
   private String accumulatedEventData = EMPTY;
   private long accumulatedDifference;
   private ArrayList<MotionRecord> pendingRecords = new ArrayList<>();
   private AtomicBoolean collecting = new AtomicBoolean(false);
   private Future<Pair<String, Long>> pendingSensorTask;

   static {
      initStrings(false);
   }

   public static void initStrings(boolean resetDecoder) {
      if (resetDecoder) {
         initStrings(false);
      }
      recordTerminator = StringDecoder.xorDecode("");
      elapsedTimeLabel = StringDecoder.xorDecode("");
      listenLogMessage = StringDecoder.xorDecode("");
      logTag = StringDecoder.xorDecode("");
      summaryFieldSeparator = StringDecoder.xorDecode("");
      elapsedTimeSuffix = StringDecoder.xorDecode("");
      summaryPrefix = StringDecoder.xorDecode("");
      collectErrorMessage = StringDecoder.xorDecode("");
      summaryLabel = StringDecoder.xorDecode("");
      updateErrorMessage = StringDecoder.xorDecode("");
      futureErrorMessage = StringDecoder.xorDecode("");
      firstFieldSeparator = StringDecoder.xorDecode("");
      secondFieldSeparator = StringDecoder.xorDecode("");
   }

   public int getMoveEventsCount() {
      return moveEventCount;
   }

   public int getUpDownEventsCount() {
      return upDownEventCount;
   }

   public long getTotalTouchEventsCount() {
      return totalTouchEventCount;
   }

   /**
    * Sets lastEventTime so that the first record's gap counts from this call. The wrapper keeps
    * the previous callback.
    */
   public void listen(Window window) {
      Logger2.i(logTag, listenLogMessage);
      lastEventTime = SystemClock.uptimeMillis();
      Window.Callback callback = window.getCallback();
      TouchWindowCallback obs = new TouchWindowCallback(callback);
      window.setCallback(obs);
      obs.addObserver(this);
   }

   /**
    * Cancelling with interruption may stop a collection that is running; the collecting flag is
    * still released in that task's finally block.
    */
   public void reset() {
      moveEventCount = 0;
      upDownEventCount = 0;
      totalTouchEventCount = 0;
      accumulatedEventData = EMPTY;
      accumulatedDifference = 0;
      lastEventTime = SystemClock.uptimeMillis();
      pendingRecords.clear();
      cancelSensorTask();
   }

   /**
    * A null argument or an event arriving during a collection is dropped and not counted. Every
    * other event raises the total, even when a full cap then discards it.
    */
   @Override
   public void update(Observable observable, Object arg) {
      try {
         if (arg == null || collecting.get()) {
            return;
         }
         totalTouchEventCount++;
         MotionEventHolder wd = (MotionEventHolder) arg;
         int pointerCount = wd.getEvent().getPointerCount();
         // Type 1 marks move events (one record per pointer); any other type counts as up/down.
         if (wd.getType() != 1
            || moveEventCount >= TOUCH_RECORDS_PER_CLUSTER) {
            // Returns when a move event meets a full move cap, or another event meets a full
            // up/down cap. Example: with 50 moves and 10 up/downs, a move returns here and an
            // up/down goes on.
            if (wd.getType() == 1
               || upDownEventCount >= TOUCH_RECORDS_PER_CLUSTER) {
               return;
            }
         }
         // One record per pointer, stopping at the cap inside a single event. Example: with 49
         // moves stored and 3 pointers, only one record is added.
         for (int i = 0; wd.getType() == 1 && i < pointerCount; i++) {
            if (moveEventCount < TOUCH_RECORDS_PER_CLUSTER) {
               MotionRecord er = new MotionRecord(wd.getEventType(),
                  wd.getEvent().getEventTime() - lastEventTime,
                  wd.getType(),
                  pointerCount,
                  0,
                  0,
                  wd.getEvent().getToolType(i));
               pendingRecords.add(er);
               moveEventCount++;
            }
         }
         if (wd.getType() != 1) {
            // The tool type is read for the action index, the pointer that went down or up.
            MotionRecord er = new MotionRecord(wd.getEventType(),
               wd.getEvent().getEventTime() - lastEventTime,
               wd.getType(),
               pointerCount,
               0,
               0,
               wd.getEvent().getToolType(wd.getEvent().getActionIndex()));
            pendingRecords.add(er);
            upDownEventCount++;
         }
         // Collection starts only when both caps are full, and startSensorTask ignores the call
         // while an earlier task is still running.
         if (moveEventCount >= TOUCH_RECORDS_PER_CLUSTER
            && upDownEventCount >= TOUCH_RECORDS_PER_CLUSTER) {
            startSensorTask();
         }
         // Events that returned early leave this unchanged, so the next gap spans the skipped
         // ones.
         lastEventTime = wd.getEvent().getEventTime();
      } catch (Exception e) {
         Logger2.w(logTag, updateErrorMessage, e);
         CrashLogger.logException(e);
      }
   }

   class SensorDataTask implements Callable<Pair<String, Long>> {
      @Override
      public Pair<String, Long> call() {
         return collectSensorData();
      }
   }

   /**
    * With no pending records it returns EMPTY and 0 without taking the flag.
    */
   private Pair<String, Long> collectSensorData() {
      if (pendingRecords.size() == 0) {
         return new Pair<>(EMPTY, 0L);
      }
      // Returns null when another collection holds the flag; getSensorData treats that as a cue to
      // wait on the future.
      if (!collecting.compareAndSet(false, true)) {
         return null;
      }
      try {
         long start = SystemClock.uptimeMillis();
         for (MotionRecord er : pendingRecords) {
            String record = er.getEventType() + EMPTY
               + er.getDifferenceTime() + firstFieldSeparator
               + er.getPointerCount() + secondFieldSeparator
               + er.getToolType() + recordTerminator;
            accumulatedEventData += record;
            // Each record adds its gap plus its event type. Example: gaps 10 and 15 with event
            // types 0 and 2 add 27.
            accumulatedDifference += er.getDifferenceTime() + er.getEventType();
         }
         long span = SystemClock.uptimeMillis() - start;
         Logger2.i(logTag, summaryPrefix + pendingRecords.size()
            + summaryFieldSeparator + moveEventCount
            + summaryLabel + upDownEventCount + EMPTY);
         Logger2.i(logTag, elapsedTimeLabel + span + elapsedTimeSuffix);
         return new Pair<>(accumulatedEventData, accumulatedDifference);
      } catch (Exception e) {
         Logger2.w(logTag, collectErrorMessage, e);
         CrashLogger.logException(e);
      } finally {
         collecting.set(false);
      }
      // Reached only after an exception inside the try.
      return new Pair<>(EMPTY, 0L);
   }

   private void cancelSensorTask() {
      if (pendingSensorTask != null) {
         if (!pendingSensorTask.isCancelled() && !pendingSensorTask.isDone()) {
            pendingSensorTask.cancel(true);
         }
         pendingSensorTask = null;
      }
   }

   private void startSensorTask() {
      if (pendingSensorTask != null &&
         !pendingSensorTask.isCancelled() && !pendingSensorTask.isDone()) {
         return;
      }
      // A new single-thread executor is created per task. shutdown right after submit still lets
      // the queued task run, and the thread ends afterwards.
      ExecutorService exec = Executors.newFixedThreadPool(1);
      pendingSensorTask = exec.submit(new SensorDataTask());
      exec.shutdown();
   }

   /**
    * Blocks on the task if there is one. A null result or no task leads to a collection on the
    * caller's thread, and if that also returns null, it waits on the task once more. The result
    * can therefore still be null.
    */
   public Pair<String, Long> getSensorData() {
      Pair<String, Long> result = null;
      if (pendingSensorTask != null) {
         try {
            result = pendingSensorTask.get();
         } catch (InterruptedException e) {
            Logger2.w(logTag, futureErrorMessage + e.getMessage());
         } catch (ExecutionException e) {
            Logger2.w(logTag, futureErrorMessage + e.getMessage());
         }
      }
      if (result == null) {
         result = collectSensorData();
         if (result == null && pendingSensorTask != null) {
            try {
               result = pendingSensorTask.get();
            } catch (InterruptedException e) {
               Logger2.w(logTag, futureErrorMessage + e.getMessage());
            } catch (ExecutionException e) {
               Logger2.w(logTag, futureErrorMessage + e.getMessage());
            }
         }
      }
      return result;
   }
}
