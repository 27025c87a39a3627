/*
 * Wraps one of two BasicTooltipKt functions, each taking the tooltip state and a coroutine scope,
 * as a no-argument Function0. The constructor's argument order picks the function: (state, scope)
 * sets kind 1 and (scope, state) sets kind 0.
 */
package unnamed;

import androidx.compose.foundation.BasicTooltipKt;
import androidx.compose.foundation.BasicTooltipState;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class TooltipStateAction implements Function0 {
    public final CoroutineScope scope;
    public final BasicTooltipState tooltipState;
    public final int kind;

    public TooltipStateAction(BasicTooltipState tooltipState, CoroutineScope scope) {
        this.kind = 1;
        this.tooltipState = tooltipState;
        this.scope = scope;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every non-zero kind takes this call, though the constructors only set 0 or 1.
        if (this.kind != 0) {
            return BasicTooltipKt.i(this.tooltipState, this.scope);
        }
        return BasicTooltipKt.b(this.tooltipState, this.scope);
    }

    public TooltipStateAction(CoroutineScope scope, BasicTooltipState tooltipState) {
        this.kind = 0;
        this.scope = scope;
        this.tooltipState = tooltipState;
    }
}
