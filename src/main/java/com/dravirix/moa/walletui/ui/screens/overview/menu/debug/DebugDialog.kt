/*
 * Builds a debug alert dialog that shows the current login state and the customer number, and
 * offers two actions. Each action button calls its own callback and then onDismissRequest, so the
 * action also closes the dialog. The styled OK text in the footer and any dismissal from outside
 * the dialog also go through onDismissRequest. The dialog only asks to be dismissed, so the caller
 * must stop composing it in response.
 */
package com.dravirix.moa.walletui.ui.screens.overview.menu.debug

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.AlertDialog
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.models.CustomerInfo
import com.dravirix.moa.walletui.ui.models.LoginState
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppShapes
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography

/**
 * A composable function representing a debug dialog that allows for refreshing tickets and deleting events.
 *
 * @param onDismissRequest A lambda function to be called when the dialog requests to be dismissed.
 * @param onRefreshTicket A lambda function to be called to refresh the tickets.
 * @param onDeleteEvents A lambda function to be called to delete the events.
 * @param loginState The login state shown in the dialog.
 * @param customerInfo The customer information whose customer number is shown, if any.
 */
@Composable
fun DebugDialog(
    onDismissRequest: () -> Unit,
    onRefreshTicket: () -> Unit,
    onDeleteEvents: () -> Unit,
    loginState: LoginState,
    customerInfo: CustomerInfo?
) {
    // The headline is resolved once at the top of the composable and used as the dialog title.
    val payloadLabel = rememberLocalizedTextRes(WalletTextRes.alert_info_headline)
    // Clipping and bordering with the same medium shape makes the 1 dp outline follow the rounded
    // corners instead of the rectangular bounds.
    AlertDialog(
        modifier = Modifier
            .clip(shape = LocalAppShapes.current.medium)
            .border(
                1.dp,
                color = LocalAppColorScheme.current.cardOutline,
                shape = LocalAppShapes.current.medium
            ),
        onDismissRequest = onDismissRequest,
        buttons = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(22.dp),
                horizontalArrangement = Arrangement.Center
            ) {
                // A Spacer with only padding takes that padding as its size, here 1 dp on each
                // side, which gives a 2 dp box before the OK text.
                Spacer(modifier = Modifier.padding(1.dp))

                // Create a string with the "OK" word annotated
                val annotatedOkString = buildAnnotatedString {
                    val okButtonText = rememberLocalizedTextRes(WalletTextRes.button_ok)

                    // The click handler below looks for the "LINK" tag with value "ok". The tag
                    // covers everything from here until pop(), which is exactly the OK label.
                    pushStringAnnotation("LINK", "ok")
                    withStyle(
                        style = SpanStyle(
                            color = LocalAppColorScheme.current.tint
                        )
                    ) {
                        // For example, a 2-character label gives an annotation over the range 0 to
                        // 2 of the built string.
                        append(okButtonText)
                    }
                    pop() // Pop the actual annotation to prevent it from being applied elsewhere.
                }

                // The whole BasicText is made clickable, so a tap anywhere on the text runs the
                // check below, not only a tap on the annotated range.
                BasicText(
                    text = annotatedOkString,
                    modifier = Modifier.clickable {
                        // This searches the whole string, from 0 to its length, for the "LINK" tag
                        // pushed in the builder above, and only dismisses when a matching
                        // annotation is returned.
                        annotatedOkString.getStringAnnotations(
                            tag = "LINK",
                            start = 0,
                            end = annotatedOkString.length
                        ).firstOrNull()?.let {
                            // Dismiss the dialog when "OK" is clicked
                            onDismissRequest()
                        }
                    },
                    style = LocalAppTypography.current.bodyLarge
                )
            }
        },
        title = {
            WalletText(
                modifier = Modifier.fillMaxWidth(),
                text = payloadLabel,
                style = LocalAppTypography.current.bodyMediumBold,
                textAlign = TextAlign.Center
            )
        },
        text = {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Padding on an unsized Spacer becomes its size on both axes, so the vertical gap
                // is twice LocalAppSizes.default.
                Spacer(modifier = Modifier.padding(LocalAppSizes.current.default))
                // The line shows LoginState through its string form, not as a yes or no value.
                WalletText(
                    modifier = Modifier.padding(bottom = LocalAppSizes.current.default),
                    text = "Is Authorized : $loginState",
                    style = LocalAppTypography.current.bodyMedium
                )
                Divider()
                Spacer(modifier = Modifier.padding(LocalAppSizes.current.default))
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    WalletText(
                        text = "Customer Number : ",
                        style = LocalAppTypography.current.bodyMedium
                    )
                    // Only the number is inside the selection container, so a user can select and
                    // copy it without the label.
                    SelectionContainer {
                        // A null customerInfo, as in the preview, shows an empty value after the
                        // label.
                        WalletText(
                            text = customerInfo?.customerId ?: "",
                            style = LocalAppTypography.current.bodyMedium
                        )
                    }
                }
                Spacer(modifier = Modifier.padding(LocalAppSizes.current.default))
                Divider()
                // align is available because this Row sits inside the Column. It centers the
                // button row, and spacedBy puts LocalAppSizes.big between the two buttons.
                Row(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(top = LocalAppSizes.current.default),
                    horizontalArrangement = Arrangement.spacedBy(
                        space = LocalAppSizes.current.big,
                        alignment = Alignment.CenterHorizontally
                    )
                ) {
                    // The refresh callback runs before the dismissal, so it is invoked even though
                    // the dialog is then removed.
                    Button(
                        onClick = {
                            onRefreshTicket.invoke()
                            onDismissRequest.invoke()
                        },
                        shape = LocalAppShapes.current.medium,
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = LocalAppColorScheme.current.foreground,
                            contentColor = LocalAppColorScheme.current.typo
                        )
                    ) {
                        WalletText(
                            text = "Refresh Tickets",
                            style = LocalAppTypography.current.bodyMedium
                        )
                    }
                    // This follows the same order as the refresh button, onDeleteEvents first and
                    // then onDismissRequest. The error background colour sets it apart from the
                    // refresh button.
                    Button(
                        onClick = {
                            onDeleteEvents.invoke()
                            onDismissRequest.invoke()
                        },
                        shape = LocalAppShapes.current.medium,
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = LocalAppColorScheme.current.error,
                            contentColor = LocalAppColorScheme.current.foreground
                        )
                    ) {
                        WalletText(
                            text = "Delete Tickets",
                            style = LocalAppTypography.current.bodyMedium
                        )
                    }
                }
            }
        }
    )
}

/**
 * The preview renders the dialog inside DynamicWalletAppTheme, with empty callbacks,
 * LoginState(false) and no customer info.
 */
@Preview
@Composable
private fun InfoDialogPreview() {
    DynamicWalletAppTheme {
        DebugDialog({}, {}, {}, LoginState(false), null)
    }
}
