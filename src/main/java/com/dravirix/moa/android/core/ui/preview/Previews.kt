package com.dravirix.moa.android.core.ui.preview

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview

/** Previews a composable in the light and the dark system theme. */
@Preview(name = "Light", showBackground = true)
@Preview(name = "Dark", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
annotation class BothPreviews

/** Previews a component in the app theme, light and dark. */
@Preview(name = "Light", showBackground = true, group = "EDSAppTheme")
@Preview(name = "Dark", showBackground = true, group = "EDSAppTheme", uiMode = Configuration.UI_MODE_NIGHT_YES)
annotation class EDSAppThemePreview
