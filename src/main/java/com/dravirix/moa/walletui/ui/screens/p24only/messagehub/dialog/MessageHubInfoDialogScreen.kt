/*
 * Shows the message hub as a full-screen dialog: a list of messages from a view model, a progress
 * indicator while loading, and an error dialog on failure. The screen composable reads the view
 * model's UI state, starts loading once, and hands plain values to the content composables, which
 * switch between the loading view and the list. Each list row shows an optional date, title and
 * text. When the state carries a scroll event, the screen waits, scrolls to that index, waits
 * again, and then asks the view model to clear the highlight.
 */
package com.dravirix.moa.walletui.ui.screens.p24only.messagehub.dialog

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.event.moa.whitelabel.domain.util.MessageHubDetailDateFormatterImpl
import com.dravirix.moa.wallet.api.messagehub.Message
import com.dravirix.moa.walletui.common.getOrNullAndPrint
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.i18n.WalletTranslatable
import com.dravirix.moa.walletui.ui.common.edgetoedge.navigationBarEdgeToEdge
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedSDKException
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.common.statusbar.AdaptToEdgeToEdgeDialogStyle
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.navigation.DeviceDependentDialogStyle
import com.dravirix.moa.walletui.ui.navigation.LocalAppDisplayInformation
import com.dravirix.moa.walletui.ui.screens.dialog.error.ErrorDialog
import com.dravirix.moa.walletui.ui.screens.subviews.ProgressBox
import com.dravirix.moa.walletui.ui.screens.ticket.actions.views.TopActionBar
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography
import com.dravirix.moa.walletui.ui.utils.applyStatusBarsPaddingIfNeeded
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import de.palm.composestateevents.EventEffect
import kotlinx.coroutines.delay
import org.koin.compose.viewmodel.koinViewModel
import java.util.Locale

/**
 * Entry composable; closing by the back button, the top bar close action or the error dialog all
 * go through navigateUp.
 */
@Composable
fun MessageHubInfoDialogScreen(
    navigator: DestinationsNavigator,
    viewModel: MessageHubInfoDialogScreenViewModel = koinViewModel()
) {
    // The state is collected only while the lifecycle is at least STARTED, so updates made while
    // the screen is stopped show up when it resumes.
    val state by viewModel.uiState.collectAsStateWithLifecycle()

    BackHandler {
        navigator.navigateUp()
    }

    // Keyed on Unit, so initialize runs once each time this composable enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        viewModel.initialize()
    }

    // The list state is created here, not inside MessagesContent, so the scroll effect below can
    // drive the same list that is rendered.
    val listState = rememberLazyListState()
    // The block runs in a coroutine tied to the event, so the delays below suspend it without
    // blocking the UI.
    EventEffect(
        event = state.onScrollToIndex,
        onConsumed = viewModel::scrollToIndexConsumed
    ) { index ->
        // Give the list time to lay out before scrolling to the requested message
        delay(INITIAL_LIST_BUILD_UP_DELAY_MS)
        // When nothing is left to scroll, for example three short messages that all fit on screen,
        // the scroll is skipped but the highlight is still shown and later cleared.
        if (listState.canScrollForward) {
            // runCatching stops a failed scroll from leaving this block, so the highlight is still
            // switched off afterwards.
            runCatching { listState.animateScrollToItem(index) }.getOrNullAndPrint()
        }

        // The highlight lasts about 300 ms of waiting, plus the scroll animation, plus 900 ms
        // before it is cleared.
        delay(MESSAGE_HIGHLIGHT_DURATION_MS)
        viewModel.disableMessageHighlight()
    }

    val appDisplayInformation = LocalAppDisplayInformation.current
    // The dialog style is adapted only on devices whose display information asks for edge-to-edge
    // dialogs.
    if (appDisplayInformation.deviceDependentDialogStyle == DeviceDependentDialogStyle.EDGE_TO_EDGE) {
        AdaptToEdgeToEdgeDialogStyle(null)
    }

    // Loading is true only for the Loading state, so an Error state renders the list underneath
    // the error dialog.
    MessageHubInfoDialogContent(
        onDismiss = { navigator.navigateUp() },
        messages = state.messages,
        modifier = Modifier.fillMaxSize(),
        lazyListState = listState,
        highLightedMessageId = state.highlightedMessageId,
        isLoading = state.messageHubLoadingState == MessageHubLoadingState.Loading,
        appLocale = state.appLocale
    )

    (state.messageHubLoadingState as? MessageHubLoadingState.Error)?.errorTextRes?.let {
        // The error dialog appears only while the state is Error and carries a non-null error
        // resource; cancelling it leaves the screen.
        val errorText = rememberLocalizedSDKException(WalletTranslatable.SDKErrorMessageResource(it))
        ErrorDialog(
            message = errorText,
            onCanceled = { navigator.navigateUp() }
        )
    }
}

/**
 * Stateless layout: the top bar with a title and close action, and a body that animates between
 * loading and list.
 */
@Composable
private fun MessageHubInfoDialogContent(
    onDismiss: () -> Unit,
    messages: List<Message>,
    modifier: Modifier = Modifier,
    lazyListState: LazyListState = rememberLazyListState(),
    highLightedMessageId: String?,
    isLoading: Boolean,
    appLocale: Locale
) {
    // The status bar padding comes from applyStatusBarsPaddingIfNeeded, and the Scaffold padding
    // is applied to the animated body.
    Scaffold(
        modifier = modifier.applyStatusBarsPaddingIfNeeded(),
        topBar = {
            TopActionBar(
                title = rememberLocalizedTextRes(WalletTextRes.news_overview_headline),
                onCloseClick = { onDismiss() }
            )
        }
    ) { paddingValues ->
        AnimatedContent(
            targetState = isLoading,
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            label = "contentAnimation",
        ) { showLoading ->
            if (showLoading) {
                // During loading only the progress indicator is shown, centered and extended to
                // the navigation bar edge.
                MessagesLoadingContent(
                    modifier = Modifier
                        .fillMaxSize()
                        .navigationBarEdgeToEdge()
                )
            } else {
                // The same hoisted list state is passed through, so the scroll position survives
                // switching away from the loading view.
                MessagesContent(
                    lazyListState = lazyListState,
                    messages = messages,
                    highLightedMessageId = highLightedMessageId,
                    modifier = Modifier.fillMaxSize(),
                    appLocale = appLocale
                )
            }
        }
    }
}

@Composable
private fun MessagesLoadingContent(
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        ProgressBox()
    }
}

@Composable
private fun MessagesContent(
    lazyListState: LazyListState,
    messages: List<Message>?,
    highLightedMessageId: String?,
    modifier: Modifier = Modifier,
    appLocale: Locale
) {
    val defaultSize = LocalAppSizes.current.default
    // A null list renders nothing at all rather than an empty list.
    messages?.let {
        LazyColumn(
            modifier = modifier,
            state = lazyListState,
            contentPadding = PaddingValues(
                start = defaultSize,
                end = defaultSize,
                top = defaultSize * 2
            )
        ) {
            // Message ids serve as item keys, so they must be unique within the list; keyed items
            // keep their identity when the list changes.
            itemsIndexed(
                items = messages,
                key = { _, message ->
                    message.id
                }
            ) { _, message ->
                // The requested message stands out until its highlight is switched off.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            if (message.id == highLightedMessageId) LocalAppColorScheme.current.eventImgBG else LocalAppColorScheme.current.background,
                        )
                        .semantics(mergeDescendants = true) { selected = message.id == highLightedMessageId }
                        .padding(vertical = defaultSize / 2),
                ) {
                    MessageDateLabel(
                        message = message,
                        appLocale = appLocale
                    )
                    // Title and text are each optional; a message with neither shows only its
                    // date, if it has one.
                    message.title?.let {
                        WalletText(text = it, color = LocalAppColorScheme.current.typoHeader, style = LocalAppTypography.current.bodyLargeBold)
                    }
                    message.text?.let { WalletText(text = it, style = LocalAppTypography.current.bodyMedium) }
                }
            }
        }
    }
}

/**
 * Formats the message's published date, if any, and shows it in small type above the title.
 */
@Composable
private fun MessageDateLabel(
    message: Message,
    modifier: Modifier = Modifier,
    appLocale: Locale
) {
    // The formatted string is cached per message and recomputed only when the message changes.
    val dateString = remember(message) {
        message.publishedDate?.let {
            // The formatter gets the publish instant as epoch seconds and the locale as its string
            // form, for example "de_DE".
            val formatter = MessageHubDetailDateFormatterImpl();
            formatter.formatLocalDateTime(
                it.epochSeconds,
                appLocale.toString(),
                true
            )
        }
    }
    // Messages without a published date get no label.
    if (dateString != null) {
        WalletText(
            text = dateString,
            modifier = modifier,
            color = LocalAppColorScheme.current.typo,
            style = LocalAppTypography.current.bodyExtraSmall,
        )
    }
}

/**
 * The preview composes only the theme, with no screen content inside it.
 */
@Preview
@Composable
fun MessageHubInfoDialogPreview() {
    DynamicWalletAppTheme {
    }
}

/**
 * How long the requested message stays highlighted after the scroll.
 */
private const val MESSAGE_HIGHLIGHT_DURATION_MS = 900L
/**
 * Wait before scrolling, so the list has time to lay out its items.
 */
private const val INITIAL_LIST_BUILD_UP_DELAY_MS = 300L
