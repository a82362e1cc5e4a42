package com.dravirix.moa.android.features.timeslots.ui.composables.inputfield

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import com.dravirix.moa.android.features.timeslots.ui.composables.text.DravirixText
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalColors
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalShapes
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalSpacing
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalTypographies

/** A field that shows [text] in the look of DravirixTextField and takes no input; the caller makes it clickable. */
@Deprecated(message = "Replace With DRAVIRIX.Arc implementation")
@Composable
fun DravirixReadOnlyTextField(
    text: String,
    modifier: Modifier = Modifier,
    trailingIcon: Painter? = null,
) {
    // The modifier order matters. The border is drawn before the padding, so the text sits 8
    // inside the outline, and heightIn keeps the Material text field minimum height.
    Row(
        modifier = modifier
            .heightIn(min = TextFieldDefaults.MinHeight)
            .border(LocalSpacing.current.s1, LocalColors.current.border.container.alternateDefault, LocalShapes.current.one)
            .padding(LocalSpacing.current.s8),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // The weight makes the text take the free width, which keeps the trailing icon at the end.
        DravirixText(
            style = LocalTypographies.current.paragraph.medium,
            text = text,
            color = LocalColors.current.content.page.alternateDefault,
            modifier = Modifier.weight(1f),
        )
        // The icon is decorative and has no content description. Without one, the text fills the
        // row.
        trailingIcon?.let { Icon(painter = it, contentDescription = null) }
    }
}
