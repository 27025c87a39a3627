/*
 * Implements a single Function1 that routes its argument to one of thirty static functions, picked
 * by the int given at construction. Each case casts the argument to the type its target takes and
 * returns the target's result unchanged. This lets one class serve many different one-argument
 * callbacks, as long as each caller supplies the index of the target it needs.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.material3.FloatingToolbarState;
import androidx.compose.ui.text.font.FontFamilyResolverImpl;
import androidx.compose.ui.text.font.FontListFontFamilyTypefaceAdapter;
import androidx.compose.ui.text.font.TypefaceRequest;
import androidx.compose.ui.text.font.TypefaceResult;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.navigation.fragment.FragmentNavigator;

import app.cash.sqldelight.db.SqlCursor;

import de.daldaro.core.formentries.FormEntryV2Queries;
import de.daldaro.core.mobile.data.form.FormEntryManager;
import de.daldaro.core.mobile.ui.button.FloatingButtonMenuKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.FluidIntakeFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.FocusedChartingFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.GenericFormCardKt;
import de.daldaro.core.shared.forms.FormAIImpl;
import de.daldaro.core.shared.forms.FormAiState;
import de.daldaro.core.shared.forms.analytics.FormSessionAnalytics;
import de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState;
import de.daldaro.core.shared.util.FlowStateKt;
import de.daldaro.sdk.api.seniorcare.SeniorCareSpeechButtonUiContext;
import de.daldaro.sdk.binding.flutter.FlutterConfigurationManagerAndroid;
import de.daldaro.sdk.binding.flutter.FlutterInternalSeniorCareSpeechButtonUIViewModel;
import de.daldaro.sdk.binding.flutter.FlutterSeniorCareSpeechButtonUIManager;
import de.daldaro.sdk.binding.flutter.FlutterSeniorCareSpeechManagerAndroid;

import io.ktor.client.HttpClientConfig;
import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.client.request.forms.FormBuildersKt;

import java.util.List;
import java.util.Set;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

import kotlinx.datetime.LocalDate;
import kotlinx.serialization.json.JsonBuilder;

public final class DispatchFunction15 implements Function1 {
    /**
     * Selects the target. Values 0 to 28 each have their own case, and any other value, including
     * a negative one, goes to the final case.
     */
    public final int i;

    public DispatchFunction15(int i) {
        this.i = i;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.i;
        // The type comes from a cast, not an instanceof test. An argument whose type differs from
        // what the case expects throws ClassCastException before the target runs.
        switch (i) {
            case 0:
                return FloatingButtonMenuKt.i((AnimatedContentTransitionScope) obj);
            case 1:
                return FloatingToolbarState.Companion.a((List) obj);
            case 2:
                return FlowStateKt.a((Throwable) obj);
            case 3:
                return FluidIntakeFormCardKt.c((UpdateUserState.UserFluidIntakeForm) obj);
            case 4:
                // Takes the hospital variant of UserFluidIntakeForm, not the seniorcare one used
                // by case 3, so the two indexes cannot be swapped.
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.FluidIntakeFormCardKt.t((de.daldaro.core.shared.forms.hospital.datamodel.UpdateUserState.UserFluidIntakeForm) obj);
            case 5:
                // Cases 5, 6 and 9 all take a JsonBuilder, so only the index tells them apart.
                // Using the wrong one raises no cast error and simply calls a different target.
                return FlutterConfigurationManagerAndroid.a((JsonBuilder) obj);
            case 6:
                return FlutterConfigurationManagerAndroid.b((JsonBuilder) obj);
            case 7:
                return FlutterInternalSeniorCareSpeechButtonUIViewModel.a((SeniorCareSpeechButtonUiContext) obj);
            case 8:
                return FlutterSeniorCareSpeechButtonUIManager.c((SeniorCareSpeechButtonUiContext) obj);
            case 9:
                return FlutterSeniorCareSpeechManagerAndroid.a((JsonBuilder) obj);
            case 10:
                return FocusedChartingFormCardKt.g((List) obj);
            case 11:
                return FocusedChartingFormCardKt.k((UpdateUserState.UserFocusedChartingForm) obj);
            case 12:
                // Cases 12 and 13 take the same TypefaceResult.Immutable type, so they too differ
                // only by index.
                return FontFamilyResolverImpl.a((TypefaceResult.Immutable) obj);
            case 13:
                return FontFamilyResolverImpl.e((TypefaceResult.Immutable) obj);
            case 14:
                return FontListFontFamilyTypefaceAdapter.a((TypefaceRequest) obj);
            case 15:
                return FormAIImpl.b((FormAiState) obj);
            case 16:
                // Cases 16 and 17 both take an HttpRequestBuilder, so swapping their indexes goes
                // unnoticed at the cast.
                return FormBuildersKt.b((HttpRequestBuilder) obj);
            case 17:
                return FormBuildersKt.a((HttpRequestBuilder) obj);
            case 18:
                return FormEntryManager.a((HttpClientConfig) obj);
            case 19:
                // Cases 19, 21 and 22 all accept any Function1, and case 20 takes an SqlCursor.
                // Mixing up the three Function1 indexes changes the target without any error.
                return FormEntryV2Queries.g((Function1) obj);
            case 20:
                return FormEntryV2Queries.h((SqlCursor) obj);
            case 21:
                return FormEntryV2Queries.f((Function1) obj);
            case 22:
                return FormEntryV2Queries.i((Function1) obj);
            case 23:
                return FormSessionAnalytics.a((FormSessionAnalytics.State.Form.Slot) obj);
            case 24:
                return FragmentNavigator.f((Pair) obj);
            case 25:
                return FragmentNavigator.k((CreationExtras) obj);
            case 26:
                return GenericFormCardKt.s((Set) obj);
            case 27:
                return GenericFormCardKt.d((Boolean) obj);
            case 28:
                return GenericFormCardKt.r((Double) obj);
            // Reached for index 29 and for any value not listed above; the argument must then be a
            // LocalDate.
            default:
                return GenericFormCardKt.e((LocalDate) obj);
        }
    }
}
