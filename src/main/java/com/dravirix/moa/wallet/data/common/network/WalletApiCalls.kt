package com.dravirix.moa.wallet.data.common.network

import io.ktor.client.HttpClient
import io.ktor.client.statement.HttpResponse

/** A call of the wallet's actions (cancellation, fan sale): its answer, or the SDK error that a failure maps to. */
internal suspend inline fun <reified T> WalletApi.send(crossinline request: suspend HttpClient.() -> HttpResponse): Result<T> =
    call { client.request() }
