package de.dravirix.app.utils;

/** A callback with a yes/no answer, such as whether the user asked to retry. */
@FunctionalInterface
public interface CallbackFunctionalInterface {

    /**
     * It has a single abstract method, so a lambda such as value -> ... can implement it.
     */
    void execute(boolean value);
}
