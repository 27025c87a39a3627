/*
 * Captures three object arguments and three ints, and replays them to one of five targets when
 * invoked as a two-argument function with a Composer and an Integer. variant picks the target: 0
 * calls HelpCenterTopBarKt.b, 1 calls TicketsScreenKt.b, 2 calls TightWrappedTextKt.a, 3 calls
 * TimePickerDialogDefaults.b, and anything else calls TimePickerKt.L. The typed constructors fix
 * variant to 1, 3 or 4, so variants 0 and 2 can only come from the generic constructor. invoke
 * casts first, second and third back to the types its branch expects.
 */
package unnamed;

import androidx.compose.material3.TimePickerColors;
import androidx.compose.material3.TimePickerDialogDefaults;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.TimePickerState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import de.daldaro.core.mobile.ui.utils.TightWrappedTextKt;

import io.intercom.android.sdk.m5.helpcenter.ui.components.HelpCenterTopBarKt;
import io.intercom.android.sdk.tickets.list.data.TicketsScreenUiState;
import io.intercom.android.sdk.tickets.list.ui.TicketsScreenKt;
import io.intercom.android.sdk.ui.common.StringProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MultiContentLambda2 implements Function2 {
    public final int variant;
    public final Object second;
    public final Object first;
    public final int changed;
    public final Object third;
    public final int changed1;
    public final int changed2;

    /**
     * This constructor accepts any variant with untyped slots, so the caller must match the slot
     * types that branch casts to; a mismatch only shows up as a ClassCastException inside invoke.
     */
    public MultiContentLambda2(Object first, Object second, int changed, Object third, int changed1, int changed2, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.changed = changed;
        this.third = third;
        this.changed1 = changed1;
        this.changed2 = changed2;
    }

    /**
     * Stores the defaults object in second and the callback in first, which are the slots case 3
     * reads them from.
     */
    public MultiContentLambda2(TimePickerDialogDefaults timePickerDialogDefaults, Function0 function0, int changed, Modifier modifier, int changed1, int changed2) {
        this.variant = 3;
        this.second = timePickerDialogDefaults;
        this.first = function0;
        this.changed = changed;
        this.third = modifier;
        this.changed1 = changed1;
        this.changed2 = changed2;
    }

    public MultiContentLambda2(TimePickerState timePickerState, Modifier modifier, TimePickerColors timePickerColors, int changed, int changed1, int changed2) {
        this.variant = 4;
        this.first = timePickerState;
        this.second = modifier;
        this.third = timePickerColors;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
    }

    /**
     * As with variant 3, the first typed argument goes to second and the callback to first,
     * matching what case 1 reads.
     */
    public MultiContentLambda2(TicketsScreenUiState ticketsScreenUiState, Function0 function0, Function1 function1, int changed, int changed1, int changed2) {
        this.variant = 1;
        this.second = ticketsScreenUiState;
        this.first = function0;
        this.third = function1;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        switch (this.variant) {
            case 0:
                Function0 function0 = (Function0) this.first;
                Function0 function02 = (Function0) this.second;
                StringProvider stringProvider = (StringProvider) this.third;
                // Each target takes the slots and the changed ints in its own order. Here it is
                // first, second, changed, third; case 1 uses second, first, third, changed; the
                // default case uses first, second, third, changed.
                return HelpCenterTopBarKt.b(function0, function02, this.changed, stringProvider, this.changed1, this.changed2, (Composer) composer, ((Integer) changedFlags).intValue());
            case 1:
                TicketsScreenUiState ticketsScreenUiState = (TicketsScreenUiState) this.second;
                Function0 function03 = (Function0) this.first;
                Function1 function1 = (Function1) this.third;
                return TicketsScreenKt.b(ticketsScreenUiState, function03, function1, this.changed, this.changed1, this.changed2, (Composer) composer, ((Integer) changedFlags).intValue());
            case 2:
                String str = (String) this.first;
                Modifier modifier = (Modifier) this.second;
                TextStyle textStyle = (TextStyle) this.third;
                return TightWrappedTextKt.a(str, modifier, this.changed, textStyle, this.changed1, this.changed2, (Composer) composer, ((Integer) changedFlags).intValue());
            case 3:
                TimePickerDialogDefaults timePickerDialogDefaults = (TimePickerDialogDefaults) this.second;
                Function0 function04 = (Function0) this.first;
                Modifier modifier2 = (Modifier) this.third;
                return TimePickerDialogDefaults.b(timePickerDialogDefaults, function04, this.changed, modifier2, this.changed1, this.changed2, (Composer) composer, ((Integer) changedFlags).intValue());
            // Reached by variant 4 and by any value other than 0 to 3, for example 7 or -1 from
            // the generic constructor; the slots must then hold a TimePickerState, a Modifier and
            // a TimePickerColors.
            default:
                TimePickerState timePickerState = (TimePickerState) this.first;
                Modifier modifier3 = (Modifier) this.second;
                TimePickerColors timePickerColors = (TimePickerColors) this.third;
                return TimePickerKt.L(timePickerState, modifier3, timePickerColors, this.changed, this.changed1, this.changed2, (Composer) composer, ((Integer) changedFlags).intValue());
        }
    }
}
