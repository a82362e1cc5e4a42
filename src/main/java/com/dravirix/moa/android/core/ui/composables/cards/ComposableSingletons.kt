/*
 * Holds fixed composable lambdas that call EDSAppCardS with sample text, an image address and
 * no-op click handlers. Three of them wrap another lambda from this object in a Surface that sets
 * the background. Two of these use the theme's secondary page background, and one uses a fixed
 * light gray.
 */
package com.dravirix.moa.android.core.ui.composables.cards

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import com.dravirix.moa.android.core.ui.theme.tokens.color.localColors

internal object ComposableSingletons {
    /**
     * Has the same arguments as lambdaNeg2048919422 but no Surface around it.
     */
    val lambda15649403: @Composable () -> Unit = @Composable {
        EDSAppCardS(
            title = "Lorem ipsum dolor",
            imageUrl = "https://example.com/image.jpg",
            date = "15.12.2025",
            city = "Berlin",
            onSwimLaneItemClick = remember { {} },
            onBookmarkClick = remember { {} })
    }

    val lambda1044573821: @Composable () -> Unit = @Composable {
        Surface(
            color = localColors.current.page.background.secondary,
            content = lambdaNeg2048919422,
        )
    }

    val lambda355261821: @Composable () -> Unit = @Composable {
        // Omits date and city, unlike the first card.
        EDSAppCardS(
            title = "Tablet Preview",
            imageUrl = "https://example.com/image.jpg",
            onSwimLaneItemClick = remember { {} },
            onBookmarkClick = remember { {} })
    }

    val lambdaNeg474719817: @Composable () -> Unit = @Composable {
        Surface(
            color = Color.LightGray,
            content = lambdaNeg1234403374,
        )
    }

    val lambdaNeg465352926: @Composable () -> Unit = @Composable {
        Surface(
            color = localColors.current.page.background.secondary,
            content = lambda355261821,
        )
    }

    val lambdaNeg1234403374: @Composable () -> Unit = @Composable {
        EDSAppCardS(
            title = "Medium Tablet Preview",
            imageUrl = "https://example.com/image.jpg",
            onSwimLaneItemClick = remember { {} },
            onBookmarkClick = remember { {} })
    }

    val lambdaNeg2048919422: @Composable () -> Unit = @Composable {
        EDSAppCardS(
            title = "Lorem ipsum dolor",
            imageUrl = "https://example.com/image.jpg",
            date = "15.12.2025",
            city = "Berlin",
            onSwimLaneItemClick = remember { {} },
            onBookmarkClick = remember { {} })
    }
}
