package de.dravirix.app.scripting;

/**
 * The variables a script runs with. NULL_OBJ is the value of a script step that has no result.
 * It holds only what its callers in the build use.
 */
public interface Environment {

    Object NULL_OBJ = new Object();
}
