/*
 * Exposes the form identifier serializer of PersistedSession as a no-argument Kotlin Function0,
 * calling the factory on each invoke.
 */
package de.daldaro.sdk.hospital;

import kotlin.jvm.functions.Function0;

public final class PersistedSessionSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return InternalHospitalConversationManagerImpl.PersistedSession.formIdentifierSerializer();
    }
}
