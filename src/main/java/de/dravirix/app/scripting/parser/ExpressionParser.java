package de.dravirix.app.scripting.parser;

import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.runtime.OperationRegistry;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Parses a script, one expression:
 * <pre>
 * expression := call | variable | string | number | true | false | null | list | map
 * call       := name "(" [expression {"," expression}] ")"
 * list       := "[" [expression {"," expression}] "]"
 * map        := "{" [key ":" expression {"," key ":" expression}] "}"     key := name | string
 * </pre>
 * Strings stand in single or double quotes; a backslash takes the next character as it is, \n is
 * a line break. A call runs the operation registered under its name (OperationRegistry), which is
 * handed its arguments unevaluated and evaluates them as it needs them.
 */
public class ExpressionParser {

    private final String script;
    private int position;

    public ExpressionParser(String script) {
        this.script = script;
    }

    /** The script's expression; a ScriptingException tells what is wrong, and where. */
    public Expression parse() throws ScriptingException {
        // Reset, so one parser can parse its script again.
        position = 0;
        Expression expression = parseExpression();
        skipSpace();
        // Anything after one whole expression is an error: "a() b()" fails at the b.
        if (position < script.length()) {
            throw error("unexpected '" + script.charAt(position) + "'");
        }
        return expression;
    }

    private Expression parseExpression() throws ScriptingException {
        skipSpace();
        if (position >= script.length()) {
            throw error("expression expected");
        }
        // The start of the node's source text; node() cuts from here to the position reached after
        // parsing.
        final int start = position;
        final char c = script.charAt(position);
        if (c == '"' || c == '\'') {
            final String value = parseString();
            return node(start, env -> value);
        }
        if (c == '[') {
            final List<Expression> items = parseItems('[', ']');
            return node(start, env -> {
                List<Object> list = new ArrayList<>(items.size());
                for (Expression item : items) {
                    list.add(item.evaluate(env));
                }
                return list;
            });
        }
        if (c == '{') {
            return parseMap(start);
        }
        // A minus can only start a number. "-" alone, or "1.2.3", fails as a bad number.
        if (c == '-' || Character.isDigit(c)) {
            final Number value = parseNumber();
            return node(start, env -> value);
        }
        if (Character.isJavaIdentifierStart(c)) {
            final String name = parseName();
            skipSpace();
            // A name followed by "(" is always a call, so "true()" calls an operation named true.
            if (peek('(')) {
                final Expression[] args = parseItems('(', ')').toArray(new Expression[0]);
                // The operation is looked up and a new instance made at each evaluation. An
                // unknown name fails only when the call runs, not at parse time.
                return node(start, env -> OperationRegistry.create(name).execute(args, env));
            }
            switch (name) {
                case "true":
                    return node(start, env -> Boolean.TRUE);
                case "false":
                    return node(start, env -> Boolean.FALSE);
                case "null":
                    return node(start, env -> null);
                default:
                    return node(start, env -> {
                        // isDefined decides, not a null value: a variable bound to null yields
                        // null, while an unbound one fails.
                        if (!env.isDefined(name)) {
                            throw new ScriptingException("unknown variable '" + name + "'");
                        }
                        return env.get(name);
                    });
            }
        }
        throw error("unexpected '" + c + "'");
    }

    /** The expressions between open and close, separated by commas. */
    private List<Expression> parseItems(char open, char close) throws ScriptingException {
        expect(open);
        List<Expression> items = new ArrayList<>();
        skipSpace();
        // An empty list or argument list. A trailing comma fails, since the next item would start
        // with the closing character.
        if (peek(close)) {
            position++;
            return items;
        }
        while (true) {
            items.add(parseExpression());
            skipSpace();
            if (peek(close)) {
                position++;
                return items;
            }
            expect(',');
        }
    }

    private Expression parseMap(int start) throws ScriptingException {
        expect('{');
        final Map<String, Expression> entries = new LinkedHashMap<>();
        skipSpace();
        while (!peek('}')) {
            // A key is a name or a quoted string; a number key, as in {1:2}, fails with "name
            // expected".
            String key = peek('"') || peek('\'') ? parseString() : parseName();
            skipSpace();
            expect(':');
            // A repeated key keeps its first place and the last value: {a:1, a:2} gives {a=2}.
            entries.put(key, parseExpression());
            skipSpace();
            // After a comma the loop checks for '}' again, so a trailing comma, as in {a:1,}, is
            // accepted.
            if (!peek('}')) {
                expect(',');
                skipSpace();
            }
        }
        // Steps over the '}' at which the loop stopped.
        position++;
        // Values are evaluated in written key order, anew each time the map is evaluated.
        return node(start, env -> {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, Expression> entry : entries.entrySet()) {
                map.put(entry.getKey(), entry.getValue().evaluate(env));
            }
            return map;
        });
    }

    private String parseString() throws ScriptingException {
        char quote = script.charAt(position++);
        StringBuilder value = new StringBuilder();
        while (position < script.length()) {
            char c = script.charAt(position++);
            if (c == quote) {
                return value.toString();
            }
            // A backslash at the script's very end is kept as it is, and the string then fails as
            // unterminated.
            if (c == '\\' && position < script.length()) {
                c = script.charAt(position++);
                // Only \n is translated: \t gives t, \\ gives a backslash and \" gives a quote.
                value.append(c == 'n' ? '\n' : c);
            } else {
                value.append(c);
            }
        }
        throw error("unterminated string");
    }

    /** An integer as Integer, a number with a decimal point as Double. */
    private Number parseNumber() throws ScriptingException {
        int start = position;
        // The first character is already known to be a digit or a minus.
        position++;
        while (position < script.length() && (Character.isDigit(script.charAt(position)) || script.charAt(position) == '.')) {
            position++;
        }
        String text = script.substring(start, position);
        try {
            // A value past Integer's range fails: 3000000000 is a bad number, not a Long. "1e5"
            // stops at the e, which then fails as unexpected.
            return text.contains(".") ? (Number) Double.valueOf(text) : Integer.valueOf(text);
        } catch (NumberFormatException e) {
            throw error("bad number '" + text + "'");
        }
    }

    private String parseName() throws ScriptingException {
        int start = position;
        while (position < script.length() && Character.isJavaIdentifierPart(script.charAt(position))) {
            position++;
        }
        if (start == position) {
            throw error("name expected");
        }
        return script.substring(start, position);
    }

    private void skipSpace() {
        while (position < script.length() && Character.isWhitespace(script.charAt(position))) {
            position++;
        }
    }

    private boolean peek(char c) {
        return position < script.length() && script.charAt(position) == c;
    }

    private void expect(char c) throws ScriptingException {
        skipSpace();
        if (!peek(c)) {
            throw error("'" + c + "' expected");
        }
        position++;
    }

    private ScriptingException error(String message) {
        // The position is the 0-based character index where parsing stopped.
        return new ScriptingException(message + " at " + position + " of '" + script + "'");
    }

    private Expression node(int start, Expression body) {
        // Trim drops the space skipped after a bare name: the variable read from "x  ," has the
        // text "x".
        return new Node(script.substring(start, position).trim(), body);
    }

    /** A parsed expression with its text. */
    private static final class Node implements Expression {
        private final String source;
        private final Expression body;

        Node(String source, Expression body) {
            this.source = source;
            this.body = body;
        }

        @Override
        public Object evaluate(Environment environment) throws ScriptingException {
            return body.evaluate(environment);
        }

        @Override
        public String toString() {
            return source;
        }
    }
}
