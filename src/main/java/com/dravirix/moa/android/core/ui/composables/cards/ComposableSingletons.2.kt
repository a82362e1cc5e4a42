package com.dravirix.moa.android.core.ui.composables.cards

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import com.dravirix.moa.android.core.ui.theme.tokens.color.localColors

@Suppress("ktlint:standard:function-naming", "UNCHECKED_CAST")
object `ComposableSingletons$EDSAppCardXSKt` {

    /**
     * Each key must stay unique within this object, because the runtime uses it to tell these
     * lambdas apart. tracked = false means the runtime does not track the lambda itself for
     * recomposition.
     */
    internal val `lambda$_1693465112` = composableLambdaInstance(
        key = -1693465112,
        tracked = false,
        block = @Composable {
            EDSAppCardXS(
                imageUrl = "https://example.com/image.jpg",
                text = "Lorem ipsum dolor sit amet, consectetur adipiscing elit",
                date = "Berlin",
                location = "15.12.2025",
                onButtonClick = {},
                isTablet = false,
                isHighlighted = true,
                onShareClick = {},
            )
        },
    ) as @Composable () -> Unit

    /**
     * Object properties initialize in declaration order, so `lambda$_1693465112` must stay
     * declared above this one. Otherwise it is still null when read here.
     */
    internal val `lambda$_963827421` = composableLambdaInstance(
        key = -963827421,
        tracked = false,
        block = @Composable {
            // The secondary page background is read from localColors at composition, so it follows
            // the active theme.
            Surface(
                color = localColors.current.page.background.secondary,
                content = `lambda$_1693465112`,
            )
        },
    ) as @Composable () -> Unit

    internal val `lambda$_871506061` = composableLambdaInstance(
        key = -871506061,
        tracked = false,
        block = @Composable {
            // This is the same phone card as above, but without isHighlighted, for comparison.
            EDSAppCardXS(
                imageUrl = "https://example.com/image.jpg",
                text = "Lorem ipsum dolor sit amet, consectetur adipiscing elit",
                date = "Berlin",
                location = "15.12.2025",
                onButtonClick = {},
                isTablet = false,
                onShareClick = {},
            )
        },
    ) as @Composable () -> Unit

    internal val `lambda$_2086692871` = composableLambdaInstance(
        key = -2086692871,
        tracked = false,
        block = @Composable {
            EDSAppCardXS(
                imageUrl = "https://example.com/image.jpg",
                text = "Tablet Preview",
                date = "Berlin",
                location = "15.12.2025",
                onButtonClick = {},
                isTablet = true,
                onShareClick = {},
            )
        },
    ) as @Composable () -> Unit

    /**
     * This depends on `lambda$_2086692871` being declared earlier, for the same
     * initialization-order reason.
     */
    internal val `lambda$_423482274` = composableLambdaInstance(
        key = -423482274,
        tracked = false,
        block = @Composable {
            Surface(
                color = localColors.current.page.background.secondary,
                content = `lambda$_2086692871`,
            )
        },
    ) as @Composable () -> Unit

    internal val `lambda$378126276` = composableLambdaInstance(
        key = 378126276,
        tracked = false,
        block = @Composable {
            EDSAppCardXS(
                imageUrl = "https://example.com/image.jpg",
                text = "Medium Tablet Preview",
                date = "Berlin",
                location = "15.12.2025",
                onButtonClick = {},
                isTablet = true,
                onShareClick = {},
            )
        },
    ) as @Composable () -> Unit

    /**
     * This depends on `lambda$378126276` being declared earlier, for the same initialization-order
     * reason.
     */
    internal val `lambda$289584233` = composableLambdaInstance(
        key = 289584233,
        tracked = false,
        block = @Composable {
            Surface(
                color = localColors.current.page.background.secondary,
                content = `lambda$378126276`,
            )
        },
    ) as @Composable () -> Unit
}
