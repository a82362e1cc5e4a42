/*
 * Holds ten composable lambdas, each of which renders EDSAppSquareSecondaryButton once with a
 * fixed argument set. Every entry passes a no-op onClick and Modifier.wrapContentSize(), so the
 * button measures at its own size. The entries vary one or two of these at a time: icons, enabled,
 * isLoading and size. Nothing is shared between entries and no call order is needed, but each must
 * run inside a composition because it calls composable functions.
 */
package com.dravirix.moa.android.core.ui.composables.button.styles.square

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter

import com.dravirix.moa.android.core.ui.composables.button.styles.ButtonSize

// Shared preview contents for the square secondary button variants.
internal object ComposableSingletonsEDSAppSquareSecondaryButtonKt {
  /**
   * Passes only text, onClick and modifier, so every other parameter keeps the default declared by
   * EDSAppSquareSecondaryButton.
   */
  internal val `lambda$-646736821`: @Composable () -> Unit = @Composable { ->
    EDSAppSquareSecondaryButton(
      text = "Button Enabled",
      onClick = {  },
      modifier = Modifier.wrapContentSize()
    )
  }

  /**
   * Disabled state with no icons, so only the enabled = false styling differs from the enabled
   * preview.
   */
  internal val `lambda$514689310`: @Composable () -> Unit = @Composable { ->
    EDSAppSquareSecondaryButton(
      text = "Button Disabled",
      onClick = {  },
      modifier = Modifier.wrapContentSize(),
      enabled = false
    )
  }

  /**
   * rememberVectorPainter is composable, so the painter is created and remembered when this lambda
   * is composed, not when the object is initialised.
   */
  internal val `lambda$-1463085711`: @Composable () -> Unit = @Composable { ->
    EDSAppSquareSecondaryButton(
      text = "Button with Icon",
      onClick = {  },
      modifier = Modifier.wrapContentSize(),
      leadingIcon = rememberVectorPainter(Icons.Default.ShoppingCart)
    )
  }

  /**
   * Same arguments as lambda$-1463085711 except that the icon goes to trailingIcon, which allows a
   * side-by-side comparison of the two slots.
   */
  internal val `lambda$1417982461`: @Composable () -> Unit = @Composable { ->
    EDSAppSquareSecondaryButton(
      text = "Button with Icon",
      onClick = {  },
      modifier = Modifier.wrapContentSize(),
      trailingIcon = rememberVectorPainter(Icons.Default.ShoppingCart)
    )
  }

  /**
   * Sets both slots, and each rememberVectorPainter call keeps its own remembered painter for the
   * same ShoppingCart vector.
   */
  internal val `lambda$-503311860`: @Composable () -> Unit = @Composable { ->
    EDSAppSquareSecondaryButton(
      text = "Button with Icon",
      onClick = {  },
      modifier = Modifier.wrapContentSize(),
      leadingIcon = rememberVectorPainter(Icons.Default.ShoppingCart),
      trailingIcon = rememberVectorPainter(Icons.Default.ShoppingCart)
    )
  }

  /**
   * Matches lambda$-1463085711 except for enabled = false.
   */
  internal val `lambda$977677496`: @Composable () -> Unit = @Composable { ->
    EDSAppSquareSecondaryButton(
      text = "Button with Icon",
      onClick = {  },
      modifier = Modifier.wrapContentSize(),
      leadingIcon = rememberVectorPainter(Icons.Default.ShoppingCart),
      enabled = false
    )
  }

  /**
   * Loading is set while enabled stays true, so this preview shows the loading look without the
   * disabled styling.
   */
  internal val `lambda$-1367462378`: @Composable () -> Unit = @Composable { ->
    EDSAppSquareSecondaryButton(
      text = "Button with Icon",
      onClick = {  },
      modifier = Modifier.wrapContentSize(),
      leadingIcon = rememberVectorPainter(Icons.Default.ShoppingCart),
      enabled = true,
      isLoading = true
    )
  }

  /**
   * The SMALL, MEDIUM and LARGE previews differ only in size; isLoading = false and enabled
   * = true are spelled out to keep them otherwise identical.
   */
  internal val `lambda$-359614459`: @Composable () -> Unit = @Composable { ->
    EDSAppSquareSecondaryButton(
      text = "Button with Icon",
      onClick = {  },
      modifier = Modifier.wrapContentSize(),
      leadingIcon = rememberVectorPainter(Icons.Default.ShoppingCart),
      enabled = true,
      isLoading = false,
      size = ButtonSize.SMALL
    )
  }

  /**
   * Same as the SMALL entry above, differing only in ButtonSize.MEDIUM.
   */
  internal val `lambda$2095812837`: @Composable () -> Unit = @Composable { ->
    EDSAppSquareSecondaryButton(
      text = "Button with Icon",
      onClick = {  },
      modifier = Modifier.wrapContentSize(),
      leadingIcon = rememberVectorPainter(Icons.Default.ShoppingCart),
      enabled = true,
      isLoading = false,
      size = ButtonSize.MEDIUM
    )
  }

  /**
   * Same as the SMALL and MEDIUM entries, differing only in ButtonSize.LARGE.
   */
  internal val `lambda$-1868016815`: @Composable () -> Unit = @Composable { ->
    EDSAppSquareSecondaryButton(
      text = "Button with Icon",
      onClick = {  },
      modifier = Modifier.wrapContentSize(),
      leadingIcon = rememberVectorPainter(Icons.Default.ShoppingCart),
      enabled = true,
      isLoading = false,
      size = ButtonSize.LARGE
    )
  }
}
