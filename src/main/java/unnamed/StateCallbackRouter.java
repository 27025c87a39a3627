/*
 * Turns one captured MutableState into a one-argument callback. When the callback is invoked, kind
 * chooses among thirty helpers, the value is cast or unboxed to that helper's expected type, and
 * the state and value are passed on together. Most cases take a Boolean. The others take layout
 * coordinates, a String, a Set, a List, a text substitution value, a focus state or a lazy list
 * scope.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.text.BasicTextKt;
import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider_androidKt;
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProviderKt;
import androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.layout.LayoutCoordinates;

import de.daldaro.core.mobile.ui.areaselector.AreaSelectionModalContentKt;
import de.daldaro.core.mobile.ui.areaselector.views.AreaTreeKt;
import de.daldaro.core.mobile.ui.button.ButtonPreviewsKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.CareReportFormCardKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.components.AnswerFreeTextSlotKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.AssessmentFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.adl.AdlGGFormCardKt;
import de.daldaro.sdk.hospital.ui.components.prompts.BlurFormTextFieldKt;

import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

// Forwards a callback value together with the captured MutableState to the matching composable helper.
public final class StateCallbackRouter implements Function1 {

    /**
     * Defined kinds run from 0 to 28. Every other value, negatives included, reaches the fully
     * qualified CareReportFormCardKt.o0 helper.
     */
    public final int kind;
    public final MutableState state;

    public StateCallbackRouter(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0: {
                // Unboxing throws a NullPointerException if the callback is invoked with null,
                // before the helper is reached. The same holds for every Boolean case.
                boolean isChecked = (Boolean) value;
                return AdlGGFormCardKt.p(state, isChecked);
            }
            case 1: {
                boolean isChecked = (Boolean) value;
                return AdlGGFormCardKt.l(state, isChecked);
            }
            case 2: {
                // The non-Boolean cases cast without unboxing. A null value passes through to the
                // helper, while a value of the wrong type throws a ClassCastException here.
                return AndroidTextContextMenuToolbarProvider_androidKt.d(state, (LayoutCoordinates) value);
            }
            case 3: {
                return AnswerFreeTextSlotKt.a(state, (String) value);
            }
            case 4: {
                // The Set element type is not checked here because of generic erasure; only the
                // helper sees mismatched elements.
                return AreaSelectionModalContentKt.i(state, (Set) value);
            }
            case 5: {
                boolean isChecked = (Boolean) value;
                return AreaTreeKt.b(state, isChecked);
            }
            case 6: {
                boolean isChecked = (Boolean) value;
                return AssessmentFormCardKt.f(state, isChecked);
            }
            case 7: {
                boolean isChecked = (Boolean) value;
                return AssessmentFormCardKt.x(state, isChecked);
            }
            case 8: {
                boolean isChecked = (Boolean) value;
                // Two CareReportFormCardKt classes and two AssessmentFormCardKt classes are in
                // use. The imported ones serve the unqualified cases and the fully qualified names
                // select the other package, so changing an import can redirect a case.
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.AssessmentFormCardKt.N(state, isChecked);
            }
            case 9: {
                return BasicTextContextMenuProviderKt.b(state, (LayoutCoordinates) value);
            }
            case 10: {
                // Cases 10 and 11 both call BasicTextKt but expect different value types, a raw
                // List here and a TextSubstitutionValue next, so they cannot be swapped.
                return BasicTextKt.a(state, (List) value);
            }
            case 11: {
                return BasicTextKt.n(state, (TextAnnotatedStringNode.TextSubstitutionValue) value);
            }
            case 12: {
                return BlurFormTextFieldKt.a(state, (FocusState) value);
            }
            case 13: {
                return BlurFormTextFieldKt.c(state, (String) value);
            }
            case 14: {
                boolean isChecked = (Boolean) value;
                return ButtonPreviewsKt.d(state, isChecked);
            }
            case 15: {
                // The argument here is a LazyListScope, the receiver type of lazy list content
                // lambdas, rather than a user-supplied value.
                return ButtonPreviewsKt.m(state, (LazyListScope) value);
            }
            case 16: {
                boolean isChecked = (Boolean) value;
                return ButtonPreviewsKt.h(state, isChecked);
            }
            case 17: {
                boolean isChecked = (Boolean) value;
                // Cases 17, 19 and 21 to 24 use the imported CareReportFormCardKt. Cases 18, 20,
                // 25 to 28 and the default use the fully qualified one.
                return CareReportFormCardKt.E(state, isChecked);
            }
            case 18: {
                boolean isChecked = (Boolean) value;
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.CareReportFormCardKt.d(state, isChecked);
            }
            case 19: {
                boolean isChecked = (Boolean) value;
                return CareReportFormCardKt.A(state, isChecked);
            }
            case 20: {
                boolean isChecked = (Boolean) value;
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.CareReportFormCardKt.h(state, isChecked);
            }
            case 21: {
                boolean isChecked = (Boolean) value;
                return CareReportFormCardKt.g(state, isChecked);
            }
            case 22: {
                boolean isChecked = (Boolean) value;
                return CareReportFormCardKt.y(state, isChecked);
            }
            case 23: {
                boolean isChecked = (Boolean) value;
                return CareReportFormCardKt.M(state, isChecked);
            }
            case 24: {
                boolean isChecked = (Boolean) value;
                return CareReportFormCardKt.U(state, isChecked);
            }
            case 25: {
                boolean isChecked = (Boolean) value;
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.CareReportFormCardKt.c(state, isChecked);
            }
            case 26: {
                boolean isChecked = (Boolean) value;
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.CareReportFormCardKt.c0(state, isChecked);
            }
            case 27: {
                boolean isChecked = (Boolean) value;
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.CareReportFormCardKt.m0(state, isChecked);
            }
            case 28: {
                boolean isChecked = (Boolean) value;
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.CareReportFormCardKt.d0(state, isChecked);
            }
            default: {
                boolean isChecked = (Boolean) value;
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.CareReportFormCardKt.o0(state, isChecked);
            }
        }
    }
}
