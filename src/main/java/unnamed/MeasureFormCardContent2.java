/*
 * Composable content callback for a hospital measure group card. The constructor stores the
 * callbacks, form, config, validation, naming config, a String, a List, the form state, a
 * LocalDateTime, a Function1, a Function0, a flag and a Modifier, plus three ints. invoke passes
 * them in that same order to a MeasureFormCardKt function, with the Composer from obj and the int
 * unboxed from obj2 as the last two arguments. Variant 0 calls u, and any other value calls d.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import de.daldaro.core.mobile.ui.hospital.speechui.HospitalSpeechUiCallbacks;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure.MeasureFormCardKt;
import de.daldaro.core.shared.forms.hospital.HospitalFormAI;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormValidation;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.datetime.LocalDateTime;

// Typed Compose lambda for measure form cards.
public final /* synthetic */ class MeasureFormCardContent2 implements Function2 {
    public final /* synthetic */ int variant;
    public final /* synthetic */ HospitalSpeechUiCallbacks callbacks;
    public final /* synthetic */ HospitalForm.MeasureGroupForm form;
    public final /* synthetic */ HospitalFormConfig config;
    public final /* synthetic */ HospitalFormValidation.MeasureGroupValidation validation;
    public final /* synthetic */ HospitalNamingConfig namingConfig;
    public final /* synthetic */ String text;
    public final /* synthetic */ List items;
    public final /* synthetic */ HospitalFormAI.HospitalFormState formState;
    public final /* synthetic */ LocalDateTime dateTime;
    public final /* synthetic */ Function1 handler;
    public final /* synthetic */ Function0 action;
    public final /* synthetic */ boolean flag;
    public final /* synthetic */ Modifier modifier;
    /**
     * changed, changed1 and defaults are stored once and passed unchanged on every invoke, in that
     * order, ahead of the Composer. The int given to invoke is separate from them.
     */
    public final /* synthetic */ int changed;
    public final /* synthetic */ int changed1;
    public final /* synthetic */ int defaults;

    /**
     * The argument order matches the field order, except that the variant comes last, after the
     * three ints.
     */
    public /* synthetic */ MeasureFormCardContent2(HospitalSpeechUiCallbacks hospitalSpeechUiCallbacks, HospitalForm.MeasureGroupForm measureGroupForm, HospitalFormConfig hospitalFormConfig, HospitalFormValidation.MeasureGroupValidation measureGroupValidation, HospitalNamingConfig hospitalNamingConfig, String str, List list, HospitalFormAI.HospitalFormState hospitalFormState, LocalDateTime localDateTime, Function1 function1, Function0 function0, boolean flag, Modifier modifier, int i, int i2, int i3, int i4) {
        this.variant = i4;
        this.callbacks = hospitalSpeechUiCallbacks;
        this.form = measureGroupForm;
        this.config = hospitalFormConfig;
        this.validation = measureGroupValidation;
        this.namingConfig = hospitalNamingConfig;
        this.text = str;
        this.items = list;
        this.formState = hospitalFormState;
        this.dateTime = localDateTime;
        this.handler = function1;
        this.action = function0;
        this.flag = flag;
        this.modifier = modifier;
        this.changed = i;
        this.changed1 = i2;
        this.defaults = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int intValue;
        // Both calls use the same argument list, and only the target differs. For example, with a
        // last constructor argument of 1, invoke(composer, 7) reaches d with composer and 7 placed
        // after defaults.
        if (this.variant != 0) {
            Composer composer2 = (Composer) obj;
            intValue = ((Integer) obj2).intValue();
            return MeasureFormCardKt.d(this.callbacks, this.form, this.config, this.validation, this.namingConfig, this.text, this.items, this.formState, this.dateTime, this.handler, this.action, this.flag, this.modifier, this.changed, this.changed1, this.defaults, composer2, intValue);
        }
        Composer composer = (Composer) obj;
        intValue = ((Integer) obj2).intValue();
        return MeasureFormCardKt.u(this.callbacks, this.form, this.config, this.validation, this.namingConfig, this.text, this.items, this.formState, this.dateTime, this.handler, this.action, this.flag, this.modifier, this.changed, this.changed1, this.defaults, composer, intValue);
    }
}
