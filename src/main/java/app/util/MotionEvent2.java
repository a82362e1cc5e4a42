package app.util;

class MotionEvent2
{
    private final float accelX;
    private final float accelY;
    private final float accelZ;
    private final boolean backgroundEvent;
    private final float gyroX;
    private final float gyroY;
    private final float gyroZ;
    private final float linAccelX;
    private final float linAccelY;
    private final float linAccelZ;
    private final long timeDiff;
    private final long timestamp;
    private final int touchFlag;
    
    MotionEvent2(final float accelX, final float accelY, final float accelZ, final float linAccelX, final float linAccelY, final float linAccelZ, final float gyroX, final float gyroY, final float gyroZ, final long timestamp, final int touchFlag, final boolean backgroundEvent, final long timeDiff) {
        this.accelX = accelX;
        this.accelY = accelY;
        this.accelZ = accelZ;
        this.linAccelX = linAccelX;
        this.linAccelY = linAccelY;
        this.linAccelZ = linAccelZ;
        this.gyroX = gyroX * 100.0f;
        this.gyroY = gyroY * 100.0f;
        this.gyroZ = gyroZ * 100.0f;
        this.timestamp = timestamp;
        this.touchFlag = touchFlag;
        this.backgroundEvent = backgroundEvent;
        this.timeDiff = timeDiff;
    }
    
    public float getAgx() {
        return this.linAccelX;
    }
    
    public float getAgy() {
        return this.linAccelY;
    }
    
    public float getAgz() {
        return this.linAccelZ;
    }
    
    public float getAx() {
        return this.accelX;
    }
    
    public float getAy() {
        return this.accelY;
    }
    
    public float getAz() {
        return this.accelZ;
    }
    
    public float getGx() {
        return this.gyroX;
    }
    
    public float getGy() {
        return this.gyroY;
    }
    
    public float getGz() {
        return this.gyroZ;
    }
    
    public long getTime() {
        return this.timestamp;
    }
    
    public long getTime_diff() {
        return this.timeDiff;
    }
    
    public int getTouchFlag() {
        return this.touchFlag;
    }
    
    public boolean isBackground_event() {
        return this.backgroundEvent;
    }
}
