package com.dravirix.moa.walletui.ui.common.i18n

import androidx.compose.runtime.Composable
import org.koin.compose.koinInject

/** The app's text resource mapper, from Koin. */
@Composable
fun rememberResourceMapper(): TextResourceMapper = koinInject()
