@file:JvmName("FnacColorsKt")

package com.dravirix.moa.android.core.ui.theme.tokens.color

import com.dravirix.moa.android.core.ui.theme.primitives.EDSAppColorPrimitives

val fnacLight = EDSAppColorScheme(
    actions = ColorSchemeActionGroup(
        primary = ColorSchemeActionSubGroup(
            background = ColorSchemeActionBackground(
                rest = ColorTokens.Semantic.Action.Background(
                    mono = EDSAppColorPrimitives.Mono.white,
                    fnac = EDSAppColorPrimitives.Fnac.Yellow.c50,
                    barnable = EDSAppColorPrimitives.Fnac.Yellow.c50,
                    contrast = EDSAppColorPrimitives.Mono.white
                ),
                pressed = ColorTokens.Semantic.Action.Background(
                    mono = EDSAppColorPrimitives.Mono.c45,
                    fnac = EDSAppColorPrimitives.Mono.c45,
                    barnable = EDSAppColorPrimitives.Mono.c45,
                    contrast = EDSAppColorPrimitives.Mono.c45
                ),
                flat = ColorTokens.Semantic.Action.Background(
                    mono = EDSAppColorPrimitives.Base.transparent,
                    fnac = EDSAppColorPrimitives.Base.transparent,
                    barnable = EDSAppColorPrimitives.Base.transparent,
                    contrast = EDSAppColorPrimitives.Base.transparent
                )
            ),
            border = ColorSchemeActionBorder(
                rest = ColorTokens.Semantic.Action.Border(
                    mono = EDSAppColorPrimitives.Fnac.Yellow.c500,
                    fnac = EDSAppColorPrimitives.Fnac.Yellow.c600,
                    barnable = EDSAppColorPrimitives.Fnac.Yellow.c700,
                    contrast = EDSAppColorPrimitives.Fnac.Yellow.c500,
                    contrastBackground = EDSAppColorPrimitives.Mono.white
                ),
                pressed = ColorTokens.Semantic.Action.Border(
                    mono = EDSAppColorPrimitives.Fnac.Yellow.c500,
                    fnac = EDSAppColorPrimitives.Fnac.Yellow.c600,
                    barnable = EDSAppColorPrimitives.Fnac.Yellow.c700,
                    contrast = EDSAppColorPrimitives.Fnac.Yellow.c500,
                    contrastBackground = EDSAppColorPrimitives.Mono.white,
                ),
                flat = ColorTokens.Semantic.Action.Border(
                    mono = EDSAppColorPrimitives.Fnac.Mono.c200,
                    fnac = EDSAppColorPrimitives.Fnac.Mono.c200,
                    barnable = EDSAppColorPrimitives.Fnac.Mono.c200,
                    contrast = EDSAppColorPrimitives.Fnac.Mono.c200,
                    contrastBackground = EDSAppColorPrimitives.Fnac.Mono.c200,
                )
            ),
            content = ColorSchemeActionContent(
                rest = ColorTokens.Semantic.Action.Content(
                    mono = EDSAppColorPrimitives.Mono.black,
                    fnac = EDSAppColorPrimitives.Mono.black,
                    barnable = EDSAppColorPrimitives.Mono.black,
                    contrast = EDSAppColorPrimitives.Mono.black,
                    contrastBackground = EDSAppColorPrimitives.Mono.white,
                ),
                pressed = ColorTokens.Semantic.Action.Content(
                    mono = EDSAppColorPrimitives.Mono.black,
                    fnac = EDSAppColorPrimitives.Mono.black,
                    barnable = EDSAppColorPrimitives.Mono.black,
                    contrast = EDSAppColorPrimitives.Mono.black,
                    contrastBackground = EDSAppColorPrimitives.Mono.white,
                ),
                flat = ColorTokens.Semantic.Action.Content(
                    mono = EDSAppColorPrimitives.Fnac.Mono.c300,
                    fnac = EDSAppColorPrimitives.Fnac.Mono.c300,
                    barnable = EDSAppColorPrimitives.Fnac.Mono.c300,
                    contrast = EDSAppColorPrimitives.Fnac.Mono.c300,
                    contrastBackground = EDSAppColorPrimitives.Mono.white,
                )
            ),
        ),
        secondary = ColorSchemeActionSubGroup(
            background = ColorSchemeActionBackground(
                rest = ColorTokens.Semantic.Action.Background(
                    mono = EDSAppColorPrimitives.Base.transparent,
                    fnac = EDSAppColorPrimitives.Fnac.Yellow.c50,
                    barnable = EDSAppColorPrimitives.Fnac.Yellow.c100,
                    contrast = EDSAppColorPrimitives.Base.transparent
                ),
                pressed = ColorTokens.Semantic.Action.Background(
                    mono = EDSAppColorPrimitives.Fnac.Yellow.c500,
                    fnac = EDSAppColorPrimitives.Fnac.Yellow.c400,
                    barnable = EDSAppColorPrimitives.Fnac.Yellow.c300,
                    contrast = EDSAppColorPrimitives.Fnac.Yellow.c500
                ),
                flat = ColorTokens.Semantic.Action.Background(
                    mono = EDSAppColorPrimitives.Mono.c50,
                    fnac = EDSAppColorPrimitives.Mono.c50,
                    barnable = EDSAppColorPrimitives.Mono.c50,
                    contrast = EDSAppColorPrimitives.Mono.c50
                )
            ),
            border = ColorSchemeActionBorder(
                rest = ColorTokens.Semantic.Action.Border(
                    mono = EDSAppColorPrimitives.Fnac.Yellow.c500,
                    fnac = EDSAppColorPrimitives.Fnac.Yellow.c600,
                    barnable = EDSAppColorPrimitives.Fnac.Yellow.c700,
                    contrast = EDSAppColorPrimitives.Fnac.Yellow.c500,
                    contrastBackground = EDSAppColorPrimitives.Mono.white
                ),
                pressed = ColorTokens.Semantic.Action.Border(
                    mono = EDSAppColorPrimitives.Fnac.Yellow.c500,
                    fnac = EDSAppColorPrimitives.Fnac.Yellow.c400,
                    barnable = EDSAppColorPrimitives.Fnac.Yellow.c300,
                    contrast = EDSAppColorPrimitives.Fnac.Yellow.c500,
                    contrastBackground = EDSAppColorPrimitives.Mono.white,
                ),
                flat = ColorTokens.Semantic.Action.Border(
                    mono = EDSAppColorPrimitives.Fnac.Mono.c200,
                    fnac = EDSAppColorPrimitives.Fnac.Mono.c200,
                    barnable = EDSAppColorPrimitives.Fnac.Mono.c200,
                    contrast = EDSAppColorPrimitives.Fnac.Mono.c200,
                    contrastBackground = EDSAppColorPrimitives.Fnac.Mono.c200,
                )
            ),
            content = ColorSchemeActionContent(
                rest = ColorTokens.Semantic.Action.Content(
                    mono = EDSAppColorPrimitives.Mono.black,
                    fnac = EDSAppColorPrimitives.Mono.black,
                    barnable = EDSAppColorPrimitives.Mono.black,
                    contrast = EDSAppColorPrimitives.Mono.black,
                    contrastBackground = EDSAppColorPrimitives.Mono.black,
                ),
                pressed = ColorTokens.Semantic.Action.Content(
                    mono = EDSAppColorPrimitives.Mono.black,
                    fnac = EDSAppColorPrimitives.Mono.black,
                    barnable = EDSAppColorPrimitives.Mono.black,
                    contrast = EDSAppColorPrimitives.Mono.black,
                    contrastBackground = EDSAppColorPrimitives.Mono.black,
                ),
                flat = ColorTokens.Semantic.Action.Content(
                    mono = EDSAppColorPrimitives.Fnac.Mono.c300,
                    fnac = EDSAppColorPrimitives.Fnac.Mono.c300,
                    barnable = EDSAppColorPrimitives.Fnac.Mono.c300,
                    contrast = EDSAppColorPrimitives.Fnac.Mono.c300,
                    contrastBackground = EDSAppColorPrimitives.Fnac.Mono.c300,
                )
            ),
        )
    ),
    page = ColorSchemePage(
        background = ColorTokens.Semantic.Page.Background(
            top = EDSAppColorPrimitives.Slate.c900,
            mid = EDSAppColorPrimitives.Slate.c900,
            foreground = EDSAppColorPrimitives.Mono.blackA80
        )
    ),
    container = ColorSchemeContainer(
        background = ColorTokens.Semantic.Container.Background(
            flat = EDSAppColorPrimitives.Slate.c200A20,
            rest = EDSAppColorPrimitives.Slate.c200A20,
            highlight = EDSAppColorPrimitives.Mono.white,
            static = EDSAppColorPrimitives.Mono.white,
            transparent = EDSAppColorPrimitives.Slate.c50A10,
            error = EDSAppColorPrimitives.Red.c800,
            warning = EDSAppColorPrimitives.Yellow.c800,
            accent = EDSAppColorPrimitives.Blue.c800,
            success = EDSAppColorPrimitives.Green.c800
        ),
        border = ColorTokens.Semantic.Container.Border(
            mono = EDSAppColorPrimitives.Fnac.Mono.c500,
            fnac = EDSAppColorPrimitives.Fnac.Mono.c200,
            barnable = EDSAppColorPrimitives.Fnac.Mono.c100,
            contrast = EDSAppColorPrimitives.Mono.c200,
            error = EDSAppColorPrimitives.Red.c500,
            warning = EDSAppColorPrimitives.Yellow.c500,
            accent = EDSAppColorPrimitives.Accent.c500,
            success = EDSAppColorPrimitives.Green.c500
        )
    ),
    content = ColorTokens.Semantic.Content(
        mono = EDSAppColorPrimitives.Fnac.Mono.c900,
        fnac = EDSAppColorPrimitives.Fnac.Mono.c500,
        contrast = EDSAppColorPrimitives.Slate.c50,
        barnable = EDSAppColorPrimitives.Yellow.c500,
        error = EDSAppColorPrimitives.Red.c800,
        warning = EDSAppColorPrimitives.Yellow.c800,
        accent = EDSAppColorPrimitives.Accent.c700,
        success = EDSAppColorPrimitives.Green.c700
    ),
    focus = ColorTokens.Semantic.Focus(
        foreground = EDSAppColorPrimitives.Slate.c900,
        background = EDSAppColorPrimitives.Accent.c500
    ),
    gradient = ColorSchemeGradient(
        mono = ColorTokens.Semantic.Gradient(
            start = EDSAppColorPrimitives.UNDEFINED,
            middle = EDSAppColorPrimitives.UNDEFINED,
            end = EDSAppColorPrimitives.UNDEFINED
        )
    ),
    button = ColorSchemeButton(
        primary = ColorSchemeButtonState(
            rest = ColorTokens.Components.Button.State(
                background = EDSAppColorPrimitives.Fnac.Yellow.c500,
                content = EDSAppColorPrimitives.Fnac.Yellow.c300,
                border = EDSAppColorPrimitives.Fnac.Yellow.c300,
                borderContrast = EDSAppColorPrimitives.Fnac.Yellow.c200,
                contrastBackground = EDSAppColorPrimitives.Fnac.Mono.c100,
            ),
            pressed = ColorTokens.Components.Button.State(
                background = EDSAppColorPrimitives.Base.transparent,
                content = EDSAppColorPrimitives.Fnac.Green.c50,
                border = EDSAppColorPrimitives.Fnac.Green.c50,
                borderContrast = EDSAppColorPrimitives.Fnac.Green.c100,
                contrastBackground = EDSAppColorPrimitives.Base.transparent,
            ),
            flat = ColorTokens.Components.Button.State(
                background = EDSAppColorPrimitives.Base.transparent,
                content = EDSAppColorPrimitives.Fnac.Green.c50,
                border = EDSAppColorPrimitives.Fnac.Green.c50,
                borderContrast = EDSAppColorPrimitives.Fnac.Green.c100,
                contrastBackground = EDSAppColorPrimitives.Base.transparent,
            )
        ),
        secondary = ColorSchemeButtonState(
            rest = ColorTokens.Components.Button.State(
                background = EDSAppColorPrimitives.Base.transparent,
                content = EDSAppColorPrimitives.Base.transparent,
                border = EDSAppColorPrimitives.Base.transparent,
                borderContrast = EDSAppColorPrimitives.Base.transparent,
                contrastBackground = EDSAppColorPrimitives.Base.transparent,
            ),
            pressed = ColorTokens.Components.Button.State(
                background = EDSAppColorPrimitives.Fnac.Green.c500,
                content = EDSAppColorPrimitives.Fnac.Green.c600,
                border = EDSAppColorPrimitives.Fnac.Green.c600,
                borderContrast = EDSAppColorPrimitives.Fnac.Green.c700,
                contrastBackground = EDSAppColorPrimitives.Fnac.Mono.c100,
            ),
            flat = ColorTokens.Components.Button.State(
                background = EDSAppColorPrimitives.Base.transparent,
                content = EDSAppColorPrimitives.Base.transparent,
                border = EDSAppColorPrimitives.Base.transparent,
                borderContrast = EDSAppColorPrimitives.Base.transparent,
                contrastBackground = EDSAppColorPrimitives.Base.transparent,
            )
        ),
        floating = ColorSchemeButtonState(
            rest = ColorTokens.Components.Button.State(
                background = EDSAppColorPrimitives.Fnac.Mono.c900,
                content = EDSAppColorPrimitives.Fnac.Mono.c900,
                border = EDSAppColorPrimitives.Fnac.Mono.c900,
                borderContrast = EDSAppColorPrimitives.Fnac.Mono.c900,
                contrastBackground = EDSAppColorPrimitives.Fnac.Mono.c300,
            ),
            pressed = ColorTokens.Components.Button.State(
                background = EDSAppColorPrimitives.Fnac.Green.c500,
                content = EDSAppColorPrimitives.Fnac.Green.c600,
                border = EDSAppColorPrimitives.Fnac.Green.c600,
                borderContrast = EDSAppColorPrimitives.Fnac.Green.c700,
                contrastBackground = EDSAppColorPrimitives.Fnac.Mono.c300,
            ),
            flat = ColorTokens.Components.Button.State(
                background = EDSAppColorPrimitives.Fnac.Green.c500,
                content = EDSAppColorPrimitives.Fnac.Green.c600,
                border = EDSAppColorPrimitives.Fnac.Green.c600,
                borderContrast = EDSAppColorPrimitives.Fnac.Green.c700,
                contrastBackground = EDSAppColorPrimitives.Fnac.Mono.c300,
            )
        ),
    ),
    cluster = ColorSchemeCluster(
        mono = ColorTokens.Components.Cluster.Gradient(
            primary = EDSAppColorPrimitives.Fnac.Green.c200,
            secondary = EDSAppColorPrimitives.Fnac.Green.c300,
            guarantee = EDSAppColorPrimitives.Fnac.Green.c500,
            guaranteeBorder = EDSAppColorPrimitives.Fnac.Green.c300,
            guaranteeContent = EDSAppColorPrimitives.Fnac.Mono.c500,
            guaranteeContentContrast = EDSAppColorPrimitives.Fnac.Mono.c300
        )
    ),
    progress = ColorSchemeProgress(
        background = ColorTokens.Components.Progress.Background(
            primary = EDSAppColorPrimitives.Accent.c200A20,
            success = EDSAppColorPrimitives.Mint.c200A20,
        ),
        content = ColorTokens.Components.Progress.Content(
            primary = EDSAppColorPrimitives.Accent.c500,
            success = EDSAppColorPrimitives.Mint.c500
        )
    ),
    input = ColorSchemeInput(
        background = ColorTokens.Components.Input.Background(
            rest = EDSAppColorPrimitives.Mono.white,
            pressed = EDSAppColorPrimitives.Mono.white,
            flat = EDSAppColorPrimitives.Mono.c50,
            transparent = EDSAppColorPrimitives.Mono.white,
        ),
        border = ColorTokens.Components.Input.Border(
            rest = EDSAppColorPrimitives.Mono.c500,
            pressed = EDSAppColorPrimitives.Fnac.Yellow.c500,
            flat = EDSAppColorPrimitives.Mono.c200,
            error = EDSAppColorPrimitives.Red.c500
        ),
        content = ColorTokens.Components.Input.Content(
            rest = EDSAppColorPrimitives.Fnac.Mono.c600,
            pressed = EDSAppColorPrimitives.Fnac.Mono.c900,
            filled = EDSAppColorPrimitives.Fnac.Mono.c900,
            flat = EDSAppColorPrimitives.Fnac.Mono.c500,
            error = EDSAppColorPrimitives.Red.c500
        )
    ),
)
