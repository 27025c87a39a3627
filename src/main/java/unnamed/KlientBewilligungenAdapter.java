/*
 * Renders one list row per Bewilligung: a header from Aktenzeichen and external id, the
 * cost-bearer name or the eigenanteil label, a multi-line budget block, used and total budget, the
 * validity period, and an optional warning for an approval that runs out without a successor. Each
 * row keeps a ListItemHolder in its view tag, so view lookups happen only when a row is first
 * inflated. Format strings come from the screen passed in, while some labels come from the adapter
 * context.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.peltevia.vivendimobil.data.classes.Bewilligung;
import de.peltevia.vivendimobil.data.classes.DeviceConfig;
import de.peltevia.vivendimobil.data.classes.Kostentraeger;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil.gui.sitzung.KlientBewilligungen;
import de.peltevia.vivendimobil5.R;

import java.text.NumberFormat;

public final class KlientBewilligungenAdapter extends DaoListAdapter {
    public final KlientBewilligungen bewilligungen;

    /**
     * bewilligungen is used only for strings and formatting; dataSource goes to the base adapter,
     * which supplies the items returned by getItem.
     */
    public KlientBewilligungenAdapter(KlientBewilligungen bewilligungen, KlientBewilligungen dataSource, int layoutResId) {
        super(dataSource, layoutResId);
        this.bewilligungen = bewilligungen;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // Only a fresh view is inflated and searched; a recycled view already carries its holder
        // in the tag.
        if (convertView == null) {
            ListItemHolder holder = new ListItemHolder();
            View itemView = ((LayoutInflater) this.getContext().getSystemService("layout_inflater")).inflate(R.layout.klient_bewilligungen_item, null);
            holder.rootView = itemView.findViewById(R.id.listitem);
            holder.titleText = (TextView) itemView.findViewById(R.id.text1);
            holder.subtitleText = (TextView) itemView.findViewById(R.id.text2);
            holder.detailText = (TextView) itemView.findViewById(R.id.text3);
            // text4 to text7 may be absent from the layout, in which case the holder fields stay
            // null and the null checks further down skip those parts.
            holder.valueText = (TextView) itemView.findViewById(R.id.text4);
            holder.labelText = (TextView) itemView.findViewById(R.id.text5);
            holder.statusText = (TextView) itemView.findViewById(R.id.text6);
            holder.hintText = (TextView) itemView.findViewById(R.id.text7);
            itemView.setTag(holder);
            convertView = itemView;
        }
        ListItemHolder tag = (ListItemHolder) convertView.getTag();
        Object[] formatArgs = new Object[2];
        Bewilligung item = (Bewilligung) this.getItem(position);
        TextView titleText = tag.titleText;
        int klient_bewilligung_aktenzeichen = R.string.klient_bewilligung_aktenzeichen;
        Context screen = this.bewilligungen;
        String headerFormat = screen.getString(klient_bewilligung_aktenzeichen);
        formatArgs[0] = item.Aktenzeichen;
        formatArgs[1] = item.getExtId();
        titleText.setText(String.format(headerFormat, formatArgs));
        TextView subtitleText = tag.subtitleText;
        String emptyString = "";
        // Cleared first so a recycled row never keeps the previous row's subtitle.
        subtitleText.setText("");
        Integer kostentraegerId = item.KostentraegerId;
        // A null KostentraegerId shows the eigenanteil string instead of a cost-bearer name.
        if (kostentraegerId == null) {
            tag.subtitleText.setText(this.getContext().getString(R.string.bewilligung_edit_budget_eigenanteil));
        } else {
            // The lookup needs both the cost-bearer id and the client id; when nothing matches,
            // the subtitle stays empty.
            Kostentraeger kostentraeger = AppServices.kostentraegerListFilter.findByKostentraegerAndKlient(kostentraegerId, item.KlientId);
            tag.subtitleText.setText(kostentraeger != null ? kostentraeger.Bezeichnung : emptyString);
        }
        // Exactly two decimals in the default locale, so 1234.5 prints as 1,234.50 in English or
        // 1.234,50 in German.
        NumberFormat numberInstance = NumberFormat.getNumberInstance();
        numberInstance.setMinimumFractionDigits(2);
        numberInstance.setMaximumFractionDigits(2);
        Context context = this.getContext();
        // The brutto or netto label chosen here is reused in the rest, used and total lines below.
        int budgetLabelRes = item.isBruttoVerfahren() ? R.string.bewilligung_edit_budget_brutto : R.string.bewilligung_edit_budget_netto;
        Object[] budgetArgs = new Object[1];
        String budgetLabel = context.getString(budgetLabelRes);
        budgetArgs[0] = budgetLabel;
        // Rest line is the formatted rest label, one space, then the rest netto budget, for
        // example "<label> 250.00".
        String restText = PathAndStringHelpers.newBuilderStrings(this.getContext().getString(R.string.bewilligung_edit_budget_rest, budgetArgs), " ").append(numberInstance.format(item.getRestNettoBudget())).toString();
        String budgetText;
        // Time-based approvals get three lines: rest, rest per week, then the weekly budget; a
        // non-empty unit is placed directly before the budget with no separator, so unit "h" and
        // budget 12 give "h12".
        if (item.isZeitbasiert()) {
            String partialText = PathAndStringHelpers.newBuilderStrings(restText, "\n").append(screen.getString(R.string.bewilligung_edit_budget_rest_pro_woche, numberInstance.format(item.RestProWoche))).toString().concat("\n");
            String wochenBudgetEinheit = item.getWochenBudgetEinheit();
            budgetText = PathAndStringHelpers.newBuilder(!wochenBudgetEinheit.isEmpty() ? partialText.concat(wochenBudgetEinheit) : partialText).append(item.getWochenBudget()).toString();
        } else {
            // Other approvals also get three lines, but use the per-week-unit rest string and the
            // weekly-units string instead.
            budgetText = PathAndStringHelpers.newBuilderStrings(PathAndStringHelpers.newBuilderStrings(restText, "\n").append(screen.getString(R.string.bewilligung_edit_budget_rest_pro_woche_einheit, numberInstance.format(item.RestProWoche))).toString(), "\n").append(screen.getString(R.string.bewilligung_edit_budget_wocheneinheiten, item.getWochenBudget())).toString();
        }
        tag.detailText.setText(budgetText);
        // Used budget is shown only when the layout has this view.
        if (tag.valueText != null) {
            String partialText = PathAndStringHelpers.newBuilderStrings(this.getContext().getString(R.string.bewilligung_edit_budget_verbraucht, budgetLabel), " ").append(numberInstance.format(item.BudgetVerbr)).toString();
            tag.valueText.setText(partialText);
        }
        if (tag.labelText != null) {
            String partialText = PathAndStringHelpers.newBuilderStrings(budgetLabel, " ").append(numberInstance.format(item.getBudgetGesamt())).toString();
            tag.labelText.setText(partialText);
        }
        TextView statusText = tag.statusText;
        if (statusText != null) {
            statusText.setText(TextFormatUtils.formatPeriodWithTime(item, true, false));
        }
        if (tag.hintText != null) {
            AppContext.approvalsModule.getClass();
            // The warning needs the option enabled, false when unset, and
            // isExpiringWithoutSuccessor true for a period built from the current time; otherwise
            // it is hidden so a recycled row drops an old warning.
            if (AppServices.katalogFilter.isOptionEnabled(DeviceConfig.Option_HinweisAuslaufendeBewilligungen, false) && BewilligungDateUtils.isExpiringWithoutSuccessor(item, BewilligungDateUtils.createZeitraum(MyDateTime.getCurrentDateTime()))) {
                tag.hintText.setVisibility(View.VISIBLE);
                tag.hintText.setText(screen.getString(R.string.bewilligung_liste_auslaufend, TextFormatUtils.formatDate(item.BisDatum)));
                ViewUtils2.setCompoundIcon(tag.hintText, R.id.icon_alarm_red, 3, this.getContext());
            } else {
                tag.hintText.setVisibility(View.GONE);
            }
        }
        // Passes -1 as the second argument, where the device adapter passes the screen's
        // activatedPosition.
        this.applySelectionStyle(position, -1, 0, convertView);
        return convertView;
    }
}
