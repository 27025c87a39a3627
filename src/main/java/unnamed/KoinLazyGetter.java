/*
 * Defers a Koin lookup until it is invoked. It stores the requested class, an optional qualifier
 * and a parameters supplier, and invoke hands all three to one of two KoinJavaComponent static
 * methods chosen by kind.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import org.koin.core.qualifier.Qualifier;
import org.koin.java.KoinJavaComponent;

public final class KoinLazyGetter implements Function0 {
    public final int kind;
    public final Qualifier qualifier;
    public final Function0 parameters;
    public final Class cls;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        Class cls = this.cls;
        Function0 parameters = this.parameters;
        Qualifier qualifier = this.qualifier;
        // Kind 0 selects the first call; any other value selects the second.
        switch (kind) {
            case 0:
                return KoinJavaComponent.b(cls, qualifier, parameters);
            default:
                return KoinJavaComponent.a(cls, qualifier, parameters);
        }
    }

    public KoinLazyGetter(Class cls, Qualifier qualifier, Function0 parameters, int kind) {
        this.kind = kind;
        this.qualifier = qualifier;
        this.parameters = parameters;
        this.cls = cls;
    }
}
