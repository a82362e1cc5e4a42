/*
 * Holds composable lambdas that render EDSAppCardM with fixed sample image, title, date and city
 * values. Each card lambda passes the card a remembered click handler that does nothing. Three of
 * the lambdas place a card lambda inside a Surface, reading that lambda from this object when they
 * compose.
 */
package com.dravirix.moa.android.core.ui.composables.cards

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.dravirix.moa.android.core.ui.theme.tokens.color.LocalColors

// Preview content for EDSAppCardM; the Surface variants draw the card on the secondary page background.
internal object ComposableSingletonsEDSAppCardMKt {
    internal val `lambda$263102530`: @Composable () -> Unit = {
        val mCta = remember { { } }
        EDSAppCardM(
            imageUrl = "https://example.com/image.jpg",
            title = "Lorem Ipsum",
            date = "15.12.2025",
            city = "Berlin",
            onSwimLaneItemClick = mCta
        )
    }

    /**
     * LocalColors.current is read during composition, so the fill follows whatever color set the
     * surrounding theme provides.
     */
    internal val `lambda$-938371523`: @Composable () -> Unit = {
        Surface(
            color = LocalColors.current.page.background.secondary,
            content = ComposableSingletonsEDSAppCardMKt.`lambda$263102530`
        )
    }

    /**
     * Same sample data as lambda$263102530 but with no Surface, so the background comes from the
     * caller.
     */
    internal val `lambda$-1109303033`: @Composable () -> Unit = {
        val mCta = remember { { } }
        EDSAppCardM(
            imageUrl = "https://example.com/image.jpg",
            title = "Lorem Ipsum",
            date = "15.12.2025",
            city = "Berlin",
            onSwimLaneItemClick = mCta
        )
    }

    /**
     * Uses the medium tablet title; lambda$830260163 wraps it.
     */
    internal val `lambda$70576606`: @Composable () -> Unit = {
        val mCta = remember { { } }
        EDSAppCardM(
            imageUrl = "https://example.com/image.jpg",
            title = "Medium Tablet Preview",
            date = "15.12.2025",
            city = "Berlin",
            onSwimLaneItemClick = mCta
        )
    }

    internal val `lambda$830260163`: @Composable () -> Unit = {
        Surface(
            color = LocalColors.current.page.background.secondary,
            content = ComposableSingletonsEDSAppCardMKt.`lambda$70576606`
        )
    }

    /**
     * Uses the large tablet title; lambda$1163030239 wraps it in a Surface.
     */
    internal val `lambda$-801138332`: @Composable () -> Unit = {
        val mCta = remember { { } }
        EDSAppCardM(
            imageUrl = "https://example.com/image.jpg",
            title = "Large Tablet Preview",
            date = "15.12.2025",
            city = "Berlin",
            onSwimLaneItemClick = mCta
        )
    }

    internal val `lambda$1163030239`: @Composable () -> Unit = {
        Surface(
            color = LocalColors.current.page.background.secondary,
            content = ComposableSingletonsEDSAppCardMKt.`lambda$-801138332`
        )
    }
}
