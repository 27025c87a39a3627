/*
 * Implements a three-argument Kotlin function that renders one of two content sections inside a
 * column. A scroll state and a State value are kept as typed fields, and six further captured
 * objects take their meaning from the variant. invoke casts the call arguments to a ColumnScope, a
 * Composer and a boxed int, and passes them after all the captured values to one static function.
 * Variant 0 selects the complex form content, and any other variant selects the contract bottom
 * sheet content.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import de.daldaro.core.mobile.ui.components.profilescreen.ContractBottomsheetData;
import de.daldaro.core.mobile.ui.components.profilescreen.ContractBottomsheetKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.ComplexFormAdapter;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.ComplexFormCardContentKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.SeniorCareSpeechUiContext;
import de.daldaro.core.shared.forms.generic.GenericSlotState;
import de.daldaro.core.shared.forms.hospital.datamodel.AssessmentConfig;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.datetime.LocalDateTime;

public final class ContentSectionLambda implements Function3 {
    // Selects which lambda body invoke runs.
    public final int variant;
    /**
     * The scroll state is always passed as the first argument and the State as the last captured
     * argument, whichever branch runs.
     */
    public final ScrollState scrollState;
    /**
     * A generic slot state in variant 0 and a String in the bottom-sheet branch. Likewise, fifth
     * and sixth are a creation time and a speech context in variant 0 but two Strings otherwise.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final State state;

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        int variant = this.variant;
        Object sixth = this.sixth;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        // Only an exact 0 selects the form card. Every other integer, negative values included,
        // falls through to the bottom sheet, which then casts second to a checkbox description and
        // third and fourth to callbacks.
        switch (variant) {
            case 0:
                ComplexFormAdapter formAdapter = (ComplexFormAdapter) second;
                AssessmentConfig assessmentConfig = (AssessmentConfig) third;
                List disabledValueKeys = (List) fourth;
                LocalDateTime createdAt = (LocalDateTime) fifth;
                SeniorCareSpeechUiContext speechContext = (SeniorCareSpeechUiContext) sixth;
                return ComplexFormCardContentKt.k(this.scrollState, (GenericSlotState) first, formAdapter, assessmentConfig, disabledValueKeys, createdAt, speechContext, this.state, (ColumnScope) p1, (Composer) p2, ((Integer) p3).intValue());
            default:
                ColumnScope ContractBottomsheetContent = (ColumnScope) p1;
                Composer composer = (Composer) p2;
                int intValue = ((Integer) p3).intValue();
                return ContractBottomsheetKt.k(this.scrollState, (String) first, (ContractBottomsheetData.Checkbox) second, (Function1) third, (Function2) fourth, (String) fifth, (String) sixth, this.state, ContractBottomsheetContent, composer, intValue);
        }
    }

    /**
     * The variant is not checked here. A mismatch between it and the captured types shows up only
     * when invoke casts them.
     */
    public ContentSectionLambda(ScrollState scrollState, Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, State state, int variant) {
        this.variant = variant;
        this.scrollState = scrollState;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.state = state;
    }
}
