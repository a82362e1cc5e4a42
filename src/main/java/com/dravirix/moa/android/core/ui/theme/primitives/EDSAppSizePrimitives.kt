/*
 * Lists the fixed dp sizes the theme builds on, each named s plus its value; Shapes takes its
 * radii from s0, s4, s8, s16 and s24.
 */
package com.dravirix.moa.android.core.ui.theme.primitives

import androidx.compose.ui.unit.dp

/**
 * Silences lint rules that would flag the bare numeric literals and the s-prefixed property names.
 */
@Suppress(
    "MagicNumber",
    "MaxLineLength",
    "ParameterNaming",
    "PropertyName",
    "PropertyNaming",
    "SpellCheckingInspection"
)
object EDSAppSizePrimitives {
    val s1 = 1.dp
    val s2 = 2.dp
    val s3 = 3.dp

    /**
     * Entries are grouped rather than in numeric order, so look them up by name.
     */
    val s38 = 38.dp
    val s0 = 0.dp
    val s120 = 120.dp
    val s660 = 660.dp
    val s1280 = 1280.dp

    val s4 = 4.dp
    val s8 = 8.dp
    val s10 = 10.dp
    val s12 = 12.dp
    val s14 = 14.dp
    val s16 = 16.dp
    val s18 = 18.dp
    val s20 = 20.dp
    val s24 = 24.dp
    val s28 = 28.dp
    val s32 = 32.dp
    val s34 = 34.dp
    val s36 = 36.dp
    val s40 = 40.dp
    val s42 = 42.dp
    val s44 = 44.dp
    val s48 = 48.dp
    val s52 = 52.dp
    val s56 = 56.dp
    val s64 = 64.dp
    val s72 = 72.dp
    val s80 = 80.dp
    val s88 = 88.dp
    val s96 = 96.dp
    val s104 = 104.dp
    val s112 = 112.dp

    val s360 = 360.dp
    val s480 = 480.dp
    val s950 = 950.dp
    val s1040 = 1040.dp

    val s9999 = 9999.dp
}
