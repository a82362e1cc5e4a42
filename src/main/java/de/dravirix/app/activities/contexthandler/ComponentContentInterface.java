/*
 * Declares what a host screen offers to components and context handlers: starting activities with
 * transitions, feedback such as toasts, dialogs and loading indicators, login flows, broadcast
 * receivers, web pages and result observers. Only signatures are defined here, so each implementer
 * decides how every call is carried out.
 */
package de.dravirix.app.activities.contexthandler;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import de.dravirix.app.Component;
import de.dravirix.app.activities.resultlauncher.SpinnerInfo;
import de.dravirix.app.activities.resultlauncher.StartForResultLifecycleObserver;
import de.dravirix.app.bus.OpenBrowserEvent;
import de.dravirix.app.bus.ShowWebPageEvent;
import de.dravirix.app.components.AbstractComponent;
import de.dravirix.app.model.Section;
import de.dravirix.app.scripting.Environment;
import de.dravirix.app.scripting.parser.Expression;
import de.dravirix.app.services.result.MediaStatus;
import de.dravirix.app.utils.CallbackFunctionalInterface;

import io.reactivex.rxjava3.core.Emitter;

import java.util.Map;

public interface ComponentContentInterface {

    void startActivityWithAnimation(Section section, View view, Intent intent, int startPosition);

    void startActivityForResultWithAnimation(Intent intent, int startPosition);

    void setActivityResult(int resultCode, Intent data);

    void updateComponentContent(Section section, AbstractComponent component, boolean showSpinner);

    void showToast(String message);

    void showSnackBar(String message);

    Component getRootComponent();

    void startExternalActivity(Intent intent);

    /**
     * Three overloads let a caller describe the indicator by a dialog flag, by a message with a
     * cancelable flag, or by a SpinnerInfo.
     */
    void showLoadingIndicator(boolean withDialog);

    void showLoadingIndicator(String message, boolean cancelable);

    void showLoadingIndicator(SpinnerInfo spinnerInfo);

    void dismissDialog();

    void prepareTransition();

    void startPostponedEnterTransition();

    void addReturnTransition();

    String getPackageNameLowerCase();

    boolean isDetailAActivity();

    boolean isDetailBActivity();

    boolean isActive();

    void onLoadSection();

    void oAuthLogin(boolean isRegisterLink, String authServerBaseUrl, String environment, boolean useBrowser);

    void oAuthLogout();

    void showDialog(String message, Map<String, Object> alertData);

    /**
     * Besides the alert data and login state, the implementer receives an RxJava Emitter through
     * which it can push signals back into the caller's stream.
     */
    void showAlert(Map<String, Object> alertData, Emitter emitter, boolean isUserLoggedIn, boolean showStartPage);

    /**
     * finish and getIntent have the same signatures as the Activity methods, so an Activity
     * implementer satisfies them with its inherited versions.
     */
    void finish();

    /**
     * These signatures match the Context receiver methods, including the overload with
     * registration flags, so an Activity implementer also satisfies them with inherited methods.
     */
    void unregisterReceiver(BroadcastReceiver localeBroadcastReceiver);

    Intent registerReceiver(BroadcastReceiver broadcastReceiver, IntentFilter intentFilter);

    Intent registerReceiver(BroadcastReceiver broadcastReceiver, IntentFilter intentFilter, int flags);

    void showSystemPushSettings();

    void showConsentManagerScreen(Boolean fromComponent);

    void startPushOrDailyOverlay(String fromComponent);

    void showArtistSyncView(MediaStatus status);

    void toggleKeyboard(boolean hideKeyboard, View rootView);

    void toggleSleepMode(boolean sleepMode);

    boolean isSeatMapActivity();

    ContextUIInterface getContextUIInterface();

    Intent buildActivityIntent(Section section);

    Intent getIntent();

    void openBrowserWithUrl(OpenBrowserEvent openBrowserEvent);

    void onBackPressedInvoked();

    void refreshComponents();

    void restartApp();

    /**
     * Registration and removal take the same observer type, so an observer passed to one can be
     * passed to the other.
     */
    void registerObserver(StartForResultLifecycleObserver eventLifecycleObserver);

    void removeObserver(StartForResultLifecycleObserver orientationLifecycleObserver);

    void handleError(Throwable unhandledError, CallbackFunctionalInterface callback);

    /**
     * Receives a scripting Expression together with the Environment it came with.
     */
    void handleWaitOnResume(final Expression ex, final Environment environment);

    void showWebPage(ShowWebPageEvent showWebPageEvent);

    void showBasketPage(String baseBasketUrl, String useCase, String secureTokenPayload, String secureTokenPayloadIv);

    void startActionChooser(final Intent sendIntent);

    void resetPage();
}
