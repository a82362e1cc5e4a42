package de.dravirix.app.components.bottomNavigation;

import android.view.View;

/** What the bottom navigation tells the page shown in a tab. */
public interface BottomNavFragmentInterface {

    /**
     * Receives the view the page shows once its section has loaded.
     */
    void onSectionLoaded(View view);

    void showLoadingView();

    void updateChildComponentView();

    void onResumeChildComponent();

    void onPauseChildComponent();

    void onDestroyChildComponent();
}
