/*
 * Holds a shared Kotlin Lazy built from DispatchingFunction0(17), whose value is computed once, on
 * first access.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class LazyInstanceHolder {

    public static final Lazy lazyInstance = LazyKt.lazy(new DispatchingFunction0(17));
}
