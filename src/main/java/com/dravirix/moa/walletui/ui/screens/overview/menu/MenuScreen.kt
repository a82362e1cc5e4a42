/*
 * Builds the wallet's menu screen. MenuScreen collects state from two view models and handles
 * navigation, activity results and one-shot events, then hands plain values and callbacks to the
 * stateless MenuScreenContent. Data flows one way: walletAppViewModel's logout flag and
 * MenuScreenViewModel's uiState are collected with lifecycle awareness, and taps come back as
 * callbacks that call view model methods or navigate. The account-link URL arrives as an event
 * that EventEffect handles and then marks consumed. Every list row goes through MenuElement, and
 * its two wrappers differ only in what a click does: open a URL in a custom tab, or run an in-app
 * callback.
 */
package com.dravirix.moa.walletui.ui.screens.overview.menu

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dravirix.moa.android.core.ui.extensions.getActivity
import com.dravirix.moa.walletui.ui.common.viewmodel.koinActivityViewModel
import com.dravirix.moa.walletui.domain.WalletUIConfigProvider
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.colorAppVersion
import com.dravirix.moa.walletui.ui.common.buttons.secondary.WalletSecondaryButton
import com.dravirix.moa.walletui.ui.common.edgetoedge.navigationBarEdgeToEdge
import com.dravirix.moa.walletui.ui.common.edgetoedge.statusBarEdgeToEdge
import com.dravirix.moa.walletui.ui.common.i18n.TextResourceMapper
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.common.icon.IconResourceEnum
import com.dravirix.moa.walletui.ui.common.icon.rememberIconResourceMapper
import com.dravirix.moa.walletui.ui.common.statusbar.AdaptStatusBarTextColor
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.models.CustomerInfo
import com.dravirix.moa.walletui.ui.models.LoginState
import com.dravirix.moa.walletui.ui.navigation.DialogDestinationNavigator
import com.dravirix.moa.walletui.ui.navigation.localAppDisplayInformation
import com.dravirix.moa.walletui.ui.screens.dialog.DialogToolBar
import com.dravirix.moa.walletui.ui.screens.overview.menu.debug.DebugDialog
import com.dravirix.moa.walletui.ui.screens.webview.screens.WebViewScreenNavArgs
import com.dravirix.moa.walletui.ui.screens.webview.util.WebViewAction
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.localAppColorScheme
import com.dravirix.moa.walletui.ui.theme.localAppSizes
import com.dravirix.moa.walletui.ui.theme.localAppTypography
import com.dravirix.moa.walletui.ui.utils.Log
import com.dravirix.moa.walletui.ui.utils.longClickable
import com.dravirix.moa.walletui.ui.utils.openUrlInCustomTab
import com.dravirix.moa.walletui.utilp24only.P24InfoProvider
import com.dravirix.moa.walletui.wallet.WalletAppViewModel
import com.ramcosta.composedestinations.generated.destinations.RootTrackingConsentScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import de.palm.composestateevents.EventEffect
import kotlinx.coroutines.launch
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel

/**
 * Log tag for the push settings result callback in MenuScreen.
 */
private const val TAG = "MenuScreen"

/**
 * Default arguments are resolved through Koin: walletAppViewModel through koinActivityViewModel,
 * viewModel through koinViewModel, and the providers through koinInject. Tests and previews can
 * pass their own instances instead.
 */
@Composable
fun MenuScreen(
    navigator: DestinationsNavigator,
    walletAppViewModel: WalletAppViewModel = koinActivityViewModel(),
    viewModel: MenuScreenViewModel = koinViewModel(),
    walletUIConfigProvider: WalletUIConfigProvider = koinInject(),
    textResourceMapper: TextResourceMapper = koinInject(),
) {
    // Drives the loading spinner on the logout button. It is read from walletAppViewModel, which
    // also runs doLogout, rather than from the menu's own state.
    val isInLogoutFlow by walletAppViewModel.isInLogoutFlow.collectAsStateWithLifecycle()
    val menuState by viewModel.uiState.collectAsStateWithLifecycle()
    // remember keeps one SnackbarHostState across recompositions, so the snackbar launched from
    // the debug dialog is shown by the same host the Scaffold renders.
    val snackbarHostState = remember { SnackbarHostState() }
    // Scope tied to this composition, used to start snackbarRefresh from the dialog's plain
    // callback so that callback returns at once.
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current
    val appDisplayInformation = localAppDisplayInformation.current

    // Keyed on Unit, so init runs once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.init()
    }

    // Registered during composition, as the activity result API requires, and passed to
    // openSystemPushSettings. This lambda runs when the user comes back from the system
    // notification settings.
    val systemPushSettingsForResult = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) {
        // The result is only logged. The permission is read again below because the user may have
        // changed it in system settings.
        Log.d(TAG, "systemPushSettingsForResult : $it")

        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU). On older
        // versions no decision is recorded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // If the context does not resolve to an activity, the permission check and the update
            // are skipped without error.
            context.getActivity()?.let {
                val currentCheckedPermission =
                    ContextCompat.checkSelfPermission(it, Manifest.permission.POST_NOTIFICATIONS) ==
                        PackageManager.PERMISSION_GRANTED

                Log.d(TAG, "@@ rememberLauncherForActivityResult granded : $currentCheckedPermission")

                // Records the current grant state as the user's decision, whether or not it
                // changed while in settings.
                walletAppViewModel.updatePushPermissionUserDecision(currentCheckedPermission)
            }
        }

        // Runs on every API level after returning from settings and pops the top destination,
        // whether or not the permission changed.
        navigator.popBackStack()
    }

    // When the event carries a URL, action opens it in the in-app web view. onConsumed then resets
    // the event so it does not fire again on recomposition.
    EventEffect(
        event = menuState.externalAccountLinkEvent,
        onConsumed = viewModel::onOpenExternalAccountLinkConsumed,
        action = { externalLinkUrl: String ->
            DialogDestinationNavigator.navigateToWebViewScreen(
                deviceDependentDialogStyle = appDisplayInformation.deviceDependentDialogStyle,
                navigator = navigator,
                navArgs = WebViewScreenNavArgs(
                    webUrl = externalLinkUrl,
                    title = textResourceMapper.mapToText(WalletTextRes.menu_action_show_account),
                    action = WebViewAction.WEB_PAGE,
                ),
                // The overview opens the menu on the root graph.
                isOnRootGraph = true,
            )
        },
    )

    // The top bar adapts the status bar text colour to the background and wires back to
    // navigateUp. The Scaffold's inner padding is forwarded to the content so it starts below the
    // toolbar.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            AdaptStatusBarTextColor(localAppColorScheme.current.background)
            DialogToolBar(
                onBackClick = navigator::navigateUp,
                modifier = Modifier.statusBarEdgeToEdge(),
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        containerColor = localAppColorScheme.current.background,
    ) { padding ->
        MenuScreenContent(
            onShowTrackingConsent = {
                navigator.navigate(direction = RootTrackingConsentScreenDestination(withBackNavigation = false))
            },
            onShowInfoDialog = { viewModel.showDebugDialog() },
            onPerformLogin = {
                walletAppViewModel.doLogin()
                navigator.navigateUp()
            },
            onPerformLogout = {
                walletAppViewModel.doLogout()
                navigator.navigateUp()
            },
            onOpenSystemPushSettings = { walletAppViewModel.openSystemPushSettings(context, systemPushSettingsForResult) },
            onOpenAccountAdministration = viewModel::onOpenAccountAdministrationOverviewInvoked,
            onNoBrowserAvailable = viewModel::onNoBrowserAvailable,
            loginState = menuState.loginState,
            modifier = Modifier.padding(padding),
            walletUIConfigProvider = walletUIConfigProvider,
            isInLogoutFlow = isInLogoutFlow,
            customerInfo = menuState.customerInfo,
            isLoadingAccountAdministration = menuState.isAccountAdministrationLoading,
        )
    }

    // Visibility comes from uiState. Long-pressing the customer block calls showDebugDialog, and
    // dismissing calls hideDebugDialog.
    if (menuState.isDebugDialogVisible) {
        DebugDialog(
            onDismissRequest = { viewModel.hideDebugDialog() },
            onRefreshTicket = {
                viewModel.forceTicketRefresh()
                coroutineScope.launch {
                    // forceTicketRefresh is called first, then the snackbar call is launched
                    // separately, so the dialog callback does not wait for it.
                    snackbarRefresh(snackbarHostState)
                }
            },
            onDeleteEvents = {
                viewModel.deleteLocalPasses()
            },
            loginState = menuState.loginState,
            customerInfo = menuState.customerInfo,
        )
    }
}

/**
 * Stateless, since every value and action is a parameter, which is why the preview functions can
 * render it with fixed data. Items appear in a fixed order. The customer block and the logout
 * button both use the same condition: logged in and login not broken. A broken login is treated
 * like a logged-out one and shows the login button.
 */
@Composable
internal fun MenuScreenContent(
    loginState: LoginState,
    customerInfo: CustomerInfo?,
    onShowTrackingConsent: () -> Unit,
    onShowInfoDialog: () -> Unit,
    onPerformLogin: () -> Unit,
    onPerformLogout: () -> Unit,
    onOpenSystemPushSettings: () -> Unit,
    onOpenAccountAdministration: () -> Unit,
    onNoBrowserAvailable: () -> Unit,
    modifier: Modifier = Modifier,
    walletUIConfigProvider: WalletUIConfigProvider,
    isInLogoutFlow: Boolean,
    isLoadingAccountAdministration: Boolean,
) {
    // The remembered scroll state keeps the position across recompositions. The column scrolls
    // because the list can be taller than the screen.
    val state = rememberScrollState()
    // True when rendered by the IDE preview tooling. It is passed to every P24InfoProvider call.
    val isInspectionMode = LocalInspectionMode.current
    val sizes = localAppSizes.current
    // The caller's modifier (the Scaffold padding) is chained after verticalScroll, so that
    // padding sits inside the scrolling area and scrolls with the items.
    Column(
        modifier = Modifier
            .padding(sizes.default)
            .fillMaxSize()
            .verticalScroll(state)
            .then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The heading semantics let accessibility services announce and jump to the headline as a
        // heading.
        WalletText(
            text = rememberLocalizedTextRes(WalletTextRes.menu_headline),
            modifier = Modifier
                .fillMaxWidth()
                .semantics { heading() },
            color = localAppColorScheme.current.typoHeader,
            style = localAppTypography.current.h1,
        )
        Spacer(modifier = Modifier.height(sizes.default))
        HorizontalDivider(color = localAppColorScheme.current.cardOutline)
        // Shows a spinner while isLoadingAccountAdministration is true. The row stays clickable
        // during loading, so repeated taps call onOpenAccountAdministration again.
        MenuAppActionElement(
            text = rememberLocalizedTextRes(WalletTextRes.menu_action_show_account),
            onClick = onOpenAccountAdministration,
            isLoading = isLoadingAccountAdministration,
        )

        // The buy-tickets row appears only when both the webshop banner and its targetUrl are
        // non-null. Its URL is captured here at composition.
        P24InfoProvider.getWebshopBanner(isInspectionMode)?.targetUrl?.let { buyTicketLink ->
            MenuExternalLinkElement(
                rememberLocalizedTextRes(WalletTextRes.menu_action_buy_tickets),
                url = { buyTicketLink },
                onNoBrowserAvailable = onNoBrowserAvailable,
            )
        }

        // The URL lambdas for this and the following links call P24InfoProvider when the row is
        // tapped, not during composition.
        MenuExternalLinkElement(
            rememberLocalizedTextRes(WalletTextRes.menu_action_app_guide),
            url = { P24InfoProvider.getUtilisationGuideLink(isInspectionMode) },
            onNoBrowserAvailable = onNoBrowserAvailable,
        )

        MenuExternalLinkElement(
            rememberLocalizedTextRes(WalletTextRes.menu_action_helpcenter),
            url = { P24InfoProvider.getHelpCenterLink(isInspectionMode) },
            onNoBrowserAvailable = onNoBrowserAvailable,
        )
        MenuExternalLinkElement(
            rememberLocalizedTextRes(WalletTextRes.menu_action_terms_condition),
            url = { P24InfoProvider.getTermsAndConditionLink(isInspectionMode) },
            onNoBrowserAvailable = onNoBrowserAvailable,
        )

        MenuExternalLinkElement(
            rememberLocalizedTextRes(WalletTextRes.menu_action_legal_notice),
            url = { P24InfoProvider.getLegalNoticeLink(isInspectionMode) },
            onNoBrowserAvailable = onNoBrowserAvailable,
        )

        MenuExternalLinkElement(
            rememberLocalizedTextRes(WalletTextRes.menu_action_data_protection),
            url = { P24InfoProvider.getDataProtectionLink(isInspectionMode) },
            onNoBrowserAvailable = onNoBrowserAvailable,
        )

        // The tap goes through walletAppViewModel.openSystemPushSettings. The result returns to
        // the launcher registered in MenuScreen, which records the permission and pops the back
        // stack.
        MenuAppActionElement(
            rememberLocalizedTextRes(WalletTextRes.menu_action_push_settings),
            onClick = onOpenSystemPushSettings,
        )

        // MenuScreen opens the consent screen with withBackNavigation = false.
        MenuAppActionElement(
            rememberLocalizedTextRes(WalletTextRes.menu_action_tracking_consent),
            onClick = onShowTrackingConsent,
        )

        // The customer block shows only for a working login. Long-pressing it opens the debug
        // dialog, and a normal tap does nothing.
        if (loginState.isLoggedIn() && !loginState.isLoginBroken()) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = sizes.large)
                    .wrapContentWidth()
                    .longClickable(
                        onLongClick = onShowInfoDialog,
                        false,
                    ),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                WalletText(
                    text = rememberLocalizedTextRes(WalletTextRes.menu_login_name),
                    style = localAppTypography.current.bodyLarge,
                    textAlign = TextAlign.Center,
                )
                // If customerInfo is null the block stays but its name and email lines are blank.
                WalletText(
                    text = customerInfo?.fullName() ?: "",
                    style = localAppTypography.current.bodyLargeBold,
                    textAlign = TextAlign.Center,
                )
                WalletText(
                    text = customerInfo?.email ?: "",
                    style = localAppTypography.current.bodyLarge,
                    textAlign = TextAlign.Center,
                )
            }
            HorizontalDivider(color = localAppColorScheme.current.cardOutline)
        }
        Spacer(modifier = Modifier.size(sizes.large))
        // Uses the same check as the customer block. Otherwise the login button shows, and it has
        // no loading state.
        if (loginState.isLoggedIn() && !loginState.isLoginBroken()) {
            WalletSecondaryButton(
                text = rememberLocalizedTextRes(WalletTextRes.menu_button_logout),
                onClick = onPerformLogout,
                modifier = Modifier.fillMaxWidth(),
                isLoading = isInLogoutFlow,
            )
        } else {
            WalletSecondaryButton(
                text = rememberLocalizedTextRes(WalletTextRes.menu_button_login),
                onClick = onPerformLogin,
                modifier = Modifier.fillMaxWidth(),
            )
        }
        Spacer(modifier = Modifier.height(sizes.large))
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Center,
        ) {
            // With versionName "2.3.1" and versionCode 231 this shows "2.3.1 (231)".
            val appVersion =
                "${walletUIConfigProvider.versionName} (${walletUIConfigProvider.versionCode})"
            WalletText(
                text = appVersion,
                color = colorAppVersion(),
                style = localAppTypography.current.bodySmall,
            )
        }
        // Final spacer sized through navigationBarEdgeToEdge, so the version text can scroll clear
        // of the navigation bar.
        Spacer(modifier = Modifier.navigationBarEdgeToEdge())
    }
}

/**
 * A row that opens a URL in a custom tab. Each instance registers its own result launcher. The url
 * lambda is called only on tap, so the link is resolved at click time.
 */
@Composable
fun MenuExternalLinkElement(
    text: String,
    url: () -> String,
    onNoBrowserAvailable: () -> Unit,
) {
    val context = LocalContext.current
    val chromeTabActivityForResult = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) {
        // The row's visible text is reused as the log tag, which tells apart results from
        // different links.
        Log.d(text, "chromeTabActivityForResult : $it")
    }
    // The icon resource is resolved during composition and handed to the custom tab on click.
    val arrowOutIcon = rememberIconResourceMapper().resourceIdFromEnum(IconResourceEnum.ARROW_OUT_BLACK)
    MenuElement(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                // If the context is not an activity, the tap does nothing and onNoBrowserAvailable
                // is not called.
                context.getActivity()?.let {
                    openUrlInCustomTab(
                        activity = it,
                        uri = url(),
                        icon = arrowOutIcon,
                        onNoBrowserAvailable = onNoBrowserAvailable,
                        callback = chromeTabActivityForResult,
                    )
                }
            },
    )
}

/**
 * A row whose whole width is clickable and runs onClick. isLoading defaults to false, so only rows
 * that pass it show a spinner.
 */
@Composable
fun MenuAppActionElement(text: String, onClick: () -> Unit, isLoading: Boolean = false) {
    MenuElement(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() },
        isLoading = isLoading,
    )
}

/**
 * The caller's modifier, including any clickable, applies to the whole column. The divider below
 * the row is part of the touch target.
 */
@Composable
fun MenuElement(text: String, modifier: Modifier = Modifier, isLoading: Boolean = false) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(localAppSizes.current.small, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // AnimatedVisibility fades the spinner in and out. spacedBy adds the small gap only
            // while the spinner is visible.
            AnimatedVisibility(isLoading) {
                CircularProgressIndicator(color = localAppColorScheme.current.primary)
            }

            WalletText(
                text = text,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = localAppSizes.current.default, bottom = localAppSizes.current.default),
                color = localAppColorScheme.current.primary,
                style = localAppTypography.current.menu,
            )
        }
        HorizontalDivider(color = localAppColorScheme.current.cardOutline)
    }
}

/**
 * Renders MenuScreenContent in the theme for a logged-in sample customer with callbacks that do
 * nothing. Both loading flags are false, so no spinner shows.
 */
@Composable
fun PreviewTrackingConsentScreen() {
    DynamicWalletAppTheme {
        MenuScreenContent(
            onShowTrackingConsent = {},
            onShowInfoDialog = {},
            onPerformLogin = {},
            onPerformLogout = {},
            loginState = LoginState.LoggedIn,
            onOpenSystemPushSettings = {},
            onOpenAccountAdministration = {},
            onNoBrowserAvailable = {},
            walletUIConfigProvider = WalletUIConfigProviderFake(),
            isInLogoutFlow = false,
            customerInfo = CustomerInfo(
                firstName = "Alex",
                lastName = "Sample",
                email = "alex.sample@mail.example",
                customerId = "1234",
            ),
            isLoadingAccountAdministration = false,
        )
    }
}

/**
 * Same data as the logged-in rendering, but isInLogoutFlow and isLoadingAccountAdministration are
 * true. This shows the spinners on the logout button and on the account row together.
 */
@Composable
fun PreviewMenuScreenContentLoading() {
    DynamicWalletAppTheme {
        MenuScreenContent(
            onShowTrackingConsent = {},
            onShowInfoDialog = {},
            onPerformLogin = {},
            onPerformLogout = {},
            loginState = LoginState.LoggedIn,
            onOpenSystemPushSettings = {},
            onOpenAccountAdministration = {},
            onNoBrowserAvailable = {},
            walletUIConfigProvider = WalletUIConfigProviderFake(),
            isInLogoutFlow = true,
            customerInfo = CustomerInfo(
                firstName = "Alex",
                lastName = "Sample",
                email = "alex.sample@mail.example",
                customerId = "1234",
            ),
            isLoadingAccountAdministration = true,
        )
    }
}
