/*
 * Function1 whose three captured fields change meaning with the variant. For variants 0 and 1 they
 * hold a float array of inputs, a long array stored as shape, and the model, and the argument is a
 * PLMScope handed to the model's tensor method. For other variants they hold a user form filter, a
 * wound-creation form identifier and a focus point, and the argument is the list to filter.
 */
package unnamed;

import de.daldaro.core.mobile.nlp.truecasing.TrueCasingLSTMModel;
import de.daldaro.core.mobile.speech.wakeword.WakewordDetectionModelImpl;
import de.daldaro.core.shared.forms.UserFormFilter;
import de.daldaro.core.shared.forms.seniorcare.datamodel.FormIdentifier;
import de.daldaro.core.shared.forms.seniorcare.logic.WoundCreationLogic;
import de.daldaro.modelinference.focuspoint.FocusPoint;
import de.daldaro.pytorch_lite_multiplatform.PLMScope;

import java.io.Serializable;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class InferenceLambda implements Function1 {
    public final Serializable input;
    public final Object shape;
    public final Object target;
    public final int variant;

    /**
     * Field types are not checked here; a mismatch with the variant only shows up as
     * ClassCastException when invoke runs.
     */
    public InferenceLambda(int i, Serializable serializable, Object obj, Object obj2) {
        this.variant = i;
        this.input = serializable;
        this.shape = obj;
        this.target = obj2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                // Variant 0 runs the true-casing model and 1 the wake-word model, both with the
                // argument order input, shape, model, scope.
                TrueCasingLSTMModel model = (TrueCasingLSTMModel) this.target;
                return TrueCasingLSTMModel.forwardTensors((float[]) this.input, (long[]) this.shape, model, (PLMScope) obj);
            case 1:
                WakewordDetectionModelImpl wakewordDetectionModelImpl = (WakewordDetectionModelImpl) this.target;
                return WakewordDetectionModelImpl.predictWithTensor((float[]) this.input, (long[]) this.shape, wakewordDetectionModelImpl, (PLMScope) obj);
            default:
                List list = (List) obj;
                return WoundCreationLogic.applyUserFormFilter((UserFormFilter) this.input, (FormIdentifier.WoundCreation) this.shape, (FocusPoint) this.target, list);
        }
    }
}
