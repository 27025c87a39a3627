/*
 * Binds a SelectableDates and a Locale into a one-argument function over a List. Variant 0 calls
 * the single-date picker state's companion helper, and every other variant calls the date-range
 * picker's helper with the same three arguments.
 */
package unnamed;

import androidx.compose.material3.DatePickerStateImpl;
import androidx.compose.material3.DateRangePickerStateImpl;
import androidx.compose.material3.SelectableDates;

import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function1;

public final class SelectableDatesLambda implements Function1 {
    public final int variant;
    public final SelectableDates selectableDates;
    public final Locale locale;

    public SelectableDatesLambda(SelectableDates selectableDates, Locale locale, int i) {
        this.variant = i;
        this.selectableDates = selectableDates;
        this.locale = locale;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                // The incoming List is cast and passed straight through; its contents are not
                // checked here.
                return DatePickerStateImpl.Companion.b(this.selectableDates, this.locale, (List) obj);
            default:
                return DateRangePickerStateImpl.Companion.b(this.selectableDates, this.locale, (List) obj);
        }
    }
}
