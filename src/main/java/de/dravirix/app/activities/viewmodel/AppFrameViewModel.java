/*
 * Keeps the app frame's side menu loaded and tracks whether this model opened the drawer. Bus
 * events drive it: a toggle opens or closes the drawer and starts a load when no menu is cached, a
 * reload check reloads only if nothing is loading and the cached menu is stale, and a reset drops
 * the cached section. sideMenuSection and sideMenuDisposable are the shared state, and a live
 * subscription counts as "loading". checkSideMenuAndLoad refuses to start a second load, while
 * loadSideMenu itself cancels an older one. onCleared disposes the subscription and drops
 * references.
 */
package de.dravirix.app.activities.viewmodel;

import de.dravirix.app.activities.contexthandler.AppFrameInterface;
import de.dravirix.app.bus.CheckSideMenuReloadEvent;
import de.dravirix.app.bus.MenuToggleEvent;
import de.dravirix.app.bus.ResetMenuEvent;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.model.Section;
import de.dravirix.app.model.exceptions.ServerResponseRedirectException;
import de.dravirix.app.services.ContextService;
import de.dravirix.app.utils.Log;
import de.dravirix.app.utils.Type;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class AppFrameViewModel extends ComponentContentViewModel {

    @Inject
    ContextService contextService;

    private Section sideMenuSection;
    private Disposable sideMenuDisposable;

    /**
     * Reflects drawer changes made by this model, while onToggleMenuAction reads the context
     * handler's own drawer state.
     */
    private boolean isDrawerOpen = false;

    public AppFrameViewModel() {
        Injector.INSTANCE.getApplicationComponent().inject(this);
    }

    /**
     * When paused with the drawer open, pauses the side menu component and closes the drawer, so
     * the frame resumes with it closed.
     */
    @Override
    protected void onPauseComponents() {
        super.onPauseComponents();

        if (getContextHandler().getSideMenuComponent() != null && isDrawerOpen) {
            isDrawerOpen = false;
            getContextHandler().getSideMenuComponent().onPause();
            getContextHandler().toggleMenu(false);
        }
    }

    /**
     * A null section always needs loading. Otherwise loading is skipped only if the login state
     * stored in the menu matches the OAuth state and the update sequence has not changed. For
     * example, a menu loaded while logged out (loggedInState false) followed by a login gives true
     * versus false and triggers a reload. blockingGet blocks the calling thread until the login
     * state is known.
     */
    private boolean checkMenuLoadNeeded(Section lastMenuSection) {
        boolean menuNeedsLoad = true;

        if (lastMenuSection != null) {
            final boolean isApiLoggedIn = oAuthService.isLoggedIn().blockingGet();
            final boolean isMenuLoggedIn = getLoginStateFromSectionModel(lastMenuSection);
            final boolean loginStateMatches = (isMenuLoggedIn == isApiLoggedIn);

            List<Map> upToDateModels = new ArrayList<>();

            if (lastMenuSection.getModel() != null) {
                // Each currentSequence entry is cast to Map, so a non-Map entry throws
                // ClassCastException. A missing model or a null list leaves the list empty.
                final List models = Type.asList(lastMenuSection.getModel().get("currentSequence"));

                if (models != null) {
                    for (Object model : models) {
                        upToDateModels.add((Map) model);
                    }
                }
            }

            final boolean stateValuesChanged = stateService.checkUpdateSequenceChanged(lastMenuSection.getName(), upToDateModels, false);

            if (loginStateMatches && !stateValuesChanged) {
                menuNeedsLoad = false;
            }
        }

        return menuNeedsLoad;
    }

    /**
     * A missing model or a missing loggedInState value counts as logged out. Otherwise Type.asBool
     * decides, with false as the default.
     */
    private boolean getLoginStateFromSectionModel(Section section) {
        final Object isMenuLoggedInValue = section.getModel() != null ? section.getModel().get("loggedInState") : null;

        return (isMenuLoggedInValue != null) && Type.asBool(isMenuLoggedInValue, false);
    }

    /**
     * Without a menu URL nothing loads, and the error is logged only when online.
     */
    private void loadSideMenu() {
        final String menuURL = contextService.getUrl("menu");

        if (menuURL != null) {
            if (sideMenuSection == null || checkMenuLoadNeeded(sideMenuSection)) {

                // Cancels any load still running so only the latest result builds the menu.
                if (sideMenuDisposable != null && !sideMenuDisposable.isDisposed()) {
                    sideMenuDisposable.dispose();
                }

                // The loading indicator appears only if the drawer is open. The success path
                // dismisses it under the same check.
                if (isDrawerOpen) {
                    getContextHandler().showLoadingIndicator(true);
                }

                sideMenuDisposable = sectionLoader.loadSection(menuURL, true)
                        .subscribe(
                                section -> {
                                    if (isDrawerOpen) {
                                        getContextHandler().dismissDialog();
                                    }

                                    // The previous and new sections are passed before the cached
                                    // one is replaced, so buildSideMenu can compare them.
                                    getContextHandler().buildSideMenu(sideMenuSection, section);

                                    sideMenuSection = section;
                                },
                                error -> {
                                    // Errors are dropped when the handler is gone or inactive, so
                                    // no dialog is shown on a dead screen.
                                    if (getContextHandler() == null || !getContextHandler().isActive()) {
                                        return;
                                    }

                                    getContextHandler().dismissDialog();

                                    // a redirect (status 8) is only logged as a warning and passed on without retry.
                                    if (error instanceof ServerResponseRedirectException) {
                                        final ServerResponseRedirectException redirectException = (ServerResponseRedirectException) error;

                                        if (redirectException.getStatus().getCode() == 8) {
                                            Log.w(TAG, "loadSideMenu", error);
                                            getContextHandler().handleError(error, null);
                                            return;
                                        }
                                    }

                                    Log.e(TAG, "loadSideMenu", error);

                                    // Offline failures are only logged. Online ones show the
                                    // error, and a positive retry answer runs the whole load
                                    // again.
                                    if (!contextService.isOffLineState()) {
                                        getContextHandler().handleError(error, retry -> {
                                            if (retry) {
                                                loadSideMenu();
                                            }
                                        });
                                    }
                                });
            } else if (!getContextHandler().hasSideMenuComponent()) {
                // The cached menu is current but no side menu component exists yet, so it is built
                // from the cache without fetching.
                getContextHandler().buildSideMenu(null, sideMenuSection);
            }
        } else if (!contextService.isOffLineState()) {
            Log.e(TAG, "Cannot show menu because url is unavailable");
        }
    }

    public boolean isMenuLoading() {
        // Whether a finished load reports itself as disposed depends on the subscription, not on
        // this class.
        return (sideMenuDisposable != null && !sideMenuDisposable.isDisposed());
    }

    public Section getSideMenuSection() {
        return sideMenuSection;
    }

    public void checkSideMenuAndLoad() {
        if (sideMenuDisposable != null && !sideMenuDisposable.isDisposed()) {
            // already loading.
            return;
        }

        loadSideMenu();
    }

    private void onCheckSideMenuReloadEvent(CheckSideMenuReloadEvent event) {
        // Both conditions are needed: a load in progress is never restarted, and a null section
        // always counts as needing a load.
        if ((sideMenuDisposable == null || sideMenuDisposable.isDisposed())
                && checkMenuLoadNeeded(sideMenuSection)) {

            // if the side menu is not loading and the menu load is actually needed, we reload.
            loadSideMenu();
        }
    }

    private void onResetMenueEvent(ResetMenuEvent event) {
        // Clearing the cache forces the next load to fetch, because both load checks treat null as
        // needing a load.
        sideMenuSection = null;
    }

    /**
     * With the handler's drawer open, any state except Open closes it. With it closed, any state
     * except Closed opens it, first starting a load when no menu is cached.
     */
    private void onToggleMenuAction(MenuToggleEvent event) {
        if (getContextHandler().isDrawerOpen()) {
            if (event.getState() != MenuToggleEvent.MenuDisplayState.Open) {
                isDrawerOpen = false;
                getContextHandler().toggleMenu(false);
            }
        } else {
            if (event.getState() != MenuToggleEvent.MenuDisplayState.Closed) {
                if (sideMenuSection == null) {
                    checkSideMenuAndLoad();
                }

                isDrawerOpen = true;
                getContextHandler().toggleMenu(true);
            }
        }
    }

    @Override
    protected void addBusEvents() {
        super.addBusEvents();

        busSubscriptions.add(bus.subscribeFor(MenuToggleEvent.class, this::onToggleMenuAction));
        busSubscriptions.add(bus.subscribeFor(CheckSideMenuReloadEvent.class, this::onCheckSideMenuReloadEvent));
        busSubscriptions.add(bus.subscribeFor(ResetMenuEvent.class, this::onResetMenueEvent));
    }

    @Override
    protected void onCleared() {
        super.onCleared();

        if (sideMenuDisposable != null) {
            sideMenuDisposable.dispose();
        }

        sideMenuSection = null;
        contextService = null;
    }

    @Override
    public AppFrameInterface getContextHandler() {
        return (AppFrameInterface) super.getContextHandler();
    }
}
