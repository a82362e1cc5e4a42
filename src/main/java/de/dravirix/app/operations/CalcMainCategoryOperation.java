/*
 * Script operation that derives a main category's selection state from its subcategories. It takes
 * a map whose values are maps with a selected entry and answers all, none or some.
 */
package de.dravirix.app.operations;

import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.scripting.parser.ScriptingException;
import de.dravirix.app.utils.Log;

import java.util.Iterator;

@OperationName("calcMainCategory")
public class CalcMainCategoryOperation extends AbstractOperation {
    @Override
    public Object execute(Expression[] args, Environment stack) throws ScriptingException {
        checkArgs(args, 1);

        try {
            final Iterator<Object>  iter = toObject(args[0].evaluate(stack))
                    .values()
                    .iterator();

            // Only all and none count, and the loop returns some as soon as both have been seen.
            // For example, values all then none give some at the second entry, while all then all
            // give all.
            boolean hasAll = false;
            boolean hasNone = false;
            while (iter.hasNext()) {
                String state = toString(toObject(iter.next()).get("selected"));
                switch (state) {
                    case "all":
                        hasAll = true;
                        break;
                    case "none":
                        hasNone = true;
                        break;
                    default:
                        Log.w(getClass().getSimpleName(), "Unexpected selection state of subcategory: " + state);
                }
                if (hasAll && hasNone) {
                    return "some";
                }
            }

            // An empty map, or one holding only none or unexpected states, yields none.
            return hasAll ? "all" : "none";
        } catch (Exception | AssertionError ex) {
            Log.e(getClass().getSimpleName(), "calcMainCategory", ex);
            return "none";
        }
    }
}
