package de.dravirix.app.model;

/**
 * An action of a section (its "click", ...), handed on with the component it belongs to. It holds
 * only what its callers in the build read.
 */
public class Action {
}
