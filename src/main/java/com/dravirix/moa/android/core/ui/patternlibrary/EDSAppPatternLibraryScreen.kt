/*
 * Shows a scaffold with a top bar and one page of pattern-library components at a time. A button
 * moves a 1-based page counter forward and wraps it after the highest pageCount of any
 * PatternLibraryComponentType entry. The entry whose pageCount equals the counter is looked up
 * again only when the counter changes, and its Content is drawn at full width.
 */
package com.dravirix.moa.android.core.ui.patternlibrary

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.dravirix.moa.android.core.ui.composables.appbar.EDSAppTopAppBar
import com.dravirix.moa.android.core.ui.composables.button.EDSAppIconButtonWidth
import com.dravirix.moa.android.core.ui.composables.button.EDSAppTiledPrimaryIconButton
import com.dravirix.moa.android.core.ui.preview.BothPreviews
import com.dravirix.moa.android.core.ui.theme.EDSAppTheme
import com.dravirix.moa.android.core.ui.theme.icons.EDSAppIcons
import com.dravirix.moa.android.core.ui.theme.tokens.color.LocalColors

/**
 *  You can use this composable to add a basic Pattern Library screen
 *  that shows the components from [PatternLibraryComponentType]. There is no need for implementing anything.
 */
@Composable
fun EDSAppPatternLibraryScreen() {
	Scaffold(
		topBar = {
			EDSAppTopAppBar(
				title = "Pattern Library",
			)
		},
		contentColor = LocalColors.current.content.primary,
		containerColor = LocalColors.current.page.background.primary,
	) { paddingValues ->
		val totalPageCount by remember {
			// No state is read inside, so the maximum is computed once and kept for as long as
			// this composition lasts; maxOf throws if the enum has no entries.
			derivedStateOf {
				PatternLibraryComponentType.entries.maxOf { it.pageCount }
			}
		}

		// Pages are 1-based. With totalPageCount 3, a click on page 2 gives 3 % 3 = 0, which
		// becomes 3, and a click on page 3 gives 4 % 3 = 1.
		var navState by remember { mutableIntStateOf(1) }

		Column(
			modifier = Modifier.padding(paddingValues).padding(horizontal = 16.dp),
			horizontalAlignment = Alignment.Start,
		) {
			// Cycles through the pages 1..totalPageCount
			EDSAppTiledPrimaryIconButton(
				icon = EDSAppIcons.ArrowCounterClockwise,
				onClick = {
					navState =
						navState
							.inc()
							.rem(totalPageCount)
							.takeIf { it != 0 }
							?: totalPageCount
				},
				width = EDSAppIconButtonWidth.narrow,
			)
			with(patternLibComponentType(navState)) {
				Content(Modifier.fillMaxWidth())
			}
		}
	}
}

@Composable
private fun patternLibComponentType(pageCount: Int) = remember(pageCount) {
	// first throws if no entry has this pageCount, so each number from 1 up to the maximum needs
	// an entry; if entries share a number, the first declared one wins.
	PatternLibraryComponentType.entries
		.first { it.pageCount == pageCount }
}

@BothPreviews
@Composable
private fun Preview_EDSAppPatternLibraryScreen() {
	EDSAppTheme {
		EDSAppPatternLibraryScreen()
	}
}
