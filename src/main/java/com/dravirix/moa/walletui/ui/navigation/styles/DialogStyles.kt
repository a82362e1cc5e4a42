package com.dravirix.moa.walletui.ui.navigation.styles

import androidx.compose.ui.window.DialogProperties
import com.ramcosta.composedestinations.spec.DestinationStyle

/** A dialog of the platform's default width. */
object DefaultDialogStyle : DestinationStyle.Dialog() {
    override val properties = DialogProperties()
}

/** A dialog as wide as the window. */
object FullWidthDialogStyle : DestinationStyle.Dialog() {
    /**
     * Without the platform default width, the content's own modifiers set the width.
     */
    override val properties = DialogProperties(usePlatformDefaultWidth = false)
}

/** A dialog over the whole window, drawn behind the system bars. */
object EdgeToEdgeDialogStyle : DestinationStyle.Dialog() {
    /**
     * decorFitsSystemWindows false leaves the insets to the content, e.g. through
     * AdaptToEdgeToEdgeDialogStyle and padding modifiers.
     */
    override val properties = DialogProperties(usePlatformDefaultWidth = false, decorFitsSystemWindows = false)
}
