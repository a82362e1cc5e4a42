/*
 * Thin wrapper over Material3 Text that turns soft wrapping off and defaults to ellipsis overflow
 * and the ambient content color, so each line is cut by overflow rather than wrapped. The two
 * previews draw it in the app theme, once with free space and once inside a small bordered box.
 */
package com.dravirix.moa.android.features.timeslots.ui.composables.text

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dravirix.moa.android.features.timeslots.ui.theme.DravirixAppDesignTheme

/**
 * maxLines defaults to Int.MAX_VALUE, so with wrapping off, new lines start only at explicit line
 * breaks in text.
 */
@Deprecated("Replace With DRAVIRIX.Arc implementation")
@Composable
fun DravirixText(
  style: TextStyle,
  text: String,
  modifier: Modifier = Modifier,
  maxLines: Int = Int.MAX_VALUE,
  color: Color = LocalContentColor.current,
  textAlign: TextAlign? = null,
  overflow: TextOverflow = TextOverflow.Ellipsis
) {
  Text(
    text = text,
    modifier = modifier,
    color = color,
    textAlign = textAlign,
    overflow = overflow,
    softWrap = false, // disables soft wrapping
    maxLines = maxLines,
    style = style
  )
}

//region Previews

@Preview(showBackground = true)
@Composable
private fun Preview_DravirixText() {
  DravirixAppDesignTheme {
    DravirixText(
      text = "Some text",
      style = DravirixAppDesignTheme.textStyles.UpcomingEventSummaryHeadline
    )
  }
}

@Preview(showBackground = true)
@Composable
private fun Preview_DravirixText_Overflow() {
  DravirixAppDesignTheme {
    // The fixed 100dp box bounds the space, so text wider than it is not wrapped and shows how
    // overflow handles the excess.
    Box(
      modifier = Modifier
        .size(100.dp)
        .background(DravirixAppDesignTheme.colors.brandPrimary80)
        .border(width = 1.dp, color = DravirixAppDesignTheme.colors.brandPrimaryDarkest)
    ) {
      DravirixText(
        text = "Longer text",
        style = DravirixAppDesignTheme.textStyles.UpcomingEventSummaryHeadline
      )
    }
  }
}

//endregion
