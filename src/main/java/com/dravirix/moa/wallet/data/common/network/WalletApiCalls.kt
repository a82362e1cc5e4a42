package com.dravirix.moa.wallet.data.common.network

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.http.isSuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** A call of the wallet's actions (cancellation, fan sale): its answer, or the SDK error that a failure maps to. */
internal suspend inline fun <reified T> WalletApi.send(crossinline request: suspend HttpClient.() -> HttpResponse): Result<T> =
    withContext(Dispatchers.IO) {
        runCatching { client.request() }.fold(
            { response ->
                if (response.status.isSuccess()) {
                    runCatching { response.body<T>() }.recoverCatching { throw mapException(null, it) }
                } else {
                    Result.failure(mapResponseException(response.status, null))
                }
            },
            { Result.failure(mapException(null, it)) },
        )
    }
