package com.dravirix.moa.walletui.ui.screens.eventdetail

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.OnGloballyPositionedModifierKt
import androidx.compose.ui.unit.Dp
import com.dravirix.moa.wallet.api.liveevent.models.LiveEvent
import com.dravirix.moa.wallet.api.liveevent.models.catalog.ArtistDetailModel
import com.dravirix.moa.wallet.api.liveevent.models.catalog.ArtistNews
import com.dravirix.moa.walletui.ui.navigation.AppDisplayInformation
import com.dravirix.moa.walletui.ui.navigation.AppDisplayInformationKt
import com.dravirix.moa.walletui.ui.screens.eventdetail.views.ArtistNewsViewKt
import com.dravirix.moa.walletui.ui.screens.eventdetail.views.DetailEventViewKt
import com.dravirix.moa.walletui.ui.theme.WalletAppDesignSystemKt
import com.dravirix.moa.walletui.ui.theme.WalletSize
import java.util.Locale

// Lambda bodies used by the event detail content:
// the detail event item and the artist news item.

private fun DetailEventItem(
    onSizeChanged: (Int) -> Unit,
    splitPadding: Float,
    event: LiveEvent,
    contentPadding: Float,
    locale: Locale,
    firstLong: Long,
    secondLong: Long,
    scope: LazyItemScope,
    composer: Composer,
    changedFlags: Int
): Unit {
    ComposerKt.sourceInformation(composer, "C718@30682L166,724@30984L7,717@30604L602:EventDetailScreen.kt#z9117j")
    // Both items skip work when nothing changed: (changedFlags and 0x11) == 16 means no parameter
    // changed and the call may skip, so only then is skipToGroupEnd taken.
    if (composer.shouldExecute((changedFlags and 0x11) != 16, changedFlags and 1)) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(480906131, changedFlags, -1,
                "com.dravirix.moa.walletui.ui.screens.eventdetail.EventDetailContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (EventDetailScreen.kt:717)")
        }
        val modifier: Modifier = Modifier
        ComposerKt.sourceInformationMarkerStart(composer, -1705672839, "CC(remember):EventDetailScreen.kt#9igjgp")
        // The positioning callback is rebuilt only when onSizeChanged changes, so the modifier
        // keeps a stable lambda across recompositions and does not force relayout.
        val changed = composer.changed(onSizeChanged)
        var value = composer.rememberedValue()
        if (changed || value == Composer.Empty) {
            // Fires after every layout pass that moves or resizes the item, so onSizeChanged may
            // be called repeatedly with the same height.
            value = onPositioned@{ coordinates: LayoutCoordinates ->
                // The low 32 bits of the packed size hold the height
                onSizeChanged((coordinates.getSize_YbymL2g() and 0xffffffffL).toInt())
                // The size is packed as width in the high 32 bits and height in the low 32 bits; a
                // 360x812 item reports 812.
                return@onPositioned
            }
            composer.updateRememberedValue(value)
        }
        val onPositioned = value as (LayoutCoordinates) -> Unit
        ComposerKt.sourceInformationMarkerEnd(composer)
        val modifier1 = OnGloballyPositionedModifierKt.onGloballyPositioned(modifier, onPositioned)
        val localAppDisplayInformation = AppDisplayInformationKt.getLocalAppDisplayInformation() as CompositionLocal<AppDisplayInformation>
        ComposerKt.sourceInformationMarkerStart(composer, 2023513938, "CC(<get-current>):CompositionLocal.kt#9igjgp")
        val displayInformation = composer.consume(localAppDisplayInformation)
        ComposerKt.sourceInformationMarkerEnd(composer)
        // In split mode the horizontal split padding is dropped to zero, otherwise splitPadding is
        // passed through unchanged.
        DetailEventViewKt.DetailEventView_ZCmbH9s(
            contentPadding,
            if ((displayInformation as AppDisplayInformation).isSplitMode) Dp.constructor_impl(0) else splitPadding,
            event, locale, firstLong, secondLong,
            modifier1, false, composer, 0, 128
        )
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
        }
    } else {
        composer.skipToGroupEnd()
    }
    return Unit
}

private fun ArtistNewsItem(
    model: ArtistDetailModel,
    onArtistNewsClick: (Int, String, ArtistNews) -> Unit,
    scope: LazyItemScope,
    composer: Composer,
    changedFlags: Int
): Unit {
    ComposerKt.sourceInformation(composer, "C1083@45768L7,1084@45846L7,1086@45956L138,1080@45588L532:EventDetailScreen.kt#z9117j")
    if (composer.shouldExecute((changedFlags and 0x11) != 16, changedFlags and 1)) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1744235780, changedFlags, -1,
                "com.dravirix.moa.walletui.ui.screens.eventdetail.EventDetailContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (EventDetailScreen.kt:1080)")
        }
        val modifier = SizeKt.`fillMaxWidth$default`(Modifier, 0.0f, 1, null)
        val localAppSizes = WalletAppDesignSystemKt.getLocalAppSizes() as CompositionLocal<WalletSize>
        ComposerKt.sourceInformationMarkerStart(composer, 2023513938, "CC(<get-current>):CompositionLocal.kt#9igjgp")
        val size = composer.consume(localAppSizes)
        ComposerKt.sourceInformationMarkerEnd(composer)
        // Horizontal padding uses the design-system default size; the mask 2 leaves vertical at
        // its default of zero.
        val modifier1 = PaddingKt.`padding_VpY3zN4$default`(
            modifier, (size as WalletSize).default_D9Ej5fM, 0.0f, 2, null
        )
        val localAppSizes2 = WalletAppDesignSystemKt.getLocalAppSizes() as CompositionLocal<WalletSize>
        ComposerKt.sourceInformationMarkerStart(composer, 2023513938, "CC(<get-current>):CompositionLocal.kt#9igjgp")
        val size1 = composer.consume(localAppSizes2)
        ComposerKt.sourceInformationMarkerEnd(composer)
        // Only the top edge gets xl padding: mask 13 (binary 1101) defaults start, end and bottom,
        // so the explicit zeros there are ignored.
        val modifier2 = PaddingKt.`padding_qDBjuR0$default`(
            modifier1,
            0.0f,
            (size1 as WalletSize).xl_D9Ej5fM,
            0.0f,
            0.0f,
            13,
            null
        )
        ComposerKt.sourceInformationMarkerStart(composer, -1173326394, "CC(remember):EventDetailScreen.kt#9igjgp")
        // The click lambda captures both the callback and the model, so it is recreated when
        // either changes; otherwise a stale artistId would be reported.
        val changed = composer.changed(onArtistNewsClick) or composer.changedInstance(model)
        var value = composer.rememberedValue()
        if (changed || value == Composer.Empty) {
            value = { index: Int, news: ArtistNews ->
                onArtistNewsClicked(onArtistNewsClick, model, index, news)
            }
            composer.updateRememberedValue(value)
        }
        val onNewsClick = value as (Int, ArtistNews) -> Unit
        ComposerKt.sourceInformationMarkerEnd(composer)
        ArtistNewsViewKt.ArtistNewsView(
            model,
            onNewsClick,
            modifier2,
            composer,
            0,
            0
        )
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
        }
    } else {
        composer.skipToGroupEnd()
    }
    return Unit
}

/**
 * Adapts the view's two-argument click into the screen callback by inserting the artist id from
 * the model between the index and the news item.
 */
private fun onArtistNewsClicked(
    onArtistNewsClick: (Int, String, ArtistNews) -> Unit,
    model: ArtistDetailModel,
    index: Int,
    artistNews: ArtistNews
): Unit {
    onArtistNewsClick(index, model.artistId, artistNews)
    return Unit
}
