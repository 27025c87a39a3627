/*
 * Holds the arguments of one of two composable calls in a single Function2 that Compose invokes
 * with a Composer and an int. The first constructor sets variant 0 and stores a measure
 * postponement form with its config, validation, time and callback. The second sets variant 1 and
 * stores a menu item's click handler, content slots, shape, colours, padding and interaction
 * source. Both shapes share each field, which is why the field names join two meanings, and invoke
 * casts the fields back according to the variant.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.MenuItemColors;
import androidx.compose.material3.MenuKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure.MeasureFormCardPostponementContentKt;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormValidation;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig;
import de.daldaro.core.shared.forms.hospital.datamodel.MeasureConfig;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.datetime.LocalDateTime;

public final class MeasurePostponementOrMenuLambda implements Function2 {
    public final int variant;
    /**
     * Declared as Object because it holds the form in variant 0 and the click handler in variant
     * 1; the other Object fields work the same way.
     */
    public final Object formOrOnClick;
    public final Object postponementOrText;
    public final Object configOrShape;
    public final Object validationOrLeadingIcon;
    public final Object namingConfigOrTrailingIcon;
    public final Object formConfigOrColors;
    /**
     * enabled, modifier, changed and defaults keep one meaning in both variants.
     */
    public final boolean enabled;
    public final Object timeOrPadding;
    public final Object callbackOrInteractionSource;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    /**
     * Always variant 0, and the types accepted here are exactly the ones the first branch of
     * invoke casts to.
     */
    public MeasurePostponementOrMenuLambda(HospitalForm.MeasureGroupForm measureGroupForm, HospitalForm.MeasureGroupForm.MeasureForm.Postponement postponement, MeasureConfig measureConfig, HospitalFormValidation.MeasureGroupValidation.MeasureActionValidation.Postponed postponed, HospitalNamingConfig hospitalNamingConfig, HospitalFormConfig hospitalFormConfig, boolean z, LocalDateTime localDateTime, Function1 function1, Modifier modifier, int i, int i2) {
        this.variant = 0;
        this.formOrOnClick = measureGroupForm;
        this.postponementOrText = postponement;
        this.configOrShape = measureConfig;
        this.validationOrLeadingIcon = postponed;
        this.namingConfigOrTrailingIcon = hospitalNamingConfig;
        this.formConfigOrColors = hospitalFormConfig;
        this.enabled = z;
        this.timeOrPadding = localDateTime;
        this.callbackOrInteractionSource = function1;
        this.modifier = modifier;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each constructor fixes the variant that matches the types it stored, so for instances
        // built through them the casts in the chosen branch match what was stored.
        switch (this.variant) {
            case 0:
                return MeasureFormCardPostponementContentKt.renderPostponementContent((HospitalForm.MeasureGroupForm) this.formOrOnClick, (HospitalForm.MeasureGroupForm.MeasureForm.Postponement) this.postponementOrText, (MeasureConfig) this.configOrShape, (HospitalFormValidation.MeasureGroupValidation.MeasureActionValidation.Postponed) this.validationOrLeadingIcon, (HospitalNamingConfig) this.namingConfigOrTrailingIcon, (HospitalFormConfig) this.formConfigOrColors, this.enabled, (LocalDateTime) this.timeOrPadding, (Function1) this.callbackOrInteractionSource, this.modifier, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            default:
                // The menu call takes the modifier fourth, right after the shape. For that reason
                // the second constructor also takes it there, while the first constructor takes it
                // near the end.
                return MenuKt.x((Function0) this.formOrOnClick, (Function2) this.postponementOrText, (Shape) this.configOrShape, this.modifier, (Function2) this.validationOrLeadingIcon, (Function2) this.namingConfigOrTrailingIcon, this.enabled, (MenuItemColors) this.formConfigOrColors, (PaddingValues) this.timeOrPadding, (MutableInteractionSource) this.callbackOrInteractionSource, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * Always variant 1. In this shape timeOrPadding receives the padding and
     * callbackOrInteractionSource receives the interaction source.
     */
    public MeasurePostponementOrMenuLambda(Function0 function0, Function2 function2, Shape shape, Modifier modifier, Function2 function22, Function2 function23, boolean z, MenuItemColors menuItemColors, PaddingValues paddingValues, MutableInteractionSource mutableInteractionSource, int i, int i2) {
        this.variant = 1;
        this.formOrOnClick = function0;
        this.postponementOrText = function2;
        this.configOrShape = shape;
        this.modifier = modifier;
        this.validationOrLeadingIcon = function22;
        this.namingConfigOrTrailingIcon = function23;
        this.enabled = z;
        this.formConfigOrColors = menuItemColors;
        this.timeOrPadding = paddingValues;
        this.callbackOrInteractionSource = mutableInteractionSource;
        this.changed = i;
        this.defaults = i2;
    }
}
