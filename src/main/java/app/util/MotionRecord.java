package app.util;

/** One touch record: its kind, the time since the last touch, its pointers and tool. */
class MotionRecord {
    private final int eventType;
    private final long differenceTime;
    private final int type;
    private final int pointerCount;
    private final int x;
    private final int y;
    private final int toolType;

    /**
     * The values are stored as given, without checks, and a record does not change after it is
     * built.
     */
    MotionRecord(int eventType, long differenceTime, int type, int pointerCount, int x, int y, int toolType) {
        this.eventType = eventType;
        this.differenceTime = differenceTime;
        this.type = type;
        this.pointerCount = pointerCount;
        this.x = x;
        this.y = y;
        this.toolType = toolType;
    }

    public int getEventType() {
        return eventType;
    }

    public long getDifferenceTime() {
        return differenceTime;
    }

    public int getPointerCount() {
        return pointerCount;
    }

    public int getToolType() {
        return toolType;
    }
}
