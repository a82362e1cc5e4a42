package app.util;

import android.content.Context;
import android.os.SystemClock;
import android.text.method.PasswordTransformationMethod;
import android.util.Pair;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Records the keystroke timing of the text fields it listens to (through a TextChangeNotifier on
 * each): per change its kind, the time since the last one, the field and the key type. The typed
 * text is not kept; password fields report every key as KEY_TYPE_PASSWORD_OR_OTHERS.
 */
public class KeystrokeMonitor implements Observer {

    private final Context context;
    /**
     * The keys are weak, so a field that leaves the screen can still be collected; the set only
     * keeps a field from getting a second listener.
     */
    private final Set<EditText> fields = Collections.newSetFromMap(new WeakHashMap<EditText, Boolean>());
    private final ArrayList<InputEventRecord> records = new ArrayList<>();
    private long startTime = SystemClock.uptimeMillis();
    private int listenedCount;

    public KeystrokeMonitor(Context context) {
        this.context = context;
    }

    /** Listens to the field, once; its id is its place among the listened fields. */
    public synchronized void listen(EditText editText) {
        // A field already listened to is skipped, so it never gets a second notifier or id.
        if (!fields.add(editText)) {
            return;
        }
        boolean password = editText.getTransformationMethod() instanceof PasswordTransformationMethod;
        // Ids start at 1 and are never reused, even after reset.
        TextChangeNotifier notifier = new TextChangeNotifier(context, ++listenedCount, password);
        notifier.addObserver(this);
        editText.addTextChangedListener(notifier);
    }

    @Override
    public synchronized void update(Observable observable, Object record) {
        records.add((InputEventRecord) record);
    }

    /**
     * The records since the last reset, "kind,milliseconds since the last one,field,key type;" each,
     * with the sum of their times and key types.
     */
    public synchronized Pair<String, Long> getSensorData() {
        StringBuilder text = new StringBuilder();
        long sum = 0;
        // The first record's time is measured from the last reset, or from creation.
        long last = startTime;
        for (InputEventRecord record : records) {
            long difference = record.getTimestamp() - last;
            last = record.getTimestamp();
            text.append(record.getEventType()).append(',').append(difference).append(',')
                    .append(record.getId()).append(',').append(record.getKeyType()).append(';');
            // For example, two records 40 ms and 15 ms apart with key types 1 and 2 give 40 + 1 +
            // 15 + 2 = 58.
            sum += difference + record.getKeyType();
        }
        return new Pair<>(text.toString(), sum);
    }

    public synchronized long getTotalEventsCount() {
        return records.size();
    }

    public synchronized void reset() {
        records.clear();
        // Records that come after this are timed from now.
        startTime = SystemClock.uptimeMillis();
    }
}
