/*
 * Packs many single-argument lambdas into one Function1 class: kind picks which static helper
 * invoke calls, target is the captured value passed first, and the invoke argument is passed
 * second. Each numbered branch, 0 through 28, casts target, and usually the argument, to the types
 * its helper takes, then returns the helper's result directly. Any other kind, negative or above
 * 28, reaches the default branch, which needs target to be an Object[]. Nothing is checked at
 * construction, so a kind and a target that do not match surface only as a ClassCastException when
 * invoke runs.
 */
package unnamed;

import android.content.Context;

import androidx.camera.camera2.pipe.compat.ActiveCamera;
import androidx.camera.camera2.pipe.compat.PruningCamera2DeviceManager;
import androidx.camera.camera2.pipe.compat.RequestCloseById;
import androidx.camera.camera2.pipe.core.ProcessingQueue;
import androidx.camera.camera2.pipe.core.PruningProcessingQueue;
import androidx.camera.view.LifecycleCameraController;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.content.ReceiveContentNode;
import androidx.compose.foundation.gestures.ScrollingLogic;
import androidx.compose.foundation.layout.RulerAlignmentKt;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.text.SecureTextFieldController;
import androidx.compose.foundation.text.input.internal.RecordingInputConnection;
import androidx.compose.foundation.text.selection.MouseSelectionObserver;
import androidx.compose.foundation.text.selection.SelectionGesturesKt;
import androidx.compose.material3.adaptive.layout.PredictiveBackScaleState;
import androidx.compose.material3.adaptive.layout.PredictiveBackScaleStateKt;
import androidx.compose.material3.internal.FloatProducer;
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults;
import androidx.compose.material3.pulltorefresh.PullToRefreshKt;
import androidx.compose.material3.pulltorefresh.PullToRefreshState;
import androidx.compose.runtime.ControlledComposition;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.Recomposer;
import androidx.compose.ui.draganddrop.DragAndDropEvent;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.input.EditCommand;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.navigationevent.NavigationEventDispatcher;
import androidx.navigationevent.compose.RememberNavigationEventDispatcherOwnerKt;
import androidx.room.RoomConnectionManager;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.db.SupportSQLiteDatabase;

import de.daldaro.core.datastore.persistence.PersistentStore;
import de.daldaro.core.mobile.deviceregistration.scanner.Scanner_androidKt;
import de.daldaro.core.shared.refresh.RefreshController;
import de.daldaro.core.shared.tracing.SpanBuilder;
import de.daldaro.modelinference.qa.QuestionAnsweringInferenceV3;
import de.daldaro.modelinference.qa.QuestionAnsweringInferenceV4;

import io.intercom.android.sdk.m5.preview.ui.PdfLoadState;
import io.intercom.android.sdk.m5.preview.ui.PreviewUriKt;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.SequencesKt___SequencesKt$minus$2;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptorKt;

public final class DispatchingFunction13 implements Function1 {

    // Selects which of the bundled lambda bodies this instance runs.
    public final int kind;

    /**
     * Captured value handed to the selected helper as its first argument; for example, kind 9
     * needs a PruningCamera2DeviceManager here and kind 24 a LifecycleCameraController.
     */
    public final Object target;

    /**
     * Only stores its arguments; kind and target are final, so one instance always runs the same
     * branch.
     */
    public DispatchingFunction13(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        // Dispatch is a plain integer switch, so a new lambda needs a new case number and a
        // constructor call that uses it; renumbering an existing case changes what every instance
        // built with that number does.
        switch (this.kind) {
            case 0:
                // Kinds 0 to 5 pair a receiver with a typed argument such as a SpanBuilder, an
                // Integer or a Context; a null argument passes the cast and reaches the helper.
                return PersistentStore.a((PersistentStore) this.target, (SpanBuilder) obj);
            case 1:
                return PluginGeneratedSerialDescriptorKt.a((SerialDescriptor) this.target, (Integer) obj);
            case 2:
                return PolymorphicSerializer.b((PolymorphicSerializer) this.target, (ClassSerialDescriptorBuilder) obj);
            case 3:
                return PredictiveBackScaleStateKt.b((PredictiveBackScaleState) this.target, (GraphicsLayerScope) obj);
            case 4:
                return PreviewUriKt.g((ExoPlayer) this.target, (Context) obj);
            case 5:
                return PreviewUriKt.e((PdfLoadState.Success) this.target, (LazyListScope) obj);
            case 6:
                // Kinds 6, 10 and 16 forward the argument uncast, so any value reaches the helper
                // as it is.
                return ProcessingQueue.a((ProcessingQueue) this.target, obj);
            case 7:
                // Kinds 7, 8 and 17 take the argument as a Throwable; kinds 7 and 8 both call
                // PruningCamera2DeviceManager, yet they expect a CompletableDeferred and a
                // RequestCloseById as target.
                return PruningCamera2DeviceManager.c((CompletableDeferred) this.target, (Throwable) obj);
            case 8:
                return PruningCamera2DeviceManager.a((RequestCloseById) this.target, (Throwable) obj);
            case 9:
                return PruningCamera2DeviceManager.d((PruningCamera2DeviceManager) this.target, (ActiveCamera) obj);
            case 10:
                return PruningProcessingQueue.a((PruningProcessingQueue) this.target, obj);
            case 11:
                return PullToRefreshDefaults.h((PullToRefreshState) this.target, (ContentDrawScope) obj);
            case 12:
                return PullToRefreshKt.h((FloatProducer) this.target, (SemanticsPropertyReceiver) obj);
            case 13:
                // Kinds 13 and 14 take the same raw List but different inference classes as
                // target, so the kind must match the version of the captured object.
                return QuestionAnsweringInferenceV3.a((QuestionAnsweringInferenceV3) this.target, (List) obj);
            case 14:
                return QuestionAnsweringInferenceV4.a((QuestionAnsweringInferenceV4) this.target, (List) obj);
            case 15:
                return ReceiveContentNode.a((ReceiveContentNode) this.target, (DragAndDropEvent) obj);
            case 16:
                return Recomposer.c((ControlledComposition) this.target, obj);
            case 17:
                return Recomposer.g((Recomposer) this.target, (Throwable) obj);
            case 18:
                return RecordingInputConnection.a((RecordingInputConnection) this.target, (EditCommand) obj);
            case 19:
                return RefreshController.b((RefreshController) this.target, (RefreshController.RefreshTask) obj);
            case 20:
                return RememberNavigationEventDispatcherOwnerKt.a((NavigationEventDispatcher) this.target, (DisposableEffectScope) obj);
            case 21:
                return RoomConnectionManager.a((RoomConnectionManager) this.target, (SupportSQLiteDatabase) obj);
            // Kind 21 expects a SupportSQLiteDatabase and kind 22 an SQLiteStatement as argument,
            // each with its own Room object as target.
            case 22:
                return RoomSQLiteQuery.b((RoomSQLiteQuery) this.target, (SQLiteStatement) obj);
            case 23:
                return RulerAlignmentKt.d((Measurable) this.target, (Placeable.PlacementScope) obj);
            case 24:
                return Scanner_androidKt.a((LifecycleCameraController) this.target, (Context) obj);
            case 25:
                // The argument must already be a boxed Float; a Double of the same value fails the
                // cast.
                return ScrollState.e((ScrollState) this.target, (Float) obj);
            case 26:
                return ScrollingLogic.a((ScrollingLogic) this.target, (Offset) obj);
            case 27:
                return SecureTextFieldController.a((SecureTextFieldController) this.target, (FocusState) obj);
            case 28:
                return SelectionGesturesKt.a((MouseSelectionObserver) this.target, (PointerInputChange) obj);
            // Covers kind 29 and any other value outside 0 to 28; target is cast to Object[] while
            // the argument passes uncast.
            default:
                return SequencesKt___SequencesKt$minus$2.a((Object[]) this.target, obj);
        }
    }
}
