/*
 * Packs thirty unrelated one-argument callbacks into one Function1 class, selected by an integer
 * fixed at construction. invoke casts its single argument to the type the chosen helper expects
 * and returns that helper's result, so each variant must be paired with an argument of the
 * matching type. The variant is the only state, so two instances with the same variant behave
 * identically.
 */
package unnamed;

import androidx.camera.camera2.impl.TorchControl;
import androidx.camera.camera2.pipe.Result3A;
import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.core.SeekableTransitionState;
import androidx.compose.animation.core.TransitionKt;
import androidx.compose.foundation.gestures.TransformGestureDetectorKt;
import androidx.compose.foundation.gestures.TransformableKt;
import androidx.compose.material3.ToggleButtonKt;
import androidx.compose.material3.ToggleFloatingActionButtonDefaults;
import androidx.compose.material3.TopAppBarState;
import androidx.compose.material3.adaptive.layout.TwoPaneExpansionStateKeyImpl;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.room.TransactorKt;
import androidx.room.TriggerBasedInvalidationTracker;
import androidx.sqlite.SQLiteStatement;

import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.tireData.TireDataFormCardKt;
import de.daldaro.core.mobile.nlp.truecasing.TrueCasingTransformerModel;
import de.daldaro.core.mobile.speech.session.TransientHighLevelSpeechSession;
import de.daldaro.core.mobile.ui.components.profilescreen.rows.ToggleableRowKt;
import de.daldaro.core.shared.forms.matching.TopicClassificationCache;
import de.daldaro.core.shared.tracing.SpanBuilder;
import de.daldaro.core.shared.tracing.TracerKt;
import de.daldaro.core.shared.tracing.TracingConfigKt;
import de.daldaro.modelinference.topics.TopicClassificationInferenceV1;
import de.daldaro.modelinference.topics.TopicClassificationInferenceV2;
import de.daldaro.modelinference.topics.TopicPredictionRequest;

import io.ktor.network.sockets.SocketOptions;
import io.ktor.network.sockets.UDPSocketBuilder;
import io.ktor.util.collections.TreeLike;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.json.JsonBuilder;

public final class FunctionSelector2 implements Function1 {
    /**
     * Cases 0 through 28 select named helpers. Everything else, 29 and negatives included, uses
     * the default UDPSocketBuilder.a branch.
     */
    public final int variant;

    public FunctionSelector2(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Each cast happens only in its own branch, so a mismatched argument fails with
        // ClassCastException when invoked. A null argument passes any cast and reaches the helper
        // as null.
        switch (this.variant) {
            case 0:
                return TireDataFormCardKt.t((DrawScope) obj);
            case 1:
                return ToggleButtonKt.a((SemanticsPropertyReceiver) obj);
            case 2:
                return ToggleFloatingActionButtonDefaults.a((ContentDrawScope) obj);
            case 3:
                return ToggleableRowKt.e((AnimatedContentTransitionScope) obj);
            case 4:
                // This cast and the other raw List casts in cases 6, 7, 22 and 25 check only that
                // the argument is a List, not its elements, so wrong element types reach the
                // helper unchecked.
                return TopAppBarState.c((List) obj);
            case 5:
                return TopicClassificationCache.a((TopicPredictionRequest) obj);
            case 6:
                return TopicClassificationInferenceV1.a((List) obj);
            case 7:
                return TopicClassificationInferenceV2.a((List) obj);
            case 8:
                return TorchControl.b((Result3A) obj);
            case 9:
                return TracerKt.a((SpanBuilder) obj);
            case 10:
                // Cases 10 and 11 pass the argument without a cast, so no ClassCastException can
                // arise here whatever is passed.
                return TracerKt.b(obj);
            case 11:
                return TracerKt.d(obj);
            case 12:
                return TracerKt.c((SpanBuilder) obj);
            case 13:
                // Cases 13, 23 and 24 all receive a JsonBuilder and differ only in the helper they
                // call.
                return TracingConfigKt.a((JsonBuilder) obj);
            case 14:
                // Cases 14 and 21 both take an SQLiteStatement, but they call helpers in different
                // classes.
                return TransactorKt.a((SQLiteStatement) obj);
            case 15:
                return TransformGestureDetectorKt.a((PointerInputChange) obj);
            case 16:
                return TransformableKt.a((Offset) obj);
            case 17:
                // Expects a Throwable. Passing any other type fails the cast before the helper
                // runs.
                return TransientHighLevelSpeechSession.b((Throwable) obj);
            case 18:
                return TransitionKt.d((SeekableTransitionState) obj);
            case 19:
                // Cases 19 and 20 both take a TreeLike and differ only in whether helper a or b
                // runs.
                return TreeLike.a((TreeLike) obj);
            case 20:
                return TreeLike.b((TreeLike) obj);
            case 21:
                return TriggerBasedInvalidationTracker.c((SQLiteStatement) obj);
            case 22:
                return TrueCasingTransformerModel.e((List) obj);
            case 23:
                return TrueCasingTransformerModel.a((JsonBuilder) obj);
            case 24:
                return TrueCasingTransformerModel.b((JsonBuilder) obj);
            case 25:
                return TrueCasingTransformerModel.f((List) obj);
            case 26:
                return ((TwoPaneExpansionStateKeyImpl.Companion) null).b((List) obj);
            case 27:
                return UDPSocketBuilder.c((SocketOptions.UDPSocketOptions) obj);
            case 28:
                return UDPSocketBuilder.b((SocketOptions.UDPSocketOptions) obj);
            default:
                // Cases 27, 28 and the default all take UDP socket options, so an unlisted variant
                // given such options still succeeds and runs helper a.
                return UDPSocketBuilder.a((SocketOptions.UDPSocketOptions) obj);
        }
    }
}
