package com.dravirix.moa.android.features.timeslots.timeslots.ui.timeslotinfo.additionalinfolinks

import com.dravirix.moa.android.features.timeslots.timeslots.ui.timeslotinfo.additionalinfolinks.dispatchinfo.TimeslotsDispatchInfoDialogParams

/** Which info links the event offers. */
data class TimeslotAdditionalInfoState(
    val dispatchInfoParams: TimeslotsDispatchInfoDialogParams = TimeslotsDispatchInfoDialogParams(),
    val showEventInfoButton: Boolean = false,
)
