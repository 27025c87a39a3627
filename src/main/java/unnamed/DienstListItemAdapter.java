/*
 * Renders the rows of a duty list, one DpDienst per row, using a view holder so recycled rows skip
 * inflation and view lookup. Per row it loads the matching DienstPep by DienstId and the
 * Mitarbeiter by pers_ref, swapping in the stored address when one is found. The owning
 * DienstListe's dienstplanTyp (DIENST, MITARBEITER or TAG) and its tablet flag decide which lines
 * are shown and what the last two hold. The background is green for confirmed entries; in
 * MITARBEITER mode today's row is also highlighted and selected.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import de.peltevia.vivendimobil.data.classes.Adresse;
import de.peltevia.vivendimobil.data.classes.BenutzerRecht;
import de.peltevia.vivendimobil.data.classes.DienstPep;
import de.peltevia.vivendimobil.data.classes.DienstplanTyp;
import de.peltevia.vivendimobil.data.classes.DpDienst;
import de.peltevia.vivendimobil.data.classes.Mitarbeiter;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil.gui.dienst.DienstListe;
import de.peltevia.vivendimobil5.R;

public final class DienstListItemAdapter extends DaoListAdapter {
    public final DienstListe dienstListe;
    /**
     * Set from the DutyRoaster read right in the constructor. getView below never reads it.
     */
    public boolean dutyRosterAllowed;

    /**
     * The context argument goes to the superclass. The activity is kept for inflation, strings,
     * the tablet flag and the list type.
     */
    public DienstListItemAdapter(DienstListe activity, DienstListe context, int listItemId) {
        super(context, listItemId);
        dienstListe = activity;
        dutyRosterAllowed = false;
        dutyRosterAllowed = AccessRights.canRead(BenutzerRecht.ActionEnum.DutyRoaster);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListItemHolder holder;
        // A null convertView means a fresh row: inflate it once and cache its six TextViews in the
        // tag. Recycled rows reuse the cached holder.
        if (convertView == null){
            holder = new ListItemHolder();
            convertView = ((LayoutInflater)dienstListe.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dienst_liste_item, null);

            holder.titleText = (TextView) convertView.findViewById(R.id.text1);
            holder.subtitleText = (TextView) convertView.findViewById(R.id.text2);
            holder.detailText = (TextView) convertView.findViewById(R.id.text3);
            holder.valueText = (TextView) convertView.findViewById(R.id.text4);
            holder.labelText = (TextView) convertView.findViewById(R.id.text5);
            holder.statusText = (TextView) convertView.findViewById(R.id.text6);

            convertView.setTag(holder);
        } else {
            holder = (ListItemHolder)convertView.getTag();
        }

        DpDienst dienst = (DpDienst) getItem(position);
        // 0 is a fully transparent colour. It is reset on each bind so a recycled row does not
        // keep a previous row's highlight.
        int backgroundColor = 0;
        // A null item leaves the recycled row showing whatever it held before.
        if(dienst != null) {
            holder.titleText.setText( TextFormatUtils.formatDayMonth(dienst.AbDatum));

            holder.subtitleText.setText(TextFormatUtils.formatTimeOnly(dienst.AbDatum,false));
            holder.detailText.setText(TextFormatUtils.formatTimeOnly(dienst.BisDatum,false));
            // Uses the default locale, so a duration of 7.5 shows as "7.50" or "7,50" depending on
            // the device language.
            holder.valueText.setText(String.format("%.2f", dienst.getDauer()));

            DienstPep pep = (DienstPep) AppServices.dienstPepFilter.dao.findById(dienst.DienstId);
            // Matched by the pers_ref column against MitarbeiterId rendered as a string.
            Mitarbeiter mitarbeiter = (Mitarbeiter) AppServices.mitarbeiterFilter.dao.findUnique("pers_ref=?", new String[]{String.valueOf(dienst.MitarbeiterId)});
            // The employee's first address is replaced only when it has an externalId and the
            // lookup finds a stored address.
            if (mitarbeiter != null && mitarbeiter.Adresse1.externalId != null ) {
                Adresse adr = DaoHolderMain.mitarbeiterAdresseDao.findById(mitarbeiter.Adresse1.externalId);
                if (adr != null) {
                    mitarbeiter.Adresse1 = adr;
                }
            }

            // Ansicht: Listen-Typ
            holder.subtitleText.setVisibility(View.VISIBLE);
            holder.detailText.setVisibility(View.VISIBLE);

            if (dienstListe.isTablet())
                holder.valueText.setVisibility(View.VISIBLE);
            else {
                // On phones the value column is always hidden. In TAG mode the time lines are also
                // hidden, leaving only the date and the last two lines.
                holder.valueText.setVisibility(View.GONE);

                // bei Tageslistentyp soll die zweite und dritte Zeile nicht
                // angezeigt werden
                if (dienstListe.dienstplanTyp == DienstplanTyp.TAG) {
                    holder.subtitleText.setVisibility(View.GONE);
                    holder.detailText.setVisibility(View.GONE);
                }
            }

            if (dienstListe.dienstplanTyp == DienstplanTyp.DIENST) {// set data with Mitarbeiter data
                if (mitarbeiter != null) {
                    holder.labelText.setText(mitarbeiter.Name);
                    holder.statusText.setText(mitarbeiter.Vorname);
                } else {
                    holder.labelText.setText(dienstListe.getString(R.string.dienstplanung_list_unbekannter_mitarbeiter));
                    holder.statusText.setText(String.format("%1$s",dienst.MitarbeiterId));
                }
            } else if (dienstListe.dienstplanTyp == DienstplanTyp.MITARBEITER) { // set data with dienst data
                if (pep != null) {
                    Mitarbeiter currMitarbeiter = AppServices.hashFilter.getCurrentMitarbeiter();

                    // A pseudo duty belonging to someone other than the current employee shows
                    // only its PseudoKuerzel with an empty second line. Real duties, and the
                    // user's own pseudo duties, show Kuerzel and the full text.
                    if (pep.IstPseudoDienst() && dienst.MitarbeiterId != currMitarbeiter.PersId) {
                        holder.labelText.setText(pep.PseudoKuerzel);
                        holder.statusText.setText("");
                    } else {
                        holder.labelText.setText(pep.Kuerzel );
                        holder.statusText.setText(pep.toString());
                    }
                } else {
                    holder.labelText.setText(dienstListe.getString(R.string.dienstplanung_list_unbekannter_dienst));
                    holder.statusText.setText(String.format("%1$s",dienst.DienstId));
                }

                // If the entry starts today, the row is highlighted with the theme's selected
                // colour and the list selects this position.
                if(dienst.AbDatum.equalsDate(MyDateTime.getCurrentDateTime())) {
                    backgroundColor = ViewUtils2.getThemeColor(R.attr.de_peltevia_selectedColor, getContext());

                    dienstListe.selectPosition(position, false);
                }
            } else if (dienstListe.dienstplanTyp == DienstplanTyp.TAG) {
                if (pep != null && mitarbeiter != null) {
                    if(dienstListe.isTablet()) {

                        // Tablets show the full duty text, phones only the Kuerzel. Both fall back
                        // to PseudoKuerzel for pseudo duties.
                        String kuerzelText = !pep.IstPseudoDienst()? pep.toString(): pep.PseudoKuerzel;
                        holder.labelText.setText(kuerzelText);
                        holder.statusText.setText(mitarbeiter.toNameVorname());
                    } else {
                        String kuerzelText = !pep.IstPseudoDienst() ? pep.Kuerzel: pep.PseudoKuerzel;
                        holder.labelText.setText(kuerzelText);
                        holder.statusText.setText(mitarbeiter.toNameVorname());
                    }
                } else {
                    // Without both shift and employee, the label gets the shift id filled into
                    // the string resource and the status line is cleared.
                    holder.labelText.setText(dienstListe.getString(R.string.dienst_liste_dienst,dienst.DienstId));
                    holder.statusText.setText("");
                }
            }

            // A confirmed entry always turns green, overriding today's highlight.
            if(dienst.Bestaetigt)
                convertView.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.dienstplanGruen));
            else
                convertView.setBackgroundColor(backgroundColor);
        }

        return convertView;
    }

}
