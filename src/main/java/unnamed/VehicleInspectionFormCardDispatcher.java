/*
 * Turns one user-state update from a vehicle inspection form card into a call on one of five
 * dispatch functions. Each call gets the bound view model and mobility UI state together with the
 * update. The `type` decides which update class p1 must be: 0 defect, 1 notice, 2 mileage, 3 note,
 * and any other value tire-data axle value. The view model and mobility state are fixed at
 * construction, so every update from one instance goes to the same card.
 */
package unnamed;

import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.FormCardUIState;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.VehicleInspectionFormCardKt;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.VehicleInspectionFormCardViewModel;
import de.daldaro.core.shared.forms.inspection.datamodel.UpdateUserState;

import kotlin.jvm.functions.Function1;

public final class VehicleInspectionFormCardDispatcher
implements Function1 {
    public final int type;
    public final VehicleInspectionFormCardViewModel viewModel;
    public final FormCardUIState.Mobility mobility;

    /**
     * Type comes last among the parameters. The view model and mobility state are stored by
     * reference and never replaced.
     */
    public VehicleInspectionFormCardDispatcher(VehicleInspectionFormCardViewModel vehicleInspectionFormCardViewModel, FormCardUIState.Mobility mobility, int type) {
        this.type = type;
        this.viewModel = vehicleInspectionFormCardViewModel;
        this.mobility = mobility;
    }

    @Override
    public final Object invoke(Object p1) {
        // The fields are read once into locals, and every branch passes them in the order view
        // model, mobility, update.
        FormCardUIState.Mobility mobility = this.mobility;
        VehicleInspectionFormCardViewModel vehicleInspectionFormCardViewModel = this.viewModel;
        int type = this.type;
        // If p1's class does not fit the type, for example a UserNoteValue with type 2, a
        // ClassCastException is thrown before any dispatch function runs.
        switch (type) {
            default: {
                return VehicleInspectionFormCardKt.dispatchTireDataValueUpdate(vehicleInspectionFormCardViewModel, mobility, (UpdateUserState.VehicleInspectionUserState.UserTireDataAxleValue)p1);
            }
            case 3: {
                return VehicleInspectionFormCardKt.dispatchNoteValueUpdate(vehicleInspectionFormCardViewModel, mobility, (UpdateUserState.VehicleInspectionUserState.UserNoteValue)p1);
            }
            case 2: {
                return VehicleInspectionFormCardKt.dispatchMileageValueUpdate(vehicleInspectionFormCardViewModel, mobility, (UpdateUserState.VehicleInspectionUserState.UserMileageValue)p1);
            }
            case 1: {
                return VehicleInspectionFormCardKt.dispatchNoticeValueUpdate(vehicleInspectionFormCardViewModel, mobility, (UpdateUserState.VehicleInspectionUserState.UserNoticeValue)p1);
            }
            // Type 0 leaves the switch and reaches the defect update call below.
            case 0: 
        }
        return VehicleInspectionFormCardKt.dispatchDefectValueUpdate(vehicleInspectionFormCardViewModel, mobility, (UpdateUserState.VehicleInspectionUserState.UserDefectValue)p1);
    }
}
