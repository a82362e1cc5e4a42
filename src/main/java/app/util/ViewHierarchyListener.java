package app.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.lormeto.cyfsecurity.CYFManager;
import com.lormeto.cyfsecurity.CYFMonitor;

public class ViewHierarchyListener implements ViewGroup.OnHierarchyChangeListener
{
    private static final String TAG = "ViewGroupListener";
    private CYFManager cyfManager;

    @Override
    public void onChildViewAdded(final View parent, final View child) {
        try {
            if (this.cyfManager == null) {
                this.cyfManager = CYFMonitor.getManager();
            }
            if (child instanceof EditText) {
                this.cyfManager.setTextListener((EditText) child, child.getContext());
            }
            if (child instanceof ViewGroup) {
                this.cyfManager.setTextListener((ViewGroup) child, child.getContext());
            }
        } catch (Exception ex) {
            CrashLogger.logException(ex);
        }
    }

    @Override
    public void onChildViewRemoved(final View parent, final View child) {
    }
}
