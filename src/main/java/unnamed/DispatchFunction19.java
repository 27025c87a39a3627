/*
 * Captures two long values and one object, and when invoked with a single argument passes them to
 * one of four functions picked by kind. Each branch casts the captured object and the argument to
 * the types it needs. The shorter constructor fixes kind at 0 with a List capture, while the
 * longer one lets the caller choose.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import de.daldaro.core.mobile.speech.clap.EmformerClapPostProcessingInferenceV0;
import de.daldaro.core.mobile.ui.recordingscollection.NameRecordingsCollectionKt;
import de.daldaro.core.shared.tracing.SpanBuilder;

import io.intercom.android.sdk.m5.conversation.ui.components.composer.MessageComposerKt;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlinx.atomicfu.locks.ThreadParker;

public final class DispatchFunction19 implements Function1 {
    public final int kind;
    public final long firstValue;
    public final long secondValue;
    /**
     * Cast differently in each branch (List, MutableState, State or ThreadParker), so it must
     * match kind or invoke throws ClassCastException.
     */
    public final Object captured;

    public DispatchFunction19(int kind, long l, long l2, Object captured) {
        this.kind = kind;
        this.firstValue = l;
        this.secondValue = l2;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to SpanBuilder, FocusState, DrawScope or Thread depending on the
        // branch.
        switch (this.kind) {
            case 0:
                return EmformerClapPostProcessingInferenceV0.b((List) this.captured, this.firstValue, this.secondValue, (SpanBuilder) obj);
            case 1:
                return MessageComposerKt.B(this.firstValue, this.secondValue, (MutableState) this.captured, (FocusState) obj);
            case 2:
                return NameRecordingsCollectionKt.o(this.firstValue, this.secondValue, (State) this.captured, (DrawScope) obj);
            // Every kind other than 0, 1 and 2 takes this branch.
            default:
                return ThreadParker.b(this.firstValue, this.secondValue, (ThreadParker) this.captured, (Thread) obj);
        }
    }

    public DispatchFunction19(List captured, long l, long l2) {
        this.kind = 0;
        this.captured = captured;
        this.firstValue = l;
        this.secondValue = l2;
    }
}
