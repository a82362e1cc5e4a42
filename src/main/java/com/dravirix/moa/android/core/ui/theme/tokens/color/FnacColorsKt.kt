/*
 * Builds one fixed light color scheme by mapping named primitive colors onto every semantic and
 * component role the scheme type requires, with no logic, branching or mutable state. The tree
 * nests from role group to variant, then to a default, selected or disabled state, and then to
 * interaction slots such as hover, pressed and focus. Each leaf is a single primitive reference.
 * The JvmName annotation makes the Java-visible facade class FnacColorsKt instead of the
 * FnacColorsKtKt that this file name would otherwise produce. The value is created once, when that
 * facade class is initialized.
 */
@file:JvmName("FnacColorsKt")

package com.dravirix.moa.android.core.ui.theme.tokens.color

import com.dravirix.moa.android.core.ui.theme.primitives.EDSAppColorPrimitives

/**
 * Within a color family, interaction slots step along a fixed ramp. The primary action border goes
 * from Yellow c500 to c600 on hover and c700 on pressed, while the secondary selected border steps
 * the other way, to c400 and c300. In the action group, focus always reuses the default. Every
 * disabled action state repeats one color across default, hover, pressed and focus, so hovering or
 * pressing shows no visible change. Fnac.Mono and Mono are separate primitive groups used side by
 * side, so editing one family leaves the roles drawn from the other unchanged.
 */
val fnacLight = EDSAppColorScheme(
    action = ColorSchemeActionGroup(
        primary = ColorSchemeActionSubGroup(
            background = ColorSchemeActionBackground(
                default = ColorTokens.Semantic.Action.Background(
                    default = EDSAppColorPrimitives.Mono.white,
                    hover = EDSAppColorPrimitives.Fnac.Yellow.c50,
                    pressed = EDSAppColorPrimitives.Fnac.Yellow.c50,
                    focus = EDSAppColorPrimitives.Mono.white
                ),
                selected = ColorTokens.Semantic.Action.Background(
                    default = EDSAppColorPrimitives.Mono.c45,
                    hover = EDSAppColorPrimitives.Mono.c45,
                    pressed = EDSAppColorPrimitives.Mono.c45,
                    focus = EDSAppColorPrimitives.Mono.c45
                ),
                disabled = ColorTokens.Semantic.Action.Background(
                    default = EDSAppColorPrimitives.Base.transparent,
                    hover = EDSAppColorPrimitives.Base.transparent,
                    pressed = EDSAppColorPrimitives.Base.transparent,
                    focus = EDSAppColorPrimitives.Base.transparent
                )
            ),
            border = ColorSchemeActionBorder(
                default = ColorTokens.Semantic.Action.Border(
                    default = EDSAppColorPrimitives.Fnac.Yellow.c500,
                    hover = EDSAppColorPrimitives.Fnac.Yellow.c600,
                    pressed = EDSAppColorPrimitives.Fnac.Yellow.c700,
                    focus = EDSAppColorPrimitives.Fnac.Yellow.c500,
                    inverted = EDSAppColorPrimitives.Mono.white
                ),
                selected = ColorTokens.Semantic.Action.Border(
                    default = EDSAppColorPrimitives.Fnac.Yellow.c500,
                    hover = EDSAppColorPrimitives.Fnac.Yellow.c600,
                    pressed = EDSAppColorPrimitives.Fnac.Yellow.c700,
                    focus = EDSAppColorPrimitives.Fnac.Yellow.c500,
                    inverted = EDSAppColorPrimitives.Mono.white,
                ),
                disabled = ColorTokens.Semantic.Action.Border(
                    default = EDSAppColorPrimitives.Fnac.Mono.c200,
                    hover = EDSAppColorPrimitives.Fnac.Mono.c200,
                    pressed = EDSAppColorPrimitives.Fnac.Mono.c200,
                    focus = EDSAppColorPrimitives.Fnac.Mono.c200,
                    inverted = EDSAppColorPrimitives.Fnac.Mono.c200,
                )
            ),
            content = ColorSchemeActionContent(
                default = ColorTokens.Semantic.Action.Content(
                    default = EDSAppColorPrimitives.Mono.black,
                    hover = EDSAppColorPrimitives.Mono.black,
                    pressed = EDSAppColorPrimitives.Mono.black,
                    focus = EDSAppColorPrimitives.Mono.black,
                    inverted = EDSAppColorPrimitives.Mono.white,
                ),
                selected = ColorTokens.Semantic.Action.Content(
                    default = EDSAppColorPrimitives.Mono.black,
                    hover = EDSAppColorPrimitives.Mono.black,
                    pressed = EDSAppColorPrimitives.Mono.black,
                    focus = EDSAppColorPrimitives.Mono.black,
                    inverted = EDSAppColorPrimitives.Mono.white,
                ),
                disabled = ColorTokens.Semantic.Action.Content(
                    default = EDSAppColorPrimitives.Fnac.Mono.c300,
                    hover = EDSAppColorPrimitives.Fnac.Mono.c300,
                    pressed = EDSAppColorPrimitives.Fnac.Mono.c300,
                    focus = EDSAppColorPrimitives.Fnac.Mono.c300,
                    inverted = EDSAppColorPrimitives.Mono.white,
                )
            ),
        ),
        secondary = ColorSchemeActionSubGroup(
            background = ColorSchemeActionBackground(
                default = ColorTokens.Semantic.Action.Background(
                    default = EDSAppColorPrimitives.Base.transparent,
                    hover = EDSAppColorPrimitives.Fnac.Yellow.c50,
                    pressed = EDSAppColorPrimitives.Fnac.Yellow.c100,
                    focus = EDSAppColorPrimitives.Base.transparent
                ),
                selected = ColorTokens.Semantic.Action.Background(
                    default = EDSAppColorPrimitives.Fnac.Yellow.c500,
                    hover = EDSAppColorPrimitives.Fnac.Yellow.c400,
                    pressed = EDSAppColorPrimitives.Fnac.Yellow.c300,
                    focus = EDSAppColorPrimitives.Fnac.Yellow.c500
                ),
                disabled = ColorTokens.Semantic.Action.Background(
                    default = EDSAppColorPrimitives.Mono.c50,
                    hover = EDSAppColorPrimitives.Mono.c50,
                    pressed = EDSAppColorPrimitives.Mono.c50,
                    focus = EDSAppColorPrimitives.Mono.c50
                )
            ),
            border = ColorSchemeActionBorder(
                default = ColorTokens.Semantic.Action.Border(
                    default = EDSAppColorPrimitives.Fnac.Yellow.c500,
                    hover = EDSAppColorPrimitives.Fnac.Yellow.c600,
                    pressed = EDSAppColorPrimitives.Fnac.Yellow.c700,
                    focus = EDSAppColorPrimitives.Fnac.Yellow.c500,
                    inverted = EDSAppColorPrimitives.Mono.white
                ),
                selected = ColorTokens.Semantic.Action.Border(
                    default = EDSAppColorPrimitives.Fnac.Yellow.c500,
                    hover = EDSAppColorPrimitives.Fnac.Yellow.c400,
                    pressed = EDSAppColorPrimitives.Fnac.Yellow.c300,
                    focus = EDSAppColorPrimitives.Fnac.Yellow.c500,
                    inverted = EDSAppColorPrimitives.Mono.white,
                ),
                disabled = ColorTokens.Semantic.Action.Border(
                    default = EDSAppColorPrimitives.Fnac.Mono.c200,
                    hover = EDSAppColorPrimitives.Fnac.Mono.c200,
                    pressed = EDSAppColorPrimitives.Fnac.Mono.c200,
                    focus = EDSAppColorPrimitives.Fnac.Mono.c200,
                    inverted = EDSAppColorPrimitives.Fnac.Mono.c200,
                )
            ),
            content = ColorSchemeActionContent(
                default = ColorTokens.Semantic.Action.Content(
                    default = EDSAppColorPrimitives.Mono.black,
                    hover = EDSAppColorPrimitives.Mono.black,
                    pressed = EDSAppColorPrimitives.Mono.black,
                    focus = EDSAppColorPrimitives.Mono.black,
                    inverted = EDSAppColorPrimitives.Mono.black,
                ),
                selected = ColorTokens.Semantic.Action.Content(
                    default = EDSAppColorPrimitives.Mono.black,
                    hover = EDSAppColorPrimitives.Mono.black,
                    pressed = EDSAppColorPrimitives.Mono.black,
                    focus = EDSAppColorPrimitives.Mono.black,
                    inverted = EDSAppColorPrimitives.Mono.black,
                ),
                disabled = ColorTokens.Semantic.Action.Content(
                    default = EDSAppColorPrimitives.Fnac.Mono.c300,
                    hover = EDSAppColorPrimitives.Fnac.Mono.c300,
                    pressed = EDSAppColorPrimitives.Fnac.Mono.c300,
                    focus = EDSAppColorPrimitives.Fnac.Mono.c300,
                    inverted = EDSAppColorPrimitives.Fnac.Mono.c300,
                )
            ),
        )
    ),
    page = ColorSchemePage(
        background = ColorTokens.Semantic.Page.Background(
            primary = EDSAppColorPrimitives.Mono.white,
            secondary = EDSAppColorPrimitives.Mono.c50,
            scrim = EDSAppColorPrimitives.Mono.blackA80
        )
    ),
    container = ColorSchemeContainer(
        background = ColorTokens.Semantic.Container.Background(
            primary = EDSAppColorPrimitives.Slate.c200A20,
            secondary = EDSAppColorPrimitives.Slate.c200A20,
            tertiary = EDSAppColorPrimitives.Mono.white,
            active = EDSAppColorPrimitives.Mono.white,
            inactive = EDSAppColorPrimitives.Slate.c50A10,
            danger = EDSAppColorPrimitives.Red.c800,
            warning = EDSAppColorPrimitives.Yellow.c800,
            info = EDSAppColorPrimitives.Blue.c800,
            success = EDSAppColorPrimitives.Green.c800
        ),
        border = ColorTokens.Semantic.Container.Border(
            primary = EDSAppColorPrimitives.Fnac.Mono.c500,
            secondary = EDSAppColorPrimitives.Fnac.Mono.c200,
            tertiary = EDSAppColorPrimitives.Fnac.Mono.c100,
            inactive = EDSAppColorPrimitives.Mono.c200,
            danger = EDSAppColorPrimitives.Red.c500,
            warning = EDSAppColorPrimitives.Yellow.c500,
            info = EDSAppColorPrimitives.Accent.c500,
            success = EDSAppColorPrimitives.Green.c500
        )
    ),
    content = ColorTokens.Semantic.Content(
        primary = EDSAppColorPrimitives.Fnac.Mono.c900,
        secondary = EDSAppColorPrimitives.Fnac.Mono.c500,
        inverted = EDSAppColorPrimitives.Slate.c50,
        accent = EDSAppColorPrimitives.Yellow.c500,
        danger = EDSAppColorPrimitives.Red.c800,
        warning = EDSAppColorPrimitives.Yellow.c800,
        info = EDSAppColorPrimitives.Accent.c700,
        success = EDSAppColorPrimitives.Green.c700
    ),
    focus = ColorTokens.Semantic.Focus(
        primary = EDSAppColorPrimitives.Slate.c900,
        secondary = EDSAppColorPrimitives.Accent.c500
    ),
    gradient = ColorSchemeGradient(
        corporate = ColorTokens.Semantic.Gradient(
            zero = EDSAppColorPrimitives.UNDEFINED,
            fifty = EDSAppColorPrimitives.UNDEFINED,
            hundred = EDSAppColorPrimitives.UNDEFINED
        )
    ),
    button = ColorSchemeButton(
        background = ColorSchemeButtonState(
            primary = ColorTokens.Components.Button.State(
                default = EDSAppColorPrimitives.Fnac.Yellow.c500,
                hover = EDSAppColorPrimitives.Fnac.Yellow.c300,
                focused = EDSAppColorPrimitives.Fnac.Yellow.c300,
                pressed = EDSAppColorPrimitives.Fnac.Yellow.c200,
                inactive = EDSAppColorPrimitives.Fnac.Mono.c100,
            ),
            secondary = ColorTokens.Components.Button.State(
                default = EDSAppColorPrimitives.Base.transparent,
                hover = EDSAppColorPrimitives.Fnac.Green.c50,
                focused = EDSAppColorPrimitives.Fnac.Green.c50,
                pressed = EDSAppColorPrimitives.Fnac.Green.c100,
                inactive = EDSAppColorPrimitives.Base.transparent,
            ),
            tertiary = ColorTokens.Components.Button.State(
                default = EDSAppColorPrimitives.Base.transparent,
                hover = EDSAppColorPrimitives.Fnac.Green.c50,
                focused = EDSAppColorPrimitives.Fnac.Green.c50,
                pressed = EDSAppColorPrimitives.Fnac.Green.c100,
                inactive = EDSAppColorPrimitives.Base.transparent,
            )
        ),
        border = ColorSchemeButtonState(
            primary = ColorTokens.Components.Button.State(
                default = EDSAppColorPrimitives.Base.transparent,
                hover = EDSAppColorPrimitives.Base.transparent,
                focused = EDSAppColorPrimitives.Base.transparent,
                pressed = EDSAppColorPrimitives.Base.transparent,
                inactive = EDSAppColorPrimitives.Base.transparent,
            ),
            secondary = ColorTokens.Components.Button.State(
                default = EDSAppColorPrimitives.Fnac.Green.c500,
                hover = EDSAppColorPrimitives.Fnac.Green.c600,
                focused = EDSAppColorPrimitives.Fnac.Green.c600,
                pressed = EDSAppColorPrimitives.Fnac.Green.c700,
                inactive = EDSAppColorPrimitives.Fnac.Mono.c100,
            ),
            tertiary = ColorTokens.Components.Button.State(
                default = EDSAppColorPrimitives.Base.transparent,
                hover = EDSAppColorPrimitives.Base.transparent,
                focused = EDSAppColorPrimitives.Base.transparent,
                pressed = EDSAppColorPrimitives.Base.transparent,
                inactive = EDSAppColorPrimitives.Base.transparent,
            )
        ),
        content = ColorSchemeButtonState(
            primary = ColorTokens.Components.Button.State(
                default = EDSAppColorPrimitives.Fnac.Mono.c900,
                hover = EDSAppColorPrimitives.Fnac.Mono.c900,
                focused = EDSAppColorPrimitives.Fnac.Mono.c900,
                pressed = EDSAppColorPrimitives.Fnac.Mono.c900,
                inactive = EDSAppColorPrimitives.Fnac.Mono.c300,
            ),
            secondary = ColorTokens.Components.Button.State(
                default = EDSAppColorPrimitives.Fnac.Green.c500,
                hover = EDSAppColorPrimitives.Fnac.Green.c600,
                focused = EDSAppColorPrimitives.Fnac.Green.c600,
                pressed = EDSAppColorPrimitives.Fnac.Green.c700,
                inactive = EDSAppColorPrimitives.Fnac.Mono.c300,
            ),
            tertiary = ColorTokens.Components.Button.State(
                default = EDSAppColorPrimitives.Fnac.Green.c500,
                hover = EDSAppColorPrimitives.Fnac.Green.c600,
                focused = EDSAppColorPrimitives.Fnac.Green.c600,
                pressed = EDSAppColorPrimitives.Fnac.Green.c700,
                inactive = EDSAppColorPrimitives.Fnac.Mono.c300,
            )
        ),
    ),
    cluster = ColorSchemeCluster(
        gradient = ColorTokens.Components.Cluster.Gradient(
            echoStart = EDSAppColorPrimitives.Fnac.Green.c200,
            echoEnd = EDSAppColorPrimitives.Fnac.Green.c300,
            zenStart = EDSAppColorPrimitives.Fnac.Green.c500,
            zenEnd = EDSAppColorPrimitives.Fnac.Green.c300,
            cosmosStart = EDSAppColorPrimitives.Fnac.Mono.c500,
            cosmosEnd = EDSAppColorPrimitives.Fnac.Mono.c300
        )
    ),
    progress = ColorSchemeProgress(
        background = ColorTokens.Components.Progress.Background(
            default = EDSAppColorPrimitives.Accent.c200A20,
            success = EDSAppColorPrimitives.Mint.c200A20,
        ),
        content = ColorTokens.Components.Progress.Content(
            default = EDSAppColorPrimitives.Accent.c500,
            success = EDSAppColorPrimitives.Mint.c500
        )
    ),
    input = ColorSchemeInput(
        background = ColorTokens.Components.Input.Background(
            default = EDSAppColorPrimitives.Mono.white,
            focus = EDSAppColorPrimitives.Mono.white,
            inactive = EDSAppColorPrimitives.Mono.c50,
            error = EDSAppColorPrimitives.Mono.white,
        ),
        border = ColorTokens.Components.Input.Border(
            default = EDSAppColorPrimitives.Mono.c500,
            focus = EDSAppColorPrimitives.Fnac.Yellow.c500,
            inactive = EDSAppColorPrimitives.Mono.c200,
            error = EDSAppColorPrimitives.Red.c500
        ),
        content = ColorTokens.Components.Input.Content(
            default = EDSAppColorPrimitives.Fnac.Mono.c600,
            focus = EDSAppColorPrimitives.Fnac.Mono.c900,
            filled = EDSAppColorPrimitives.Fnac.Mono.c900,
            inactive = EDSAppColorPrimitives.Fnac.Mono.c500,
            error = EDSAppColorPrimitives.Red.c500
        )
    ),
)
