/*
 * Binds DpDienstZeit entries from a DaoListAdapter to rows that show start time, end time,
 * duration in hours and the task name for the DienstDetailListe screen. Row views are inflated
 * once and cached in a ListItemHolder stored as the row tag. The task name is looked up by
 * AufgabenId through AppServices.aufgabePepDao. The row background depends on whether the screen's
 * selectedDienst is confirmed.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import de.peltevia.vivendimobil.data.classes.AufgabePep;
import de.peltevia.vivendimobil.data.classes.DpDienstZeit;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil.gui.dienst.DienstDetailListe;
import de.peltevia.vivendimobil5.R;

public final class DienstDetailListAdapter extends DaoListAdapter {

   public final DienstDetailListe dienstListe;

   public DienstDetailListAdapter(final DienstDetailListe liste, final DienstDetailListe context, final int textViewResourceId) {
      super(context, textViewResourceId);
      dienstListe = liste;
   }

   @Override
   public final View getView(final int position, final View convertView, final ViewGroup parent) {
      View row = convertView;
      ListItemHolder holder;

      if (row == null) {
         holder = new ListItemHolder();
         final LayoutInflater inflater = (LayoutInflater) dienstListe.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
         row = inflater.inflate(R.layout.dienstdetail_liste_item, null);

         holder.text1 = (TextView) row.findViewById(R.id.text1);
         holder.text2 = (TextView) row.findViewById(R.id.text2);
         holder.text3 = (TextView) row.findViewById(R.id.text3);
         holder.text4 = (TextView) row.findViewById(R.id.text4);
         row.setTag(holder);
      } else {
         holder = (ListItemHolder) row.getTag();
      }

      final DpDienstZeit dienstZeit = (DpDienstZeit) getItem(position);
      if (dienstZeit != null) {
         holder.text1.setText(String.format("%1$s", TextFormatUtils.formatTimeOnly(dienstZeit.Beginn, false)));
         holder.text2.setText(String.format("%1$s", TextFormatUtils.formatTimeOnly(dienstZeit.Ende, false)));
         // Duration is printed with two decimals in the default locale. For example, a getDauer of
         // 7.5 yields "7.50 Std.", or "7,50 Std." in a German locale.
         holder.text3.setText(String.format("%.2f Std.", dienstZeit.getDauer()));

         // A missing task record does not leave the cell empty, because the fallback string
         // resource is filled with the raw AufgabenId instead.
         final AufgabePep aufgabePep = (AufgabePep) AppServices.aufgabePepDao.dao.findById(dienstZeit.AufgabenId);
         if (aufgabePep != null) {
            holder.text4.setText(aufgabePep.Bezeichnung);
         } else {
            holder.text4.setText(dienstListe.getString(R.string.dienst_deteil_liste_aufgabe, dienstZeit.AufgabenId));
         }
         // Hintergrundfarbe setzen
         if (dienstListe.selectedDienst.Bestaetigt) {
            row.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.dienstplanGruen));
         } else {
            row.setBackgroundColor(Color.TRANSPARENT);
         }
      }

      return row;
   }
}
