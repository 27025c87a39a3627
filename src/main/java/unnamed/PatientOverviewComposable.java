/*
 * Function object that repeats a patient-overview composable call using arguments stored at
 * construction. invoke casts its two arguments to a Composer and an Integer. It passes them, after
 * the three lists, the modifier and the two stored ints, to one of two static functions in
 * PatientOverviewKt. kind 0 selects the first of these and any other value selects the second.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import de.daldaro.core.mobile.ui.components.patient.PatientOverviewKt;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class PatientOverviewComposable implements Function2 {
    public final int kind;
    public final List firstList;
    public final List secondList;
    public final List thirdList;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    public PatientOverviewComposable(List list, List list2, List list3, Modifier modifier, int i, int i2, int i3) {
        this.kind = i3;
        this.firstList = list;
        this.secondList = list2;
        this.thirdList = list3;
        this.modifier = modifier;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // The second argument must be an Integer; it is unboxed and passed last, after the
                // Composer.
                int intValue = ((Integer) obj2).intValue();
                return PatientOverviewKt.e(this.firstList, this.secondList, this.thirdList, this.modifier, this.changed, this.defaults, composer, intValue);
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return PatientOverviewKt.n(this.firstList, this.secondList, this.thirdList, this.modifier, this.changed, this.defaults, composer2, intValue2);
        }
    }
}
