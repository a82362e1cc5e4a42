package net.norrorel.cm_sdk_android_v3

/** Why the consent layer's page is loaded; it goes to the page with the [CMPUrlParams]. */
enum class UseCase {
    /** The layer is opened on request, whether or not a choice exists. */
    FORCE_OPEN,
}
