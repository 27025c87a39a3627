/*
 * List adapter for the dosage plan editor that shows each PeriodItem as a row of up to three text
 * lines. A row view is inflated only when no recycled view is passed in, keeps a ListItemHolder in
 * its tag and is reused. getView then rebinds it from the item and from the editor's state: the
 * read-only flag, the variable-amount switch and the prescription start date. The period field
 * starts as daily and selects which branch fills the title, subtitle and detail lines.
 */
package unnamed;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.VerordnungPeriode;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil.gui.medikament.MedikamentEditDosierplan;
import de.peltevia.vivendimobil5.R;

public final class PeriodListAdapter extends DaoListAdapter {

   public final MedikamentEditDosierplan editor;
   public VerordnungPeriode period;


   /**
    * The context goes to the superclass. The editor supplies the inflater, the strings and the
    * state that getView reads.
    */
   public PeriodListAdapter(MedikamentEditDosierplan editor, MedikamentEditDosierplan context, int resource, LinearLayout container) {
      super(context, resource);
      this.period = VerordnungPeriode.Taeglich;
      this.editor = editor;
      this.container = container;
   }

   @Override
   public final View getView(int position, View convertView, ViewGroup parent) {
      MedikamentEditDosierplan editor = this.editor;
      View itemView;
      // Read-only styling and the detail button are applied only when a row is created. A recycled
      // row keeps the setup it was created with, even if the editor's read-only flag has changed
      // since.
      if(convertView == null) {
         ListItemHolder newHolder = new ListItemHolder();
         // With a null parent, the layout_ attributes on the item's root view are not resolved
         // against the list.
         itemView = ((LayoutInflater)editor.getSystemService("layout_inflater")).inflate(R.layout.medikament_edit_card_periode_liste_item, (ViewGroup)null);
         newHolder.titleText = (TextView)itemView.findViewById(R.id.text1);
         newHolder.subtitleText = (TextView)itemView.findViewById(R.id.text2);
         newHolder.detailText = (TextView)itemView.findViewById(R.id.text3);
         if(editor.readOnly) {
            ViewUtils2.applyReadOnlyStyle(newHolder.titleText);
            ViewUtils2.applyReadOnlyStyle(newHolder.subtitleText);
            ViewUtils2.applyReadOnlyStyle(newHolder.detailText);
         } else {
            this.bindDetailButton(itemView, newHolder);
         }

         itemView.setClickable(true);
         itemView.setOnClickListener(new ClickHandler(this, 16));
         itemView.setTag(newHolder);
         convertView = itemView;
      }

      ListItemHolder holder = (ListItemHolder)convertView.getTag();
      PeriodItem entry = (PeriodItem)this.getItem(position);
      if(entry != null) {
         // overflowIcon is never assigned in this method, so it may be null. When present, it is
         // tagged with the current entry.
         if(holder.overflowIcon != null) {
            holder.overflowIcon.setTag(entry);
         }

         // The text is the label alone, or the label, a newline and the formatted start time when
         // startDate is not null or empty.
         SpannableStringBuilder text = new IconTextBuilder();
         text.append(entry.label);
         if(!MyDateTime.isNullOrEmpty(entry.startDate)) {
            text.append("\n");
            text.append(TextFormatUtils.formatTimeOnly(entry.startDate, false));
         }

         // detailText is hidden here because a recycled row may still be visible from an
         // earlier bind. Only the non-daily periods show it again.
         holder.detailText.setVisibility(View.GONE);
         // For daily rows the label text is the title and the amount is the subtitle. The amount
         // is the vital-sign schedule string when the variable-amount switch is on; otherwise it
         // is the factor formatted by formatGermanNumber with x appended.
         if(this.period == VerordnungPeriode.Taeglich) {
            holder.titleText.setText(SpannableString.valueOf(text));
            holder.subtitleText.setText(editor.variableMengeSwitch.getChecked()?editor.getString(R.string.medikament_nach_vitalwertschema):TextFormatUtils.formatGermanNumber(entry.factor) + "x");
         } else if(this.period == VerordnungPeriode.Woechentlich) {
            holder.titleText.setText(TextFormatUtils.formatWeekdays(entry.sortKey));
            holder.subtitleText.setText(SpannableString.valueOf(text));
            holder.detailText.setVisibility(View.VISIBLE);
            holder.detailText.setText(editor.variableMengeSwitch.getChecked()?editor.getString(R.string.medikament_nach_vitalwertschema):TextFormatUtils.formatGermanNumber(entry.factor) + "x");
         } else if(this.period == VerordnungPeriode.Monatlich) {
            holder.titleText.setText(TextFormatUtils.formatWeekdays(entry.sortKey));
            holder.subtitleText.setText(SpannableString.valueOf(text));
            holder.detailText.setVisibility(View.VISIBLE);
            holder.detailText.setText(editor.variableMengeSwitch.getChecked()?editor.getString(R.string.medikament_nach_vitalwertschema):TextFormatUtils.formatGermanNumber(entry.factor) + "x");
         } else if(this.period == VerordnungPeriode.Zyklisch) {
            holder.titleText.setText(editor.getString(R.string.medikament_edit_zeitplan_zyklisch_tag, new Object[]{PathAndStringHelpers.appendIntString(new StringBuilder(), "", entry.sortKey)}));
            holder.subtitleText.setText(SpannableString.valueOf(text));
            holder.detailText.setVisibility(View.VISIBLE);
            holder.detailText.setText(editor.variableMengeSwitch.getChecked()?editor.getString(R.string.medikament_nach_vitalwertschema):TextFormatUtils.formatGermanNumber(entry.factor) + "x");
         } else if(this.period == VerordnungPeriode.EinmalZeitraum) {
            // Day index counts from 1 starting at the prescription's start date
            MyDateTime date = new MyDateTime(editor.verordnung.AbDatum);
            // sortKey 1 gives AbDatum itself and sortKey 3 gives the date two days later, because
            // sortKey - 1 days are added.
            date.addDays(entry.sortKey - 1);
            holder.titleText.setText(TextFormatUtils.formatDayMonth(date));
            holder.subtitleText.setText(SpannableString.valueOf(text));
            holder.detailText.setVisibility(View.VISIBLE);
            holder.detailText.setText(editor.variableMengeSwitch.getChecked()?editor.getString(R.string.medikament_nach_vitalwertschema):TextFormatUtils.formatGermanNumber(entry.factor) + "x");
         }
      }

      // Runs for every row, new or recycled, after the text is bound, so the selection styling
      // matches this position.
      this.applySelectionStyle(position, -1, 0, convertView);
      return convertView;
   }
}
