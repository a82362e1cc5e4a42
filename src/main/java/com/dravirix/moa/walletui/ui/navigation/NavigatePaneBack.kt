package com.dravirix.moa.walletui.ui.navigation

import androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi
import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigator
import kotlinx.coroutines.CoroutineScope

/**
 * Navigates the pane scaffold one step back.
 */
@OptIn(ExperimentalMaterial3AdaptiveApi::class)
internal class NavigatePaneBack(
    private val paneNavigator: ThreePaneScaffoldNavigator<Any>,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The coroutine scope is unused; the call only suspends until the scaffold finishes its back
     * navigation.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        paneNavigator.navigateBack()
    }
}
