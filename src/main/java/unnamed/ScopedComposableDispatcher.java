/*
 * Packs the arguments for one of two Compose functions that take a layout scope, a dosage plan
 * modal body or a hospital speech results list, into a Function3 called with the scope, a Composer
 * and an Integer. The constructor chosen sets caseIndex. Index 0 sends invoke to the dosage plan
 * content, and any other value, including the 1 set by the second constructor, goes to the speech
 * results content. Both targets receive the float weight first, then the captured objects in a
 * case-specific order.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.ui.hospital.speechui.HospitalSpeechResultsKt;
import de.daldaro.core.mobile.ui.hospital.speechui.HospitalSpeechUiScreenState;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.dosage.DosagePlanModalKt;
import de.daldaro.core.mobile.ui.utils.ScrollDetector;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig;
import de.daldaro.core.shared.forms.seniorcare.datamodel.MeasureConfig;
import de.daldaro.core.shared.forms.seniorcare.datamodel.VitalValue;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ScopedComposableDispatcher implements Function3 {
    public final Object firstArg;
    public final Object seventhArg;
    /**
     * Passed unchanged as the first argument in both branches.
     */
    public final float weight;
    public final Object sixthArg;
    public final Object fourthArg;
    public final Object fifthArg;
    public final Object secondArg;
    // Selects which composable invoke forwards the captured arguments to.
    public final int caseIndex;
    public final Object thirdArg;

    /**
     * Casts p1 to BoxWithConstraintsScope for the default branch but to BoxScope for case 0, so
     * the scope supplied has to suit the stored caseIndex.
     */
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.caseIndex) {
            // Although it is listed before case 0, a Java switch tries the case labels regardless
            // of where default sits, so only caseIndex 0 avoids this branch.
            default -> {
                return HospitalSpeechResultsKt.speechResultsContent(
                        this.weight,
                        (ScrollDetector) this.firstArg,
                        (PaddingValues) this.secondArg,
                        (PaddingValues) this.thirdArg,
                        (LazyListState) this.fourthArg,
                        (HospitalSpeechUiScreenState.ContentState.SpeechResults) this.fifthArg,
                        (HospitalNamingConfig) this.sixthArg,
                        (Function1) this.seventhArg,
                        (BoxWithConstraintsScope) p1,
                        (Composer) p2,
                        (Integer) p3);
            }
            // sixthArg, the DosagePlan, is passed before fourthArg, seventhArg and fifthArg.
            // Because fourthArg and fifthArg are both Strings, exchanging them at construction
            // would not fail a cast.
            case 0 -> {
                return DosagePlanModalKt.DosagePlanModalContent(
                        this.weight,
                        (Map) this.firstArg,
                        (List) this.secondArg,
                        (String) this.thirdArg,
                        (MeasureConfig.MeasureConfigForm.MedicamentMeasureConfigForm.DosagePlan) this.sixthArg,
                        (String) this.fourthArg,
                        (VitalValue.BloodSugar) this.seventhArg,
                        (String) this.fifthArg,
                        (BoxScope) p1,
                        (Composer) p2,
                        (Integer) p3);
            }
        }
    }

    public ScopedComposableDispatcher(float weight, Map firstArg, List secondArg, String thirdArg, MeasureConfig.MeasureConfigForm.MedicamentMeasureConfigForm.DosagePlan sixthArg, String fourthArg, VitalValue.BloodSugar seventhArg, String fifthArg) {
        this.caseIndex = 0;
        this.weight = weight;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.sixthArg = sixthArg;
        this.fourthArg = fourthArg;
        this.seventhArg = seventhArg;
        this.fifthArg = fifthArg;
    }

    /**
     * caseIndex 1 has no case label of its own, so it reaches the default branch.
     */
    public ScopedComposableDispatcher(float weight, ScrollDetector firstArg, PaddingValues secondArg, PaddingValues thirdArg, LazyListState fourthArg, HospitalSpeechUiScreenState.ContentState.SpeechResults fifthArg, HospitalNamingConfig sixthArg, Function1 seventhArg) {
        this.caseIndex = 1;
        this.weight = weight;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.fifthArg = fifthArg;
        this.sixthArg = sixthArg;
        this.seventhArg = seventhArg;
    }
}
