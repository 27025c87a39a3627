/*
 * Holds the fixed intent names for simple actions as compile-time constants, so callers can
 * compare incoming intent strings against them.
 */
package de.daldaro.sdk.seniorcare

public object WellKnownActionSimpleIntent {
    public const val ACTIVATE_HANDSFREE_MODE: String = "ActivateHandsfreeMode"
    public const val DEACTIVATE_HANDSFREE_MODE: String = "DeactivateHandsfreeMode"
    public const val OPEN_HELP_CHAT: String = "OpenHelpChat"
    public const val OPEN_SIS_CONVERSATION: String = "OpenSISConversation"
    public const val OPEN_USER_PROFILE: String = "OpenUserProfile"
}
