package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A value computed from target on the first getValue and kept for later calls (EntityDao's survey
 * results).
 */
public final class LazyResult {
    public Function0 target;
    private boolean computed;
    private Object value;

    public Object getValue() {
        if (!computed) {
            value = target.invoke();
            computed = true;
        }
        return value;
    }
}
