/*
 * Groups Compose colors by role into immutable data classes under one sealed hierarchy, keyed by
 * nested names such as ColorTokens.Semantic.Action.Border. Semantic tokens are organised by
 * surface (page, container, content, action, focus, gradient), and component tokens by widget
 * (button, input, progress, cluster). No behaviour lives here: each class only holds colors.
 * Data-class equality and the @Immutable marker let Compose treat two instances with equal fields
 * as unchanged and skip recomposition.
 */
package com.dravirix.moa.android.core.ui.theme.tokens.color

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * Nesting keeps repeated simple names like Background, Border and Content distinct. Because every
 * interface is sealed, a when over any of them is exhaustive, so adding a subtype makes such when
 * expressions stop compiling until they handle it.
 */
sealed interface ColorTokens {
    sealed interface Semantic {
        sealed interface Page : Semantic {
            @Immutable
            data class Background(
                val primary: Color,
                val secondary: Color,
                val scrim: Color,
            ) : Page
        }

        sealed interface Container : Semantic {
            /**
             * The four status roles (danger, warning, info, success) are repeated in Border below.
             * Active exists only here and not in Border.
             */
            @Immutable
            data class Background(
                val primary: Color,
                val secondary: Color,
                val tertiary: Color,
                val active: Color,
                val inactive: Color,
                val danger: Color,
                val warning: Color,
                val info: Color,
                val success: Color,
            ) : Container

            @Immutable
            data class Border(
                val primary: Color,
                val secondary: Color,
                val tertiary: Color,
                val inactive: Color,
                val danger: Color,
                val warning: Color,
                val info: Color,
                val success: Color,
            ) : Container
        }

        /**
         * Implements Semantic directly rather than through a sub-interface, so it is a leaf case
         * when matching on Semantic.
         */
        @Immutable
        data class Content(
            val primary: Color,
            val secondary: Color,
            val inverted: Color,
            val accent: Color,
            val danger: Color,
            val warning: Color,
            val info: Color,
            val success: Color,
        ) : Semantic

        /**
         * Of the three action groups, only Border and Content carry an inverted color. Background
         * has just the four interaction states.
         */
        sealed interface Action : Semantic {
            @Immutable
            data class Background(
                val default: Color,
                val hover: Color,
                val pressed: Color,
                val focus: Color,
            ) : Action

            @Immutable
            data class Border(
                val default: Color,
                val hover: Color,
                val pressed: Color,
                val focus: Color,
                val inverted: Color,
            ) : Action

            @Immutable
            data class Content(
                val default: Color,
                val hover: Color,
                val pressed: Color,
                val focus: Color,
                val inverted: Color,
            ) : Action
        }

        @Immutable
        data class Focus(
            val primary: Color,
            val secondary: Color,
        ) : Semantic

        /**
         * Holds exactly three colors. How they are spread or blended is left to callers.
         */
        @Immutable
        data class Gradient(
            val zero: Color,
            val fifty: Color,
            val hundred: Color,
        ) : Semantic
    }

    sealed interface Components : ColorTokens {
        sealed interface Button : Components {
            /**
             * One state set is shared by every button color. The field is named focused here,
             * while the semantic and input groups use focus.
             */
            @Immutable
            data class State(
                val default: Color,
                val hover: Color,
                val focused: Color,
                val pressed: Color,
                val inactive: Color
            ) : Button
        }

        sealed interface Input : Components {
            @Immutable
            data class Background(
                val default: Color,
                val focus: Color,
                val inactive: Color,
                val error: Color
            ) : Input

            @Immutable
            data class Border(
                val default: Color,
                val focus: Color,
                val inactive: Color,
                val error: Color
            ) : Input

            /**
             * Adds filled on top of the four states shared with Input.Background and Input.Border.
             */
            @Immutable
            data class Content(
                val default: Color,
                val focus: Color,
                val filled: Color,
                val inactive: Color,
                val error: Color
            ) : Input
        }

        sealed interface Progress : Components {
            /**
             * The Progress background and content each pair a default color with a success color.
             */
            @Immutable
            data class Background(
                val default: Color,
                val success: Color
            ) : Progress

            @Immutable
            data class Content(
                val default: Color,
                val success: Color
            ) : Progress
        }

        sealed interface Cluster : Components {
            /**
             * One instance carries three start/end pairs, and the caller picks the pair it needs.
             */
            @Immutable
            data class Gradient(
                val echoStart: Color,
                val echoEnd: Color,
                val zenStart: Color,
                val zenEnd: Color,
                val cosmosStart: Color,
                val cosmosEnd: Color
            ) : Cluster
        }
    }
}
