/*
 * Gives code outside the dependency graph one access point to the wallet data layer's
 * repositories, each looked up in Koin on demand. All but one method use get(), which resolves the
 * definition at call time, so Koin must already hold these definitions when a method is called.
 * messageHubRepository instead returns a Lazy that defers the lookup until it is read.
 */
package com.dravirix.moa.wallet.data.public_

import com.dravirix.moa.wallet.data.common.injection.WalletKoinDataComponent
import com.dravirix.moa.wallet.data.common.persistence.db.local.WalletDBRepository
import com.dravirix.moa.wallet.domain.debug.DebugRepository
import com.dravirix.moa.wallet.domain.fansale.FanSaleRepository
import com.dravirix.moa.wallet.domain.liveevent.LiveEventLoadRepository
import com.dravirix.moa.wallet.domain.liveevent.LiveEventRepository
import com.dravirix.moa.wallet.domain.liveevent.OnlineCatalogDataRepository
import com.dravirix.moa.wallet.domain.messagehub.MessageHubRepository
import com.dravirix.moa.wallet.domain.order.OrderRepository
import com.dravirix.moa.wallet.domain.overlay.OverlayRepository
import com.dravirix.moa.wallet.domain.pass.TANRepository
import com.dravirix.moa.wallet.domain.registration.WalletRegistrationRepository
import com.dravirix.moa.wallet.domain.syncupdate.BackgroundUpdateRepository
import com.dravirix.moa.wallet.domain.syncupdate.RemoteUpdateRepository
import com.dravirix.moa.wallet.domain.syncupdate.SyncUpdateRepository
import com.dravirix.moa.wallet.domain.ticket.TicketRepository

import org.koin.core.component.get
import org.koin.core.component.inject

/**
 * Implementing WalletKoinDataComponent supplies the Koin context that the get() and inject() calls
 * below resolve against.
 */
object WalletSDKDataFactory: WalletKoinDataComponent {

    fun orderRepository(): OrderRepository = get()

    fun liveEventRepository(): LiveEventRepository = get()

    fun debugRepository(): DebugRepository = get()

    fun backgroundUpdateRepository(): BackgroundUpdateRepository = get()

    fun ticketRepository(): TicketRepository = get()

    fun registrationRepository(): WalletRegistrationRepository = get()

    /**
     * Each call builds a new Lazy, and the repository is fetched on the first read of value, so
     * callers should keep the Lazy rather than call this again.
     */
    fun messageHubRepository(): Lazy<MessageHubRepository> = inject()

    fun liveEventLoadRepository(): LiveEventLoadRepository = get()

    fun onlineEventDataRepository(): OnlineCatalogDataRepository = get()
    fun syncUpdateRepository(): SyncUpdateRepository = get()
    fun overlayRepository(): OverlayRepository = get()

    fun tanRepository(): TANRepository = get()

    fun localDBSource(): WalletDBRepository = get()

    fun remoteUpdateRepository(): RemoteUpdateRepository = get()

    fun fansaleRepository(): FanSaleRepository = get()

}
