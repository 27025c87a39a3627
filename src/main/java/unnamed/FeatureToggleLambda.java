/*
 * When invoked, passes the stored config and key to FeatureToggleUtilKt.a if kind is 0 and to
 * FeatureToggleUtilKt.b for any other kind, and returns that result.
 */
package unnamed;

import de.daldaro.core.shared.config.PersistentConfig;
import de.daldaro.core.shared.forms.FeatureToggleUtilKt;

import kotlin.jvm.functions.Function0;

public final class FeatureToggleLambda implements Function0 {
    public final int kind;
    public final String key;
    public final PersistentConfig config;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return FeatureToggleUtilKt.a(this.config, this.key);
            default:
                return FeatureToggleUtilKt.b(this.config, this.key);
        }
    }

    /**
     * The parameter order differs from the field order, and kind comes last.
     */
    public FeatureToggleLambda(PersistentConfig persistentConfig, String str, int i) {
        this.kind = i;
        this.config = persistentConfig;
        this.key = str;
    }
}
