package de.dravirix.app.services;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The timers the app runs; removeAllTimer cancels them all, as the application does when it ends.
 */
@Singleton
public class TimerService {

    /**
     * Guarded by this, like removeAllTimer.
     */
    private final List<Timer> timers = new ArrayList<>();

    @Inject
    public TimerService() {
    }

    public synchronized void removeAllTimer() {
        for (Timer timer : timers) {
            timer.cancel();
        }
        // A cancelled Timer cannot schedule again, so the list is emptied as well.
        timers.clear();
    }
}
