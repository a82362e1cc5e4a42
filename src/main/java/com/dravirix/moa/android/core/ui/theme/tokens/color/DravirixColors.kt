/*
 * Builds two complete color schemes, one light and one dark, as top-level values. Each maps every
 * semantic and component color role of EDSAppColorScheme onto a named primitive from
 * EDSAppColorPrimitives. Both values share one nesting. The action group splits into primary and
 * secondary, each with background, border and content sets for default, selected and disabled.
 * Container, content, focus, gradient, page, button, cluster, progress and input groups follow. No
 * logic runs here: the values are built once when Kotlin initializes this file's top-level
 * properties. The leaf token constructors take their arguments by position, so the argument order
 * in both schemes must follow each token class's parameter order.
 */
package com.dravirix.moa.android.core.ui.theme.tokens.color

import com.dravirix.moa.android.core.ui.theme.primitives.EDSAppColorPrimitives

/**
 * Light scheme. Each leaf token takes a fixed number of positional colors: four for action
 * backgrounds, five for action borders and contents, nine for the container background, and eight
 * each for the container border and semantic content. Each button state takes five, the cluster
 * gradient six, and each progress token two. Adding or reordering a parameter in a token class
 * means changing the matching position here and in dravirixDark, or the two schemes drift apart.
 * Some tokens repeat one primitive in every slot: the primary action selected background is
 * Accent.c50 four times, so those slots never differ within this scheme.
 */
val dravirixLight = EDSAppColorScheme(
    action = ColorSchemeActionGroup(
        primary = ColorSchemeActionSubGroup(
            background = ColorSchemeActionBackground(
                default = ColorTokens.Semantic.Action.Background(
                    EDSAppColorPrimitives.Mono.white,
                    EDSAppColorPrimitives.Accent.c50,
                    EDSAppColorPrimitives.Accent.c50,
                    EDSAppColorPrimitives.Mono.white,
                ),
                selected = ColorTokens.Semantic.Action.Background(
                    EDSAppColorPrimitives.Accent.c50,
                    EDSAppColorPrimitives.Accent.c50,
                    EDSAppColorPrimitives.Accent.c50,
                    EDSAppColorPrimitives.Accent.c50,
                ),
                disabled = ColorTokens.Semantic.Action.Background(
                    EDSAppColorPrimitives.Base.transparent,
                    EDSAppColorPrimitives.Base.transparent,
                    EDSAppColorPrimitives.Base.transparent,
                    EDSAppColorPrimitives.Base.transparent,
                ),
            ),
            border = ColorSchemeActionBorder(
                default = ColorTokens.Semantic.Action.Border(
                    EDSAppColorPrimitives.Accent.c500,
                    EDSAppColorPrimitives.Accent.c600,
                    EDSAppColorPrimitives.Accent.c700,
                    EDSAppColorPrimitives.Accent.c500,
                    EDSAppColorPrimitives.Mono.white,
                ),
                selected = ColorTokens.Semantic.Action.Border(
                    EDSAppColorPrimitives.Accent.c500,
                    EDSAppColorPrimitives.Accent.c600,
                    EDSAppColorPrimitives.Accent.c700,
                    EDSAppColorPrimitives.Accent.c500,
                    EDSAppColorPrimitives.Mono.white,
                ),
                disabled = ColorTokens.Semantic.Action.Border(
                    EDSAppColorPrimitives.Mono.c200,
                    EDSAppColorPrimitives.Mono.c200,
                    EDSAppColorPrimitives.Mono.c200,
                    EDSAppColorPrimitives.Mono.c200,
                    EDSAppColorPrimitives.Mono.c200,
                ),
            ),
            content = ColorSchemeActionContent(
                default = ColorTokens.Semantic.Action.Content(
                    EDSAppColorPrimitives.Accent.c900,
                    EDSAppColorPrimitives.Accent.c900,
                    EDSAppColorPrimitives.Accent.c900,
                    EDSAppColorPrimitives.Accent.c900,
                    EDSAppColorPrimitives.Mono.white,
                ),
                selected = ColorTokens.Semantic.Action.Content(
                    EDSAppColorPrimitives.Accent.c900,
                    EDSAppColorPrimitives.Accent.c900,
                    EDSAppColorPrimitives.Accent.c900,
                    EDSAppColorPrimitives.Accent.c900,
                    EDSAppColorPrimitives.Mono.white,
                ),
                disabled = ColorTokens.Semantic.Action.Content(
                    EDSAppColorPrimitives.Mono.c300,
                    EDSAppColorPrimitives.Mono.c300,
                    EDSAppColorPrimitives.Mono.c300,
                    EDSAppColorPrimitives.Mono.c300,
                    EDSAppColorPrimitives.Mono.white,
                ),
            ),
        ),
        secondary = ColorSchemeActionSubGroup(
            background = ColorSchemeActionBackground(
                default = ColorTokens.Semantic.Action.Background(
                    EDSAppColorPrimitives.Base.transparent,
                    EDSAppColorPrimitives.Accent.c50,
                    EDSAppColorPrimitives.Accent.c100,
                    EDSAppColorPrimitives.Base.transparent,
                ),
                selected = ColorTokens.Semantic.Action.Background(
                    EDSAppColorPrimitives.Accent.c500,
                    EDSAppColorPrimitives.Accent.c600,
                    EDSAppColorPrimitives.Accent.c700,
                    EDSAppColorPrimitives.Accent.c600,
                ),
                disabled = ColorTokens.Semantic.Action.Background(
                    EDSAppColorPrimitives.Mono.c50,
                    EDSAppColorPrimitives.Mono.c50,
                    EDSAppColorPrimitives.Mono.c50,
                    EDSAppColorPrimitives.Mono.c50,
                ),
            ),
            border = ColorSchemeActionBorder(
                default = ColorTokens.Semantic.Action.Border(
                    EDSAppColorPrimitives.Accent.c500,
                    EDSAppColorPrimitives.Accent.c600,
                    EDSAppColorPrimitives.Accent.c700,
                    EDSAppColorPrimitives.Accent.c500,
                    EDSAppColorPrimitives.Mono.white,
                ),
                selected = ColorTokens.Semantic.Action.Border(
                    EDSAppColorPrimitives.Accent.c500,
                    EDSAppColorPrimitives.Accent.c600,
                    EDSAppColorPrimitives.Accent.c700,
                    EDSAppColorPrimitives.Accent.c500,
                    EDSAppColorPrimitives.Mono.white,
                ),
                disabled = ColorTokens.Semantic.Action.Border(
                    EDSAppColorPrimitives.Mono.c200,
                    EDSAppColorPrimitives.Mono.c200,
                    EDSAppColorPrimitives.Mono.c200,
                    EDSAppColorPrimitives.Mono.c200,
                    EDSAppColorPrimitives.Mono.c200,
                ),
            ),
            content = ColorSchemeActionContent(
                default = ColorTokens.Semantic.Action.Content(
                    EDSAppColorPrimitives.Accent.c900,
                    EDSAppColorPrimitives.Accent.c900,
                    EDSAppColorPrimitives.Accent.c900,
                    EDSAppColorPrimitives.Accent.c900,
                    EDSAppColorPrimitives.Mono.white,
                ),
                selected = ColorTokens.Semantic.Action.Content(
                    EDSAppColorPrimitives.Accent.c900,
                    EDSAppColorPrimitives.Accent.c900,
                    EDSAppColorPrimitives.Accent.c900,
                    EDSAppColorPrimitives.Accent.c900,
                    EDSAppColorPrimitives.Mono.white,
                ),
                disabled = ColorTokens.Semantic.Action.Content(
                    EDSAppColorPrimitives.Mono.c300,
                    EDSAppColorPrimitives.Mono.c300,
                    EDSAppColorPrimitives.Mono.c300,
                    EDSAppColorPrimitives.Mono.c300,
                    EDSAppColorPrimitives.Mono.white,
                ),
            ),
        ),
    ),
    container = ColorSchemeContainer(
        background = ColorTokens.Semantic.Container.Background(
            EDSAppColorPrimitives.Mono.c25,
            EDSAppColorPrimitives.Mono.white,
            EDSAppColorPrimitives.Mono.white,
            EDSAppColorPrimitives.Mono.c25,
            EDSAppColorPrimitives.Mono.c25,
            EDSAppColorPrimitives.Red.c100,
            EDSAppColorPrimitives.Yellow.c100,
            EDSAppColorPrimitives.Accent.c100,
            EDSAppColorPrimitives.Green.c50,
        ),
        border = ColorTokens.Semantic.Container.Border(
            EDSAppColorPrimitives.Abyss.c500,
            EDSAppColorPrimitives.Abyss.c100,
            EDSAppColorPrimitives.Abyss.c50,
            EDSAppColorPrimitives.Mono.c800,
            EDSAppColorPrimitives.Red.c500,
            EDSAppColorPrimitives.Yellow.c500,
            EDSAppColorPrimitives.Abyss.c500,
            EDSAppColorPrimitives.Green.c500,
        ),
    ),
    content = ColorTokens.Semantic.Content(
        EDSAppColorPrimitives.Abyss.c800,
        EDSAppColorPrimitives.Abyss.c600,
        EDSAppColorPrimitives.Mono.white,
        EDSAppColorPrimitives.Accent.c500,
        EDSAppColorPrimitives.Red.c800,
        EDSAppColorPrimitives.Yellow.c800,
        EDSAppColorPrimitives.Accent.c700,
        EDSAppColorPrimitives.Green.c700,
    ),
    focus = ColorTokens.Semantic.Focus(
        EDSAppColorPrimitives.Mono.white,
        EDSAppColorPrimitives.Accent.c500,
    ),
    gradient = ColorSchemeGradient(
        ColorTokens.Semantic.Gradient(
            EDSAppColorPrimitives.Night.c400,
            EDSAppColorPrimitives.Night.c600,
            EDSAppColorPrimitives.Night.c700,
        ),
    ),
    page = ColorSchemePage(
        background = ColorTokens.Semantic.Page.Background(
            EDSAppColorPrimitives.Mono.white,
            EDSAppColorPrimitives.Mono.c45,
            EDSAppColorPrimitives.Mono.blackA80,
        ),
    ),
    button = ColorSchemeButton(
        background = ColorSchemeButtonState(
            primary = ColorTokens.Components.Button.State(
                EDSAppColorPrimitives.Accent.c500,
                EDSAppColorPrimitives.Accent.c800,
                EDSAppColorPrimitives.Accent.c600,
                EDSAppColorPrimitives.Accent.c600,
                EDSAppColorPrimitives.Mono.c50,
            ),
            secondary = ColorTokens.Components.Button.State(
                EDSAppColorPrimitives.Base.transparent,
                EDSAppColorPrimitives.Accent.c50,
                EDSAppColorPrimitives.Accent.c50,
                EDSAppColorPrimitives.Accent.c100,
                EDSAppColorPrimitives.Base.transparent,
            ),
            tertiary = ColorTokens.Components.Button.State(
                EDSAppColorPrimitives.Base.transparent,
                EDSAppColorPrimitives.Accent.c50,
                EDSAppColorPrimitives.Accent.c50,
                EDSAppColorPrimitives.Accent.c100,
                EDSAppColorPrimitives.Base.transparent,
            ),
        ),
        border = ColorSchemeButtonState(
            primary = ColorTokens.Components.Button.State(
                EDSAppColorPrimitives.Base.transparent,
                EDSAppColorPrimitives.Base.transparent,
                EDSAppColorPrimitives.Base.transparent,
                EDSAppColorPrimitives.Base.transparent,
                EDSAppColorPrimitives.Base.transparent,
            ),
            secondary = ColorTokens.Components.Button.State(
                EDSAppColorPrimitives.Accent.c500,
                EDSAppColorPrimitives.Accent.c600,
                EDSAppColorPrimitives.Accent.c600,
                EDSAppColorPrimitives.Accent.c700,
                EDSAppColorPrimitives.Mono.c100,
            ),
            tertiary = ColorTokens.Components.Button.State(
                EDSAppColorPrimitives.Base.transparent,
                EDSAppColorPrimitives.Base.transparent,
                EDSAppColorPrimitives.Base.transparent,
                EDSAppColorPrimitives.Base.transparent,
                EDSAppColorPrimitives.Base.transparent,
            ),
        ),
        content = ColorSchemeButtonState(
            primary = ColorTokens.Components.Button.State(
                EDSAppColorPrimitives.Mono.white,
                EDSAppColorPrimitives.Mono.white,
                EDSAppColorPrimitives.Mono.white,
                EDSAppColorPrimitives.Mono.white,
                EDSAppColorPrimitives.Mono.c300,
            ),
            secondary = ColorTokens.Components.Button.State(
                EDSAppColorPrimitives.Accent.c500,
                EDSAppColorPrimitives.Accent.c600,
                EDSAppColorPrimitives.Accent.c600,
                EDSAppColorPrimitives.Accent.c700,
                EDSAppColorPrimitives.Mono.c300,
            ),
            tertiary = ColorTokens.Components.Button.State(
                EDSAppColorPrimitives.Accent.c500,
                EDSAppColorPrimitives.Accent.c600,
                EDSAppColorPrimitives.Accent.c600,
                EDSAppColorPrimitives.Accent.c700,
                EDSAppColorPrimitives.Mono.c300,
            ),
        ),
    ),
    cluster = ColorSchemeCluster(
        ColorTokens.Components.Cluster.Gradient(
            EDSAppColorPrimitives.Night.c500,
            EDSAppColorPrimitives.Night.c300,
            EDSAppColorPrimitives.Forest.c300,
            EDSAppColorPrimitives.Forest.c700,
            EDSAppColorPrimitives.Night.c500,
            EDSAppColorPrimitives.Night.c300,
        ),
    ),
    progress = ColorSchemeProgress(
        ColorTokens.Components.Progress.Background(
            EDSAppColorPrimitives.Accent.c200A20,
            EDSAppColorPrimitives.Mint.c200A20,
        ),
        ColorTokens.Components.Progress.Content(EDSAppColorPrimitives.Accent.c500, EDSAppColorPrimitives.Mint.c500),
    ),
    input = ColorSchemeInput(
        ColorTokens.Components.Input.Background(
            EDSAppColorPrimitives.Mono.white,
            EDSAppColorPrimitives.Mono.white,
            EDSAppColorPrimitives.Mono.c50,
            EDSAppColorPrimitives.Mono.white,
        ),
        ColorTokens.Components.Input.Border(
            EDSAppColorPrimitives.Mono.c500,
            EDSAppColorPrimitives.Accent.c500,
            EDSAppColorPrimitives.Mono.c200,
            EDSAppColorPrimitives.Red.c500,
        ),
        ColorTokens.Components.Input.Content(
            EDSAppColorPrimitives.Abyss.c600,
            EDSAppColorPrimitives.Abyss.c800,
            EDSAppColorPrimitives.Abyss.c800,
            EDSAppColorPrimitives.Mono.c500,
            EDSAppColorPrimitives.Red.c500,
        ),
    ),
)

/**
 * Dark counterpart with the same shape and argument counts as dravirixLight, so each slot of a
 * token here pairs with the same slot there. Many Accent sequences run the other way along the
 * numbered steps: the light primary action border uses c500, c600, c700, while this one uses c500,
 * c400, c300. Several entries match light exactly: the semantic gradient (Night c400, c600, c700),
 * both progress tokens, the third page background slot (Mono.blackA80) and the second focus slot
 * (Accent.c500). The eighth container background slot is Blue.c800 here, where light uses
 * Accent.c100.
 */
val dravirixDark = EDSAppColorScheme(
    action = ColorSchemeActionGroup(
        primary = ColorSchemeActionSubGroup(
            background = ColorSchemeActionBackground(
                default = ColorTokens.Semantic.Action.Background(
                    EDSAppColorPrimitives.Mono.black,
                    EDSAppColorPrimitives.Mono.c900,
                    EDSAppColorPrimitives.Mono.c900,
                    EDSAppColorPrimitives.Mono.black,
                ),
                selected = ColorTokens.Semantic.Action.Background(
                    EDSAppColorPrimitives.Mono.c900,
                    EDSAppColorPrimitives.Mono.c900,
                    EDSAppColorPrimitives.Mono.c900,
                    EDSAppColorPrimitives.Mono.c900,
                ),
                disabled = ColorTokens.Semantic.Action.Background(
                    EDSAppColorPrimitives.Base.transparent,
                    EDSAppColorPrimitives.Base.transparent,
                    EDSAppColorPrimitives.Base.transparent,
                    EDSAppColorPrimitives.Base.transparent,
                ),
            ),
            border = ColorSchemeActionBorder(
                default = ColorTokens.Semantic.Action.Border(
                    EDSAppColorPrimitives.Accent.c500,
                    EDSAppColorPrimitives.Accent.c400,
                    EDSAppColorPrimitives.Accent.c300,
                    EDSAppColorPrimitives.Accent.c500,
                    EDSAppColorPrimitives.Mono.white,
                ),
                selected = ColorTokens.Semantic.Action.Border(
                    EDSAppColorPrimitives.Accent.c500,
                    EDSAppColorPrimitives.Accent.c400,
                    EDSAppColorPrimitives.Accent.c300,
                    EDSAppColorPrimitives.Accent.c500,
                    EDSAppColorPrimitives.Mono.white,
                ),
                disabled = ColorTokens.Semantic.Action.Border(
                    EDSAppColorPrimitives.Mono.c800,
                    EDSAppColorPrimitives.Mono.c800,
                    EDSAppColorPrimitives.Mono.c800,
                    EDSAppColorPrimitives.Mono.c800,
                    EDSAppColorPrimitives.Mono.c200,
                ),
            ),
            content = ColorSchemeActionContent(
                default = ColorTokens.Semantic.Action.Content(
                    EDSAppColorPrimitives.Accent.c50,
                    EDSAppColorPrimitives.Accent.c50,
                    EDSAppColorPrimitives.Accent.c50,
                    EDSAppColorPrimitives.Accent.c50,
                    EDSAppColorPrimitives.Mono.white,
                ),
                selected = ColorTokens.Semantic.Action.Content(
                    EDSAppColorPrimitives.Accent.c50,
                    EDSAppColorPrimitives.Accent.c50,
                    EDSAppColorPrimitives.Accent.c50,
                    EDSAppColorPrimitives.Accent.c50,
                    EDSAppColorPrimitives.Mono.white,
                ),
                disabled = ColorTokens.Semantic.Action.Content(
                    EDSAppColorPrimitives.Mono.c300,
                    EDSAppColorPrimitives.Mono.c300,
                    EDSAppColorPrimitives.Mono.c300,
                    EDSAppColorPrimitives.Mono.c300,
                    EDSAppColorPrimitives.Mono.white,
                ),
            ),
        ),
        secondary = ColorSchemeActionSubGroup(
            background = ColorSchemeActionBackground(
                default = ColorTokens.Semantic.Action.Background(
                    EDSAppColorPrimitives.Base.transparent,
                    EDSAppColorPrimitives.Mono.c900,
                    EDSAppColorPrimitives.Mono.c800,
                    EDSAppColorPrimitives.Base.transparent,
                ),
                selected = ColorTokens.Semantic.Action.Background(
                    EDSAppColorPrimitives.Accent.c500,
                    EDSAppColorPrimitives.Accent.c400,
                    EDSAppColorPrimitives.Accent.c300,
                    EDSAppColorPrimitives.Accent.c500,
                ),
                disabled = ColorTokens.Semantic.Action.Background(
                    EDSAppColorPrimitives.Mono.c900,
                    EDSAppColorPrimitives.Mono.c900,
                    EDSAppColorPrimitives.Mono.c900,
                    EDSAppColorPrimitives.Mono.c900,
                ),
            ),
            border = ColorSchemeActionBorder(
                default = ColorTokens.Semantic.Action.Border(
                    EDSAppColorPrimitives.Accent.c500,
                    EDSAppColorPrimitives.Accent.c400,
                    EDSAppColorPrimitives.Accent.c300,
                    EDSAppColorPrimitives.Accent.c500,
                    EDSAppColorPrimitives.Mono.white,
                ),
                selected = ColorTokens.Semantic.Action.Border(
                    EDSAppColorPrimitives.Accent.c500,
                    EDSAppColorPrimitives.Accent.c400,
                    EDSAppColorPrimitives.Accent.c300,
                    EDSAppColorPrimitives.Accent.c500,
                    EDSAppColorPrimitives.Mono.white,
                ),
                disabled = ColorTokens.Semantic.Action.Border(
                    EDSAppColorPrimitives.Mono.c800,
                    EDSAppColorPrimitives.Mono.c800,
                    EDSAppColorPrimitives.Mono.c800,
                    EDSAppColorPrimitives.Mono.c800,
                    EDSAppColorPrimitives.Mono.c800,
                ),
            ),
            content = ColorSchemeActionContent(
                default = ColorTokens.Semantic.Action.Content(
                    EDSAppColorPrimitives.Accent.c50,
                    EDSAppColorPrimitives.Accent.c50,
                    EDSAppColorPrimitives.Accent.c50,
                    EDSAppColorPrimitives.Accent.c50,
                    EDSAppColorPrimitives.Mono.white,
                ),
                selected = ColorTokens.Semantic.Action.Content(
                    EDSAppColorPrimitives.Accent.c400,
                    EDSAppColorPrimitives.Accent.c200,
                    EDSAppColorPrimitives.Accent.c300,
                    EDSAppColorPrimitives.Accent.c200,
                    EDSAppColorPrimitives.Mono.white,
                ),
                disabled = ColorTokens.Semantic.Action.Content(
                    EDSAppColorPrimitives.Mono.c800,
                    EDSAppColorPrimitives.Mono.c800,
                    EDSAppColorPrimitives.Mono.c800,
                    EDSAppColorPrimitives.Mono.c800,
                    EDSAppColorPrimitives.Mono.white,
                ),
            ),
        ),
    ),
    container = ColorSchemeContainer(
        background = ColorTokens.Semantic.Container.Background(
            EDSAppColorPrimitives.Mono.c900,
            EDSAppColorPrimitives.Mono.c800,
            EDSAppColorPrimitives.Mono.c700,
            EDSAppColorPrimitives.Mono.c800,
            EDSAppColorPrimitives.Mono.c800,
            EDSAppColorPrimitives.Red.c800,
            EDSAppColorPrimitives.Yellow.c800,
            EDSAppColorPrimitives.Blue.c800,
            EDSAppColorPrimitives.Green.c800,
        ),
        border = ColorTokens.Semantic.Container.Border(
            EDSAppColorPrimitives.Mono.c500,
            EDSAppColorPrimitives.Mono.c700,
            EDSAppColorPrimitives.Mono.c800,
            EDSAppColorPrimitives.Mono.c800,
            EDSAppColorPrimitives.Red.c500,
            EDSAppColorPrimitives.Yellow.c500,
            EDSAppColorPrimitives.Accent.c500,
            EDSAppColorPrimitives.Green.c500,
        ),
    ),
    content = ColorTokens.Semantic.Content(
        EDSAppColorPrimitives.Mono.white,
        EDSAppColorPrimitives.Mono.c300,
        EDSAppColorPrimitives.Mono.white,
        EDSAppColorPrimitives.Accent.c500,
        EDSAppColorPrimitives.Red.c300,
        EDSAppColorPrimitives.Yellow.c500,
        EDSAppColorPrimitives.Accent.c200,
        EDSAppColorPrimitives.Green.c300,
    ),
    focus = ColorTokens.Semantic.Focus(
        EDSAppColorPrimitives.Mono.black,
        EDSAppColorPrimitives.Accent.c500,
    ),
    gradient = ColorSchemeGradient(
        ColorTokens.Semantic.Gradient(
            EDSAppColorPrimitives.Night.c400,
            EDSAppColorPrimitives.Night.c600,
            EDSAppColorPrimitives.Night.c700,
        ),
    ),
    page = ColorSchemePage(
        background = ColorTokens.Semantic.Page.Background(
            EDSAppColorPrimitives.Mono.black,
            EDSAppColorPrimitives.Mono.c900,
            EDSAppColorPrimitives.Mono.blackA80,
        ),
    ),
    button = ColorSchemeButton(
        background = ColorSchemeButtonState(
            primary = ColorTokens.Components.Button.State(
                EDSAppColorPrimitives.Accent.c500,
                EDSAppColorPrimitives.Accent.c400,
                EDSAppColorPrimitives.Accent.c400,
                EDSAppColorPrimitives.Accent.c300,
                EDSAppColorPrimitives.Mono.c800,
            ),
            secondary = ColorTokens.Components.Button.State(
                EDSAppColorPrimitives.Base.transparent,
                EDSAppColorPrimitives.Accent.c50A10,
                EDSAppColorPrimitives.Accent.c50A10,
                EDSAppColorPrimitives.Accent.c200A20,
                EDSAppColorPrimitives.Base.transparent,
            ),
            tertiary = ColorTokens.Components.Button.State(
                EDSAppColorPrimitives.Base.transparent,
                EDSAppColorPrimitives.Accent.c50A10,
                EDSAppColorPrimitives.Accent.c50A10,
                EDSAppColorPrimitives.Accent.c200A20,
                EDSAppColorPrimitives.Base.transparent,
            ),
        ),
        border = ColorSchemeButtonState(
            primary = ColorTokens.Components.Button.State(
                EDSAppColorPrimitives.Base.transparent,
                EDSAppColorPrimitives.Base.transparent,
                EDSAppColorPrimitives.Base.transparent,
                EDSAppColorPrimitives.Base.transparent,
                EDSAppColorPrimitives.Base.transparent,
            ),
            secondary = ColorTokens.Components.Button.State(
                EDSAppColorPrimitives.Accent.c500,
                EDSAppColorPrimitives.Accent.c400,
                EDSAppColorPrimitives.Accent.c400,
                EDSAppColorPrimitives.Accent.c300,
                EDSAppColorPrimitives.Mono.c800,
            ),
            tertiary = ColorTokens.Components.Button.State(
                EDSAppColorPrimitives.Base.transparent,
                EDSAppColorPrimitives.Base.transparent,
                EDSAppColorPrimitives.Base.transparent,
                EDSAppColorPrimitives.Base.transparent,
                EDSAppColorPrimitives.Base.transparent,
            ),
        ),
        content = ColorSchemeButtonState(
            primary = ColorTokens.Components.Button.State(
                EDSAppColorPrimitives.Mono.white,
                EDSAppColorPrimitives.Mono.white,
                EDSAppColorPrimitives.Mono.white,
                EDSAppColorPrimitives.Mono.white,
                EDSAppColorPrimitives.Mono.c600,
            ),
            secondary = ColorTokens.Components.Button.State(
                EDSAppColorPrimitives.Accent.c400,
                EDSAppColorPrimitives.Accent.c300,
                EDSAppColorPrimitives.Accent.c300,
                EDSAppColorPrimitives.Accent.c200,
                EDSAppColorPrimitives.Mono.c700,
            ),
            tertiary = ColorTokens.Components.Button.State(
                EDSAppColorPrimitives.Accent.c400,
                EDSAppColorPrimitives.Accent.c300,
                EDSAppColorPrimitives.Accent.c300,
                EDSAppColorPrimitives.Accent.c200,
                EDSAppColorPrimitives.Mono.c700,
            ),
        ),
    ),
    cluster = ColorSchemeCluster(
        ColorTokens.Components.Cluster.Gradient(
            EDSAppColorPrimitives.Night.c500,
            EDSAppColorPrimitives.Night.c700,
            EDSAppColorPrimitives.Forest.c500,
            EDSAppColorPrimitives.Forest.c700,
            EDSAppColorPrimitives.Night.c500,
            EDSAppColorPrimitives.Night.c700,
        ),
    ),
    progress = ColorSchemeProgress(
        ColorTokens.Components.Progress.Background(
            EDSAppColorPrimitives.Accent.c200A20,
            EDSAppColorPrimitives.Mint.c200A20,
        ),
        ColorTokens.Components.Progress.Content(EDSAppColorPrimitives.Accent.c500, EDSAppColorPrimitives.Mint.c500),
    ),
    input = ColorSchemeInput(
        ColorTokens.Components.Input.Background(
            EDSAppColorPrimitives.Mono.c800,
            EDSAppColorPrimitives.Mono.c800,
            EDSAppColorPrimitives.Mono.c900,
            EDSAppColorPrimitives.Mono.c800,
        ),
        ColorTokens.Components.Input.Border(
            EDSAppColorPrimitives.Mono.c700,
            EDSAppColorPrimitives.Accent.c500,
            EDSAppColorPrimitives.Mono.c800,
            EDSAppColorPrimitives.Red.c500,
        ),
        ColorTokens.Components.Input.Content(
            EDSAppColorPrimitives.Mono.white,
            EDSAppColorPrimitives.Mono.white,
            EDSAppColorPrimitives.Mono.white,
            EDSAppColorPrimitives.Mono.c500,
            EDSAppColorPrimitives.Red.c300,
        ),
    ),
)
