/*
 * Renders a full-screen campaign overlay from an Overlay model. The top area is a gradient box
 * with a close button and a scrollable column showing the first page's image, headline and HTML
 * text. A separate bottom bar composable shows up to two full-width action buttons.
 * OverlayCampaignView passes the overlay and the primary and secondary callbacks down to that bar,
 * and wires the close callback only to the top icon. The view keeps no state of its own apart from
 * the remembered scroll position.
 */
package de.dravirix.app.activities.overlay.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.tooling.preview.Preview

import com.dravirix.moa.android.core.ui.composables.button.styles.square.EDSAppSquarePrimaryButton
import com.dravirix.moa.android.core.ui.composables.button.styles.square.EDSAppSquareTertiaryButton
import com.dravirix.moa.android.core.ui.composables.image.DravirixAsyncImage
import com.dravirix.moa.android.core.ui.composables.spacer.VerticalSpacer
import com.dravirix.moa.android.core.ui.composables.text.EDSAppText
import com.dravirix.moa.android.core.ui.composables.text.html.HtmlTextView
import com.dravirix.moa.android.core.ui.theme.EDSAppTheme
import com.dravirix.moa.android.core.ui.theme.tokens.color.LocalColors
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.LocalDimens
import com.dravirix.moa.android.core.ui.theme.typography.LocalTextStyles

import de.dravirix.app.R
import de.dravirix.app.activities.overlay.pojo.Overlay
import de.dravirix.app.activities.overlay.pojo.OverlayPage

@Composable
fun OverlayCampaignView(
    overlay: Overlay,
    onPrimaryButtonAction: () -> Unit,
    onSecondaryButtonAction: () -> Unit,
    onCloseAction: () -> Unit,
) {
    // Only the first page is ever shown, so pages must hold at least one element; indexing an
    // empty array throws here.
    val page = overlay.pages[0]
    // contentWindowInsets is zero on every side, so innerPadding carries only the bottom bar's
    // height. The content Box applies the safe-drawing insets itself. navigationBarsPadding on the
    // Scaffold lifts the bottom bar above the navigation bar.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding(),
        bottomBar = {
            OverlayCampaignBottomBarView(
                overlay = overlay,
                onPrimaryButtonAction = onPrimaryButtonAction,
                onSecondaryButtonAction = onSecondaryButtonAction,
            )
        },
        contentWindowInsets = WindowInsets(top = 0),
    ) { innerPadding ->
        Box(
            Modifier
                .fillMaxSize()
                .windowInsetsPadding(WindowInsets.safeDrawing)
                .padding(innerPadding)
                .background(
                    Brush.linearGradient(
                        colors = listOf(
                            LocalColors.current.gradient.corporate.zero,
                            LocalColors.current.gradient.corporate.fifty,
                            LocalColors.current.gradient.corporate.hundred,
                        ),
                        start = Offset.Zero,
                        end = Offset.Infinite,
                    ),
                ),
            contentAlignment = Alignment.TopStart,
        ) {
            // The close row keeps a fixed height, and the scrolling column below it takes whatever
            // height is left.
            Column(
                modifier = Modifier
                    .fillMaxSize(),
            ) {
                // close button
                Box(
                    Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = LocalDimens.current.container.padding.xxs,
                            vertical = LocalDimens.current.container.padding.xxs,
                        )
                        .height(LocalDimens.current.container.gap.xxxl),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // clearAndSetSemantics drops the semantics of the button and its icon and
                    // exposes one node with a button role. That node's click action calls the same
                    // onCloseAction as a tap. Returning true reports the accessibility action as
                    // handled.
                    IconButton(
                        onClick = { onCloseAction() },
                        modifier = Modifier.clearAndSetSemantics {
                            role = Role.Button
                            onClick {
                                onCloseAction()
                                true
                            }
                        },
                    ) {
                        // The painter comes from a local drawable, so the close icon needs no
                        // loading state.
                        Icon(
                            painter = painterResource(id = R.drawable.ic_overlay_close),
                            contentDescription = null,
                        )
                    }
                }

                // Scrolling only starts once image, headline and text are taller than the space
                // below the close row. Short content just sits at the top.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState()),
                ) {
                    // The spacers set the vertical rhythm. Horizontal insets come from each
                    // child's own md padding rather than from this column.
                    VerticalSpacer(height = LocalDimens.current.container.padding.xxs)
                    // image
                    Card(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                horizontal = LocalDimens.current.container.padding.md,
                            ),
                        shape = RoundedCornerShape(LocalDimens.current.container.radius.lg),
                    ) {
                        // FillWidth together with wrapContentHeight lets the image height follow
                        // its aspect ratio at the card's full width. The rounded card shape clips
                        // the corners.
                        DravirixAsyncImage(
                            imageUrl = page.imageURL,
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight(),
                            contentScale = ContentScale.FillWidth,
                        )
                    }
                    // The headline below is capped at three lines, so a very long headline cannot
                    // push the body text far down.
                    VerticalSpacer(height = LocalDimens.current.container.padding.md)
                    // headline
                    EDSAppText(
                        style = LocalTextStyles.current.title.emphasize.small,
                        text = page.headline,
                        modifier = Modifier
                            .padding(
                                horizontal = LocalDimens.current.container.padding.md,
                            ),
                        maxLines = 3,
                        color = LocalColors.current.content.primary,
                    )
                    // page.text is treated as HTML markup and rendered by HtmlTextView, unlike the
                    // headline, which is plain text.
                    VerticalSpacer(height = LocalDimens.current.container.padding.md)
                    // text
                    HtmlTextView(
                        html = page.text,
                        style = LocalTextStyles.current.subtitle.default.small,
                        color = LocalColors.current.content.primary,
                        modifier = Modifier
                            .padding(
                                horizontal = LocalDimens.current.container.padding.md,
                            ),
                    )
                    // This trailing gap uses the larger page padding, so that at full scroll the
                    // last line of text does not sit directly on the bottom bar.
                    VerticalSpacer(height = LocalDimens.current.page.padding.md)
                }
            }
        }
    }
}

/**
 * Draws the action area stacked below the scrolling content. Its background is the gradient's end
 * colour, which continues the bottom-right tone of the content box above.
 */
@Composable
private fun OverlayCampaignBottomBarView(
    overlay: Overlay,
    onPrimaryButtonAction: () -> Unit,
    onSecondaryButtonAction: () -> Unit,
) {
    Column(
        Modifier
            .fillMaxWidth()
            .background(LocalColors.current.gradient.corporate.hundred)
            .padding(
                horizontal = LocalDimens.current.container.padding.md,
            ),
    ) {
        // The primary button appears only when okButton is set. Each button brings its own top
        // gap, so there is no doubled spacing when one is missing.
        if (overlay.okButton != null) {
            VerticalSpacer(height = LocalDimens.current.container.padding.xxs)
            EDSAppSquarePrimaryButton(
                text = overlay.okButton.text,
                onClick = { onPrimaryButtonAction() },
                modifier = Modifier
                    .fillMaxWidth(),
            )
        }
        // The secondary button is independent of the primary one; if both are null, the bar holds
        // only the closing spacer.
        if (overlay.secondaryButton != null) {
            VerticalSpacer(height = LocalDimens.current.container.padding.xxs)
            EDSAppSquareTertiaryButton(
                text = overlay.secondaryButton.text,
                onClick = { onSecondaryButtonAction() },
                modifier = Modifier
                    .fillMaxWidth(),
            )
        }
        // This bottom gap is always drawn, so even an empty bar keeps a small height.
        VerticalSpacer(height = LocalDimens.current.container.padding.sm)
    }
}

/**
 * Builds a minimal one-page overlay, which satisfies the view's need for at least one page. Only
 * the headline and text are set, and no action callbacks do anything.
 */
@Preview
@Composable
private fun OverlayCampaignView_Preview() {
    val overlay = Overlay().apply {
        pages = arrayOf(
            OverlayPage().apply {
                headline = "Headline"
                text = "Text"
            },
        )
    }
    // Wrapping the view in EDSAppTheme supplies the LocalColors, LocalDimens and LocalTextStyles
    // values that the view reads.
    EDSAppTheme {
        OverlayCampaignView(
            overlay = overlay,
            onPrimaryButtonAction = {},
            onSecondaryButtonAction = {},
            onCloseAction = {},
        )
    }
}
