package com.dravirix.moa.android.core.ui.theme.typography

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** One text style per size of a category and weight. */
data class TextStyleSizes(
    val large: TextStyle,
    val medium: TextStyle,
    val small: TextStyle,
    val xSmall: TextStyle,
    val xxxSmall: TextStyle,
)

/** The weights of one text category: regular, emphasized (semi-bold) and strong (bold). */
data class TextStyleCategory(
    val default: TextStyleSizes,
    val emphasize: TextStyleSizes,
    val strong: TextStyleSizes,
)

/** The design system's text styles, read as `LocalTextStyles.current.title.emphasize.small`. */
data class TextStyles(
    val display: TextStyleCategory,
    val title: TextStyleCategory,
    val subtitle: TextStyleCategory,
    val paragraph: TextStyleCategory,
    val label: TextStyleCategory,
)

/** Font size and line height of the sizes large, medium, small, xSmall and xxxSmall, in sp. */
private fun category(vararg sizes: Pair<Int, Int>): TextStyleCategory {
    /**
     * Exactly five pairs are needed, in the order large to xxxSmall. Fewer throws at styles[4],
     * and extra pairs are ignored.
     */
    fun weighted(weight: FontWeight): TextStyleSizes {
        val styles = sizes.map { (fontSize, lineHeight) ->
            TextStyle(fontSize = fontSize.sp, lineHeight = lineHeight.sp, fontWeight = weight)
        }
        return TextStyleSizes(styles[0], styles[1], styles[2], styles[3], styles[4])
    }
    /**
     * Each weight uses the same sizes. For example, title.emphasize.small is 20sp on a 28sp line
     * height, SemiBold.
     */
    return TextStyleCategory(weighted(FontWeight.Normal), weighted(FontWeight.SemiBold), weighted(FontWeight.Bold))
}

/**
 * No font family is set, so the platform default font applies unless a caller merges one in.
 */
@Suppress("MagicNumber")
val dravirixTextStyles = TextStyles(
    display = category(40 to 48, 34 to 40, 28 to 36, 24 to 32, 20 to 28),
    title = category(28 to 36, 24 to 32, 20 to 28, 18 to 24, 14 to 20),
    subtitle = category(18 to 24, 16 to 22, 14 to 20, 13 to 18, 12 to 16),
    paragraph = category(16 to 24, 14 to 20, 12 to 16, 11 to 14, 10 to 12),
    label = category(16 to 20, 14 to 18, 12 to 16, 11 to 14, 10 to 12),
)

/**
 * A static composition local is not read-tracked. Providing a different value recomposes the whole
 * subtree under the provider.
 */
val LocalTextStyles: ProvidableCompositionLocal<TextStyles> = staticCompositionLocalOf { dravirixTextStyles }

/** [LocalTextStyles] under the name part of the callers use. */
@get:JvmName("getLocalTextStylesAlias")
val localTextStyles: ProvidableCompositionLocal<TextStyles> get() = LocalTextStyles
