/*
 * Builds one complete app color scheme by mapping colors from the primitive palettes (Slate,
 * Accent, Mono, Night and others) onto semantic token groups (action, page, container, content,
 * focus, gradient) and component token groups (button, cluster, progress, input). The imports
 * alias nested token types, so names such as Action.Background and Button.State stand for types
 * nested in ColorTokens. The value is an immutable top-level property built once when its file
 * class is first loaded, and it holds no other state. Swapping a primitive here changes only this
 * scheme, not the palette.
 */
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

/**
 * Every action group nests three levels. Primary and secondary each split into background, border
 * and content, then into default, selected and disabled, then into interaction states. Border and
 * content add an inverted slot that background lacks. As an example, a selected secondary action
 * background goes from Accent.c500 by default to Accent.c400 on hover and Accent.c300 when
 * pressed. The primary button pairs a Mono.white background with Slate.c900 content, which is also
 * the color of both page backgrounds. Arguments are passed by name, so their order carries no
 * meaning.
 */
public val encore: EDSAppColorScheme = EDSAppColorScheme(
    action = ColorSchemeActionGroup(
        primary = ColorSchemeActionSubGroup(
            background = ColorSchemeActionBackground(
                    default = Action.Background(
                        default = Slate.c50A10,
                        hover = Slate.c700,
                        pressed = Slate.c700,
                        focus = Slate.c50A10
                    ),
                    selected = Action.Background(
                        default = Slate.c700,
                        hover = Slate.c700,
                        pressed = Slate.c700,
                        focus = Slate.c700
                    ),
                    disabled = Action.Background(
                        default = Base.transparent,
                        hover = Base.transparent,
                        pressed = Base.transparent,
                        focus = Base.transparent
                    )
                ),
            border = ColorSchemeActionBorder(
                    default = Action.Border(
                        default = Accent.c500,
                        hover = Accent.c400,
                        pressed = Accent.c300,
                        focus = Accent.c500,
                        inverted = Mono.white
                    ),
                    selected = Action.Border(
                        default = Accent.c500,
                        hover = Accent.c400,
                        pressed = Accent.c300,
                        focus = Accent.c500,
                        inverted = Mono.white
                    ),
                    disabled = Action.Border(
                        default = Slate.c700,
                        hover = Slate.c700,
                        pressed = Slate.c700,
                        focus = Slate.c700,
                        inverted = Slate.c200
                    )
                ),
            content = ColorSchemeActionContent(
                    default = Action.Content(
                        default = Slate.c50,
                        hover = Slate.c50,
                        pressed = Slate.c50,
                        focus = Slate.c50,
                        inverted = Mono.white
                    ),
                    selected = Action.Content(
                        default = Slate.c50,
                        hover = Slate.c50,
                        pressed = Slate.c50,
                        focus = Slate.c50,
                        inverted = Mono.white
                    ),
                    disabled = Action.Content(
                        default = Slate.c500,
                        hover = Accent.c200,
                        pressed = Accent.c300,
                        focus = Accent.c200,
                        inverted = Mono.white
                    )
                )
        ),
        secondary = ColorSchemeActionSubGroup(
            background = ColorSchemeActionBackground(
                    default = Action.Background(
                        default = Slate.c200A20,
                        hover = Slate.c700,
                        pressed = Slate.c600,
                        focus = Slate.c200A20
                    ),
                    selected = Action.Background(
                        default = Accent.c500,
                        hover = Accent.c400,
                        pressed = Accent.c300,
                        focus = Accent.c500
                    ),
                    disabled = Action.Background(
                        default = Slate.c50A10,
                        hover = Slate.c50A10,
                        pressed = Slate.c50A10,
                        focus = Slate.c50A10
                    )
                ),
            border = ColorSchemeActionBorder(
                    default = Action.Border(
                        default = Slate.c200A20,
                        hover = Accent.c400,
                        pressed = Accent.c300,
                        focus = Slate.c200A20,
                        inverted = Mono.white
                    ),
                    selected = Action.Border(
                        default = Accent.c500,
                        hover = Accent.c400,
                        pressed = Accent.c300,
                        focus = Accent.c500,
                        inverted = Mono.white
                    ),
                    disabled = Action.Border(
                        default = Slate.c50A10,
                        hover = Slate.c50A10,
                        pressed = Slate.c50A10,
                        focus = Slate.c50A10,
                        inverted = Slate.c50A10
                    )
                ),
            content = ColorSchemeActionContent(
                    default = Action.Content(
                        default = Mono.white,
                        hover = Mono.white,
                        pressed = Mono.white,
                        focus = Mono.white,
                        inverted = Mono.white
                    ),
                    selected = Action.Content(
                        default = Accent.c400,
                        hover = Accent.c200,
                        pressed = Accent.c300,
                        focus = Accent.c200,
                        inverted = Mono.white
                    ),
                    disabled = Action.Content(
                        default = Slate.c600,
                        hover = Accent.c200,
                        pressed = Accent.c300,
                        focus = Accent.c200,
                        inverted = Mono.white
                    )
                )
        )
    ),
    page = ColorSchemePage(
            background = Page.Background(
                primary = Slate.c900,
                secondary = Slate.c900,
                scrim = Slate.c800
            )
        ),
    container = ColorSchemeContainer(
            background = Container.Background(
                primary = Slate.c200A20,
                secondary = Slate.c50A10,
                tertiary = Slate.c50A10,
                active = Mono.white,
                inactive = Slate.c50A10,
                danger = Red.c800,
                warning = Yellow.c800,
                info = Blue.c800,
                success = Green.c800
            ),
            border = Container.Border(
                primary = Slate.c200,
                secondary = Slate.c50A10,
                tertiary = Slate.c700,
                inactive = Slate.c700,
                danger = Red.c500,
                warning = Yellow.c500,
                info = Accent.c500,
                success = Green.c500
            )
        ),
    content = Content(
            primary = Mono.white,
            secondary = Slate.c200,
            inverted = Slate.c50,
            accent = Accent.c500,
            danger = Red.c300,
            warning = Yellow.c500,
            info = Accent.c200,
            success = Green.c300
        ),
    focus = Focus(
            primary = Slate.c900,
            secondary = Accent.c500
        ),
    gradient = ColorSchemeGradient(
            corporate = Gradient(
                zero = Night.c400,
                fifty = Night.c600,
                hundred = Night.c700
            )
        ),
    button = ColorSchemeButton(
            background = ColorSchemeButtonState(
                primary = Button.State(
                    default = Mono.white,
                    hover = Slate.c100,
                    focused = Slate.c100,
                    pressed = Slate.c200,
                    inactive = Slate.c50A10
                ),
                secondary = Button.State(
                    default = Base.transparent,
                    hover = Slate.c50A10,
                    focused = Slate.c50A10,
                    pressed = Slate.c200A20,
                    inactive = Base.transparent
                ),
                tertiary = Button.State(
                    default = Base.transparent,
                    hover = Slate.c50A10,
                    focused = Slate.c50A10,
                    pressed = Slate.c200A20,
                    inactive = Base.transparent
                )
            ),
            border = ColorSchemeButtonState(
                primary = Button.State(
                    default = Base.transparent,
                    hover = Base.transparent,
                    focused = Base.transparent,
                    pressed = Base.transparent,
                    inactive = Base.transparent
                ),
                secondary = Button.State(
                    default = Mono.white,
                    hover = Slate.c100,
                    focused = Slate.c100,
                    pressed = Slate.c200,
                    inactive = Slate.c50A10
                ),
                tertiary = Button.State(
                    default = Base.transparent,
                    hover = Base.transparent,
                    focused = Base.transparent,
                    pressed = Base.transparent,
                    inactive = Base.transparent
                )
            ),
            content = ColorSchemeButtonState(
                primary = Button.State(
                    default = Slate.c900,
                    hover = Slate.c900,
                    focused = Slate.c900,
                    pressed = Slate.c900,
                    inactive = Slate.c500
                ),
                secondary = Button.State(
                    default = Mono.white,
                    hover = Slate.c100,
                    focused = Slate.c100,
                    pressed = Slate.c200,
                    inactive = Slate.c700
                ),
                tertiary = Button.State(
                    default = Mono.white,
                    hover = Slate.c200,
                    focused = Slate.c200,
                    pressed = Slate.c100,
                    inactive = Slate.c700
                )
            )
        ),
    cluster = ColorSchemeCluster(
            gradient = Cluster.Gradient(
                echoStart = Night.c400,
                echoEnd = Night.c600,
                zenStart = Forest.c500,
                zenEnd = Forest.c700,
                cosmosStart = Night.c300,
                cosmosEnd = Night.c400
            )
        ),
    progress = ColorSchemeProgress(
            background = Progress.Background(
                default = Accent.c200A20,
                success = Mint.c200A20
            ),
            content = Progress.Content(
                default = Accent.c500,
                success = Mint.c500
            )
        ),
    input = ColorSchemeInput(
            background = Input.Background(
                default = Slate.c50A10,
                focus = Slate.c50A10,
                inactive = Slate.c50A10,
                error = Slate.c50A10
            ),
            border = Input.Border(
                default = Slate.c200A20,
                focus = Accent.c500,
                inactive = Slate.c50A10,
                error = Red.c500
            ),
            content = Input.Content(
                default = Slate.c200,
                focus = Mono.white,
                filled = Mono.white,
                inactive = Slate.c500,
                error = Red.c300
            )
        )
)
