/*
 * Builds the theme's icon set by loading drawable resources as painters and publishes it through a
 * composition local. Call dravirixIcons only from inside a composable, because painterResource is
 * itself composable. Its result has to be provided to LocalIcons before any reader in the subtree
 * runs.
 */
package com.dravirix.moa.android.core.ui.theme.tokens.icons

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import com.dravirix.moa.android.core.ui.R

/**
 * The default factory throws IllegalStateException, so reading LocalIcons.current without a
 * provider above fails at once rather than yielding a placeholder set.
 */
val LocalIcons = staticCompositionLocalOf<EDSAppIcons> {
    error("LocalIcons not provided — wrap your UI in EDSAppTheme")
}

/**
 * Each call creates painters for every icon slot, grouped the same way the EDSAppIcons fields are.
 */
@Composable
fun dravirixIcons() = EDSAppIcons(
    action = Icons.Group.Action(
        close = painterResource(R.drawable.ic_close),
        dropDown = painterResource(R.drawable.ic_dropdown_arrow),
        copy = painterResource(R.drawable.ic_copy),
        check = painterResource(R.drawable.ic_check),
    ),
    media = Icons.Group.Media(
        imageFallback = painterResource(R.drawable.ic_image),
    ),
    checkSmall = painterResource(R.drawable.ic_check_small)
)

/** The theme's icon set, read as `LocalIcons.current.action.close`. */
data class EDSAppIcons(
    val action: Icons.Group.Action,
    val media: Icons.Group.Media,
    val checkSmall: Painter,
)

/** [LocalIcons] under the name part of the callers use. */
@get:JvmName("getLocalIconsAlias")
val localIcons: ProvidableCompositionLocal<EDSAppIcons> get() = LocalIcons
