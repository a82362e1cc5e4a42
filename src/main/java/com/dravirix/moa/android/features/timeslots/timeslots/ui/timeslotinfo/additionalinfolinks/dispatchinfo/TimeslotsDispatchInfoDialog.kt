package com.dravirix.moa.android.features.timeslots.timeslots.ui.timeslotinfo.additionalinfolinks.dispatchinfo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.dravirix.moa.android.core.ui.composables.image.DravirixAsyncImage
import com.dravirix.moa.android.features.timeslots.ui.composables.text.DravirixText
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalColors
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalSpacing
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalTypographies

/** The event's ways of delivering the tickets, in a full-screen dialog. */
@Composable
internal fun TimeslotsDispatchInfoDialog(dispatchInfoList: List<TimeslotDispatchInfoUiModel>, onDismissRequest: () -> Unit) {
    Dialog(onDismissRequest = onDismissRequest, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        TimeslotsDispatchInfoContent(dispatchInfoList, onDismissRequest, Modifier.fillMaxSize())
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun TimeslotsDispatchInfoContent(
    dispatchInfoList: List<TimeslotDispatchInfoUiModel>,
    onCloseButtonClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val itemContent = remember(dispatchInfoList) {
        DispatchInfoItemContent(dispatchInfoList)
    }
    Column(modifier = modifier.background(LocalColors.current.background.page.main)) {
        TopAppBar(
            title = ComposableSingletonsTimeslotsDispatchInfoDialogKt.`lambda$1977110421`,
            navigationIcon = {
                IconButton(onClick = onCloseButtonClicked, content = ComposableSingletonsTimeslotsDispatchInfoDialogKt.`lambda$-2121474858`)
            },
        )
        LazyColumn(modifier = Modifier.padding(horizontal = LocalSpacing.current.s16)) {
            item(content = ComposableSingletonsTimeslotsDispatchInfoDialogKt.`lambda$1212163631`)
            items(dispatchInfoList.size) { index -> itemContent(this, index) }
        }
    }
}

@Composable
internal fun DispatchInfoView(dispatchInfo: TimeslotDispatchInfoUiModel, modifier: Modifier = Modifier) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(LocalSpacing.current.s12)) {
        dispatchInfo.imageUrl?.let { DravirixAsyncImage(imageUrl = it, modifier = Modifier.size(48.dp)) }
        Column(verticalArrangement = Arrangement.spacedBy(LocalSpacing.current.s4)) {
            DravirixText(style = LocalTypographies.current.heading.xxSmall, text = dispatchInfo.title)
            dispatchInfo.description?.let { DravirixText(style = LocalTypographies.current.paragraph.small, text = it) }
            dispatchInfo.hint?.let {
                DravirixText(
                    style = LocalTypographies.current.label.xSmall,
                    text = it,
                    color = LocalColors.current.content.page.alternateModerate,
                )
            }
        }
    }
}
