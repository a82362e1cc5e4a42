package de.dravirix.app.activities.resultlauncher;

/** What a loading indicator shows. It holds only what its callers in the build read. */
public class SpinnerInfo {
}
