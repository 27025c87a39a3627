/*
 * Binds each prescribed vital-sign amount row to three text lines. The title is the vital-sign
 * kind, the subtitle is a lower and upper bound with a unit on two lines, and the bold detail is
 * the amount with its unit and period. The constructor loads the kind values once. `getView`
 * inflates a row only when nothing is recycled, keeps its views in a holder stored as the view
 * tag, and rebinds texts on every call. The kind, and therefore the title and unit, comes from the
 * activity's spinner and not from the row, so all rows show the same title and unit. In read-only
 * mode the texts get a read-only style and no detail button is bound.
 */
package unnamed;

import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentVerordnungVitalwertMenge;
import de.peltevia.vivendimobil.data.classes.StringValue;
import de.peltevia.vivendimobil.data.classes.VitalwertArt;
import de.peltevia.vivendimobil.data.classes.VitalwertArtTyp;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil.gui.medikament.MedikamentEditVitalwertMenge;
import de.peltevia.vivendimobil5.R;

public final class MedikamentVitalwertMengeListAdapter extends DaoListAdapter {

    public final MyArrayList<StringValue> stringValues;
    public final MedikamentEditVitalwertMenge activity;

    /**
     * `context` goes to the superclass together with the item layout. `activity` is kept for
     * strings, `readOnly`, the spinner and the formatter.
     */
    public MedikamentVitalwertMengeListAdapter(MedikamentEditVitalwertMenge activity, MedikamentEditVitalwertMenge context, int itemLayout, LinearLayout container) {
        super(context, itemLayout);
        this.activity = activity;

        // Loaded once per adapter. Later id lookups in `getView` read this list, so values added
        // afterwards are not seen.
        stringValues = MedikamentVerordnungDao.getVitalwertArtValues();
        // The returned `Class` is discarded, so the call can only fail, with
        // `NullPointerException`, when `valueFilter` is null.
        AppServices.valueFilter.getClass();

        // `container` is not declared in this class, so it is a field inherited from
        // `DaoListAdapter`.
        this.container = container;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Holder creation, styling and the click listener happen only here. Recycled views keep
        // them, so they are not rebound per position.
        if (convertView == null) {
            ListItemHolder viewHolder = new ListItemHolder();
            LayoutInflater layoutInflater = (LayoutInflater) this.activity.getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE);
            // The layout is inflated with a null parent, so layout parameters on the layout's root
            // are not applied.
            View view = layoutInflater.inflate(R.layout.medikament_edit_vitalwert_menge_item, null);

            viewHolder.titleText = view.findViewById(R.id.text1);          // title: Art
            viewHolder.subtitleText = view.findViewById(R.id.text2);       // subtitle: von/bis Werte
            viewHolder.detailText = view.findViewById(R.id.text3);         // detail: Menge/Einheit Zeitraum

            // Read-only rows never reach `bindDetailButton`. The null check on `overflowIcon`
            // below covers holders where no icon was set.
            if (this.activity.readOnly) {
                ViewUtils2.applyReadOnlyStyle(viewHolder.titleText);
                ViewUtils2.applyReadOnlyStyle(viewHolder.subtitleText);
                ViewUtils2.applyReadOnlyStyle(viewHolder.detailText);
            } else {
                bindDetailButton(view, viewHolder);
            }

            view.setClickable(true);
            view.setOnClickListener(new ClickHandler(this, 17));

            view.setTag(viewHolder);
            convertView = view;
        }

        ListItemHolder holder = (ListItemHolder) convertView.getTag();
        // When the item is null, the texts are not rebound, and a recycled view keeps the texts of
        // its previous item. Only the selection style is applied.
        MedikamentVerordnungVitalwertMenge verordnungVitalwert = (MedikamentVerordnungVitalwertMenge) getItem(position);

        if (verordnungVitalwert != null) {
            if (holder.overflowIcon != null) {
                // The icon is tagged with this position's record, replacing the record from the
                // view's previous position.
                holder.overflowIcon.setTag(verordnungVitalwert);
            }

            // This fallback title is kept and the unit stays empty when the spinner id matches no
            // value.
            String mainText = this.activity.getString(R.string.medikament_edit_viatlwert_menge_art_unbekannt);
            String unit = "";

            int verordnungVitalwertArtId = this.activity.vitalwertTypeSpinner.getSelectedId();

            StringValue sv = stringValues.find(verordnungVitalwertArtId);
            if (sv != null) {
                mainText = sv.toString();

                // The unit is derived in three steps: `externalId` gives a type id, the type id
                // gives a `VitalwertArt`, and that gives `Einheit`. If no `VitalwertArt` is found,
                // the unit stays "".
                Integer vitalwertArtTypId = VitalwertArtTyp.getByIdForZusatz(sv.externalId);
                VitalwertArt vitalwertArt = (VitalwertArt) AppServices.vitalwertFilter.findByExtId(vitalwertArtTypId);
                if (vitalwertArt != null) {
                    unit = vitalwertArt.Einheit;
                }
            }

            holder.titleText.setText(mainText);

            IconTextBuilder text = new IconTextBuilder();
            // Example with unit "°C", `Wert1` "37,5" and an empty `Wert2`: the subtitle becomes ">
            // 37,5 °C", a newline, then "---".
            if (!TextUtils.isEmpty(verordnungVitalwert.Wert1)) {
                // both prefixes are three characters wide
                text.appendMonospace(">  ");
                text.append(verordnungVitalwert.Wert1);
                text.append(" ");
                text.append(unit);
            } else {
                text.appendMonospace("---");
            }
            text.append("\n");
            if (!TextUtils.isEmpty(verordnungVitalwert.Wert2)) {
                text.appendMonospace("<= ");
                text.append(verordnungVitalwert.Wert2);
                text.append(" ");
                text.append(unit);
            } else {
                text.appendMonospace("---");
            }
            SpannableString text2 = SpannableString.valueOf(text);

            holder.subtitleText.setText(text2);

            if (text2.length() == 0) {
                holder.subtitleText.setVisibility(View.GONE);
            } else {
                holder.subtitleText.setVisibility(View.VISIBLE);
            }

            IconTextBuilder text3 = new IconTextBuilder();
            // `Menge`, a space and the formatter's unit string are bold. When `Zeitraum` is null
            // the plain suffix is the generic "all" string, otherwise it is the flag filter's
            // description of `Zeitraum`.
            text3.appendBold(TextFormatUtils.formatGermanNumber(verordnungVitalwert.Menge));
            text3.appendBold(" ");
            text3.appendBold(this.activity.formatter.toEinheitString());
            text3.append(" ");
            if (verordnungVitalwert.Zeitraum == null) {
                text3.append(this.activity.getString(R.string.medikament_verordnung_all));
            } else {
                text3.append(AppServices.flagFilter.describeRecord(verordnungVitalwert.Zeitraum));
            }
            holder.detailText.setText(SpannableString.valueOf(text3));
        }

        // This runs for every position, including null items, so a recycled view always gets its
        // selection look reset for the new position.
        applySelectionStyle(position, -1, 0, convertView);

        return convertView;
    }
}
