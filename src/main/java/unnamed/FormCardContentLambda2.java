/*
 * One Compose callback class shared by nine composable calls: each constructor stores six
 * arguments in the generic slot fields and sets selector, and invoke casts the slots back to the
 * types the selected call needs and passes them on with the Composer and Integer it receives.
 * Three constructors fix selector at 4, 3 and 5, while the other two take it as a parameter. Each
 * case forwards the slots in the same order its constructor received them, so a constructor's slot
 * assignments and the matching case's casts must be changed together, or a cast fails when invoke
 * runs.
 */
package unnamed;

import androidx.compose.animation.core.Transition;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.TooltipKt;
import androidx.compose.material3.TooltipScopeImpl;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.skydoves.flexible.bottomsheet.material3.FlexibleBottomSheetKt;
import com.skydoves.flexible.core.FlexibleSheetState;

import de.daldaro.core.mobile.speech.editor.SpeechTextEditorKt;
import de.daldaro.core.mobile.speech.reportAIError.SeniorCareReportAIErrorModalKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.FluidIntakeFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.pain.VivendiPainFormCardContentKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.wound.WoundDevelopmentFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardNumberSlotKt;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormValidation;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation;
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.datetime.LocalDateTime;

public final class FormCardContentLambda2 implements Function2 {
	public final Object firstArg;
	public final Object secondArg;
	public final Object stateArg;
	public final Object thirdArg;
	public final Object fourthArg;
	/**
	 * Selects the composable call in invoke: 0 to 7 each name one call, and any other value
	 * reaches the hospital wound development card.
	 */
	public final int selector;
	public final Object fifthArg;

	public FormCardContentLambda2(PaddingValues paddingValues, Function2 content, Function2 header, Function3 toolbar, Function3 footer, Function2 overlay) {
		this.selector = 4;
		this.firstArg = paddingValues;
		this.secondArg = content;
		this.stateArg = header;
		this.thirdArg = toolbar;
		this.fourthArg = footer;
		this.fifthArg = overlay;
	}

	/**
	 * Fills the slots in the order stateArg, firstArg, secondArg, fourthArg, fifthArg, thirdArg;
	 * cases 1 and 2 read them back in exactly that order, with the first two as MutableState.
	 */
	public FormCardContentLambda2(MutableState state, MutableState formLocked, Object forms, Object onValueChange, Object onNoteButtonClick, Object intakeParameter, int index) {
		this.selector = index;
		this.stateArg = state;
		this.firstArg = formLocked;
		this.secondArg = forms;
		this.fourthArg = onValueChange;
		this.fifthArg = onNoteButtonClick;
		this.thirdArg = intakeParameter;
	}

	/**
	 * Differs from the previous constructor by swapping the first two slots: the first parameter
	 * goes to firstArg and the second to stateArg, which is the order cases 0, 6, 7 and 8 forward.
	 */
	public FormCardContentLambda2(Object scrollState, Object readOnly, Object dateComment, Object loading, Object form, Object applicationContext, int index) {
		this.selector = index;
		this.firstArg = scrollState;
		this.stateArg = readOnly;
		this.secondArg = dateComment;
		this.fourthArg = loading;
		this.fifthArg = form;
		this.thirdArg = applicationContext;
	}

	/**
	 * The names don't describe the values: focusChangeLeave is forwarded as the List and
	 * focusRequester as the final MutableState argument of case 3, which passes fourthArg first.
	 */
	public FormCardContentLambda2(Function0 visibilityChange, Transition visibleState, Transition transition, Function1 focusChangeEnter, List focusChangeLeave, MutableState focusRequester) {
		this.fourthArg = visibilityChange;
		this.firstArg = visibleState;
		this.secondArg = transition;
		this.fifthArg = focusChangeEnter;
		this.thirdArg = focusChangeLeave;
		this.stateArg = focusRequester;
		this.selector = 3;
	}

	/**
	 * showCurrentSettings lands in fourthArg and content in thirdArg, so case 5 forwards fourthArg
	 * before thirdArg to keep the parameter order.
	 */
	public FormCardContentLambda2(MutableState variable, final State showTabletSettings, final State showMobileAppSettings, final State showCurrentSettings, Function3 content, TooltipScopeImpl target2) {
		this.selector = 5;
		this.stateArg = variable;
		this.firstArg = showTabletSettings;
		this.secondArg = showMobileAppSettings;
		this.fourthArg = showCurrentSettings;
		this.thirdArg = content;
		this.fifthArg = target2;
	}

	@Override
	public final Object invoke(Object p1, Object p2) {
		// The locals only alias the slots: localToLegacyImageTransform is firstArg, fieldResources
		// secondArg, onNoteButtonClick stateArg, applicationContext thirdArg, onValueChange
		// fourthArg and target2 fifthArg; their names say nothing about the values.
		int selector = this.selector;
		final Object applicationContext = this.thirdArg;
		final Object target2 = this.fifthArg;
		Object onValueChange = this.fourthArg;
		Object fieldResources = this.secondArg;
		Object onNoteButtonClick = this.stateArg;
		Object localToLegacyImageTransform = this.firstArg;
		switch (selector) {
			case 0: {
				return FlexibleBottomSheetKt.s((FlexibleSheetState) localToLegacyImageTransform, (MutableState) onNoteButtonClick, (Function2) fieldResources,
            (Function0) onValueChange, (CoroutineScope) target2, (Function3) applicationContext, (Composer) p1, (Integer) p2);
			}
			case 1: {
				return FluidIntakeFormCardKt.j((MutableState) onNoteButtonClick, (MutableState) localToLegacyImageTransform, (HospitalForm.FluidIntakeForm) fieldResources,
            (HospitalFormConfig.FluidIntake) onValueChange, (HospitalFormValidation.FluidIntakeValidation) target2, (LocalDateTime) applicationContext, (Composer) p1, (Integer) p2);
			}
			case 2: {
				return GenericFormCardNumberSlotKt.f((MutableState) onNoteButtonClick, (MutableState) localToLegacyImageTransform, (MutableState) fieldResources,
            (MutableState) onValueChange, (MutableState) target2, (MutableState) applicationContext, (Composer) p1, (Integer) p2);
			}
			case 3: {
				return SeniorCareReportAIErrorModalKt.a((Function0) onValueChange, (Transition) localToLegacyImageTransform, (Transition) fieldResources,
            (Function1) target2, (List) applicationContext, (MutableState) onNoteButtonClick, (Composer) p1, (Integer) p2);
			}
			// Selector 4 is set only by the PaddingValues constructor, which stores its third
			// parameter in stateArg, hence stateArg sits third in this call.
			case 4: {
				return SpeechTextEditorKt.h((PaddingValues) localToLegacyImageTransform, (Function2) fieldResources, (Function2) onNoteButtonClick, (Function3) applicationContext,
            (Function3) onValueChange, (Function2) target2, (Composer) p1, (Integer) p2);
			}
			case 5: {
				return TooltipKt.g((MutableState) onNoteButtonClick,
            (State) localToLegacyImageTransform, (State) fieldResources,
            (State) onValueChange, (Function3) applicationContext, (TooltipScopeImpl) target2,
            (Composer) p1, (Integer) p2);
			}
			case 6: {
				return VivendiPainFormCardContentKt.C((SeniorCareForm.PainForm.Value.Vivendi.IntensityValue.Assessment) localToLegacyImageTransform,
            (SeniorCareFormValidation.PainFormValidation.InnerPainFormValidation.VivendiPainValidation.IntensityValidation.Assessment) onNoteButtonClick,
            (SeniorCareFormConfig.Assessment) fieldResources, (Function1) onValueChange, (LocalDateTime) target2,
            (SeniorCareNamingConfig) applicationContext, (Composer) p1, (Integer) p2);
			}
			case 7: {
				return WoundDevelopmentFormCardKt.w((ScrollState) localToLegacyImageTransform, (MutableState) onNoteButtonClick, (MutableState) fieldResources,
            (MutableState) onValueChange, (SeniorCareForm.WoundDevelopmentForm) target2, (LocalDateTime) applicationContext, (Composer) p1, (Integer) p2);
			}
			// Named in full because the imported WoundDevelopmentFormCardKt is the senior care one
			// used in case 7; this one takes a hospital form instead.
			default: {
				return de.daldaro.core.mobile.ui.hospital.speechui.formcards.wound.WoundDevelopmentFormCardKt.l((ScrollState) localToLegacyImageTransform, (MutableState) onNoteButtonClick, (MutableState) fieldResources,
            (MutableState) onValueChange, (HospitalForm.WoundDevelopmentForm) target2, (LocalDateTime) applicationContext, (Composer) p1, (Integer) p2);
			}
		}
	}
}
