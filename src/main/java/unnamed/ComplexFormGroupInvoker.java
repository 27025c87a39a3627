/*
 * Binds a map of values and an assessment validation to one of four composable helpers in the
 * complex form group item, chosen by selector. It exposes that helper as a two-argument function
 * of Composer and changed flags. The boxed flags are unboxed and passed on together with the
 * stored map and validation.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.ComplexFormGroupItemKt;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormValidation;

import java.util.Map;

import kotlin.jvm.functions.Function2;

public final class ComplexFormGroupInvoker implements Function2 {
    /**
     * 0, 1 and 2 pick the helpers g, h and d; every other value falls through to j.
     */
    public final int selector;
    public final Map values;
    public final HospitalFormValidation.AssessmentValidation validation;

    public ComplexFormGroupInvoker(Map map, HospitalFormValidation.AssessmentValidation assessmentValidation, int selector) {
        this.selector = selector;
        this.values = map;
        this.validation = assessmentValidation;
    }

    public final Object invoke(Object $composer, Object $changed) {
        switch (this.selector) {
            case 0:
                Composer composer0 = (Composer) $composer;
                // intValue throws NullPointerException if the boxed flags are null, and a
                // non-Integer value fails the cast.
                int changed0 = ((Integer)$changed).intValue();
                return ComplexFormGroupItemKt.g(this.values, this.validation, composer0, changed0);
            case 1:
                Composer composer1 = (Composer) $composer;
                int changed1 = ((Integer)$changed).intValue();
                return ComplexFormGroupItemKt.h(this.values, this.validation, composer1, changed1);
            case 2:
                Composer composer2 = (Composer) $composer;
                int changed2 = ((Integer)$changed).intValue();
                return ComplexFormGroupItemKt.d(this.values, this.validation, composer2, changed2);
            default:
                Composer composer3 = (Composer) $composer;
                int changed3 = ((Integer)$changed).intValue();
                return ComplexFormGroupItemKt.j(this.values, this.validation, composer3, changed3);
        }
    }
}
