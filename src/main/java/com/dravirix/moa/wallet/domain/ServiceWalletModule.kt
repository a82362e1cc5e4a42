package com.dravirix.moa.wallet.domain

import com.dravirix.moa.wallet.api.cancellation.CancellationService
import com.dravirix.moa.wallet.domain.cancellation.CancellationServiceImpl
import com.dravirix.moa.wallet.api.debug.DebugService
import com.dravirix.moa.wallet.api.fansale.FanSaleService
import com.dravirix.moa.wallet.api.liveevent.LiveEventLoadService
import com.dravirix.moa.wallet.api.liveevent.LiveEventService
import com.dravirix.moa.wallet.api.liveevent.OnlineCatalogDataService
import com.dravirix.moa.wallet.api.messagehub.MessageHubService
import com.dravirix.moa.wallet.api.order.OrderService
import com.dravirix.moa.wallet.api.overlay.OverlayService
import com.dravirix.moa.wallet.api.pass.PassService
import com.dravirix.moa.wallet.api.pass.TANService
import com.dravirix.moa.wallet.api.registration.RegistrationService
import com.dravirix.moa.wallet.api.ticket.TicketService
import com.dravirix.moa.wallet.api.ticket.info.TicketInfoService
import com.dravirix.moa.wallet.domain.debug.DebugServiceImpl
import com.dravirix.moa.wallet.domain.fansale.FanSaleServiceImpl
import com.dravirix.moa.wallet.domain.liveevent.LiveEventLoadServiceImpl
import com.dravirix.moa.wallet.domain.liveevent.LiveEventServiceImpl
import com.dravirix.moa.wallet.domain.messagehub.MessageHubServiceImpl
import com.dravirix.moa.wallet.domain.order.OrderServiceImpl
import com.dravirix.moa.wallet.domain.pass.PassServiceImpl
import com.dravirix.moa.wallet.domain.pass.TANServiceImpl
import com.dravirix.moa.wallet.domain.ticket.TicketServiceImpl
import com.dravirix.moa.wallet.domain.ticket.info.TicketInfoServiceImpl
import org.koin.dsl.module

/** The services that WalletSDKFactory hands out, over the repositories of repositoryWalletModule. */
val serviceWalletModule = module {
    // Each get() is resolved by the constructor parameter's type from the loaded modules, so the
    // number of get() calls must match the parameters.
    single<TicketInfoService> { TicketInfoServiceImpl(get(), get(), get()) }
    single<TicketService> { TicketServiceImpl(get(), get()) }
    single<PassService> { PassServiceImpl(get(), get(), get(), get(), get()) }
    single<LiveEventService> { LiveEventServiceImpl(get(), get(), get()) }
    single<DebugService> { DebugServiceImpl(get()) }
    single<FanSaleService> { FanSaleServiceImpl(get(), get()) }
    single<OrderService> { OrderServiceImpl(get()) }
    // The interface's own default members answer for this service; the same holds for
    // OnlineCatalogDataService and OverlayService below.
    single<RegistrationService> { object : RegistrationService {} }
    single<MessageHubService> { MessageHubServiceImpl(get()) }
    // Each single is created once per Koin context, on first use.
    single<LiveEventLoadService> { LiveEventLoadServiceImpl(get(), get()) }
    single<CancellationService> { CancellationServiceImpl(get(), get()) }
    single<OnlineCatalogDataService> { object : OnlineCatalogDataService {} }
    single<OverlayService> { object : OverlayService {} }
    single<TANService> { TANServiceImpl(get()) }
}
