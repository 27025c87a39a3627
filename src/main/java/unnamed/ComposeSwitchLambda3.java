/*
 * Implements one three-argument Kotlin function type that can stand in for ten different
 * composable bodies, chosen by an integer variant. A constructor captures up to three objects and
 * one boolean. invoke then casts the three call arguments, a scope or receiver value, the current
 * Composer and a boxed int, and hands them to one static function together with the captured
 * values. Each variant expects its own concrete types in the captured slots, so the objects passed
 * at construction have to match the variant that is used. Otherwise invoke fails with a
 * ClassCastException.
 */
package unnamed;

import androidx.collection.IntList;
import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.foundation.selection.ToggleableKt;
import androidx.compose.foundation.text.TextFieldScrollKt;
import androidx.compose.foundation.text.TextFieldScrollerPosition;
import androidx.compose.material3.AnalogTimePickerState;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TimePickerColors;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.semantics.Role;
import androidx.compose.ui.state.ToggleableState;
import androidx.compose.ui.text.input.TextFieldValue;

import de.daldaro.core.mobile.forms.inspection.ui.formcards.industryservices.ElevatorDefectFormCardKt;
import de.daldaro.core.mobile.speech.editor.SpeechTextEditorKt;
import de.daldaro.core.mobile.speech.editor.SpeechTextEditorLayout;
import de.daldaro.core.shared.forms.inspection.datamodel.industryserviceinspection.ElevatorDefectCatalog;
import de.daldaro.core.shared.forms.inspection.datamodel.industryserviceinspection.IndustryServiceInspectionForm;
import de.daldaro.sdk.components.seniorcare.SeniorCareSpeechButtonAndIndicatorsKt;
import de.daldaro.sdk.components.seniorcare.SeniorCareSpeechButtonUiViewState;
import de.daldaro.sdk.hospital.ui.components.prompts.DropDownSelectionKt;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeSwitchLambda3 implements Function3 {
    // Selects which lambda body invoke runs.
    public final int variant;
    /**
     * Captured values whose real types depend on the variant. For example, variant 1 reads them as
     * a Map, a List and a Function1, while variant 6 reads them as a scroller position, an
     * overscroll effect and an interaction source.
     */
    public final Object first;
    /**
     * The single captured boolean. Every branch forwards it, but its position in the forwarded
     * argument list differs from one branch to another.
     */
    public final boolean flag;
    public final Object second;
    public final Object third;

    /**
     * Copies the fields into locals and then switches on the variant. Any value outside 0 to 8
     * (for example 9 or -1) takes the default, toggleable branch. In every branch p3 is unboxed
     * from Integer, so a null p3 throws before the target function is called.
     */
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        int variant = this.variant;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        boolean flag = this.flag;
        switch (variant) {
            case 0:
                Modifier clickable = (Modifier) p1;
                Composer applySemantics = (Composer) p2;
                int intValue = ((Integer) p3).intValue();
                // In variant 0 the flag goes first, followed by first as a String, second as a
                // Role and third as a Function0, and only after those come the Modifier, the
                // Composer and the int.
                return ClickableKt.c(flag, (String) first, (Role) second, (Function0) third, clickable, applySemantics, intValue);
            case 1:
                ColumnScope ExposedDropdownMenuBox = (ColumnScope) p1;
                Composer composer = (Composer) p2;
                int intValue2 = ((Integer) p3).intValue();
                return DropDownSelectionKt.c((Map) first, (List) second, (Function1) third, flag, ExposedDropdownMenuBox, composer, intValue2);
            case 2:
                FlowRowScope FlowRow = (FlowRowScope) p1;
                Composer composer2 = (Composer) p2;
                int intValue3 = ((Integer) p3).intValue();
                // Here third is read as a catalog defect and second as a Function1, which is the
                // reverse of the callback-then-value order used in variant 3.
                return ElevatorDefectFormCardKt.j((IndustryServiceInspectionForm.ElevatorDefectValue) first, (Function1) second, (ElevatorDefectCatalog.Defect) third, flag, FlowRow, composer2, intValue3);
            case 3:
                AnimatedVisibilityScope AnimatedContent = (AnimatedVisibilityScope) p1;
                Composer composer3 = (Composer) p2;
                int intValue4 = ((Integer) p3).intValue();
                return SeniorCareSpeechButtonAndIndicatorsKt.f((SeniorCareSpeechButtonUiViewState.Content) first, (Function1) second, flag, (Function0) third, AnimatedContent, composer3, intValue4);
            case 4:
                Function2 speechEvents = (Function2) p1;
                Composer composer4 = (Composer) p2;
                int intValue5 = ((Integer) p3).intValue();
                // Variants 4 and 5 read the text field value from second and the string from
                // first, which is the layout the TextFieldValue constructor stores. Variant 4
                // needs third to be a compact layout and variant 5 a standard one.
                return SpeechTextEditorKt.N((TextFieldValue) second, flag, (String) first, (SpeechTextEditorLayout.Compact) third, speechEvents, composer4, intValue5);
            case 5:
                Function2 speechEvents2 = (Function2) p1;
                Composer composer5 = (Composer) p2;
                int intValue6 = ((Integer) p3).intValue();
                return SpeechTextEditorKt.D1((TextFieldValue) second, flag, (String) first, (SpeechTextEditorLayout.Standard) third, speechEvents2, composer5, intValue6);
            case 6:
                Modifier modifier = (Modifier) p1;
                Composer composer6 = (Composer) p2;
                int intValue7 = ((Integer) p3).intValue();
                return TextFieldScrollKt.b((TextFieldScrollerPosition) first, flag, (OverscrollEffect) second, (MutableInteractionSource) third, modifier, composer6, intValue7);
            case 7:
                Function2 deleteButton = (Function2) p1;
                Composer composer7 = (Composer) p2;
                int intValue8 = ((Integer) p3).intValue();
                return TimePickerKt.I((TextFieldValue) first, flag, (MutableInteractionSource) second, (TextFieldColors) third, deleteButton, composer7, intValue8);
            case 8:
                IntList selection = (IntList) p1;
                Composer composer8 = (Composer) p2;
                int intValue9 = ((Integer) p3).intValue();
                // Variant 8 is the only branch in which the first call argument is not the leading
                // parameter after the captured values. The IntList is placed second, between the
                // colours and the picker state.
                return TimePickerKt.D((TimePickerColors) first, selection, (AnalogTimePickerState) second, flag, (FocusManager) third, composer8, intValue9);
            default:
                Modifier triStateToggleable = (Modifier) p1;
                Composer applySemantics2 = (Composer) p2;
                int intValue10 = ((Integer) p3).intValue();
                return ToggleableKt.a((ToggleableState) first, flag, (Role) second, (Function0) third, triStateToggleable, applySemantics2, intValue10);
        }
    }

    /**
     * This constructor always sets variant 0 and puts the string, role and callback into the slots
     * that the clickable branch reads.
     */
    public ComposeSwitchLambda3(boolean flag, String text, Role role, Function0 function) {
        this.variant = 0;
        this.flag = flag;
        this.first = text;
        this.second = role;
        this.third = function;
    }

    /**
     * The three generic constructors store the same fields. They differ only in where the boolean
     * sits among the parameters, and that position is what lets Java tell the overloads apart,
     * since the other parameters are all Object.
     */
    public ComposeSwitchLambda3(Object first, Object second, Object third, boolean flag, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flag = flag;
    }

    public ComposeSwitchLambda3(Object first, Object second, boolean flag, Object third, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.third = third;
    }

    public ComposeSwitchLambda3(Object first, boolean flag, Object second, Object third, int variant) {
        this.variant = variant;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.third = third;
    }

    /**
     * Stores the value in second and the string in first, so the order of the constructor
     * parameters does not match the order of the slots. Only variants 4 and 5 read the slots this
     * way.
     */
    public ComposeSwitchLambda3(TextFieldValue value, boolean flag, String text, SpeechTextEditorLayout layout, int variant) {
        this.variant = variant;
        this.second = value;
        this.flag = flag;
        this.first = text;
        this.third = layout;
    }
}
