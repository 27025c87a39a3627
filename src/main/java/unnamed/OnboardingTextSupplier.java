/*
 * Defers one of three DynamicTextReplacer calls for a stored onboarding configuration until invoke
 * runs. kind 0 selects b, kind 1 selects a, and any other value selects c.
 */
package unnamed;

import de.daldaro.sdk.api.seniorcare.onboarding.OnboardingConfig;
import de.daldaro.sdk.seniorcare.onboarding.DynamicTextReplacer;

import kotlin.jvm.functions.Function0;

/**
 * Liefert je nach {@code kind} das Ergebnis der zugehörigen DynamicTextReplacer-Funktion für die Konfiguration.
 */
public final class OnboardingTextSupplier implements Function0 {
    public final int kind;
    public final OnboardingConfig config;

    /**
     * config comes first and kind second here, which is the reverse of the field order.
     */
    public OnboardingTextSupplier(OnboardingConfig config, int kind) {
        this.kind = kind;
        this.config = config;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        OnboardingConfig config = this.config;
        switch (kind) {
            case 0:
                return DynamicTextReplacer.b(config);
            case 1:
                return DynamicTextReplacer.a(config);
            default:
                return DynamicTextReplacer.c(config);
        }
    }
}
