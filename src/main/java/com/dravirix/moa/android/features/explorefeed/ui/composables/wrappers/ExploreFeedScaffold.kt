/*
 * Builds the explore feed screen frame: an offline banner wrapper around a Material 3 Scaffold
 * whose transparent top app bar holds a single shopping cart action, with the feed body supplied
 * by the caller through content, which receives the Scaffold's inner padding. The connectivity
 * flag goes both to the wrapper and to the top bar, whose status bar inset is animated from it.
 * The snackbar host is padded by a remembered bottom bar height minus the navigation bar inset.
 */
package com.dravirix.moa.android.features.explorefeed.ui.composables.wrappers

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp
import com.dravirix.moa.android.core.ui.theme.tokens.color.LocalColors
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.LocalDimens
import com.dravirix.moa.android.features.explorefeed.ui.checkout.ExploreFeedCheckoutState
import com.dravirix.moa.android.features.explorefeed.ui.composables.buttons.ShoppingCartButton
import com.dravirix.moa.android.features.explorefeed.util.animateStatusBarInset

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ExploreFeedScaffold(
    checkoutState: ExploreFeedCheckoutState,
    onShowBasket: () -> Unit,
    snackBarHostState: SnackbarHostState = remember { SnackbarHostState() },
    hasInternetConnection: Boolean,
    content: @Composable (PaddingValues) -> Unit,
) {
    // Bottom navigation bar inset in dp, read again on each recomposition; it is used only to
    // offset the snackbar padding.
    val navigationBarBottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
    // Kept in remember so the value survives recomposition; it starts at 0.dp. With a 24dp
    // navigation inset, 0 − 24 = −24dp is coerced to 0dp, so the snackbar gets no extra bottom
    // padding.
    val bottomBarHeight = remember { mutableStateOf(0.dp) }
    // Animated colour that becomes the top bar's action icon colour; with a fixed white target it
    // resolves to white.
    val bottomBackgroundColor by animateColorAsState(Color.White)
    // The pinned behaviour keeps the top bar in place instead of collapsing it as content scrolls.
    val scrollSelectedBehaviour = TopAppBarDefaults.pinnedScrollBehavior()
    // Theme colour token used as the Scaffold background; the top bar containers are transparent,
    // so this colour also shows behind the bar.
    val containerColor = LocalColors.current.gradient.corporate.zero

    // The Scaffold renders inside this wrapper, which gets the same hasInternetConnection flag
    // that animateStatusBarInset uses below.
    OfflineBannerScaffoldWrapper(hasInternetConnection = hasInternetConnection,) {
        Scaffold(
            modifier = Modifier.fillMaxWidth(),
            snackbarHost = {
                SnackbarHost(
                    hostState = snackBarHostState,
                    // Lift the snackbar above the bottom bar, minus the navigation bar inset
                    modifier = Modifier.padding(
                        bottom = (bottomBarHeight.value - navigationBarBottom).coerceAtLeast(0.dp),
                    )
                )
            },
            containerColor = containerColor,
            contentColor = Color.Transparent,
            topBar = {
                TopAppBar(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = LocalDimens.current.container.padding.xxs),
                    title = {
                    },
                    actions = {
                        Row(
                            modifier = Modifier.padding(vertical = LocalDimens.current.container.padding.xs),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The only top bar action; it receives checkoutState and calls
                            // onShowBasket when clicked.
                            ShoppingCartButton(
                                checkoutState = checkoutState,
                                onClick = onShowBasket
                            )
                        }
                    },
                    colors = TopAppBarColors(
                        containerColor = Color.Transparent,
                        scrolledContainerColor = Color.Transparent,
                        navigationIconContentColor = Color.Transparent,
                        titleContentColor = Color.Transparent,
                        actionIconContentColor = bottomBackgroundColor,
                    ),
                    scrollBehavior = scrollSelectedBehaviour,
                    windowInsets = WindowInsets(top = animateStatusBarInset(hasInternetConnection)),
                )
            },
            content = content
        )
    }
}

/**
 * The preview renders only the offline wrapper in its offline state around an empty full-size Box,
 * so it needs no checkout state or basket callback.
 */
@Preview
@Composable
private fun ExploreFeedScaffoldPreview() {
    OfflineBannerScaffoldWrapper(
        hasInternetConnection = false,
        content = {
            Box(
                modifier = Modifier
                    .fillMaxSize()
            )
        }
    )
}
