package app.util;

import android.os.Handler;
import android.os.HandlerThread;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import java.util.Observable;

public class TouchWindowCallback extends Observable implements Window.Callback {
    private static final String TAG = "TouchListener";
    private static final HandlerThread touchThread = new HandlerThread(StringDecoder.xorDecode(""));
    private static boolean backgroundProcess = false;
    private final Window.Callback delegate;

    TouchWindowCallback(final Window.Callback windowCallback) {
        this.delegate = windowCallback;
        if (TouchWindowCallback.backgroundProcess && !TouchWindowCallback.touchThread.isAlive()) {
            TouchWindowCallback.touchThread.start();
        }
    }

    public static void enableBackgroundTouchEvent() {
        TouchWindowCallback.backgroundProcess = true;
    }

    public static boolean isBackgroundProcess() {
        return TouchWindowCallback.backgroundProcess;
    }

    private void notifyTouch(final MotionEvent motionEvent, final int touchType) {
        try {
            if (TouchWindowCallback.backgroundProcess && TouchWindowCallback.touchThread.isAlive()) {
                new Handler(TouchWindowCallback.touchThread.getLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        SessionState.eventCounter = 1;
                        SessionState.actionCounter = 1;
                        TouchWindowCallback.this.setChanged();
                        TouchWindowCallback.this.notifyObservers(new MotionEventHolder(motionEvent, (touchType == 1) ? 1 : 0, touchType));
                    }
                });
                return;
            }
            SessionState.eventCounter = 1;
            SessionState.actionCounter = 1;
            this.setChanged();
            this.notifyObservers(new MotionEventHolder(motionEvent, (touchType == 1) ? 1 : 0, touchType));
        } catch (Exception ex) {
            CrashLogger.logException(ex);
        }
    }

    @Override
    public boolean dispatchGenericMotionEvent(final MotionEvent motionEvent) {
        return this.delegate.dispatchGenericMotionEvent(motionEvent);
    }

    @Override
    public boolean dispatchKeyEvent(final KeyEvent keyEvent) {
        return this.delegate.dispatchKeyEvent(keyEvent);
    }

    @Override
    public boolean dispatchKeyShortcutEvent(final KeyEvent keyEvent) {
        return this.delegate.dispatchKeyShortcutEvent(keyEvent);
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(final AccessibilityEvent accessibilityEvent) {
        return this.delegate.dispatchPopulateAccessibilityEvent(accessibilityEvent);
    }

    @Override
    public boolean dispatchTouchEvent(final MotionEvent motionEvent) {
        final MotionEvent copy = MotionEvent.obtain(motionEvent);
        switch (motionEvent.getAction() & 0xFF) {
            default:
                break;
            case 0:{
                this.notifyTouch(copy, 2);
                break;
            }
            case 1: {
                this.notifyTouch(copy, 3);
                break;
            }
            case 2: {
                this.notifyTouch(copy, 1);
                break;
            }
            case 5: {
                this.notifyTouch(copy, 2);
                break;
            }
            case 6:
                this.notifyTouch(copy, 3);
                break;
        }
        return this.delegate.dispatchTouchEvent(motionEvent);
    }

    @Override
    public boolean dispatchTrackballEvent(final MotionEvent motionEvent) {
        return this.delegate.dispatchTrackballEvent(motionEvent);
    }

    @Override
    public void onActionModeFinished(final ActionMode actionMode) {
        this.delegate.onActionModeFinished(actionMode);
    }

    @Override
    public void onActionModeStarted(final ActionMode actionMode) {
        this.delegate.onActionModeStarted(actionMode);
    }

    @Override
    public void onAttachedToWindow() {
        this.delegate.onAttachedToWindow();
    }

    @Override
    public void onContentChanged() {
        this.delegate.onContentChanged();
    }

    @Override
    public boolean onCreatePanelMenu(final int featureId, final Menu menu) {
        return this.delegate.onCreatePanelMenu(featureId, menu);
    }

    @Override
    public View onCreatePanelView(final int featureId) {
        return this.delegate.onCreatePanelView(featureId);
    }

    @Override
    public void onDetachedFromWindow() {
        this.delegate.onDetachedFromWindow();
    }

    @Override
    public boolean onMenuItemSelected(final int featureId, final MenuItem menuItem) {
        return this.delegate.onMenuItemSelected(featureId, menuItem);
    }

    @Override
    public boolean onMenuOpened(final int featureId, final Menu menu) {
        return this.delegate.onMenuOpened(featureId, menu);
    }

    @Override
    public void onPanelClosed(final int featureId, final Menu menu) {
        this.delegate.onPanelClosed(featureId, menu);
    }

    @Override
    public boolean onPreparePanel(final int featureId, final View view, final Menu menu) {
        return this.delegate.onPreparePanel(featureId, view, menu);
    }

    @Override
    public boolean onSearchRequested() {
        return this.delegate.onSearchRequested();
    }

    @Override
    public boolean onSearchRequested(final SearchEvent searchEvent) {
        return this.delegate.onSearchRequested(searchEvent);
    }

    @Override
    public void onWindowAttributesChanged(final WindowManager.LayoutParams layoutParams) {
        this.delegate.onWindowAttributesChanged(layoutParams);
    }

    @Override
    public void onWindowFocusChanged(final boolean hasFocus) {
        this.delegate.onWindowFocusChanged(hasFocus);
    }

    @Override
    public ActionMode onWindowStartingActionMode(final ActionMode.Callback callback) {
        return this.delegate.onWindowStartingActionMode(callback);
    }

    @Override
    public ActionMode onWindowStartingActionMode(final ActionMode.Callback callback, final int type) {
        return this.delegate.onWindowStartingActionMode(callback, type);
    }
}
