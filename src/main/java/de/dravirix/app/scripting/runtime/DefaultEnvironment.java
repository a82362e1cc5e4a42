package de.dravirix.app.scripting.runtime;

import android.content.Context;

import de.dravirix.app.scripting.Environment;

import java.util.Collections;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The environment of scripts that run outside a screen (a push setting's post-exec script): the
 * application as their context. A screen runs its scripts in a ModelEnvironment of its own
 * context (and view) inside this one.
 */
@Singleton
public class DefaultEnvironment extends ModelEnvironment {

    @Inject
    public DefaultEnvironment(Context context) {
        // No parent: lookups end here, so an unbound name yields null. The singleton map cannot be
        // changed.
        super(Collections.singletonMap(Environment.CONTEXT, context), null);
    }
}
