package de.dravirix.app.operations.forms;

import dagger.Lazy;

import de.dravirix.app.operations.AbstractOperation;
import de.dravirix.app.services.LoginService;
import de.dravirix.app.services.result.ServiceResult;

import javax.inject.Inject;

/** Base of the operations on the user's login: the login service, and a result's text for the script. */
public abstract class AbstractUserOperation extends AbstractOperation {

    /**
     * Lazy: the login service is made only when the operation first asks for it, and then only
     * once per operation.
     */
    @Inject
    protected Lazy<LoginService> lazyLoginService;

    /** "ok" for a result with CODE_OK, "error" for any other. */
    protected String serviceResultText(ServiceResult result) {
        return result.getCode() == ServiceResult.CODE_OK ? "ok" : "error";
    }
}
