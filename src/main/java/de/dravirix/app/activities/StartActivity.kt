package de.dravirix.app.activities

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import androidx.activity.viewModels
import androidx.activity.compose.setContent
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Home
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.runtime.CompositionLocalProvider
import com.dravirix.moa.addon.api.tracking.TrackingService
import com.dravirix.moa.android.core.ui.theme.EDSAppTheme
import com.dravirix.moa.walletui.ui.navigation.AppDisplayInformation
import com.dravirix.moa.walletui.ui.navigation.LocalAppDisplayInformation
import com.dravirix.moa.walletui.ui.navigation.NavigationSetup
import com.dravirix.moa.walletui.ui.navigation.rememberDeviceDependentDialogStyle
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.wallet.WalletStartSequence
import org.koin.compose.koinInject
import com.dravirix.moa.android.features.explorefeed.ExploreFeedNavHost
import de.dravirix.app.R
import de.dravirix.app.Component
import de.dravirix.app.activities.contexthandler.AppFrameInterface
import de.dravirix.app.activities.viewmodel.AppFrameViewModel
import de.dravirix.app.bus.CheckSideMenuReloadEvent
import de.dravirix.app.dagger.Injector
import de.dravirix.app.model.Section
import de.dravirix.app.utils.Log
import io.reactivex.rxjava3.disposables.Disposable

/**
 * The launcher activity: the main screen with its bottom navigation, the explore feed as home and
 * the ticket wallet as second tab. The crash relaunch, the news widget and a push tap open it too.
 */
class StartActivity : ComponentContentActivity(), AppFrameInterface {

    override val viewModel: AppFrameViewModel by viewModels()

    private val drawerState = DrawerState(DrawerValue.Closed)
    private var sideMenu by mutableStateOf<Component?>(null)
    private var menuTarget by mutableStateOf(DrawerValue.Closed)
    private var menuToggles by mutableIntStateOf(0)
    private var contextLoad: Disposable? = null

    override fun getLayoutResourceId(): Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val hasInternetConnection = hasInternetConnection()
        setContent {
            EDSAppTheme {
                SideMenuDrawer(drawerState, sideMenu, menuTarget, menuToggles) {
                    StartScreen(hasInternetConnection)
                }
            }
        }
        // The side menu's URL comes with the app context; once it is there, the menu loads.
        contextLoad = Injector.getApplicationComponent().contextService().loadContext().subscribe(
            {
                Injector.getApplicationComponent().rxBus().post(CheckSideMenuReloadEvent())
                checkPushSetting()
            },
            { Log.w("StartActivity", "app context not loaded", it) },
        )
    }

    /** Back from another screen, the side menu may no longer fit the login or the data. */
    override fun onRestart() {
        super.onRestart()
        Injector.getApplicationComponent().rxBus().post(CheckSideMenuReloadEvent())
        checkPushSetting()
    }

    /** The push registration follows the notification permission, which the system's settings may have changed meanwhile. */
    private fun checkPushSetting() {
        Injector.getApplicationComponent().pushRegistrationService().checkAndUpdatePushSettingChanges(null)
    }

    override fun onDestroy() {
        contextLoad?.dispose()
        sideMenu?.onDestroy()
        super.onDestroy()
    }

    override fun getSideMenuComponent(): Component? = sideMenu

    override fun hasSideMenuComponent(): Boolean = sideMenu != null

    override fun buildSideMenu(lastMenuSection: Section?, menuSection: Section) {
        sideMenu?.onDestroy()
        sideMenu = Injector.getApplicationComponent().componentFactory().build(this, menuSection, null)
    }

    override fun toggleMenu(open: Boolean) {
        menuTarget = if (open) DrawerValue.Open else DrawerValue.Closed
        menuToggles++
    }

    override fun isDrawerOpen(): Boolean = drawerState.isOpen

    private fun hasInternetConnection(): Boolean {
        val connectivityManager = getSystemService(ConnectivityManager::class.java) ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        return capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    }
}

/** The side menu in the drawer over the whole screen, opened and closed as the app frame asks. */
@Composable
private fun SideMenuDrawer(
    drawerState: DrawerState,
    sideMenuComponent: Component?,
    menuTarget: DrawerValue,
    menuToggles: Int,
    content: @Composable () -> Unit,
) {
    LaunchedEffect(menuToggles) {
        if (menuTarget == DrawerValue.Open) drawerState.open() else drawerState.close()
    }
    ModalNavigationDrawer(
        drawerState = drawerState,
        drawerContent = {
            ModalDrawerSheet {
                sideMenuComponent?.let { component -> key(component) { AndroidView(factory = { component.view }) } }
            }
        },
        content = content,
    )
}

private enum class StartTab(@StringRes val label: Int, val icon: ImageVector) {
    EXPLORE_FEED(R.string.start_tab_explore_feed, Icons.Filled.Home),
    TICKETS(R.string.start_tab_tickets, Icons.Filled.DateRange),
}

@Composable
private fun StartScreen(hasInternetConnection: Boolean) {
    var selectedTab by rememberSaveable { mutableStateOf(StartTab.EXPLORE_FEED) }
    // Counts the taps on the explore feed tab while it is shown; the feed goes back to its start
    // on each.
    var feedReselected by rememberSaveable { mutableIntStateOf(0) }
    val walletState = rememberSaveableStateHolder()
    Scaffold(
        bottomBar = {
            NavigationBar {
                StartTab.entries.forEach { tab ->
                    NavigationBarItem(
                        selected = tab == selectedTab,
                        onClick = {
                            if (tab == selectedTab && tab == StartTab.EXPLORE_FEED) feedReselected++
                            selectedTab = tab
                        },
                        icon = { Icon(tab.icon, contentDescription = null) },
                        label = { Text(stringResource(tab.label)) },
                    )
                }
            }
        },
    ) { padding ->
        // Each tab keeps its own navigation: the feed stays composed and is told when it is hidden;
        // the wallet leaves the composition while hidden and gets its saved state back from walletState.
        Box(Modifier.padding(padding).fillMaxSize()) {
            ExploreFeedTab(feedReselected, selectedTab == StartTab.EXPLORE_FEED, hasInternetConnection)
            TicketsTab(selectedTab == StartTab.TICKETS, walletState)
        }
    }
}

/** The explore feed's host: the feed and its listing pages. */
@Composable
private fun ExploreFeedTab(feedReselected: Int, isVisibleState: Boolean, hasInternetConnection: Boolean) {
    ExploreFeedNavHost(feedReselected, isVisibleState, hasInternetConnection)
}

/**
 * The ticket wallet, shown while isVisible: NavigationSetup in the wallet's theme, with the dialog
 * variant of the device, each of its screens tracked, and the wallet's start sequence.
 */
@Composable
private fun TicketsTab(isVisible: Boolean, walletState: SaveableStateHolder) {
    if (!isVisible) return
    val trackingService: TrackingService = koinInject()
    DynamicWalletAppTheme {
        // The wallet covers the explore feed, which stays composed below it.
        Surface(Modifier.fillMaxSize(), color = LocalAppColorScheme.current.background) {
            CompositionLocalProvider(
                LocalAppDisplayInformation provides AppDisplayInformation(deviceDependentDialogStyle = rememberDeviceDependentDialogStyle()),
            ) {
                walletState.SaveableStateProvider(StartTab.TICKETS.name) {
                    NavigationSetup(onScreenVisit = { trackingService.logScreen(it.screenName) }) {
                        WalletStartSequence()
                    }
                }
            }
        }
    }
}
