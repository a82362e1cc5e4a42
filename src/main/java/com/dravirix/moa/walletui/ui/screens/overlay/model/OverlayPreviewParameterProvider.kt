/*
 * Supplies sample Overlay values to Compose preview tooling, which renders an annotated preview
 * composable once for each element of values and passes that element in as its parameter.
 */
package com.dravirix.moa.walletui.ui.screens.overlay.model

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

/**
 * Binding this class to a preview parameter lets the preview get an Overlay without building one
 * by hand.
 */
class OverlayPreviewParameterProvider :
    PreviewParameterProvider<Overlay> {

    /**
     * The sequence holds one Overlay, so one preview variant is rendered. The triple-quoted body
     * keeps its line breaks and the inline strong tag as literal text, giving a long sample with
     * markup.
     */
    override val values: Sequence<Overlay> = sequenceOf(
        Overlay(
            headline = "Changed access policies at venue Champ-de-Mars Arena",

            body = """<strong>The</strong> access policy in venue Champ-de-Mars Arena was changed due to work on the entrance sed diam nonumy eirmod tempor invidunt ut labore et dolore magna aliquyam erat, 
sed diam voluptua. At vero eos et accusam et justo duo dolores et ea rebum... The access policy in venue Champ-de-Mars Arena was changed due to work on the entrance sed diam nonumy 
eirmod tempor invidunt ut labore et dolore magna aliquyam erat, sed diam voluptua. At vero eos et accusam et justo duo dolores et ea rebum... The access policy in venue Champ-de-Mars 
Arena was changed due to work on the entrance sed diam nonumy eirmod tempor invidunt ut labore et dolore magna aliquyam erat, sed diam voluptua. At vero eos et accusam et justo duo 
dolores et ea rebum... The access policy in venue Champ-de-Mars Arena was changed due to work on the entrance sed diam nonumy eirmod tempor invidunt ut labore et dolore magna aliquyam 
erat, sed diam voluptua. At vero eos et accusam et justo duo dolores et ea rebum...""",
            imageUrl = "https://images.pexels.com/photos/19376990/pexels-photo-19376990/free-photo-of-aerial-view-of-waves-washing-up-the-beach.jpeg?auto=compress&cs=tinysrgb&w=1260&h=750&dpr=2",
            button = OverlayButton(title = "CTA 1", url = ""),
        )
    )
}
