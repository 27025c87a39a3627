/*
 * Stands for one of 30 calls chosen by kind. invoke casts its first argument to Composer, unboxes
 * the second to int, and passes the captured value with both to a static member of one of the
 * imported classes. Both fields are final, so one instance always calls the same target.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.forms.inspection.ui.addForm.AddFormButtonKt;
import de.daldaro.core.mobile.ui.components.achievements.AchievementPopupKt;
import de.daldaro.core.mobile.ui.components.syncingicon.AnimatedSyncingIconKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.components.AnswerFreeTextSlotKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.components.AnswerItemKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.addassessment.AddAssessmentModalKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.AbsenceFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.ActionSpeechFormCardKt;
import de.daldaro.core.mobile.ui.voizeicons.AbsentKt;
import de.daldaro.core.mobile.ui.voizeicons.ActivityKt;
import de.daldaro.core.mobile.ui.voizeicons.AddCircleKt;
import de.daldaro.core.mobile.ui.voizeicons.AddKt;
import de.daldaro.core.mobile.ui.voizeicons.AdditionalMeasureKt;
import de.daldaro.core.mobile.ui.voizeicons.AirKt;
import de.daldaro.core.mobile.ui.voizeicons.AlertTriangleKt;
import de.daldaro.core.mobile.ui.voizeicons.AllePatientenBewohnerKt;
import de.daldaro.core.mobile.ui.voizeicons.AllergyKt;
import de.daldaro.sdk.hospital.ui.components.AmplitudeAnimationKt;

import io.intercom.android.sdk.m5.conversation.ui.components.AnswerInfoDialogKt;
import io.intercom.android.sdk.survey.ui.questiontype.files.AddFileButtonKt;

import kotlin.jvm.functions.Function2;

import org.jetbrains.compose.resources.AndroidContextProviderKt;

public final class ComposableIconDispatcher implements Function2 {

    /**
     * Selects the target: 0 to 28 map one to one to the case lines, and any other value, negative
     * ones included, goes to AnswerItemKt.a.
     */
    public final int kind;
    /**
     * Passed unchanged as the first argument of whichever target kind selects.
     */
    public final int value;

    /**
     * Parameters come value first and kind second, so swapping them at a call site still compiles
     * but picks another target.
     */
    public ComposableIconDispatcher(int value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // A null p2 throws NullPointerException on unboxing, and a non-Integer throws
        // ClassCastException.
        int intValue = (Integer) p2;
        switch (kind) {
            // Kinds 0, 5 and 7 call the imported senior care classes, and kinds 1, 6 and 8 call
            // the hospital classes of the same simple name, which are written out in full.
            case 0: return AbsenceFormCardKt.f(this.value, composer, intValue);
            case 1: return de.daldaro.core.mobile.ui.hospital.speechui.formcards.AbsenceFormCardKt.h(this.value, composer, intValue);
            // Kinds 2, 9, 13 and 16 to 21 all call member a of a class in the voizeicons package.
            case 2: return AbsentKt.a(this.value, composer, intValue);
            // Two kinds reach the same class here: 3 calls p and 4 calls b. Kinds 10 to 12, 25 and
            // 26, and 27 and 28 likewise use different members of one class.
            case 3: return AchievementPopupKt.p(this.value, composer, intValue);
            case 4: return AchievementPopupKt.b(this.value, composer, intValue);
            case 5: return ActionSpeechFormCardKt.f(this.value, composer, intValue);
            case 6: return de.daldaro.core.mobile.ui.hospital.speechui.formcards.ActionSpeechFormCardKt.f(this.value, composer, intValue);
            case 7: return ActionSpeechFormCardKt.b(this.value, composer, intValue);
            case 8: return de.daldaro.core.mobile.ui.hospital.speechui.formcards.ActionSpeechFormCardKt.e(this.value, composer, intValue);
            case 9: return ActivityKt.a(this.value, composer, intValue);
            case 10: return AddAssessmentModalKt.e(this.value, composer, intValue);
            case 11: return AddAssessmentModalKt.i(this.value, composer, intValue);
            case 12: return AddAssessmentModalKt.f(this.value, composer, intValue);
            case 13: return AddCircleKt.a(this.value, composer, intValue);
            case 14: return AddFileButtonKt.b(this.value, composer, intValue);
            case 15: return AddFormButtonKt.f(this.value, composer, intValue);
            case 16: return AddKt.a(this.value, composer, intValue);
            case 17: return AdditionalMeasureKt.a(this.value, composer, intValue);
            case 18: return AirKt.a(this.value, composer, intValue);
            case 19: return AlertTriangleKt.a(this.value, composer, intValue);
            case 20: return AllePatientenBewohnerKt.a(this.value, composer, intValue);
            case 21: return AllergyKt.a(this.value, composer, intValue);
            case 22: return AmplitudeAnimationKt.e(this.value, composer, intValue);
            case 23: return AndroidContextProviderKt.a(this.value, composer, intValue);
            case 24: return AnimatedSyncingIconKt.b(this.value, composer, intValue);
            case 25: return AnswerFreeTextSlotKt.d(this.value, composer, intValue);
            case 26: return AnswerFreeTextSlotKt.b(this.value, composer, intValue);
            case 27: return AnswerInfoDialogKt.e(this.value, composer, intValue);
            case 28: return AnswerInfoDialogKt.g(this.value, composer, intValue);
            default: return AnswerItemKt.a(this.value, composer, intValue);
        }
    }
}
