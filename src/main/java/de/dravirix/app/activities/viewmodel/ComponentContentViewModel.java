package de.dravirix.app.activities.viewmodel;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.lifecycle.ViewModel;

import de.dravirix.app.Component;
import de.dravirix.app.activities.contexthandler.ComponentContentInterface;
import de.dravirix.app.bus.RxBus;
import de.dravirix.app.bus.ShowBasketEvent;
import de.dravirix.app.bus.ShowConsentPageEvent;
import de.dravirix.app.bus.ShowDialogEvent;
import de.dravirix.app.bus.ShowWebPageEvent;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.loader.DataLoader;
import de.dravirix.app.services.StateService;
import de.dravirix.app.services.oauth.OAuthService;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Inject;

/**
 * View model of a screen host (its context handler): it outlives the host's recreation, hands the
 * bus events that ask for a web page, the basket or a dialog to the host while it is active, and
 * pauses the host's components with it.
 */
public class ComponentContentViewModel extends ViewModel {

    /**
     * Uses the runtime class, so subclasses log under their own name.
     */
    protected final String TAG = getClass().getSimpleName();

    /** The request code of the screens that in-app links open. */
    public static final int REQUEST_IN_APP_LINK = 4711;

    @Inject
    protected RxBus bus;

    @Inject
    protected StateService stateService;

    @Inject
    protected OAuthService oAuthService;

    @Inject
    protected DataLoader sectionLoader;

    /**
     * Holds every bus subscription so that onCleared can drop them together.
     */
    protected final CompositeDisposable busSubscriptions = new CompositeDisposable();

    private ComponentContentInterface contextHandler;

    public ComponentContentViewModel() {
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }

    /** Takes the (new) host; the bus events are subscribed when the first arrives. */
    public void setContextHandler(ComponentContentInterface contextHandler) {
        // Only the first host subscribes, so a recreated host does not add a second subscription
        // per event. The lambdas read the host at event time, so they always reach the newest one.
        boolean first = this.contextHandler == null;
        this.contextHandler = contextHandler;
        if (first) {
            addBusEvents();
        }
    }

    public ComponentContentInterface getContextHandler() {
        return contextHandler;
    }

    /** The host's screen pauses. */
    public void onPause() {
        onPauseComponents();
    }

    protected void onPauseComponents() {
        // Needs a host: before setContextHandler has been called this throws a
        // NullPointerException.
        Component rootComponent = getContextHandler().getRootComponent();
        if (rootComponent != null) {
            rootComponent.onPause();
        }
    }

    /**
     * Follows an in-app link: opens the entry of the app that the link leads to, with the extras if
     * any, for a result, so that the host learns when the user comes back.
     */
    public void handleInAppLink(String link, Bundle extras) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // With null extras the intent carries only the link.
        if (extras != null) {
            intent.putExtras(extras);
        }
        getContextHandler().startActivityForResultWithAnimation(intent, REQUEST_IN_APP_LINK);
    }

    protected void addBusEvents() {
        busSubscriptions.add(bus.subscribeFor(ShowWebPageEvent.class, event -> {
            // Events that arrive while the host is inactive are dropped, not queued for later.
            if (getContextHandler().isActive()) {
                getContextHandler().showWebPage(event);
            }
        }));
        busSubscriptions.add(bus.subscribeFor(ShowBasketEvent.class, event -> {
            if (getContextHandler().isActive()) {
                getContextHandler().showBasketPage(event.getUrl(), event.getTitle(), event.getType(), event.getUpdateSequenceUrl());
            }
        }));
        busSubscriptions.add(bus.subscribeFor(ShowConsentPageEvent.class, event -> {
            if (getContextHandler().isActive()) {
                getContextHandler().showConsentManagerScreen(true);
            }
        }));
        busSubscriptions.add(bus.subscribeFor(ShowDialogEvent.class, event -> {
            if (getContextHandler().isActive()) {
                getContextHandler().showDialog(event.getDialogType(), event.getParams());
            }
        }));
    }

    @Override
    protected void onCleared() {
        // clear() disposes every subscription but leaves the container usable, where dispose()
        // would also dispose anything added later.
        busSubscriptions.clear();
    }
}
