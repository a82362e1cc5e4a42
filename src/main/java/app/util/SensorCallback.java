package app.util;

public interface SensorCallback {
    void onInitSuccess();


    void onInitFailure(String error);
}
