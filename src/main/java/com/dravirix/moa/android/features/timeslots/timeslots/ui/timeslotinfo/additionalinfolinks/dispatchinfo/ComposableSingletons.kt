/*
 * Holds composable lambdas for the dispatch info dialog, each stored once as a val so every
 * reference gets the same instance: a one-line toolbar title styled with the xxSmall heading and
 * the toolbar content color, a close icon without a content description, a spacer for lazy list
 * items, and a preview that renders TimeslotsDispatchInfoContent with two sample entries and a
 * no-op close callback. Theme values such as typography, colors and spacing come from composition
 * locals, so they resolve only when a lambda runs inside a composition that provides them.
 */
package com.dravirix.moa.android.features.timeslots.timeslots.ui.timeslotinfo.additionalinfolinks.dispatchinfo

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.dravirix.moa.android.core.api.l10n.TextRes
import com.dravirix.moa.android.core.ui.composables.spacer.VerticalSpacer
import com.dravirix.moa.android.core.ui.l10n.rememberLocalizedTextRes
import com.dravirix.moa.android.features.timeslots.ui.composables.text.DravirixText
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalColors
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalSpacing
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalTypographies

/**
 * The vals are set up once, when the object is first accessed, and keep their backtick-quoted
 * names as they stand.
 */
object ComposableSingletonsTimeslotsDispatchInfoDialogKt {
    // Toolbar title of the dispatch info dialog
    internal val `lambda$1977110421`: @Composable () -> Unit = {
        DravirixText(
            LocalTypographies.current.heading.xxSmall,
            rememberLocalizedTextRes(TextRes.Timeslots.ADDITIONAL_INFO_DISPATCHINFO_TITLE),
            maxLines = 1,
            color = LocalColors.current.custom.tokens.toolbarContent,
        )
    }

    // Close icon of the dispatch info dialog
    internal val `lambda$-2121474858`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = null,
        )
    }

    /**
     * The LazyItemScope receiver lets this block be passed as item content in a lazy list; it adds
     * the s24 vertical gap from the current spacing.
     */
    internal val `lambda$1212163631`: @Composable LazyItemScope.() -> Unit = {
        VerticalSpacer(LocalSpacing.current.s24)
    }

    // Preview content with dummy dispatch infos
    internal val `lambda$2146837351`: @Composable () -> Unit = {
        TimeslotsDispatchInfoContent(
            dispatchInfoList = listOf(
                TimeslotDispatchInfoUiModel(
                    "https://images.pexels.com/photos/2746823/pexels-photo-2746823.jpeg",
                    "aosjdoiasjdoiasjdasoipdaoipshdupiashdpiuashdiuashdiuashpdhasuidiupashudhasiuhduaishdipsuahu",
                    "Dummy 1 description",
                    "Dummy 1 hint",
                ),
                TimeslotDispatchInfoUiModel(
                    "https://images.pexels.com/photos/9838403/pexels-photo-9838403.jpeg?auto=compress&cs=tinysrgb&w=1260&h=750&dpr=1",
                    "aosjdoiasjdoiasjdasoipdaoipshdupiashdpiuashdiuashdiuashpdhasuidiupashudhasiuhduaishdipsuahu",
                    "Dummy 2 description",
                    "Dummy 2 hint",
                )
            ),
            onCloseButtonClicked = remember<() -> Unit> { {} },
            modifier = Modifier.fillMaxSize(),
        )
    }
}
