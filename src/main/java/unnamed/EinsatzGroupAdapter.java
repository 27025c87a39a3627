/*
 * Binds the rows of a group-offer participant list, one Einsatz per row, each with a title, an
 * optional subtitle taken from the Einsatz's items, and a check box. Rows are recycled through a
 * ListItemHolder kept as the view tag. Every check box reports to the fragment's
 * itemSelectListener, which can find the row's Einsatz through the box tag.
 */
package unnamed;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.EinsatzItem;
import de.peltevia.vivendimobil.data.classes.EinsatzZusatz;
import de.peltevia.vivendimobil.data.classes.Pflegebericht;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil5.R;

public final class EinsatzGroupAdapter extends DaoListAdapter {

   public final EinsatzGruppenAngebotFragment fragment;
   /**
    * Each candidate subtitle is compared with this text, ignoring case, and is not shown when the
    * two are equal.
    */
   public String lastText = "";

   public EinsatzGroupAdapter(final EinsatzGruppenAngebotFragment fragment, final BaseActivity context, final int layoutId) {
      super(context, layoutId);
      this.fragment = fragment;
   }

   @Override
   public final View getView(final int position, View v, final ViewGroup parent) {

      // A row is inflated only when no recycled view is passed in, so the holder lookup and the
      // check box listener are set up once per view rather than on every bind.
      if (v == null) {
         v = ((LayoutInflater) ((BaseActivity) fragment.getActivity()).getSystemService("layout_inflater"))
               .inflate(R.layout.einsatz_details_gruppen_angebot_teilnehmer_item, null);
         ListItemHolder holder = new ListItemHolder();
         holder.titleText = v.findViewById(R.id.text1);
         holder.subtitleText = v.findViewById(R.id.text2);
         holder.checkBox = v.findViewById(R.id.leistung_check);
         holder.checkBox.setOnCheckedChangeListener(fragment.itemSelectListener);
         v.setTag(holder);
      }

      ListItemHolder holder = (ListItemHolder) v.getTag();
      Einsatz einsatz = (Einsatz) getItem(position);
      if (einsatz != null) {
         EinsatzFormatter formatter = new EinsatzFormatter(getContext(), einsatz);
         holder.titleText.setText(formatter.getTitle(true));

         // A recycled row keeps its old subtitle and tick, so both are reset before the items are
         // walked.
         holder.subtitleText.setVisibility(View.GONE);
         holder.checkBox.updateChecked(false, false);

         for (EinsatzItem item : einsatz.Items) {

            String text = "";
            // Subtitle source per item, in priority order: the linked care report's entry, then
            // the item's own remark, then an open report addition, which is the only one shown in
            // red.
            if (item.BerichtId > 0) {
               Pflegebericht bericht = (Pflegebericht) AppServices.gruppenFilter.dao.findById(item.BerichtId);
               if (bericht != null) {
                  text = bericht.Eintrag;
                  holder.subtitleText.setTextColor(ContextCompat.getColor(getContext(), R.color.textColor));
               }
            } else {
               if (!TextUtils.isEmpty(item.Bemerkung)) {
                  text = item.Bemerkung;
                  holder.subtitleText.setTextColor(ContextCompat.getColor(getContext(), R.color.textColor));
               } else {
                  // Replaces the item's additions with those looked up by its external id,
                  // changing the item itself, before searching them for an open one.
                  item.Zusaetze.clear();
                  item.Zusaetze.addAll(AppServices.textSearchSixth.getZusaetzeByLeistung(item.externalId));
                  EinsatzZusatz zusatz = EinsatzGruppenAngebotFragment.findOpenBerichtZusatz(item);
                  if (zusatz != null) {
                     text = zusatz.StringValue1;
                     holder.subtitleText.setTextColor(Color.RED);
                  } else {
                     holder.subtitleText.setTextColor(ContextCompat.getColor(getContext(), R.color.textColor));
                  }
               }
            }
            if (!TextUtils.isEmpty(text) && !lastText.equalsIgnoreCase(text)) {
               holder.subtitleText.setText(text);
               holder.subtitleText.setVisibility(View.VISIBLE);
            }

            // The first done item ticks the box and ends the loop, so later items change neither
            // the subtitle text nor its color.
            if (item.isDurchgefuehrt()) {
               holder.checkBox.updateChecked(true, false);
               break;
            }

         }
         holder.checkBox.setEnabled(!fragment.isReadOnly());
         holder.checkBox.setTag(einsatz);
      }
      applySelectionStyle(position, -1, 0, v);
      return v;
   }

}
