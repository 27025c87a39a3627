/*
 * Maps an int id to one of thirty no-argument factory calls and returns whatever that call
 * produces; it captures nothing else, so two instances with the same id behave alike. Most
 * branches return serializer objects for form and configuration types, and a few call helpers on
 * storage, typography and invalidation-tracker classes. The imported UpdateUserState is the
 * inspection data model, while the fully qualified UpdateUserState in later branches is a
 * different class with the same simple name, from the senior-care data model. The senior-care
 * branches continue in UserFormDispatcher, which picks up the charting-form field serializers
 * after the first two handled here.
 */
package unnamed;

import androidx.compose.material3.TypographyKt;
import androidx.room.TriggerBasedInvalidationTracker;

import de.daldaro.core.mobile.nlp.truecasing.TrueCasingTransformerModel;
import de.daldaro.core.mobile.settings.subscreens.updateprocesses.UpdateProcessesContentKt;
import de.daldaro.core.mobile.settings.subscreens.updateprocesses.UpdateProcessesScreenKt;
import de.daldaro.core.shared.analytics.UniqueThrowableAnalytics;
import de.daldaro.core.shared.forms.inspection.datamodel.UpdateUserState;
import de.daldaro.modelinference.truecasing.TrueCasingTransformerConfig;
import de.daldaro.sdk.components.seniorcare.UIMode;
import de.daldaro.textprocessing.UnitConfig;

import io.ktor.client.plugins.cache.storage.UnlimitedCacheStorage;
import io.ktor.client.plugins.cache.storage.UnlimitedStorage;

import kotlin.jvm.functions.Function0;

public final class EmptyCallback implements Function0 {
    // Selects which lambda body invoke() runs
    public final int lambdaId;

    /**
     * The id is not checked; anything outside 0 to 28 takes the default branch.
     */
    public EmptyCallback(int i) {
        this.lambdaId = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each branch makes its call anew on every invoke() and nothing is kept here, so any reuse
        // of the returned object depends on the called factory.
        switch (this.lambdaId) {
            case 0:
                return TriggerBasedInvalidationTracker.e();
            case 1:
                return TriggerBasedInvalidationTracker.b();
            case 2:
                return TriggerBasedInvalidationTracker.a();
            case 3:
                return TriggerBasedInvalidationTracker.f();
            case 4:
                return TriggerBasedInvalidationTracker.d();
            case 5:
                return TrueCasingTransformerConfig.createSerializer();
            case 6:
                return TrueCasingTransformerModel.TrueCasingTransformerConfig.createSealedSerializer();
            case 7:
                return TypographyKt.a();
            case 8:
                return UIMode.createSerializer();
            case 9:
                return UniqueThrowableAnalytics.defaultStackTraceRegex();
            case 10:
                return UnitConfig.unitTypeSerializer();
            case 11:
                return UnlimitedCacheStorage.b();
            case 12:
                return UnlimitedCacheStorage.c();
            case 13:
                return UnlimitedStorage.b();
            case 14:
                return UnlimitedStorage.c();
            case 15:
                return UpdateProcessesContentKt.createFilterState();
            case 16:
                return UpdateProcessesScreenKt.previewNoOpAction();
            case 17:
                // Unlike the branches after it, this one and case 19 use the imported inspection
                // UpdateUserState, not the senior-care one.
                return UpdateUserState.createSealedSerializer();
            case 18:
                return de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState.AdlGGForm.createSerializer();
            case 19:
                return UpdateUserState.ElevatorInspectionUserState.UserElevatorDefectValue.getSeveritySerializer();
            case 20:
                return de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState.UserActionForm.createSerializer();
            case 21:
                return de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState.UserActionForm.ActionUpdate.createSerializer();
            case 22:
                return de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState.UserAssessmentForm.SlotUpdate.createSerializer();
            case 23:
                return de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState.UserAssessmentForm.Value.createSerializer();
            case 24:
                return de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState.UserAssessmentForm.Value.MultiDictionary.createSerializer();
            case 25:
                return de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState.UserCareReportForm.createSerializer();
            case 26:
                return de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState.UserFingertestForm.createSerializer();
            case 27:
                return de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState.UserFixationForm.createSerializer();
            case 28:
                return de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState.UserFocusedChartingForm.firstFieldSerializer();
            // Catches id 29 and every other unmatched id, so a mistyped id silently yields the
            // second charting-form field serializer instead of failing.
            default:
                return de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState.UserFocusedChartingForm.secondFieldSerializer();
        }
    }
}
