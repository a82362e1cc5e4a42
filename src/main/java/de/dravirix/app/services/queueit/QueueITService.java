package de.dravirix.app.services.queueit;

import android.content.Context;

import de.dravirix.app.bus.RxBus;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.services.ContextService;
import de.dravirix.app.services.SharedPreferencesService;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The service of the QueueIT waiting room, made by {@link QueueITService_Factory} with the services
 * it works with; the waiting room's settings come from QueueItContinuesWaitingRoomService.
 */
@Singleton
public class QueueITService {

    /**
     * These fields are set after construction, so the constructor and field initializers must not
     * use them.
     */
    @Inject
    ContextService contextService;

    @Inject
    Context applicationContext;

    @Inject
    L10NService l10NService;

    @Inject
    SharedPreferencesService sharedPreferencesService;

    @Inject
    RxBus bus;

    @Inject
    public QueueITService() {
    }
}
