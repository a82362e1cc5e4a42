package com.dravirix.moa.walletui.ui.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.DrawableRes
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.composed
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import com.dravirix.moa.android.core.api.formatting.time.AndroidTimeFormatter
import com.dravirix.moa.wallet.api.liveevent.models.LiveEvent
import com.dravirix.moa.wallet.api.ticket.models.Ticket
import com.dravirix.moa.walletui.ui.navigation.DeviceDependentDialogStyle
import com.dravirix.moa.walletui.ui.navigation.LocalAppDisplayInformation
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import java.util.Locale
import java.util.TimeZone

private const val TAG = "WalletUiUtils"

/** Opens [url] in the browser; a link that opened the wallet opens it in a task of its own. */
fun Context.openBrowserWithUrl(url: String, fromDeepLink: Boolean = false) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    if (fromDeepLink || this !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        Log.e(TAG, "no browser for $url", e)
    }
}

/**
 * Opens [uri] in a browser through [callback], so the caller hears when the user comes back;
 * [onNoBrowserAvailable] when none can show it. [icon] is the browser bar's action icon.
 */
fun openUrlInCustomTab(
    activity: Activity,
    uri: String,
    @DrawableRes icon: Int,
    onNoBrowserAvailable: () -> Unit,
    callback: ActivityResultLauncher<Intent>,
) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
    if (intent.resolveActivity(activity.packageManager) == null) {
        onNoBrowserAvailable()
        return
    }
    try {
        callback.launch(intent)
    } catch (e: ActivityNotFoundException) {
        onNoBrowserAvailable()
    }
}

/** Long press runs [onLongClick]; a plain click does nothing, with a ripple unless [ripple] is false. */
@OptIn(ExperimentalFoundationApi::class)
fun Modifier.longClickable(onLongClick: () -> Unit, ripple: Boolean = true): Modifier =
    combinedClickable(
        interactionSource = null,
        indication = if (ripple) androidx.compose.material3.ripple() else null,
        onLongClick = onLongClick,
        onClick = {},
    )

/** An edge-to-edge dialog keeps its content below the status bar. */
@Composable
fun Modifier.applyStatusBarsPaddingIfNeeded(): Modifier =
    if (LocalAppDisplayInformation.current.deviceDependentDialogStyle == DeviceDependentDialogStyle.EDGE_TO_EDGE) statusBarsPadding() else this

/**
 * The event's colours: its content colour and its background colour. An event gets a background
 * hue of its own, from its id; text on it is white or black, whichever reads. Without an event the
 * theme's text and image placeholder colours.
 */
@Composable
fun rememberColorsFromEvent(liveEvent: LiveEvent?): Pair<Color, Color> {
    val colors = LocalAppColorScheme.current
    return remember(liveEvent?.tdlEventId, colors) {
        val id = liveEvent?.tdlEventId ?: return@remember colors.typoHeader to colors.eventImgBG
        val hue = ((id.hashCode() % 360) + 360) % 360
        val background = Color.hsv(hue.toFloat(), 0.55f, 0.55f)
        (if (background.luminance() > 0.4f) Color.Black else Color.White) to background
    }
}

/**
 * When the ticket admits: its timeslot's entrance time range, in the time zone of the device; null
 * for a ticket without a timeslot.
 */
fun resolveAdmissionData(ticket: Ticket, event: LiveEvent?, timeFormatter: AndroidTimeFormatter): String? {
    val times = ticket.timeslotEntranceTimes ?: return null
    return timeFormatter.formatTimeRange(times.timeslotEntranceStartDate, times.timeslotEntranceEndDate, TimeZone.getDefault().id)
}

/**
 * The event's start as the event shows it: date and time, the date only, or nothing, in [locale] and
 * the device's time zone.
 */
fun LiveEvent.formatEventDate(locale: Locale): String? {
    val start = startDate ?: return null
    if (!showEventDate) return null
    return TimeUtils.formatLocalDateTime(start, kotlinx.datetime.TimeZone.currentSystemDefault(), locale, showEventTime)
}

/**
 * [formatEventDate] as the wallet's dialogs show it; with [useShortDateFormat] the date alone, short
 * ("26.03.23"), for the apps whose dialogs are narrow.
 */
fun LiveEvent.formatLocalDate(locale: Locale, useShortDateFormat: Boolean): String? {
    if (!useShortDateFormat) return formatEventDate(locale)
    val start = startDate?.takeIf { showEventDate } ?: return null
    val zoned = java.time.Instant.ofEpochMilli(start.toEpochMilliseconds()).atZone(java.time.ZoneId.systemDefault())
    return java.time.format.DateTimeFormatter.ofPattern("dd.MM.yy", locale).format(zoned)
}

/**
 * [openUrlInCustomTab] from a screen: [url] in a browser of [context]'s activity, its bars in
 * [toolbarColorArgb] and [navigationBarColorArgb] (the browser's own where it takes none), with
 * [backIconId]; the return comes to [activityForResult].
 */
fun openUrlInCustomTab(
    context: Activity,
    url: String,
    toolbarColorArgb: Int,
    navigationBarColorArgb: Int,
    @DrawableRes backIconId: Int,
    onNoBrowserAvailable: () -> Unit,
    activityForResult: ActivityResultLauncher<Intent>,
) = openUrlInCustomTab(context, url, backIconId, onNoBrowserAvailable, activityForResult)
/** Clickable without the ripple's feedback. */
fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = composed {
    clickable(interactionSource = remember { MutableInteractionSource() }, indication = null, onClick = onClick)
}
