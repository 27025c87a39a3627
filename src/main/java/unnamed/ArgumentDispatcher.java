/*
 * Adapts thirty single-argument callbacks to one Function1 class. Each instance stores a selector
 * and a wrapped Function1, and invoke sends the incoming argument plus that stored function to one
 * static helper chosen by the selector. The argument is cast to the type the chosen helper
 * expects, such as String, Boolean, FormIdentifier, List or Uri. A caller must therefore pair each
 * selector with the matching argument type, or the call fails with ClassCastException. Both fields
 * are final, so one instance always routes to the same helper, and whatever the helper returns is
 * passed back unchanged.
 */
package unnamed;

import android.net.Uri;

import androidx.compose.runtime.saveable.MapSaverKt;
import androidx.lifecycle.compose.LifecycleStartStopEffectScope;

import de.daldaro.core.mobile.forms.inspection.ui.formcards.InspectionSpeechUIResultViewKt;
import de.daldaro.core.mobile.ui.components.profilescreen.rows.ItemRendererKt;
import de.daldaro.core.mobile.ui.hospital.speechui.HospitalSpeechResultsKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.IncontinenceFormCardKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure.MeasureFormCardDoneContentKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.MedifoxDanExcretionFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureFormCardHeaderKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureRemarkFormCardKt;
import de.daldaro.core.shared.forms.hospital.datamodel.FormIdentifier;
import de.daldaro.core.shared.forms.hospital.datamodel.UpdateUserState;
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.MobilityInspectionFormTypeIdentifier;
import de.daldaro.sdk.components.LifecycleEffect_androidKt;
import de.daldaro.sdk.hospital.ui.components.prompts.LargeTextPromptKt;

import io.intercom.android.sdk.m5.conversation.ui.components.MediaInputSheetContentKt;
import io.intercom.android.sdk.m5.preview.ui.MediaPickerButtonKt;
import io.intercom.android.sdk.survey.ui.questiontype.text.LongTextQuestionKt;
import io.ktor.client.HttpClientConfig;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlinx.datetime.LocalDateTime;

public final class ArgumentDispatcher implements Function1 {
    /**
     * Selector read on every invoke; 0 to 28 pick a named branch, and any other value, such as 29,
     * -1 or 100, falls into the default branch.
     */
    public final int variant;
    /**
     * Callback handed on to the selected helper; this class never calls it or checks it for null.
     */
    public final Function1 function;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Argument order differs between branches, either (obj, function) or (function, obj),
        // following each helper's own parameter order.
        switch (this.variant) {
            case 0:
                return HospitalSpeechResultsKt.B((String) obj, this.function);
            case 1:
                return HospitalSpeechResultsKt.v((String) obj, this.function);
            case 2:
                return HospitalSpeechResultsKt.w(this.function, (FormIdentifier) obj);
            case 3:
                // Passes the argument uncast as Object, as cases 11 to 14 do, so these helpers
                // receive any type without a check here.
                return HttpClientConfig.b(this.function, obj);
            case 4:
                return IncontinenceFormCardKt.e((String) obj, this.function);
            case 5:
                return IncontinenceFormCardKt.c((String) obj, this.function);
            case 6:
                // Fully qualified because a same-named IncontinenceFormCardKt from the hospital
                // package is imported; cases 4 and 5 call that one, and cases 6 and 7 call the
                // seniorcare one.
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.IncontinenceFormCardKt.b((String) obj, this.function);
            case 7:
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.IncontinenceFormCardKt.d((String) obj, this.function);
            case 8:
                return InspectionSpeechUIResultViewKt.h((String) obj, this.function);
            case 9:
                // Unboxes a Boolean, so a null argument throws NullPointerException here rather
                // than inside the helper.
                return InspectionSpeechUIResultViewKt.f(this.function, ((Boolean) obj).booleanValue());
            case 10:
                return InspectionSpeechUIResultViewKt.a(this.function, (MobilityInspectionFormTypeIdentifier) obj);
            case 11:
                return ItemRendererKt.o(this.function, obj);
            case 12:
                return ItemRendererKt.m(this.function, obj);
            case 13:
                return ItemRendererKt.a(this.function, obj);
            case 14:
                return ItemRendererKt.q(this.function, obj);
            case 15:
                return LargeTextPromptKt.b((String) obj, this.function);
            case 16:
                return LifecycleEffect_androidKt.a(this.function, (LifecycleStartStopEffectScope) obj);
            case 17:
                return LongTextQuestionKt.b((String) obj, this.function);
            case 18:
                return MapSaverKt.a((List) obj, this.function);
            case 19:
                return MeasureFormCardDoneContentKt.e(this.function, (UpdateUserState.UserMeasureGroupForm) obj);
            case 20:
                // Same helper class name as case 19 but from the seniorcare package, taking the
                // seniorcare UpdateUserState form type instead of the hospital one.
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureFormCardDoneContentKt.d(this.function,
                        (de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState.UserMeasureGroupForm) obj);
            case 21:
                return MeasureFormCardHeaderKt.i(this.function, (LocalDateTime) obj);
            case 22:
                return MeasureRemarkFormCardKt.a(this.function,
                        (de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState.UserCareReportForm) obj);
            case 23:
                return MeasureRemarkFormCardKt.d((String) obj, this.function);
            case 24:
                return MediaInputSheetContentKt.g((List) obj, this.function);
            case 25:
                return MediaInputSheetContentKt.j((List) obj, this.function);
            case 26:
                return MediaInputSheetContentKt.b(this.function, (Uri) obj);
            case 27:
                return MediaInputSheetContentKt.f(this.function, (Uri) obj);
            case 28:
                return MediaPickerButtonKt.c((List) obj, this.function);
            // Catches every selector not matched above and casts to String, so an unexpected
            // selector with a non-String argument fails with ClassCastException.
            default:
                return MedifoxDanExcretionFormCardKt.s((String) obj, this.function);
        }
    }

    /**
     * Parameters come as (function, selector), the reverse of the field declaration order.
     */
    public ArgumentDispatcher(Function1 function1, int i) {
        this.variant = i;
        this.function = function1;
    }
}
