/*
 * Holds seven composable lambdas that show EDSAppCardXS with fixed sample data, three of them
 * wrapping a card lambda in a Surface painted with the theme's secondary page background. Each
 * Surface lambda reads its card property only when it runs, not when the object is built. All
 * click callbacks are empty, so tapping a card or bookmark does nothing.
 */
package com.dravirix.moa.android.core.ui.composables.cards

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import com.dravirix.moa.android.core.ui.theme.tokens.color.localColors

/**
 * The properties are internal, so only code in the same module can reach these lambdas.
 */
@Suppress("ktlint:standard:function-naming")
object ComposableSingletonsEDSAppCardXSKt {

    /**
     * Each lambda is built once with the object and reused by every preview.
     */
    internal val `lambda$_1693465112`: @Composable () -> Unit = {
            EDSAppCardXS(
                imageUrl = "https://example.com/image.jpg",
                title = "Lorem ipsum dolor sit amet, consectetur adipiscing elit",
                city = "Berlin",
                date = "15.12.2025",
                onSwimLaneItemClick = {},
                hasBookmark = false,
                isBookmarked = true,
                onBookmarkClick = {},
            )
    }

    /**
     * The color comes from localColors.current when the lambda composes, so it follows whatever
     * color set is provided above it.
     */
    internal val `lambda$_963827421`: @Composable () -> Unit = {
            Surface(
                color = localColors.current.page.background.secondary,
                content = `lambda$_1693465112`,
            )
    }

    /**
     * Same sample as the first card, but isBookmarked is not passed, so EDSAppCardXS's own default
     * for it applies.
     */
    internal val `lambda$_871506061`: @Composable () -> Unit = {
            EDSAppCardXS(
                imageUrl = "https://example.com/image.jpg",
                title = "Lorem ipsum dolor sit amet, consectetur adipiscing elit",
                city = "Berlin",
                date = "15.12.2025",
                onSwimLaneItemClick = {},
                hasBookmark = false,
                onBookmarkClick = {},
            )
    }

    /**
     * hasBookmark is true here, unlike the first two cards.
     */
    internal val `lambda$_2086692871`: @Composable () -> Unit = {
            EDSAppCardXS(
                imageUrl = "https://example.com/image.jpg",
                title = "Tablet Preview",
                city = "Berlin",
                date = "15.12.2025",
                onSwimLaneItemClick = {},
                hasBookmark = true,
                onBookmarkClick = {},
            )
    }

    internal val `lambda$_423482274`: @Composable () -> Unit = {
            Surface(
                color = localColors.current.page.background.secondary,
                content = `lambda$_2086692871`,
            )
    }

    /**
     * Differs from the card above only in its title.
     */
    internal val `lambda$378126276`: @Composable () -> Unit = {
            EDSAppCardXS(
                imageUrl = "https://example.com/image.jpg",
                title = "Medium Tablet Preview",
                city = "Berlin",
                date = "15.12.2025",
                onSwimLaneItemClick = {},
                hasBookmark = true,
                onBookmarkClick = {},
            )
    }

    /**
     * Shows the card above on the same secondary background as the other two Surface lambdas.
     */
    internal val `lambda$289584233`: @Composable () -> Unit = {
            Surface(
                color = localColors.current.page.background.secondary,
                content = `lambda$378126276`,
            )
    }
}
