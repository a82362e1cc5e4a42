package de.dravirix.app.operations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** The name under which a script calls the operation (OperationRegistry). */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface OperationName {
    /**
     * Kept at runtime because OperationRegistry reads the name by reflection. The name is an
     * exact, case-sensitive key.
     */
    String value();
}
