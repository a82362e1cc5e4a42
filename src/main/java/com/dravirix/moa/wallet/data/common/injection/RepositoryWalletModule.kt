package com.dravirix.moa.wallet.data.common.injection

import co.touchlab.kermit.Logger
import com.dravirix.moa.core.data.common.network.api.KtorApiImpl
import com.dravirix.moa.wallet.data.common.network.WalletApi
import com.dravirix.moa.wallet.data.common.persistence.db.local.WalletDBRepository
import com.dravirix.moa.wallet.data.common.persistence.db.local.WalletDBRepositoryImpl
import com.dravirix.moa.wallet.data.debug.DebugRepositoryImpl
import com.dravirix.moa.wallet.data.liveevent.LiveEventLoadRepositoryImpl
import com.dravirix.moa.wallet.data.liveevent.LiveEventRepositoryImpl
import com.dravirix.moa.wallet.data.order.OrderRepositoryImpl
import com.dravirix.moa.wallet.data.syncupdate.BackgroundUpdateRepositoryImpl
import com.dravirix.moa.wallet.data.ticket.TicketRepositoryImpl
import com.dravirix.moa.wallet.domain.debug.DebugRepository
import com.dravirix.moa.wallet.domain.fansale.FanSaleRepository
import com.dravirix.moa.wallet.data.fansale.FanSaleRepositoryImpl
import com.dravirix.moa.wallet.data.cancellation.CancellationRepositoryImpl
import com.dravirix.moa.wallet.domain.cancellation.CancellationRepository
import com.dravirix.moa.wallet.domain.liveevent.LiveEventLoadRepository
import com.dravirix.moa.wallet.domain.liveevent.LiveEventRepository
import com.dravirix.moa.wallet.domain.liveevent.OnlineCatalogDataRepository
import com.dravirix.moa.wallet.domain.messagehub.MessageHubRepository
import com.dravirix.moa.wallet.data.messagehub.MessageHubRepositoryImpl
import com.dravirix.moa.wallet.domain.order.OrderRepository
import com.dravirix.moa.wallet.domain.overlay.OverlayRepository
import com.dravirix.moa.wallet.data.pass.PassClaimRepositoryImpl
import com.dravirix.moa.wallet.domain.pass.PassClaimRepository
import com.dravirix.moa.wallet.domain.pass.TANRepository
import com.dravirix.moa.wallet.domain.registration.WalletRegistrationRepository
import com.dravirix.moa.wallet.domain.syncupdate.BackgroundUpdateRepository
import com.dravirix.moa.wallet.domain.syncupdate.RemoteUpdateRepository
import com.dravirix.moa.wallet.domain.syncupdate.SyncUpdateRepository
import com.dravirix.moa.wallet.domain.ticket.TicketRepository
import org.koin.dsl.onClose
import org.koin.dsl.module

/** The wallet's repositories, in the core SDK's Koin context over its database, network and config. */
val repositoryWalletModule = module {
    // The database access is built once and shared by every repository that gets it.
    single<WalletDBRepository> { WalletDBRepositoryImpl(get(), get()) }
    // The logger is tagged with the class name, so the wallet's calls can be told apart in the
    // log.
    single { WalletApi(KtorApiImpl(get(), get(), Logger.withTag(WalletApi::class.simpleName.orEmpty()))) }
    // A single is built once for the context; the factories here are built anew at each get.
    single<LiveEventRepository> { LiveEventRepositoryImpl(get(), get(), get()) }
    factory<TicketRepository> { TicketRepositoryImpl(get(), get(), get()) }
    factory<LiveEventLoadRepository> { LiveEventLoadRepositoryImpl(get(), get(), get(), get()) }
    // One chain of update jobs; closing the context cancels it.
    single<BackgroundUpdateRepository> { BackgroundUpdateRepositoryImpl(get()) } onClose {
        (it as? BackgroundUpdateRepositoryImpl)?.close()
    }
    factory<DebugRepository> { DebugRepositoryImpl(get(), get(), get()) }
    factory<OrderRepository> { OrderRepositoryImpl(get()) }
    // This and the other empty objects below override nothing, so only the interfaces' own
    // defaults answer.
    factory<WalletRegistrationRepository> { object : WalletRegistrationRepository {} }
    factory<MessageHubRepository> { MessageHubRepositoryImpl(get(), get()) }
    factory<OnlineCatalogDataRepository> { object : OnlineCatalogDataRepository {} }
    factory<SyncUpdateRepository> { object : SyncUpdateRepository {} }
    factory<OverlayRepository> { object : OverlayRepository {} }
    // This one class serves both PassClaimRepository and TANRepository. As factories, each get
    // builds a new instance, so the two never share one.
    factory { PassClaimRepositoryImpl(get(), get(), get()) }
    factory<PassClaimRepository> { get<PassClaimRepositoryImpl>() }
    factory<TANRepository> { get<PassClaimRepositoryImpl>() }
    factory<RemoteUpdateRepository> { object : RemoteUpdateRepository {} }
    factory<FanSaleRepository> { FanSaleRepositoryImpl(get(), get()) }
    factory<CancellationRepository> { CancellationRepositoryImpl(get(), get()) }
}
