/*
 * Defines the theme's corner-shape scale from the size primitives and publishes a default set
 * through a static composition local.
 */
package com.dravirix.moa.android.core.ui.theme

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import com.dravirix.moa.android.core.ui.theme.primitives.EDSAppSizePrimitives

data class Shapes(
    val none: CornerBasedShape = RoundedCornerShape(EDSAppSizePrimitives.s0),
    val xs: CornerBasedShape = RoundedCornerShape(EDSAppSizePrimitives.s4),
    val sm: CornerBasedShape = RoundedCornerShape(EDSAppSizePrimitives.s8),
    val md: CornerBasedShape = RoundedCornerShape(EDSAppSizePrimitives.s16),
    val lg: CornerBasedShape = RoundedCornerShape(EDSAppSizePrimitives.s24),
    val full: CornerBasedShape = CircleShape
)

/**
 * Reads fall back to Shapes() when no provider is present; because the local is static, changing
 * the value recomposes the provider's whole content.
 */
val LocalShapes = staticCompositionLocalOf { Shapes() }

/** [LocalShapes] under the name part of the callers use. */
@get:JvmName("getLocalShapesAlias")
val localShapes: ProvidableCompositionLocal<Shapes> get() = LocalShapes
