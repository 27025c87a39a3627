/*
 * Packs a no-argument block and a kind into one Function1, so a single class can stand for many
 * different one-argument lambdas across UI, networking and SDK code. On invoke the kind picks a
 * static helper, and the argument is cast to the type that helper takes. The helper's result is
 * returned unchanged. The block is passed along but never called here; whether and when it runs
 * depends on the helper.
 */
package unnamed;

import androidx.compose.foundation.gestures.DragGestureDetectorKt;
import androidx.compose.foundation.text.input.internal.TextFieldDragAndDropNode_androidKt;
import androidx.compose.foundation.text.selection.SelectionManager_androidKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager_androidKt;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.DefaultTwoRowsTopAppBarOverride;
import androidx.compose.material3.LoadingIndicatorKt;
import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.NavigationItemKt;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.material3.WavyProgressIndicatorKt;
import androidx.compose.ui.draganddrop.DragAndDropEvent;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.unit.Density;

import coil.compose.AsyncImagePainter;

import com.skydoves.flexible.bottomsheet.material3.FlexibleBottomSheetKt;

import de.daldaro.core.mobile.ui.graphics.ContentBlurHandlerKt;

import io.intercom.android.sdk.m5.home.ui.header.HomeHeaderBackdropKt;
import io.intercom.android.sdk.m5.preview.data.IntercomPreviewFile;
import io.intercom.android.sdk.survey.ui.questiontype.choice.OtherOptionKt;
import io.intercom.android.sdk.survey.ui.questiontype.files.FileActionSheetKt;
import io.ktor.client.plugins.observer.DelegatedCallKt;
import io.ktor.client.statement.HttpResponse;
import io.ktor.util.collections.ConcurrentMap;
import io.ktor.utils.io.ByteWriteChannelOperationsKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LambdaDispatcher2 implements Function1 {
    public final int kind;
    /**
     * Shared by every kind; it is the first argument of each helper except kind 8, where it comes
     * second.
     */
    public final Function0 block;

    public LambdaDispatcher2(Function0 block, int i) {
        this.kind = i;
        this.block = block;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Function0 block = this.block;
        // Each case casts the argument to its helper's parameter type, except kind 3, which passes
        // it uncast. A mismatch, such as a GraphicsLayerScope given to kind 2, throws
        // ClassCastException.
        switch (i) {
            case 0:
                return AppBarKt.h(block, (GraphicsLayerScope) obj);
            case 1:
                return AppBarKt.f(block, (GraphicsLayerScope) obj);
            // Kinds 2, 10 and 13 all take a Throwable argument; a null argument still reaches the
            // helper, since casting null succeeds.
            case 2:
                return ByteWriteChannelOperationsKt.a(block, (Throwable) obj);
            case 3:
                return ConcurrentMap.b(block, obj);
            case 4:
                return ContentBlurHandlerKt.b(block, (GraphicsLayerScope) obj);
            case 5:
                return DefaultTwoRowsTopAppBarOverride.k(block, (DrawScope) obj);
            case 6:
                return DelegatedCallKt.c(block, (HttpResponse) obj);
            case 7:
                return DragGestureDetectorKt.i(block, (PointerInputChange) obj);
            case 8:
                // Argument order is reversed here: the list comes first and the block second.
                return FileActionSheetKt.e((List) obj, block);
            case 9:
                return FileActionSheetKt.b(block, (IntercomPreviewFile) obj);
            case 10:
                return FlexibleBottomSheetKt.o(block, (Throwable) obj);
            case 11:
                return HomeHeaderBackdropKt.a(block, (AsyncImagePainter.State.Success) obj);
            case 12:
                // Kinds 12, 16, 17, 21 and the default take a SemanticsPropertyReceiver, and kinds
                // 0, 1, 4 and 14 take a GraphicsLayerScope; the helper differs even where the
                // argument type matches.
                return LoadingIndicatorKt.g(block, (SemanticsPropertyReceiver) obj);
            case 13:
                return ModalBottomSheetKt.g(block, (Throwable) obj);
            case 14:
                return NavigationItemKt.q(block, (GraphicsLayerScope) obj);
            case 15:
                return OtherOptionKt.b(block, (String) obj);
            case 16:
                return ProgressIndicatorKt.a(block, (SemanticsPropertyReceiver) obj);
            case 17:
                return ProgressIndicatorKt.r(block, (SemanticsPropertyReceiver) obj);
            case 18:
                return SelectionManager_androidKt.e(block, (Density) obj);
            case 19:
                return TextFieldDragAndDropNode_androidKt.a(block, (DragAndDropEvent) obj);
            case 20:
                return TextFieldSelectionManager_androidKt.d(block, (Density) obj);
            case 21:
                return WavyProgressIndicatorKt.g(block, (SemanticsPropertyReceiver) obj);
            // Covers kind 22 and every value outside 0 to 21, negatives included.
            default:
                return WavyProgressIndicatorKt.h(block, (SemanticsPropertyReceiver) obj);
        }
    }
}
