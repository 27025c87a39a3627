/*
 * Models a closed set of custom row kinds, each holding only the values its row shows.
 */
package de.daldaro.core.mobile.userprofile

import de.daldaro.core.mobile.speech.handsfree.HandsfreeManager

/**
 * Sealed, so a when over these rows can be exhaustive without an else branch.
 */
sealed interface UserProfileCustomRows {
    /**
     * As a data class, two instances with the same three values compare equal.
     */
    data class HeadsetConnection(
        val isBluetoothActive: Boolean,
        val hasRequiredPermissions: Boolean,
        val headsetState: HandsfreeManager.HandsfreeHeadsetState,
    ) : UserProfileCustomRows

    data object TrainingModeWarning : UserProfileCustomRows {
        const val MESSAGE =
            "Du hast ungesicherte Änderungen, die im Schulungsmodus verloren gehen " +
                    "könnten. Synchronisiere dein Gerät, bevor du den Schulungsmodus aktivierst."
    }

    data class Help(
        val helpStatus: HelpStatus,
    ) : UserProfileCustomRows

    /**
     * HelpStatus is not a row itself and appears only inside Help.
     */
    data class HelpStatus(
        val intercomEnabled: Boolean,
        val supportPhoneNumber: String,
        val unreadConversationCount: Int,
        val isOnline: Boolean,
        val hasCarrier: Boolean,
    )
}
