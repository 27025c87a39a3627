/*
 * Maps one input to one result by forwarding it to a static function picked by variant, which is
 * fixed at construction. Cases 0 to 28 each name one target, and any other value, negative ones
 * included, falls to the EventRowKt.a default, giving thirty targets in all. Each branch casts
 * input to the single type its target takes, so a caller must pair the variant with an input of
 * that type or the cast throws ClassCastException. The target's result is returned without change.
 */
package unnamed;

import androidx.camera.video.internal.config.DynamicRangeFormatComboRegistry;
import androidx.camera.video.internal.config.FormatComboRegistry;
import androidx.compose.foundation.gestures.DragGestureDetectorKt;
import androidx.compose.foundation.gestures.Draggable2DElement;
import androidx.compose.foundation.gestures.Draggable2DKt;
import androidx.compose.foundation.gestures.DraggableElement;
import androidx.compose.material3.DrawerState;
import androidx.compose.material3.DrawerValue;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.input.pointer.PointerType;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.unit.Velocity;
import androidx.window.embedding.EmbeddingBackend;

import com.google.gson.JsonElement;

import de.daldaro.core.mobile.speech.clap.EmformerClap;
import de.daldaro.core.mobile.speech.clap.TextEncodingInput;
import de.daldaro.modelinference.util.EncodingsUtil;

import io.intercom.android.sdk.api.ErrorStringExtractorKt;
import io.intercom.android.sdk.m5.conversation.states.EventLabelSegment;
import io.intercom.android.sdk.m5.conversation.ui.components.row.EventRowKt;
import io.intercom.android.sdk.survey.block.EnhancedCodeBlockKt;
import io.ktor.client.plugins.DoubleReceivePluginKt;
import io.ktor.client.plugins.api.ClientPluginBuilder;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.json.JsonBuilder;

public final class ModuleInitDispatcher implements Function1 {
    public final int variant;

    public ModuleInitDispatcher(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object input) {
        Object invoke;
        switch (this.variant) {
            case 0:
                // Variant 0 is the only one taking a ClientPluginBuilder.
                invoke = DoubleReceivePluginKt.c((ClientPluginBuilder) input);
                break;
            case 1:
                // Variants 1 to 4 and 7 all take an Offset but reach different functions, so the
                // number, not the input type, decides which one runs.
                invoke = DragGestureDetectorKt.r((Offset) input);
                break;
            case 2:
                invoke = DragGestureDetectorKt.q((Offset) input);
                break;
            case 3:
                invoke = DragGestureDetectorKt.g((Offset) input);
                break;
            case 4:
                invoke = DragGestureDetectorKt.j((Offset) input);
                break;
            case 5:
                // Variant 5 takes a whole PointerInputChange rather than an Offset.
                invoke = DragGestureDetectorKt.m((PointerInputChange) input);
                break;
            case 6:
                // Variants 6 and 9 both take a PointerType, one reaching Draggable2DElement and
                // the other DraggableElement.
                invoke = Draggable2DElement.a((PointerType) input);
                break;
            case 7:
                invoke = Draggable2DKt.a((Offset) input);
                break;
            case 8:
                // Variant 8 is the only one taking a Velocity.
                invoke = Draggable2DKt.c((Velocity) input);
                break;
            case 9:
                invoke = DraggableElement.a((PointerType) input);
                break;
            case 10:
                // Variants 10 and 11 both call into DrawerState, with a DrawerValue and a boxed
                // Float respectively.
                invoke = DrawerState.a((DrawerValue) input);
                break;
            case 11:
                invoke = DrawerState.c((Float) input);
                break;
            case 12:
                // Variants 12 to 18 all take the same ContainerScope type and differ only in the
                // registry function they reach.
                invoke = DynamicRangeFormatComboRegistry.h((FormatComboRegistry.Builder.ContainerScope) input);
                break;
            case 13:
                invoke = DynamicRangeFormatComboRegistry.i((FormatComboRegistry.Builder.ContainerScope) input);
                break;
            case 14:
                invoke = DynamicRangeFormatComboRegistry.d((FormatComboRegistry.Builder.ContainerScope) input);
                break;
            case 15:
                invoke = DynamicRangeFormatComboRegistry.f((FormatComboRegistry.Builder.ContainerScope) input);
                break;
            case 16:
                invoke = DynamicRangeFormatComboRegistry.b((FormatComboRegistry.Builder.ContainerScope) input);
                break;
            case 17:
                invoke = DynamicRangeFormatComboRegistry.c((FormatComboRegistry.Builder.ContainerScope) input);
                break;
            case 18:
                invoke = DynamicRangeFormatComboRegistry.a((FormatComboRegistry.Builder.ContainerScope) input);
                break;
            case 19:
                // Variants 19 and 20 take the EmbeddingBackend itself.
                invoke = EmbeddingBackend.Companion.b((EmbeddingBackend) input);
                break;
            case 20:
                invoke = EmbeddingBackend.Companion.a((EmbeddingBackend) input);
                break;
            case 21:
                // Variants 21 and 23 both take a JsonBuilder but reach different classes,
                // EmformerClap and EncodingsUtil; variant 22 takes a TextEncodingInput.Input
                // instead.
                invoke = EmformerClap.c((JsonBuilder) input);
                break;
            case 22:
                invoke = EmformerClap.b((TextEncodingInput.Input) input);
                break;
            case 23:
                invoke = EncodingsUtil.a((JsonBuilder) input);
                break;
            case 24:
                // Variants 24 to 26 share a SemanticsPropertyReceiver input; variant 27 takes a
                // TextLayoutResult.
                invoke = EnhancedCodeBlockKt.s((SemanticsPropertyReceiver) input);
                break;
            case 25:
                invoke = EnhancedCodeBlockKt.e((SemanticsPropertyReceiver) input);
                break;
            case 26:
                invoke = EnhancedCodeBlockKt.n((SemanticsPropertyReceiver) input);
                break;
            case 27:
                invoke = EnhancedCodeBlockKt.b((TextLayoutResult) input);
                break;
            case 28:
                // Variant 28 takes a Gson JsonElement.
                invoke = ErrorStringExtractorKt.a((JsonElement) input);
                break;
            // Every value not matched above lands here, so input must then be an
            // EventLabelSegment.
            default:
                invoke = EventRowKt.a((EventLabelSegment) input);
                break;
        }
        // Each branch assigns invoke exactly once and breaks, so this returns the chosen target's
        // result.
        return invoke;
    }
}
