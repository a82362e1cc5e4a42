package app.util;

import android.view.MotionEvent;

class MotionEventHolder {
    private final MotionEvent event;
    private final int eventType;
    private final int type;

    MotionEventHolder(MotionEvent event, int type, int eventType) {
        this.event = event;
        this.eventType = eventType;
        this.type = type;
    }

    public MotionEvent getEvent() {
        return this.event;
    }

    public int getEventType() {
        return this.eventType;
    }

    public int getType() {
        return this.type;
    }
}
