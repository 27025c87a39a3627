/*
 * Speaker ID flows forward from a user manager that arrives later: both flows wait on a deferred
 * that setUserManager completes.
 */
package de.daldaro.sdk.user

import de.daldaro.core.shared.user.SpeakerId
import de.daldaro.core.shared.user.UserProvider
import de.daldaro.core.shared.util.asNullableFlow
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

internal class UserProviderImpl : UserProvider {
    private val userManagerDeferred = CompletableDeferred<UserManager>()

    /**
     * If the deferred's flow yields null, collection fails with an error instead of emitting.
     */
    private val userManagerFlow = userManagerDeferred.asNullableFlow()
        .map { it ?: error("UserManager not initialized") }

    override val speakerIdOrNull: Flow<SpeakerId?> =
        userManagerFlow.transformLatest { userManager -> emitAll(userManager.speakerIdOrNull) }

    override val speakerId: Flow<SpeakerId> =
        userManagerFlow.transformLatest { userManager -> emitAll(userManager.speakerId) }

    /**
     * Only the first call takes effect, because CompletableDeferred ignores later completions, so
     * the manager cannot be replaced.
     */
    internal fun setUserManager(userManager: UserManager) {
        userManagerDeferred.complete(userManager)
    }
}
