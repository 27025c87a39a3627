/*
 * Stores the captured arguments of one of nine composable calls and replays that call when invoked
 * with a Composer and an int flag. The calls are two action form cards, an assessment group item,
 * the app theme, a slot value button, two icon toggle buttons and two lazy list layouts. Eleven
 * generic fields are shared by all kinds, so the same field holds a different type depending on
 * kind. Each constructor fills the fields in the layout its matching invoke case reads back.
 * Pairing a constructor with a kind whose case expects other types fails with ClassCastException
 * inside invoke, not at construction.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.IconToggleButtonColors;
import androidx.compose.material3.IconToggleButtonShapes;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.Shape;

import de.daldaro.core.mobile.ui.DesignSystemKt;
import de.daldaro.core.mobile.ui.colors.DaldaroColors;
import de.daldaro.core.mobile.ui.colors.DaldaroMeaninglessColors;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.epa.CareAssessmentFormCardContentKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.ActionSpeechFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.GenericFormCardSlotValueButtonKt;
import de.daldaro.core.mobile.ui.typography.FontVariants;
import de.daldaro.core.mobile.ui.typography.DaldaroMeaninglessTypography;
import de.daldaro.core.mobile.ui.typography.DaldaroTypography;
import de.daldaro.core.shared.forms.hospital.datamodel.AssessmentConfig;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormValidation;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation;
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig;

import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/* Composable restart lambda: kind selects which composable is re-invoked with the captured arguments */
public final class ComposableLambdaFormCards implements Function2 {
    /**
     * Four constructors fix it to 2, 3, 4 or 6, and one fixes it to 5. The two constructors that
     * take it as the last parameter leave it to the caller. Any value outside 0 to 7 reaches the
     * LazyDslKt.c branch.
     */
    public final int kind;
    /**
     * Each Object field is typed only by the case that reads it. For example, target is a form in
     * kinds 0 and 1, a String in 2 and 4, a Float in 3, a toggle shape in 5 and 6, and a
     * LazyListState in 7 and the default.
     */
    public final Object target;
    public final Object modifier;
    public final Object config;
    public final Object validation;
    /**
     * The position of enabled and selected in each target's parameter list differs per case. Case
     * 2 passes them after mode, while case 3 passes enabled first and selected third.
     */
    public final boolean enabled;
    public final Object callback;
    public final Object onClick;
    public final boolean selected;
    public final Object naming;
    /**
     * Every case passes mode and layout as the last two ints before the Composer. invoke never
     * inspects their values.
     */
    public final int mode;
    public final int layout;

    /**
     * The field names do not describe the contents in this layout. validation holds the group
     * body, callback holds the group validation, naming holds the Map and modifier holds a
     * Function3. Case 2 reads them back with exactly this mapping.
     */
    public ComposableLambdaFormCards(String target, AssessmentConfig.AssessmentConfigGroup config, HospitalForm.AssessmentForm.Group validation, HospitalFormValidation.AssessmentValidation.AssessmentGroupValidation callback, Map naming, int mode, boolean enabled, boolean selected, Function0 onClick, Function3 modifier, int layout) {
        this.kind = 2;
        this.target = target;
        this.config = config;
        this.validation = validation;
        this.callback = callback;
        this.naming = naming;
        this.mode = mode;
        this.enabled = enabled;
        this.selected = selected;
        this.onClick = onClick;
        this.modifier = modifier;
        this.layout = layout;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue;
        // Cases 0, 2 and 3 share the intValue local declared above. Case 1 unboxes into its own
        // local, which changes nothing about the call.
        switch (kind) {
            case 0: {
                SeniorCareForm.ActionSimpleIntentForm actionSimpleIntentForm = (SeniorCareForm.ActionSimpleIntentForm) this.target;
                SeniorCareFormConfig.Action.SimpleIntent simpleIntent = (SeniorCareFormConfig.Action.SimpleIntent) this.config;
                SeniorCareFormValidation.SimpleIntentValidation simpleIntentValidation = (SeniorCareFormValidation.SimpleIntentValidation) this.validation;
                Function1 function1 = (Function1) this.callback;
                Function0 function0 = (Function0) this.onClick;
                SeniorCareNamingConfig seniorCareNamingConfig = (SeniorCareNamingConfig) this.naming;
                Modifier modifier = (Modifier) this.modifier;
                intValue = ((Integer) obj2).intValue();
                // The senior care card and the case 1 hospital card take the same argument order.
                // The two cases differ only in the form, config, validation and naming types they
                // cast to.
                return ActionSpeechFormCardKt.invokeActionSpeechFormCard(actionSimpleIntentForm, simpleIntent, simpleIntentValidation, this.enabled, function1, function0, this.selected, seniorCareNamingConfig, modifier, this.mode, this.layout, (Composer) obj, intValue);
            }
            case 1: {
                HospitalForm.ActionSimpleIntentForm form = (HospitalForm.ActionSimpleIntentForm) this.target;
                HospitalFormConfig.Action.SimpleIntent config = (HospitalFormConfig.Action.SimpleIntent) this.config;
                HospitalFormValidation.SimpleIntentValidation validation = (HospitalFormValidation.SimpleIntentValidation) this.validation;
                Function1 callback = (Function1) this.callback;
                Function0 onClick = (Function0) this.onClick;
                HospitalNamingConfig naming = (HospitalNamingConfig) this.naming;
                Modifier modifier = (Modifier) this.modifier;
                int intValue2 = ((Integer) obj2).intValue();
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.ActionSpeechFormCardKt.rerunActionSpeechFormCard(form, config, validation, this.enabled, callback, onClick, this.selected, naming, modifier, this.mode, this.layout, (Composer) obj, intValue2);
            }
            case 2: {
                String target = (String) this.target;
                AssessmentConfig.AssessmentConfigGroup config2 = (AssessmentConfig.AssessmentConfigGroup) this.config;
                HospitalForm.AssessmentForm.Group body = (HospitalForm.AssessmentForm.Group) this.validation;
                HospitalFormValidation.AssessmentValidation.AssessmentGroupValidation assessmentGroupValidation = (HospitalFormValidation.AssessmentValidation.AssessmentGroupValidation) this.callback;
                Map map = (Map) this.naming;
                Function0 function0Clear = (Function0) this.onClick;
                Function3 function3 = (Function3) this.modifier;
                intValue = ((Integer) obj2).intValue();
                // mode is passed before enabled and selected here, matching the recomposeGroupItem
                // parameter list rather than the constructor's order.
                return CareAssessmentFormCardContentKt.recomposeGroupItem(target, config2, body, assessmentGroupValidation, map, this.mode, this.enabled, this.selected, function0Clear, function3, this.layout, (Composer) obj, intValue);
            }
            case 3: {
                // target holds a boxed Float that is passed through without unboxing. A null scale
                // therefore reaches _appThemeUpdate rather than failing in this class.
                Float updatedScale = (Float) this.target;
                FontVariants updatedFontVariants = (FontVariants) this.config;
                DaldaroTypography updatedTypography = (DaldaroTypography) this.validation;
                DaldaroMeaninglessTypography updatedMeaninglessTypography = (DaldaroMeaninglessTypography) this.callback;
                DaldaroMeaninglessColors updatedMeaninglessColors = (DaldaroMeaninglessColors) this.onClick;
                DaldaroColors updatedColors = (DaldaroColors) this.naming;
                // In the kind 3 layout, the theme's Function2 content is stored in the modifier
                // field.
                Function2 updatedFontScaleContent = (Function2) this.modifier;
                intValue = ((Integer) obj2).intValue();
                return DesignSystemKt._appThemeUpdate(this.enabled, updatedScale, this.selected, updatedFontVariants, updatedTypography, updatedMeaninglessTypography, updatedMeaninglessColors, updatedColors, updatedFontScaleContent, this.mode, this.layout, (Composer) obj, intValue);
            }
            case 4:
                // The fields are read in the same order the kind 4 constructor assigned them:
                // target is the String, config the BorderStroke, validation the Color, and
                // callback and naming the two Function3 values.
                return GenericFormCardSlotValueButtonKt.renderSlotValueButton(this.enabled, this.selected, (Function0) this.onClick, (Modifier) this.modifier, (String) this.target, (BorderStroke) this.config, (Color) this.validation, (Function3) this.callback, (Function3) this.naming, this.mode, this.layout, (Composer) obj, ((Integer) obj2).intValue());
            case 5:
                // Kinds 5 and 6 differ only in target. Here target holds IconToggleButtonShapes
                // passed third; in kind 6 it holds a plain Shape passed after selected.
                return IconButtonKt.x(this.enabled, (Function1) this.callback, (IconToggleButtonShapes) this.target, (Modifier) this.modifier, this.selected, (IconToggleButtonColors) this.config, (BorderStroke) this.validation, (MutableInteractionSource) this.onClick, (Function2) this.naming, this.mode, this.layout, (Composer) obj, ((Integer) obj2).intValue());
            case 6:
                return IconButtonKt.w(this.enabled, (Function1) this.callback, (Modifier) this.modifier, this.selected, (Shape) this.target, (IconToggleButtonColors) this.config, (BorderStroke) this.validation, (MutableInteractionSource) this.onClick, (Function2) this.naming, this.mode, this.layout, (Composer) obj, ((Integer) obj2).intValue());
            case 7:
                // Kind 7 needs validation to be Arrangement.Vertical and onClick to be
                // Alignment.Horizontal. The default branch expects the Horizontal and Vertical
                // counterparts instead.
                return LazyDslKt.e((Modifier) this.modifier, (LazyListState) this.target, (PaddingValues) this.config, this.enabled, (Arrangement.Vertical) this.validation, (Alignment.Horizontal) this.onClick, (FlingBehavior) this.naming, this.selected, (Function1) this.callback, this.mode, this.layout, (Composer) obj, ((Integer) obj2).intValue());
            default:
                // The constructor accepts the arrangement and alignment as plain Object. The kind
                // chosen there must match these types, or these casts throw.
                return LazyDslKt.c((Modifier) this.modifier, (LazyListState) this.target, (PaddingValues) this.config, this.enabled, (Arrangement.Horizontal) this.validation, (Alignment.Vertical) this.onClick, (FlingBehavior) this.naming, this.selected, (Function1) this.callback, this.mode, this.layout, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * Fixes kind 4 and maps the button arguments: the String to target, the BorderStroke to
     * config, the Color to validation, and the two Function3 values to callback and naming.
     */
    public ComposableLambdaFormCards(boolean z, boolean z2, Function0 function0, Modifier modifier, String str, BorderStroke borderStroke, Color color, Function3 function3, Function3 function32, int i, int i2) {
        this.kind = 4;
        this.enabled = z;
        this.selected = z2;
        this.onClick = function0;
        this.modifier = modifier;
        this.target = str;
        this.config = borderStroke;
        this.validation = color;
        this.callback = function3;
        this.naming = function32;
        this.mode = i;
        this.layout = i2;
    }

    /**
     * Fixes kind 5. The IconToggleButtonShapes go into target, the colors into config, the
     * BorderStroke into validation, the interaction source into onClick and the content into
     * naming.
     */
    public ComposableLambdaFormCards(boolean z, Function1 function1, IconToggleButtonShapes iconToggleButtonShapes, Modifier modifier, boolean z2, IconToggleButtonColors iconToggleButtonColors, BorderStroke borderStroke, MutableInteractionSource mutableInteractionSource, Function2 function2, int i, int i2) {
        this.kind = 5;
        this.enabled = z;
        this.callback = function1;
        this.target = iconToggleButtonShapes;
        this.modifier = modifier;
        this.selected = z2;
        this.config = iconToggleButtonColors;
        this.validation = borderStroke;
        this.onClick = mutableInteractionSource;
        this.naming = function2;
        this.mode = i;
        this.layout = i2;
    }

    /**
     * Identical to the kind 5 layout except that target holds a Shape and the kind is 6.
     */
    public ComposableLambdaFormCards(boolean z, Function1 function1, Modifier modifier, boolean z2, Shape shape, IconToggleButtonColors iconToggleButtonColors, BorderStroke borderStroke, MutableInteractionSource mutableInteractionSource, Function2 function2, int i, int i2) {
        this.kind = 6;
        this.enabled = z;
        this.callback = function1;
        this.modifier = modifier;
        this.selected = z2;
        this.target = shape;
        this.config = iconToggleButtonColors;
        this.validation = borderStroke;
        this.onClick = mutableInteractionSource;
        this.naming = function2;
        this.mode = i;
        this.layout = i2;
    }

    /**
     * The caller supplies the kind. The layout matches cases 0 and 1: form in target, then config,
     * validation, a Function1 callback, a Function0 onClick, naming and a Modifier. The three
     * objects and the naming must be of the senior care types for kind 0 or the hospital types for
     * kind 1.
     */
    public ComposableLambdaFormCards(Object obj, Object obj2, Object obj3, boolean z, Function1 function1, Function0 function0, boolean z2, Object obj4, Modifier modifier, int i, int i2, int i3) {
        this.kind = i3;
        this.target = obj;
        this.config = obj2;
        this.validation = obj3;
        this.enabled = z;
        this.callback = function1;
        this.onClick = function0;
        this.selected = z2;
        this.naming = obj4;
        this.modifier = modifier;
        this.mode = i;
        this.layout = i2;
    }

    /**
     * The caller supplies the kind for the lazy list cases. obj becomes validation and obj2
     * becomes onClick, so their arrangement and alignment types decide whether kind 7 or the
     * default branch can cast them.
     */
    public ComposableLambdaFormCards(Modifier modifier, LazyListState lazyListState, PaddingValues paddingValues, boolean z, Object obj, Object obj2, FlingBehavior flingBehavior, boolean z2, Function1 function1, int i, int i2, int i3) {
        this.kind = i3;
        this.modifier = modifier;
        this.target = lazyListState;
        this.config = paddingValues;
        this.enabled = z;
        this.validation = obj;
        this.onClick = obj2;
        this.naming = flingBehavior;
        this.selected = z2;
        this.callback = function1;
        this.mode = i;
        this.layout = i2;
    }

    /**
     * Fixes kind 3. The scale goes into target, the font variants into config, the typography into
     * validation and the other typography into callback. The two color sets go into onClick and
     * naming.
     */
    public ComposableLambdaFormCards(boolean z, Float f, boolean z2, FontVariants fontVariants, DaldaroTypography daldaroTypography, DaldaroMeaninglessTypography daldaroMeaninglessTypography, DaldaroMeaninglessColors daldaroMeaninglessColors, DaldaroColors daldaroColors, Function2 function2, int i, int i2) {
        this.kind = 3;
        this.enabled = z;
        this.target = f;
        this.selected = z2;
        this.config = fontVariants;
        this.validation = daldaroTypography;
        this.callback = daldaroMeaninglessTypography;
        this.onClick = daldaroMeaninglessColors;
        this.naming = daldaroColors;
        this.modifier = function2;
        this.mode = i;
        this.layout = i2;
    }
}
