/*
 * Exposes thirty static no-argument functions as one Function0, selected by the integer variant
 * given at construction. Each case returns what its target returns, unchanged. Variants 0 to 28
 * select specific targets, and every other value goes to SeniorCareSuggestionState. Two different
 * classes with the simple name SeniorCareForm are used, one imported and one written with its full
 * package name, so variant numbers are not interchangeable between the two groups.
 */
package unnamed;

import de.daldaro.core.shared.forms.seniorcare.SeniorCareFormAI;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm;

import kotlin.jvm.functions.Function0;

public final class SeniorCareDefaultsSupplier implements Function0 {
    public final int variant;

    public SeniorCareDefaultsSupplier(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Variants 0 to 3 use the imported form model's WoundCreationData types.
                return SeniorCareForm.WoundCreationForm.WoundCreationData.RetryableError.a();
            case 1:
                return SeniorCareForm.WoundCreationForm.WoundCreationData.Value.c();
            case 2:
                return SeniorCareForm.WoundCreationForm.WoundCreationData.Value.a();
            case 3:
                return SeniorCareForm.WoundCreationForm.WoundCreationData.Value.b();
            case 4:
                // Variants 4 to 7 use the SeniorCareForm from the sdk api package, not the
                // imported one.
                return de.daldaro.sdk.api.seniorcare.datamodel.SeniorCareForm.WoundDevelopment.c();
            case 5:
                return de.daldaro.sdk.api.seniorcare.datamodel.SeniorCareForm.WoundDevelopment.b();
            case 6:
                return de.daldaro.sdk.api.seniorcare.datamodel.SeniorCareForm.WoundDevelopment.WoundPropertyValue.a();
            case 7:
                return de.daldaro.sdk.api.seniorcare.datamodel.SeniorCareForm.WoundDevelopment.WoundPropertyValue.Multi.b();
            case 8:
                // Variants 8 to 11 use the imported model's WoundDevelopmentForm types.
                return SeniorCareForm.WoundDevelopmentForm.Properties.RetryableError.a();
            case 9:
                return SeniorCareForm.WoundDevelopmentForm.Properties.Value.a();
            case 10:
                return SeniorCareForm.WoundDevelopmentForm.WoundDevelopmentData.a();
            case 11:
                return SeniorCareForm.WoundDevelopmentForm.WoundDevelopmentData.b();
            case 12:
                // Variants 12 to 23 each call a different OutputState helper, in no alphabetical
                // order, so the number fixes the target.
                return SeniorCareFormAI.OutputState.j();
            case 13:
                return SeniorCareFormAI.OutputState.g();
            case 14:
                return SeniorCareFormAI.OutputState.k();
            case 15:
                return SeniorCareFormAI.OutputState.f();
            case 16:
                return SeniorCareFormAI.OutputState.l();
            case 17:
                return SeniorCareFormAI.OutputState.d();
            case 18:
                return SeniorCareFormAI.OutputState.h();
            case 19:
                return SeniorCareFormAI.OutputState.b();
            case 20:
                return SeniorCareFormAI.OutputState.e();
            case 21:
                return SeniorCareFormAI.OutputState.i();
            case 22:
                return SeniorCareFormAI.OutputState.c();
            case 23:
                return SeniorCareFormAI.OutputState.a();
            case 24:
                // Variants 24 to 26 use SeniorCareContext, and 27 and 28 use SeniorCareFormState.
                return SeniorCareFormAI.SeniorCareContext.a();
            case 25:
                return SeniorCareFormAI.SeniorCareContext.b();
            case 26:
                return SeniorCareFormAI.SeniorCareContext.c();
            case 27:
                return SeniorCareFormAI.SeniorCareFormState.a();
            case 28:
                return SeniorCareFormAI.SeniorCareFormState.b();
            default:
                // Reached by every variant above 28 or below 0.
                return SeniorCareFormAI.SeniorCareSuggestionState.a();
        }
    }
}
