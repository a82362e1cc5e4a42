/*
 * Holds two composable lambdas in mutable fields. The first draws an EDSAppPatternSection with a
 * fixed title and description and passes the second as its content. The second shows a sample text
 * in the small default title style.
 */
package com.dravirix.moa.android.core.ui.patternlibrary

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

import com.dravirix.moa.android.core.ui.composables.text.EDSAppText
import com.dravirix.moa.android.core.ui.theme.typography.LocalTextStyles

internal object ComposableSingletons_EDSAppPatternSectionKt {
    @JvmField
    var lambda_1966910625: @Composable () -> Unit = {
        EDSAppPatternSection(
            title = "example",
            description = "Example",
            content = ComposableSingletons_EDSAppPatternSectionKt.lambda_586004959,
        )
    }

    /**
     * The first lambda reads this field each time it runs, so assigning a new lambda here changes
     * what later runs show.
     */
    @JvmField
    var lambda_586004959: @Composable ColumnScope.() -> Unit = {
        EDSAppText(
            style = LocalTextStyles.current.title.default.small,
            text = "Example text",
        )
    }
}
