package de.dravirix.app.bus;

import de.dravirix.app.utils.Log;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The app's event bus: an event posted from any thread reaches, on the main thread, each
 * subscriber of its class that is subscribed at that moment.
 */
@Singleton
public class RxBus {

    private static final String TAG = RxBus.class.getSimpleName();

    /** What travels on the bus; getEventInfo describes the event for the log. */
    public interface Event {
        String getEventInfo();
    }

    /**
     * toSerialized lets post run from several threads at once; a bare PublishSubject needs its
     * onNext calls one at a time.
     */
    private final Subject<Event> bus = PublishSubject.<Event>create().toSerialized();

    @Inject
    public RxBus() {
    }

    public void post(Event event) {
        Log.d(TAG, "post " + event.getEventInfo());
        bus.onNext(event);
    }

    public <T extends Event> Disposable subscribeFor(Class<T> eventClass, Consumer<T> onEvent) {
        // A subscriber gets only events posted after it subscribed. An exception in onEvent
        // reaches the error handler, and that subscription then gets no further events.
        return bus.ofType(eventClass)
                .observeOn(Log.androidMainScheduler())
                .subscribe(onEvent, error -> Log.e(TAG, "subscriber of " + eventClass.getSimpleName(), error));
    }
}
