/*
 * Captures every argument of one of five composable calls so the call can be replayed later with a
 * Composer and an int, which is the Function2 shape Compose uses for restartable content. Each
 * constructor writes its arguments into the same fifteen shared slots and fixes variant to a value
 * from 0 to 4. invoke switches on that variant, casts each slot back to the type its constructor
 * stored and forwards everything to the matching target. The meaning of a slot therefore depends
 * on the constructor: settings, for example, holds a naming config in one variant and a horizontal
 * arrangement in another.
 */
package unnamed;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.grid.LazyGridKt;
import androidx.compose.foundation.lazy.grid.LazyGridSlotsProvider;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import de.daldaro.core.mobile.forms.inspection.ui.formcards.InspectionFormCardMode;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.TireFormCardConfig;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.TireSizeValue;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.tireData.TireDataFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.FocusedChartingFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.groupofferings.GroupOfferingFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.pain.PainFormCardKt;
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.TireValidationResult;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation;
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.datetime.LocalDateTime;

public final class FormCardComposable implements Function2 {
    // Selects which composable is re-invoked; set by the chosen constructor.
    public final int variant;
    /**
     * Every variant stores a real Modifier here, so invoke forwards it without a cast.
     */
    public final Modifier modifier;
    /**
     * primary, secondary and tertiary are declared Object because each variant stores different
     * types in them; the constructor that ran decides what each one holds.
     */
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    /**
     * The three flags are forwarded by position, and that position differs per target: firstFlag
     * is the fifth LazyGrid argument in variant 2 but the sixth argument of the tire card in
     * variant 4.
     */
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final Object extra;
    public final boolean thirdFlag;
    /**
     * Holds a Function0 dismiss callback in variants 0, 1, 3 and 4, and an OverscrollEffect in
     * variant 2.
     */
    public final Object action;
    /**
     * Holds a LocalDateTime in variants 0, 1 and 3, a vertical arrangement in variant 2 and a
     * boxed Integer position in variant 4.
     */
    public final Object detail;
    /**
     * Holds a naming config in variants 0, 1 and 3, a horizontal arrangement in variant 2 and an
     * InspectionFormCardMode in variant 4.
     */
    public final Object settings;
    /**
     * This callback is typed as Function1 in every variant, so it needs no cast.
     */
    public final Function1 onChange;
    /**
     * changed, changed1 and defaults pass through unchanged and are always the last three
     * arguments before the Composer.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * Builds the lazy-grid variant (2). Parameters map onto slots in the same order in which
     * LazyGridKt.a receives them, so case 2 reads them back without reordering.
     */
    public FormCardComposable(Modifier modifier, LazyGridState primary, LazyGridSlotsProvider secondary,
            PaddingValues tertiary, boolean firstFlag, boolean secondFlag, FlingBehavior extra, boolean thirdFlag,
            OverscrollEffect action, Arrangement.Vertical detail, Arrangement.Horizontal settings,
            Function1 onChange, int changed, int changed1, int defaults) {
        this.variant = 2;
        this.modifier = modifier;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.extra = extra;
        this.thirdFlag = thirdFlag;
        this.action = action;
        this.detail = detail;
        this.settings = settings;
        this.onChange = onChange;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    /**
     * obj must be a Composer and obj2 a non-null Integer. Unboxing a null obj2 throws
     * NullPointerException, and a wrong type throws ClassCastException. The value returned is
     * whatever the target returns.
     */
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                {
                    // Variant 0 reorders the slots into the target's parameter order, placing
                    // onChange just before the dismiss callback taken from action.
                    SeniorCareForm.FocusedChartingForm form = (SeniorCareForm.FocusedChartingForm) this.primary;
                    SeniorCareFormValidation.FocusedChartingValidation validation = (SeniorCareFormValidation.FocusedChartingValidation) this.secondary;
                    SeniorCareFormConfig.FocusedCharting config = (SeniorCareFormConfig.FocusedCharting) this.tertiary;
                    Map values = (Map) this.extra;
                    Function0 onDismiss = (Function0) this.action;
                    LocalDateTime now = (LocalDateTime) this.detail;
                    SeniorCareNamingConfig namingConfig = (SeniorCareNamingConfig) this.settings;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    return FocusedChartingFormCardKt.recomposeFocusedChartingFormCard(form, validation, config, values,
                            onChange, onDismiss, firstFlag, now, namingConfig, secondFlag, thirdFlag, modifier,
                            changed, changed1, defaults, composer, intValue);
                }
            case 1:
                {
                    // Variant 1 keeps the general SeniorCareFormConfig in secondary and the
                    // validation in tertiary, which is the reverse of variant 0.
                    SeniorCareForm.GroupOfferingForm form = (SeniorCareForm.GroupOfferingForm) this.primary;
                    SeniorCareFormConfig config = (SeniorCareFormConfig) this.secondary;
                    SeniorCareFormValidation.GroupOfferingValidation validation = (SeniorCareFormValidation.GroupOfferingValidation) this.tertiary;
                    SeniorCareNamingConfig namingConfig = (SeniorCareNamingConfig) this.settings;
                    List entries = (List) this.extra;
                    LocalDateTime now = (LocalDateTime) this.detail;
                    Function0 onDismiss = (Function0) this.action;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    return GroupOfferingFormCardKt.recomposeGroupOfferingFormCard(form, config, validation,
                            namingConfig, entries, firstFlag, now, onChange, onDismiss, secondFlag, thirdFlag,
                            modifier, changed, changed1, defaults, composer, intValue);
                }
            case 2:
                {
                    // Variant 2 forwards the slots in exactly the order the constructor received
                    // them.
                    LazyGridState gridState = (LazyGridState) this.primary;
                    LazyGridSlotsProvider slots = (LazyGridSlotsProvider) this.secondary;
                    PaddingValues contentPadding = (PaddingValues) this.tertiary;
                    FlingBehavior flingBehavior = (FlingBehavior) this.extra;
                    OverscrollEffect overscrollEffect = (OverscrollEffect) this.action;
                    Arrangement.Vertical verticalArrangement = (Arrangement.Vertical) this.detail;
                    Arrangement.Horizontal horizontalArrangement = (Arrangement.Horizontal) this.settings;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    return LazyGridKt.a(modifier, gridState, slots, contentPadding, firstFlag, secondFlag,
                            flingBehavior, thirdFlag, overscrollEffect, verticalArrangement, horizontalArrangement,
                            onChange, changed, changed1, defaults, composer, intValue);
                }
            case 3:
                {
                    // Variant 3 is the only one that carries two configs: secondary holds the pain
                    // config, tertiary holds the assessment config and the validation moves to
                    // extra.
                    SeniorCareForm.PainForm form = (SeniorCareForm.PainForm) this.primary;
                    SeniorCareFormConfig.Pain painConfig = (SeniorCareFormConfig.Pain) this.secondary;
                    SeniorCareFormConfig.Assessment assessmentConfig = (SeniorCareFormConfig.Assessment) this.tertiary;
                    SeniorCareFormValidation.PainFormValidation validation = (SeniorCareFormValidation.PainFormValidation) this.extra;
                    SeniorCareNamingConfig namingConfig = (SeniorCareNamingConfig) this.settings;
                    LocalDateTime now = (LocalDateTime) this.detail;
                    Function0 onDismiss = (Function0) this.action;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    return PainFormCardKt.recomposePainFormCard(form, painConfig, assessmentConfig, validation,
                            namingConfig, firstFlag, now, onChange, onDismiss, secondFlag, thirdFlag, modifier,
                            changed, changed1, defaults, composer, intValue);
                }
            default:
                {
                    // Any value other than 0 to 3 lands here, and only the tire constructor sets
                    // such a value (4).
                    TireFormCardConfig config = (TireFormCardConfig) this.primary;
                    List options = (List) this.secondary;
                    TireValidationResult validation = (TireValidationResult) this.tertiary;
                    TireSizeValue sizeValue = (TireSizeValue) this.extra;
                    // The position is cast to Integer rather than unboxed, so a null stored by the
                    // constructor passes through to the target without error.
                    Integer position = (Integer) this.detail;
                    InspectionFormCardMode mode = (InspectionFormCardMode) this.settings;
                    Function0 onDismiss = (Function0) this.action;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    return TireDataFormCardKt.recomposeTireDataFormCard(config, options, validation, sizeValue,
                            position, firstFlag, secondFlag, mode, onChange, onDismiss, thirdFlag, modifier,
                            changed, changed1, defaults, composer, intValue);
                }
        }
    }

    /**
     * Tire constructor; it fixes variant to 4 so that invoke takes the default branch. For
     * example, passing 2 as detail stores it in detail, and the default branch reads it back as
     * the position.
     */
    public FormCardComposable(TireFormCardConfig primary, List secondary, TireValidationResult tertiary,
            TireSizeValue extra, Integer detail, boolean firstFlag, boolean secondFlag,
            InspectionFormCardMode settings, Function1 onChange, Function0 action, boolean thirdFlag,
            Modifier modifier, int changed, int changed1, int defaults) {
        this.variant = 4;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.extra = extra;
        this.detail = detail;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.settings = settings;
        this.onChange = onChange;
        this.action = action;
        this.thirdFlag = thirdFlag;
        this.modifier = modifier;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    /**
     * Focused-charting constructor (variant 0); extra must be a Map because case 0 casts it that
     * way.
     */
    public FormCardComposable(SeniorCareForm.FocusedChartingForm primary,
            SeniorCareFormValidation.FocusedChartingValidation secondary,
            SeniorCareFormConfig.FocusedCharting tertiary, Map extra, Function1 onChange, Function0 action,
            boolean firstFlag, LocalDateTime detail, SeniorCareNamingConfig settings, boolean secondFlag,
            boolean thirdFlag, Modifier modifier, int changed, int changed1, int defaults) {
        this.variant = 0;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.extra = extra;
        this.onChange = onChange;
        this.action = action;
        this.firstFlag = firstFlag;
        this.detail = detail;
        this.settings = settings;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.modifier = modifier;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    /**
     * Group-offering constructor (variant 1); it stores the entry List in extra and the naming
     * config in settings, which is where case 1 reads them.
     */
    public FormCardComposable(SeniorCareForm.GroupOfferingForm primary, SeniorCareFormConfig secondary,
            SeniorCareFormValidation.GroupOfferingValidation tertiary, SeniorCareNamingConfig settings, List extra,
            boolean firstFlag, LocalDateTime detail, Function1 onChange, Function0 action, boolean secondFlag,
            boolean thirdFlag, Modifier modifier, int changed, int changed1, int defaults) {
        this.variant = 1;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.settings = settings;
        this.extra = extra;
        this.firstFlag = firstFlag;
        this.detail = detail;
        this.onChange = onChange;
        this.action = action;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.modifier = modifier;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    /**
     * Pain constructor (variant 3); the validation object goes into extra instead of tertiary,
     * matching the cast in case 3.
     */
    public FormCardComposable(SeniorCareForm.PainForm primary, SeniorCareFormConfig.Pain secondary,
            SeniorCareFormConfig.Assessment tertiary, SeniorCareFormValidation.PainFormValidation extra,
            SeniorCareNamingConfig settings, boolean firstFlag, LocalDateTime detail, Function1 onChange,
            Function0 action, boolean secondFlag, boolean thirdFlag, Modifier modifier, int changed, int changed1,
            int defaults) {
        this.variant = 3;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.extra = extra;
        this.settings = settings;
        this.firstFlag = firstFlag;
        this.detail = detail;
        this.onChange = onChange;
        this.action = action;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.modifier = modifier;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }
}
