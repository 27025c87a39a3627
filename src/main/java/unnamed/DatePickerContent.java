/*
 * Holds the arguments of one date picker content call so that Compose can run it later as a
 * two-argument function. The constructor stores twelve values, and invoke replays them. invoke
 * casts its first argument to the Composer and unboxes the second as an int. It then passes the
 * twelve captured values, followed by those two, to DatePickerKt.C. The order of that call differs
 * from the constructor's order, so both must be read when changing either.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerFormatter;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.SelectableDates;
import androidx.compose.material3.internal.CalendarDate;
import androidx.compose.material3.internal.CalendarModel;
import androidx.compose.material3.internal.CalendarMonth;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

public final class DatePickerContent implements Function2
{
    public final LazyListState lazyListState;
    public final IntRange yearRange;
    public final CalendarModel calendarModel;
    public final CalendarMonth displayedMonth;
    public final Function1 onYearSelected;
    public final CalendarDate selectedDate;
    /**
     * Boxed, so it can hold null. It is stored and forwarded without being unboxed here.
     */
    public final Long selectedDateMillis;
    public final SelectableDates selectableDates;
    public final DatePickerColors datePickerColors;
    public final FocusManager focusManager;
    public final Function0 onDismiss;
    public final DatePickerFormatter dateFormatter;

    /**
     * Parameters come in a different order than in the call made by invoke. l becomes
     * selectedDateMillis, function0 becomes onDismiss, function1 becomes onYearSelected and
     * intRange becomes yearRange. Keep this mapping when adding a parameter.
     */
    public DatePickerContent(LazyListState lazyListState, DatePickerColors datePickerColors, DatePickerFormatter datePickerFormatter, SelectableDates selectableDates, CalendarDate calendarDate, CalendarModel calendarModel, CalendarMonth calendarMonth, FocusManager focusManager, Long l, Function0 function0, Function1 function1, IntRange intRange) {
        this.lazyListState = lazyListState;
        this.yearRange = intRange;
        this.calendarModel = calendarModel;
        this.displayedMonth = calendarMonth;
        this.onYearSelected = function1;
        this.selectedDate = calendarDate;
        this.selectedDateMillis = l;
        this.dateFormatter = datePickerFormatter;
        this.selectableDates = selectableDates;
        this.datePickerColors = datePickerColors;
        this.focusManager = focusManager;
        this.onDismiss = function0;
    }

    @Override
    public final Object invoke(Object request, Object scope) {
        Composer composer = (Composer)request;
        int i = ((Integer)scope).intValue();
        // The Composer and the unboxed int go last. A second argument that is not an Integer
        // throws ClassCastException, and a null one throws NullPointerException on unboxing.
        return DatePickerKt.C(this.lazyListState, this.yearRange, this.calendarModel, this.displayedMonth, this.onYearSelected, this.selectedDate, this.selectedDateMillis, this.dateFormatter, this.selectableDates, this.datePickerColors, this.focusManager, this.onDismiss, composer, i);
    }
}
