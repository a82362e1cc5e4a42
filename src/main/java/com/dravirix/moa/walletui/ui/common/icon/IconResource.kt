package com.dravirix.moa.walletui.ui.common.icon

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import de.dravirix.app.R

/** The wallet's icons. */
enum class IconResourceEnum {
    INFO,
    ARROW_OUT_BLACK,
}

/** The drawable of each icon. */
class IconResourceMapper {
    /**
     * The when has no else, so a new icon entry does not compile until it is given a drawable.
     */
    @DrawableRes
    fun resourceIdFromEnum(icon: IconResourceEnum): Int = when (icon) {
        IconResourceEnum.INFO -> R.drawable.wallet_ic_info
        IconResourceEnum.ARROW_OUT_BLACK -> R.drawable.wallet_ic_arrow_out
    }

    @Composable
    fun painterResourceFromEnum(icon: IconResourceEnum): Painter = painterResource(resourceIdFromEnum(icon))
}

/**
 * Remembered, so recomposition reuses one mapper instance.
 */
@Composable
fun rememberIconResourceMapper(): IconResourceMapper = remember { IconResourceMapper() }
