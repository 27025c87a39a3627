/*
 * Binds a long color and a State into a Function1 over DrawScope. It draws with ScrimKt.a when
 * mode is 0 and with TypingIndicatorKt.e for any other mode.
 */
package unnamed;

import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import com.skydoves.flexible.core.ScrimKt;

import io.intercom.android.sdk.m5.conversation.ui.components.row.TypingIndicatorKt;

import kotlin.jvm.functions.Function1;

public final class DrawScopeLambda2 implements Function1 {
    // Selects which draw function invoke() calls
    public final int mode;
    public final long color;
    public final State progressState;

    /**
     * mode comes from the caller; any value other than 0, such as 1, selects the typing indicator
     * call.
     */
    public DrawScopeLambda2(long color, State progressState, int mode) {
        this.mode = mode;
        this.color = color;
        this.progressState = progressState;
    }

    @Override
    public final Object invoke(Object scopeArg) {
        int mode = this.mode;
        long color = this.color;
        State progressState = this.progressState;
        DrawScope scope = (DrawScope)scopeArg;
        switch (mode) {
            default: {
                return TypingIndicatorKt.e(color, progressState, scope);
            }
            case 0: 
        }
        return ScrimKt.a(color, progressState, scope);
    }
}
