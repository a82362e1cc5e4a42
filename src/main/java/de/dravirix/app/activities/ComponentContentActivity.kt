package de.dravirix.app.activities

import android.app.Dialog
import android.content.BroadcastReceiver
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
import de.dravirix.app.Component
import de.dravirix.app.R
import de.dravirix.app.activities.contexthandler.ContextUIInterface
import de.dravirix.app.activities.viewmodel.ComponentContentViewModel
import de.dravirix.app.bus.OpenBrowserEvent
import de.dravirix.app.bus.ShowWebPageEvent
import de.dravirix.app.explorefeed.BaseNavComponentInterface
import de.dravirix.app.utils.CallbackFunctionalInterface

/**
 * Base of the app's screen hosts (the app frame, the timeslot booking, the overlay campaign): the
 * [de.dravirix.app.activities.contexthandler.ComponentContentInterface] its view model and the
 * operations call. A screen with a layout sets it from [getLayoutResourceId]; a Compose screen
 * answers -1 and sets its content itself. What a host does not take up keeps the empty defaults of
 * [BaseNavComponentInterface].
 */
abstract class ComponentContentActivity : AppCompatActivity(), BaseNavComponentInterface {

    protected open val viewModel: ComponentContentViewModel by viewModels()

    private var loadingDialog: Dialog? = null

    abstract fun getLayoutResourceId(): Int

    /** A detail screen of the first level, opened from a main screen. */
    override fun isDetailAActivity(): Boolean = false

    /** A detail screen of the second level, opened from a detail screen. */
    override fun isDetailBActivity(): Boolean = false

    override fun isSeatMapActivity(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (getLayoutResourceId() != -1) setContentView(getLayoutResourceId())
        viewModel.setContextHandler(this)
    }

    override fun onPause() {
        super.onPause()
        viewModel.onPause()
    }

    override fun onDestroy() {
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
        onBackPressedDispatcher.onBackPressed()
    }

    /** The loading indicator is a dialog here, with or without withDialog. */
    override fun showLoadingIndicator(show: Boolean) {
        if (loadingDialog?.isShowing != true) {
            loadingDialog = AlertDialog.Builder(this).setView(ProgressBar(this)).setCancelable(false).show()
        }
    }

    override fun dismissDialog() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    /** Tells the error; with a callback the user may retry (true) or close (false). */
    override fun handleError(throwable: Throwable, retryCallback: CallbackFunctionalInterface?) {
        val dialog = AlertDialog.Builder(this)
            .setMessage(throwable.message ?: getString(R.string.appshell_error))
            .setNegativeButton(R.string.appshell_close) { _, _ -> retryCallback?.execute(false) }
        retryCallback?.let { callback -> dialog.setPositiveButton(R.string.appshell_retry) { _, _ -> callback.execute(true) } }
        dialog.setCancelable(false).show()
    }

    /** Opens the page in the browser. */
    override fun showWebPage(event: ShowWebPageEvent) {
        event.url?.let { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
    }

    /** Opens the basket page in the browser. */
    override fun showBasketPage(url: String?, title: String?, type: String?, updateSequenceUrl: String?) {
        url?.let { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
    }

    override fun toggleKeyboard(hideKeyboard: Boolean, rootView: View) {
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
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    /** The sign-in runs on the product's identity server, which is not rebuilt here. */
    override fun oAuthLogout() {
    }

    override fun openBrowserWithUrl(openBrowserEvent: OpenBrowserEvent) {
    }

    override fun finish() {
        super<AppCompatActivity>.finish()
    }

    override fun registerReceiver(receiver: BroadcastReceiver?, filter: IntentFilter?): Intent =
        super<AppCompatActivity>.registerReceiver(receiver, filter) ?: Intent()

    override fun registerReceiver(receiver: BroadcastReceiver?, filter: IntentFilter?, flags: Int): Intent =
        super<AppCompatActivity>.registerReceiver(receiver, filter, flags) ?: Intent()

    override fun unregisterReceiver(receiver: BroadcastReceiver) {
        super<AppCompatActivity>.unregisterReceiver(receiver)
    }
}
