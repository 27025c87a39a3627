/*
 * Supplies the lazy-list content of either the single date picker or the date range picker as a
 * Function1 over LazyListScope. Each constructor fixes the mode and fills a shared set of fields,
 * two of which hold different types per mode. invoke casts those two back and forwards every field
 * plus the scope to DatePickerKt.e0 or DateRangePickerKt.a.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerFormatter;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DateRangePickerKt;
import androidx.compose.material3.SelectableDates;
import androidx.compose.material3.internal.CalendarDate;
import androidx.compose.material3.internal.CalendarModel;
import androidx.compose.material3.internal.CalendarMonth;
import androidx.compose.ui.focus.FocusManager;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;

public final class DatePickerLazyScopeLambda implements Function1 {
    // 0: date picker content, otherwise date range picker content
    public final int mode;
    public final IntRange yearRange;
    public final CalendarModel calendarModel;
    public final CalendarMonth displayMonth;
    public final Function1 onDateSelected;
    public final CalendarDate selectedDate;
    public final Long selectedMillis;
    public final DatePickerFormatter formatter;
    public final SelectableDates selectableDates;
    public final DatePickerColors colors;
    public final LazyListState listState;
    /**
     * Holds the range end millis as a Long in mode 1 and a FocusManager in mode 0.
     */
    public final Object focusOrLong;
    /**
     * Holds the item List in mode 1 and a Function0 callback in mode 0.
     */
    public final Object callbackOrList;

    /**
     * Range-picker constructor: sets mode 1 and stores endMillis and items in the two shared
     * Object fields, which the default branch of invoke casts to Long and List.
     */
    public DatePickerLazyScopeLambda(IntRange yearRange, CalendarModel calendarModel, CalendarMonth displayMonth, Long selectedMillis, Long endMillis, Function1 onDateSelected, CalendarDate selectedDate, DatePickerFormatter formatter, SelectableDates selectableDates, DatePickerColors colors, LazyListState listState, List items) {
        this.mode = 1;
        this.yearRange = yearRange;
        this.calendarModel = calendarModel;
        this.displayMonth = displayMonth;
        this.selectedMillis = selectedMillis;
        this.focusOrLong = endMillis;
        this.onDateSelected = onDateSelected;
        this.selectedDate = selectedDate;
        this.formatter = formatter;
        this.selectableDates = selectableDates;
        this.colors = colors;
        this.listState = listState;
        this.callbackOrList = items;
    }

    /**
     * Single-picker constructor: sets mode 0 and stores focusManager and callback in the shared
     * Object fields, for the FocusManager and Function0 casts after case 0.
     */
    public DatePickerLazyScopeLambda(LazyListState listState, DatePickerColors colors, DatePickerFormatter formatter, SelectableDates selectableDates, CalendarDate selectedDate, CalendarModel calendarModel, CalendarMonth displayMonth, FocusManager focusManager, Long selectedMillis, Function0 callback, Function1 onDateSelected, IntRange yearRange) {
        this.mode = 0;
        this.yearRange = yearRange;
        this.calendarModel = calendarModel;
        this.displayMonth = displayMonth;
        this.onDateSelected = onDateSelected;
        this.selectedDate = selectedDate;
        this.selectedMillis = selectedMillis;
        this.formatter = formatter;
        this.selectableDates = selectableDates;
        this.colors = colors;
        this.listState = listState;
        this.focusOrLong = focusManager;
        this.callbackOrList = callback;
    }

    @Override
    public final Object invoke(Object scopeArg) {
        int mode = this.mode;
        IntRange intRange = this.yearRange;
        Object focusOrLong = this.focusOrLong;
        Object callbackOrList = this.callbackOrList;
        LazyListScope scope = (LazyListScope)scopeArg;
        // The casts below hold only because mode and the shared fields are always set together by
        // one constructor; a null endMillis or selectedMillis passes through the casts as null.
        switch (mode) {
            default: {
                // Argument order differs from the single-picker call: here selectedMillis and the
                // end millis come right after displayMonth.
                return DateRangePickerKt.a(intRange, this.calendarModel, this.displayMonth, this.selectedMillis, (Long)focusOrLong, this.onDateSelected, this.selectedDate, this.formatter, this.selectableDates, this.colors, this.listState, (List)callbackOrList, scope);
            }
            case 0: 
        }
        return DatePickerKt.e0(intRange, this.calendarModel, this.displayMonth, this.onDateSelected, this.selectedDate, this.selectedMillis, this.formatter, this.selectableDates, this.colors, this.listState, (FocusManager)focusOrLong, (Function0)callbackOrList, scope);
    }
}
