package app.util;

/** One orientation sample: the gravity (or acceleration) and magnetic field vectors at a time. */
class SensorSample {
    private final float[] gData;
    private final float[] mData;
    private final long time;
    private final int touchFlag;
    private final boolean backgroundEvent;
    private final long timeDiff;

    /**
     * The arrays are kept, not copied, so a later change to them by the caller also changes this
     * sample.
     */
    SensorSample(float[] gData, float[] mData, long time, int touchFlag, boolean backgroundEvent, long timeDiff) {
        this.gData = gData;
        this.mData = mData;
        this.time = time;
        this.touchFlag = touchFlag;
        this.backgroundEvent = backgroundEvent;
        this.timeDiff = timeDiff;
    }

    public float[] getgData() {
        return gData;
    }

    public float[] getmData() {
        return mData;
    }

    public long getTime() {
        return time;
    }

    public int getTouchFlag() {
        return touchFlag;
    }

    public boolean isBackground_event() {
        return backgroundEvent;
    }

    public long getTime_diff() {
        return timeDiff;
    }
}
