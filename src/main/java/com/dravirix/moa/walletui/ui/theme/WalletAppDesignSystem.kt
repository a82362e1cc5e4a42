package com.dravirix.moa.walletui.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The wallet's colours by role. */
@Immutable
data class WalletColorScheme(
    val primary: Color,
    val accent: Color,
    val tint: Color,
    val background: Color,
    val foreground: Color,
    val typo: Color,
    val typoHeader: Color,
    val textColorPrimary: Color,
    val cardOutline: Color,
    val eventImgBG: Color,
    val scrollBarColor: Color,
    val error: Color,
)

/** The wallet's spacings and sizes, smallest first. */
@Immutable
data class WalletSize(
    val tiny: Dp = 2.dp,
    val mini: Dp = 4.dp,
    val small: Dp = 8.dp,
    val medium: Dp = 12.dp,
    val default: Dp = 16.dp,
    val large: Dp = 24.dp,
    val big: Dp = 32.dp,
    val xl: Dp = 40.dp,
    val huge: Dp = 48.dp,
    val spacer: Dp = 16.dp,
    val sponsorsVSpacing: Dp = 32.dp,
    val defaultButtonMinHeight: Dp = 48.dp,
)

/** The wallet's text styles. */
@Immutable
data class WalletTypography(
    val h1: TextStyle = TextStyle(fontSize = 26.sp, lineHeight = 32.sp, fontWeight = FontWeight.Bold),
    val h2: TextStyle = TextStyle(fontSize = 20.sp, lineHeight = 26.sp, fontWeight = FontWeight.Bold),
    val specialTitle: TextStyle = TextStyle(fontSize = 18.sp, lineHeight = 24.sp, fontWeight = FontWeight.Bold),
    val fanSaleTitle: TextStyle = TextStyle(fontSize = 18.sp, lineHeight = 24.sp, fontWeight = FontWeight.SemiBold),
    val menu: TextStyle = TextStyle(fontSize = 17.sp, lineHeight = 22.sp, fontWeight = FontWeight.Medium),
    val bodyLarge: TextStyle = TextStyle(fontSize = 16.sp, lineHeight = 22.sp),
    val bodyLargeBold: TextStyle = TextStyle(fontSize = 16.sp, lineHeight = 22.sp, fontWeight = FontWeight.Bold),
    val bodyLargeExtraLineHeight: TextStyle = TextStyle(fontSize = 16.sp, lineHeight = 26.sp),
    val bodyMedium: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 20.sp),
    val bodyMediumBold: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.Bold),
    val bodySmall: TextStyle = TextStyle(fontSize = 12.sp, lineHeight = 16.sp),
    val bodyExtraSmall: TextStyle = TextStyle(fontSize = 10.sp, lineHeight = 14.sp),
    val statusItalic: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontStyle = FontStyle.Italic),
    val overviewSeperator: TextStyle = TextStyle(fontSize = 13.sp, lineHeight = 18.sp, fontWeight = FontWeight.SemiBold),
)

/**
 * Corner radii are 4 and 12 dp.
 */
@Immutable
data class WalletShapes(
    val extraSmall: Shape = RoundedCornerShape(4.dp),
    val medium: Shape = RoundedCornerShape(12.dp),
)

/**
 * Which of the two white-label apps the wallet draws as: MOA (this app) or P24, and the features the
 * screens show.
 */
@Immutable
data class WalletUIFeatureToggle(
    val isMOA: Boolean = true,
    val showFanSaleView: Boolean = true,
    val showSouvenirTicketView: Boolean = false,
    val useShortDateFormat: Boolean = false,
)

/**
 * Light: ocean as primary, charcoal text on white.
 */
val lightWalletColorScheme = WalletColorScheme(
    primary = WalletColors.ocean,
    accent = WalletColors.raspberry,
    tint = WalletColors.ocean,
    background = WalletColors.white,
    foreground = WalletColors.white,
    typo = WalletColors.charcoal,
    typoHeader = WalletColors.midnight,
    textColorPrimary = WalletColors.midnight,
    cardOutline = WalletColors.frenchGrey,
    eventImgBG = WalletColors.softPeach,
    scrollBarColor = WalletColors.slate,
    error = WalletColors.signalRed,
)

/**
 * Dark: sky as primary, soft peach text on midnight.
 */
val darkWalletColorScheme = WalletColorScheme(
    primary = WalletColors.sky,
    accent = WalletColors.raspberry,
    tint = WalletColors.sky,
    background = WalletColors.midnight,
    foreground = WalletColors.charcoal,
    typo = WalletColors.softPeach,
    typoHeader = WalletColors.white,
    textColorPrimary = WalletColors.white,
    cardOutline = WalletColors.slate,
    eventImgBG = WalletColors.charcoal,
    scrollBarColor = WalletColors.frenchGrey,
    error = WalletColors.signalRed,
)

/**
 * Outside a theme these defaults apply, so a bare preview draws light. A new provided value
 * recomposes the whole subtree below it.
 */
val LocalAppColorScheme = staticCompositionLocalOf { lightWalletColorScheme }
val LocalAppSizes = staticCompositionLocalOf { WalletSize() }
val LocalAppTypography = staticCompositionLocalOf { WalletTypography() }
val LocalAppShapes = staticCompositionLocalOf { WalletShapes() }
val LocalAppUIFeatureToggle = staticCompositionLocalOf { WalletUIFeatureToggle() }

/** The same locals under the names some screens use. */
@get:JvmName("localAppColorSchemeAlias")
val localAppColorScheme = LocalAppColorScheme
/**
 * Each alias's getter is renamed because the JVM getter name would otherwise clash with that of
 * the capitalised property.
 */
@get:JvmName("localAppSizesAlias")
val localAppSizes = LocalAppSizes
@get:JvmName("localAppTypographyAlias")
val localAppTypography = LocalAppTypography
@get:JvmName("localAppShapesAlias")
val localAppShapes = LocalAppShapes
@get:JvmName("localAppUIFeatureToggleAlias")
val localAppUIFeatureToggle = LocalAppUIFeatureToggle
