/*
 * Presents a nullable SDK-user flow as a flow of SISConversationManagerImplV2.User. Each collect
 * call collects the source once and maps each value through UserMappingCollector.
 */
package de.daldaro.sdk.seniorcare

import de.daldaro.core.mobile.seniorcare.sis.SISConversationManagerImplV2
import de.daldaro.sdk.api.user.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserMappingFlow(private val flow: Flow<User?>) : Flow<SISConversationManagerImplV2.User> {
    override suspend fun collect(collector: FlowCollector<SISConversationManagerImplV2.User>) {
        this.flow.collect(
            UserMappingCollector(collector)
        )
    }
}
