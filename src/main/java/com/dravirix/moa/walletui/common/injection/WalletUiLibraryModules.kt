package com.dravirix.moa.walletui.common.injection

import com.dravirix.moa.core.CoreSDK
import com.dravirix.moa.core.data.common.injection.CoreSDKDataFactory
import com.dravirix.moa.wallet.WalletSDKFactory
import com.dravirix.moa.walletui.domain.usecases.account.GetAccountAdminURLUseCase
import com.dravirix.moa.walletui.domain.usecases.auth.WatchLoginStateUseCase
import com.dravirix.moa.walletui.domain.usecases.customerinfo.WatchCustomerInfoUseCase
import com.dravirix.moa.walletui.domain.usecases.error.EmitNoBrowserErrorUseCase
import com.dravirix.moa.walletui.domain.usecases.fansale.GetFanSaleInfoUrlUseCase
import com.dravirix.moa.walletui.domain.usecases.networkservice.ConnectionGuard
import com.dravirix.moa.walletui.events.NavigationEventBus
import com.dravirix.moa.walletui.ui.screens.eventdetail.EventDetailScreenNavArgs
import com.dravirix.moa.walletui.ui.screens.eventdetail.EventDetailScreenViewModel
import com.dravirix.moa.walletui.ui.screens.overview.OverviewScreenViewModel
import com.dravirix.moa.walletui.ui.screens.overview.menu.MenuScreenViewModel
import com.dravirix.moa.walletui.ui.screens.p24only.messagehub.dialog.MessageHubInfoDialogScreenViewModel
import com.dravirix.moa.walletui.ui.screens.ticket.actions.cancelticket.CancelTicketNavArgs
import com.dravirix.moa.walletui.ui.screens.ticket.actions.cancelticket.CancelTicketViewModel
import com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.FanSaleNavArgs
import com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.FanSaleViewModel
import com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.summary.FanSaleSummaryNavArgs
import com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.summary.FanSaleSummaryViewModel
import com.dravirix.moa.walletui.ui.common.displaybrightness.DisplayBrightnessController
import com.dravirix.moa.walletui.ui.screens.ticket.actions.ActionAllowedUseCase
import com.dravirix.moa.walletui.ui.screens.ticket.tabs.TicketTabNavArgs
import com.dravirix.moa.walletui.ui.screens.ticket.tabs.TicketTabScreenViewModel
import com.dravirix.moa.walletui.ui.screens.overlay.OverlayDialogScreenViewModel
import com.dravirix.moa.walletui.ui.screens.tan.TanValidationScreenViewModel
import com.dravirix.moa.walletui.ui.screens.ticket.actions.personalization.ticketpersonalization.TicketPersonalizationScreenViewModel
import com.dravirix.moa.walletui.ui.screens.ticket.actions.personalization.ticketselection.PersonalizationTicketSelectionViewModel
import com.dravirix.moa.walletui.ui.screens.ticketreceive.TicketReceiveScreenViewModel
import com.dravirix.moa.walletui.wallet.WalletAppViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/**
 * The wallet UI library's own Koin modules, which the app starts together with its own: the wallet
 * SDK's services (resolved from the SDK once it runs), the wallet's navigation event bus, its use
 * cases and view models. The app binds what the wallet needs of it (its login, its configuration).
 */
fun provideWalletUiLibraryModules(): List<Module> = listOf(
    module {
        // Singles are created lazily on the first get and then reused. So the SDK must be running
        // before any of these is first resolved.
        single { WalletSDKFactory.liveEventService() }
        single { WalletSDKFactory.liveEventLoadService() }
        single { WalletSDKFactory.ticketService() }
        single { WalletSDKFactory.ticketInfoService() }
        single { WalletSDKFactory.messageHubService() }
        single { WalletSDKFactory.debugService() }
        single { WalletSDKFactory.cancellationService() }
        single { WalletSDKFactory.fanSaleService() }
        // The remote config backs the account page and the event share link.
        single { CoreSDKDataFactory.remoteConfigRepository() }
        single { NavigationEventBus() }
        // Use cases are factories: each get builds a new one around the shared services.
        factory { WatchLoginStateUseCase(get()) }
        factory { WatchCustomerInfoUseCase(get()) }
        factory { GetAccountAdminURLUseCase(get()) }
        factory { EmitNoBrowserErrorUseCase(get()) }
        // Koin fills each get() by the type of the constructor parameter. Changing a view model's
        // constructor needs the matching count of get() calls here.
        viewModel { WalletAppViewModel(androidApplication(), get(), get(), get()) }
        viewModel { OverviewScreenViewModel(get(), get(), get(), get(), get()) }
        // The nav args arrive as Koin parameters from the caller, not from the graph, and come
        // first in the constructor.
        viewModel { (navArgs: EventDetailScreenNavArgs) ->
            EventDetailScreenViewModel(navArgs, get(), get(), get(), get(), get(), get(), get(), get())
        }
        viewModel { MenuScreenViewModel(get(), get(), get(), get(), get(), get(), get()) }
        viewModel { MessageHubInfoDialogScreenViewModel(get(), get(), get()) }
        // The nav args take the first constructor position here too.
        viewModel { (navArgs: CancelTicketNavArgs) -> CancelTicketViewModel(navArgs, get(), get(), get(), get(), get(), get(), get()) }
        viewModel { (navArgs: FanSaleNavArgs) -> FanSaleViewModel(navArgs, get(), get(), get(), get(), get()) }
        viewModel { (navArgs: FanSaleSummaryNavArgs) -> FanSaleSummaryViewModel(navArgs, get()) }
        // The ticket tab and its actions.
        single { WalletSDKFactory.passService() }
        single { WalletSDKFactory.orderService() }
        // The network service backs ConnectionGuard.
        single { CoreSDK.networkService() }
        factory { GetFanSaleInfoUrlUseCase(get()) }
        factory { ConnectionGuard(get(), get()) }
        factory { ActionAllowedUseCase(get(), get()) }
        // A factory, so every holder gets its own brightness controller.
        factory { DisplayBrightnessController() }
        // The nav args go second here, after one resolved dependency, not first.
        viewModel { (navArgs: TicketTabNavArgs) ->
            TicketTabScreenViewModel(
                get(), navArgs, get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
                get(), get(), get(),
            )
        }
        // The TAN service serves the TAN validation screen bound below.
        single { WalletSDKFactory.tanService() }
        viewModel { TicketReceiveScreenViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }
        viewModel { TanValidationScreenViewModel(get()) }
        viewModel { OverlayDialogScreenViewModel(get()) }
        viewModel { TicketPersonalizationScreenViewModel(get(), get()) }
        viewModel { PersonalizationTicketSelectionViewModel(get(), get(), get()) }
    },
)
