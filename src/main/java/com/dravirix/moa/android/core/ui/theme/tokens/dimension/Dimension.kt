package com.dravirix.moa.android.core.ui.theme.tokens.dimension

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp

/**
 * The dimension tokens by role, read as `LocalDimens.current.container.padding.md`; the values
 * come from [dravirixDimensions].
 */
sealed interface Dimension {
    /**
     * Container and Page each nest a Padding class with different scales: Page has xsm and ml and
     * no none. The two are not interchangeable.
     */
    sealed interface Container : Dimension {
        @Immutable
        data class Radius(val none: Dp, val xxs: Dp, val xs: Dp, val sm: Dp, val md: Dp, val lg: Dp, val full: Dp) : Container

        @Immutable
        data class Padding(
            val none: Dp, val xxxs: Dp, val xxs: Dp, val xs: Dp, val smL: Dp, val sm: Dp,
            val md: Dp, val lg: Dp, val xl: Dp, val xxl: Dp, val xxxl: Dp,
        ) : Container

        /**
         * Unlike Padding, Gap has no none step, so zero spacing must be written as 0.dp.
         */
        @Immutable
        data class Gap(
            val xxxs: Dp, val xxs: Dp, val xs: Dp, val smL: Dp, val sm: Dp,
            val md: Dp, val lg: Dp, val xl: Dp, val xxl: Dp, val xxxl: Dp,
        ) : Container

        @Immutable
        data class Border(val none: Dp, val xs: Dp, val s: Dp, val m: Dp, val l: Dp) : Container
    }

    sealed interface Page : Dimension {
        @Immutable
        data class Padding(
            val xxs: Dp, val xs: Dp, val s: Dp, val xsm: Dp, val sm: Dp,
            val md: Dp, val ml: Dp, val lg: Dp, val xl: Dp,
        ) : Page
    }

    sealed interface Size : Dimension {
        @Immutable
        data class Breakpoint(val s: Dp, val m: Dp, val l: Dp, val xl: Dp, val xxl: Dp, val xxxl: Dp) : Size
    }
}

data class DimensionContainer(
    val radius: Dimension.Container.Radius,
    val padding: Dimension.Container.Padding,
    val gap: Dimension.Container.Gap,
    val border: Dimension.Container.Border,
)

data class DimensionPage(val padding: Dimension.Page.Padding)

data class DimensionSize(val breakpoint: Dimension.Size.Breakpoint)

data class EDSAppDimension(
    val container: DimensionContainer,
    val page: DimensionPage,
    val size: DimensionSize,
)

/** [LocalDimens] under the name part of the callers use. */
val localDimens: ProvidableCompositionLocal<EDSAppDimension> get() = LocalDimens
