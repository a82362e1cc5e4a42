/*
 * Groups translation keys into nested enums, one enum per screen or feature area. Each enum
 * implements TextRes by declaring translationKey as a constructor property, so every entry carries
 * its key string as an argument. Callers pass an entry around and read translationKey to look up
 * the matching Android resource. The entry name is only a Kotlin handle, while the string is what
 * must match a resource, so renaming an entry leaves the lookup unchanged but editing a string
 * changes which resource is found.
 */
package com.dravirix.moa.android.core.api.l10n

/**
 * Interface for string resources used by the compose app. Used for translation keys which can be
 * translated later using the corresponding Android resource.
 */
interface TextRes {
    /**
     * Translation key for this string resource
     */
    val translationKey: String

    /**
     * Entry names need not echo their keys: ITEM_POSITION, for example, points at the adjustable
     * rating key, so check the string rather than the name when reusing an entry.
     */
    enum class ExploreFeed(
        override val translationKey: String,
    ) : TextRes {
        OFFLINE_BANNER("ux_banner_device_offline_label"),
        ERROR_TITLE("ux_servererror_headline_error"),
        ERROR_DESCRIPTION("ux_app_load_panorama_error"),
        ERROR_BUTTON_TITLE("ux_reload_buttontryagain"),
        TICKETS_IN_BASKET("ux_axs_segment_ticket_count"),
        BASKET("ux_title_basket"),
        OPEN("ux_axs_open"),
        ITEM_POSITION("ux_axs_adjustable_rating"),
        EVENTS("ux_tab_search_events"),
        OPEN_DETAILS("ux_axs_open_details"),
        SEE_ALL_BUTTON("ux_axs_see_all_button"),
        WATCHLIST("ux_axs_segment_watchlist"),
        STARS("ux_axs_rating_stars"),
        BACK_TO_HOME("ux_home_button_after_order_confirm"),
        ACTIVE("ux_axs_value_active"),
        INACTIVE("ux_axs_value_inactive"),
        ADD_OR_REMOVE("ux_axs_add_or_remove"),
        BACK_ON_HOMEPAGE("ux_axs_back_on_homepage"),
        FAILED_TO_LOAD_MORE("ux_explorefeed_failed_to_load_more")
    }

    /**
     * Holds one generic key for content that cannot be shown; further error texts belong here as
     * new entries with their own keys.
     */
    enum class Error(
        override val translationKey: String,
    ) : TextRes {
        NOT_AVAILABLE("ux_error_not_available")
    }

    /**
     * Holds a single key, for the main event info label.
     */
    enum class DetailB(
        override val translationKey: String,
    ) : TextRes {
        MAIN_EVENTINFO_LABEL("ux_detailb_main_eventinfo_label")
    }

    /**
     * The semicolon after the last entry ends the entry list; Kotlin needs it only if members
     * follow, so removing it changes nothing here.
     */
    enum class Client(
        override val translationKey: String,
    ) : TextRes {
        CURRENCY_SEQUENCE("ux_client_currency_sequence"),
        CURRENCY_SEPARATOR("ux_client_currency_separator"),
        TIME_SHORT("ux_client_time_short"),
        TIME_WITH_QUALIFIER("ux_client_time_with_qualifier");
    }

    /**
     * Collects keys that fit no other group, covering displayed price texts, the fee box and its
     * button, and a push favourite text.
     */
    enum class Other(
        override val translationKey: String,
    ) : TextRes {
        DISPLAYED_PRICES_TEXT("ux_displayed_prices_text"),
        TICKET_PRICE_HINT_PRICING_POLICY("ux_ticket_price_hint_pricing_policy"),
        FEES_BUTTON_TEXT("ux_fees_button_text"),
        FEE_BOX_TITLE("ux_fee_box_title"),
        PUSH_FAVORITE_MORE("ux_push_favorite_more");
    }

    /**
     * Has one entry, the label for closing a modal.
     */
    enum class Button(
        override val translationKey: String,
    ) : TextRes {
        CLOSE_MODAL("ux_button_close_modal")
    }

    /**
     * The keys use the timeslots mixed box prefix, so a search for the enum name will not find
     * them among the key strings.
     */
    enum class NonTimeslotEvents(
        override val translationKey: String,
    ) : TextRes {
        BANNER_TITLE("ux_timeslots_mixed_box_title"),
        BANNER_DESCRIPTION("ux_timeslots_mixed_box_description"),
        BANNER_CTA("ux_timeslots_mixed_box_button"),
    }

    /**
     * Entries fall into titles, call to action labels, step labels, additional info pairs and
     * change rules; the key for GENERAL_INFO_TITLE uses the singular timeslot prefix, so a search
     * on the plural prefix misses it.
     */
    enum class Timeslots(
        override val translationKey: String,
    ) : TextRes {
        DATE_SELECTION_TITLE("ux_timeslots_date_selection_title"),
        FLEXTICKET_TITLE("ux_timeslots_flexticket_title"),
        FLEXTIMESLOT_SUBTITLE("ux_timeslots_flextimeslot_subtitle"),
        TIMESLOT_SELECTION_SUBTITLE("ux_timeslots_timeslot_selection_subtitle"),
        TIMESLOT_SELECTION_TITLE("ux_timeslots_timeslot_selection_title"),
        TIMESLOT_SELECTION_SHEET_TITLE("ux_timeslots_selection_sheet_title"),
        TICKET_SELECTION_TITLE("ux_timeslots_ticket_selection_title"),
        TICKET_SELECTION_MAX_TICKET_LIMIT_HIT_HINT("ux_timeslots_ticket_selection_max_tickets_limit_hit_hint"),
        CTA_CART("ux_timeslots_cta_cart"),
        CTA_SELECT_DATE("ux_timeslots_cta_select_date"),
        CTA_SELECT_TICKETS("ux_timeslots_cta_select_tickets"),
        CTA_SELECT_TIME("ux_timeslots_cta_select_time"),
        CTA_STEP_LABEL_TICKETS("ux_timeslots_cta_step_label_tickets"),
        CTA_STEP_LABEL_DATE("ux_timeslots_cta_step_label_date"),
        CTA_STEP_LABEL_TIMESLOT("ux_timeslots_cta_step_label_timeslot"),
        ADDITIONAL_INFO_DISPATCHINFO_DESCRIPTION("ux_timeslots_additional_info_dispatchinfo_description"),
        ADDITIONAL_INFO_DISPATCHINFO_TITLE("ux_timeslots_additional_info_dispatchinfo_title"),
        ADDITIONAL_INFO_TICKETSELECTIONINFO_DESCRIPTION("ux_timeslots_additional_info_ticketselectioninfo_description"),
        ADDITIONAL_INFO_TICKETSELECTIONINFO_TITLE("ux_timeslots_additional_info_ticketselectioninfo_title"),
        ADDITIONAL_INFO_VENUEINFO_DESCRIPTION("ux_timeslots_additional_info_venueinfo_description"),
        ADDITIONAL_INFO_VENUEINFO_TITLE("ux_timeslots_additional_info_venueinfo_title"),
        ADDITIONAL_INFO_EVENTINFO_TITLE("ux_timeslots_additional_info_eventinfo_title"),
        ADDITIONAL_INFO_EVENTINFO_DESCRIPTION("ux_timeslots_additional_info_eventinfo_description"),
        IMPORTANT_INFO_TITLE("ux_timeslots_important_info_title"),
        GENERAL_INFO_TITLE("ux_timeslot_general_info_title"),
        /**
         * Each CTT_ title entry has a matching hint or info entry, and the prefix appears in both
         * the names and the keys.
         */
        CTT_HINT_TITLE("ux_timeslots_ctt_title_hint"),
        CTT_HINT("ux_timeslots_ctt_hint"),
        CTT_RULE_TITLE("ux_timeslots_ctt_rules_title"),
        CTT_RULE_HINT("ux_timeslots_ctt_rules_hint"),
        TICKET("ux_timeslots_ticket"),
        CTT_CHANGE_NOT_AVAILABLE_TITLE("ux_timeslots_ctt_change_not_available_title"),
        CTT_CHANGE_NOT_AVAILABLE_INFO("ux_timeslots_ctt_change_not_available_info"),
        CONFIRM_SELECTION_BUTTON("ux_timeslots_selection_sheet_button_confirm");
    }

    /**
     * The suppression turns off the enum entry name inspection for this enum only; blank lines
     * split the entries into headline, choice, code input, select none, unavailable and activation
     * groups.
     */
    @Suppress("EnumEntryName")
    enum class PromoInline(
        override val translationKey: String,
    ) : TextRes {
        HEADLINE("ux_promo_inline_headline"),
        DESCRIPTION("ux_promo_inline_description"),

        CHOICE_INITIAL("ux_promo_inline_choice_initial"),
        CHOICE_OTHER("ux_promo_inline_choice_other"),

        CODE_INPUT_FIELD_HINT("ux_promo_inline_code_input_field_hint"),
        CODE_INPUT_FIELD_INVALID_CODE_ERROR("ux_promo_inline_code_input_field_invalid_code_error"),
        CODE_ACTIVATE_PROMOTION_BUTTON("ux_promo_inline_code_activate_promotion_button"),

        SELECT_NONE("ux_promo_inline_select_none"),

        PROMO_UNAVAILABLE_FOR_EVENT_TITLE("ux_promo_inline_promo_unavailable_for_event_title"),
        PROMO_UNAVAILABLE_FOR_EVENT_DESCRIPTION("ux_promo_inline_promo_unavailable_for_event_description"),

        /**
         * Keys for the activation outcome, one for the error and one for success; Kotlin accepts
         * the trailing comma after the last entry.
         */
        ACTIVATION_ERROR("ux_promo_inline_activation_error"),
        ACTIVATION_SUCCESS("ux_promo_inline_activation_success"),
    }

}
