package de.dravirix.app.scripting.runtime;

import de.dravirix.app.scripting.Environment;

import java.util.Map;

/**
 * An environment of the given variables inside a parent environment (or none), whose variables
 * show where these bind none: an await binds the value it waits for as "it" this way.
 */
public class ModelEnvironment implements Environment {

    private final Map<String, ?> variables;
    private final Environment parent;

    public ModelEnvironment(Map<String, ?> variables, Environment parent) {
        // The map is kept as given, not copied, so later changes to it show in lookups.
        this.variables = variables;
        this.parent = parent;
    }

    @Override
    public boolean isDefined(String name) {
        return variables.containsKey(name) || (parent != null && parent.isDefined(name));
    }

    @Override
    public Object get(String name) {
        // containsKey, not a null check: a name bound to null here hides the parent's binding of
        // it.
        if (variables.containsKey(name)) {
            return variables.get(name);
        }
        return parent == null ? null : parent.get(name);
    }
}
