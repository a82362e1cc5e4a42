package com.dravirix.moa.walletui.ui.screens.eventdetail

/** A tracked click of the wallet, with what was clicked ([value]). */
data class WalletTrackingClickEventKey(val value: WalletTrackingClickEventContent) {
    /**
     * Every click event shares the name "click". What was clicked is carried in the attributes,
     * and a null element value or target is left out of the map rather than sent as null.
     */
    val eventName: String get() = "click"

    /** The event's attributes: the clicked element, its value and context, and the action it took. */
    fun attributes(): Map<String, Any> = listOfNotNull(
        "element_name" to value.ct.elementName,
        value.ct.elementValue?.let { "element_value" to it },
        "context" to value.ct.context,
        "action" to value.payload.action,
        value.payload.target?.let { "target" to it },
    ).toMap()
}

data class WalletTrackingClickEventContent(val ct: Ct, val payload: Payload) {
    data class Ct(val elementName: String, val elementValue: String?, val context: String) {
        object Context {
            object Show {
                const val MAP = "show=map"
            }

            /** The reason part of the context: who gave the value. */
            data class Reason(val value: String) {
                /**
                 * This renders as a suffix to a context. For example,
                 * "${Show.MAP}${Reason(Value.USER)}" is "show=map;reason=user".
                 */
                override fun toString() = ";reason=$value"

                object Value {
                    const val USER = "user"
                }
            }
        }
    }

    data class Payload(val action: String, val target: String?) {
        object Action {
            const val OPEN_A_WEB_VIEW = "open_a_web_view"
            const val OPEN_THE_MAPS_APP = "open_the_maps_app"
        }
    }
}
