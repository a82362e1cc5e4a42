package de.dravirix.app.scripting.runtime;

import de.dravirix.app.operations.AbstractOperation;
import de.dravirix.app.operations.AppInfoOperation;
import de.dravirix.app.operations.AskPermissionOperation;
import de.dravirix.app.operations.CalcMainCategoryOperation;
import de.dravirix.app.operations.MessageOperation;
import de.dravirix.app.operations.OperationName;
import de.dravirix.app.operations.builtin.AsyncAwaitOperation;
import de.dravirix.app.operations.builtin.AwaitOperation;
import de.dravirix.app.operations.forms.SendMailOperation;
import de.dravirix.app.operations.forms.UserLogoutOperation;
import de.dravirix.app.scripting.parser.ScriptingException;

import java.util.HashMap;
import java.util.Map;

/** The operations a script can call, each under the name its {@link OperationName} gives. */
public final class OperationRegistry {

    /**
     * Filled once, in the static initializer, and only read after that.
     */
    private static final Map<String, Class<? extends AbstractOperation>> OPERATIONS = new HashMap<>();

    static {
        // Every class listed needs an OperationName annotation, or this initializer throws and
        // OperationRegistry cannot be loaded.
        register(AppInfoOperation.class, CalcMainCategoryOperation.class, MessageOperation.class,
                AskPermissionOperation.class, SendMailOperation.class, UserLogoutOperation.class,
                AwaitOperation.class, AsyncAwaitOperation.class);
    }

    private OperationRegistry() {
    }

    @SafeVarargs
    private static void register(Class<? extends AbstractOperation>... operations) {
        for (Class<? extends AbstractOperation> operation : operations) {
            // A name registered twice keeps the later class.
            OPERATIONS.put(operation.getAnnotation(OperationName.class).value(), operation);
        }
    }

    /** A new instance of the operation registered under the name. */
    public static AbstractOperation create(String name) throws ScriptingException {
        Class<? extends AbstractOperation> operation = OPERATIONS.get(name);
        if (operation == null) {
            throw new ScriptingException("unknown operation '" + name + "'");
        }
        try {
            // Needs a no-argument constructor it can reach. A private or throwing constructor, or
            // an abstract class, ends as a ScriptingException carrying the cause.
            return operation.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new ScriptingException("operation '" + name + "' cannot be made", e);
        }
    }
}
