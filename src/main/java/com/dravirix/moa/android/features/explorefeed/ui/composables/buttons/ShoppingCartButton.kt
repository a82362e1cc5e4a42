/*
 * Renders a cart icon button that shows the checkout basket count as a badge and exposes a single
 * merged accessibility node. ShoppingCartButton reads basketCount from ExploreFeedCheckoutState
 * and builds a spoken description from localized strings. It sends both the tap and the
 * accessibility click action to the same onClick callback. The preview renders it with a count of
 * two.
 */
package com.dravirix.moa.android.features.explorefeed.ui.composables.buttons

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Badge
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dravirix.moa.android.core.api.l10n.TextRes
import com.dravirix.moa.android.core.ui.composables.text.EDSAppText
import com.dravirix.moa.android.core.ui.l10n.rememberLocalizedTextRes
import com.dravirix.moa.android.core.ui.theme.tokens.color.LocalColors
import com.dravirix.moa.android.core.ui.theme.typography.LocalTextStyles
import com.dravirix.moa.android.features.explorefeed.R
import com.dravirix.moa.android.features.explorefeed.ui.checkout.ExploreFeedCheckoutState

/**
 * Touch target of the whole button; the icon is drawn smaller, at iconSize, centered inside it.
 */
private val buttonSize = 48.dp
private val iconSize = 20.dp

@Composable
fun ShoppingCartButton(
    checkoutState: ExploreFeedCheckoutState,
    onClick: () -> Unit,
) {
    val basketText = rememberLocalizedTextRes(TextRes.ExploreFeed.BASKET)
    // OPEN receives basketText as an argument, so the accessibility action label reuses the basket
    // wording.
    val openText = rememberLocalizedTextRes(TextRes.ExploreFeed.OPEN, basketText)

    // With basketCount 2 this yields the basket text on one line and the tickets-in-basket text
    // plus ": 2" on the next. With zero or a negative count only the basket line is built. Each
    // line ends in a newline.
    val fullDescription =
        buildString {
            append("$basketText\n")
            if (checkoutState.basketCount > 0) {
                append(
                    "${rememberLocalizedTextRes(TextRes.ExploreFeed.TICKETS_IN_BASKET)}: ${checkoutState.basketCount}\n",
                )
            }
        }

    IconButton(
        modifier =
            Modifier
                .size(buttonSize)
                .semantics(mergeDescendants = true) {
                    contentDescription = fullDescription
                    role = Role.Button
                    // Returning true reports the accessibility action as handled.
                    onClick(label = openText) {
                        onClick()
                        true
                    }
                },
        onClick = onClick,
    ) {
        // The test tag lets UI tests locate the button content.
        Box(
            modifier =
                Modifier
                    .fillMaxSize()
                    .testTag("SHOPPING_CART_BUTTON")
                    .semantics { contentDescription = "SHOPPING_CART_BUTTON" },
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_basket_cart),
                contentDescription = null,
                modifier = Modifier.size(iconSize),
            )
            // The badge appears only for positive counts, the same condition used for the tickets
            // line in fullDescription.
            if (checkoutState.basketCount > 0) {
                Badge(
                    modifier =
                        Modifier
                            .align(Alignment.TopEnd)
                            .offset(x = (-10).dp, y = 5.dp)
                            .semantics {
                                // Hidden from accessibility because the count is already spoken
                                // through fullDescription.
                                hideFromAccessibility()
                            },
                    containerColor = Color(0xFFFABB00),
                    contentColor = LocalColors.current.gradient.corporate.hundred,
                ) {
                    EDSAppText(
                        style = LocalTextStyles.current.label.default.xSmall,
                        text = checkoutState.basketCount.toString(),
                    )
                }
            }
        }
    }
}

@Preview
@Composable
private fun ShoppingCartButtonPreview() {
    // A count above zero makes the preview show the badge.
    val checkoutState = ExploreFeedCheckoutState(basketCount = 2)
    ShoppingCartButton(checkoutState = checkoutState, onClick = {})
}
