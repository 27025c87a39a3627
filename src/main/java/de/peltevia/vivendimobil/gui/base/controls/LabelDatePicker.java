/*
 * Text field that shows a single date or a date range, chosen through pickers that click listeners
 * open, with the selected dates held in startCalendar and endCalendar. formattedText holds the
 * short parseable form (one date, or two dates joined by "-"), while editText shows a display
 * label that may carry weekday or period wording. getDate, getZeitraum and saved state all parse
 * formattedText, so updates go through updateDateLabel or updateRangeLabel, which set both texts
 * together and refresh the end icon and required validation. With showNone an empty formattedText
 * stands for "no date", and initRange switches setDate and shiftDate to whole periods of
 * zeitraumType.
 */
package de.peltevia.vivendimobil.gui.base.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.DatePicker;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.StringValue;
import de.peltevia.vivendimobil.data.classes.Zeitraum;
import de.peltevia.vivendimobil.data.classes.ZeitraumType;
import de.peltevia.vivendimobil5.R;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.concurrent.TimeUnit;

import unnamed.DatePickerBinder;
import unnamed.DatePickerClickListener;
import unnamed.LabelTextInput;
import unnamed.TextFormatUtils;
import unnamed.ViewUtils2;

public class LabelDatePicker extends LabelTextInput {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Returned by the getters in place of a real date while showNone is on and formattedText is
     * empty.
     */
    public final MyDateTime emptyDate = new MyDateTime();                  //leeres datum
    public boolean showWeekday = false;                                    //Wochentag im Label anzeigen
    public boolean showNone = false;                                       //soll Null-Datum zulässig sein?
    public boolean showFrom = false;
    /**
     * Bound to the view in onReset, and only while the control is enabled.
     */
    public DatePickerBinder datePickerListener = null;
    public DatePicker.OnDateChangedListener dateChangedListener = null;
    public MaterialPickerOnPositiveButtonClickListener positiveButtonListener;
    /**
     * In range mode setDate expands a single date into the period of this type; in single mode
     * updateDateLabel uses it to choose the label wording.
     */
    public ZeitraumType zeitraumType = ZeitraumType.TAG;      //default: Tag
    public boolean rangeMode = false;                                      //auswahl Zeitraum oder Tag
    public final GregorianCalendar startCalendar = new GregorianCalendar();    //Startdatum
    public final GregorianCalendar endCalendar = new GregorianCalendar();      //Enddatum im Zeitraum-Modus


    public LabelDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs, R.layout.label_date_picker);

        // The text field and the end icon get separate listeners; updateEndIcon swaps the end
        // icon's drawable to a delete icon when showNone is on and a date is set.
        editText.setOnClickListener(new DatePickerClickListener(this, 0));
        // TYPE_NULL keeps the soft keyboard away; the date comes only through the click
        // listeners.
        editText.setInputType(InputType.TYPE_NULL);
        // Multi-line so that long labels, such as a range in the long date format, can wrap.
        editText.setSingleLine(false);

        inputLayout.setEndIconOnClickListener(new DatePickerClickListener(this, 1));

        //  init attributes
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.LabelControlBase);

        showWeekday = attributes.getBoolean(R.styleable.LabelControlBase_showWeekday, false);
        showNone = attributes.getBoolean(R.styleable.LabelControlBase_showNone, false);

        // rangeMode is still false here, so setDate takes the single-date showNone branch for the
        // empty date instead of showing the calendar's current time.
        if (showNone) {
            emptyDate.setEmpty();
            setDate(emptyDate);
        }
        attributes.recycle();
    }

    /**
     * These three feed only the dateChangedListener call in shiftDate; the calendar branch gives
     * Calendar.MONTH, which is zero-based as DatePicker listeners expect.
     */
    private int getDay() {
        return showNone && isEmptyText() ? emptyDate.Day : startCalendar.get(Calendar.DAY_OF_MONTH);
    }

    private int getMonth() {
        return showNone && isEmptyText() ? emptyDate.Month : startCalendar.get(Calendar.MONTH);
    }

    private int getYear() {
        return showNone && isEmptyText() ? emptyDate.Year : startCalendar.get(Calendar.YEAR);
    }

    public Calendar getCalendarObject() {
        // Calendar.clone returns a copy, so callers cannot move the control's start date through
        // the result.
        return (Calendar) startCalendar.clone();
    }

    /**
     * Reads formattedText, not the calendars: for a range only the part before "-" is parsed, so
     * the start date is returned. The result is seeded with the current date-time first, so
     * whatever parse leaves untouched keeps that value, and an empty text without showNone also
     * yields now.
     */
    public MyDateTime getDate() {
        if (showNone && isEmptyText()) {
            return emptyDate;
        } else if (formattedText.length() > 0) {
            MyDateTime date = new MyDateTime();
            date.setDate(MyDateTime.getCurrentDateTime());
            if (formattedText.contains("-")) {
                String[] s = formattedText.split("-");
                date.parse(s[0].trim());
            } else {
                date.parse(formattedText);
            }
            return date;
        } else {
            return MyDateTime.getCurrentDateTime();
        }
    }

    public MyDateTime getDateForPicker() {
        return new MyDateTime(startCalendar.getTime());
    }

    @Override
    public String getDefaultLabel() {
        return getContext().getString(R.string.date);
    }

    public Zeitraum getZeitraum() {
        // Both ends start from now and are overwritten by parsing: "A - B" gives A and B, a single
        // date gives that day for both, and an empty text without showNone stays today. The
        // returned range runs from the start of the first day to the end of the last.
        final MyDateTime[] range = {new MyDateTime(), new MyDateTime()};
        if (showNone && isEmptyText()) {
            range[0].setDate(emptyDate);
            range[1].setDate(emptyDate);
        } else {
            range[0].setDate(MyDateTime.getCurrentDateTime());
            range[1].setDate(range[0]);
            if (formattedText.contains("-")) {
                final String[] s = formattedText.split("-");
                range[0].parse(s[0].trim());
                range[1].parse(s[1].trim());
            } else if (formattedText.length() > 0) {
                range[0].parse(formattedText);
                range[1].setDate(range[0]);
            }
        }
        return new Zeitraum(MyDateTime.getTagesBeginn(range[0]), MyDateTime.getTagesEnde(range[1]));
    }

    @Override
    public final void onReset() {
        // Validation always runs; the picker is bound again only when a binder is set and the
        // control is enabled.
        validateRequired();
        if (datePickerListener != null && isEnabled())
            datePickerListener.bind(getView(), this.positiveButtonListener);
    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            // Reads back the StringValue that onSaveInstanceState stored under the same id, with
            // formattedText kept in Text2.
            StringValue value = (StringValue) bundle.getSerializable(getSavedStateID());
            formattedText = value.Text2;

            try {
                if (rangeMode) {
                    // In range mode "A - B" restores both calendars, while a single date is used
                    // for both start and end.
                    boolean contains = formattedText.contains("-");
                    Date abDate, bisDate;
                    if (contains) {
                        String[] s = formattedText.split("-");
                        abDate = TextFormatUtils.parseDate(s[0].trim(), TextFormatUtils.getDateFormat());
                        bisDate = TextFormatUtils.parseDate(s[1].trim(), TextFormatUtils.getDateFormat());
                    } else {
                        abDate = TextFormatUtils.parseDate(formattedText, TextFormatUtils.getDateFormat());
                        bisDate = TextFormatUtils.parseDate(formattedText, TextFormatUtils.getDateFormat());
                    }
                    startCalendar.setTime(abDate);
                    endCalendar.setTime(bisDate);
                    updateRangeLabel();
                } else {
                    startCalendar.setTime(TextFormatUtils.parseDate(formattedText, TextFormatUtils.getDateFormat()));
                    updateDateLabel(startCalendar.getTime());
                }
            } catch (ParseException exception) {
                // A parse failure leaves the calendars and the label as they were; only the stack
                // trace is printed.
                exception.printStackTrace();
            }
        }
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        Parcelable state = super.onSaveInstanceState();

        // The superclass state is a Bundle holding a StringValue under getSavedStateID;
        // formattedText is added as Text2 and the value is put back under the same key.
        Bundle bundle = (Bundle) state;
        StringValue value = (StringValue) bundle.getSerializable(getSavedStateID());
        value.Text2 = formattedText;
        bundle.putSerializable(getSavedStateID(), value);

        return state;
    }

    /**
     * Moves the selection in the direction of the sign of anGesDays. In single mode the start date
     * moves by exactly that many days. In range mode a month range moves by that many months with
     * its end snapped to the last day, so a full January plus 1 becomes the whole of February; any
     * other range moves by its own length in days, and only the sign of anGesDays counts.
     */
    public final void shiftDate(int anGesDays) {
        if (rangeMode) {
            final ZeitraumType zeitraumType = detectZeitraumType(null);
            if (zeitraumType == ZeitraumType.MONAT) {
                startCalendar.add(Calendar.MONTH, anGesDays);
                endCalendar.add(Calendar.MONTH, anGesDays);
                endCalendar.set(Calendar.DAY_OF_MONTH, endCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));
            } else {
                // Difference of the two calendars in milliseconds, which a daylight-saving change
                // between start and end makes one hour shorter or longer than whole days.
                long TageMills = endCalendar.getTimeInMillis() - startCalendar.getTimeInMillis();
                // Minutes of UTC offset at start minus those at end. Start at +60 minutes and end
                // at +120 give -60 - (-120) = 60, adding back the hour lost by a switch to summer
                // time inside the range.
                long UTCMills = -(startCalendar.get(Calendar.ZONE_OFFSET) + startCalendar.get(Calendar.DST_OFFSET)) / (60 * 1000);
                UTCMills -= -(endCalendar.get(Calendar.ZONE_OFFSET) + endCalendar.get(Calendar.DST_OFFSET)) / (60 * 1000);
                // 86400000 ms = one day
                int minDays = 1 + (int) ((TageMills + TimeUnit.MINUTES.toMillis(UTCMills)) / 86400000L);
                if (anGesDays < 0) minDays *= -1;
                startCalendar.add(Calendar.DATE, minDays);
                endCalendar.add(Calendar.DATE, minDays);
            }
            updateRangeLabel();
        } else {
            startCalendar.add(Calendar.DATE, anGesDays);
            updateDateLabel(startCalendar.getTime());
        }

        // The listener gets a null view and the start date, or the empty date while showNone is on
        // and nothing is set.
        if (dateChangedListener != null)
            dateChangedListener.onDateChanged(null, getYear(), getMonth(), getDay());
    }

    /**
     * Range mode stays on once set. additionalDate, when given, is parsed over today to pick the
     * day; an explicit range takes precedence over it, otherwise setDate expands that day into the
     * zeitraumType period.
     */
    public final void initRange(Zeitraum range, ZeitraumType ZeitraumType, String additionalDate) {
        final MyDateTime day = MyDateTime.getCurrentDateTime();

        if (additionalDate != null) {
            day.parse(additionalDate);
        }

        rangeMode = true;

        if (ZeitraumType != null) {
            setZeitraum(ZeitraumType);
        }

        if (range != null) {
            setRange(range.AbDatum, range.BisDatum);
        } else {
            setDate(day);
        }
    }

    public final boolean isEmptyText() {
        // Only the exact empty string counts as empty; a null formattedText does not.
        return TextUtils.equals(formattedText, "");
    }

    /**
     * Months in MyDateTime are one-based here, hence the -1 for Calendar. In single mode without
     * showNone a null date keeps the current calendar date and only redraws the label; with
     * showNone an empty date clears the label.
     */
    public void setDate(MyDateTime date) {
        if (rangeMode) {
            Zeitraum zeitraum = zeitraumType.getZeitraum(date);
            setRange(zeitraum.AbDatum, zeitraum.BisDatum);
        } else {
            if (showNone) {
                if (!MyDateTime.isNullOrEmpty(date)) {
                    startCalendar.set(date.Year, date.Month - 1, date.Day);
                    updateDateLabel(startCalendar.getTime());
                } else {
                    updateDateLabel(null);
                }
            } else {
                if (date != null) {
                    startCalendar.set(date.Year, date.Month - 1, date.Day);
                }
                updateDateLabel(startCalendar.getTime());
            }
        }
    }

    public void setDateLabelContent(String text) {
        // Writes the visible text only; formattedText and the calendars stay unchanged, so the
        // getters still read the previous value.
        editText.setText(text);
        if (!TextUtils.equals(text, "")) {
            setErrorText("");
        }
        validateRequired();
    }

    public void setOnDateChangedListener(DatePicker.OnDateChangedListener listener) {
        this.dateChangedListener = listener;
    }

    public void setOnShowDatePickerListener(DatePickerBinder listener) {
        this.datePickerListener = listener;
        // A newly set binder starts with no positive-button listener, so onReset binds it with
        // null until one is assigned.
        this.positiveButtonListener = null;
    }

    public void setShowFrom(boolean show) {
        showFrom = show;
    }

    public void setShowNone(boolean show) {
        // Turning showNone on while nothing is set blanks the control; turning it off does not
        // refill the date.
        showNone = show;
        if (showNone && TextUtils.equals(formattedText, "")) {
            emptyDate.setEmpty();
            setDate(emptyDate);
        }
    }

    public void setShowWeekDay(boolean show) {
        showWeekday = show;
    }

    @Override
    public void setText(String text) {
        // A "-" marks a range, and only its first two parts are used. The range is applied only
        // when both ends parse to non-empty dates; otherwise nothing changes.
        if (text.contains("-")) {
            String[] parts = text.split("-");
            MyDateTime startDate = new MyDateTime();
            MyDateTime endDate = new MyDateTime();
            startDate.parse(parts[0]);
            endDate.parse(parts[1]);
            if (!MyDateTime.isNullOrEmpty(startDate) && !MyDateTime.isNullOrEmpty(endDate)) {
                if (MyDateTime.isNullOrEmpty(startDate)) {
                    try {
                        startDate.setDateTime(TextFormatUtils.parseDate(text, TextFormatUtils.getLongDateFormat()));
                    } catch (ParseException ex) {
                        startDate.setDateTime(MyDateTime.getCurrentDateTime());
                    }
                }
                setRange(startDate, endDate);
            }
        } else {
            // An empty string leaves the control unchanged. Text that parse cannot read is tried
            // in the long date format and falls back to now when that fails too.
            if (!TextUtils.equals(text, "")) {
                MyDateTime date = new MyDateTime();
                date.parse(text);

                if (MyDateTime.isNullOrEmpty(date)) {
                    try {
                        date.setDateTime(TextFormatUtils.parseDate(text, TextFormatUtils.getLongDateFormat()));
                    } catch (ParseException ex) {
                        date.setDateTime(MyDateTime.getCurrentDateTime());
                    }
                }
                setDate(date);
            }
        }
    }

    public void setZeitraum(ZeitraumType zeitraumType) {
        if (zeitraumType != null) {
            this.zeitraumType = zeitraumType;
        }
    }

    /*
     * given range mode, is only one day selected?
     * if not range mode, below condition is always true (i.e. only one day is selected)
     */
    public final boolean isSingleDay() {

        // In range mode only the day, month and year of start and end are compared, so time of day
        // is ignored.
        if (rangeMode) {

            // need to verify if startCalendar and endCalendar have the same day month year values
            MyDateTime startDate = new MyDateTime(startCalendar.getTime());
            MyDateTime endDate = endCalendar != null ?
                    new MyDateTime(endCalendar.getTime()) :
                    null;

            return !(endDate != null && !startDate.equalsDate(endDate));
        }
        else {
            return true;
        }
    }

    public final void setRange(MyDateTime fromDate, MyDateTime toDate) {
        // A null end leaves that calendar as it was, so callers can change one side only.
        if (fromDate != null) {
            startCalendar.set(fromDate.Year, fromDate.Month - 1, fromDate.Day);
        }
        if (toDate != null) {
            endCalendar.set(toDate.Year, toDate.Month - 1, toDate.Day);
        }
        // With showNone, two empty dates clear the control instead of showing the calendars'
        // previous values.
        if (showNone && MyDateTime.isNullOrEmpty(fromDate) && MyDateTime.isNullOrEmpty(toDate)) {
            updateDateLabel(null);
        } else {
            updateRangeLabel();
        }
    }

    public final void updateRangeLabel() {
        formattedText = "";
        MyDateTime startDate = new MyDateTime(startCalendar.getTime());
        MyDateTime endDate = endCalendar != null ? new MyDateTime(endCalendar.getTime()) : null;
        // formattedText always holds the period form, even for a one-day range, because getDate,
        // getZeitraum and restore parse it.
        formattedText = TextFormatUtils.formatPeriodWithTime(new Zeitraum(new MyDateTime(startDate), new MyDateTime(endDate)), true, false);
        String label = "";
        // The visible label collapses a one-day range to that day in the long date format.
        if (endDate != null && !startDate.equalsDate(endDate)) {
            label += TextFormatUtils.formatPeriodWithTime(new Zeitraum(new MyDateTime(startDate), new MyDateTime(endDate)), true, false);
        } else {
            label += TextFormatUtils.formatWith(startDate.getDate(), TextFormatUtils.getLongDateFormat());
        }

        editText.setText(label);
        updateEndIcon();

        if (!TextUtils.equals(label, "")) {
            setErrorText("");
        }
        validateRequired();
    }

    /**
     * A null date leaves formattedText and the label empty, which isEmptyText treats as "no date".
     */
    public final void updateDateLabel(Date date) {
        formattedText = "";
        String label = "";

        if (date != null) {
            formattedText += TextFormatUtils.formatWith(date, TextFormatUtils.getDateFormat());

            // The label is chosen in this order: the showFrom subtitle wrapping the short date,
            // then for TAG the short or long (weekday) form, otherwise the period that contains
            // the date.
            if (showFrom)
                label += getContext().getString(R.string.mainfrm_aktuelles_subTitle, formattedText);
            else if (zeitraumType == ZeitraumType.TAG)
                label += showWeekday ? TextFormatUtils.formatWith(date, TextFormatUtils.getLongDateFormat()) : formattedText;
            else {
                if (showWeekday) {
                    Zeitraum zeitraum = zeitraumType.getZeitraum(new MyDateTime(date));
                    if (zeitraum != null) {
                        // With weekdays shown, empty period ends get their own wording: both
                        // empty, only the start empty, or only the end empty; otherwise both ends
                        // appear in the long format.
                        if (MyDateTime.isNullOrEmpty(zeitraum.AbDatum) && MyDateTime.isNullOrEmpty(zeitraum.BisDatum)) {
                            label += Global.appContext.getString(R.string.format_fortlaufend);
                        }
                        else if (MyDateTime.isNullOrEmpty(zeitraum.AbDatum)) {
                            label += Global.appContext.getString(R.string.format_bis_zum, TextFormatUtils.formatWith(zeitraum.BisDatum.getDate(), TextFormatUtils.getLongDateFormat()));
                        }
                        else if (MyDateTime.isNullOrEmpty(zeitraum.BisDatum)) {
                            label += Global.appContext.getString(R.string.format_von_bis_laufend, TextFormatUtils.formatWith(zeitraum.AbDatum.getDate(), TextFormatUtils.getLongDateFormat()));
                        } else {
                            label += TextFormatUtils.formatWith(zeitraum.AbDatum.getDate(), TextFormatUtils.getLongDateFormat()) + " - " + TextFormatUtils.formatWith(zeitraum.BisDatum.getDate(), TextFormatUtils.getLongDateFormat());
                        }
                    }
                } else
                    label += TextFormatUtils.formatPeriod(zeitraumType.getZeitraum(new MyDateTime(date)));
            }
        }

        editText.setText(label);
        updateEndIcon();

        if (!TextUtils.equals(label, "")) {
            setErrorText("");
        }
        validateRequired();
    }

    public final void updateEndIcon() {
        // Each call resets the calendar icon and hides it from accessibility, so a delete icon set
        // earlier does not stay once its conditions stop holding.
        Drawable icon = ViewUtils2.getIconDrawable(R.id.icon_kalender, getContext());
        inputLayout.setEndIconDrawable(icon);
        View endIconView = inputLayout.findViewById(R.id.text_input_end_icon);
        if (endIconView != null) endIconView.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
        //show something to delete date only if showNone enabled
        if (showNone && !isEmptyText() && isEnabled()) {
            inputLayout.setEndIconDrawable(ViewUtils2.getIconDrawable(R.id.icon_deleted, getContext()));
            if (endIconView != null) {
                endIconView.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
                endIconView.setContentDescription(labelText + " " + getContext().getString(R.string.delete));
            }
        }
    }

    /**
     * Compares the current range with the work week, the week and the month that contain the start
     * date, in that order, and the first match wins. Outside range mode the result is always null
     * whatever defaultType is; shiftDate passes null, so unmatched ranges move by day count.
     */
    public final ZeitraumType detectZeitraumType(ZeitraumType defaultType) {
        ZeitraumType zeitraumType = null;

        Zeitraum range;
        if (rangeMode) {
            range = getZeitraum();

            if (ZeitraumType.ARBEITSWOCHE.getZeitraum(new MyDateTime(startCalendar.getTime())).equalsDate(range)) {
                zeitraumType = ZeitraumType.ARBEITSWOCHE;
            } else if (ZeitraumType.WOCHE.getZeitraum(new MyDateTime(startCalendar.getTime())).equalsDate(range)) {
                zeitraumType = ZeitraumType.WOCHE;
            } else if (ZeitraumType.MONAT.getZeitraum(new MyDateTime(startCalendar.getTime())).equalsDate(range)) {
                zeitraumType = ZeitraumType.MONAT;
            } else zeitraumType = defaultType;
        }

        return zeitraumType;
    }
}
