package de.dravirix.app.scripting.parser;

import de.dravirix.app.scripting.Environment;

/**
 * A parsed script expression (ExpressionParser): a literal, a list, a map, a variable or the call
 * of an operation. Its text is the script's own (toString).
 */
public interface Expression {

    /** The value of the expression in the environment; a call runs its operation. */
    Object evaluate(Environment environment) throws ScriptingException;
}
