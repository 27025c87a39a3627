/*
 * A single Function1 that forwards invoke to one of three library helpers, selected by index. Case
 * 0 places a floating action button menu, case 1 builds a navigation argument from a route
 * serializer, and any other value calls the Whisper transcriber helper. The three stored objects
 * and the int are passed as the leading arguments, and invoke's own argument goes last. If the
 * stored objects do not match the selected case, a ClassCastException is thrown.
 */
package unnamed;

import androidx.compose.material3.FloatingActionButtonMenuKt;
import androidx.compose.material3.FloatingActionButtonMenuScope;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.serialization.RouteSerializerKt;

import de.daldaro.core.shared.speech.asr.whisper.WhisperTranscriber;
import de.daldaro.core.shared.tracing.SpanBuilder;

import java.util.Map;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.KSerializer;

public final class DispatchingLambda2 implements Function1 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int xPadding;
    public final int index;

    /**
     * General constructor: kind picks the target helper, and xPadding is always passed as the
     * second argument.
     */
    public DispatchingLambda2(Object first, int xPadding, Object second, Object third, int kind) {
        super();
        this.index = kind;
        this.first = first;
        this.xPadding = xPadding;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object obj) {
        Object obj2 = this.first;
        int xPadding = this.xPadding;
        Object obj3 = this.second;
        Object obj4 = this.third;
        switch (this.index) {
            case 0:
                return FloatingActionButtonMenuKt.n((FloatingActionButtonMenuScope) obj2, (Placeable) obj3, xPadding, (MeasureScope) obj4, (Placeable.PlacementScope) obj);
            case 1:
                return RouteSerializerKt.c((KSerializer) obj2, xPadding, (Map) obj3, (String) obj4, (NavArgumentBuilder) obj);
            default:
                return WhisperTranscriber.a((String) obj2, xPadding, (float[]) obj3, (WhisperTranscriber) obj4, (SpanBuilder) obj);
        }
    }

    /**
     * Fixed to case 0. The placeable comes second in this parameter list but is stored as the
     * second object, so it reaches the helper in third position.
     */
    public DispatchingLambda2(FloatingActionButtonMenuScope floatingActionButtonMenuScope, Placeable placeable, int i, MeasureScope measureScope) {
        super();
        this.index = 0;
        this.first = floatingActionButtonMenuScope;
        this.second = placeable;
        this.xPadding = i;
        this.third = measureScope;
    }
}
