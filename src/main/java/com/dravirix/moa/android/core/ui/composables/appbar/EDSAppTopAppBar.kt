package com.dravirix.moa.android.core.ui.composables.appbar

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import com.dravirix.moa.android.core.ui.composables.text.EDSAppText
import com.dravirix.moa.android.core.ui.theme.tokens.color.LocalColors
import com.dravirix.moa.android.core.ui.theme.typography.LocalTextStyles

/** A top app bar with a title, in the page colours of the theme. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EDSAppTopAppBar(title: String) {
    // Read once, so the container and every content slot take their colours from the same theme.
    val colors = LocalColors.current
    // The title keeps to one line. Copying the default colours leaves any colour not set here at
    // its Material default.
    TopAppBar(
        title = { EDSAppText(style = LocalTextStyles.current.title.emphasize.medium, text = title, maxLines = 1) },
        colors = TopAppBarDefaults.topAppBarColors().copy(
            containerColor = colors.page.background.primary,
            titleContentColor = colors.content.primary,
            actionIconContentColor = colors.content.primary,
            navigationIconContentColor = colors.content.primary,
        ),
    )
}
