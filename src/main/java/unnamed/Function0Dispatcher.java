/*
 * Wraps a Function0 with an integer case id so that one Function0 class can stand for thirty
 * deferred calls. invoke picks a static target by the id, hands it the wrapped function and
 * returns whatever that target returns. Both fields are final and set only in the constructor, so
 * an instance always routes to the same target.
 */
package unnamed;

import androidx.compose.material3.DefaultTwoRowsTopAppBarOverride;

import coil3.network.ktor3.KtorNetworkFetcher;

import com.skydoves.flexible.bottomsheet.material3.FlexibleBottomSheetKt;
import com.skydoves.flexible.core.FlexibleBottomSheetPopupKt;

import de.daldaro.core.mobile.deviceregistration.qrcode.DeniedCameraPermissionContentKt;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.industryservices.ElevatorInspectionFormCardKt;
import de.daldaro.core.mobile.settings.subscreens.updateprocesses.components.GroupDetailsBottomSheetKt;
import de.daldaro.core.mobile.ui.hospital.speechui.views.HospitalPatientSelectionModalKt;
import de.daldaro.core.mobile.ui.speechui.views.ExtendingIconPillKt;
import de.daldaro.core.shared.analytics.LazyAnalytics;
import de.daldaro.core.shared.modelmanager.LazyModelManager;
import de.daldaro.core.shared.tracing.LazyTracer;
import de.daldaro.sdk.hospital.ui.HospitalSpeechButtonUIKt;

import io.intercom.android.sdk.m5.components.ConversationItemKt;
import io.intercom.android.sdk.m5.components.HomeItemKt;
import io.intercom.android.sdk.m5.conversation.ui.components.AnswerInfoDialogKt;
import io.intercom.android.sdk.m5.conversation.ui.components.HeaderMenuItemRowKt;
import io.intercom.android.sdk.m5.conversation.ui.components.composer.GifGridKt;
import io.intercom.android.sdk.m5.home.ui.HomeScreenKt;
import io.intercom.android.sdk.m5.home.ui.header.HomeHeaderKt;
import io.intercom.android.sdk.survey.ui.questiontype.files.FileUploadErrorComponentKt;
import io.intercom.android.sdk.ui.component.IntercomTopBarKt;

import kotlin.jvm.functions.Function0;

import okhttp3.Handshake;

public final class Function0Dispatcher implements Function0 {

    /**
     * Selects the branch in invoke. Values 0 to 28 each have their own case, and any other value,
     * negatives included, reaches the LazyTracer.a fallback.
     */
    public final int caseId;

    /**
     * Passed unchanged as the only argument to whichever target the case id selects; invoke never
     * calls it directly.
     */
    public final Function0 function;

    /**
     * The function comes first and the id second, the reverse of the field order.
     */
    public Function0Dispatcher(Function0 function0, int i) {
        this.caseId = i;
        this.function = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every case returns at once, so no case falls through to the next. One class can sit
        // behind several ids with different methods; ids 2, 3 and 4, for example, all go to
        // DefaultTwoRowsTopAppBarOverride.
        switch (this.caseId) {
            case 0:
                return AnswerInfoDialogKt.c(this.function);
            case 1:
                return ConversationItemKt.e(this.function);
            case 2:
                return DefaultTwoRowsTopAppBarOverride.b(this.function);
            case 3:
                return DefaultTwoRowsTopAppBarOverride.j(this.function);
            case 4:
                return DefaultTwoRowsTopAppBarOverride.c(this.function);
            case 5:
                return DeniedCameraPermissionContentKt.c(this.function);
            case 6:
                return ElevatorInspectionFormCardKt.e(this.function);
            case 7:
                return ExtendingIconPillKt.k(this.function);
            case 8:
                return FileUploadErrorComponentKt.e(this.function);
            case 9:
                return FlexibleBottomSheetKt.i(this.function);
            case 10:
                return FlexibleBottomSheetPopupKt.a(this.function);
            case 11:
                return GifGridKt.b(this.function);
            case 12:
                return GroupDetailsBottomSheetKt.c(this.function);
            case 13:
                return Handshake.a(this.function);
            case 14:
                return HeaderMenuItemRowKt.h(this.function);
            case 15:
                return HomeHeaderKt.b(this.function);
            case 16:
                return HomeItemKt.f(this.function);
            case 17:
                return HomeScreenKt.a(this.function);
            case 18:
                return HospitalPatientSelectionModalKt.d(this.function);
            case 19:
                return HospitalPatientSelectionModalKt.e(this.function);
            case 20:
                return HospitalSpeechButtonUIKt.r(this.function);
            case 21:
                return HospitalSpeechButtonUIKt.I(this.function);
            case 22:
                return HospitalSpeechButtonUIKt.n(this.function);
            case 23:
                return IntercomTopBarKt.f(this.function);
            case 24:
                return KtorNetworkFetcher.h(this.function);
            case 25:
                return KtorNetworkFetcher.k(this.function);
            case 26:
                return KtorNetworkFetcher.e(this.function);
            case 27:
                return LazyAnalytics.a(this.function);
            case 28:
                return LazyModelManager.a(this.function);
        }
        // Reached for any id outside 0 to 28, such as 29 or -1, instead of throwing, so an
        // unexpected id still calls this target.
        return LazyTracer.a(this.function);
    }
}
