/*
 * Feeds an expandable list of a client's medication prescriptions, where each child row is a
 * MedikamentVerordnung and each group row is a header. getChildView first resets rows recycled
 * from animations, then fills a cached ListItemHolder. The title is built from an unread marker, a
 * change icon, the name and, if allowed, an order status icon; image, overflow menu, dosage, time,
 * period and indication follow. getGroupView sets a rotating arrow and takes the header text
 * either from headerTitles or from the group's prescription, depending on mode.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;
import android.widget.TextView;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentBestellung;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentBestellungStatus;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentBild;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentFormatterBase;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentTyp;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentVerordnung;
import de.peltevia.vivendimobil.data.classes.Medikament.PlanungZeitFactory;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.VerordnungPeriode;
import de.peltevia.vivendimobil.gui.medikament.KlientMedikamente;
import de.peltevia.vivendimobil5.R;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public final class KlientMedikamenteAdapter extends GroupedExpandableAdapter {
   public static final int constantZero = 0;
   public Disposable disposable;
   /**
    * Zero makes each group header depend on that group's MedikamentVerordnung; any other value
    * takes the header from headerTitles by group position.
    */
   public int mode = 0;
   public final KlientMedikamente medikamenteScreen;
   /**
    * Keyed by the boxed group position; a position with no entry shows an empty header.
    */
   public final HashMap headerTitles = new HashMap();
   public volatile int refreshCount = 0;
   public final MyDateTime dateTime = new MyDateTime();

   /**
    * screen is used for inflation, string lookups and the client id. The context parameter goes to
    * the superclass, and getChildView builds spans and tinted icons from the inherited context
    * field.
    */
   public KlientMedikamenteAdapter(KlientMedikamente screen, KlientMedikamente context) {
      super(context);
      this.medikamenteScreen = screen;
      Global.appContext.getResources().getDimensionPixelSize(R.dimen.warning_person_size);
   }

   @Override
   public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
      if (convertView != null) {
         // Reset state left over from a running removal animation
         ViewPropertyAnimator animator = convertView.animate();
         // Cancelling first stops a running animator from overwriting the alpha and visibility
         // that are set next.
         animator.cancel();
         convertView.setAlpha(1.0F);
         convertView.setVisibility(View.VISIBLE);
         ViewGroup.LayoutParams layoutParams = convertView.getLayoutParams();
         if (layoutParams != null) {
            // WRAP_CONTENT replaces any fixed height an earlier animation left on the
            // recycled row.
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            convertView.setLayoutParams(layoutParams);
         }
      }

      KlientMedikamente screen = this.medikamenteScreen;
      ListItemHolder holder;
      // Only a fresh row is inflated; its views are looked up once and kept as the view's tag, so
      // a recycled row skips the findViewById calls.
      if (convertView == null) {
         LayoutInflater inflater = (LayoutInflater)screen.getSystemService("layout_inflater");
         holder = new ListItemHolder();
         convertView = inflater.inflate(R.layout.klient_medikamente_item, (ViewGroup)null);
         holder.titleText = (TextView)convertView.findViewById(R.id.text1);
         holder.subtitleText = (TextView)convertView.findViewById(R.id.text2);
         holder.detailText = (TextView)convertView.findViewById(R.id.text3);
         holder.valueText = (TextView)convertView.findViewById(R.id.text4);
         holder.statusText = (TextView)convertView.findViewById(R.id.text6);
         holder.iconView = (ImageView)convertView.findViewById(R.id.medi_bild_1);
         holder.thumbnailView = (ImageView)convertView.findViewById(R.id.medi_bild_2);
         this.bindMenuButton(convertView, holder);
         convertView.setTag(holder);
      }

      // Read back from the tag for both fresh and recycled rows, so the branch above must always
      // set the tag.
      holder = (ListItemHolder)convertView.getTag();
      MedikamentVerordnung verordnung = (MedikamentVerordnung)this.getChild(groupPosition, childPosition);
      // A null child leaves the row showing whatever it displayed before, apart from the animation
      // reset.
      if (verordnung != null) {
         // The formatter supplies the name, intake schema, total amount, time, period and
         // indication texts for this prescription.
         MedikamentFormatterBase formatter = (new PlanungZeitFactory(verordnung)).getMedikamentVerordnungFormatter(screen.getBaseContext());
         Context context = this.context;
         IconTextBuilder title = new IconTextBuilder(context);
         // Title spans go in this order: unread marker, change icon tinted with material_end_icon,
         // then the medication name.
         title.appendUnreadDot(verordnung);
         title.appendDrawable(ViewUtils2.getTintedIcon(verordnung.getAenderung().getIconId(), R.color.material_end_icon, context));
         title.append(formatter.toMedikamentName());
         // The order icon appears only when medication orders may be viewed and the matching order is
         // Bestellt or Vorgemerkt with a ModFlag other than 3.
         if (AppContext.medicationOrderModule.canView()) {
            // The order is looked up by the client's externalId and the prescription's ext id; a
            // null result shows no icon.
            MedikamentBestellung bestellung = AppServices.dateRangeThird.findLatestMedikamentBestellung(screen.klient.externalId, verordnung.getExtId());
            if (bestellung != null && (bestellung.getStatus() == MedikamentBestellungStatus.Bestellt || bestellung.getStatus() == MedikamentBestellungStatus.Vorgemerkt) && bestellung.ModFlag != 3) {
               // The space keeps the status icon apart from the name.
               title.append(" ");
               title.appendDrawable(ViewUtils2.getTintedIcon(bestellung.getStatus().getIconId(), R.color.material_end_icon, context));
            }
         }

         holder.titleText.setText(title);
         holder.subtitleText.setText(formatter.toEinnahmeSchemaString());
         holder.overflowIcon.setTag(verordnung);
         // The image lookup uses MedikamentId rather than the prescription, so every prescription
         // with the same MedikamentId gets the same lookup.
         MedikamentBild bild = AppServices.dateRangeTwentyFirst.findLatestBild(verordnung.MedikamentId);
         if (bild != null) {
            // Both image slots are filled from the same MedikamentBild, passing slot numbers 1 and
            // 2.
            bild.applyToViewHolderFields(holder, 1);
            bild.applyToViewHolderFields(holder, 2);
         } else {
            holder.iconView.setVisibility(View.GONE);
            ImageView thumbnail = holder.thumbnailView;
            // Here only thumbnailView is null-checked, so this second image view is treated as
            // optional in the layout.
            if (thumbnail != null) {
               thumbnail.setVisibility(View.GONE);
            }
         }

         // getClass only fails with a NullPointerException if the module is null; its result is
         // not used.
         AppContext.medicationPrescriptionModule.getClass();
         // The menu appears for a prescription that is not stopped and is first in its history;
         // INVISIBLE rather than GONE keeps the row's layout space unchanged.
         if (!MedicationOrderMenu.isStopped(verordnung) && MedicationOrderMenu.isFirstInHistory(verordnung)) {
            holder.overflowIcon.setVisibility(View.VISIBLE);
         } else {
            holder.overflowIcon.setVisibility(View.INVISIBLE);
         }

         // Joins amount and time with ", " and adds the separator only when both exist: an amount
         // of "2 Tbl" and a time of "08:00" give "2 Tbl, 08:00", and an empty amount gives just
         // "08:00".
         SpannableStringBuilder details = new IconTextBuilder(context);
         details.append(formatter.toEinnahmeGesamtMengeString());
         SpannableString zeitpunkt = formatter.toZeitpunktString();
         if (!TextUtils.isEmpty(zeitpunkt)) {
            if (details.length() > 0) {
               details.append(", ");
            }

            details.append(zeitpunkt);
         }

         holder.detailText.setText(SpannableString.valueOf(details));
         holder.valueText.setText(formatter.toVerordnungZeitraumString());
         // Indication shows only for prescriptions whose Periode is not NachBedarf. Otherwise, or
         // when the indication is empty, the view is hidden and cleared, so a recycled row keeps
         // no stale text.
         if (!TextUtils.isEmpty(formatter.toIndikationString()) && VerordnungPeriode.getByValue(verordnung.Periode) != VerordnungPeriode.NachBedarf) {
            holder.statusText.setVisibility(View.VISIBLE);
            holder.statusText.setText(formatter.toIndikationString());
         } else {
            holder.statusText.setVisibility(View.GONE);
            holder.statusText.setText("");
         }
      }

      return convertView;
   }

   @Override
   public final View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
      KlientMedikamente screen = this.medikamenteScreen;
      LayoutInflater inflater;
      // Group rows use their own layout and a holder that fills only the title and the indicator.
      if (convertView == null) {
         inflater = (LayoutInflater)screen.getSystemService("layout_inflater");
         ListItemHolder newHolder = new ListItemHolder();
         convertView = inflater.inflate(R.layout.klient_medikamente_group_item, (ViewGroup)null);
         newHolder.titleText = (TextView)convertView.findViewById(R.id.text1);
         newHolder.iconView = (ImageView)convertView.findViewById(R.id.group_indicator);
         convertView.setTag(newHolder);
      }

      ListItemHolder holder = (ListItemHolder)convertView.getTag();
      ImageView indicator = holder.iconView;
      // The arrow image is set on every bind; a rotation of 180 degrees flips it for an expanded
      // group, and 0 restores it when collapsed.
      if (indicator != null) {
         indicator.setImageResource(R.drawable.vc_arrow_down);
         holder.iconView.setRotation(isExpanded ? 180.0F : 0.0F);
      }

      // In a nonzero mode no prescription is read; only headerTitles decides the text.
      if (this.mode != 0) {
         holder.titleText.setText((CharSequence)this.headerTitles.getOrDefault(groupPosition, ""));
         return convertView;
      } else {
         // Periode is checked before Type, so an as-needed scanned medication gets the as-needed
         // header; a null group leaves the previous title in place.
         MedikamentVerordnung verordnung = (MedikamentVerordnung)this.groups.get(groupPosition);
         if (verordnung != null) {
            if (verordnung.Periode == VerordnungPeriode.NachBedarf.Id) {
               holder.titleText.setText(screen.getString(R.string.klient_medikament_group_bedarf));
            } else if (verordnung.Type == MedikamentTyp.ScannedMedikation.Id) {
               holder.titleText.setText(screen.getString(R.string.klient_medikament_group_scanMedikation));
            } else {
               holder.titleText.setText(screen.getString(R.string.klient_medikament_group_medikamente));
            }
         }

         return convertView;
      }
   }
}
