/*
 * Holds reusable composable lambdas for the event detail screen: a back-arrow icon, shimmer
 * placeholders for a loading event, vertical spacers used as lazy-list items, and a loading screen
 * wrapped in a Surface. Each lambda reads sizes, shapes and colors from the theme's composition
 * locals at the call site, so the same instance follows whatever theme is active. The list-item
 * lambdas take a LazyItemScope receiver and can only be passed where a lazy list item is built.
 */
package com.dravirix.moa.walletui.ui.screens.eventdetail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.dravirix.moa.walletui.ui.common.DottedLineDivider
import com.dravirix.moa.walletui.ui.common.dividers.VerticalSpacer
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppShapes
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.theme.WalletColors
import com.valentinilk.shimmer.shimmer

// Shared composable lambdas used by the event detail screen.
internal object ComposableSingletonsEventDetailScreenKt {
    // Intentionally renders nothing.
    internal val `lambda$_1595655462`: @Composable () -> Unit = {
    }

    /**
     * The tint is the theme foreground color; a null contentDescription leaves the icon without a
     * label of its own for accessibility services.
     */
    internal val `lambda$1800971860`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = null,
            tint = LocalAppColorScheme.current.foreground,
        )
    }

    /**
     * Placeholder header shown while loading. shimmer comes first in the chain, so the animation
     * covers the whole padded column. The three bars differ only in their arguments: the first
     * uses 20.dp, the next two use 10.dp, and the last passes 0.4f instead of 1.0f.
     */
    internal val `lambda$1296170495`: @Composable LazyItemScope.() -> Unit = {
        Column(
            modifier = Modifier
                .shimmer()
                .fillMaxWidth()
                .padding(LocalAppSizes.current.default),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            content = {
                VerticalSpacer(LocalAppSizes.current.big)
                TextShimmerShape(20.dp, 1.0f)
                VerticalSpacer(height = 10.dp)
                TextShimmerShape(10.dp, 1.0f)
                VerticalSpacer(height = 10.dp)
                TextShimmerShape(10.dp, 0.4f)
            },
        )
    }

    /**
     * Placeholder card, applied per item. Padding comes before background, so the grey card is
     * inset by the default size. clip comes after background, which means it trims the children,
     * while the background already gets its rounded corners from the shape argument. The card is
     * 100.dp tall, so the 100.dp Box is a square on the left, followed by a dotted divider running
     * the card's full height.
     */
    internal val `lambda$962796205`: @Composable LazyItemScope.(Int) -> Unit = {
        Row(
            modifier = Modifier
                .padding(LocalAppSizes.current.default)
                .shimmer()
                .background(
                    color = WalletColors.frenchGrey,
                    shape = LocalAppShapes.current.medium,
                )
                .clip(LocalAppShapes.current.medium)
                .fillMaxWidth()
                .height(100.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            content = {
                Box(modifier = Modifier.size(100.dp))
                DottedLineDivider(modifier = Modifier.fillMaxHeight())
            },
        )
    }

    /**
     * The spacer items below set the gaps between list sections using the theme sizes huge, big,
     * large or default. The heights therefore scale with the theme.
     */
    internal val `lambda$482047545`: @Composable LazyItemScope.() -> Unit = {
        VerticalSpacer(height = LocalAppSizes.current.huge)
    }

    internal val `lambda$417745409`: @Composable LazyItemScope.() -> Unit = {
        VerticalSpacer(height = LocalAppSizes.current.default)
    }

    internal val `lambda$1097649246`: @Composable LazyItemScope.() -> Unit = {
        VerticalSpacer(height = LocalAppSizes.current.huge)
    }

    internal val `lambda$_2124244586`: @Composable LazyItemScope.() -> Unit = {
        VerticalSpacer(LocalAppSizes.current.default)
    }

    internal val `lambda$214175274`: @Composable LazyItemScope.() -> Unit = {
        VerticalSpacer(height = LocalAppSizes.current.default)
    }

    internal val `lambda$_524263587`: @Composable LazyItemScope.() -> Unit = {
        VerticalSpacer(LocalAppSizes.current.big)
    }

    internal val `lambda$_1207429954`: @Composable LazyItemScope.() -> Unit = {
        VerticalSpacer(LocalAppSizes.current.default)
    }

    internal val `lambda$_1626547332`: @Composable LazyItemScope.() -> Unit = {
        VerticalSpacer(LocalAppSizes.current.default)
    }

    internal val `lambda$_1680393487`: @Composable LazyItemScope.() -> Unit = {
        VerticalSpacer(LocalAppSizes.current.large)
    }

    /**
     * A fixed 60.dp gap that, unlike the others, does not depend on the theme sizes.
     */
    internal val `lambda$463852474`: @Composable LazyItemScope.() -> Unit = {
        VerticalSpacer(height = 60.dp)
    }

    /**
     * remember keeps one no-op onNavBack instance across recompositions, so EventLoadingContent
     * gets the same lambda each time. The hint is a literal string.
     */
    internal val `lambda$_1918571290`: @Composable () -> Unit = {
        EventLoadingContent(
            Modifier
                .background(LocalAppColorScheme.current.background)
                .fillMaxSize(),
            backButtonHint = "backButtonHint",
            onNavBack = remember {
                {}
            },
        )
    }

    /**
     * This lambda reads the loading lambda declared above it. Object properties initialize in
     * declaration order, so moving this one above that declaration would pass null as the content.
     */
    internal val `lambda$_1898650335`: @Composable () -> Unit = {
        Surface(
            content = `lambda$_1918571290`,
        )
    }
}
