/*
 * Composable content callback shared by six targets. A stored variant picks which composable
 * function invoke calls, and the generic fields hold that call's arguments in slots whose types
 * depend on the variant. Each case casts the Object slots back to its target's parameter types. A
 * field must therefore be read under the variant whose constructor wrote it, or the casts throw a
 * ClassCastException. The Composer and int that Compose passes to invoke always go last, after the
 * stored changed and defaults.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.NavigationBarItemColors;
import androidx.compose.material3.NavigationBarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import de.daldaro.core.mobile.ui.hospital.speechui.formcards.FingertestFormCardKt;
import de.daldaro.core.mobile.ui.modal.BaseModalKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.IncontinenceFormCardKt;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormValidation;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation;
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Lambda argument wrapper for typed Compose content.
public final /* synthetic */ class FormCardContent2 implements Function2 {
    public final /* synthetic */ int variant;
    public final /* synthetic */ Object subject;
    public final /* synthetic */ boolean firstFlag;
    public final /* synthetic */ Object settings;
    public final /* synthetic */ Object payload;
    public final /* synthetic */ Modifier modifier;
    public final /* synthetic */ boolean secondFlag;
    public final /* synthetic */ Object handler;
    public final /* synthetic */ boolean thirdFlag;
    public final /* synthetic */ Object action;
    public final /* synthetic */ Object extra;
    public final /* synthetic */ int changed;
    public final /* synthetic */ int defaults;

    // Navigation bar item content.
    public /* synthetic */ FormCardContent2(RowScope subject, boolean firstFlag, Function0 settings, Function2 payload, Modifier modifier, boolean secondFlag, Function2 handler, boolean thirdFlag, NavigationBarItemColors action, MutableInteractionSource extra, int changed, int defaults) {
        // This constructor fixes the variant at 5, which invoke reaches only through its default
        // branch. There, subject is the RowScope, settings the Function0, payload and handler the
        // two Function2 values, action the NavigationBarItemColors and extra the
        // MutableInteractionSource.
        this.variant = 5;
        this.subject = subject;
        this.firstFlag = firstFlag;
        this.settings = settings;
        this.payload = payload;
        this.modifier = modifier;
        this.secondFlag = secondFlag;
        this.handler = handler;
        this.thirdFlag = thirdFlag;
        this.action = action;
        this.extra = extra;
        this.changed = changed;
        this.defaults = defaults;
    }

    // Base modal content.
    public /* synthetic */ FormCardContent2(Modifier modifier, String subject, Function2 payload, PaddingValues settings, PaddingValues handler, boolean firstFlag, List action, boolean secondFlag, boolean thirdFlag, Function3 extra, int changed, int defaults) {
        // Variant 0 routes to BaseModalKt.i. subject holds the String, settings and handler hold
        // the two PaddingValues, action holds the List and extra holds the Function3, matching the
        // casts in case 0.
        this.variant = 0;
        this.modifier = modifier;
        this.subject = subject;
        this.payload = payload;
        this.settings = settings;
        this.handler = handler;
        this.firstFlag = firstFlag;
        this.action = action;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.extra = extra;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * The variant comes from the last argument and must be 1 to 4, since only those cases read
     * this slot layout. subject, payload, settings and extra are the form, validation, config and
     * naming config; handler is the Function1 and action the Function0.
     */
    public /* synthetic */ FormCardContent2(Object obj, Object obj2, Object obj3, Function1 function1, Function0 function0, boolean firstFlag, Object obj4, boolean secondFlag, boolean thirdFlag, Modifier modifier, int i, int i2, int i3) {
        this.variant = i3;
        this.subject = obj;
        this.payload = obj2;
        this.settings = obj3;
        this.handler = function1;
        this.action = function0;
        this.firstFlag = firstFlag;
        this.extra = obj4;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.modifier = modifier;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Every case casts obj to Composer and unboxes obj2 into the int that the target takes
        // last.
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return BaseModalKt.i(this.modifier, (String) this.subject, (Function2) this.payload, (PaddingValues) this.settings, (PaddingValues) this.handler, this.firstFlag, (List) this.action, this.secondFlag, this.thirdFlag, (Function3) this.extra, this.changed, this.defaults, composer, intValue);
            }
            // Case 1 uses the hospital form types and the FingertestFormCardKt imported above.
            // Case 2 uses the seniorcare types and a class with the same simple name in the
            // seniorcare package, so it is written with its full name.
            case 1: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return FingertestFormCardKt.f((HospitalForm.FingertestForm) this.subject, (HospitalFormValidation.FingertestFormValidation) this.payload, (HospitalFormConfig.Fingertest) this.settings, (Function1) this.handler, (Function0) this.action, this.firstFlag, (HospitalNamingConfig) this.extra, this.secondFlag, this.thirdFlag, this.modifier, this.changed, this.defaults, composer, intValue);
            }
            case 2: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.FingertestFormCardKt.g((SeniorCareForm.FingertestForm) this.subject, (SeniorCareFormValidation.FingertestFormValidation) this.payload, (SeniorCareFormConfig.Fingertest) this.settings, (Function1) this.handler, (Function0) this.action, this.firstFlag, (SeniorCareNamingConfig) this.extra, this.secondFlag, this.thirdFlag, this.modifier, this.changed, this.defaults, composer, intValue);
            }
            // Case 3 uses the imported seniorcare IncontinenceFormCardKt. Case 4 uses the hospital
            // class of the same simple name, written with its full name.
            case 3: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return IncontinenceFormCardKt.c((SeniorCareForm.IncontinenceForm) this.subject, (SeniorCareFormValidation.IncontinenceValidation) this.payload, (SeniorCareFormConfig.Incontinence) this.settings, (Function1) this.handler, (Function0) this.action, this.firstFlag, (SeniorCareNamingConfig) this.extra, this.secondFlag, this.thirdFlag, this.modifier, this.changed, this.defaults, composer, intValue);
            }
            case 4: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.IncontinenceFormCardKt.a((HospitalForm.IncontinenceForm) this.subject, (HospitalFormValidation.IncontinenceValidation) this.payload, (HospitalFormConfig.Incontinence) this.settings, (Function1) this.handler, (Function0) this.action, this.firstFlag, (HospitalNamingConfig) this.extra, this.secondFlag, this.thirdFlag, this.modifier, this.changed, this.defaults, composer, intValue);
            }
            // The default branch covers 5 and any other value not listed, and reads the slots as
            // the navigation bar constructor wrote them.
            default: {
                Composer composer2 = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return NavigationBarKt.a((RowScope) this.subject, this.firstFlag, (Function0) this.settings, (Function2) this.payload, this.modifier, this.secondFlag, (Function2) this.handler, this.thirdFlag, (NavigationBarItemColors) this.action, (MutableInteractionSource) this.extra, this.changed, this.defaults, composer2, intValue);
            }
        }
    }
}
