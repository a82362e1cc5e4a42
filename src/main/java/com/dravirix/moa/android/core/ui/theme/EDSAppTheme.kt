/*
 * Builds the app's design-system theme around any composable content. A colour scheme is chosen
 * from the current flavor and dark mode, unless the caller forces one. Colours, shapes, text
 * styles, dimensions, icons, window size class and flavor are then published as composition
 * locals. Some of those tokens are mapped onto Material 3's colour scheme, shapes and typography
 * so that stock Material components match. The content is drawn inside a Surface painted with the
 * page background, and EDSAppForceColorScheme goes through this same path with a fixed scheme.
 */
package com.dravirix.moa.android.core.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Typography
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import coil3.ColorImage
import coil3.Image
import coil3.ImageLoader
import coil3.compose.AsyncImagePainter
import coil3.compose.AsyncImagePreviewHandler
import coil3.compose.LocalAsyncImagePreviewHandler
import coil3.compose.asPainter
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import com.dravirix.moa.android.core.api.flavor.FlavorType
import com.dravirix.moa.android.core.ui.theme.tokens.color.EDSAppColorScheme
import com.dravirix.moa.android.core.ui.theme.tokens.color.LocalColors
import com.dravirix.moa.android.core.ui.theme.tokens.color.dravirixDark
import com.dravirix.moa.android.core.ui.theme.tokens.color.dravirixLight
import com.dravirix.moa.android.core.ui.theme.tokens.color.fnacLight
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.LocalDimens
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.dravirixDimensions
import com.dravirix.moa.android.core.ui.theme.tokens.icons.LocalIcons
import com.dravirix.moa.android.core.ui.theme.tokens.icons.dravirixIcons
import com.dravirix.moa.android.core.ui.theme.typography.LocalTextStyles
import com.dravirix.moa.android.core.ui.theme.typography.dravirixTextStyles
import com.dravirix.moa.android.core.ui.windowsize.LocalWindowSizeClass

@Composable
fun EDSAppTheme(
    forceColorScheme: EDSAppColorScheme? = null,
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) {

    // Previews render every async image as a solid red placeholder
    val previewHandler = object : AsyncImagePreviewHandler {
        // Coil consults this handler only in inspection mode; it ignores the loader, so no real
        // request is ever made.
        override suspend fun handle(imageLoader: ImageLoader, request: ImageRequest): AsyncImagePainter.State {
            val image: Image = ColorImage(Color.Red.toArgb())
            // A Success state lets preview layouts size and draw as if the image had loaded.
            return AsyncImagePainter.State.Success(
                image.asPainter(request.context),
                SuccessResult(image, request),
            )
        }
    }

    val flavorProvider = rememberFlavorProvider()

    // The key covers all three inputs, so toggling system dark mode on DRAVIRIX swaps
    // dravirixLight for dravirixDark without a stale cached scheme. A forced scheme always wins
    // over the flavor's.
    val flavorColorScheme = remember(flavorProvider.flavorType, forceColorScheme, darkTheme) {
        forceColorScheme ?: getDravirixEDSAppColorScheme(flavorProvider.flavorType, darkTheme)
    }

    // This is read on every composition, so rotating or resizing the window republishes a new size
    // class to LocalWindowSizeClass.
    val windowSizeClass = currentWindowAdaptiveInfo().windowSizeClass

    // This is called before the provider, so icons are built in the caller's composition rather
    // than from the locals set below.
    val icons = dravirixIcons()

    CompositionLocalProvider(
        LocalAsyncImagePreviewHandler provides previewHandler,
        LocalShapes provides Shapes(),
        LocalTextStyles provides dravirixTextStyles,
        LocalColors provides flavorColorScheme,
        LocalDimens provides dravirixDimensions,
        LocalIcons provides icons,
        LocalWindowSizeClass provides windowSizeClass,
        LocalFlavorType provides flavorProvider.flavorType
    ) {
        // MaterialTheme must sit inside the provider, because LocalColors.current,
        // LocalShapes.current and LocalTextStyles.current only return the values just provided at
        // this depth. The colour scheme copies whatever Material scheme is already in scope and
        // overrides only primary and background. Shapes map xs through lg one-to-one, but
        // extraLarge takes the full shape. Headline styles come from title tokens and title styles
        // from subtitle tokens.
        MaterialTheme(
            colorScheme = MaterialTheme.colorScheme.copy(
                primary = LocalColors.current.container.background.primary,
                background = LocalColors.current.page.background.primary,
                ),
            shapes = MaterialTheme.shapes.copy(
                extraSmall = LocalShapes.current.xs,
                small = LocalShapes.current.sm,
                medium = LocalShapes.current.md,
                large = LocalShapes.current.lg,
                extraLarge = LocalShapes.current.full,
                ),
            typography =
                Typography(
                    displayLarge = LocalTextStyles.current.display.emphasize.large,
                    displayMedium = LocalTextStyles.current.display.emphasize.medium,
                    displaySmall = LocalTextStyles.current.display.emphasize.small,
                    headlineLarge = LocalTextStyles.current.title.default.large,
                    headlineMedium = LocalTextStyles.current.title.default.medium,
                    headlineSmall = LocalTextStyles.current.title.default.small,
                    titleLarge = LocalTextStyles.current.subtitle.emphasize.large,
                    titleMedium = LocalTextStyles.current.subtitle.emphasize.medium,
                    titleSmall = LocalTextStyles.current.subtitle.emphasize.small,
                    bodyLarge = LocalTextStyles.current.paragraph.default.large,
                    bodyMedium = LocalTextStyles.current.paragraph.default.medium,
                    bodySmall = LocalTextStyles.current.paragraph.default.small,
                    labelLarge = LocalTextStyles.current.label.default.large,
                    labelMedium = LocalTextStyles.current.label.default.medium,
                    labelSmall = LocalTextStyles.current.label.default.small
                )

        ) {
            // A surface container using the 'background' color from the theme
            Surface(
                color = LocalColors.current.page.background.primary,
                contentColor = LocalColors.current.content.primary
            ) {
                // Content sees every local above, and the Surface's contentColor as its default
                // content colour.
                content()
            }
        }
    }
}

/**
 * With no else branch, this when compiles only while the two cases cover every FlavorType, so a
 * new flavor needs a branch here.
 */
private fun getDravirixEDSAppColorScheme(flavorType: FlavorType, darkTheme: Boolean): EDSAppColorScheme =
    when (flavorType) {
        // FNAC has a single scheme, so darkTheme is ignored and dark mode still gives fnacLight.
        FlavorType.FNAC -> fnacLight
        FlavorType.DRAVIRIX ->
            if (darkTheme) {
                dravirixDark
            }
            else {
                dravirixLight
            }
    }

/**
 * The theme with a fixed colour scheme (such as encore) in place of the flavor's, for screens and
 * parts that keep their own look.
 */
@Composable
fun EDSAppForceColorScheme(
    colorScheme: EDSAppColorScheme,
    content: @Composable () -> Unit,
) {
    // darkTheme keeps its system default, but it has no effect here, since the flavor lookup is
    // skipped whenever a scheme is forced.
    EDSAppTheme(forceColorScheme = colorScheme, content = content)
}
