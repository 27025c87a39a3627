/*
 * Returns the result of one of thirty no-argument factory calls, picked by an id that is fixed at
 * construction. Ids 0 to 28 each map to one call. Any other id, 29 included, maps to
 * TopAppBarDefaults.p. The instance holds no other state, so two suppliers with the same id behave
 * alike. Each invoke calls the chosen function again; nothing is cached here.
 */
package unnamed;

import androidx.compose.material3.TopAppBarDefaults;

import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.tireData.TireDataFormCardKt;
import de.daldaro.inferenceservice.models.agent.ToolDescriptorV1;
import de.daldaro.inferenceservice.models.agent.ToolParameterDescriptorV1;
import de.daldaro.inferenceservice.models.agent.ToolParameterTypeV1;
import de.daldaro.modelinference.topics.TokenizerConfig;

import io.intercom.android.sdk.m5.components.TopActionBarKt;
import io.intercom.android.sdk.tickets.list.reducers.TicketsListReducerKt;

import kotlin.jvm.functions.Function0;

import kotlinx.datetime.internal.format.parser.TimeZoneParserOperation;
import kotlinx.datetime.serializers.TimeBasedDateTimeUnitSerializer;

import okhttp3.tls.internal.TlsUtil;

public final class ConstantSupplier2 implements Function0 {
    // Selects which initializer is invoked.
    public final int id;

    public ConstantSupplier2(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke() {
        // Only the last two branches use this local. They yield a primitive boolean, which is
        // boxed to Boolean on the final return because invoke returns Object.
        boolean appBarValue;
        // Cases 0 to 27 return directly. Only 28 and the default break out of the switch to the
        // shared return below.
        switch (this.id) {
            case 0:
                return TicketsListReducerKt.c();
            case 1:
                return TimeBasedDateTimeUnitSerializer.b();
            case 2:
                return TimeZoneParserOperation.a();
            case 3:
                // Ids 3 and 4 select the first and second initializer of TireDataFormCardKt.
                return TireDataFormCardKt.firstInitializer();
            case 4:
                return TireDataFormCardKt.secondInitializer();
            case 5:
                return TlsUtil.a();
            case 6:
                // Three TokenizerConfig classes are in play: the imported one and two written with
                // full package names. Ids 6 and 9 use the imported class, 7 and 10 the second
                // class, and 8 and 11 the third.
                return TokenizerConfig.firstInitializer();
            case 7:
                return de.daldaro.tokenizers.TokenizerConfig.secondInitializer();
            case 8:
                return de.daldaro.modelinference.qa.TokenizerConfig.secondInitializer();
            case 9:
                return TokenizerConfig.secondInitializer();
            case 10:
                return de.daldaro.tokenizers.TokenizerConfig.firstInitializer();
            case 11:
                return de.daldaro.modelinference.qa.TokenizerConfig.firstInitializer();
            case 12:
                // Id order does not follow the method names. Id 12 is secondInitializer and id 13
                // is firstInitializer.
                return ToolDescriptorV1.secondInitializer();
            case 13:
                return ToolDescriptorV1.firstInitializer();
            case 14:
                return ToolParameterDescriptorV1.initializer();
            case 15:
                return ToolParameterTypeV1.initializer();
            case 16:
                return ToolParameterTypeV1.AnyOf.initializer();
            case 17:
                return ToolParameterTypeV1.Boolean.initializer();
            case 18:
                return ToolParameterTypeV1.Enum.initializer();
            case 19:
                return ToolParameterTypeV1.Float.initializer();
            case 20:
                return ToolParameterTypeV1.Integer.initializer();
            case 21:
                return ToolParameterTypeV1.List.initializer();
            case 22:
                return ToolParameterTypeV1.Null.initializer();
            case 23:
                // The three Object initializers run in the order second, third, first across ids
                // 23 to 25.
                return ToolParameterTypeV1.Object.secondInitializer();
            case 24:
                return ToolParameterTypeV1.Object.thirdInitializer();
            case 25:
                return ToolParameterTypeV1.Object.firstInitializer();
            case 26:
                return ToolParameterTypeV1.String.initializer();
            case 27:
                // Id 27 is the last case that returns an object directly.
                return TopActionBarKt.a();
            case 28:
                appBarValue = TopAppBarDefaults.m();
                break;
            default:
                // Reached by id 29 and by every value outside 0 to 28, including negative ones.
                appBarValue = TopAppBarDefaults.p();
                break;
        }
        return appBarValue;
    }
}
