/*
 * Groups one button state token set for each of the primary, secondary and tertiary button ranks.
 */
package com.dravirix.moa.android.core.ui.theme.tokens.color

data class ColorSchemeButtonState(
    val primary: ColorTokens.Components.Button.State,
    val secondary: ColorTokens.Components.Button.State,
    val tertiary: ColorTokens.Components.Button.State
)
