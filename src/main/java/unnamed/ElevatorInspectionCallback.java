/*
 * Wraps one of two update calls as a one-argument Kotlin function. An inspection view model and a
 * form state are bound at construction, so later callers pass only the new value. Kind 0 forwards
 * a defect value; every other kind forwards a notice value.
 */
package unnamed;

import de.daldaro.core.mobile.forms.inspection.ui.formcards.industryservices.ElevatorInspectionFormCardKt;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.industryservices.ElevatorInspectionFormCardViewModel;
import de.daldaro.core.shared.forms.inspection.InspectionFormAI;
import de.daldaro.core.shared.forms.inspection.datamodel.UpdateUserState;

import kotlin.jvm.functions.Function1;

public final class ElevatorInspectionCallback implements Function1 {
	public final int kind;
	public final ElevatorInspectionFormCardViewModel viewModel;
	public final InspectionFormAI.InspectionFormState state;

	public ElevatorInspectionCallback(ElevatorInspectionFormCardViewModel viewModel, InspectionFormAI.InspectionFormState state, int kind) {
		this.kind = kind;
		this.viewModel = viewModel;
		this.state = state;
	}

	@Override
	public final Object invoke(Object value) {
		// The incoming value is cast to the type the chosen branch expects. A notice value sent to
		// kind 0, or a defect value sent to any other kind, throws ClassCastException.
		switch(this.kind) {
			case 0:
				UpdateUserState.ElevatorInspectionUserState.UserElevatorDefectValue defectValue = (UpdateUserState.ElevatorInspectionUserState.UserElevatorDefectValue)value;
				return ElevatorInspectionFormCardKt.updateDefectValue(this.viewModel, this.state, defectValue);
			default:
				UpdateUserState.ElevatorInspectionUserState.UserElevatorNoticeValue noticeValue = (UpdateUserState.ElevatorInspectionUserState.UserElevatorNoticeValue)value;
				return ElevatorInspectionFormCardKt.updateNoticeValue(this.viewModel, this.state, noticeValue);
		}
	}
}
