/*
 * Routes six unrelated one-argument callbacks, each closing over one object and one boolean,
 * through a single Function1 chosen by selector. invoke casts owner and the argument to the types
 * the target needs, forwards flag with them, and returns the target's result as is.
 */
package unnamed;

import androidx.camera.camera2.adapter.CameraControlAdapter;
import androidx.camera.camera2.impl.CapturePipelineImpl;
import androidx.camera.camera2.pipe.FrameMetadata;
import androidx.compose.material3.SliderKt;
import androidx.compose.material3.SliderState;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import de.daldaro.core.mobile.speech.handsfree.HandsfreeManagerImpl;
import de.daldaro.core.shared.tracing.SpanBuilder;

import io.ktor.http.CodecsKt;

import kotlin.jvm.functions.Function1;

import kotlinx.datetime.format.DateTimeFormatBuilder;
import kotlinx.datetime.format.UtcOffsetFormatKt;
import kotlinx.datetime.format.WhenToOutput;

public final class MixedLambdaDispatcher implements Function1 {
    public final boolean flag;
    public final Object owner;
    public final int selector;

    /**
     * The two constructors differ only in whether owner or flag comes first; both store the same
     * fields, so either can be used with any selector.
     */
    public MixedLambdaDispatcher(Object owner, boolean flag, int selector) {
        this.selector = selector;
        this.owner = owner;
        this.flag = flag;
    }

    public MixedLambdaDispatcher(boolean flag, Object owner, int selector) {
        this.selector = selector;
        this.flag = flag;
        this.owner = owner;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        // The required type of owner changes per case: a StringBuilder with a Byte argument for 2,
        // a String with a SpanBuilder for 3. A mismatch throws ClassCastException.
        int selector = this.selector;
        Object owner = this.owner;
        boolean flag = this.flag;
        switch (selector) {
            case 0:
                return CameraControlAdapter.c((CameraControlAdapter) owner, flag, (Void) argument);
            case 1:
                return CapturePipelineImpl.d((CapturePipelineImpl) owner, flag, (FrameMetadata) argument);
            case 2:
                return CodecsKt.c((StringBuilder) owner, flag, (Byte) argument);
            case 3:
                return HandsfreeManagerImpl.setSpeechSessionSpanAttributes((String) owner, flag, (SpanBuilder) argument);
            case 4:
                // Case 4 and the default pass flag before owner, the reverse of cases 0 to 3.
                return SliderKt.r(flag, (SliderState) owner, (SemanticsPropertyReceiver) argument);
            default:
                // Reached by 5 and by every selector outside 0 to 4.
                return UtcOffsetFormatKt.n(flag, (WhenToOutput) owner, (DateTimeFormatBuilder.WithUtcOffset) argument);
        }
    }
}
