/*
 * Supplies the rows of an expandable list for choosing PlanungMassnahmeVorlage templates. A group
 * row shows a template's VerordnungExtId together with the Kuerzel and Bezeichnung of its
 * Leistung. A child row shows a checkbox tagged with the template, plus the Bezeichnung of its
 * Standard and the weekdays it is set for. Checked state is read from the owning
 * ChooseMassnahmeTemplate's checkedElements, and checkbox changes go to that screen's refreshTask
 * listener. The screen therefore holds the selection state, and the adapter only displays it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.peltevia.vivendimobil.data.classes.Leistung;
import de.peltevia.vivendimobil.data.classes.Standard;
import de.peltevia.vivendimobil.data.classes.WochentagEnum;
import de.peltevia.vivendimobil.gui.base.controls.MyCheckBox;
import de.peltevia.vivendimobil.gui.planung.ChooseMassnahmeTemplate;
import de.peltevia.vivendimobil5.R;

public final class VoleistExpandableAdapter extends GroupedExpandableAdapter
{
    public int expandedGroup = 0;
    /** Id of the last template item built; ChooseMassnahmeTemplate numbers its items with it. */
    public int lastItemId = 0;
    public final ChooseMassnahmeTemplate template;

    /**
     * template supplies strings, checked state and the listener; the second screen reference goes
     * only to the base class.
     */
    public VoleistExpandableAdapter(ChooseMassnahmeTemplate template, ChooseMassnahmeTemplate chooseVoLeist)
    {
        super(chooseVoLeist);
        this.template = template;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent)
    {
        PlanungMassnahmeVorlage voleist = (PlanungMassnahmeVorlage) groups.get(groupPosition);
        // A row is inflated only when no recycled view is offered. All four texts are set on every
        // bind, so a reused row never keeps another template's values.
        if (convertView == null)
        {
            LayoutInflater inf = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inf.inflate(R.layout.expandable_voleist_groupe, null);
        }
        ((TextView) convertView.findViewById(R.id.text1)).setText(template.getString(R.string.choose_massnahme_nr));
        ((TextView) convertView.findViewById(R.id.text2)).setText("" + voleist.VerordnungExtId);
        // The Leistung is looked up by external id each time the row is bound.
        Leistung l = AppServices.LeistungRepository.findByExtId(voleist.LeistungId);
        ((TextView) convertView.findViewById(R.id.text3)).setText(l.Kuerzel);
        ((TextView) convertView.findViewById(R.id.text4)).setText(l.Bezeichnung);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent)
    {
        LayoutInflater infalInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final PlanungMassnahmeVorlage voleist = (PlanungMassnahmeVorlage) getChild(groupPosition, childPosition);
        if (convertView == null)
        {
            convertView = infalInflater.inflate(R.layout.expandable_voleist_child, null);
        }
        MyCheckBox vleistCheckbox = (MyCheckBox) convertView.findViewById(R.id.checkbox);
        // Not focusable, so the checkbox does not take focus away from the list row.
        vleistCheckbox.setFocusable(false);
        vleistCheckbox.setOnCheckedChangeListener(template.refreshTask);
        // The tag carries the template, so the shared listener can tell which row's box changed.
        vleistCheckbox.setTag(voleist);
        boolean vOLeistChecked = template.checkedElements.find(voleist.externalId) != null;
        // Checked state comes from checkedElements by externalId rather than from the recycled
        // view.
        vleistCheckbox.updateChecked(vOLeistChecked, false);

        final Standard xstandard = (Standard) AppServices.dateiGroupFilter.dao.findById(voleist.StandardId);
        // Without a Standard, text1 is not set here.
        if (xstandard != null)
        {
            String tage = "";
            // Wochentage is a bit mask, and each set bit i from 0 to 30 adds the short name for
            // weekday id i. Example: with bits 0 and 2 set, tage holds the names for ids 0 and 2,
            // separated by ", ".
            for (int i = 0; i < 31; i++)
            {
                if (TextFormatUtils.isBitSet(voleist.Wochentage, i))
                {
                    tage = TextFormatUtils.joinNonEmpty(tage, WochentagEnum.getShortNameById(i), ", ");
                }
            }
            String s = MiscUtilHelpers.concatFourStrings(xstandard.Bezeichnung, " (", tage, ")");
            ((TextView) convertView.findViewById(R.id.text1)).setText(s);
        }
        // The background is reset to transparent on every bind.
        convertView.setBackgroundColor(Color.TRANSPARENT);
        return convertView;
    }
}
