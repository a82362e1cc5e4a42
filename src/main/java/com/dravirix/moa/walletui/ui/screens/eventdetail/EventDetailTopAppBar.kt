/*
 * Provides the event detail screen's navigation helpers and its top app bar. openMessageHubInfo
 * builds dialog arguments from the current screen state and hands them to
 * DialogDestinationNavigator. openVenueInfo rewrites one field of the venue click data and passes
 * it to the view model. EventDetailContentTopAppBar draws the event title, with its opacity driven
 * by the caller, and a back button that appears only when the app is not in split mode.
 */
package com.dravirix.moa.walletui.ui.screens.eventdetail

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import com.dravirix.moa.walletui.ui.rememberAttributedTitle
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.navigation.LocalAppDisplayInformation
import com.dravirix.moa.walletui.ui.navigation.DeviceDependentDialogStyle
import com.dravirix.moa.walletui.ui.navigation.DialogDestinationNavigator
import com.dravirix.moa.walletui.ui.screens.eventdetail.venueinfo.VenueInfoClickData
import com.dravirix.moa.walletui.ui.screens.p24only.messagehub.dialog.MessageHubInfoDialogScreenNavArgs
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography
import com.dravirix.moa.walletui.ui.utils.Log
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/* -------------------------
 * Navigation helpers
 * ------------------------- */
internal fun openMessageHubInfo(
    style: DeviceDependentDialogStyle,
    navigator: DestinationsNavigator,
    state: State<EventDetailScreenState>,
    messageId: String,
) {
    // state.value is read when this runs, so the arguments use the event current at that moment;
    // webEventId is null whenever the event is null.
    DialogDestinationNavigator.navigateToMessageHubInfo(
        style,
        navigator,
        MessageHubInfoDialogScreenNavArgs(
            messageId = messageId,
            webEventId = state.value.event?.webEventId,
        ),
    )
}

/**
 * Forwards the two flags unchanged to the view model and swaps only the overlay image id inside
 * the click data.
 */
private fun openVenueInfo(
    viewModel: EventDetailScreenViewModel,
    showBeyondMap: Boolean,
    mangoIsActive: Boolean,
    globalLocalId: String,
    venueInfoClickData: VenueInfoClickData,
) {
    // The nested data-class copy builds new instances that differ from the input only in
    // imageGlobalLocaleIdOverlayPng, so the caller's venueInfoClickData keeps its old values.
    viewModel.venueNavigation(
        showBeyondMap,
        mangoIsActive,
        venueInfoClickData.copy(
            venueInfoItem = venueInfoClickData.venueInfoItem.copy(
                imageGlobalLocaleIdOverlayPng = globalLocalId,
            ),
        ),
    )
}

/* -------------------------
 * Top app bar (content)
 * ------------------------- */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EventDetailContentTopAppBar(
    toolbarBackgroundColor: Color,
    toolbarAlphaAnimated: Float,
    uiState: EventDetailScreenState,
    fgColor: Color,
    backButtonHint: String,
    onNavBack: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller sets the container color, while fgColor tints both the title and the navigation
    // icon. toolbarAlphaAnimated fades only the single-line, ellipsized title, not the bar
    // background.
    TopAppBar(
        modifier = modifier.fillMaxWidth(),
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = toolbarBackgroundColor,
            navigationIconContentColor = fgColor,
            titleContentColor = fgColor,
        ),
        title = {
            WalletText(
                attributedText = uiState.event.rememberAttributedTitle(
                    normalFont = LocalAppTypography.current.h2,
                    normalColor = fgColor,
                ),
                modifier = Modifier.alpha(toolbarAlphaAnimated),
                color = fgColor,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        },
        navigationIcon = {
            val appDisplayInformation = LocalAppDisplayInformation.current

            if (appDisplayInformation.isSplitMode.not()) {
                // In split mode the navigation slot stays empty, so no back button is shown.
                IconButton(
                    onClick = {
                        Log.d("EventDetailScreen", " --> IconButton.onClick")
                        onNavBack()
                    },
                    modifier = Modifier.semantics {
                        // The semantics block gives accessibility services a labeled click action.
                        // The icon has no description of its own, so backButtonHint is what gets
                        // announced.
                        role = Role.Button
                        onClick(label = backButtonHint) {
                            // This accessibility path calls onNavBack directly, so it skips the
                            // debug log written by the visual onClick.
                            onNavBack()
                            // Returning true reports that the accessibility action was handled.
                            true
                        }
                    },
                ) {
                    // contentDescription is null because the label comes from the semantics action
                    // above.
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                        tint = fgColor,
                        contentDescription = null,
                    )
                }
            }
        },
    )
}
