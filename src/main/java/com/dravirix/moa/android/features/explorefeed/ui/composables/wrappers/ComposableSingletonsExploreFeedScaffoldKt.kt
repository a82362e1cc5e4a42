/*
 * Keeps composable lambdas as properties of a singleton object, so each is built once when the
 * object initializes and is then shared by every caller. The logo row and the error body are
 * standalone slot contents, and the error body applies only the top inset of the padding it
 * receives, leaving the other sides unpadded. The last lambda ties them together by passing the
 * error body to ExploreFeedScaffold as its content, along with a sample checkout state and an
 * empty second argument.
 */
package com.dravirix.moa.android.features.explorefeed.ui.composables.wrappers

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import com.dravirix.moa.android.core.ui.theme.tokens.dimension.localDimens
import com.dravirix.moa.android.features.explorefeed.R
import com.dravirix.moa.android.features.explorefeed.ui.checkout.ExploreFeedCheckoutState
import com.dravirix.moa.android.features.explorefeed.ui.composables.error.ExploreFeedError

/**
 * All members are internal, so these lambdas can be reached only from within the same module.
 */
@Suppress("ktlint:standard:function-naming")
object ComposableSingletonsExploreFeedScaffoldKt {

    // -------------------------------------------------------------------------------------------------------------
    // -- ExploreFeedScaffold -- Logo.
    // Full-width row with vertical padding that shows the Dravirix logo, centered vertically. ----------------------

    internal val exploreFeedLogo: @Composable () -> Unit = {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = localDimens.current.container.padding.xs),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With a null content description, screen readers get no label for this image.
            Image(
                painter = painterResource(id = R.drawable.ic_dravirix),
                contentDescription = null,
            )
        }
    }

    // -------------------------------------------------------------------------------------------------------------
    // -- ExploreFeedScaffold -- Error content.
    // Error view below the top bar with a no-op action. -----------------------------------------------------------
    internal val exploreFeedErrorContent: @Composable (PaddingValues) -> Unit = { innerPadding ->
        ExploreFeedError(
            modifier = Modifier.padding(top = innerPadding.calculateTopPadding()),
            onRetry = {},
        )
    }

    /**
     * Builds a checkout state with a basket count of 3, reports the connection as available, then
     * renders the scaffold around the error body defined above.
     */
    internal val exploreFeedScaffoldPreview: @Composable () -> Unit = {
        val state = ExploreFeedCheckoutState(basketCount = 3)
        ExploreFeedScaffold(
            state,
            {},
            hasInternetConnection = true,
            content = exploreFeedErrorContent,
        )
    }
}
