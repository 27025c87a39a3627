/*
 * Maps an integer fixed at construction to one of thirty one-argument static functions (cases 0 to
 * 28 plus the default). invoke casts its argument to that target's parameter type, calls it and
 * returns the result. The argument types include ViewInfo, chart data, form update states, Double
 * values, WebView instances, Koin bean definitions and scopes, and Ktor client and content
 * negotiation configs. The selector is final, so one instance always dispatches to the same
 * target.
 */
package unnamed;

import android.webkit.WebView;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.ui.tooling.ViewInfo;
import androidx.compose.ui.tooling.ViewInfoUtil_androidKt;

import com.patrykandpatrick.vico.multiplatform.cartesian.data.CartesianChartModel;
import com.patrykandpatrick.vico.multiplatform.common.data.ExtraStore;

import de.daldaro.core.mobile.DaldaroCore;
import de.daldaro.core.mobile.DaldaroCoreKt;
import de.daldaro.core.mobile.deviceregistration.entraid.VivendiEntraIdWebViewKt;
import de.daldaro.core.mobile.deviceregistration.entraid.VivendiEntraIdWebView_androidKt;
import de.daldaro.core.mobile.deviceregistration.weblogin.VivendiWebLoginWebView_androidKt;
import de.daldaro.core.mobile.ui.button.DaldaroButtonKt;
import de.daldaro.core.mobile.ui.components.vitalchart.VitalChartKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.dosage.VitalDependentMedicationFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.nutrition.VivendiNutritionFormCardContentKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.pain.VivendiPainFormCardContentKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.vital.VitalFormCardKt;
import de.daldaro.core.shared.device.odm.DaldaroDeviceManagementOdmDataSourceImpl;
import de.daldaro.core.shared.forms.hospital.datamodel.UpdateUserState;
import de.daldaro.sdk.api.util.registration.DaldaroDeviceManagementAPI;

import io.ktor.client.HttpClientConfig;
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.json.JsonBuilder;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.scope.Scope;

public final class MappingFunction1Dispatcher implements Function1 {
    public final int selector;

    /**
     * No bounds check is done; values outside 0 to 28 reach the default branch.
     */
    public MappingFunction1Dispatcher(int i) {
        this.selector = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Example: selector 10 with a WebView calls
        // VivendiEntraIdWebView_androidKt.disposeWebView, while selector 13 with the same WebView
        // calls the web-login class's disposeWebView. Selector 99 with a ContentNegotiationConfig
        // goes to configureJson.
        switch (this.selector) {
            case 0:
                // Each cast runs before its target, so an argument of the wrong type throws
                // ClassCastException instead of reaching the call.
                return ViewInfoUtil_androidKt.b((ViewInfo) obj);
            case 1:
                return ViewInfoUtil_androidKt.e((ViewInfo) obj);
            case 2:
                return ViewInfoUtil_androidKt.a((ViewInfo) obj);
            case 3:
                return VitalChartKt.layerPaddingForStore((ExtraStore) obj);
            case 4:
                return VitalChartKt.unitModelValue((CartesianChartModel) obj);
            case 5:
                // Cases 5 and 6 take classes with the same simple name from different packages.
                // Case 5 uses the imported hospital UpdateUserState and case 6 the fully qualified
                // seniorcare one, so each selector accepts only its own package's form type.
                return VitalDependentMedicationFormCardKt.ignorePreviewUpdate((UpdateUserState.UserVitalDependentMedicationForm) obj);
            case 6:
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.dosage.VitalDependentMedicationFormCardKt.ignoreUserFormUpdate((de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState.UserVitalDependentMedicationForm) obj);
            case 7:
                // Cases 7 and 8 split the same way: 7 calls the imported seniorcare
                // VitalFormCardKt and 8 the fully qualified hospital one, both taking a Double, as
                // does case 11.
                return VitalFormCardKt.ignorePickerValue((Double) obj);
            case 8:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.vital.VitalFormCardKt.ignoreDoubleChange((Double) obj);
            case 9:
                return VivendiEntraIdWebViewKt.configureAuthTokenJson((JsonBuilder) obj);
            case 10:
                return VivendiEntraIdWebView_androidKt.disposeWebView((WebView) obj);
            case 11:
                return VivendiNutritionFormCardContentKt.ignoreAmountChange((Double) obj);
            case 12:
                return VivendiPainFormCardContentKt.consumePainValueUpdate((de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState.UserPainForm.Value.Vivendi) obj);
            case 13:
                return VivendiWebLoginWebView_androidKt.disposeWebView((WebView) obj);
            case 14:
                return DaldaroButtonKt.leadingContentTransform((AnimatedContentTransitionScope) obj);
            case 15:
                return ((DaldaroCore.Companion) null).initNoOpModule((org.koin.core.module.Module) obj);
            case 16:
                // Selectors 16 to 22, 24 and 25 all accept a Koin BeanDefinition, while 23 alone
                // takes a Scope.
                return DaldaroCoreKt.registerFormEntrySecondaryTypes((BeanDefinition) obj);
            case 17:
                return DaldaroCoreKt.registerAudioSecondaryTypes((BeanDefinition) obj);
            case 18:
                return DaldaroCoreKt.registerFeatureFlagSecondaryTypes((BeanDefinition) obj);
            case 19:
                return DaldaroCoreKt.registerUserAnalyticsSecondaryTypes((BeanDefinition) obj);
            case 20:
                return DaldaroCoreKt.registerHandsfreeSecondaryTypes((BeanDefinition) obj);
            case 21:
                return DaldaroCoreKt.registerConversationConsentSecondaryTypes((BeanDefinition) obj);
            case 22:
                return DaldaroCoreKt.registerPostInitSecondaryTypes((BeanDefinition) obj);
            case 23:
                return DaldaroCoreKt.createScopedFunction((Scope) obj);
            case 24:
                return DaldaroCoreKt.registerSentrySecondaryType((BeanDefinition) obj);
            case 25:
                return DaldaroCoreKt.registerModelFactorySecondaryType((BeanDefinition) obj);
            case 26:
                // Case 26 and the default share ContentNegotiationConfig, and 27 and 28 share
                // HttpClientConfig, but each pair calls into two different classes.
                return DaldaroDeviceManagementAPI.configureContentNegotiation((ContentNegotiationConfig) obj);
            case 27:
                return DaldaroDeviceManagementAPI.configureHttpClient((HttpClientConfig) obj);
            case 28:
                return DaldaroDeviceManagementOdmDataSourceImpl.configureClient((HttpClientConfig) obj);
            default:
                // Reached for every selector other than 0 to 28.
                return DaldaroDeviceManagementOdmDataSourceImpl.configureJson((ContentNegotiationConfig) obj);
        }
    }
}
