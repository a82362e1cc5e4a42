package com.dravirix.moa.android.core.ui.theme.tokens.dimension

import androidx.compose.runtime.staticCompositionLocalOf
import com.dravirix.moa.android.core.ui.theme.primitives.EDSAppSizePrimitives

/**
 * Default token set that maps each semantic dimension slot to a size primitive. Scales within a
 * group are not strictly uniform: container padding and gap insert smL (14) between xs (12) and sm
 * (16), and page padding inserts xsm (40) between s (32) and sm (48). Changing a primitive here
 * changes every component that reads the slot through LocalDimens.
 */
val dravirixDimensions = EDSAppDimension(
    container =
        DimensionContainer(
            radius =
                Dimension.Container.Radius(
                    none = EDSAppSizePrimitives.s0,
                    xxs = EDSAppSizePrimitives.s4,
                    xs = EDSAppSizePrimitives.s8,
                    sm = EDSAppSizePrimitives.s12,
                    md = EDSAppSizePrimitives.s16,
                    lg = EDSAppSizePrimitives.s24,
                    full = EDSAppSizePrimitives.s9999,
                ),
            padding =
                Dimension.Container.Padding(
                    none = EDSAppSizePrimitives.s0,
                    xxxs = EDSAppSizePrimitives.s4,
                    xxs = EDSAppSizePrimitives.s8,
                    xs = EDSAppSizePrimitives.s12,
                    smL = EDSAppSizePrimitives.s14,
                    sm = EDSAppSizePrimitives.s16,
                    md = EDSAppSizePrimitives.s24,
                    lg = EDSAppSizePrimitives.s32,
                    xl = EDSAppSizePrimitives.s40,
                    xxl = EDSAppSizePrimitives.s48,
                    xxxl = EDSAppSizePrimitives.s56,
                ),
            gap =
                Dimension.Container.Gap(
                    xxxs = EDSAppSizePrimitives.s4,
                    xxs = EDSAppSizePrimitives.s8,
                    xs = EDSAppSizePrimitives.s12,
                    smL = EDSAppSizePrimitives.s14,
                    sm = EDSAppSizePrimitives.s16,
                    md = EDSAppSizePrimitives.s24,
                    lg = EDSAppSizePrimitives.s32,
                    xl = EDSAppSizePrimitives.s40,
                    xxl = EDSAppSizePrimitives.s48,
                    xxxl = EDSAppSizePrimitives.s56,
                ),
            border =
                Dimension.Container.Border(
                    none = EDSAppSizePrimitives.s0,
                    xs = EDSAppSizePrimitives.s1,
                    s = EDSAppSizePrimitives.s2,
                    m = EDSAppSizePrimitives.s3,
                    l = EDSAppSizePrimitives.s4,
                ),
        ),
    page =
        DimensionPage(
            padding =
                Dimension.Page.Padding(
                    xxs = EDSAppSizePrimitives.s16,
                    xs = EDSAppSizePrimitives.s24,
                    s = EDSAppSizePrimitives.s32,
                    xsm = EDSAppSizePrimitives.s40,
                    sm = EDSAppSizePrimitives.s48,
                    md = EDSAppSizePrimitives.s56,
                    ml = EDSAppSizePrimitives.s64,
                    lg = EDSAppSizePrimitives.s72,
                    xl = EDSAppSizePrimitives.s80,
                ),
        ),
    size =
        DimensionSize(
            breakpoint =
                Dimension.Size.Breakpoint(
                    s = EDSAppSizePrimitives.s360,
                    m = EDSAppSizePrimitives.s480,
                    l = EDSAppSizePrimitives.s660,
                    xl = EDSAppSizePrimitives.s950,
                    xxl = EDSAppSizePrimitives.s1040,
                    xxxl = EDSAppSizePrimitives.s1280,
                ),
        ),
)

/**
 * Uses a static local with dravirixDimensions as its default, so reads never fail even without a
 * provider. Replacing the value recomposes the whole subtree under the provider rather than
 * tracking individual readers, which suits values that rarely change.
 */
val LocalDimens = staticCompositionLocalOf { dravirixDimensions }
