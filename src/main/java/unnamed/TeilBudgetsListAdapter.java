/*
 * Expandable list adapter for the partial budgets edited in a BewilligungEditTeilBudgets fragment.
 * Group rows show the service name, the period and the weekly hours. Child rows show the budget
 * total, consumption, consumption per week, remainder and remainder per week. Both row kinds reuse
 * recycled views through a ListItemHolder stored as the view tag, and they read their labels and
 * the brutto/netto mode from the fragment.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.peltevia.vivendimobil.data.classes.BewilligungBudget;
import de.peltevia.vivendimobil.data.classes.BewilligungBudgetWochenEinheit;
import de.peltevia.vivendimobil.data.classes.Leistung;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.gui.sitzung.BewilligungEditTeilBudgets;
import de.peltevia.vivendimobil5.R;

import java.text.NumberFormat;

public final class TeilBudgetsListAdapter extends GroupedExpandableAdapter {
    public final BewilligungEditTeilBudgets budgetsFragment;

    public TeilBudgetsListAdapter(BewilligungEditTeilBudgets bewilligungEditTeilBudgets, BaseActivity baseActivity) {
        super(baseActivity);
        this.budgetsFragment = bewilligungEditTeilBudgets;
    }

    @Override
    public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {
        BewilligungEditTeilBudgets bewilligungEditTeilBudgets = this.budgetsFragment;
        // A row is inflated and its TextViews cached in the tag only when no recycled view is
        // passed in; reused views skip the lookups.
        if (view == null) {
            ListItemHolder listItemHolder = new ListItemHolder();
            // Inflated with a null parent, so layout parameters from the root element of the XML
            // are not applied.
            view = ((LayoutInflater) ((BaseActivity) bewilligungEditTeilBudgets.getActivity()).getSystemService("layout_inflater")).inflate(R.layout.bewilligung_edit_teilbudgets_item, null);
            listItemHolder.titleText = (TextView) view.findViewById(R.id.teilbudget_budget);
            listItemHolder.subtitleText = (TextView) view.findViewById(R.id.teilbudget_verbrauch);
            listItemHolder.detailText = (TextView) view.findViewById(R.id.teilbudget_verbrauch_pro_woche);
            listItemHolder.valueText = (TextView) view.findViewById(R.id.teilbudget_rest);
            listItemHolder.labelText = (TextView) view.findViewById(R.id.teilbudget_rest_pro_woche);
            view.setTag(listItemHolder);
        }
        ListItemHolder holder = (ListItemHolder) view.getTag();
        BewilligungBudget bewilligungBudget = (BewilligungBudget) getChild(groupPosition, childPosition);
        // For a null child the view is returned without updating its texts.
        if (bewilligungBudget != null) {
            // All amounts use the default locale with exactly two decimals, so 1234.5 becomes
            // "1,234.50" in an English locale.
            NumberFormat numberInstance = NumberFormat.getNumberInstance();
            numberInstance.setMinimumFractionDigits(2);
            numberInstance.setMaximumFractionDigits(2);
            // string holds the brutto or netto label, chosen by the bewilligung's procedure, and
            // fills the placeholder of the four labels below.
            String string = bewilligungEditTeilBudgets.getString(bewilligungEditTeilBudgets.bewilligung.isBruttoVerfahren() ? R.string.bewilligung_edit_budget_brutto : R.string.bewilligung_edit_budget_netto);
            String budgetText = PathAndStringHelpers.newBuilderStrings(string, " ").append(numberInstance.format(bewilligungBudget.getBudgetGesamt(false))).toString();
            String budgetVorherString = bewilligungBudget.getBudgetVorherString();
            // The previous budget is appended only when its string is non-empty.
            if (budgetVorherString.length() > 0) {
                budgetText = PathAndStringHelpers.newBuilderStrings(budgetText, " ").append(bewilligungEditTeilBudgets.getString(R.string.bewilligung_edit_budget_vorher, budgetVorherString)).toString();
            }
            String verbrauchText = bewilligungEditTeilBudgets.getString(R.string.bewilligung_edit_budget_verbraucht, string) + " " + numberInstance.format(bewilligungBudget.BudgetVerbr);
            String verbrauchProWocheText = bewilligungEditTeilBudgets.getString(R.string.bewilligung_edit_budget_verbr_pro_woche, string) + " " + numberInstance.format(bewilligungBudget.VerbrProWoche);
            // The remainder amount always comes from getRestNettoBudget, whichever label string
            // holds.
            String restText = bewilligungEditTeilBudgets.getString(R.string.bewilligung_edit_budget_rest, string) + " " + numberInstance.format(bewilligungBudget.getRestNettoBudget());
            String restProWocheText = bewilligungEditTeilBudgets.getString(R.string.bewilligung_edit_budget_rest_pro_woche_lbl, string) + " " + numberInstance.format(bewilligungBudget.RestProWoche);
            holder.titleText.setText(budgetText);
            holder.subtitleText.setText(verbrauchText);
            holder.detailText.setText(verbrauchProWocheText);
            holder.valueText.setText(restText);
            // The weekly remainder line is hidden while now is before the budget's end date and
            // shown from the end date on.
            if (MyDateTime.getCurrentDateTime().before(bewilligungBudget.BisDatum)) {
                holder.labelText.setVisibility(View.GONE);
            } else {
                holder.labelText.setVisibility(View.VISIBLE);
                holder.labelText.setText(restProWocheText);
            }
        }
        return view;
    }

    @Override
    public final View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
        BewilligungEditTeilBudgets bewilligungEditTeilBudgets = this.budgetsFragment;
        if (view == null) {
            ListItemHolder listItemHolder = new ListItemHolder();
            view = ((LayoutInflater) ((BaseActivity) bewilligungEditTeilBudgets.getActivity()).getSystemService("layout_inflater")).inflate(R.layout.bewilligung_edit_teilbudgets_groupitem, null);
            listItemHolder.titleText = (TextView) view.findViewById(R.id.teilbudget_leistung);
            listItemHolder.subtitleText = (TextView) view.findViewById(R.id.teilbudget_zeitraum);
            listItemHolder.detailText = (TextView) view.findViewById(R.id.teilbudget_wochenstunden);
            view.setTag(listItemHolder);
        }
        ListItemHolder holder = (ListItemHolder) view.getTag();
        // Groups are read directly from the groups list.
        BewilligungBudget bewilligungBudget = (BewilligungBudget) this.groups.get(groupPosition);
        if (bewilligungBudget != null) {
            // The service is looked up by its external id.
            Leistung leistung = AppServices.leistungRepository.findByExtId(bewilligungBudget.LeistungId);
            holder.titleText.setText(leistung.Bezeichnung);
            holder.subtitleText.setText(TextFormatUtils.formatPeriodWithTime(bewilligungBudget, true, false));
            // Builds text such as "12.50 (brutto label)". When hasOHProzentGesamt is true it
            // appends " / " plus the netto hours with the netto label, for example "12.50 (brutto)
            // / 10.00 (netto)".
            String wochenstundenText = MiscUtilHelpers.concatFourStrings(TextFormatUtils.formatDecimal2(bewilligungBudget.Wochenstunden), " (", bewilligungEditTeilBudgets.getString(R.string.bewilligung_edit_budget_brutto), ")");
            if (bewilligungBudget.hasOHProzentGesamt()) {
                wochenstundenText = wochenstundenText.concat(MiscUtilHelpers.concatFiveStrings(" / ", TextFormatUtils.formatDecimal2(bewilligungBudget.getWochenstundenNetto()), " (", bewilligungEditTeilBudgets.getString(R.string.bewilligung_edit_budget_netto), ")"));
            }
            // The unit name of WochenbudgetEinheit and the hours text fill the two placeholders of
            // the weekly-hours string.
            holder.detailText.setText(bewilligungEditTeilBudgets.getString(R.string.bewilligung_edit_teilbudgets_wochenstunden, BewilligungBudgetWochenEinheit.getById(bewilligungBudget.WochenbudgetEinheit).toString(), wochenstundenText));
        }
        return view;
    }
}
