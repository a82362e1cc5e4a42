package com.dravirix.moa.android.features.timeslots.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dravirix.moa.android.core.ui.theme.EDSAppTheme

/**
 * The app design of the timeslot booking, inside the core EDSAppTheme (whose components the
 * booking also uses): colours by layer (background, content, border) and role, spacing, text
 * styles and shapes.
 */
@Composable
fun DravirixAppDesignTheme(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
    // The locals are provided inside EDSAppTheme, so this LocalContentColor wins over any content
    // colour set around it. Content in this theme starts with the page's main content colour.
    EDSAppTheme(darkTheme = darkTheme) {
        // The same darkTheme flag picks the core theme and this palette, so the two always agree.
        val colors = if (darkTheme) darkAppDesignColors else lightAppDesignColors
        CompositionLocalProvider(
            LocalColors provides colors,
            LocalSpacing provides AppDesignSpacing(),
            LocalTypographies provides AppDesignTypographies(),
            LocalShapes provides AppDesignShapes(),
            LocalContentColor provides colors.content.page.mainDefault,
            content = content,
        )
    }
}

/**
 * These read the nearest provided values. Outside DravirixAppDesignTheme they fall back to the
 * light palette and the default text styles.
 */
object DravirixAppDesignTheme {
    val colors: AppDesignColors
        @Composable get() = LocalColors.current

    val textStyles: AppDesignTypographies
        @Composable get() = LocalTypographies.current
}

/** Icons of the app design. */
object AppDesignThemeIcons {
    /**
     * rememberVectorPainter remembers per call site, so this must be read inside a composition.
     * Each place that reads it keeps its own painter.
     */
    val Lock: Painter
        @Composable get() = rememberVectorPainter(Icons.Default.Lock)
}

/** The colours of one role; a layer uses the names that apply to it. */
data class AppDesignColorSet(
    val main: Color = Color.Unspecified,
    val mainDefault: Color = Color.Unspecified,
    val alternateDefault: Color = Color.Unspecified,
    val alternateModerate: Color = Color.Unspecified,
    val alternateListingDefault: Color = Color.Unspecified,
    val danger: Color = Color.Unspecified,
    val neutralSoft: Color = Color.Unspecified,
    val neutralDefault: Color = Color.Unspecified,
    val neutralLight: Color = Color.Unspecified,
    val themeDefault: Color = Color.Unspecified,
    val themeStrong: Color = Color.Unspecified,
    val themeDefaultLight: Color = Color.Unspecified,
    val toolbarContent: Color = Color.Unspecified,
)

/**
 * One layer, split by where a colour appears. A set the layer doesn't fill holds only
 * Color.Unspecified.
 */
data class AppDesignColorLayer(
    val page: AppDesignColorSet = AppDesignColorSet(),
    val container: AppDesignColorSet = AppDesignColorSet(),
    val accent: AppDesignColorSet = AppDesignColorSet(),
    val tokens: AppDesignColorSet = AppDesignColorSet(),
)

/**
 * Both palettes must set every name that callers read. A name set in only one palette stays
 * Color.Unspecified in the other mode. brandPrimary80 and brandPrimaryDarkest are the same in
 * light and dark.
 */
data class AppDesignColors(
    val background: AppDesignColorLayer,
    val content: AppDesignColorLayer,
    val border: AppDesignColorLayer,
    val custom: AppDesignColorLayer,
    val brandPrimary80: Color,
    val brandPrimaryDarkest: Color,
)

/**
 * The dark palette swaps the brand shades. There, themeDefault is brandLight and themeDefaultLight
 * is brandDarkest.
 */
private val brand = Color(0xFF1A4B9B)
private val brandLight = Color(0xFF8FB0E6)
private val brandDarkest = Color(0xFF0B1F40)

/**
 * content.page.mainDefault is also the LocalContentColor that the theme provides.
 */
private val lightAppDesignColors = AppDesignColors(
    background = AppDesignColorLayer(
        page = AppDesignColorSet(main = Color.White),
        container = AppDesignColorSet(mainDefault = Color(0xFFF1F3F6), alternateListingDefault = Color.White),
        accent = AppDesignColorSet(neutralSoft = Color(0xFFDADDE2), themeDefault = brand, themeStrong = brandDarkest),
    ),
    content = AppDesignColorLayer(
        page = AppDesignColorSet(mainDefault = Color(0xFF1B1D21), alternateDefault = Color(0xFF1B1D21), alternateModerate = Color(0xFF50555E)),
        container = AppDesignColorSet(alternateDefault = Color(0xFF1B1D21), danger = Color(0xFFC62828)),
        accent = AppDesignColorSet(neutralDefault = Color(0xFF7A808A), neutralLight = Color(0xFFE8EAED), themeDefaultLight = Color.White),
    ),
    border = AppDesignColorLayer(
        container = AppDesignColorSet(alternateDefault = Color(0xFF9AA0A9), alternateModerate = Color(0xFFDADDE2)),
        accent = AppDesignColorSet(neutralDefault = Color(0xFFDADDE2)),
    ),
    custom = AppDesignColorLayer(tokens = AppDesignColorSet(toolbarContent = Color(0xFF1B1D21))),
    brandPrimary80 = brandLight,
    brandPrimaryDarkest = brandDarkest,
)

/**
 * This sets the same names as the light palette. A name added to one palette must be added here
 * too.
 */
private val darkAppDesignColors = AppDesignColors(
    background = AppDesignColorLayer(
        page = AppDesignColorSet(main = Color(0xFF121417)),
        container = AppDesignColorSet(mainDefault = Color(0xFF24272C), alternateListingDefault = Color(0xFF1B1E22)),
        accent = AppDesignColorSet(neutralSoft = Color(0xFF3A3E45), themeDefault = brandLight, themeStrong = Color.White),
    ),
    content = AppDesignColorLayer(
        page = AppDesignColorSet(mainDefault = Color(0xFFF1F3F6), alternateDefault = Color(0xFFF1F3F6), alternateModerate = Color(0xFFB8BDC5)),
        container = AppDesignColorSet(alternateDefault = Color(0xFFF1F3F6), danger = Color(0xFFEF9A9A)),
        accent = AppDesignColorSet(neutralDefault = Color(0xFF9AA0A9), neutralLight = Color(0xFF3A3E45), themeDefaultLight = brandDarkest),
    ),
    border = AppDesignColorLayer(
        container = AppDesignColorSet(alternateDefault = Color(0xFF7A808A), alternateModerate = Color(0xFF3A3E45)),
        accent = AppDesignColorSet(neutralDefault = Color(0xFF3A3E45)),
    ),
    custom = AppDesignColorLayer(tokens = AppDesignColorSet(toolbarContent = Color(0xFFF1F3F6))),
    brandPrimary80 = brandLight,
    brandPrimaryDarkest = brandDarkest,
)

/**
 * Each name gives its size, e.g. s12 is 12.dp.
 */
data class AppDesignSpacing(
    val s1: Dp = 1.dp,
    val s2: Dp = 2.dp,
    val s4: Dp = 4.dp,
    val s8: Dp = 8.dp,
    val s12: Dp = 12.dp,
    val s16: Dp = 16.dp,
    val s24: Dp = 24.dp,
    val s48: Dp = 48.dp,
)

/** The sizes of one kind of text; a kind uses the sizes that apply to it. */
data class AppDesignTextStyleSet(
    val xxSmall: TextStyle = TextStyle.Default,
    val xSmall: TextStyle = TextStyle.Default,
    val small: TextStyle = TextStyle.Default,
    val medium: TextStyle = TextStyle.Default,
)

/**
 * A size not set here stays TextStyle.Default. For example, heading.small and paragraph.xSmall
 * have no size, weight or line height of their own.
 */
data class AppDesignTypographies(
    val heading: AppDesignTextStyleSet = AppDesignTextStyleSet(
        xxSmall = TextStyle(fontSize = 16.sp, lineHeight = 22.sp, fontWeight = FontWeight.Bold),
        xSmall = TextStyle(fontSize = 18.sp, lineHeight = 24.sp, fontWeight = FontWeight.Bold),
        medium = TextStyle(fontSize = 24.sp, lineHeight = 30.sp, fontWeight = FontWeight.Bold),
    ),
    val paragraph: AppDesignTextStyleSet = AppDesignTextStyleSet(
        small = TextStyle(fontSize = 14.sp, lineHeight = 20.sp),
        medium = TextStyle(fontSize = 16.sp, lineHeight = 22.sp),
    ),
    val label: AppDesignTextStyleSet = AppDesignTextStyleSet(
        xSmall = TextStyle(fontSize = 12.sp, lineHeight = 16.sp),
        small = TextStyle(fontSize = 14.sp, lineHeight = 18.sp, fontWeight = FontWeight.Medium),
    ),
    val UpcomingEventSummaryHeadline: TextStyle = TextStyle(fontSize = 20.sp, lineHeight = 26.sp, fontWeight = FontWeight.Bold),
)

/**
 * four rounds only the top corners, by 16.dp. Its bottom corners stay square.
 */
data class AppDesignShapes(
    val one: CornerBasedShape = RoundedCornerShape(4.dp),
    val three: CornerBasedShape = RoundedCornerShape(12.dp),
    val four: CornerBasedShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
)

/**
 * Static locals: a changed value recomposes all content below the provider, not just the readers.
 * The defaults apply outside the theme.
 */
val LocalColors: ProvidableCompositionLocal<AppDesignColors> = staticCompositionLocalOf { lightAppDesignColors }
val LocalSpacing: ProvidableCompositionLocal<AppDesignSpacing> = staticCompositionLocalOf { AppDesignSpacing() }
val LocalTypographies: ProvidableCompositionLocal<AppDesignTypographies> = staticCompositionLocalOf { AppDesignTypographies() }
val LocalShapes: ProvidableCompositionLocal<AppDesignShapes> = staticCompositionLocalOf { AppDesignShapes() }

/** The locals under the names part of the callers use. */
@get:JvmName("getLocalColorsAlias")
val localColors: ProvidableCompositionLocal<AppDesignColors> get() = LocalColors

/**
 * On the JVM, localColors and LocalColors would both compile to getLocalColors. Each alias gets
 * its own JvmName to keep the getters apart.
 */
@get:JvmName("getLocalSpacingAlias")
val localSpacing: ProvidableCompositionLocal<AppDesignSpacing> get() = LocalSpacing

@get:JvmName("getLocalTypographiesAlias")
val localTypographies: ProvidableCompositionLocal<AppDesignTypographies> get() = LocalTypographies

@get:JvmName("getLocalShapesAlias")
val localShapes: ProvidableCompositionLocal<AppDesignShapes> get() = LocalShapes
