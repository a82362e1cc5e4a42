package com.dravirix.moa.android.features.timeslots.timeslots.ui.timeslotinfo.additionalinfolinks.dispatchinfo

/** The dispatch info link (shown when the event has delivery infos) and its dialog. */
data class TimeslotsDispatchInfoDialogParams(
    val showDispatchInfoButton: Boolean = false,
    val isVisible: Boolean = false,
    val dispatchInfoList: List<TimeslotDispatchInfoUiModel> = emptyList(),
)

/** One way of delivering the tickets. */
data class TimeslotDispatchInfoUiModel(
    val imageUrl: String?,
    val title: String,
    val description: String?,
    val hint: String?,
)
