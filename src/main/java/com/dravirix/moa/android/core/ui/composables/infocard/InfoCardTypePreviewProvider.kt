/*
 * Supplies every InfoCardType constant, in declaration order, as preview parameter values.
 */
package com.dravirix.moa.android.core.ui.composables.infocard

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class InfoCardTypePreviewProvider : PreviewParameterProvider<InfoCardType> {
    override val values: Sequence<InfoCardType> = InfoCardType.entries.asSequence()
}
