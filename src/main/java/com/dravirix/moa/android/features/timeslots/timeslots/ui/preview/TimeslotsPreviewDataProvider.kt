package com.dravirix.moa.android.features.timeslots.timeslots.ui.preview

import com.dravirix.moa.android.features.timeslots.timeslots.ui.timeslotselection.TimeslotPriceCategorySimpleUiModel
import com.dravirix.moa.android.features.timeslots.timeslots.ui.timeslotselection.TimeslotUiModel

/** Sample data of the booking's previews. */
internal object TimeslotsPreviewDataProvider {
    /**
     * Adult costs 2500 cents and child 1200 cents; child is marked unavailable. Both start with no
     * tickets chosen and no ticket types.
     */
    private val categories = listOf(
        TimeslotPriceCategorySimpleUiModel("adult", "Adult", 2500, 0, emptyList()),
        TimeslotPriceCategorySimpleUiModel("child", "Child", 1200, 0, emptyList(), isAvailable = false),
    )

    /**
     * This gives eight hourly slots, 09:00–10:00 up to 16:00–17:00. The 12:00 slot is unavailable,
     * to preview a disabled chip.
     */
    fun provideDummyTimeslots(): List<TimeslotUiModel> = (9..16).map { hour ->
        TimeslotUiModel("slot-$hour", "%02d:00".format(hour), "%02d:00".format(hour + 1), hour != 12, categories)
    }

    fun provideDummyFlexTicketTimeslots(): List<TimeslotUiModel> =
        listOf(TimeslotUiModel("flex-day", "09:00", "18:00", true, categories))

    /**
     * Index 1 is the 10:00–11:00 slot, an available one.
     */
    fun provideSelectedTimeslot(): TimeslotUiModel = provideDummyTimeslots()[1]

    fun provideDummyCommissionText(): String =
        "Prices include VAT. <b>No</b> booking fee is charged on top of the ticket price."

    fun provideDummyAdditionalInfo(): String =
        "<b>Opening hours</b><br>Mon–Fri 9:00–18:00<br>Sat, Sun 10:00–17:00"
}
