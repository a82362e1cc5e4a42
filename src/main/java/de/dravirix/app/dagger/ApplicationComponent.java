package de.dravirix.app.dagger;

import de.dravirix.app.ComponentFactory;
import de.dravirix.app.activities.ComponentContentActivity;
import de.dravirix.app.activities.LicenseActivity;
import de.dravirix.app.activities.add.BasicWebViewClient;
import de.dravirix.app.activities.add.JavaScriptHelper;
import de.dravirix.app.activities.overlay.OverlayPagerAdapter;
import de.dravirix.app.activities.viewmodel.AppFrameViewModel;
import de.dravirix.app.activities.viewmodel.ComponentContentViewModel;
import de.dravirix.app.bus.RxBus;
import de.dravirix.app.components.sortablelist.holders.ContentWrapperHolder;
import de.dravirix.app.components.sortablelist.holders.HeaderHolder;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.offlineticket.j256.OfflineTicketDatabaseServiceJ256;
import de.dravirix.app.operations.AbstractOperation;
import de.dravirix.app.operations.AskPermissionOperation;
import de.dravirix.app.operations.builtin.AbstractAwaitOperation;
import de.dravirix.app.operations.forms.UserLogoutOperation;
import de.dravirix.app.services.ContextService;
import de.dravirix.app.services.LogService;
import de.dravirix.app.services.StateService;
import de.dravirix.app.services.TimerService;
import de.dravirix.app.services.TrackingService;
import de.dravirix.app.utils.AnimationHelper;
import de.dravirix.app.wallet.injection.DaggerKoinBridgeImpl;
import de.dravirix.app.widget.NewsWidgetProvider;
import de.dravirix.app.widget.model.NewsDataService;

import javax.inject.Singleton;

import dagger.Component;
import okhttp3.OkHttpClient;

/**
 * The app's Dagger graph: the services the app's Java and Kotlin classes take from
 * {@link Injector}. Each class that injects itself adds its inject method here as its area lands.
 */
@Singleton
@Component(modules = ApplicationModule.class)
public interface ApplicationComponent {

    OkHttpClient okHttpClient();

    L10NService l10NService();

    LogService logService();

    DaggerKoinBridgeImpl getDaggerKoinBridgeImpl();

    TimerService getTimerService();

    RxBus rxBus();

    ContextService contextService();

    ComponentFactory componentFactory();

    StateService stateService();

    TrackingService trackingService();

    void inject(ComponentContentViewModel componentContentViewModel);

    void inject(AppFrameViewModel appFrameViewModel);

    void inject(ContentWrapperHolder contentWrapperHolder);

    void inject(ContentWrapperHolder.SortableComponentViewHolder sortableComponentViewHolder);

    void inject(HeaderHolder.HeaderViewHolder headerViewHolder);

    void inject(AnimationHelper animationHelper);

    void inject(OfflineTicketDatabaseServiceJ256 offlineTicketDatabaseService);

    void inject(AbstractOperation abstractOperation);

    void inject(AskPermissionOperation askPermissionOperation);

    void inject(AbstractAwaitOperation abstractAwaitOperation);

    void inject(UserLogoutOperation userLogoutOperation);
    // Licence screen, overlay campaign, web views, news widget.
    NewsDataService newsDataService();

    void inject(ComponentContentActivity componentContentActivity);

    void inject(LicenseActivity licenseActivity);

    void inject(OverlayPagerAdapter overlayPagerAdapter);

    void inject(BasicWebViewClient basicWebViewClient);

    void inject(JavaScriptHelper javaScriptHelper);

    void inject(NewsWidgetProvider newsWidgetProvider);
}
