/*
 * Routes a single-argument call to one of 30 static functions chosen by the variant index,
 * covering Koin module and bean definitions, Ktor client and request setup, Compose semantics and
 * focus settings, JSON builder setup and screen action handlers. Each branch casts p1 to the type
 * its target expects and returns that target's result unchanged, so a caller must pair each
 * variant with an argument of the matching type. The variant is the only state, so an instance
 * always makes the same call.
 */
package unnamed;

import android.content.Context;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.material3.DefaultHorizontalFloatingToolbarOverride;
import androidx.compose.material3.DefaultNavigationRailOverride;
import androidx.compose.material3.DefaultSingleRowTopAppBarOverride;
import androidx.compose.material3.DefaultTwoRowsTopAppBarOverride;
import androidx.compose.material3.DefaultVerticalFloatingToolbarOverride;
import androidx.compose.ui.focus.FocusProperties;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import com.patrykandpatrick.vico.multiplatform.cartesian.marker.CartesianMarker;
import com.patrykandpatrick.vico.multiplatform.cartesian.marker.DefaultCartesianMarker;

import de.daldaro.core.mobile.deviceregistration.DeviceRegistrationAction;
import de.daldaro.core.mobile.deviceregistration.DeviceRegistrationScreenKt;
import de.daldaro.core.mobile.settings.SettingsAction;
import de.daldaro.core.mobile.settings.subscreens.deviceproperties.DevicePropertiesContentKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.DefecationFormCardKt;
import de.daldaro.core.serialversioning.DomainSerializerKt;
import de.daldaro.core.shared.auth.DeviceAuthFlow;
import de.daldaro.core.shared.device.DeviceDataModuleKt;
import de.daldaro.core.shared.device.DeviceManagementDataSourceModuleKt;
import de.daldaro.core.shared.device.DeviceManagementDeviceDataSourceImpl;
import de.daldaro.sdk.device.DeviceSelfRegistrationManager;

import io.intercom.android.sdk.identity.DeviceIdentityStore;
import io.ktor.client.HttpClientConfig;
import io.ktor.client.plugins.DefaultRequest;
import io.ktor.client.plugins.DoubleReceivePluginKt;
import io.ktor.client.plugins.api.ClientPluginBuilder;
import io.ktor.http.URLBuilder;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.debug.internal.DebugProbesImpl;
import kotlinx.serialization.json.JsonBuilder;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.module.Module;

public final class ConfigDispatcher implements Function1 {
    /**
     * 0 to 28 select explicit cases; any other value reaches DoubleReceivePluginKt.a with a
     * ClientPluginBuilder argument.
     */
    public final int variant;

    public ConfigDispatcher(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        // A mismatched argument fails at the cast with ClassCastException, before the target runs;
        // for example variant 10 expects a Koin Module, so handing it a BeanDefinition throws
        // here. A null p1 passes every cast, since casting null never throws, so what happens on
        // null is left to the target.
        switch (this.variant) {
            case 0:
                return DebugProbesImpl.a((DebugProbesImpl.CoroutineOwner) p1);
            case 1:
                return DefaultCartesianMarker.a((CartesianMarker.Target) p1);
            case 2:
                // Variants 2 and 7 take FocusProperties, while 3, 5 and 6 take a
                // SemanticsPropertyReceiver.
                return DefaultHorizontalFloatingToolbarOverride.c((FocusProperties) p1);
            case 3:
                return DefaultNavigationRailOverride.c((SemanticsPropertyReceiver) p1);
            case 4:
                return DefaultRequest.DefaultRequestBuilder.a((URLBuilder) p1);
            case 5:
                return DefaultSingleRowTopAppBarOverride.f((SemanticsPropertyReceiver) p1);
            case 6:
                return DefaultTwoRowsTopAppBarOverride.f((SemanticsPropertyReceiver) p1);
            case 7:
                return DefaultVerticalFloatingToolbarOverride.c((FocusProperties) p1);
            case 8:
                return DefecationFormCardKt.nonNullList((List) p1);
            case 9:
                // Variants 9, 21 and 27 all take an HttpClientConfig but call three different
                // configurers, so the index alone decides which client setup is applied.
                return DeviceAuthFlow.configureExpectSuccess((HttpClientConfig) p1);
            case 10:
                // Variants 10 and 14 take a whole Module, while 11, 12 and 15 to 19 take a single
                // BeanDefinition.
                return DeviceDataModuleKt.registerDeviceDataSingletons((Module) p1);
            case 11:
                return DeviceDataModuleKt.configureDeviceDataSingleton((BeanDefinition) p1);
            case 12:
                return DeviceDataModuleKt.configureDeviceDataFactory((BeanDefinition) p1);
            case 13:
                return DeviceIdentityStore.a((Context) p1);
            case 14:
                return DeviceManagementDataSourceModuleKt.configureDeviceManagementDataSourceSingletonModule((Module) p1);
            case 15:
                return DeviceManagementDataSourceModuleKt.addDeviceManagementDataSourceSecondaryToFactory((BeanDefinition) p1);
            case 16:
                return DeviceManagementDataSourceModuleKt.addOdmDataSourceSecondaryToFactory((BeanDefinition) p1);
            case 17:
                return DeviceManagementDataSourceModuleKt.addDeviceManagementDataSourceSecondaryToSingleton((BeanDefinition) p1);
            case 18:
                return DeviceManagementDataSourceModuleKt.addIntercomJwtProviderSecondaryToSingleton((BeanDefinition) p1);
            case 19:
                return DeviceManagementDataSourceModuleKt.addOdmDataSourceSecondaryToSingleton((BeanDefinition) p1);
            case 20:
                // Variant 20 expects the DefaultRequestBuilder itself, whereas variant 4 receives
                // only its URLBuilder.
                return DeviceManagementDeviceDataSourceImpl.configureDefaultRequest((DefaultRequest.DefaultRequestBuilder) p1);
            case 21:
                return DeviceManagementDeviceDataSourceImpl.configureHttpClient((HttpClientConfig) p1);
            case 22:
                return DevicePropertiesContentKt.ignoreSettingsAction((SettingsAction) p1);
            case 23:
                return DeviceRegistrationScreenKt.previewActionHandler((DeviceRegistrationAction) p1);
            case 24:
                // Variants 24 and 25 both take a plain String, so a mix-up between them compiles
                // and runs without any cast error.
                return DeviceRegistrationScreenKt.previewDeviceIdChange((String) p1);
            case 25:
                return DeviceRegistrationScreenKt.previewActivationCodeChange((String) p1);
            case 26:
                return DeviceRegistrationScreenKt.pageTransform((AnimatedContentTransitionScope) p1);
            case 27:
                return DeviceSelfRegistrationManager.configureHttpClient((HttpClientConfig) p1);
            case 28:
                return DomainSerializerKt.configureJson((JsonBuilder) p1);
            default:
                return DoubleReceivePluginKt.a((ClientPluginBuilder) p1);
        }
    }
}
