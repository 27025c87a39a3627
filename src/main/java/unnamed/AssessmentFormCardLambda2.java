/*
 * Holds every argument of an assessment form card call so the call can be run later as a
 * two-argument function that takes a Compose Composer and an int. Two constructors take the same
 * values in different parameter orders and record which one was used in kind. invoke then forwards
 * all stored fields, followed by the composer and the unboxed int, to one of two static methods of
 * AssessmentFormCardKt. Both branches pass the fields in the same order, whichever constructor
 * filled them.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import de.daldaro.core.mobile.ui.hospital.speechui.formcards.AssessmentFormCardKt;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormValidation;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.datetime.LocalDateTime;

public final class AssessmentFormCardLambda2 implements Function2 {
    // Selects which composable invoke() calls.
    public final int kind;
    public final HospitalForm.AssessmentForm form;
    public final HospitalFormValidation.AssessmentValidation validation;
    public final HospitalFormConfig.Assessment config;
    public final Function1 onUpdate;
    public final LocalDateTime dateTime;
    public final boolean firstFlag;
    public final Function0 onAction;
    public final HospitalNamingConfig namingConfig;
    public final boolean secondFlag;
    public final Modifier modifier;
    /**
     * Passed on unchanged just before the composer, together with defaults.
     */
    public final int changed;
    public final int defaults;

    /**
     * Sets kind to 0. In this constructor the action callback comes before the first flag and the
     * date-time.
     */
    public AssessmentFormCardLambda2(HospitalForm.AssessmentForm assessmentForm, HospitalFormValidation.AssessmentValidation assessmentValidation, HospitalFormConfig.Assessment assessment, Function1 function1, Function0 function0, boolean z, LocalDateTime localDateTime, HospitalNamingConfig hospitalNamingConfig, boolean z2, Modifier modifier, int i, int i2) {
        this.kind = 0;
        this.form = assessmentForm;
        this.validation = assessmentValidation;
        this.config = assessment;
        this.onUpdate = function1;
        this.onAction = function0;
        this.firstFlag = z;
        this.dateTime = localDateTime;
        this.namingConfig = hospitalNamingConfig;
        this.secondFlag = z2;
        this.modifier = modifier;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * Sets kind to 1. Here the date-time comes first and the action callback last, the reverse of
     * the other constructor; because the parameter types differ in order, Java allows both
     * overloads to coexist.
     */
    public AssessmentFormCardLambda2(HospitalForm.AssessmentForm assessmentForm, HospitalFormValidation.AssessmentValidation assessmentValidation, HospitalFormConfig.Assessment assessment, Function1 function1, LocalDateTime localDateTime, boolean z, Function0 function0, HospitalNamingConfig hospitalNamingConfig, boolean z2, Modifier modifier, int i, int i2) {
        this.kind = 1;
        this.form = assessmentForm;
        this.validation = assessmentValidation;
        this.config = assessment;
        this.onUpdate = function1;
        this.dateTime = localDateTime;
        this.firstFlag = z;
        this.onAction = function0;
        this.namingConfig = hospitalNamingConfig;
        this.secondFlag = z2;
        this.modifier = modifier;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kind 0 calls AssessmentFormCardKt.a and any other value calls H; kind is final and set
        // only by the two constructors, so it is always 0 or 1.
        switch (this.kind) {
            case 0:
                // The first argument must be a Composer and the second a Number, or the casts
                // throw ClassCastException; a null second argument throws NullPointerException
                // when it is unboxed.
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                return AssessmentFormCardKt.a(this.form, this.validation, this.config, this.onUpdate, this.onAction, this.firstFlag, this.dateTime, this.namingConfig, this.secondFlag, this.modifier, this.changed, this.defaults, composer, intValue);
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                return AssessmentFormCardKt.H(this.form, this.validation, this.config, this.onUpdate, this.onAction, this.firstFlag, this.dateTime, this.namingConfig, this.secondFlag, this.modifier, this.changed, this.defaults, composer2, intValue2);
        }
    }
}
