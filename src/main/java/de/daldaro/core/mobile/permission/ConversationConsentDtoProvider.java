/*
 * Exposes the consent data serializer of ConsentManager.CreateConversationConsentDto as a
 * no-argument Function0, calling its factory on each invoke.
 */
package de.daldaro.core.mobile.permission;

import kotlin.jvm.functions.Function0;

public final class ConversationConsentDtoProvider implements Function0 {
    public ConversationConsentDtoProvider() {
    }

    @Override
    public final Object invoke() {
        return ConsentManager.CreateConversationConsentDto.consentDataSerializer();
    }
}
