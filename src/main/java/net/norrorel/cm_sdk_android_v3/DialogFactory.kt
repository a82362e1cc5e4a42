package net.norrorel.cm_sdk_android_v3

import android.app.Activity
import android.app.Dialog

/** Makes the dialog that [ConsentLayerDialog] shows the consent layer in. */
fun interface DialogFactory {
    fun createDialog(activity: Activity): Dialog
}

/** A window without title that fills the screen; its background is left to [ConsentLayerDialog]. */
class DefaultDialogFactory : DialogFactory {
    /**
     * The translucent theme leaves the window see-through until a background is set on it.
     */
    override fun createDialog(activity: Activity): Dialog =
        Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar)
}
