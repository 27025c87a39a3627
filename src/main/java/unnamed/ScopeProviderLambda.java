/*
 * Defers a call against a Koin Scope. Each invoke passes the stored scope to one of three
 * functions chosen by variant, making a fresh call every time.
 */
package unnamed;

import de.daldaro.core.mobile.DaldaroCoreKt;

import kotlin.jvm.functions.Function0;

import org.koin.core.scope.Scope;

public final class ScopeProviderLambda implements Function0 {
    // Selects which definition invoke resolves from the scope.
    public final int variant;
    public final Scope scope;

    public ScopeProviderLambda(Scope scope, int i) {
        this.variant = i;
        this.scope = scope;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        Scope scope = this.scope;
        switch (i) {
            case 0:
                return Scope.a(scope);
            case 1:
                return DaldaroCoreKt.createAmbientModeParameters(scope);
            // Any variant other than 0 or 1 ends up creating the model manager.
            default:
                return DaldaroCoreKt.createModelManager(scope);
        }
    }
}
