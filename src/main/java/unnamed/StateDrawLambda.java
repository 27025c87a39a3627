/*
 * Binds one Compose State to a single-argument function and routes each call to one of fifteen
 * targets chosen by a kind code fixed at construction. The argument is cast to what the chosen
 * target expects: a DrawScope, GraphicsLayerScope, Offset, Float, DisposableEffectScope or
 * Density. Passing the wrong type for the kind throws ClassCastException.
 */
package unnamed;

import androidx.compose.foundation.gestures.Draggable2DKt;
import androidx.compose.foundation.gestures.DraggableKt;
import androidx.compose.foundation.gestures.Scrollable2DStateKt;
import androidx.compose.foundation.gestures.ScrollableStateKt;
import androidx.compose.material3.DefaultSingleRowTopAppBarOverride;
import androidx.compose.material3.FloatingActionButtonKt;
import androidx.compose.material3.NavigationBarKt;
import androidx.compose.material3.NavigationRailKt;
import androidx.compose.material3.TabRowDefaults;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.State;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.unit.Density;

import de.daldaro.core.mobile.speech.editor.SpeechTextEditorKt;
import de.daldaro.core.mobile.speech.reportAIError.SeniorCareReportAIErrorModalKt;
import de.daldaro.core.mobile.ui.recordingscollection.NameRecordingsCollectionKt;
import de.daldaro.core.mobile.ui.speechui.views.BackdropKt;
import de.daldaro.core.mobile.ui.speechui.views.SpeechUiPaginationKt;
import de.daldaro.sdk.hospital.ui.components.AmplitudeAnimationKt;

import kotlin.jvm.functions.Function1;

public final class StateDrawLambda implements Function1 {
    /**
     * Kinds 0 to 13 select their own target, and every other value, negatives included, goes to
     * the TabRowDefaults branch.
     */
    public final int kind;
    public final State state;

    public StateDrawLambda(State state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        State state = this.state;
        switch (kind) {
            case 0:
                // Kinds 0 to 2 expect a DrawScope; kinds 5 to 8, 11 and 13 expect a
                // GraphicsLayerScope; kinds 3 and 9 an Offset; kinds 4 and 10 a Float.
                return AmplitudeAnimationKt.drawAmplitudeGradients(state, (DrawScope) obj);
            case 1:
                return BackdropKt.drawBackdropOverlay(state, (DrawScope) obj);
            case 2:
                return DefaultSingleRowTopAppBarOverride.d(state, (DrawScope) obj);
            case 3:
                return Draggable2DKt.b(state, (Offset) obj);
            case 4:
                return DraggableKt.a(state, (Float) obj);
            case 5:
                return FloatingActionButtonKt.e(state, (GraphicsLayerScope) obj);
            case 6:
                return NameRecordingsCollectionKt.applyPulseScale(state, (GraphicsLayerScope) obj);
            case 7:
                return NavigationBarKt.k(state, (GraphicsLayerScope) obj);
            case 8:
                return NavigationRailKt.p(state, (GraphicsLayerScope) obj);
            case 9:
                return Scrollable2DStateKt.a(state, (Offset) obj);
            case 10:
                return ScrollableStateKt.a(state, (Float) obj);
            case 11:
                return SeniorCareReportAIErrorModalKt.applyRobotRotation(state, (GraphicsLayerScope) obj);
            case 12:
                return SpeechTextEditorKt.observeEditorEffect(state, (DisposableEffectScope) obj);
            case 13:
                return SpeechUiPaginationKt.applyDotScale(state, (GraphicsLayerScope) obj);
            default:
                return TabRowDefaults.c(state, (Density) obj);
        }
    }
}
