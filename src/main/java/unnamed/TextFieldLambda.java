/*
 * A three-argument Compose function object serves two shapes: care-report form card content for
 * hospital or senior-care configs, or a text-field composable. The field names follow the
 * text-field shape. The care-report constructor reuses the same Object fields for other values:
 * its three MutableStates go in transformation, interactionSource and label, and its text in
 * placeholder. Its callback goes in function, the speech UI context in colors, the coroutine scope
 * in shape and the State in padding. invoke reads every field once and casts each back according
 * to selector before forwarding to the matching helper.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.VisualTransformation;

import de.daldaro.core.mobile.ui.hospital.speechui.formcards.CareReportFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.SeniorCareSpeechUiContext;
import de.daldaro.core.mobile.ui.textfield.DaldaroTextFieldKt;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

public final class TextFieldLambda implements Function3 {
    /**
     * 0 means a hospital care report and 1 a senior-care care report. Any other value, including
     * the 2 set by the text-field constructor, takes the text-field path.
     */
    public final int selector;
    public final Object value;
    public final boolean singleLine;
    public final boolean enabled;
    public final Object transformation;
    public final Object interactionSource;
    public final boolean readOnly;
    public final Object label;
    public final Object placeholder;
    public final Function function;
    public final Object colors;
    public final Object shape;
    public final Object padding;

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        int selector = this.selector;
        Object padding = this.padding;
        Object shape = this.shape;
        Object colors = this.colors;
        Function function = this.function;
        Object placeholder = this.placeholder;
        Object label = this.label;
        Object interactionSource = this.interactionSource;
        Object transformation = this.transformation;
        Object value = this.value;
        // The casts must match what the constructor stored. For example, a care-report instance
        // built with selector 2 would make the default branch cast a MutableState to
        // VisualTransformation and throw ClassCastException.
        switch (selector) {
            case 0: {
                HospitalFormConfig.CareReport careReport = (HospitalFormConfig.CareReport) value;
                MutableState firstState = (MutableState) transformation;
                MutableState secondState = (MutableState) interactionSource;
                MutableState thirdState = (MutableState) label;
                String text = (String) placeholder;
                Function1 callback = (Function1) function;
                SeniorCareSpeechUiContext context = (SeniorCareSpeechUiContext) colors;
                CoroutineScope scope = (CoroutineScope) shape;
                State valueState = (State) padding;
                // Here first is a BoxScope, whereas the text-field branch treats first as a
                // Function2.
                BoxScope boxScope = (BoxScope) first;
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                return CareReportFormCardKt.T(careReport, singleLine, enabled, readOnly, firstState, secondState,
                        thirdState, text, callback, context, scope, valueState, boxScope, composer, changed);
            }
            case 1: {
                SeniorCareFormConfig.CareReport careReport = (SeniorCareFormConfig.CareReport) value;
                MutableState firstState = (MutableState) transformation;
                MutableState secondState = (MutableState) interactionSource;
                MutableState thirdState = (MutableState) label;
                String text = (String) placeholder;
                Function1 callback = (Function1) function;
                SeniorCareSpeechUiContext context = (SeniorCareSpeechUiContext) colors;
                CoroutineScope scope = (CoroutineScope) shape;
                State valueState = (State) padding;
                BoxScope boxScope = (BoxScope) first;
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.CareReportFormCardKt.l(careReport,
                        singleLine, enabled, readOnly, firstState, secondState, thirdState, text, callback, context,
                        scope, valueState, boxScope, composer, changed);
            }
            default: {
                TextFieldValue textFieldValue = (TextFieldValue) value;
                VisualTransformation visualTransformation = (VisualTransformation) transformation;
                MutableInteractionSource mutableInteractionSource = (MutableInteractionSource) interactionSource;
                Function2 labelContent = (Function2) label;
                Function2 placeholderContent = (Function2) placeholder;
                Function2 functionContent = (Function2) function;
                TextFieldColors textFieldColors = (TextFieldColors) colors;
                Shape fieldShape = (Shape) shape;
                PaddingValues paddingValues = (PaddingValues) padding;
                // The inner content arrives as an invoke argument from the caller each time rather
                // than being captured.
                Function2 innerContent = (Function2) first;
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                return DaldaroTextFieldKt.m(textFieldValue, singleLine, enabled, visualTransformation,
                        mutableInteractionSource, readOnly, labelContent, placeholderContent, functionContent,
                        textFieldColors, fieldShape, paddingValues, innerContent, composer, changed);
            }
        }
    }

    /**
     * careReport is typed Object so one constructor can take either config class. selector must be
     * 0 for HospitalFormConfig.CareReport or 1 for SeniorCareFormConfig.CareReport, otherwise the
     * cast in invoke fails.
     */
    public TextFieldLambda(Object careReport, boolean singleLine, boolean enabled, boolean readOnly,
            MutableState firstState, MutableState secondState, MutableState thirdState, String text,
            Function1 callback, SeniorCareSpeechUiContext context, CoroutineScope scope, State valueState,
            int selector) {
        this.selector = selector;
        this.value = careReport;
        this.singleLine = singleLine;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.transformation = firstState;
        this.interactionSource = secondState;
        this.label = thirdState;
        this.placeholder = text;
        this.function = callback;
        this.colors = context;
        this.shape = scope;
        this.padding = valueState;
    }

    public TextFieldLambda(TextFieldValue value, boolean singleLine, boolean enabled,
            VisualTransformation transformation, MutableInteractionSource interactionSource, boolean readOnly,
            Function2 label, Function2 placeholder, Function2 function, TextFieldColors colors, Shape shape,
            PaddingValues padding) {
        // Selector fixed at 2 sends invoke to the default text-field branch.
        this.selector = 2;
        this.value = value;
        this.singleLine = singleLine;
        this.enabled = enabled;
        this.transformation = transformation;
        this.interactionSource = interactionSource;
        this.readOnly = readOnly;
        this.label = label;
        this.placeholder = placeholder;
        this.function = function;
        this.colors = colors;
        this.shape = shape;
        this.padding = padding;
    }
}
