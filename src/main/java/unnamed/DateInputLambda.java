/*
 * Captures the arguments for one of two date computations and runs it, with no arguments, when
 * invoke is called. Kind 0 forwards a validator, calendar model, input format, locale, int and
 * mutable state to DateInputKt.f. Any other kind forwards two boxed longs, an IntRange, an int,
 * the selectable dates and a locale to DatePickerKt.N.
 */
package unnamed;

import androidx.compose.material3.DateInputKt;
import androidx.compose.material3.DateInputValidator;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.SelectableDates;
import androidx.compose.material3.internal.CalendarModel;
import androidx.compose.material3.internal.DateInputFormat;
import androidx.compose.runtime.MutableState;

import java.util.Locale;

import kotlin.jvm.functions.Function0;
import kotlin.ranges.IntRange;

public final class DateInputLambda implements Function0 {
    /**
     * Only the constructors set it, so it is 0 or 1. The slot contents differ per kind, but locale
     * and intArg are shared by both.
     */
    public final int kind;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;
    public final int intArg;
    public final Locale locale;

    /**
     * The MutableState goes into fourthArg, which invoke passes last, after locale and intArg.
     */
    public DateInputLambda(DateInputValidator dateInputValidator, CalendarModel calendarModel, DateInputFormat dateInputFormat, Locale locale, int intArg, MutableState mutableState) {
        this.kind = 0;
        this.firstArg = dateInputValidator;
        this.secondArg = calendarModel;
        this.thirdArg = dateInputFormat;
        this.locale = locale;
        this.intArg = intArg;
        this.fourthArg = mutableState;
    }

    /**
     * The two Long arguments are boxed references and reach DatePickerKt.N as given, so a null
     * value is passed on rather than rejected here.
     */
    public DateInputLambda(Long firstValue, Long secondValue, IntRange intRange, int intArg, SelectableDates selectableDates, Locale locale) {
        this.kind = 1;
        this.firstArg = firstValue;
        this.secondArg = secondValue;
        this.thirdArg = intRange;
        this.intArg = intArg;
        this.fourthArg = selectableDates;
        this.locale = locale;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return DateInputKt.f((DateInputValidator) this.firstArg, (CalendarModel) this.secondArg, (DateInputFormat) this.thirdArg, this.locale, this.intArg, (MutableState) this.fourthArg);
            default:
                return DatePickerKt.N((Long) this.firstArg, (Long) this.secondArg, (IntRange) this.thirdArg, this.intArg, (SelectableDates) this.fourthArg, this.locale);
        }
    }
}
