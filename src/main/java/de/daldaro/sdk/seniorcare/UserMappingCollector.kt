/*
 * Adapts a collector of SISConversationManagerImplV2.User so it accepts nullable SDK users,
 * emitting one mapped user per upstream value in the same order.
 */
package de.daldaro.sdk.seniorcare

import de.daldaro.core.mobile.seniorcare.sis.SISConversationManagerImplV2
import de.daldaro.sdk.api.user.User
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each non-null SDK user becomes Authenticated with its id; a null user becomes Unauthenticated.
 */
class UserMappingCollector(
    private val collector: FlowCollector<SISConversationManagerImplV2.User>
) : FlowCollector<User?> {
    override suspend fun emit(value: User?) {
        this.collector.emit(
            (
                 if (value != null) {
                     // The SDK user's id is wrapped in UserId, and no other field of the user is
                     // passed on.
                     SISConversationManagerImplV2.User.Authenticated(SISConversationManagerImplV2.UserId(value.id))
                 } else {
                     SISConversationManagerImplV2.User.Unauthenticated
                 }
            )
        )
    }
}
