/*
 * Adapts captured date picker state to the four-argument item content callback of a lazy list.
 * invoke receives a LazyItemScope, an int, a Composer and an int flag value, and forwards them
 * together with every captured field to one composable helper. The kind field is fixed by the
 * constructor used and picks the helper: kind 0 calls DatePickerKt.g0 for a single-date picker,
 * and kind 1 calls DateRangePickerKt.m for a range picker. The fields selectedOrFocus and extra
 * are shared slots whose runtime type depends on kind, so invoke casts them back according to it.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerFormatter;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DateRangePickerKt;
import androidx.compose.material3.SelectableDates;
import androidx.compose.material3.internal.CalendarDate;
import androidx.compose.material3.internal.CalendarModel;
import androidx.compose.material3.internal.CalendarMonth;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusManager;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class DatePickerLambda implements Function4 {
    /**
     * Is 0 when built by the single-date constructor and 1 when built by the range constructor;
     * any value other than 0 takes the range branch in invoke.
     */
    public final int kind;
    public final CalendarModel calendarModel;
    public final CalendarMonth calendarMonth;
    public final Function1 onDateSelected;
    public final CalendarDate currentDate;
    public final Long initialDate;
    public final DatePickerFormatter formatter;
    public final SelectableDates selectableDates;
    public final DatePickerColors colors;
    public final LazyListState listState;
    /**
     * Holds a FocusManager for kind 0 and a Long for kind 1; invoke casts it back to the type that
     * matches kind.
     */
    public final Object selectedOrFocus;
    /**
     * Holds a Function0 for kind 0 and a List for kind 1, and is cast back in invoke the same way.
     */
    public final Object extra;

    /**
     * Builds the single-date variant with kind 0, storing the focus manager and the Function0 in
     * the shared slots.
     */
    public DatePickerLambda(CalendarModel calendarModel, CalendarMonth calendarMonth, Function1 onDateSelected, CalendarDate currentDate, Long initialDate, DatePickerFormatter formatter, SelectableDates selectableDates, DatePickerColors colors, LazyListState listState, FocusManager selectedOrFocus, Function0 extra) {
        this.kind = 0;
        this.calendarModel = calendarModel;
        this.calendarMonth = calendarMonth;
        this.onDateSelected = onDateSelected;
        this.currentDate = currentDate;
        this.initialDate = initialDate;
        this.formatter = formatter;
        this.selectableDates = selectableDates;
        this.colors = colors;
        this.listState = listState;
        this.selectedOrFocus = selectedOrFocus;
        this.extra = extra;
    }

    /**
     * Builds the range variant with kind 1: initialDate holds the first Long, selectedOrFocus the
     * second Long, and extra the List.
     */
    public DatePickerLambda(CalendarModel calendarModel, CalendarMonth calendarMonth, Long initialDate, Long selectedOrFocus, Function1 onDateSelected, CalendarDate currentDate, DatePickerFormatter formatter, SelectableDates selectableDates, DatePickerColors colors, LazyListState listState, List extra) {
        this.kind = 1;
        this.calendarModel = calendarModel;
        this.calendarMonth = calendarMonth;
        this.initialDate = initialDate;
        this.selectedOrFocus = selectedOrFocus;
        this.onDateSelected = onDateSelected;
        this.currentDate = currentDate;
        this.formatter = formatter;
        this.selectableDates = selectableDates;
        this.colors = colors;
        this.listState = listState;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2, Object arg3) {
        // Both branches unpack the four arguments the same way; only the captured slots and the
        // target helper differ.
        switch (kind) {
            case 0: {
                FocusManager focusManager = (FocusManager) selectedOrFocus;
                Function0 function0 = (Function0) extra;
                LazyItemScope lazyItemScope = (LazyItemScope) arg0;
                int intValue = ((Integer) arg1).intValue();
                Composer composer = (Composer) arg2;
                int intValue2 = ((Integer) arg3).intValue();
                // The captured values come first and the four invocation arguments last, and the
                // helper's result is returned as the callback's result.
                return DatePickerKt.g0(calendarModel, calendarMonth, onDateSelected, (CalendarDate) currentDate, initialDate, formatter, selectableDates, colors, listState, focusManager, function0, lazyItemScope, intValue, composer, intValue2);
            }
            default: {
                LazyItemScope lazyItemScope2 = (LazyItemScope) arg0;
                int intValue3 = ((Integer) arg1).intValue();
                Composer composer2 = (Composer) arg2;
                int intValue4 = ((Integer) arg3).intValue();
                return DateRangePickerKt.m(calendarModel, calendarMonth, initialDate, (Long) selectedOrFocus, onDateSelected, (CalendarDate) currentDate, formatter, selectableDates, colors, listState, (List) extra, lazyItemScope2, intValue3, composer2, intValue4);
            }
        }
    }
}
