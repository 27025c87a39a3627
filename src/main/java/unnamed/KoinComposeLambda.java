/*
 * Bundles two functions and a fixed change mask into one two-argument composable callback. When
 * invoked with a Composer and an Integer, it passes the stored functions and mask, followed by
 * both arguments, to one of three targets chosen by classId. Values 0 and 1 select
 * KoinApplicationKt.e and KoinApplicationKt.a; any other value selects KoinScopeKt.b.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.koin.compose.KoinApplicationKt;
import org.koin.compose.scope.KoinScopeKt;

public final /* synthetic */ class KoinComposeLambda implements Function2 {
    public final /* synthetic */ int classId;
    public final /* synthetic */ Function1 function1;
    public final /* synthetic */ Function2 function2;
    public final /* synthetic */ int changed;

    public /* synthetic */ KoinComposeLambda(Function1 function1, Function2 function2, int changed, int classId) {
        this.classId = classId;
        this.function1 = function1;
        this.function2 = function2;
        // changed is fixed when the object is built, while $change comes with each call. Both are
        // forwarded.
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int $change = ((Integer) obj2).intValue();
        // Any classId other than 0 or 1 falls through to the default branch.
        switch (this.classId) {
            case 0:
                return KoinApplicationKt.e(this.function1, this.function2, this.changed, composer, $change);
            case 1:
                return KoinApplicationKt.a(this.function1, this.function2, this.changed, composer, $change);
            default:
                return KoinScopeKt.b(this.function1, this.function2, this.changed, composer, $change);
        }
    }
}
