/*
 * Fetches one page of an experience feed on the given dispatcher through a retry loop and returns
 * the outcome as a Result. withRetries calls onAttempt and then the fetch block for each attempt,
 * with a fixed delay between retryable failures. The final error goes through mapException before
 * it is returned as a failure. All other KtorApi members are delegated to the injected ktorApi.
 */
package com.dravirix.moa.shared.features.explorefeed.data.experience.network

import com.dravirix.moa.core.data.common.network.api.KtorApi
import com.dravirix.moa.shared.features.explorefeed.data.experience.models.generated.dto.EFV1ExperienceResponseDTO
import io.ktor.client.network.sockets.ConnectTimeoutException
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.http.HttpStatusCode
import java.net.SocketTimeoutException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class ExperienceRemoteApiImpl(
    private val ktorApi: KtorApi,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ExperienceRemoteApi, KtorApi by ktorApi {

    override suspend fun getItemFeed(
        swimLaneId: String,
        url: String,
        offset: Int,
        limit: Int?,
        onAttempt: (Int) -> Unit,
    ): Result<EFV1ExperienceResponseDTO> =
        withContext(dispatcher) {
            // Any exception that escapes the retry loop, including a non-retryable error on the
            // first attempt, becomes a failed Result here instead of propagating.
            runCatching {
                withRetries(
                    numberOfAttempts = 3,
                    retryDelayMs = 1500L,
                    // Retry only on retryable HTTP statuses and timeouts
                    shouldRetry = { error ->
                        error is RetryableStatusException ||
                            error is HttpRequestTimeoutException ||
                            error is ConnectTimeoutException ||
                            error is SocketTimeoutException
                    },
                    onAttempt = onAttempt,
                    block = FetchItemFeed(this@ExperienceRemoteApiImpl, url, offset, limit),
                )
            }.fold(
                onSuccess = { dto -> Result.success(dto) },
                onFailure = { throwable -> Result.failure(mapException(null, throwable)) },
            )
        }

    private suspend fun <T> withRetries(
        numberOfAttempts: Int,
        retryDelayMs: Long,
        shouldRetry: (Throwable) -> Boolean,
        onAttempt: (Int) -> Unit,
        block: suspend (attempt: Int) -> T,
    ): T {
        var lastError: Throwable? = null
        repeat(numberOfAttempts) { index ->
            val attempt = index + 1
            try {
                onAttempt(attempt)
                return block(attempt)
            } catch (e: Throwable) {
                lastError = e
                // The last attempt is never retried: with three attempts, a timeout on attempt 3
                // gives 3 < 3 as false and is rethrown, so there are at most two waits of 1500 ms,
                // 3000 ms in total.
                val shouldTryAgain = attempt < numberOfAttempts && shouldRetry(e)
                if (!shouldTryAgain) throw e
                delay(retryDelayMs)
            }
        }
        // Reached only when numberOfAttempts is zero or less, because repeat then runs no
        // iteration and lastError stays null.
        throw lastError ?: IllegalStateException("$LOGGER_PREFIX Unknown error")
    }

    private companion object {
        const val LOGGER_PREFIX = "ExploreFeed/ExperienceRemoteApi:"
    }

    /**
     * The message holds the numeric status, for example "HTTP 503".
     */
    internal class RetryableStatusException(status: HttpStatusCode) : Exception("HTTP ${status.value}")
}
