/*
 * Builds Material date, date range and time pickers, prefilled from a labeled picker control. Each
 * picker's positive button gets a listener that holds that control. MyDateTime stores Month as
 * 1-based, so every Calendar.set subtracts one; for example, Month 3 becomes Calendar index 2,
 * which is March. Optional bounds become CalendarConstraints start or end values, plus validators
 * that reject days outside them. All three builders choose their input mode from
 * isTouchExplorationActive.
 */
package unnamed;

import android.content.Context;
import android.view.accessibility.AccessibilityManager;

import androidx.core.util.Pair;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.CompositeDateValidator;
import com.google.android.material.datepicker.DateValidatorPointBackward;
import com.google.android.material.datepicker.DateValidatorPointForward;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.android.material.timepicker.TimeFormat;

import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.Zeitraum;
import de.peltevia.vivendimobil.gui.base.controls.LabelDatePicker;
import de.peltevia.vivendimobil.gui.base.controls.LabelTimePicker;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.Calendar;

public abstract class DatePickerFactory {
    /**
     * myDateTime is the earliest allowed day and myDateTime2 the latest; either may be null to
     * leave that side open. The picker opens at the control's current date and preselects it.
     */
    public static MaterialDatePicker createDatePicker(LabelDatePicker labelDatePicker, MyDateTime myDateTime, MyDateTime myDateTime2, Context context) {
        MyDateTime dateForPicker = labelDatePicker.getDateForPicker();
        Calendar calendar = Calendar.getInstance();
        // Only year, month and day are set here, so the time of day stays whatever
        // Calendar.getInstance returned.
        calendar.set(dateForPicker.Year, dateForPicker.Month - 1, dateForPicker.Day);
        CalendarConstraints.Builder builder = new CalendarConstraints.Builder();
        builder.setOpenAt(calendar.getTimeInMillis());
        ArrayList arrayList = new ArrayList();
        if (myDateTime != null) {
            Calendar calendar2 = Calendar.getInstance();
            // The lower bound is pinned to midnight so that DateValidatorPointForward accepts the
            // whole first day.
            calendar2.set(myDateTime.Year, myDateTime.Month - 1, myDateTime.Day, 0, 0, 0);
            calendar2.set(Calendar.MILLISECOND, 0);
            builder.setStart(calendar2.getTimeInMillis());
            arrayList.add(DateValidatorPointForward.from(calendar2.getTimeInMillis()));
        }
        if (myDateTime2 != null) {
            Calendar calendar3 = Calendar.getInstance();
            // The upper bound sits at the last second of its day, so DateValidatorPointBackward
            // still accepts that day.
            calendar3.set(myDateTime2.Year, myDateTime2.Month - 1, myDateTime2.Day, 23, 59, 59);
            calendar3.set(Calendar.MILLISECOND, 59);
            builder.setEnd(calendar3.getTimeInMillis());
            arrayList.add(DateValidatorPointBackward.before(calendar3.getTimeInMillis()));
        }
        // With both bounds null the list is empty, so the composite validator adds no restriction.
        builder.setValidator(CompositeDateValidator.allOf(arrayList));
        MaterialDatePicker.Builder calendarConstraints = MaterialDatePicker.Builder.datePicker().setTheme(R.style.VivendiMobilDatePicker_Material).setCalendarConstraints(builder.build());
        calendarConstraints.setSelection(calendar.getTimeInMillis());
        // Text entry is chosen instead of the calendar grid when a
        // screen reader explores by touch.
        if (isTouchExplorationActive(context)) {
            calendarConstraints.setInputMode(MaterialDatePicker.INPUT_MODE_TEXT);
        } else {
            calendarConstraints.setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR);
        }
        MaterialDatePicker materialDatePickerBuild = calendarConstraints.build();
        // The range picker uses the same listener class with selector 1 instead of 0.
        materialDatePickerBuild.addOnPositiveButtonClickListener(new DatePickerConfirmListener(labelDatePicker, 0));
        return materialDatePickerBuild;
    }

    /**
     * Preselects the span from the Zeitraum's AbDatum to its BisDatum. When zeitraum is null, it
     * uses the control's single date as both ends. myDateTime, if given, caps the latest
     * selectable day.
     */
    public static MaterialDatePicker createDateRangePicker(LabelDatePicker labelDatePicker, MyDateTime myDateTime, Zeitraum zeitraum, BaseActivity baseActivity) {
        MyDateTime dateForPicker = labelDatePicker.getDateForPicker();
        Calendar calendar = Calendar.getInstance();
        Calendar calendar2 = Calendar.getInstance();
        // Without a Zeitraum, start and end come from the same date, so the preselected range
        // covers one day.
        if (zeitraum == null) {
            calendar.set(dateForPicker.Year, dateForPicker.Month - 1, dateForPicker.Day);
            calendar2.set(dateForPicker.Year, dateForPicker.Month - 1, dateForPicker.Day);
        } else {
            MyDateTime myDateTime2 = zeitraum.AbDatum;
            calendar.set(myDateTime2.Year, myDateTime2.Month - 1, myDateTime2.Day);
            MyDateTime myDateTime3 = zeitraum.BisDatum;
            calendar2.set(myDateTime3.Year, myDateTime3.Month - 1, myDateTime3.Day);
        }
        CalendarConstraints.Builder builder = new CalendarConstraints.Builder();
        builder.setOpenAt(calendar.getTimeInMillis());
        // Unlike createDatePicker, this method has only an upper bound, and it sets the validator
        // directly without a composite.
        if (myDateTime != null) {
            Calendar calendar3 = Calendar.getInstance();
            calendar3.set(myDateTime.Year, myDateTime.Month - 1, myDateTime.Day);
            builder.setEnd(calendar3.getTimeInMillis());
            builder.setValidator(DateValidatorPointBackward.before(calendar3.getTimeInMillis()));
        }
        // The selection pair is (start, end) in epoch milliseconds, in the order the picker's
        // range selection expects.
        Pair pair = new Pair(Long.valueOf(calendar.getTimeInMillis()), Long.valueOf(calendar2.getTimeInMillis()));
        MaterialDatePicker.Builder calendarConstraints = MaterialDatePicker.Builder.dateRangePicker().setSelection(pair).setCalendarConstraints(builder.build());
        if (isTouchExplorationActive(baseActivity)) {
            calendarConstraints.setInputMode(MaterialDatePicker.INPUT_MODE_TEXT);
        } else {
            calendarConstraints.setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR);
        }
        MaterialDatePicker materialDatePickerBuild = calendarConstraints.build();
        materialDatePickerBuild.addOnPositiveButtonClickListener(new DatePickerConfirmListener(labelDatePicker, 1));
        return materialDatePickerBuild;
    }

    /**
     * Prefills hour and minute from the control's time and uses a 24-hour clock in every case.
     */
    public static MaterialTimePicker createTimePicker(LabelTimePicker labelTimePicker, Context context) {
        MyDateTime time = labelTimePicker.getTime();
        MaterialTimePicker.Builder builder = new MaterialTimePicker.Builder();
        builder.setTheme(R.style.VivendiMobilTimePicker_Material);
        builder.setTimeFormat(TimeFormat.CLOCK_24H).setHour(time.Hour).setMinute(time.Minute);
        if (isTouchExplorationActive(context)) {
            builder.setInputMode(MaterialTimePicker.INPUT_MODE_KEYBOARD);
        } else {
            builder.setInputMode(MaterialTimePicker.INPUT_MODE_CLOCK);
        }
        MaterialTimePicker materialTimePickerBuild = builder.build();
        // MultiClickListener receives the picker itself, along with the control and selector 0.
        materialTimePickerBuild.addOnPositiveButtonClickListener(new MultiClickListener(materialTimePickerBuild, labelTimePicker, 0));
        return materialTimePickerBuild;
    }

    /**
     * Returns false for a null context or a missing accessibility service. Otherwise it returns
     * true only when accessibility is enabled and touch exploration is on. The string
     * "accessibility" is the value of Context.ACCESSIBILITY_SERVICE.
     */
    public static boolean isTouchExplorationActive(Context context) {
        AccessibilityManager accessibilityManager;
        return context != null && (accessibilityManager = (AccessibilityManager) context.getSystemService("accessibility")) != null && accessibilityManager.isEnabled() && accessibilityManager.isTouchExplorationEnabled();
    }
}
