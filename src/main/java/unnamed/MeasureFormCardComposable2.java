/*
 * Captures every argument of a measure group column composable, so the call can be replayed later
 * with a fresh Composer and int. The sixteen captured values never change after construction. Each
 * invoke passes them, in the same order, followed by the call's composer and int, to one of two
 * MeasureFormCardKt functions chosen by classId.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import de.daldaro.core.mobile.ui.seniorcare.speechui.SeniorCareSpeechUiCallbacks;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureFormCardKt;
import de.daldaro.core.shared.forms.seniorcare.SeniorCareFormAI;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation;
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.datetime.LocalDateTime;

public final class MeasureFormCardComposable2 implements Function2 {
    /**
     * 0 selects the plain recompose function; every other value selects the corrections variant in
     * the default branch.
     */
    public final int classId;
    public final SeniorCareSpeechUiCallbacks callbacks;
    public final SeniorCareForm.MeasureGroupForm measureForm;
    public final SeniorCareFormConfig formConfig;
    public final SeniorCareFormValidation.MeasureGroupValidation measureGroupValidation;
    public final SeniorCareNamingConfig namingConfig;
    public final String sectionTitle;
    public final List measures;
    public final SeniorCareFormAI.SeniorCareFormState editState;
    public final LocalDateTime scheduledAt;
    public final Function1 onEditingComplete;
    public final Function0 onDismiss;
    public final boolean flag;
    public final Modifier modifier;
    /**
     * changed, changed1 and defaults are kept apart from the per-call int and handed on unchanged,
     * so the target receives both the captured values and the new one.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * classId is the last constructor argument but the first field. Every other argument is stored
     * in the field at the matching position in the calls below.
     */
    public MeasureFormCardComposable2(SeniorCareSpeechUiCallbacks seniorCareSpeechUiCallbacks, SeniorCareForm.MeasureGroupForm measureGroupForm, SeniorCareFormConfig seniorCareFormConfig, SeniorCareFormValidation.MeasureGroupValidation measureGroupValidation, SeniorCareNamingConfig seniorCareNamingConfig, String str, List list, SeniorCareFormAI.SeniorCareFormState seniorCareFormState, LocalDateTime localDateTime, Function1 function1, Function0 function0, boolean z, Modifier modifier, int changed, int changed1, int defaults, int classId) {
        this.classId = classId;
        this.callbacks = seniorCareSpeechUiCallbacks;
        this.measureForm = measureGroupForm;
        this.formConfig = seniorCareFormConfig;
        this.measureGroupValidation = measureGroupValidation;
        this.namingConfig = seniorCareNamingConfig;
        this.sectionTitle = str;
        this.measures = list;
        this.editState = seniorCareFormState;
        this.scheduledAt = localDateTime;
        this.onEditingComplete = function1;
        this.onDismiss = function0;
        this.flag = z;
        this.modifier = modifier;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return MeasureFormCardKt._recompose_measureGroupColumn(callbacks, measureForm, formConfig, measureGroupValidation, namingConfig, sectionTitle, measures, editState, scheduledAt, onEditingComplete, onDismiss, flag, modifier, changed, changed1, defaults, composer, intValue);
            }
            // Same argument list as case 0; only the target function differs, so a change to the
            // captured fields affects both branches.
            default: {
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return MeasureFormCardKt._rerun_measureGroupColumn_for_createInvalidatedMeasureGroupForCorrections(callbacks, measureForm, formConfig, measureGroupValidation, namingConfig, sectionTitle, measures, editState, scheduledAt, onEditingComplete, onDismiss, flag, modifier, changed, changed1, defaults, composer2, intValue2);
            }
        }
    }
}
