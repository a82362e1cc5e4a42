package de.dravirix.app.activities.contexthandler;

/** The UI parts a screen host lends its components. It holds only what its callers in the build call. */
public interface ContextUIInterface {
}
