/*
 * Hands out the wallet SDK's services to callers that do not use Koin injection themselves. Each
 * accessor calls Koin's get(), through the WalletSDKComponent this object implements, for an
 * instance of its return type. Whether a call gives a shared or a new object depends on how that
 * type is declared in the Koin modules. Those modules must be loaded before any accessor runs, or
 * Koin throws for the missing definition.
 */
package com.dravirix.moa.wallet

import com.dravirix.moa.wallet.api.cancellation.CancellationService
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
import com.dravirix.moa.wallet.injection.WalletSDKComponent
import org.koin.core.component.get

object WalletSDKFactory : WalletSDKComponent {
    fun ticketInfoService(): TicketInfoService = get()
    /**
     * The return type, not the function name, picks the definition, so this resolves
     * RegistrationService.
     */
    fun pushNotificationService(): RegistrationService = get()
    fun ticketService(): TicketService = get()
    fun passService(): PassService = get()
    fun messageHubService(): MessageHubService = get()
    fun debugService(): DebugService = get()
    fun liveEventService(): LiveEventService = get()
    fun liveEventLoadService(): LiveEventLoadService = get()
    fun cancellationService(): CancellationService = get()
    fun onlineCatalogDataService(): OnlineCatalogDataService = get()
    fun fanSaleService(): FanSaleService = get()
    fun orderService(): OrderService = get()
    fun overlayService(): OverlayService = get()
    fun tanService(): TANService = get()
}
