/*
 * Groups many unrelated one-argument functions behind a single Function1 class, selected by an
 * integer mode; each branch casts the argument to the type its target needs and returns that
 * target's result. The targets take time picker values, semantics receivers, navigation argument
 * builders, animated content transition scopes, a keyframes config, a draw scope, strings, a
 * serial descriptor builder and tire validation results. Modes 0 to 28 each have their own case,
 * and any other value falls to the mudAndSnowValidKey lookup.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.core.KeyframesSpec;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.TimePickerStateImpl;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.navigation.NavArgumentBuilder;

import de.daldaro.core.mobile.ui.components.pickers.TimePickerState;
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.TireAdmissibilityUtilsKt;
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.TireValidationResult;
import de.daldaro.sdk.hospital.ui.components.prompts.TimePickerModalKt;

import io.intercom.android.sdk.m5.navigation.TicketDetailDestinationKt;
import io.intercom.android.sdk.m5.navigation.TicketsDestinationKt;
import io.intercom.android.sdk.tickets.TicketProgressIndicatorKt;
import io.intercom.android.sdk.tickets.list.ui.TicketsScreenKt;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlinx.datetime.LocalTime;
import kotlinx.datetime.serializers.TimeBasedDateTimeUnitSerializer;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;

public final class MixedFunctionInvoker implements Function1 {
    public final int mode;

    /**
     * The mode is the only state, so instances with the same mode behave the same way and carry no
     * captured data.
     */
    public MixedFunctionInvoker(int mode) {
        this.mode = mode;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // A switch can list its case labels in any order. For example, mode 22 with Integer 7
        // calls toHourItem, while mode 23 with the same value calls toMinuteItem. An argument of
        // the wrong type for its mode throws ClassCastException at the cast.
        switch (this.mode) {
            case 23:
                return TimePickerState.toMinuteItem((Integer) obj);
            case 21:
                return TimePickerModalKt.onTimeSelected((LocalTime) obj);
            case 20:
                return TimePickerKt.u((SemanticsPropertyReceiver) obj);
            case 19:
                return TimePickerKt.r((SemanticsPropertyReceiver) obj);
            case 18:
                return TimePickerKt.k((SemanticsPropertyReceiver) obj);
            case 17:
				return TimePickerKt.e0((SemanticsPropertyReceiver) obj);
            case 16:
                return TimePickerKt.T((SemanticsPropertyReceiver) obj);
            case 15:
                return TimePickerKt.P((SemanticsPropertyReceiver) obj);
            case 14:
                // Mode 14 is the only branch that takes a ClassSerialDescriptorBuilder, the
                // builder kotlinx.serialization hands out while a class serial descriptor is being
                // built.
                return TimeBasedDateTimeUnitSerializer.a((ClassSerialDescriptorBuilder) obj);
            case 0:
                return TicketDetailDestinationKt.k((NavArgumentBuilder) obj);
            case 12:
                // Modes 12 and 13 both take a String, but each goes to a different TicketsScreenKt
                // helper.
                return TicketsScreenKt.c((String) obj);
			case 13:
                return TicketsScreenKt.d((String) obj);
            case 6:
				return TicketsDestinationKt.e((NavArgumentBuilder) obj);
            case 7:
                return TicketsDestinationKt.b((NavArgumentBuilder) obj);
			case 8:
                return TicketsDestinationKt.d((AnimatedContentTransitionScope) obj);
			case 9:
				return TicketsDestinationKt.f((AnimatedContentTransitionScope) obj);
            case 10:
                return TicketsDestinationKt.c((AnimatedContentTransitionScope) obj);
			case 11:
                return TicketsDestinationKt.g((AnimatedContentTransitionScope) obj);
            case 1:
				return TicketDetailDestinationKt.a((AnimatedContentTransitionScope) obj);
			case 2:
				return TicketDetailDestinationKt.t((AnimatedContentTransitionScope) obj);
			case 3:
                return TicketDetailDestinationKt.g((AnimatedContentTransitionScope) obj);
            case 4:
				return TicketProgressIndicatorKt.e((KeyframesSpec.KeyframesSpecConfig) obj);
            case 5:
				return TicketProgressIndicatorKt.a((DrawScope) obj);
			case 22:
				return TimePickerState.toHourItem((Integer) obj);
			case 26:
                // Modes 25 to 28 and the default all take a TireValidationResult and return a
                // TireAdmissibilityUtilsKt key, so every mode above 28 and every negative mode
                // acts like the mud-and-snow lookup.
                return TireAdmissibilityUtilsKt.tireSizeValidKey((TireValidationResult) obj);
            case 25:
                return TireAdmissibilityUtilsKt.hasTireDataKey((TireValidationResult) obj);
            case 24:
                return ((TimePickerStateImpl.Companion) null).b((List) obj);
			case 27:
                return TireAdmissibilityUtilsKt.loadIndexValidKey((TireValidationResult) obj);
			case 28:
                return TireAdmissibilityUtilsKt.speedIndexValidKey((TireValidationResult) obj);
			default:
                return TireAdmissibilityUtilsKt.mudAndSnowValidKey((TireValidationResult) obj);
        }
    }
}
