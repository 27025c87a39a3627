/*
 * Fills a list of prescription records for one client. Only records that PrescriptionRules allows
 * an offer to be created from are kept. Each row uses the view-holder pattern and shows the period
 * with time, the number, and a coloured short code for the record type. A label shows an expiry
 * alarm and an approval status, but only for the Verordnung type. A detail line lists the names of
 * the attached services. Selection styling comes from the activity's activatedPosition.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.peltevia.vivendimobil.data.classes.Leistung;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.VerordLeist;
import de.peltevia.vivendimobil.data.classes.Verordnung;
import de.peltevia.vivendimobil.data.classes.VerordnungArt;
import de.peltevia.vivendimobil.data.classes.VerordnungStatus;
import de.peltevia.vivendimobil.data.classes.Zeitraum;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil.gui.angebote.KlientAuftraege;
import de.peltevia.vivendimobil5.R;

public final class KlientAuftragListAdapter extends DaoListAdapter {
    public final KlientAuftraege listActivity;

    /**
     * The second activity goes to the superclass. The first is kept for inflating rows and for
     * reading activatedPosition.
     */
    public KlientAuftragListAdapter(KlientAuftraege klientAuftraege, KlientAuftraege klientAuftraege2, int i) {
        super(klientAuftraege2, i);
        this.listActivity = klientAuftraege;
    }

    @Override // de.peltevia.vivendimobil.datasource.main.DaoListAdapter
    public final boolean accepts(ObjectDB objectDB, int i) {
        PrescriptionRules prescriptionModule = AppContext.prescriptionModule;
        Verordnung v = (Verordnung) objectDB;
        prescriptionModule.getClass();
        return PrescriptionRules.canCreateOffer(v);
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        ListItemHolder listItemHolder;
        KlientAuftraege klientAuftraege = this.listActivity;
        // A new row is inflated and its five TextViews are cached in a holder tag. Recycled rows
        // reuse that tag, so every field set below must be set again for each item.
        if (view == null) {
            listItemHolder = new ListItemHolder();
            view = ((LayoutInflater) klientAuftraege.getSystemService("layout_inflater")).inflate(R.layout.klient_auftrag_list_item, null);
            listItemHolder.titleText = (TextView) view.findViewById(R.id.text1);
            listItemHolder.subtitleText = (TextView) view.findViewById(R.id.text2);
            listItemHolder.detailText = (TextView) view.findViewById(R.id.text3);
            listItemHolder.labelText = (TextView) view.findViewById(R.id.text5);
            listItemHolder.valueText = (TextView) view.findViewById(R.id.icon);
            view.setTag(listItemHolder);
        } else {
            listItemHolder = (ListItemHolder) view.getTag();
        }
        Verordnung verordnung = (Verordnung) getItem(i);
        if (verordnung != null) {
            Context context = getContext();
            VerordnungArt verordnungArt = VerordnungArt.Auftrag;
            // The record's type is looked up from its stored value. It drives both the coloured
            // short code and whether the label logic runs.
            VerordnungArt byValue = VerordnungArt.getByValue(verordnung.VerordnungsArt);
            listItemHolder.titleText.setText(TextFormatUtils.formatPeriodWithTime(verordnung, true, false));
            listItemHolder.subtitleText.setText(SpannableString.valueOf(new IconTextBuilder().append(verordnung.getNummerString())));
            IconTextBuilder kuerzelBuilder = new IconTextBuilder();
            String kuerzel = byValue.getKuerzel();
            kuerzelBuilder.appendColored(byValue.getColor(), kuerzel);
            listItemHolder.valueText.setText(SpannableString.valueOf(kuerzelBuilder));
            IconTextBuilder iconTextBuilder = new IconTextBuilder();
            PrescriptionRules prescriptionModule = AppContext.prescriptionModule;
            MyDateTime currentDateTime = MyDateTime.getCurrentDateTime();
            prescriptionModule.getClass();
            // The expiry period is built from the current time on every call, so the alarm can
            // appear or disappear as time passes without the data changing.
            Zeitraum zeitraum = PrescriptionRules.buildExpiryPeriod(currentDateTime);
            if (byValue == VerordnungArt.Verordnung) {
                if (PrescriptionRules.isValidForPeriod(verordnung, zeitraum)) {
                    iconTextBuilder.appendIcon(R.id.icon_alarm_red);
                    iconTextBuilder.append(context.getString(R.string.verordnung_zeitraum));
                }
                int i2 = verordnung.Genehmigt;
                // The approved states MitAenderung and WieVerordnet give an empty string and add
                // no status line. Any other Genehmigt value adds its status name.
                String empty = (i2 == VerordnungStatus.MitAenderung.Id || i2 == VerordnungStatus.WieVerordnet.Id) ? "" : VerordnungStatus.getByValue(i2).toString();
                if (!TextUtils.isEmpty(empty)) {
                    // A line break is added only when the alarm text is already present, so a
                    // status shown alone starts on the first line.
                    if (iconTextBuilder.length() > 0) {
                        iconTextBuilder.append("\n");
                    }
                    iconTextBuilder.append(empty);
                }
            }
            SpannableString valueOf = SpannableString.valueOf(iconTextBuilder);
            // An empty label is set to GONE so the row collapses. VISIBLE is set again
            // when a reused row has text.
            if (valueOf.length() > 0) {
                listItemHolder.labelText.setText(valueOf);
                listItemHolder.labelText.setVisibility(View.VISIBLE);
            } else {
                listItemHolder.labelText.setVisibility(View.GONE);
            }
            IconTextBuilder iconTextBuilder2 = new IconTextBuilder();
            for (VerordLeist verordLeist : verordnung.Leistungen) {
                // Entries with ModFlag 3 are skipped and contribute no name.
                if (verordLeist.ModFlag != 3) {
                    Leistung findById = AppServices.leistungRepository.findByExtId(verordLeist.LeistungId);
                    // A CRLF goes before every name after the first. For example, two services A
                    // and B give "A\r\nB".
                    if (iconTextBuilder2.length() >= 1) {
                        iconTextBuilder2.append("\r\n");
                    }
                    iconTextBuilder2.append(findById.Bezeichnung);
                }
            }
            listItemHolder.detailText.setText(SpannableString.valueOf(iconTextBuilder2));
        }
        // Selection styling runs even when the item is null, so a recycled row always gets the
        // style for its current position.
        applySelectionStyle(i, klientAuftraege.activatedPosition, 0, view);
        return view;
    }
}
