/*
 * Provides composable overloads that all funnel into the Translatable variant, which resolves a
 * translation to a string. That variant picks the preview translator in inspection mode and the
 * Koin-injected Translator otherwise. It remembers the result keyed by the translatable and the
 * configuration locales. The file ends with a preview that renders one label through this path.
 */
package com.dravirix.moa.android.core.ui.l10n

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.tooling.preview.Preview

import com.dravirix.moa.android.core.api.l10n.TextRes
import com.dravirix.moa.android.core.api.l10n.Translatable
import com.dravirix.moa.android.core.api.l10n.Translator
import com.dravirix.moa.android.core.api.l10n.asTranslatable
import com.dravirix.moa.android.core.ui.composables.text.EDSAppText
import com.dravirix.moa.android.core.ui.theme.EDSAppTheme
import com.dravirix.moa.android.core.ui.theme.typography.localTextStyles

import org.koin.compose.koinInject

@Composable
fun rememberLocalizedTextRes(
    textRes: TextRes,
    vararg params: Any?
): String {
    // List arguments are flattened into single params, null values are dropped
    val typedParams = remember(params) {
        // Only one level is flattened: ("a", listOf(1, 2), null) becomes ["a", 1, 2], while a list
        // nested inside a list stays a single element.
        params.flatMap { if (it is List<*>) it else listOf(it) }.filterNotNull().toTypedArray()
    }
    return rememberLocalizedTextRes(textRes.asTranslatable(*typedParams))
}

@Composable
fun rememberLocalizedTextRes(textRes: TextRes): String {
    val translatable = remember(textRes) { textRes.asTranslatable() }
    return rememberLocalizedTextRes(translatable)
}

@Composable
fun rememberLocalizedTextRes(translatable: () -> Translatable): String = rememberLocalizedTextRes(translatable())

@Composable
fun rememberLocalizedTextRes(translatable: Translatable): String {
    val context = LocalContext.current
    // Previews use a translator backed by the bundled English resources instead of the injected one
    val translator: Translator = if (LocalInspectionMode.current) {
        // With no keys, one preview translator is kept for as long as this call stays in the
        // composition.
        remember { PreviewTicketAppTranslator(context) }
    } else {
        koinInject<Translator>()
    }
    val locales = LocalConfiguration.current.locales
    // Locales are a key so that a configuration locale change recomputes the text. The translator
    // is not a key.
    return remember(translatable, locales) {
        translator.convert(translatable)
    }
}

@Preview(showBackground = true)
@Composable
private fun Preview_LocalizedTextRes() {
    EDSAppTheme {
        EDSAppText(
            text = rememberLocalizedTextRes(
                textRes = TextRes.Timeslots.CTA_STEP_LABEL_TIMESLOT
            ),
            style = localTextStyles.current.paragraph.default.medium
        )
    }
}
