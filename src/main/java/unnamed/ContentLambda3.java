/*
 * Adapts several three-argument blocks to Function3, capturing one Function1 that each target
 * receives as its first argument. id picks the target. invoke casts the three call arguments to
 * that target's parameter types and returns its result. The targets cover coroutine cancellation,
 * layout measuring, drag detection, speech results and profile row content, so what the three
 * arguments mean depends entirely on id.
 */
package unnamed;

import androidx.compose.foundation.gestures.DragGestureDetectorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.Constraints;

import de.daldaro.core.mobile.ui.seniorcare.speechui.SpeechResultsKt;
import de.daldaro.core.mobile.userprofile.UserProfileCustomRows;
import de.daldaro.core.mobile.userprofile.vehicleinspection.VehicleInspectionUserProfileContentKt;
import de.daldaro.sdk.seniorcare.profile.SeniorCareUserProfileContentKt;

import io.intercom.android.sdk.m5.notification.ChatFullNotificationKt;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CancellableContinuationImpl;

public final class ContentLambda3 implements Function3 {
    // Selects which three-argument block is invoked.
    public final int id;
    /**
     * Passed as the first argument in every case. It is not checked for null here.
     */
    public final Function1 callback;

    public ContentLambda3(Function1 function1, int i) {
        this.id = i;
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.id) {
            case 0:
                // For id 0, obj must be a Throwable and obj3 a CoroutineContext. obj2 is passed on
                // as a plain Object without a cast.
                return CancellableContinuationImpl.a(this.callback, (Throwable) obj, obj2, (CoroutineContext) obj3);
            case 1:
                // For id 1 the arguments are a MeasureScope, a Measurable and Constraints, in that
                // order.
                return ChatFullNotificationKt.c(this.callback, (MeasureScope) obj, (Measurable) obj2, (Constraints) obj3);
            case 2:
                // For id 2 the arguments are two PointerInputChange values followed by an Offset.
                return DragGestureDetectorKt.o(this.callback, (PointerInputChange) obj, (PointerInputChange) obj2, (Offset) obj3);
            case 3:
                // Id 3, id 5 and the default share one argument shape: the rows, a Composer, and
                // an Integer.
                return SeniorCareUserProfileContentKt.customRowsContent(this.callback, (UserProfileCustomRows) obj, (Composer) obj2, (Integer) obj3);
            case 4:
                // The Integers are cast, not unboxed, so a null passes through to the target
                // unchanged.
                return SpeechResultsKt.speechResultLambda(this.callback, (String) obj, (Integer) obj2, (Integer) obj3);
            case 5:
                // Case 5 and the default call same-named functions in different packages. This one
                // is in de.daldaro.core.mobile.userprofile.vehicleinspection, and the default's is
                // in de.daldaro.sdk.vehicleinspection.profile. Any id other than 0 to 5 goes to the
                // latter.
                return VehicleInspectionUserProfileContentKt.customRowsContent(this.callback, (UserProfileCustomRows) obj, (Composer) obj2, (Integer) obj3);
            default:
                return de.daldaro.sdk.vehicleinspection.profile.VehicleInspectionUserProfileContentKt.customRowsContent(this.callback, (UserProfileCustomRows) obj, (Composer) obj2, (Integer) obj3);
        }
    }
}
