/*
 * Lets a single Function3 class stand in for ten scoped composable content lambdas, each of which
 * captures one MutableState. invoke unboxes the changed mask, casts the receiver scope to the type
 * its target expects, and forwards state, scope, composer and mask in that order. The variant is
 * fixed at construction and decides both the cast and the target, so a caller must pass a scope of
 * the matching kind.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import de.daldaro.core.mobile.ui.components.syncingicon.ComposableSingletons$SyncingIconKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.dosage.VitalDependentMedicationFormCardKt;
import de.daldaro.core.mobile.ui.modeldownload.ModelDownloadInfoKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureFormCardKt;
import de.daldaro.sdk.components.gate.MicrophonePermissionGatePreviewKt;
import de.daldaro.sdk.hospital.ui.components.HospitalSettingsModalKt;
import de.daldaro.sdk.hospital.ui.components.forms.GenericHospitalFormUIKt;

import kotlin.jvm.functions.Function3;

public final class ScopeComposableLambda implements Function3 {
    // Selects which scoped composable is invoked.
    public final int variant;
    /**
     * The same state object goes to whichever target variant selects; this class never reads or
     * writes it itself.
     */
    public final MutableState state;

    public ScopeComposableLambda(MutableState state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scopeObj, Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        // Unboxed before the switch, so a null mask throws NullPointerException whatever the
        // variant.
        int intValue = ((Integer) changedObj).intValue();
        // Expected scope per variant: FlowRowScope for 0, 4, 5, 6 and 7; AnimatedVisibilityScope
        // for 1 and 2; BoxScope for 3; RowScope for 8 and every other value. Passing the wrong
        // scope throws ClassCastException.
        switch (this.variant) {
            case 0:
                FlowRowScope flowRowScope = (FlowRowScope) scopeObj;
                return ComposableSingletons$SyncingIconKt.syncingIconFlowRowContent(this.state, flowRowScope, composer, intValue);
            case 1:
                AnimatedVisibilityScope animatedVisibilityScope = (AnimatedVisibilityScope) scopeObj;
                return GenericHospitalFormUIKt.renderCard$lambda$4$lambda$3$lambda$1$lambda$0(this.state, animatedVisibilityScope, composer, intValue);
            case 2:
                AnimatedVisibilityScope animatedVisibilityScope2 = (AnimatedVisibilityScope) scopeObj;
                return GenericHospitalFormUIKt.renderCardAnimatedContent(this.state, animatedVisibilityScope2, composer, intValue);
            case 3:
                BoxScope boxScope = (BoxScope) scopeObj;
                return HospitalSettingsModalKt.settingsModalBoxContent(this.state, boxScope, composer, intValue);
            // Variants 4 and 5 call same-named MeasureFormCardKt classes from the senior care and
            // hospital packages. Only the first is imported, so the second is written out by its
            // full path.
            case 4:
                FlowRowScope flowRowScope2 = (FlowRowScope) scopeObj;
                return MeasureFormCardKt.MeasureFormCardPreview$lambda$0$lambda$1$lambda$0(this.state, flowRowScope2, composer, intValue);
            case 5:
                FlowRowScope flowRowScope3 = (FlowRowScope) scopeObj;
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure.MeasureFormCardKt.MeasureFormCardPreview$lambda$1$lambda$0(this.state, flowRowScope3, composer, intValue);
            case 6:
                FlowRowScope flowRowScope4 = (FlowRowScope) scopeObj;
                return MicrophonePermissionGatePreviewKt.MicrophonePermissionGatePreviewContent$lambda$2$lambda$1(this.state, flowRowScope4, composer, intValue);
            case 7:
                FlowRowScope flowRowScope5 = (FlowRowScope) scopeObj;
                return ModelDownloadInfoKt.PreviewOkChip$lambda$2$lambda$1(this.state, flowRowScope5, composer, intValue);
            // Variant 8 and default do the same for the two VitalDependentMedicationFormCardKt
            // classes. Here the hospital one is imported and the senior care one is written out in
            // full.
            case 8:
                RowScope rowScope = (RowScope) scopeObj;
                return VitalDependentMedicationFormCardKt.VitalEntryWithDosagePlanPreview$lambda$2$lambda$1$lambda$0(this.state, rowScope, composer, intValue);
            // Catches 9, any larger value and every negative value.
            default:
                RowScope rowScope2 = (RowScope) scopeObj;
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.dosage.VitalDependentMedicationFormCardKt.VitalEntryWithDosagePlanPreview$lambda$1$lambda$0(this.state, rowScope2, composer, intValue);
        }
    }
}
