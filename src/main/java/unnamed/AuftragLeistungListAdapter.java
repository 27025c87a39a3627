/*
 * Binds each VerordLeist entry of the list to a row view showing service code and name, date
 * range, remark, a count, period and duration summary, weekdays, the InitCont values of linked
 * GlobalInit records, and an approval warning. Row views are recycled through a ListItemHolder
 * kept as the view tag. The VerordnungContext in generator supplies the Context for string
 * formatting. It also decides whether the Gen* fields or the plain fields of an entry are shown,
 * so it has to be set before any entry is bound.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.Leistung;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.VerordLeist;
import de.peltevia.vivendimobil.data.classes.VerordnungPeriode;
import de.peltevia.vivendimobil.data.classes.VerordnungStatus;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil.gui.angebote.AuftragEditLeistung;
import de.peltevia.vivendimobil5.R;

public final class AuftragLeistungListAdapter extends DaoListAdapter {
    /**
     * Used to reach the activity for the layout inflater and to load the warning string.
     */
    public final AuftragEditLeistung auftragScreen;
    /**
     * Starts as null and is dereferenced in getView without a check for every non-null item, so
     * the caller must assign it before rows are bound.
     */
    public VerordnungContext generator = null;

    public AuftragLeistungListAdapter(AuftragEditLeistung auftragEdit, BaseActivity baseActivity, int viewId) {
        super(baseActivity, viewId);
        this.auftragScreen = auftragEdit;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        Fragment auftragScreen3 = this.auftragScreen;
        // A new row is inflated only when there is no recycled view, and its holder is cached with
        // setTag so that later binds skip the findViewById calls.
        if (convertView == null) {
            ListItemHolder e = new ListItemHolder();
            View rootView = ((LayoutInflater) ((BaseActivity) auftragScreen3.getActivity()).getSystemService("layout_inflater")).inflate(R.layout.auftrag_edit_leistungen_item, null);
            e.titleText = (TextView) rootView.findViewById(R.id.text1);
            e.subtitleText = (TextView) rootView.findViewById(R.id.text2);
            e.detailText = (TextView) rootView.findViewById(R.id.text3);
            e.valueText = (TextView) rootView.findViewById(R.id.text4);
            e.labelText = (TextView) rootView.findViewById(R.id.text5);
            e.statusText = (TextView) rootView.findViewById(R.id.text6);
            e.hintText = (TextView) rootView.findViewById(R.id.text7);
            e.footerText = (TextView) rootView.findViewById(R.id.text8);
            rootView.setTag(e);
            convertView = rootView;
        }

        ListItemHolder e = (ListItemHolder) convertView.getTag();
        VerordLeist item = (VerordLeist) this.getItem(position);

        if (item != null) {
            // The result is used without a null check, so a Leistung must exist for the entry's
            // LeistungId.
            Leistung leistung = AppServices.LeistungRepository.findByExtId(item.LeistungId);

            e.titleText.setText(leistung.Kuerzel);
            e.subtitleText.setText(leistung.Bezeichnung);
            // Each optional field is hidden first and shown only when it has content, because a
            // recycled view may still carry the previous row's visibility and text.
            e.detailText.setVisibility(View.GONE);
            // Details show if either date is set. A one-time period with a start date then shows
            // only that date, replacing the formatted range.
            if ((!MyDateTime.isNullOrEmpty(item.AbDatum)) || (!MyDateTime.isNullOrEmpty(item.BisDatum))) {
                e.detailText.setVisibility(View.VISIBLE);

                e.detailText.setText(TextFormatUtils.formatPeriodWithTime(item, true, false));
                if (item.Periode == VerordnungPeriode.Einmalig.Id && !MyDateTime.isNullOrEmpty(item.AbDatum)) {
                    e.detailText.setText(item.AbDatum.toString());
                }
            }

            e.footerText.setVisibility(View.GONE);
            if ((!TextUtils.isEmpty(item.Bemerkung))) {
                e.footerText.setVisibility(View.VISIBLE);

                e.footerText.setText(item.Bemerkung);
            }

            //Periode / Einheiten:
            TextView textView = e.valueText;
            // The same condition, isVerordnungArt and isLeistungValid, selects the Gen* fields for
            // the period, the interval and the count, so all three values come from the same set.
            VerordnungContext a2 = this.generator;
            Context viewContext = a2.context;

            // Get period label from GenPeriode (if available/valid), else from periode.
            final VerordnungPeriode periode = VerordnungPeriode.getByValue(a2.isVerordnungArt() && a2.isLeistungValid(item) ? item.GenPeriode : item.Periode);
            String strPeriod = periode.toString();

            int x = a2.isVerordnungArt() && a2.isLeistungValid(item) ? item.GenAlleXPerioden : item.AlleXPerioden;
            // An interval of 0 or 1 adds no label, and an empty label from getEveryXPeriod is also
            // skipped. For example, x = 3 with a non-empty label yields strPeriod, a space, then
            // that label.
            if (x > 1) {
                String intervalLabel = periode.getEveryXPeriod(x);
                if (TextUtils.isEmpty(intervalLabel) == false) {
                    strPeriod = PathUtils2.concatThree(strPeriod, " ", intervalLabel);
                }
            }

            String strAnzahl = viewContext.getString(
                    R.string.auftrag_formatter_anzahl_x,
                    a2.isVerordnungArt() && a2.isLeistungValid(item) ? item.GenAnzahl : item.Anzahl
            );

            // The summary format depends on the values. Duration 30 with AnzahlJeEinsatz 2 uses
            // the format that includes units per visit, duration 30 with AnzahlJeEinsatz 1 uses
            // the format without them, and duration 0 gives just strAnzahl, a space and strPeriod.
            int duration = item.getDauer();
            textView.setText(duration > 0 ? (item.AnzahlJeEinsatz > 1
                            ? viewContext.getString(R.string.auftrag_formatter_einheiten_mit_leistung, strAnzahl, strPeriod, duration, viewContext.getString(R.string.minuten_kurz), item.AnzahlJeEinsatz)
                            : viewContext.getString(R.string.auftrag_formatter_einheiten_ohne_leistung, strAnzahl, strPeriod, duration, viewContext.getString(R.string.minuten_kurz))
                    )
                    : PathUtils2.concatThree(strAnzahl, " ", strPeriod));

            //Wochentage:
            VerordnungPeriode periode1 = this.generator.resolvePeriode(item);
            TextView textView3 = e.labelText;
            String text = "";
            // The period from resolvePeriode is checked separately from the label period above.
            // Weekdays appear only for weekly or monthly periods; otherwise the empty text clears
            // the recycled view.
            if (periode1 == VerordnungPeriode.Woechentlich || periode1 == VerordnungPeriode.Monatlich) {
                text = TextFormatUtils.formatWeekdays(item.Wochentage);
            }
            textView3.setText(text);

            //Status:
            StringBuilder inits = new StringBuilder();
            // Ids with no GlobalInit record are skipped. The separator is added only once
            // something has been appended, so there is no leading comma, and an empty EinsatzIds
            // list leaves the field blank.
            for (Integer einsatzId : item.EinsatzIds) {
                GlobalInit init = (GlobalInit) AppServices.globalInitRepository.dao.findById(einsatzId);
                if (init != null) {
                    if (inits.length() >= 1) {
                        inits.append(", ");
                    }
                    inits.append(init.InitCont);
                }
            }
            e.statusText.setText(inits.toString());

            //Warnungen:
            VerordnungContext a3 = this.generator;
            // The warning is hidden when the service is valid or the prescription is still a
            // draft. Its text is also cleared so that a recycled row does not keep the previous
            // row's warning.
            if (a3.isLeistungValid(item) || a3.verordnung.Genehmigt == VerordnungStatus.Entwurf.Id) {
                e.hintText.setVisibility(View.GONE);
                e.hintText.setText("");
            } else {
                e.hintText.setVisibility(View.VISIBLE);
                e.hintText.setText(auftragScreen3.getString(R.string.angebot_nicht_genehmigt));
            }
        }

        // Selection styling is applied after binding and runs even when getItem returned null.
        this.applySelectionStyle(position, -1, 0, convertView);

        return convertView;
    }
}
