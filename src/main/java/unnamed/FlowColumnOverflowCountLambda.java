/*
 * Yields an Integer from the held FlowColumnOverflowScopeImpl on each invoke by boxing the int
 * returned by one of two static helpers: kind 0 calls b and any other kind calls a.
 */
package unnamed;

import androidx.compose.foundation.layout.FlowColumnOverflowScopeImpl;

import kotlin.jvm.functions.Function0;

public final class FlowColumnOverflowCountLambda implements Function0 {
    public final int kind;
    public final FlowColumnOverflowScopeImpl scope;

    public FlowColumnOverflowCountLambda(FlowColumnOverflowScopeImpl flowColumnOverflowScopeImpl, int i) {
        this.kind = i;
        this.scope = flowColumnOverflowScopeImpl;
    }

	@Override
	public final Object invoke() {
		switch (this.kind) {
			case 0:
                return Integer.valueOf(FlowColumnOverflowScopeImpl.b(this.scope));
            default:
                return Integer.valueOf(FlowColumnOverflowScopeImpl.a(this.scope));
		}
    }
}
