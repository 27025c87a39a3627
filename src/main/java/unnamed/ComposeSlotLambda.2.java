/*
 * Stores up to two objects, one boolean and two ints, then forwards them with a Composer and an
 * int to one of fifteen composable functions chosen by index. Five constructors fill the same
 * fields in different argument orders; three take index from the caller and two fix it at 8 or 13.
 * invoke casts first and second to the types the chosen case expects, so the index given at
 * construction must match the kinds of objects stored. Otherwise the cast fails when the lambda is
 * invoked, not when it is built.
 */
package unnamed;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.material3.ExposedDropdownMenuDefaults;
import androidx.compose.material3.SnackbarData;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.TimePickerState;
import androidx.compose.material3.internal.BasicEdgeToEdgeDialogKt;
import androidx.compose.material3.internal.PredictiveBackState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import de.daldaro.core.mobile.ui.components.DaldaroSnackbarKt;
import de.daldaro.core.mobile.ui.hospital.speechui.HospitalFormErrorMessage;
import de.daldaro.core.mobile.ui.hospital.speechui.HospitalSpeechUiErrorModalKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.ComplexFormCardContentKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.epa.CareAssessmentRatingSlotConfig;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.epa.CareAssessmentRatingSlotKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.epa.CareAssessmentYesNoUnanswerableSlotConfig;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.epa.CareAssessmentYesNoUnanswerableSlotKt;
import de.daldaro.core.mobile.ui.permission.RequestMicrophonePermissionKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.FormErrorMessage;
import de.daldaro.core.mobile.ui.seniorcare.speechui.SpeechUiErrorModalKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.SpeechUiPreviewUtilsKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.GenericFormCardSlotRowKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardDateTimeSlotConfig;
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardDateTimeSlotKt;
import de.daldaro.core.mobile.ui.speechui.views.SpeechUiResultButtonsKt;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormValidation;

import io.intercom.android.sdk.helpcenter.articles.ArticleViewState;
import io.intercom.android.sdk.m5.helpcenter.ui.components.TeamPresenceButtonStyle;
import io.intercom.android.sdk.m5.helpcenter.ui.components.TeamPresenceComponentKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeSlotLambda implements Function2 {
    /**
     * Selects the case in invoke; 0 to 13 name specific targets, and every other value, including
     * 14 and negatives, falls to the default branch.
     */
    public final int index;
    /**
     * Holds whatever the chosen case casts as its leading object, such as a Modifier for index 13
     * or a Function1 for index 8.
     */
    public final Object first;
    /**
     * changedBits and defaultBits pass through unchanged after the stored objects; the targets'
     * own int parameters decide what they mean.
     */
    public final int changedBits;
    public final Object second;
    public final boolean enabled;
    public final int defaultBits;

    /**
     * Fixes index 13 with modifier in first and flags in changedBits, matching case 13, which
     * passes changedBits between the Modifier and the TimePickerState rather than after them.
     */
    public ComposeSlotLambda(Modifier modifier, int flags, TimePickerState state, boolean enabled, int defaultFlags) {
        this.index = 13;
        this.first = modifier;
        this.changedBits = flags;
        this.second = state;
        this.enabled = enabled;
        this.defaultBits = defaultFlags;
    }

    /**
     * Generic form with the boolean third; the caller supplies index, and nothing here checks that
     * holder and extra suit that case. For example, index 7 needs a HospitalFormErrorMessage in
     * holder and a Modifier in extra.
     */
    public ComposeSlotLambda(Object holder, Object extra, boolean enabled, int changed, int defaultChanged, int index) {
        this.index = index;
        this.first = holder;
        this.second = extra;
        this.enabled = enabled;
        this.changedBits = changed;
        this.defaultBits = defaultChanged;
    }

    /**
     * Same fields as the constructor above, but with the boolean second. Java picks between these
     * overloads by where the boolean argument sits, and either order ends in identical field
     * contents.
     */
    public ComposeSlotLambda(Object holder, boolean enabled, Object modelData, int changed, int defaultChanged, int index) {
        this.index = index;
        this.first = holder;
        this.enabled = enabled;
        this.second = modelData;
        this.changedBits = changed;
        this.defaultBits = defaultChanged;
    }

    /**
     * Fixes index 8 and stores the Function0 in second and the Function1 in first, the reverse of
     * the parameter order. Case 8 casts them back from those swapped slots, so changing one side
     * alone breaks the call.
     */
    public ComposeSlotLambda(boolean enabled, Function0 callback1, Function1 callback2, int changed, int defaultChanged) {
        this.index = 8;
        this.enabled = enabled;
        this.second = callback1;
        this.first = callback2;
        this.changedBits = changed;
        this.defaultBits = defaultChanged;
    }

    /**
     * Boolean-first form of the generic constructor with the caller's index; only the argument
     * order differs from the other two generic forms.
     */
    public ComposeSlotLambda(boolean enabled, Object holder, Object extra, int changed, int defaultChanged, int index) {
        this.index = index;
        this.enabled = enabled;
        this.first = holder;
        this.second = extra;
        this.changedBits = changed;
        this.defaultBits = defaultChanged;
    }

    /**
     * Every case hands obj on as the Composer and the unboxed obj2 as the last int. The argument
     * order per case follows each target's signature: for example, case 5 places enabled after the
     * Modifier, while case 6 places it before.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                // first must be a PredictiveBackState and second a Function0; this case is reached
                // only through a generic constructor given index 0.
                return BasicEdgeToEdgeDialogKt.a((PredictiveBackState) this.first, this.enabled, (Function0) this.second,
                                this.changedBits, this.defaultBits, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return CareAssessmentRatingSlotKt.c(this.enabled, (CareAssessmentRatingSlotConfig) this.first,
                                (Modifier) this.second, this.changedBits, this.defaultBits,
                                (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return CareAssessmentYesNoUnanswerableSlotKt.h(this.enabled,
                                (CareAssessmentYesNoUnanswerableSlotConfig) this.first,
                                (Modifier) this.second, this.changedBits, this.defaultBits,
                                (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                return ComplexFormCardContentKt.a((HospitalForm.AssessmentForm) this.first,
                                (HospitalFormValidation.AssessmentValidation) this.second, this.enabled,
                                this.changedBits, this.defaultBits, (Composer) obj, ((Integer) obj2).intValue());
            case 4:
                return ExposedDropdownMenuDefaults.a((ExposedDropdownMenuDefaults) this.first,
                                this.enabled,
                                (Modifier) this.second, this.changedBits, this.defaultBits,
                                (Composer) obj, ((Integer) obj2).intValue());
            case 5:
                return GenericFormCardDateTimeSlotKt.c(
                                (GenericFormCardDateTimeSlotConfig) this.first,
                                (Modifier) this.second, this.enabled, this.changedBits, this.defaultBits,
                                (Composer) obj, ((Integer) obj2).intValue());
            case 6:
                return GenericFormCardSlotRowKt.n((String) this.first, this.enabled,
                                (Modifier) this.second, this.changedBits, this.defaultBits,
                                (Composer) obj, ((Integer) obj2).intValue());
            case 7:
                return HospitalSpeechUiErrorModalKt.c((HospitalFormErrorMessage) this.first,
                                (Modifier) this.second, this.enabled, this.changedBits,
                                this.defaultBits, (Composer) obj, ((Integer) obj2).intValue());
            case 8:
                return RequestMicrophonePermissionKt.e(this.enabled, (Function0) this.second,
                                (Function1) this.first, this.changedBits, this.defaultBits,
                                (Composer) obj, ((Integer) obj2).intValue());
            case 9:
                return SpeechUiErrorModalKt.b((FormErrorMessage) this.first,
                                (Modifier) this.second, this.enabled, this.changedBits,
                                this.defaultBits, (Composer) obj, ((Integer) obj2).intValue());
            // Here second must be a Function2, passed on to the target as a nested function rather
            // than a Modifier.
            case 10:
                return SpeechUiPreviewUtilsKt.a(this.enabled, (String) this.first,
                                (Function2) this.second, this.changedBits, this.defaultBits,
                                (Composer) obj, ((Integer) obj2).intValue());
            case 11:
                return SpeechUiResultButtonsKt.m((InteractionSource) this.first, this.enabled,
                                (Modifier) this.second, this.changedBits, this.defaultBits,
                                (Composer) obj, ((Integer) obj2).intValue());
            case 12:
                return TeamPresenceComponentKt.h((ArticleViewState.TeamPresenceState) this.first,
                                this.enabled, (TeamPresenceButtonStyle) this.second, this.changedBits,
                                this.defaultBits, (Composer) obj, ((Integer) obj2).intValue());
            case 13:
                return TimePickerKt.m((Modifier) this.first, this.changedBits,
                                (TimePickerState) this.second,
                                this.enabled, this.defaultBits, (Composer) obj, ((Integer) obj2).intValue());
            // Reached for index 14 and for any index outside 0 to 13, including negative values.
            default:
                return DaldaroSnackbarKt.a((SnackbarData) this.first,
                                (Modifier) this.second, this.enabled, this.changedBits,
                                this.defaultBits, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
