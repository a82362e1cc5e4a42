package com.dravirix.moa.android.features.timeslots.timeslots.ui.eventseries.models

/** A badge of the series or a price category, such as "Bestseller". */
data class TimeslotMarketingLabelUiModel(val text: String)
