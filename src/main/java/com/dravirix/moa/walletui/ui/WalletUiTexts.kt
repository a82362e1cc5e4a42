package com.dravirix.moa.walletui.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import com.dravirix.moa.wallet.api.liveevent.models.LiveEvent
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme

/** The event's name in [normalFont] and [normalColor]; empty without an event or name. */
@Composable
fun LiveEvent?.rememberAttributedTitle(normalFont: TextStyle, normalColor: Color): AnnotatedString {
    // A null event and a null name both give an empty string, and so an empty AnnotatedString.
    val name = this?.name.orEmpty()
    // Keyed on the name and styles, so a new LiveEvent object with the same name reuses the built
    // text.
    return remember(name, normalFont, normalColor) {
        buildAnnotatedString { withStyle(normalFont.toSpanStyle().merge(SpanStyle(color = normalColor))) { append(name) } }
    }
}

/** The colour of the app version line. */
@Composable
fun colorAppVersion(): Color = LocalAppColorScheme.current.cardOutline
