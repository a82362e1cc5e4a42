package de.dravirix.app.activities

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ProgressBar
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.dravirix.moa.android.features.tracking.domain.consent.TrackingConsentService
import de.dravirix.app.Component
import de.dravirix.app.R
import de.dravirix.app.activities.contexthandler.ContextUIInterface
import de.dravirix.app.activities.viewmodel.ComponentContentViewModel
import de.dravirix.app.bus.OpenBrowserEvent
import de.dravirix.app.bus.ShowDialogEvent
import de.dravirix.app.bus.ShowWebPageEvent
import de.dravirix.app.dagger.Injector
import de.dravirix.app.explorefeed.BaseNavComponentInterface
import de.dravirix.app.scripting.Environment
import de.dravirix.app.scripting.parser.Expression
import de.dravirix.app.scripting.parser.ScriptingException
import de.dravirix.app.utils.CallbackFunctionalInterface
import de.dravirix.app.utils.Log
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import de.dravirix.app.services.TrackingService
import de.dravirix.app.utils.DeviceInfo
import javax.inject.Inject
import org.koin.java.KoinJavaComponent

/**
 * Base of the app's screen hosts (the app frame, the timeslot booking, the overlay campaign): the
 * [de.dravirix.app.activities.contexthandler.ComponentContentInterface] its view model and the
 * operations call. A screen with a layout sets it from [getLayoutResourceId]; a Compose screen
 * answers -1 and sets its content itself. What a host does not take up keeps the empty defaults of
 * [BaseNavComponentInterface].
 */
abstract class ComponentContentActivity : AppCompatActivity(), BaseNavComponentInterface {

    /**
     * Open so that a host can narrow the type, as StartActivity does with AppFrameViewModel.
     * onCreate below already reads the narrowed one.
     */
    protected open val viewModel: ComponentContentViewModel by viewModels()

    private var loadingDialog: Dialog? = null

    /** The device the screen adapts to (the overlay campaign: a dialog on tablets). */
    @Inject
    lateinit var deviceInfo: DeviceInfo

    @Inject
    lateinit var trackingService: TrackingService

    /**
     * Return -1 for no layout, as Compose screens do.
     */
    abstract fun getLayoutResourceId(): Int

    /** A detail screen of the first level, opened from a main screen. */
    override fun isDetailAActivity(): Boolean = false

    /** A detail screen of the second level, opened from a detail screen. */
    override fun isDetailBActivity(): Boolean = false

    override fun isSeatMapActivity(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected before super.onCreate, so deviceInfo and trackingService are set before
        // restored state or fragments can reach them.
        Injector.getApplicationComponent().inject(this)
        super.onCreate(savedInstanceState)
        // A Compose screen returns -1 and calls setContent itself after this.
        if (getLayoutResourceId() != -1) setContentView(getLayoutResourceId())
        // The view model outlives a recreation, so each new instance of this screen replaces the
        // old one as its handler.
        viewModel.setContextHandler(this)
    }

    override fun onPause() {
        super.onPause()
        viewModel.onPause()
    }

    override fun onDestroy() {
        // Dismissed while the window still exists. A dialog left showing at destroy leaks its
        // window.
        dismissDialog()
        super.onDestroy()
    }

    /** Active while resumed: what arrives while it is not waits or is dropped. */
    override fun isActive(): Boolean = lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)

    /** The Compose screens have no root component. */
    override fun getRootComponent(): Component? = null

    override fun getContextUIInterface(): ContextUIInterface? = null

    override fun getPackageNameLowerCase(): String = packageName.lowercase()

    /** What Back does on this screen; by default the system's Back. */
    override fun onBackPressedInvoked() {
        // Handlers registered on the dispatcher run first. Without any, the activity finishes.
        onBackPressedDispatcher.onBackPressed()
    }

    /** The loading indicator is a dialog here, with or without withDialog. */
    override fun showLoadingIndicator(show: Boolean) {
        // At most one loading dialog exists. While one is showing, a further call keeps it.
        if (loadingDialog?.isShowing != true) {
            // Not cancelable, so it stays up until dismissDialog.
            loadingDialog = AlertDialog.Builder(this).setView(ProgressBar(this)).setCancelable(false).show()
        }
    }

    override fun dismissDialog() {
        loadingDialog?.dismiss()
        // Cleared so the next showLoadingIndicator builds a fresh dialog.
        loadingDialog = null
    }

    /** The subscriptions of the scripts' awaits ([addSubscription]); they end with this screen. */
    private val scriptSubscriptions = CompositeDisposable()

    /** Script steps that wait for this screen to resume ([handleWaitOnResume]). */
    private val waitingOnResume = mutableListOf<Pair<Expression, Environment>>()

    /**
     * Registered at construction, before onCreate, so the very first ON_RESUME already runs steps
     * that are waiting.
     */
    init {
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) runWaitingOnResume()
            // A disposed CompositeDisposable disposes anything added later right away. An await
            // that arrives after destroy therefore ends at once.
            if (event == Lifecycle.Event.ON_DESTROY) scriptSubscriptions.dispose()
        })
    }

    /** An await's subscription: it ends when this screen is destroyed. */
    fun addSubscription(disposable: Disposable) {
        scriptSubscriptions.add(disposable)
    }

    /** An asyncAwait's subscription: it outlasts a recreation and ends when the screen is left (its view model cleared). */
    fun addClearedSubscription(disposable: Disposable) {
        // Closed when the view model is cleared, not when this instance is destroyed.
        viewModel.addCloseable(AutoCloseable { disposable.dispose() })
    }

    /** The step runs when this screen resumes, in its environment; a Flowable it gives is subscribed. */
    override fun handleWaitOnResume(exp: Expression, env: Environment) {
        // Guarded by the list itself, the same lock runWaitingOnResume takes.
        synchronized(waitingOnResume) { waitingOnResume += exp to env }
    }

    private fun runWaitingOnResume() {
        // The list is copied and cleared under the lock, then evaluated outside it. A step that
        // queues another wait therefore lands in the next resume's batch, not this one.
        val waiting = synchronized(waitingOnResume) { waitingOnResume.toList().also { waitingOnResume.clear() } }
        waiting.forEach { (expression, environment) ->
            try {
                (expression.evaluate(environment) as? Flowable<*>)?.subscribe()
            } catch (e: ScriptingException) {
                // Only a ScriptingException is caught. It is logged, and the remaining steps still
                // run.
                Log.e(javaClass.simpleName, "while evaluating <$expression>", e)
            }
        }
    }

    /**
     * A section dialog ([ShowDialogEvent.SECTION_TYPE]) as a plain dialog: its "params" give the
     * title, the text and two buttons ({"text", "value"}); a button hands {"result": its value} to
     * the subject that "publisherName" names in the StateService. Its page and button trackings are
     * logged.
     */
    override fun showDialog(type: String, params: Map<String, Any>?) {
        // Any other type, or a missing or non-map "params", shows nothing.
        val dialog = params?.get("params") as? Map<*, *>
        if (type != ShowDialogEvent.SECTION_TYPE || dialog == null) return
        val component = Injector.getApplicationComponent()
        (dialog["pageTracking"] as? Map<String, *>)?.let { component.trackingService().logScreen(it["screenName"].toString(), it) }
        // "button1" is the negative button and "button2" the positive one. A missing button map or
        // value sends {"result": null}.
        fun button(name: String) = dialog[name] as? Map<*, *>
        fun onClick(name: String) = DialogInterface.OnClickListener { _, _ ->
            (dialog["${name}Tracking"] as? Map<String, *>)?.let { component.trackingService().logEvent(it["hitName"].toString(), it) }
            component.stateService().getPublishSubject(dialog["publisherName"] as? String)
                ?.onNext(hashMapOf("result" to button(name)?.get("value")))
        }
        // Not cancelable, so only the two buttons close it.
        AlertDialog.Builder(this)
            .setTitle(dialog["title"] as? String)
            .setMessage(dialog["text"] as? String)
            .setNegativeButton(button("button1")?.get("text") as? String, onClick("button1"))
            .setPositiveButton(button("button2")?.get("text") as? String, onClick("button2"))
            .setCancelable(false)
            .show()
    }

    /** Tells the error; with a callback the user may retry (true) or close (false). */
    override fun handleError(throwable: Throwable, retryCallback: CallbackFunctionalInterface?) {
        // Falls back to appshell_error when the throwable has no message.
        val dialog = AlertDialog.Builder(this)
            .setMessage(throwable.message ?: getString(R.string.appshell_error))
            .setNegativeButton(R.string.appshell_close) { _, _ -> retryCallback?.execute(false) }
        // The retry button appears only with a callback. Without one, close just dismisses.
        retryCallback?.let { callback -> dialog.setPositiveButton(R.string.appshell_retry) { _, _ -> callback.execute(true) } }
        dialog.setCancelable(false).show()
    }

    /** Opens the page in the browser. */
    override fun showWebPage(event: ShowWebPageEvent) {
        event.url?.let { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
    }

    /** Opens the basket page in the browser; without a URL the app context's basket. */
    override fun showBasketPage(url: String?, title: String?, type: String?, updateSequenceUrl: String?) {
        (url ?: Injector.getApplicationComponent().contextService().getBaseBasketWebUrl())?.let { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
    }

    /** Opens the tracking consent screen; forced: at the consent settings. */
    override fun showConsentManagerScreen(forced: Boolean?) {
        // Taken from Koin, not from the Dagger component.
        val consentService = KoinJavaComponent.get<TrackingConsentService>(TrackingConsentService::class.java)
        // A null forced counts as false.
        startActivity(consentService.getTrackingConsentActivityIntent(this, forced == true))
    }

    /** Opens the screen for a result; what it returns comes to onActivityResult. */
    @Suppress("DEPRECATION")
    override fun startActivityForResultWithAnimation(intent: Intent, requestCode: Int) {
        // The request code comes back to onActivityResult with the result.
        startActivityForResult(intent, requestCode)
    }

    override fun toggleKeyboard(hideKeyboard: Boolean, rootView: View) {
        // Without an InputMethodManager, nothing happens.
        val inputMethodManager = getSystemService(InputMethodManager::class.java) ?: return
        if (hideKeyboard) {
            inputMethodManager.hideSoftInputFromWindow(rootView.windowToken, 0)
        } else {
            inputMethodManager.showSoftInput(rootView, 0)
        }
    }

    /** Out of sleep mode the screen stays on. */
    override fun toggleSleepMode(sleepMode: Boolean) {
        if (sleepMode) {
            // Sleep mode lets the screen turn off. Leaving it keeps the screen on for as long as
            // this window shows.
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    /** The sign-in runs on the product's identity server, which is not rebuilt here. */
    override fun oAuthLogout() {
    }

    /**
     * Here the event has no effect.
     */
    override fun openBrowserWithUrl(openBrowserEvent: OpenBrowserEvent) {
    }

    /**
     * Qualified because BaseNavComponentInterface declares it too. This picks the activity's
     * version.
     */
    override fun finish() {
        super<AppCompatActivity>.finish()
    }

    /**
     * The platform returns null when no sticky broadcast matches. The interface's return type is
     * non-null, so null becomes an empty Intent.
     */
    override fun registerReceiver(receiver: BroadcastReceiver?, filter: IntentFilter?): Intent =
        super<AppCompatActivity>.registerReceiver(receiver, filter) ?: Intent()

    override fun registerReceiver(receiver: BroadcastReceiver?, filter: IntentFilter?, flags: Int): Intent =
        super<AppCompatActivity>.registerReceiver(receiver, filter, flags) ?: Intent()

    override fun unregisterReceiver(receiver: BroadcastReceiver) {
        super<AppCompatActivity>.unregisterReceiver(receiver)
    }
}
