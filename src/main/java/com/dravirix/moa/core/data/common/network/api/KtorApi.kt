/*
 * Provides shared Ktor building blocks for the SDK's API classes. Client-config helpers install
 * the user agent, timeout, JSON negotiation, cookies and retry. Request-builder extensions set the
 * base URL, path, query parameters and bearer headers. Implementers supply the clients,
 * connectivity repository, user agent and logger, while the default constants drive both the
 * timeout and retry plugins. On failure, mapResponseException classifies by HTTP status first and
 * falls back to mapException, which classifies by connectivity and exception type into
 * GeneralError values.
 */
package com.dravirix.moa.core.data.common.network.api

import co.touchlab.kermit.Logger
import com.dravirix.moa.core.api.connectivity.ConnectivityStatus
import com.dravirix.moa.core.api.error.GeneralError
import com.dravirix.moa.core.api.error.SDKException
import com.dravirix.moa.core.api.oauth.OAuthInfo
import com.dravirix.moa.core.data.public_.isSystemTimeSetManually
import com.dravirix.moa.core.domain.network.NetworkRepository
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.network.sockets.ConnectTimeoutException
import io.ktor.client.plugins.HttpRequestRetry
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.UserAgent
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.cookies.HttpCookies
import io.ktor.client.plugins.timeout
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.client.utils.unwrapCancellationException
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.http.encodedPath
import io.ktor.http.takeFrom
import io.ktor.serialization.JsonConvertException
import io.ktor.serialization.kotlinx.json.json
import java.io.IOException
import java.net.SocketTimeoutException
import kotlinx.serialization.json.Json

public interface KtorApi {
    public val networkRepository: NetworkRepository
    public val language: String
    public val dravirixUserAgent: String

    public val loadingApiClient: HttpClient

    public val client: HttpClient

    public val cookieClient: HttpClient

    public val cachingClient: HttpClient

    public val logger: Logger

    /**
     * Defaults used by addAPIRetry and addUserAgentAndTimeoutAndContentNegotiation; overriding
     * them changes every client built with those helpers.
     */
    public val MAX_RETRY_EVE: Int
        get() = 3

    public val MIN_RETRY_DELAY_IN_MS: Long
        get() = 10_000

    public val REQUEST_TIME_OUT_IN_MS: Long
        get() = 30_000

    public suspend fun getLoadingInfo(): OAuthInfo

    public fun HttpRequestBuilder.apiUrl(
        baseUrl: String,
        path: String?,
        vararg queryParams: QueryParameter,
    ) {
        url {
            takeFrom(baseUrl)
            // A null path keeps whatever path baseUrl carries; a non-null path replaces it
            // entirely and is used as already encoded.
            path?.let { encodedPath = it }
            for (queryParam in queryParams) {
                // Parameters are appended, so a repeated key yields repeated query entries rather
                // than replacing the earlier one.
                parameters.append(queryParam.key, queryParam.value)
            }
        }
    }

    public val telemetryInfo: String?

    public fun HttpRequestBuilder.secureApiUrl(
        baseUrl: String,
        path: String?,
        accessToken: String,
        telemetryData: String? = null,
        upperCasedBearer: Boolean = false,
    ) {
        headers {
            // Casing of the scheme word is selectable because callers may need "Bearer" instead of
            // the default lowercase form.
            val bearer = if (upperCasedBearer) "Bearer" else "bearer"
            append(HttpHeaders.Authorization, "$bearer $accessToken")
            // A null telemetryData omits the sensor header entirely.
            telemetryData?.let { append("X-acf-sensor-data", it) }
        }
        url {
            takeFrom(baseUrl)
            path?.let { encodedPath = it }
        }
    }

    public fun HttpRequestBuilder.json() {
        contentType(ContentType.Application.Json)
    }

    public fun HttpRequestBuilder.secureApiDeltaUrl(
        baseUrl: String,
        path: String?,
        accessToken: String,
        deltaValue: String?,
    ) {
        headers {
            append(HttpHeaders.Authorization, "bearer $accessToken")
            // A non-null deltaValue becomes If-Modified-Since, letting the server answer with an
            // unchanged-resource status instead of a full body.
            deltaValue?.let { append(HttpHeaders.IfModifiedSince, it) }
        }
        url {
            takeFrom(baseUrl)
            path?.let { encodedPath = it }
        }
    }

    public fun HttpClientConfig<*>.addUserAgentAndTimeoutAndContentNegotiation() {
        install(UserAgent) { agent = dravirixUserAgent }
        install(HttpTimeout) {
            requestTimeoutMillis = REQUEST_TIME_OUT_IN_MS
        }
        install(ContentNegotiation) {
            json(
                Json {
                    // Unknown response fields are skipped instead of failing deserialization, and
                    // default-valued properties are still written into request bodies.
                    ignoreUnknownKeys = true
                    encodeDefaults = true
                },
            )
        }
    }

    public fun HttpClientConfig<*>.installCookieStorage() {
        install(HttpCookies)
    }

    public fun HttpClientConfig<*>.addAPIRetry() {
        install(HttpRequestRetry) {
            maxRetries = MAX_RETRY_EVE
            retryOnServerErrors()
            // Only failures that are not timeouts are retried here, alongside the 5xx responses
            // enabled by retryOnServerErrors.
            retryOnException(maxRetries = MAX_RETRY_EVE, retryOnTimeout = false)
            // Fixed delay per attempt: with the defaults, up to 3 retries wait 10 s each, adding
            // up to 30 s on top of up to 4 attempts of 30 s.
            delayMillis { MIN_RETRY_DELAY_IN_MS }
            // Each retried request gets the request timeout set again.
            modifyRequest { request ->
                request.timeout { requestTimeoutMillis = REQUEST_TIME_OUT_IN_MS }
            }
        }
    }

    public fun mapException(
        httpStatusCode: HttpStatusCode?,
        throwable: Throwable?,
    ): SDKException {
        // Order decides the result. A disconnected device yields NoInternet even when the
        // throwable is already an SDKException.
        return when {
            hasNoNetworkConnection() -> GeneralError.NoInternet()
            throwable is SDKException -> throwable
            throwable is JsonConvertException -> GeneralError.InvalidAPIInterface
            throwable != null && throwable.isTimeoutException() -> GeneralError.SystemNotAvailable()
            throwable is IOException -> {
                // An IOException while connected becomes NoInternet, unless the device clock was
                // set manually, in which case it becomes InvalidDevice.
                if (!isSystemTimeSetManually()) {
                    GeneralError.NoInternet()
                } else {
                    GeneralError.InvalidDevice()
                }
            }
            else -> GeneralError.Unknown(httpStatusCode?.value)
        }
    }

    public fun mapResponseException(
        httpStatusCode: HttpStatusCode?,
        throwable: Throwable?,
    ): SDKException {
        // Status codes are checked before connectivity. For example, 503 gives SystemNotAvailable
        // and 401 gives ForbiddenOrNotAvailable. A 404 with no throwable reaches mapException and
        // ends as Unknown(404) when connected.
        return when {
            httpStatusCode == HttpStatusCode.TooManyRequests -> GeneralError.SystemNotAvailable()
            httpStatusCode != null && httpStatusCode.value >= 500 -> GeneralError.SystemNotAvailable()
            throwable != null && throwable.isTimeoutException() -> GeneralError.SystemNotAvailable()
            httpStatusCode != null && listOf(
                HttpStatusCode.Unauthorized,
                HttpStatusCode.Forbidden,
            ).contains(httpStatusCode) -> GeneralError.ForbiddenOrNotAvailable()

            hasNoNetworkConnection() -> GeneralError.NoInternet()
            else -> mapException(httpStatusCode = httpStatusCode, throwable = throwable)
        }
    }

    /**
     * Reads the connectivity flow's current value at call time only; it does not wait for changes.
     */
    public fun hasNoNetworkConnection(): Boolean = networkRepository.watchConnectivityStatus().value == ConnectivityStatus.Disconnected

    private fun Throwable.isTimeoutException(): Boolean {
        // Unwrapping lets a timeout that arrives wrapped in a cancellation still count as a
        // timeout.
        val e = this.unwrapCancellationException()
        return e is HttpRequestTimeoutException || // Ktor timeout plugin
            e is ConnectTimeoutException || // Ktor connection timeout
            e is SocketTimeoutException // Android socket timeout
    }
}
