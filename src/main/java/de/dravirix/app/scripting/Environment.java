package de.dravirix.app.scripting;

/**
 * The variables a script runs with, by name; an environment may enclose another, whose variables
 * it shows where it binds none of its own. NULL_OBJ is the value of a script step that has no
 * result. Under CONTEXT the script's host hands the operations its Context (the screen, or the
 * application), under VIEW the view they show on.
 */
public interface Environment {

    /**
     * A marker compared by identity. It differs from null, which the script literal null yields.
     */
    Object NULL_OBJ = new Object();

    /**
     * DefaultEnvironment binds the application under this key; a screen binds its own Context.
     */
    String CONTEXT = "context";

    String VIEW = "view";

    /** Whether the name is bound, here or in an enclosing environment. */
    boolean isDefined(String name);

    /** The value bound to the name, or null when none is. */
    Object get(String name);
}
