/*
 * Holds one planned care entry with its period, dates, sort keys and display text, and also serves
 * as a Comparator that orders such entries. entryType decides what plan holds: 1, 5 and 6 read it
 * as a PlanungMassnahme, 4 as a MedikamentVerordnung, and 2 instead loads a Besonderes through
 * specialId. The three build methods turn these fields into SpannableStrings for the period label,
 * the description and the period line, reading the shared Global.appContext and AppServices
 * lookups. clone relies on copyFrom, and compare reads the sortMode fixed by whichever constructor
 * was used.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;

import androidx.core.content.ContextCompat;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.Besonderes;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentVerordnung;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentZeitraum;
import de.peltevia.vivendimobil.data.classes.Medikament.PlanungInterface;
import de.peltevia.vivendimobil.data.classes.Medikament.PlanungZeitFactory;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.PlanungMassnahme;
import de.peltevia.vivendimobil.data.classes.Standard;
import de.peltevia.vivendimobil.data.classes.VerordnungPeriode;
import de.peltevia.vivendimobil.data.classes.Zeitraum;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Objects;

public final class PeriodItem extends ObjectDB
    implements Comparator
{

    /**
     * Values the code branches on are 1, 2, 4, 5 and 6; defaults to 1, and type 2 items always
     * sort first in compare.
     */
    public int entryType;
    public double factor;
    public int mask;
    /**
     * Holds a VerordnungPeriode id, starting as Einmalig; buildPeriodLabel maps it back with
     * getByValue.
     */
    public int periodType;
    /**
     * Read twice: as the first sort key when sortMode is 3, and as the weekday value formatted
     * under weekly and monthly labels.
     */
    public int sortKey;
    /**
     * Final, so the ordering is fixed per instance: 1 orders by primary, tertiary, then later
     * startDate first; 3 by sortKey, primary, secondary; any other value by primary, secondary,
     * tertiary.
     */
    public final int sortMode;
    public SpannableString styledLabel;
    public SpannableString styledText;
    public String text;
    /**
     * Only its size is read here, through hasMultipleItems; copyFrom leaves it alone.
     */
    public final MyArrayList items;

    // The second argument is not used.
    public PeriodItem(int flagIndex, int reserved)
    {
        text = "";
        note = "";
        label = "";
        comment = "";
        details = "";
        MedikamentZeitraum.None.getId();
        factor = 0.0D;
        mask = 0;
        sortKey = 0;
        startDate = new MyDateTime();
        endDate = new MyDateTime();
        watch = false;
        interval = 1;
        styledText = null;
        styledLabel = null;
        styledExtra = null;
        styledSchedule = null;
        items = new MyArrayList();
        periodType = VerordnungPeriode.Einmalig.Id;
        primarySort = Integer.valueOf(1);
        secondarySort = Integer.valueOf(1);
        tertiarySort = Integer.valueOf(1);
        entryType = 1;
        specialId = null;
        plan = null;
        complexMeasures = new ArrayList();
        sortMode = 1;
        // This constructor ends with factor 1.0 and a one-bit mask, while the other two leave
        // factor 0 and mask 0.
        factor = 1.0D;
        typeFlag = flagIndex;
        // For example flagIndex 3 gives mask 8; Java uses only the low five bits of an int shift
        // count, so flagIndex 33 gives 2.
        mask = 1 << flagIndex;
        sortKey = 0;
    }

    /**
     * Picks the first line from the period: daily with interval 3 uses every_x_days filled with 3,
     * daily with interval 1 adds nothing to the first line, weekly with interval 1 uses the plain
     * weekly string, and other periods use the enum's own toString.
     */
    public final SpannableString buildPeriodLabel()
    {
        SpannableStringBuilder spannablestringbuilder = new IconTextBuilder();
        VerordnungPeriode verordnungperiode = VerordnungPeriode.getByValue(periodType);
        String s;
        if (periodType == VerordnungPeriode.Taeglich.Id)
        {
            if (interval > 1)
                s = Global.appContext.getResources().getString(R.string.every_x_days, new Object[] {
                    Integer.valueOf(interval)
                });
            else
                s = "";
        } else
        if (periodType == VerordnungPeriode.Woechentlich.Id)
        {
            if (interval > 1)
                s = Global.appContext.getResources().getString(R.string.every_x_weeks, new Object[] {
                    Integer.valueOf(interval)
                });
            else
                s = Global.appContext.getResources().getString(R.string.weekly);
        } else
        {
            s = verordnungperiode.toString();
        }
        spannablestringbuilder.append(s);
        // Weekly and monthly labels gain a second line with sortKey formatted as weekdays, so for
        // those periods sortKey must hold the weekday value.
        if (verordnungperiode == VerordnungPeriode.Woechentlich || verordnungperiode == VerordnungPeriode.Monatlich)
        {
            spannablestringbuilder.append("\n");
            spannablestringbuilder.append(TextFormatUtils.formatWeekdays(sortKey));
        }
        return SpannableString.valueOf(spannablestringbuilder);
    }

    /**
     * The copy comes from the no-argument constructor, so it has sortMode 1 whatever this item's
     * mode is, and it starts with empty items and complexMeasures because copyFrom skips them.
     */
    public final PeriodItem clone()
    {
        PeriodItem perioditem = new PeriodItem();
        // Set before copyFrom, which never writes ModFlag, so every clone ends with ModFlag 2;
        // since equals compares ModFlag, a clone of an item whose ModFlag is not 2 is not equal to
        // it.
        perioditem.ModFlag = 2;
        perioditem.copyFrom(this);
        return perioditem;
    }

    /**
     * Uses this comparator's sortMode, not the sortMode of the two items being compared.
     */
    public final int compare(Object left, Object right)
    {
        PeriodItem leftItem = (PeriodItem)left;
        PeriodItem rightItem = (PeriodItem)right;
        // Type 2 items go ahead of all others in every mode; two type 2 items fall through to the
        // normal keys.
        if (leftItem.entryType == 2 && rightItem.entryType != 2)
            return -1;
        if (rightItem.entryType == 2 && leftItem.entryType != 2)
            return 1;
        if (sortMode == 1)
        {
            int result = leftItem.primarySort.compareTo(rightItem.primarySort);
            if (result == 0)
            {
                if (!Objects.equals(leftItem.tertiarySort, rightItem.tertiarySort))
                    return leftItem.tertiarySort.compareTo(rightItem.tertiarySort);
                // The startDate tie-break is reversed: with equal primary and tertiary keys, a
                // left item whose startDate is before the right's returns 1, so the later start is
                // placed first.
                if (leftItem.startDate.beforeTime(rightItem.startDate))
                    return 1;
                if (leftItem.startDate.afterTime(rightItem.startDate))
                    return -1;
                result = 0;
            }
            return result;
        }
        if (sortMode != 3)
        {
            int result = leftItem.primarySort.compareTo(rightItem.primarySort);
            if (result == 0)
            {
                result = leftItem.secondarySort.compareTo(rightItem.secondarySort);
                if (result == 0)
                    return leftItem.tertiarySort.compareTo(rightItem.tertiarySort);
            }
            return result;
        }
        // Mode 3 path: for example sortKeys 2 and 5 return -1, while equal sortKeys fall back to
        // primarySort and then secondarySort.
        int leftKey = leftItem.sortKey;
        int rightKey = rightItem.sortKey;
        if (leftKey <= rightKey)
        {
            if (leftKey < rightKey)
                return -1;
            int result = leftItem.primarySort.compareTo(rightItem.primarySort);
            if (result == 0)
                return leftItem.secondarySort.compareTo(rightItem.secondarySort);
            return result;
        } else
        {
            return 1;
        }
    }

    /**
     * Dates are copied into new MyDateTime objects, and a null source date leaves this item's date
     * unchanged. Spans and plan are shared by reference. styledExtra, styledSchedule, items and
     * complexMeasures keep this item's own values.
     */
    public final void copyFrom(PeriodItem perioditem)
    {
        if (perioditem.startDate != null)
            startDate = new MyDateTime(perioditem.startDate);
        if (perioditem.endDate != null)
            endDate = new MyDateTime(perioditem.endDate);
        // ModFlag, externalId and sortMode are not copied either, which is what lets clone keep
        // its ModFlag of 2.
        text = perioditem.text;
        note = perioditem.note;
        label = perioditem.label;
        comment = perioditem.comment;
        details = perioditem.details;
        typeFlag = perioditem.typeFlag;
        factor = perioditem.factor;
        sortKey = perioditem.sortKey;
        mask = perioditem.mask;
        watch = perioditem.watch;
        interval = perioditem.interval;
        styledText = perioditem.styledText;
        styledLabel = perioditem.styledLabel;
        periodType = perioditem.periodType;
        primarySort = perioditem.primarySort;
        secondarySort = perioditem.secondarySort;
        tertiarySort = perioditem.tertiarySort;
        entryType = perioditem.entryType;
        specialId = perioditem.specialId;
        plan = perioditem.plan;
    }

    /**
     * flag selects the layout: true separates parts with blank lines and one standard per line,
     * false keeps everything on one line joined by spaces and commas.
     */
    public final SpannableString buildDescription(boolean flag)
    {
        SpannableStringBuilder spannablestringbuilder = new IconTextBuilder();
        // A null note yields an empty description.
        if (entryType == 2)
            spannablestringbuilder.append(note == null ? "" : note);
        else
        if (entryType == 1)
        {
            PlanungMassnahme planungmassnahme = (PlanungMassnahme)plan;
            spannablestringbuilder.append(planungmassnahme.Beschreibung);
            if (planungmassnahme.KomplexId != null)
            {
                // The separator is added only when the plan description already wrote text, so an
                // empty description does not start with a blank gap.
                if (spannablestringbuilder.length() > 0)
                    if (flag)
                        spannablestringbuilder.append("\n\n");
                    else
                        spannablestringbuilder.append(" ");
                spannablestringbuilder.append(Global.appContext.getString(R.string.massnahmen_planung_edit_im_komplex));
                if (flag)
                    spannablestringbuilder.append("\n");
                else
                    spannablestringbuilder.append(" ");
                int i = 0;
                for (Iterator iterator = complexMeasures.iterator(); iterator.hasNext();)
                {
                    // Each complex measure is resolved to its Standard by StandardId; entries not
                    // found are skipped and not counted.
                    Standard standard = (Standard)AppServices.dateiGroupFilter.dao.findById(((PlanungMassnahme)iterator.next()).StandardId);
                    if (standard != null)
                    {
                        // i counts only standards actually shown, so separators fall between shown
                        // names; with flag false, description X and found standards A and B, the
                        // text reads X, header, then " - A,  - B".
                        if (i > 0)
                        {
                            if (flag)
                                spannablestringbuilder.append("\n");
                            else
                                spannablestringbuilder.append(", ");
                        }
                        i++;
                        spannablestringbuilder.append(" - ");
                        spannablestringbuilder.append(standard.Bezeichnung);
                    }
                }

            }
        } else
        {
            if (entryType == 4)
            {
                // Medication entries with several items show no dosage schema, leaving the
                // description empty.
                if (!hasMultipleItems())
                {
                    MedikamentVerordnung medikamentverordnung = (MedikamentVerordnung)plan;
                    spannablestringbuilder.append((new PlanungZeitFactory(medikamentverordnung)).getMedikamentVerordnungFormatter(Global.appContext).toEinnahmeSchemaString());
                }
                return SpannableString.valueOf(spannablestringbuilder);
            }
            // Types 5 and 6 show only the plan description, without the complex measure list; any
            // unhandled type returns an empty string.
            if (entryType == 5 || entryType == 6)
                spannablestringbuilder.append(((PlanungMassnahme)plan).Beschreibung);
        }
        return SpannableString.valueOf(spannablestringbuilder);
    }

    /**
     * Two items are equal only if externalId, getExtId, ModFlag, entryType and specialId all
     * match; text, dates and sort keys are ignored.
     */
    public final boolean equals(Object obj)
    {
        if (!(obj instanceof PeriodItem))
            return false;
        PeriodItem periodItem = (PeriodItem)obj;
        return isFieldEqual(externalId, periodItem.externalId) && isFieldEqual(getExtId(), periodItem.getExtId()) && ModFlag == periodItem.ModFlag && entryType == periodItem.entryType && isFieldEqual(specialId, periodItem.specialId);
    }

    public final SpannableString buildPeriodText(Context context)
    {
        IconTextBuilder spannablebuilder = new IconTextBuilder(context);
        Zeitraum zeitraum = null;
        boolean flag;
        // flag marks a type 2 item; it decides plain versus bold text and whether the ended note
        // can appear.
        if ((flag = entryType == 2))
        {
            Besonderes besonderes = (Besonderes)AppServices.choiceTwentySecond.dao.findById(specialId);
            // A Besonderes that is not limited leaves zeitraum null, so no future or ended note is
            // added for it.
            if (besonderes.isBegrenzt())
                zeitraum = new Zeitraum(besonderes.AbDatum, besonderes.BisDatum);
        } else
        if (entryType == 1)
        {
            PlanungMassnahme planungmassnahme = (PlanungMassnahme)plan;
            zeitraum = new Zeitraum(planungmassnahme.AbDatum, planungmassnahme.BisDatum);
        } else
        if (entryType == 5)
        {
            PlanungMassnahme planungmassnahme = (PlanungMassnahme)plan;
            zeitraum = new Zeitraum(planungmassnahme.AbDatum, planungmassnahme.BisDatum);
        } else
        if (entryType == 6)
        {
            PlanungMassnahme planungmassnahme = (PlanungMassnahme)plan;
            zeitraum = new Zeitraum(planungmassnahme.AbDatum, planungmassnahme.BisDatum);
        } else
        if (entryType == 4)
        {
            MedikamentVerordnung medikamentverordnung = (MedikamentVerordnung)plan;
            zeitraum = new Zeitraum(medikamentverordnung.AbDatum, medikamentverordnung.BisDatum);
        }
        // The start time goes first, followed by two spaces, only when startDate is set.
        if (!MyDateTime.isNullOrEmpty(startDate))
            spannablebuilder.append(TextFormatUtils.formatTimeOnly(startDate, false).concat("  "));
        String s = text;
        if (flag)
            spannablebuilder.append(s);
        else
            spannablebuilder.appendBold(s);
        // When the range does not include the current day the note shows the range start;
        // otherwise a type 2 item with a range gets the ended note showing its end.
        if (zeitraum != null && !zeitraum.includesDay(MyDateTime.getCurrentDateTime()))
        {
            String futureText = context.getString(R.string.planung_massnahme_future, new Object[] {
                TextFormatUtils.formatDayMonth(zeitraum.AbDatum)
            });
            spannablebuilder.append(" ");
            spannablebuilder.appendColored(ContextCompat.getColor(Global.appContext, R.color.medi_btm), futureText);
        } else
        if (zeitraum != null && flag)
        {
            String endedText = context.getString(R.string.planung_massnahme_besonderes_ended, new Object[] {
                TextFormatUtils.formatDayMonth(zeitraum.BisDatum)
            });
            spannablebuilder.append(" ");
            spannablebuilder.appendColored(ContextCompat.getColor(Global.appContext, R.color.medi_btm), endedText);
        }
        // Items marked for watching get a coloured suffix appended last.
        if (watch)
            spannablebuilder.appendColored(ContextCompat.getColor(Global.appContext, R.color.planung_beobachten), " - Beobachten");
        return SpannableString.valueOf(spannablebuilder);
    }

    /**
     * True only for medication entries (type 4) with more than one item.
     */
    public final boolean hasMultipleItems()
    {
        return entryType == 4 && items.size() > 1;
    }

    /**
     * Returns text as is, so lists that display the item by toString show text.
     */
    public final String toString()
    {
        return text;
    }

    /**
     * Starts as an empty MyDateTime; buildPeriodText prints its time only when it is not empty,
     * and compare mode 1 uses it as the last tie-break.
     */
    public MyDateTime startDate;
    public MyDateTime endDate;
    public boolean watch;
    /**
     * Repeat step for daily and weekly periods; values above 1 switch the label to the every-x
     * form.
     */
    public int interval;
    public SpannableString styledExtra;
    public SpannableString styledSchedule;
    public String label;
    public Integer primarySort;
    public Integer secondarySort;
    public Integer tertiarySort;
    /**
     * Id of the Besonderes loaded for type 2 items and part of equals.
     */
    public Integer specialId;
    /**
     * Cast according to entryType, so an entryType set without a matching plan object fails with
     * ClassCastException in the build methods.
     */
    public PlanungInterface plan;
    /**
     * Holds PlanungMassnahme entries that buildDescription lists when the plan belongs to a
     * complex.
     */
    public final ArrayList complexMeasures;
    /**
     * Set only by the two-argument constructor, which derives mask from it.
     */
    public int typeFlag;
    public String note;
    public String comment;
    public String details;

    /**
     * Leaves sortMode at 1 and factor, mask and typeFlag at 0.
     */
    public PeriodItem()
    {
        text = "";
        note = "";
        label = "";
        comment = "";
        details = "";
        MedikamentZeitraum.None.getId();
        factor = 0.0D;
        mask = 0;
        sortKey = 0;
        startDate = new MyDateTime();
        endDate = new MyDateTime();
        watch = false;
        interval = 1;
        styledText = null;
        styledLabel = null;
        styledExtra = null;
        styledSchedule = null;
        items = new MyArrayList();
        periodType = VerordnungPeriode.Einmalig.Id;
        primarySort = Integer.valueOf(1);
        secondarySort = Integer.valueOf(1);
        tertiarySort = Integer.valueOf(1);
        entryType = 1;
        specialId = null;
        plan = null;
        complexMeasures = new ArrayList();
        sortMode = 1;
    }

    /**
     * The only constructor that sets sortMode from its argument; use it to build a comparator for
     * modes other than 1.
     */
    public PeriodItem(int mode)
    {
        text = "";
        note = "";
        label = "";
        comment = "";
        details = "";
        MedikamentZeitraum.None.getId();
        factor = 0.0D;
        mask = 0;
        sortKey = 0;
        startDate = new MyDateTime();
        endDate = new MyDateTime();
        watch = false;
        interval = 1;
        styledText = null;
        styledLabel = null;
        styledExtra = null;
        styledSchedule = null;
        items = new MyArrayList();
        periodType = VerordnungPeriode.Einmalig.Id;
        primarySort = Integer.valueOf(1);
        secondarySort = Integer.valueOf(1);
        tertiarySort = Integer.valueOf(1);
        entryType = 1;
        specialId = null;
        plan = null;
        complexMeasures = new ArrayList();
        sortMode = mode;
    }

}
