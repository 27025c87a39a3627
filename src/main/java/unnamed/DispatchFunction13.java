/*
 * Pairs one captured argument with a case index so many one-argument lambdas can share one
 * Function1 class. These lambdas cover SQLDelight queries, Compose snapshot state, WorkManager
 * status, serialization and coroutine task code. invoke casts the captured argument and its own
 * parameter to the types the selected case needs and returns whatever the target static method
 * returns. Nothing in this class checks that the index matches the argument's type; a mismatch
 * shows up only as a ClassCastException when the casts run.
 */
package unnamed;

import androidx.camera.camera2.impl.TorchControl;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.style.StyleOuterNode;
import androidx.compose.foundation.text.TextFieldScrollKt;
import androidx.compose.foundation.text.TextFieldScrollerPosition;
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope;
import androidx.compose.foundation.text.contextmenu.modifier.TextContextMenuModifierKt;
import androidx.compose.foundation.text.input.internal.TextFieldCoreModifierNode;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.MovableContentStateReference;
import androidx.compose.runtime.SnapshotMutableDoubleStateImpl;
import androidx.compose.runtime.SnapshotMutableFloatStateImpl;
import androidx.compose.runtime.SnapshotMutableIntStateImpl;
import androidx.compose.runtime.SnapshotMutableLongStateImpl;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.runtime.composer.gapbuffer.SlotTable;
import androidx.compose.runtime.snapshots.SnapshotStateObserver;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextLinkStyles;
import androidx.compose.ui.unit.Density;
import androidx.work.WorkQuery;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.utils.StatusRunnable;

import app.cash.sqldelight.db.SqlCursor;
import app.cash.sqldelight.db.SqlPreparedStatement;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.skydoves.flexible.core.SwipeableV2Kt;
import com.skydoves.flexible.core.SwipeableV2State;

import de.daldaro.core.datastore.StoreWithAsyncWrite;
import de.daldaro.core.mobile.settings.model.ExperimentalFeatureToggleData;
import de.daldaro.core.mobile.settings.model.SettingsBuilder;
import de.daldaro.core.mobile.ui.systemchecker.SystemCheckerScreenState;
import de.daldaro.core.mobile.ui.systemchecker.screens.SystemCheckerContentScreenKt;
import de.daldaro.core.modelmanager.SerializedModelInfo;
import de.daldaro.core.modelmanager.SerializedModelInfoQueries;
import de.daldaro.core.shared.tracing.SpanBuilder;
import de.daldaro.core.speech.recording.SerializedNameRecordingMetadata;
import de.daldaro.core.speech.recording.SerializedNameRecordingMetadataQueries;
import de.daldaro.core.speech.recording.SerializedRecordingMetadata;
import de.daldaro.core.speech.recording.SerializedRecordingMetadataQueries;
import de.daldaro.core.textedits.TextEdit;
import de.daldaro.core.textedits.TextEditQueries;

import io.ktor.network.sockets.SocketBase;

import java.util.List;
import java.util.UUID;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function10;
import kotlin.jvm.functions.Function9;

import kotlinx.atomicfu.locks.ThreadParker;
import kotlinx.coroutines.tasks.TasksKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.internal.TripleSerializer;
import kotlinx.serialization.modules.SerializersModuleCollector;

public final class DispatchFunction13 implements Function1 {
   // Selects which lambda body invoke() runs.
   public final int caseIndex;
   /**
    * Passed as the first argument to every target; its required type varies per case, such as a
    * SnapshotMutableIntStateImpl for case 9 or a UUID for case 14.
    */
   public final Object boundArg;

   /**
    * The argument comes before the index. The index is not range-checked, and any value outside 0
    * to 28, negatives included, runs the final branch.
    */
   public DispatchFunction13(final Object arg, final int caseIndex) {
      this.caseIndex = caseIndex;
      this.boundArg = arg;
   }

   /**
    * The runtime parameter is the second argument of each target, for example a
    * SqlPreparedStatement, a SqlCursor, a boxed number, a Throwable or a scope object.
    */
   @Override
   public final Object invoke(final Object value) {
      int index = this.caseIndex;
      Object arg = this.boundArg;
      switch (index) {
         // Cases 0, 1, 3 and 22 pair a captured row object with a SqlPreparedStatement. Cases 2
         // and 23 instead capture a Function10 or Function9 and receive a SqlCursor.
         case 0:
            return SerializedModelInfoQueries.j((SerializedModelInfo)arg, (SqlPreparedStatement)value);
         case 1:
            return SerializedNameRecordingMetadataQueries.e((SerializedNameRecordingMetadata)arg, (SqlPreparedStatement)value);
         case 2:
            return SerializedRecordingMetadataQueries.h((Function10)arg, (SqlCursor)value);
         case 3:
            return SerializedRecordingMetadataQueries.i((SerializedRecordingMetadata)arg, (SqlPreparedStatement)value);
         case 4:
            return SerializersModuleCollector.a((KSerializer)arg, (List)value);
         case 5:
            return SettingsBuilder.a((ExperimentalFeatureToggleData)arg, (Boolean)value);
         case 6:
            return SlotTable.a((SlotTable)arg, (MovableContentStateReference)value);
         // Cases 7 to 10 need value already boxed as the matching type. An Integer passed to the
         // float state case, for example, throws ClassCastException rather than converting.
         case 7:
            return SnapshotMutableDoubleStateImpl.a((SnapshotMutableDoubleStateImpl)arg, (Double)value);
         case 8:
            return SnapshotMutableFloatStateImpl.a((SnapshotMutableFloatStateImpl)arg, (Float)value);
         case 9:
            return SnapshotMutableIntStateImpl.a((SnapshotMutableIntStateImpl)arg, (Integer)value);
         case 10:
            return SnapshotMutableLongStateImpl.a((SnapshotMutableLongStateImpl)arg, (Long)value);
         // Cases 11 and 12 pass value without a cast, so any object, including null, reaches the
         // target unchanged.
         case 11:
            return SnapshotMutableStateImpl.a((SnapshotMutableStateImpl)arg, value);
         case 12:
            return SnapshotStateObserver.c((SnapshotStateObserver)arg, value);
         // Cases 13, 20 and 28 all receive a Throwable, paired with a socket, a cancellation token
         // source or a torch control respectively.
         case 13:
            return SocketBase.b((SocketBase)arg, (Throwable)value);
         // Cases 14 and 15 both pass a WorkDatabase value to StatusRunnable but capture different
         // keys: a UUID in 14 and a WorkQuery in 15.
         case 14:
            return StatusRunnable.f((UUID)arg, (WorkDatabase)value);
         case 15:
            return StatusRunnable.c((WorkQuery)arg, (WorkDatabase)value);
         case 16:
            return StoreWithAsyncWrite.a((StoreWithAsyncWrite)arg, (SpanBuilder)value);
         case 17:
            return StyleOuterNode.b((StyleOuterNode)arg, (GraphicsLayerScope)value);
         case 18:
            return SwipeableV2Kt.e((SwipeableV2State)arg, (Density)value);
         // Case 19 captures the nested Content type, so any other SystemCheckerScreenState fails
         // the cast.
         case 19:
            return SystemCheckerContentScreenKt.g((SystemCheckerScreenState.Content)arg, (LazyListScope)value);
         case 20:
            return TasksKt.b((CancellationTokenSource)arg, (Throwable)value);
         case 21:
            return TextContextMenuModifierKt.b((TextContextMenuBuilderScope)arg, (Function1)value);
         case 22:
            return TextEditQueries.e((TextEdit)arg, (SqlPreparedStatement)value);
         case 23:
            return TextEditQueries.f((Function9)arg, (SqlCursor)value);
         case 24:
            return TextFieldCoreModifierNode.a((TextFieldCoreModifierNode)arg, (LayoutCoordinates)value);
         case 25:
            return TextFieldScrollKt.a((TextFieldScrollerPosition)arg, (Float)value);
         case 26:
            return TextKt.a((TextLinkStyles)arg, (AnnotatedString.Range)value);
         case 27:
            return ThreadParker.a((ThreadParker)arg, (Thread)value);
         case 28:
            return TorchControl.a((TorchControl)arg, (Throwable)value);
         // Handles index 29 and every out-of-range index with a TripleSerializer and descriptor
         // builder.
         default:
            return TripleSerializer.a((TripleSerializer)arg, (ClassSerialDescriptorBuilder)value);
      }
   }
}
