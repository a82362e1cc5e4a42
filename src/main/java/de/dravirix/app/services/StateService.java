package de.dravirix.app.services;

import de.dravirix.app.utils.Log;

import io.reactivex.rxjava3.subjects.Subject;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The app's shared state, a tree of values addressed by paths of keys (["editMode"], ...). The
 * update sequences live under "updateSequence": each names a kind of server data by its number
 * of changes, so that a page loaded at one number knows when it has become stale.
 */
@Singleton
public class StateService {

    private static final String TAG = StateService.class.getSimpleName();
    private static final String UPDATE_SEQUENCE = "updateSequence";

    private final Map<String, Object> state = new HashMap<>();

    private final Map<String, Subject<HashMap<String, Object>>> publishSubjects = new HashMap<>();

    private volatile boolean pushEnable;

    @Inject
    public StateService() {
    }

    /** The value at the path, or null when there is none. */
    public synchronized Object get(List path) {
        Object node = state;
        for (Object key : path) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map) node).get(String.valueOf(key));
        }
        return node;
    }

    /** Sets the value at the path, making the maps on the way. */
    public synchronized void update(List path, Object value) {
        Map<String, Object> node = state;
        for (int i = 0; i < path.size() - 1; i++) {
            String key = String.valueOf(path.get(i));
            if (!(node.get(key) instanceof Map)) {
                node.put(key, new HashMap<String, Object>());
            }
            node = (Map<String, Object>) node.get(key);
        }
        node.put(String.valueOf(path.get(path.size() - 1)), value);
    }

    /**
     * Whether one of a section's sequences ({"name": ..., "sequence": ...}, as the section was
     * loaded) differs from the current one; a sequence the state does not know yet has not
     * changed. With takeOver the section's numbers become the current ones.
     */
    public synchronized boolean checkUpdateSequenceChanged(String sectionName, List<Map> sequences, boolean takeOver) {
        boolean changed = false;
        for (Map sequence : sequences) {
            List<Object> path = Arrays.asList(UPDATE_SEQUENCE, String.valueOf(sequence.get("name")));
            Object current = get(path);
            Object loaded = sequence.get("sequence");
            if (current != null && !sameNumber(current, loaded)) {
                Log.i(TAG, sectionName + ": " + path.get(1) + " changed from " + loaded + " to " + current);
                changed = true;
            }
            if (takeOver) {
                update(path, loaded);
            }
        }
        return changed;
    }

    private static boolean sameNumber(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return ((Number) a).doubleValue() == ((Number) b).doubleValue();
        }
        return a.equals(b);
    }

    /** Whether the user lets the app show push notifications. */
    public boolean isPushEnable() {
        return pushEnable;
    }

    /** Registers the subject that a dialog's results under the publisher name go to. */
    public synchronized void addPublishSubject(Subject<HashMap<String, Object>> subject, String publisherName) {
        publishSubjects.put(publisherName, subject);
    }

    public synchronized void removePublishSubject(String publisherName) {
        publishSubjects.remove(publisherName);
    }

    /** The subject registered under the publisher name, or null. */
    public synchronized Subject<HashMap<String, Object>> getPublishSubject(String publisherName) {
        return publishSubjects.get(publisherName);
    }
}
