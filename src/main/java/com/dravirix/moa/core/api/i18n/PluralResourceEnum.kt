package com.dravirix.moa.core.api.i18n

/** The SDK's texts that take a count; the app's text resource mapper gives each its plural forms. */
@Suppress("EnumEntryName")
enum class PluralResourceEnum {
    /**
     * The suppression lets these lower-case entry names pass the naming check as they stand.
     */
    no_of_extra,
    no_of_item,
    no_of_reservation,
    no_of_ticket,
    no_of_voucher,
}
