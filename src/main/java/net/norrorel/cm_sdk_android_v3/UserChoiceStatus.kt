package net.norrorel.cm_sdk_android_v3

/** Whether the user has made a choice in the consent layer. */
enum class UserChoiceStatus {
    /**
     * Any stored consent string, an empty one too.
     */
    CHOICE_EXISTS,
    NO_CHOICE,
}

/** The user's consent status, as [CMPManager.getUserStatus] reads it from the stored consent. */
data class CMPUserStatus(val hasUserChoice: UserChoiceStatus)
