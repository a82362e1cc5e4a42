package com.dravirix.moa.android.core.ui.theme.tokens.color

import com.dravirix.moa.android.core.ui.theme.primitives.EDSAppColorPrimitives.Accent
import com.dravirix.moa.android.core.ui.theme.primitives.EDSAppColorPrimitives.Base
import com.dravirix.moa.android.core.ui.theme.primitives.EDSAppColorPrimitives.Blue
import com.dravirix.moa.android.core.ui.theme.primitives.EDSAppColorPrimitives.Forest
import com.dravirix.moa.android.core.ui.theme.primitives.EDSAppColorPrimitives.Green
import com.dravirix.moa.android.core.ui.theme.primitives.EDSAppColorPrimitives.Mint
import com.dravirix.moa.android.core.ui.theme.primitives.EDSAppColorPrimitives.Mono
import com.dravirix.moa.android.core.ui.theme.primitives.EDSAppColorPrimitives.Night
import com.dravirix.moa.android.core.ui.theme.primitives.EDSAppColorPrimitives.Red
import com.dravirix.moa.android.core.ui.theme.primitives.EDSAppColorPrimitives.Slate
import com.dravirix.moa.android.core.ui.theme.primitives.EDSAppColorPrimitives.Yellow
import com.dravirix.moa.android.core.ui.theme.tokens.color.ColorTokens.Components.Button
import com.dravirix.moa.android.core.ui.theme.tokens.color.ColorTokens.Components.Cluster
import com.dravirix.moa.android.core.ui.theme.tokens.color.ColorTokens.Components.Input
import com.dravirix.moa.android.core.ui.theme.tokens.color.ColorTokens.Components.Progress
import com.dravirix.moa.android.core.ui.theme.tokens.color.ColorTokens.Semantic.Action
import com.dravirix.moa.android.core.ui.theme.tokens.color.ColorTokens.Semantic.Container
import com.dravirix.moa.android.core.ui.theme.tokens.color.ColorTokens.Semantic.Content
import com.dravirix.moa.android.core.ui.theme.tokens.color.ColorTokens.Semantic.Focus
import com.dravirix.moa.android.core.ui.theme.tokens.color.ColorTokens.Semantic.Gradient
import com.dravirix.moa.android.core.ui.theme.tokens.color.ColorTokens.Semantic.Page

public val encore: EDSAppColorScheme = EDSAppColorScheme(
    action = ColorSchemeActionGroup(
        primary = ColorSchemeActionSubGroup(
            background = ColorSchemeActionBackground(
                    default = Action.Background(
                        default = Slate.c50A10,
                        hover = Slate.c700,
                        active = Slate.c700,
                        focus = Slate.c50A10
                    ),
                    highlight = Action.Background(
                        default = Slate.c700,
                        hover = Slate.c700,
                        active = Slate.c700,
                        focus = Slate.c700
                    ),
                    outline = Action.Background(
                        default = Base.transparent,
                        hover = Base.transparent,
                        active = Base.transparent,
                        focus = Base.transparent
                    )
                ),
            border = ColorSchemeActionBorder(
                    default = Action.Border(
                        default = Accent.c500,
                        hover = Accent.c400,
                        active = Accent.c300,
                        focus = Accent.c500,
                        focusRing = Mono.white
                    ),
                    highlight = Action.Border(
                        default = Accent.c500,
                        hover = Accent.c400,
                        active = Accent.c300,
                        focus = Accent.c500,
                        focusRing = Mono.white
                    ),
                    outline = Action.Border(
                        default = Slate.c700,
                        hover = Slate.c700,
                        active = Slate.c700,
                        focus = Slate.c700,
                        focusRing = Slate.c200
                    )
                ),
            content = ColorSchemeActionContent(
                    default = Action.Content(
                        default = Slate.c50,
                        hover = Slate.c50,
                        active = Slate.c50,
                        focus = Slate.c50,
                        disabled = Mono.white
                    ),
                    highlight = Action.Content(
                        default = Slate.c50,
                        hover = Slate.c50,
                        active = Slate.c50,
                        focus = Slate.c50,
                        disabled = Mono.white
                    ),
                    outline = Action.Content(
                        default = Slate.c500,
                        hover = Accent.c200,
                        active = Accent.c300,
                        focus = Accent.c200,
                        disabled = Mono.white
                    )
                )
        ),
        secondary = ColorSchemeActionSubGroup(
            background = ColorSchemeActionBackground(
                    default = Action.Background(
                        default = Slate.c200A20,
                        hover = Slate.c700,
                        active = Slate.c600,
                        focus = Slate.c200A20
                    ),
                    highlight = Action.Background(
                        default = Accent.c500,
                        hover = Accent.c400,
                        active = Accent.c300,
                        focus = Accent.c500
                    ),
                    outline = Action.Background(
                        default = Slate.c50A10,
                        hover = Slate.c50A10,
                        active = Slate.c50A10,
                        focus = Slate.c50A10
                    )
                ),
            border = ColorSchemeActionBorder(
                    default = Action.Border(
                        default = Slate.c200A20,
                        hover = Accent.c400,
                        active = Accent.c300,
                        focus = Slate.c200A20,
                        focusRing = Mono.white
                    ),
                    highlight = Action.Border(
                        default = Accent.c500,
                        hover = Accent.c400,
                        active = Accent.c300,
                        focus = Accent.c500,
                        focusRing = Mono.white
                    ),
                    outline = Action.Border(
                        default = Slate.c50A10,
                        hover = Slate.c50A10,
                        active = Slate.c50A10,
                        focus = Slate.c50A10,
                        focusRing = Slate.c50A10
                    )
                ),
            content = ColorSchemeActionContent(
                    default = Action.Content(
                        default = Mono.white,
                        hover = Mono.white,
                        active = Mono.white,
                        focus = Mono.white,
                        disabled = Mono.white
                    ),
                    highlight = Action.Content(
                        default = Accent.c400,
                        hover = Accent.c200,
                        active = Accent.c300,
                        focus = Accent.c200,
                        disabled = Mono.white
                    ),
                    outline = Action.Content(
                        default = Slate.c600,
                        hover = Accent.c200,
                        active = Accent.c300,
                        focus = Accent.c200,
                        disabled = Mono.white
                    )
                )
        )
    ),
    page = ColorSchemePage(
            background = Page.Background(
                onColor = Slate.c900,
                content = Slate.c900,
                default = Slate.c800
            )
        ),
    container = ColorSchemeContainer(
            background = Container.Background(
                highlight = Slate.c200A20,
                primary = Slate.c50A10,
                secondary = Slate.c50A10,
                tertiary = Mono.white,
                overlay = Slate.c50A10,
                error = Red.c800,
                warning = Yellow.c800,
                information = Blue.c800,
                success = Green.c800
            ),
            border = Container.Border(
                highlight = Slate.c200,
                primary = Slate.c50A10,
                secondary = Slate.c700,
                tertiary = Slate.c700,
                error = Red.c500,
                warning = Yellow.c500,
                information = Accent.c500,
                success = Green.c500
            )
        ),
    content = Content(
            primary = Mono.white,
            secondary = Slate.c200,
            tertiary = Slate.c50,
            interactive = Accent.c500,
            error = Red.c300,
            warning = Yellow.c500,
            information = Accent.c200,
            success = Green.c300
        ),
    focus = Focus(
            primary = Slate.c900,
            secondary = Accent.c500
        ),
    gradient = ColorSchemeGradient(
            banner = Gradient(
                color1 = Night.c400,
                color2 = Night.c600,
                color3 = Night.c700
            )
        ),
    button = ColorSchemeButton(
            primary = ColorSchemeButtonState(
                background = Button.State(
                    default = Mono.white,
                    hover = Slate.c100,
                    active = Slate.c100,
                    focus = Slate.c200,
                    outline = Slate.c50A10
                ),
                border = Button.State(
                    default = Base.transparent,
                    hover = Slate.c50A10,
                    active = Slate.c50A10,
                    focus = Slate.c200A20,
                    outline = Base.transparent
                ),
                content = Button.State(
                    default = Base.transparent,
                    hover = Slate.c50A10,
                    active = Slate.c50A10,
                    focus = Slate.c200A20,
                    outline = Base.transparent
                )
            ),
            secondary = ColorSchemeButtonState(
                background = Button.State(
                    default = Base.transparent,
                    hover = Base.transparent,
                    active = Base.transparent,
                    focus = Base.transparent,
                    outline = Base.transparent
                ),
                border = Button.State(
                    default = Mono.white,
                    hover = Slate.c100,
                    active = Slate.c100,
                    focus = Slate.c200,
                    outline = Slate.c50A10
                ),
                content = Button.State(
                    default = Base.transparent,
                    hover = Base.transparent,
                    active = Base.transparent,
                    focus = Base.transparent,
                    outline = Base.transparent
                )
            ),
            tertiary = ColorSchemeButtonState(
                background = Button.State(
                    default = Slate.c900,
                    hover = Slate.c900,
                    active = Slate.c900,
                    focus = Slate.c900,
                    outline = Slate.c500
                ),
                border = Button.State(
                    default = Mono.white,
                    hover = Slate.c100,
                    active = Slate.c100,
                    focus = Slate.c200,
                    outline = Slate.c700
                ),
                content = Button.State(
                    default = Mono.white,
                    hover = Slate.c200,
                    active = Slate.c200,
                    focus = Slate.c100,
                    outline = Slate.c700
                )
            )
        ),
    cluster = ColorSchemeCluster(
            banner = Cluster.Gradient(
                color1 = Night.c400,
                color2 = Night.c600,
                color3 = Forest.c500,
                color4 = Forest.c700,
                color5 = Night.c300,
                color6 = Night.c400
            )
        ),
    progress = ColorSchemeProgress(
            background = Progress.Background(
                track = Accent.c200A20,
                progress = Mint.c200A20
            ),
            content = Progress.Content(
                track = Accent.c500,
                progress = Mint.c500
            )
        ),
    input = ColorSchemeInput(
            background = Input.Background(
                default = Slate.c50A10,
                hover = Slate.c50A10,
                active = Slate.c50A10,
                focus = Slate.c50A10
            ),
            border = Input.Border(
                default = Slate.c200A20,
                hover = Accent.c500,
                active = Slate.c50A10,
                focus = Red.c500
            ),
            content = Input.Content(
                default = Slate.c200,
                hover = Mono.white,
                active = Mono.white,
                focus = Slate.c500,
                disabled = Red.c300
            )
        )
)
