package com.dravirix.moa.android.core.ui.composables.image

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import coil3.compose.AsyncImage
import coil3.compose.LocalPlatformContext
import coil3.network.NetworkHeaders
import coil3.network.httpHeaders
import coil3.request.ImageRequest
import coil3.request.crossfade

/** Lets caches keep a loaded image for a day, for the images that ask for it. */
private const val CACHE_CONTROL_VALUE = "public, max-age=86400"

/**
 * Loads an image from the network with Coil. The fallback drawable shows where the URL is missing
 * or the load fails; with [retryOnClick] a tap on a failed image loads it again.
 */
@Composable
fun DravirixAsyncImage(
    imageUrl: String?,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Crop,
    @DrawableRes fallbackImage: Int? = null,
    onLoading: () -> Unit = {},
    onSuccess: () -> Unit = {},
    onError: () -> Unit = {},
    crossfade: Boolean = false,
    retryOnClick: Boolean = false,
    addCacheControl: Boolean = false,
) {
    val context = LocalPlatformContext.current
    // Raised on each retry to rebuild the request and restart the load.
    var attempt by remember { mutableIntStateOf(0) }
    // Set only from this image's own load result; it gates the retry tap.
    var failed by remember { mutableStateOf(false) }
    // attempt is a key, so each retry builds a new request even when the URL is unchanged.
    val request = remember(imageUrl, crossfade, addCacheControl, attempt) {
        ImageRequest.Builder(context)
            .data(imageUrl)
            .crossfade(crossfade)
            .apply {
                if (addCacheControl) {
                    // The header is added only when addCacheControl is set; otherwise the request
                    // goes out without it.
                    httpHeaders(NetworkHeaders.Builder().set("Cache-Control", CACHE_CONTROL_VALUE).build())
                }
            }
            .build()
    }
    // A null fallbackImage leaves both error and fallback empty, so a failed or missing image
    // draws nothing.
    val fallbackPainter = fallbackImage?.let { painterResource(it) }
    // Keying on attempt drops the old AsyncImage and its state, so the retry starts fresh.
    key(attempt) {
        AsyncImage(
            model = request,
            contentDescription = null,
            modifier = modifier.clickable(enabled = retryOnClick && failed) {
                // Cleared first, so a second tap during the new load does nothing.
                failed = false
                attempt++
            },
            contentScale = contentScale,
            error = fallbackPainter,
            fallback = fallbackPainter,
            onLoading = { onLoading() },
            onSuccess = {
                failed = false
                onSuccess()
            },
            onError = {
                failed = true
                onError()
            },
        )
    }
}
