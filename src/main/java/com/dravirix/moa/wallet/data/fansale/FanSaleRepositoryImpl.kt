package com.dravirix.moa.wallet.data.fansale

import com.dravirix.moa.core.api.config.models.RemoteConfig
import com.dravirix.moa.core.api.error.SDKException
import com.dravirix.moa.core.domain.config.RemoteConfigRepository
import com.dravirix.moa.wallet.api.fansale.models.FanSaleOffer
import com.dravirix.moa.wallet.api.fansale.models.FanSaleOfferCreation
import com.dravirix.moa.wallet.api.fansale.models.FanSaleTicket
import com.dravirix.moa.wallet.data.common.network.WalletApi
import com.dravirix.moa.wallet.data.common.network.send
import com.dravirix.moa.wallet.domain.fansale.FanSaleRepository
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.URLBuilder
import io.ktor.http.encodeURLPathPart
import kotlinx.serialization.Serializable

/**
 * The fan sale's backend under the remote config's fansaleBaseUrl: `events/<id>/tickets`,
 * `events/<id>/offers` (POST creates one), `offers/<uuid>` and `offers/<uuid>/publish`.
 */
class FanSaleRepositoryImpl(
    private val walletApi: WalletApi,
    private val remoteConfigRepository: RemoteConfigRepository,
) : FanSaleRepository {
    /**
     * The event id is path-encoded, so a slash in it stays inside its own segment and adds no
     * extra path level.
     */
    override suspend fun loadTickets(tdlEventId: String): Result<List<FanSaleTicket>> = runCatching {
        val url = url("events/${tdlEventId.encodeURLPathPart()}/tickets")
        walletApi.send<FanSaleTicketList> { get { at(url) } }.getOrThrow().tickets
    }

    /**
     * The ticket ids go into one comma-joined parameter, e.g. ["a", "b"] gives tdlTicketIds=a,b.
     * An empty list still appends the parameter, with an empty value.
     */
    override suspend fun sellPassUrl(tdlEventId: String, tdlTicketIds: List<String>): Result<String> = runCatching {
        URLBuilder(config().fansaleSellPassUrl.required("fansaleSellPassUrl")).apply {
            parameters.append("tdlEventId", tdlEventId)
            parameters.append("tdlTicketIds", tdlTicketIds.joinToString(","))
        }.buildString()
    }

    /**
     * The pass ids go in the JSON body as {"passIds": [...]}.
     */
    override suspend fun createOffer(tdlEventId: String, passIds: List<String>): Result<FanSaleOfferCreation> = runCatching {
        val url = url("events/${tdlEventId.encodeURLPathPart()}/offers")
        walletApi.send<FanSaleOfferCreation> {
            post {
                at(url)
                setBody(OfferRequest(passIds))
            }
        }.getOrThrow()
    }

    override suspend fun loadOffer(uuid: String): Result<FanSaleOffer> = runCatching {
        val url = url("offers/${uuid.encodeURLPathPart()}")
        walletApi.send<FanSaleOffer> { get { at(url) } }.getOrThrow()
    }

    override suspend fun publishOffer(uuid: String): Result<FanSaleOffer> = runCatching {
        val url = url("offers/${uuid.encodeURLPathPart()}/publish")
        walletApi.send<FanSaleOffer> { post { at(url) } }.getOrThrow()
    }

    /**
     * Gives "<fansaleBaseUrl>/events/7/tickets" for the path "events/7/tickets". The base URL is
     * read on each call, so a newer remote config takes effect on the next request.
     */
    private suspend fun url(path: String): String = "${config().fansaleBaseUrl.required("fansaleBaseUrl")}/$path"

    private fun HttpRequestBuilder.at(url: String) = with(walletApi) {
        apiUrl(url, null)
        json()
    }

    /**
     * The stored config is used when there is one. Only without it is a fetch made, and a failed
     * fetch throws, which the caller's runCatching turns into a failure.
     */
    private suspend fun config(): RemoteConfig =
        remoteConfigRepository.getRemoteConfig() ?: remoteConfigRepository.fetchRemoteConfig().getOrThrow()

    /**
     * The exception carries the missing key's name, so the failure says which config entry is
     * absent.
     */
    private fun String?.required(name: String): String =
        this ?: throw SDKException.RepositoryException("The remote config has no $name", name)
}

/**
 * This is the wrapper of the tickets answer; only its list is handed on.
 */
@Serializable
private data class FanSaleTicketList(val tickets: List<FanSaleTicket>)

@Serializable
private data class OfferRequest(val passIds: List<String>)
