/*
 * Provides a single-argument Kotlin function that sends its argument to one of thirty static
 * helpers, selected by the index fixed at construction. Each branch casts the argument to the type
 * its helper expects, so passing an object of the wrong type for the index throws
 * ClassCastException. The helpers come from Ktor request builders, Compose Material3 button,
 * carousel and drag-shadow code, CameraX camera2 adapters, Vico charts, and the hospital and
 * senior-care form cards.
 */
package unnamed;

import androidx.camera.camera2.adapter.CameraControlAdapter;
import androidx.camera.camera2.impl.CapturePipelineImpl;
import androidx.camera.camera2.pipe.FrameInfo;
import androidx.camera.camera2.pipe.Result3A;
import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.foundation.draganddrop.CacheDrawScopeDragShadowCallback;
import androidx.compose.material3.ButtonGroupKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.carousel.CarouselKt;
import androidx.compose.material3.carousel.CarouselPagerState;
import androidx.compose.material3.carousel.CarouselState;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import com.patrykandpatrick.vico.multiplatform.cartesian.CartesianChart;
import com.patrykandpatrick.vico.multiplatform.common.data.ExtraStore;

import de.daldaro.core.mobile.ui.hospital.speechui.formcards.CareReportFormCardKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.epa.CareAssessmentFormCardContentKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.epa.CareAssessmentRatingSlotKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.epa.CareAssessmentYesNoUnanswerableSlotKt;
import de.daldaro.core.shared.forms.hospital.datamodel.UpdateUserState;

import io.ktor.client.plugins.websocket.BuildersKt;
import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.http.cio.CIOHeaders;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class DispatchFunction16 implements Function1 {
    public final int index;

    public DispatchFunction16(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Indices 0 to 28 have their own branch; any other int, negatives included, reaches the
        // default CartesianChart.e branch with an ExtraStore cast.
        switch (this.index) {
            case 0:
                // The unqualified BuildersKt is the imported websocket class, so the SSE builders
                // in cases 1 and 2 are named in full.
                return BuildersKt.p((HttpRequestBuilder) obj);
            case 1:
                return io.ktor.client.plugins.sse.BuildersKt.s((HttpRequestBuilder) obj);
            case 2:
                return io.ktor.client.plugins.sse.BuildersKt.x((HttpRequestBuilder) obj);
            case 3:
                // Cases 3 and 4 unbox a Long and fail on null or on any other numeric type.
                return ButtonGroupKt.i((Long) obj);
            case 4:
                return ButtonGroupKt.c((Long) obj);
            case 5:
                return ButtonKt.p((SemanticsPropertyReceiver) obj);
            case 6:
                return ButtonKt.j((SemanticsPropertyReceiver) obj);
            case 7:
                // Case 7 takes any CharSequence, so both String and builder instances pass the
                // cast.
                return CIOHeaders.c((CharSequence) obj);
            case 8:
                return CacheDrawScopeDragShadowCallback.a((ContentDrawScope) obj);
            case 9:
                // Cases 9 and 10 take camera2 pipe results: Result3A for the adapter and FrameInfo
                // for the capture pipeline.
                return CameraControlAdapter.a((Result3A) obj);
            case 10:
                return CapturePipelineImpl.c((FrameInfo) obj);
            case 11:
                // The unqualified UpdateUserState is the hospital datamodel class; cases 21 and 22
                // name the senior-care one in full.
                return CareAssessmentFormCardContentKt.b((UpdateUserState.UserAssessmentForm) obj);
            case 12:
                return CareAssessmentFormCardContentKt.f((UpdateUserState.UserAssessmentForm) obj);
            case 13:
                return CareAssessmentRatingSlotKt.h((AnimatedContentTransitionScope) obj);
            case 14:
                return CareAssessmentYesNoUnanswerableSlotKt.c((AnimatedContentTransitionScope) obj);
            case 15:
                // The unqualified CareReportFormCardKt is the imported hospital class, so cases 15
                // to 17 and 20 reach it. Cases 18, 19 and 21 to 23 name the senior-care class in
                // full.
                return CareReportFormCardKt.j((Float) obj);
            case 16:
                return CareReportFormCardKt.a((Boolean) obj);
            case 17:
                return CareReportFormCardKt.t((UpdateUserState.UserCareReportForm) obj);
            case 18:
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.CareReportFormCardKt.K((Float) obj);
            case 19:
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.CareReportFormCardKt.z0((Boolean) obj);
            case 20:
                return CareReportFormCardKt.B((UpdateUserState.UserCareReportForm) obj);
            case 21:
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.CareReportFormCardKt.l0((de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState.UserCareReportForm) obj);
            case 22:
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.CareReportFormCardKt.j((de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState.UserCareReportForm) obj);
            case 23:
                // Case 23 casts only to the raw List, so element types are not checked here.
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.CareReportFormCardKt.j0((List) obj);
            case 24:
                return CarouselKt.e((SemanticsPropertyReceiver) obj);
            case 25:
                return CarouselKt.f((SemanticsPropertyReceiver) obj);
            case 26:
                return CarouselKt.b((Placeable.PlacementScope) obj);
            case 27:
                // Cases 27 and 28 both take a raw List but go to different carousel state classes.
                return CarouselPagerState.g((List) obj);
            case 28:
                return CarouselState.a((List) obj);
            default:
                return CartesianChart.e((ExtraStore) obj);
        }
    }
}
