package de.dravirix.app.activities.resultlauncher;

import androidx.lifecycle.DefaultLifecycleObserver;

/**
 * Follows a screen host's lifecycle to start a screen for its result. It holds only what its
 * callers in the build call.
 */
public class StartForResultLifecycleObserver implements DefaultLifecycleObserver {
}
