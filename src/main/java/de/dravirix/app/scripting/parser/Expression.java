package de.dravirix.app.scripting.parser;

/** A parsed script expression. It holds only what its callers in the build call. */
public interface Expression {
}
