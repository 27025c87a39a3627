/*
 * Holds the current user in a state flow and joins it with the device manager's organization to
 * derive a speaker ID. setUser writes the state; userWithSpeakerId pairs user and organization;
 * the speaker ID flows narrow that pair, emitting only when the value changes.
 */
package de.daldaro.sdk.user

import de.daldaro.core.shared.device.DeviceManager
import de.daldaro.core.shared.user.SpeakerId
import de.daldaro.sdk.api.user.User
import de.daldaro.sdk.util.getSpeakerId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class UserManager(deviceManager: DeviceManager) {
    /**
     * Starts as null, so the derived flows yield null (or fail, for speakerId) until setUser
     * supplies a user.
     */
    internal val user = MutableStateFlow<User?>(null)

    fun setUser(user: User?) {
        this.user.value = user
    }

    /**
     * combine emits only after both sources have emitted once, then re-runs on either change,
     * yielding null if user or organization is null.
     */
    internal val userWithSpeakerId: Flow<UserWithSpeakerId?> =
        user.combine(deviceManager.organization) { user, organization ->
            user?.let {
                organization?.let {
                    UserWithSpeakerId(
                        user = user,
                        speakerId = getSpeakerId(user.id, organization),
                    )
                }
            }
        }.distinctUntilChanged()

    /**
     * The speaker ID, returns null if user or organization is not set.
     */
    internal val speakerIdOrNull =
        userWithSpeakerId
            .map { it?.speakerId }
            .distinctUntilChanged()

    /**
     * The speaker ID, fails if user or organization is not set.
     */
    internal val speakerId: Flow<SpeakerId> =
        speakerIdOrNull
            .map { it ?: error("No user or organization set") }

    /**
     * Data-class equality over both fields lets distinctUntilChanged above skip repeated identical
     * pairs.
     */
    data class UserWithSpeakerId(
        val user: User,
        val speakerId: SpeakerId,
    )
}
