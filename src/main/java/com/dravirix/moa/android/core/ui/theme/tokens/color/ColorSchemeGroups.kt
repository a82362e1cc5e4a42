package com.dravirix.moa.android.core.ui.theme.tokens.color

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The groups an [EDSAppColorScheme] is made of; each wraps the [ColorTokens] of one role so the
 * components read, for example, `LocalColors.current.button.content.secondary.default`.
 */
data class ColorSchemeActionGroup(
    val primary: ColorSchemeActionSubGroup,
    val secondary: ColorSchemeActionSubGroup,
)

/**
 * These are the three layers of one action rank, and each layer is split by state.
 */
data class ColorSchemeActionSubGroup(
    val background: ColorSchemeActionBackground,
    val border: ColorSchemeActionBorder,
    val content: ColorSchemeActionContent,
)

/**
 * All three states are required, so a scheme must supply a token set even for a state it draws
 * like default.
 */
data class ColorSchemeActionBackground(
    val default: ColorTokens.Semantic.Action.Background,
    val selected: ColorTokens.Semantic.Action.Background,
    val disabled: ColorTokens.Semantic.Action.Background,
)

data class ColorSchemeActionBorder(
    val default: ColorTokens.Semantic.Action.Border,
    val selected: ColorTokens.Semantic.Action.Border,
    val disabled: ColorTokens.Semantic.Action.Border,
)

data class ColorSchemeActionContent(
    val default: ColorTokens.Semantic.Action.Content,
    val selected: ColorTokens.Semantic.Action.Content,
    val disabled: ColorTokens.Semantic.Action.Content,
)

data class ColorSchemePage(val background: ColorTokens.Semantic.Page.Background)

data class ColorSchemeContainer(
    val background: ColorTokens.Semantic.Container.Background,
    val border: ColorTokens.Semantic.Container.Border,
)

/**
 * This group holds only the corporate gradient. The cluster gradients live in ColorSchemeCluster,
 * which is why the gradient page reads both groups.
 */
data class ColorSchemeGradient(val corporate: ColorTokens.Semantic.Gradient)

/** Button colours by layer; each layer holds the colours of the three button ranks. */
data class ColorSchemeButton(
    val background: ColorSchemeButtonState,
    val border: ColorSchemeButtonState,
    val content: ColorSchemeButtonState,
)

/**
 * The cluster gradients come in start and end pairs, one pair per cluster.
 */
data class ColorSchemeCluster(val gradient: ColorTokens.Components.Cluster.Gradient)

data class ColorSchemeProgress(
    val background: ColorTokens.Components.Progress.Background,
    val content: ColorTokens.Components.Progress.Content,
)

data class ColorSchemeInput(
    val background: ColorTokens.Components.Input.Background,
    val border: ColorTokens.Components.Input.Border,
    val content: ColorTokens.Components.Input.Content,
)

/** The colour scheme of the surrounding [com.dravirix.moa.android.core.ui.theme.EDSAppTheme]. */
val LocalColors: ProvidableCompositionLocal<EDSAppColorScheme> = staticCompositionLocalOf { dravirixLight }

/** [LocalColors] under the name part of the callers use. */
@get:JvmName("getLocalColorsAlias")
val localColors: ProvidableCompositionLocal<EDSAppColorScheme> get() = LocalColors
