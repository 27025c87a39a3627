/*
 * Defers a call on a held KoinScopeComponent until invoke runs. Kind 0 calls
 * KoinScopeComponentKt.a with it, and any other kind calls KoinScopeComponentKt.b, returning that
 * call's result.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import org.koin.core.component.KoinScopeComponent;
import org.koin.core.component.KoinScopeComponentKt;

public final class KoinScopeLambda implements Function0 {
    public final int kind;
    public final KoinScopeComponent component;

    public KoinScopeLambda(KoinScopeComponent koinScopeComponent, int kind) {
        this.kind = kind;
        this.component = koinScopeComponent;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return KoinScopeComponentKt.a(this.component);
            default:
                return KoinScopeComponentKt.b(this.component);
        }
    }
}
