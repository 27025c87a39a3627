/*
 * Single-argument callback that pairs an update function and a MeasureGroupForm with a kind
 * selector, so one class stands in for eleven handlers spread over five measure form card files.
 * invoke casts its argument to the type the chosen handler expects (a Set, UserCareReportForm,
 * MeasureAction, String, LocalDateTime, UpdateUserState or Subform). It then forwards the argument
 * with the stored update function and form.
 */
package unnamed;

import de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure.MeasureFormCardDeviationContentKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure.MeasureFormCardDoneContentKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure.MeasureFormCardKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure.MeasureFormCardPostponementContentKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure.MeasureFormCardSubFormsKt;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm;
import de.daldaro.core.shared.forms.hospital.datamodel.UpdateUserState;
import de.daldaro.core.shared.forms.hospital.logic.MeasureAction;

import java.util.Set;

import kotlin.jvm.functions.Function1;

import kotlinx.datetime.LocalDateTime;

public final class MeasureFormCardLambda2 implements Function1 {
    // Selects which measure form card handler invoke() calls.
    public final int kind;
    public final Function1 onUpdate;
    public final HospitalForm.MeasureGroupForm form;

    public MeasureFormCardLambda2(Function1 function1, HospitalForm.MeasureGroupForm measureGroupForm, int i) {
        this.kind = i;
        this.onUpdate = function1;
        this.form = measureGroupForm;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kinds 0 to 9 each have their own branch, and 10 or any other value goes to
        // MeasureFormCardSubFormsKt.a. The argument must match the kind: a String passed with kind
        // 0 throws ClassCastException at the Set cast, while null passes any cast.
        switch (this.kind) {
            case 0:
                return MeasureFormCardDeviationContentKt.l(this.onUpdate, this.form, (Set) obj);
            case 1:
                // Kinds 1 and 7 both take a UserCareReportForm but call into different files.
                return MeasureFormCardDeviationContentKt.m(this.onUpdate, this.form, (UpdateUserState.UserCareReportForm) obj);
            case 2:
                return MeasureFormCardDoneContentKt.j(this.onUpdate, this.form, (Set) obj);
            case 3:
                return MeasureFormCardKt.i(this.onUpdate, this.form, (MeasureAction) obj);
            case 4:
                // Kinds 4, 5 and 6 all take a String and differ only in which MeasureFormCardKt
                // method they call.
                return MeasureFormCardKt.h(this.onUpdate, this.form, (String) obj);
            case 5:
                return MeasureFormCardKt.f(this.onUpdate, this.form, (String) obj);
            case 6:
                return MeasureFormCardKt.m(this.onUpdate, this.form, (String) obj);
            case 7:
                return MeasureFormCardPostponementContentKt.j(this.onUpdate, this.form, (UpdateUserState.UserCareReportForm) obj);
            case 8:
                return MeasureFormCardPostponementContentKt.c(this.onUpdate, this.form, (LocalDateTime) obj);
            case 9:
                return MeasureFormCardSubFormsKt.b(this.onUpdate, this.form, (UpdateUserState) obj);
            default:
                return MeasureFormCardSubFormsKt.a(this.onUpdate, this.form, (UpdateUserState.UserMeasureGroupForm.Subform) obj);
        }
    }
}
