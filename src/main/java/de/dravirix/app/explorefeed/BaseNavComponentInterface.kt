/*
 * Gives the bottom navigation and component content callbacks do-nothing defaults, so a class that
 * is not a component can implement both interfaces and override only the calls it needs. Any call
 * that reaches a default is dropped. Methods without a return value return at once, and the
 * methods that must return an Intent hand back a new empty one. No state is held and no call order
 * is needed, because no default reads or changes anything.
 */
package de.dravirix.app.explorefeed

import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.view.View

import de.dravirix.app.activities.contexthandler.ComponentContentInterface
import de.dravirix.app.activities.resultlauncher.SpinnerInfo
import de.dravirix.app.activities.resultlauncher.StartForResultLifecycleObserver
import de.dravirix.app.bus.ShowWebPageEvent
import de.dravirix.app.components.AbstractComponent
import de.dravirix.app.components.bottomNavigation.BottomNavFragmentInterface
import de.dravirix.app.model.Section
import de.dravirix.app.scripting.Environment
import de.dravirix.app.scripting.parser.Expression
import de.dravirix.app.services.result.MediaStatus
import de.dravirix.app.utils.CallbackFunctionalInterface

import io.reactivex.rxjava3.core.Emitter

/**
 * Interface with empty default implementations of the bottom navigation
 * and component content callbacks, for use by non component classes.
 */
interface BaseNavComponentInterface : BottomNavFragmentInterface, ComponentContentInterface {
    override fun showConsentManagerScreen(forced: Boolean?) {
    }

    /**
     * The section is ignored; each call builds a new Intent with no action, component or extras.
     */
    override fun buildActivityIntent(section: Section): Intent = Intent()

    override fun prepareTransition() {
    }

    override fun setActivityResult(resultCode: Int, data: Intent) {
    }

    override fun onDestroyChildComponent() {
    }

    override fun onPauseChildComponent() {
    }

    override fun onResumeChildComponent() {
    }

    override fun updateComponentContent(
        section: Section,
        aComponent: AbstractComponent?,
        force: Boolean,
    ) {
    }

    override fun resetPage() {
    }

    override fun onSectionLoaded(view: View) {
    }

    override fun updateChildComponentView() {
    }

    override fun refreshComponents() {
    }

    override fun startActivityWithAnimation(
        contentSection: Section,
        view: View,
        intent: Intent,
        requestCode: Int,
    ) {
    }

    override fun onLoadSection() {
    }

    /**
     * All three loading indicator overloads are no-ops, so nothing is shown or hidden whichever
     * variant a caller picks.
     */
    override fun showLoadingIndicator(show: Boolean) {
    }

    override fun showLoadingView() {
    }

    override fun showLoadingIndicator(message: String?, show: Boolean) {
    }

    override fun showLoadingIndicator(info: SpinnerInfo) {
    }

    override fun onBackPressedInvoked() {
    }

    override fun dismissDialog() {
    }

    override fun showSnackBar(message: String) {
    }

    override fun showDialog(type: String, params: Map<String, Any>?) {
    }

    /**
     * The emitter is never signalled, so a caller waiting on it for the alert's outcome gets
     * nothing.
     */
    override fun showAlert(params: Map<String, Any>, emitter: Emitter<*>?, useInApp: Boolean, isError: Boolean) {
    }

    override fun startPushOrDailyOverlay(overlay: String) {
    }

    override fun showSystemPushSettings() {
    }

    override fun showArtistSyncView(mediaStatus: MediaStatus) {
    }

    /**
     * No login is started, whatever provider or token is passed.
     */
    override fun oAuthLogin(
        isWebshopRequired: Boolean,
        provider: String?,
        idToken: String?,
        reloadPage: Boolean,
    ) {
    }

    override fun unregisterReceiver(receiver: BroadcastReceiver) {
    }

    /**
     * The receiver is not registered and will get no broadcasts; the returned Intent is empty, not
     * a sticky broadcast.
     */
    override fun registerReceiver(receiver: BroadcastReceiver?, filter: IntentFilter?): Intent = Intent()

    /**
     * Behaves like the two-argument form; the flags are ignored.
     */
    override fun registerReceiver(receiver: BroadcastReceiver?, filter: IntentFilter?, flags: Int): Intent =
        Intent()

    /**
     * The expression is neither evaluated nor kept for a later resume.
     */
    override fun handleWaitOnResume(exp: Expression, env: Environment) {
    }

    override fun showWebPage(event: ShowWebPageEvent) {
    }

    override fun showToast(msg: String) {
    }

    override fun restartApp() {
    }

    /**
     * The error is swallowed: nothing is logged and the retry callback is never invoked.
     */
    override fun handleError(throwable: Throwable, retryCallback: CallbackFunctionalInterface?) {
    }

    /**
     * Observers are not stored, so removing one has nothing to drop.
     */
    override fun registerObserver(observer: StartForResultLifecycleObserver) {
    }

    override fun removeObserver(observer: StartForResultLifecycleObserver) {
    }

    /**
     * The request code is ignored, so no result ever arrives for it.
     */
    override fun startActivityForResultWithAnimation(intent: Intent, requestCode: Int) {
    }

    override fun startExternalActivity(intent: Intent) {
    }

    override fun finish() {
    }

    override fun showBasketPage(
        url: String?,
        title: String?,
        type: String?,
        updateSequenceUrl: String?,
    ) {
    }

    override fun startActionChooser(intent: Intent) {
    }

    override fun addReturnTransition() {
    }
}
