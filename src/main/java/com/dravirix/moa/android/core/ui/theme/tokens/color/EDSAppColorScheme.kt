/*
 * Holds the colour groups, the semantic content and focus tokens and component groups such as
 * button and input, in one immutable data class.
 */
package com.dravirix.moa.android.core.ui.theme.tokens.color

data class EDSAppColorScheme(
    val action: ColorSchemeActionGroup,
    val page: ColorSchemePage,
    val container: ColorSchemeContainer,
    val content: ColorTokens.Semantic.Content,
    val focus: ColorTokens.Semantic.Focus,
    val gradient: ColorSchemeGradient,

    val button: ColorSchemeButton,
    val cluster: ColorSchemeCluster,
    val progress: ColorSchemeProgress,
    val input: ColorSchemeInput

)
