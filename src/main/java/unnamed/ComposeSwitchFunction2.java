/*
 * Holds the arguments for one of five composable calls so that the call can run later as a
 * Function2, once Compose supplies a Composer and an int. Each constructor fixes kind and stores
 * its inputs in the shared slots. invoke switches on kind, casts the slots back to the types that
 * branch expects and forwards them, with p1 as the Composer and p2 as the Integer. The slot a
 * constructor writes a value into must match the slot the matching case reads from, so reordering
 * either side breaks the casts.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.CheckboxColors;
import androidx.compose.material3.CheckboxKt;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderKt;
import androidx.compose.material3.SliderState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.drawscope.Stroke;
import androidx.compose.ui.graphics.vector.ImageVector;

import de.daldaro.core.mobile.ui.hospital.speechui.formcards.FormCardTitleKt;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormTypeIdentifier;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormTypeIdentifier;
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig;
import de.daldaro.sdk.hospital.ui.components.prompts.ClickableTextFieldKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeSwitchFunction2 implements Function2 {
    /**
     * Selects the branch in invoke: 0 calls CheckboxKt.c, 1 ClickableTextFieldKt.c, 2
     * FormCardTitleKt.n and 3 the other FormCardTitleKt.f; every other value, including 4, falls
     * to SliderKt.g.
     */
    public final int kind;
    public final boolean checked;
    public final boolean enabled;
    public final Modifier modifier;
    /**
     * Untyped slots whose content depends on the constructor, for example first is a Function1 for
     * kind 0, a String for kind 1 and a SliderState for the slider.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    /**
     * Passed through unchanged as the two int arguments that precede the Composer in every
     * forwarded call.
     */
    public final int count1;
    public final int count2;

    /**
     * Fixes kind 0. checkedStroke goes into second and uncheckedStroke into third, and case 0
     * passes second before third, so the callee gets them in constructor order.
     */
    public ComposeSwitchFunction2(boolean enabled, Function1 onCheckedChange, Stroke checkedStroke, Stroke uncheckedStroke, Modifier modifier, boolean checked, CheckboxColors colors, MutableInteractionSource interactionSource, int count1, int count2) {
        this.kind = 0;
        this.enabled = enabled;
        this.first = onCheckedChange;
        this.second = checkedStroke;
        this.third = uncheckedStroke;
        this.modifier = modifier;
        this.checked = checked;
        this.fourth = colors;
        this.fifth = interactionSource;
        this.count1 = count1;
        this.count2 = count2;
    }

    /**
     * Fixes kind 1. isReadOnly is kept in enabled and isError in checked. Case 1 passes every
     * value back in the order this constructor received it.
     */
    public ComposeSwitchFunction2(String labelText, Function0 onValueChange, ImageVector leadingIcon, boolean isReadOnly, Modifier modifier, Function2 leadingLabelContent, Object modifier2, boolean isError, int selectedTabIndex, int helperText) {
        this.kind = 1;
        this.first = labelText;
        this.second = onValueChange;
        this.third = leadingIcon;
        this.enabled = isReadOnly;
        this.modifier = modifier;
        this.fourth = leadingLabelContent;
        this.fifth = modifier2;
        this.checked = isError;
        this.count1 = selectedTabIndex;
        this.count2 = helperText;
    }

    /**
     * The only constructor that takes kind from the caller, as its last parameter. It should be 2
     * or 3 to match the supplied types, because case 2 casts second and third to the Hospital
     * types and case 3 casts them to the SeniorCare types. Both cases pass the values back in
     * constructor order.
     */
    public ComposeSwitchFunction2(boolean enabled, Function0 onFormCardOpened, Enum groupQuestionIdentifier, Object toggleStateFlow, boolean backgroundModeActive, Modifier childrenState, Function3 modifiersGroup, String formCardState, int null2, int optionCount, int selectedOptions) {
        this.kind = selectedOptions;
        this.enabled = enabled;
        this.first = onFormCardOpened;
        this.second = groupQuestionIdentifier;
        this.third = toggleStateFlow;
        this.checked = backgroundModeActive;
        this.modifier = childrenState;
        this.fourth = modifiersGroup;
        this.fifth = formCardState;
        this.count1 = null2;
        this.count2 = optionCount;
    }

    /**
     * Fixes kind 4, which invoke handles in its default branch. colors goes into second, the two
     * Function3 values into third and fourth, and interactionSource into fifth. The default branch
     * reads them in an order that restores the constructor's argument order.
     */
    public ComposeSwitchFunction2(SliderState state, Modifier modifier, boolean enabled, boolean selected, SliderColors colors, MutableInteractionSource interactionSource, Function3 decimalFormatter, Function3 valueFormatter, int suffixItems, int content) {
        this.kind = 4;
        this.first = state;
        this.modifier = modifier;
        this.enabled = enabled;
        this.checked = selected;
        this.second = colors;
        this.fifth = interactionSource;
        this.third = decimalFormatter;
        this.fourth = valueFormatter;
        this.count1 = suffixItems;
        this.count2 = content;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Every branch casts p1 to Composer and p2 to Integer, so any other argument types throw
        // ClassCastException. The callee's result is returned unchanged.
        switch (kind) {
            case 0: {
                Stroke checkedStroke = (Stroke) this.third;
                return CheckboxKt.c(enabled, (Function1) this.first, (Stroke) this.second, checkedStroke, modifier, checked, (CheckboxColors) this.fourth, (MutableInteractionSource) this.fifth, count1, count2, (Composer) p1, (Integer) p2);
            }

            case 1: {
                boolean checked = this.checked;
                return ClickableTextFieldKt.c((String) this.first, (Function0) this.second, (ImageVector) this.third, enabled, modifier, (Function2) this.fourth, this.fifth, checked, count1, count2, (Composer) p1, (Integer) p2);
            }

            case 2: {
                String formCardPresentation = (String) this.fifth;
                return FormCardTitleKt.n(enabled, (Function0) this.first, (HospitalFormTypeIdentifier) this.second, (HospitalNamingConfig) this.third, checked, modifier, (Function3) this.fourth, formCardPresentation, count1, count2, (Composer) p1, (Integer) p2);
            }

            case 3: {
                String formCardPresentation = (String) this.fifth;
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.FormCardTitleKt.f(enabled, (Function0) this.first, (SeniorCareFormTypeIdentifier) this.second, (SeniorCareNamingConfig) this.third, checked, modifier, (Function3) this.fourth, formCardPresentation, count1, count2, (Composer) p1, (Integer) p2);
            }

            // Reached for kind 4 and for any kind outside 0 to 3.
            default: {
                return SliderKt.g((SliderState) this.first, modifier, enabled, checked, (SliderColors) this.second, (MutableInteractionSource) this.fifth, (Function3) this.third, (Function3) this.fourth, count1, count2, (Composer) p1, (Integer) p2);
            }
        }
    }
}
