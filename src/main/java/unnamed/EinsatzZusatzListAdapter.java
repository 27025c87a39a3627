/*
 * Lists the visits (Einsatz) of one cost carrier for one day that carry a chosen addon type,
 * either as movement-plan rows or as fluid-balance rows under section headers. loadEinsaetze
 * stores the addon type, clears the list, fetches and sorts the visits and adds them. bindEinsatz
 * later reads that stored type to find the matching addon, so loading must come before binding
 * movement-plan rows. The constructor caches the status drawables for the row layout in iconMap.
 * updateStatusIcon takes its drawables from that map and remembers the last one in the holder, so
 * recycled rows are only redrawn when their status changes.
 */
package unnamed;

import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.classes.BewegungsplanFingertest;
import de.peltevia.vivendimobil.data.classes.BilanzierungTyp;
import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.EinsatzItem;
import de.peltevia.vivendimobil.data.classes.EinsatzZusatz;
import de.peltevia.vivendimobil.data.classes.EinsatzZusatzTyp;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.Pflegebericht;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.Collections;

public class EinsatzZusatzListAdapter extends BaseListAdapter implements SelectableListAdapter
{
  // fields
  public int layoutId = 0;
  /**
   * Written by loadEinsaetze and read by bindEinsatz to pick the addon shown in a movement-plan
   * row.
   */
  public EinsatzZusatzTyp selectedType;

  // constants
  public static final int SECTION_LAYOUT = R.layout.base_list_section_item;

  // resource map
  public final SparseArray iconMap = new SparseArray();


  // constructor
  public EinsatzZusatzListAdapter(BaseActivity hostContext, int layoutId)
  {
    super(hostContext, layoutId);
    this.layoutId = layoutId;

    // Both the section layout and the row layout are registered, so the list can mix headers and
    // entries.
    addLayout(SECTION_LAYOUT);
    addLayout(layoutId);

    // Balance rows need only checked and unchecked, because their binding calls updateStatusIcon
    // with hasAbgesagt false.
    if (layoutId == R.layout.klient_bilanzierung_item)
    {
      int res1 = R.id.icon_unchecked;
      iconMap.put(res1, ViewUtils2.getIconDrawable(res1, hostContext));
      int res2 = R.id.icon_checked;
      iconMap.put(res2, ViewUtils2.getIconDrawable(res2, hostContext));
    }
    else if (layoutId == R.layout.klient_bewegungsplan_item)
    {
      int res1 = R.id.icon_unchecked;
      iconMap.put(res1, ViewUtils2.getIconDrawable(res1, hostContext));
      int res2 = R.id.icon_checked;
      iconMap.put(res2, ViewUtils2.getIconDrawable(res2, hostContext));
      // The cancelled icon is cached only for movement-plan rows, the one path that calls
      // updateStatusIcon with hasAbgesagt true.
      int res3 = R.id.icon_einsatz_abgesagt;
      iconMap.put(res3, ViewUtils2.getIconDrawable(res3, hostContext));
    }
  }
  
  @Override
  public final boolean isSectionType(int position1)
  {
    // Only the type value 0 counts as a section; loadEinsaetze adds every visit with 1.
    return (position1 == 0);
  }
  

  @Override
  public void initViewHolder(View view, ListItemHolder holder, int type)
  {
    // Row views are looked up once per holder; section headers need only their title text.
    if(type == layoutId)
    {
      holder.rootView = view.findViewById(R.id.listitem);
      holder.titleText = (TextView) view.findViewById(R.id.text1);
      holder.subtitleText = (TextView) view.findViewById(R.id.text2);
      holder.detailText = (TextView) view.findViewById(R.id.text3);
      holder.valueText = (TextView) view.findViewById(R.id.text4);
      holder.labelText = (TextView) view.findViewById(R.id.text5);
      holder.statusText = (TextView) view.findViewById(R.id.text6);
      holder.hintText = (TextView) view.findViewById(R.id.text7);
      holder.iconView = (ImageView) view.findViewById(android.R.id.icon2);
      holder.thumbnailView = (ImageView) view.findViewById(android.R.id.icon1);
      holder.contentLayout = (LinearLayout) view.findViewById(R.id.container);
      bindMenuButton(view, holder, R.id.detail);
      
      // The alarm icon is attached to the hint text once, at holder creation, rather than on every
      // bind.
      ViewUtils2.setCompoundIcon(holder.hintText, R.id.icon_alarm_red, 3, getContext());
    }
    else if(type == SECTION_LAYOUT)
    {
      holder.titleText = (TextView) view.findViewById(R.id.text1);
    }
  }


	@Override
	public void bindItem(Object item, ListItemHolder holder, int type, int position, View view)
	{
		// Every item in this adapter is expected to be an Einsatz, since the cast is unchecked.
		Einsatz einsatz = (Einsatz)item;
		bindEinsatz(einsatz, holder, type, position, view);
	}

  /** Bindet die View aus einem Einsatz. */
  public void bindEinsatz(Einsatz einsatz, ListItemHolder holder, int viewType, int position, View view)
  {
    // A null visit returns early and leaves whatever the recycled holder last showed.
    if(einsatz == null) return;

    IconTextBuilder itb = new IconTextBuilder();
    EinsatzFormatter formatter = new EinsatzFormatter(getContext(), einsatz);
    if (viewType == R.layout.klient_bewegungsplan_item)
    {
      // Rows that need a deviation are dimmed, and the alpha is reset in the other case because
      // holders are reused.
      boolean hasAbweichung = EinsatzRules.needsAbweichung(einsatz);
      if (hasAbweichung)
      {
        holder.rootView.setAlpha(0.5f);
      }
      else
      {
        holder.rootView.setAlpha(1.0f);
      }

      itb = new IconTextBuilder();
      EinsatzZusatzTyp filterType = this.selectedType;
      EinsatzZusatz addon = null;
      // Takes the first addon, across measure items only, whose type equals selectedType; the
      // inner break ends the addon scan and the outer break stops at the first item that matched.
      for(EinsatzItem item : einsatz.Items)
      {
        if(item.isMassnahme())
        {
          for(EinsatzZusatz addon2 : item.Zusaetze)
          {
            EinsatzZusatzTyp type = EinsatzZusatzTyp.getById(addon2.Typ);
            if(type.equals(filterType))
            {
              // gefunden
              addon = addon2;
              break;
            }
          }
          if (addon != null)
          {
            break;
          }
        }
      }

      if(addon != null)
      {
        // Massnahmentext
        holder.titleText.setText(addon.StringValue1);

        // Fingertest
        BewegungsplanFingertest fingertest = BewegungsplanFingertest.getById(addon.IntValue1);
        // The fingertest block is added only for ids above None, and then reads header, colon,
        // newline, the test text and, if present, a newline with AdditionText1.
        if(fingertest.Id > BewegungsplanFingertest.None.Id)
        {
          if(itb.length() > 0) itb.append("\n\n");

          itb.append(Global.appContext.getString(R.string.bewegungsplan_edit_fingertest_header));
          itb.append(":");
          itb.append("\n");
          itb.append(fingertest.toString());
          if(!TextUtils.isEmpty(addon.AdditionText1))
          {
            itb.append("\n");
            itb.append(addon.AdditionText1);
          }
        }
      }

      // The subtitle starts hidden and shows the first item's remark; only when there is no remark
      // does it fall back to the linked report's entry text.
      if(holder.subtitleText != null)
      {
        holder.subtitleText.setVisibility(View.GONE);

        if((einsatz.Items != null) && (einsatz.Items.getFirst() != null) && (!TextUtils.isEmpty(einsatz.Items.getFirst().Bemerkung)))
        {
          holder.subtitleText.setVisibility(View.VISIBLE);
          holder.subtitleText.setText(einsatz.Items.getFirst().Bemerkung);
        }
        else if(einsatz.BerichtId > 0)
        {
          // Bewegungsbericht (einzel)
          Pflegebericht bewegungsbericht = (Pflegebericht) AppServices.gruppenFilter.dao.findById(Integer.valueOf(einsatz.BerichtId));
          if(bewegungsbericht != null)
          {
            holder.subtitleText.setVisibility(View.VISIBLE);
            holder.subtitleText.setText(bewegungsbericht.Eintrag);
          }
        }
      }
      
      // Detailtext
      holder.detailText.setVisibility(View.GONE);
      if(itb.length() > 0)
      {
        holder.detailText.setText(SpannableString.valueOf(itb));
        holder.detailText.setVisibility(View.VISIBLE);
      }

      // Zeit
      if(einsatz.hasValidTime()) holder.valueText.setText(TextFormatUtils.formatTimeOnly(einsatz.AbDatum, false));
      else
      {
        // Zeitraum/Pd
        if(einsatz.ZeitraumPD != -1) holder.valueText.setText(AppServices.flagFilter.dao.describeById(Integer.valueOf(einsatz.ZeitraumPD)));
        else holder.valueText.setText("");
      }
      
      // Handzeichen      
      if(holder.labelText != null)
      {
        holder.labelText.setVisibility(View.GONE);
        
        // Handzeichen
        SpannableString signatureString = formatter.getHandzeichen();
        // The signature is shown only for performed visits with a non-empty signature string.
        if((signatureString.length() > 0) && (einsatz.isDurchgefuehrt()))
        {
          holder.labelText.setVisibility(View.VISIBLE);
          holder.labelText.setText(signatureString);
        }
      }

      // CheckMark
      updateStatusIcon(holder, einsatz, true);

      // View
      applySelectionStyle(position, -1, 0, view);
    }
    else if(viewType == R.layout.klient_bilanzierung_item)
    {
      boolean hasAbweichung = EinsatzRules.needsAbweichung(einsatz);
      if (hasAbweichung)
      {
        holder.rootView.setAlpha(0.5f);
      }
      else
      {
        holder.rootView.setAlpha(1.0f);
      }

      // The icon defaults to intake and switches to output only when IntValue1 is non-null and
      // equals the AUSFUHR id.
      int iconId = R.id.icon_bilanzierung_einfuhr;
      String typValue1 = "";
      String typValue2 = "";
      EinsatzZusatz bilanzierung = einsatz.getAddonsCheckReadAccess(EinsatzZusatzTyp.Bilanzierung.typeId).getFirst();

      if(bilanzierung != null)
      {
        // Bilanzierung
        if((bilanzierung.IntValue1 != null) && (bilanzierung.IntValue1.intValue() == BilanzierungTyp.AUSFUHR.Id))
        {
          // Ausfuhr
          iconId = R.id.icon_bilanzierung_ausfuhr;
        }

        // Typ
        typValue1 = Global.appContext.getString(R.string.klient_stationaer_adapter_ml, bilanzierung.StringValue1, bilanzierung.StringValue2);
        typValue2 = bilanzierung.StringValue3;
      }
      else
      {
        // Without a balance addon, the nutrition addon's protocol supplies the line: its fluid
        // amount, labelled with the product name if set or else the generic nutrition label.
        EinsatzZusatz enterals = einsatz.getAddonsCheckReadAccess(EinsatzZusatzTyp.Ernaehrung.typeId).getFirst();
        if((enterals != null) && (enterals.ErnaehrungProtokoll != null))
        {
          // allgemeine Bezeichnung fuer Ernaehrung
          String bez = Global.appContext.getString(R.string.klient_stationaer_adapter_ernaehrung);
          // evtl. ueberschreiben mit individuellem Produktnamen
          if(!TextUtils.isEmpty(enterals.ErnaehrungProtokoll.Bezeichnung))
          {
            bez = enterals.ErnaehrungProtokoll.Bezeichnung;
          }
          // Infotext zusammensetzen
          typValue1 = Global.appContext.getString(R.string.klient_stationaer_adapter_ml, String.valueOf(enterals.ErnaehrungProtokoll.getMengeFluessigkeit()), bez);
        }
      }

      // Text
      String strTextLine1 = typValue1;
      String strTextLine2 = typValue2;
      IconTextBuilder statusBuilderLine1 = new IconTextBuilder();
      IconTextBuilder statusBuilderLine2 = new IconTextBuilder();
      // For performed visits the unread dot goes on line two on large screens in landscape, and on
      // line one otherwise.
      if (einsatz.isDurchgefuehrt())
      {
        if(Global.isLargeScreen()
          && Global.appContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
        {
          statusBuilderLine2.appendUnreadDot(einsatz);
        }
        else statusBuilderLine1.appendUnreadDot(einsatz);
      }

      // Statusicon
      if(iconId != R.id.icon_empty)
      {
        // initDimensions runs before the tinted icon is appended at statusBuilderLine1.personSize.
        statusBuilderLine1.initDimensions();
        statusBuilderLine1.appendImageSpan(ViewUtils2.getTintedIcon(iconId, R.color.material_end_icon, statusBuilderLine1.context), statusBuilderLine1.personSize, -1);
      }
      // The title therefore reads as optional dot, type icon, a space, then the line-one text.
      statusBuilderLine1.append(" ");
      statusBuilderLine1.append(strTextLine1);
      
      holder.titleText.setText(SpannableString.valueOf(statusBuilderLine1));
      
      // Detailtext
      holder.detailText.setVisibility(View.GONE);
      // The signature field is shown in parentheses only for performed visits.
      if((einsatz.HDZ != null) && (einsatz.isDurchgefuehrt()))
      {
        holder.detailText.setText("(" + einsatz.HDZ + ")");
        holder.detailText.setVisibility(View.VISIBLE);
      }

      if(holder.subtitleText != null)
      {
        // Zeit und Pd/HDZ
        if(einsatz.hasValidTime()) statusBuilderLine2.append(TextFormatUtils.formatTimeWithUnit(einsatz.AbDatum));
        else if(einsatz.ZeitraumPD != -1) statusBuilderLine2.append(AppServices.flagFilter.dao.describeById(Integer.valueOf(einsatz.ZeitraumPD)));
        
        // A " - " separator is added only when line two already has text, StringValue3 is
        // non-empty, and the layout has no separate value view; for example, time, then " - ",
        // then StringValue3.
        if((statusBuilderLine2.length() > 0) && (!TextUtils.isEmpty(strTextLine2)) && (holder.valueText == null))
        {
          statusBuilderLine2.append(" - ");
        }
        // When the layout has a value view, StringValue3 goes there instead of being appended to
        // line two.
        if(holder.valueText != null) holder.valueText.setText(strTextLine2);
        else statusBuilderLine2.append(strTextLine2);

        // Ausgabe
        holder.subtitleText.setText(SpannableString.valueOf(statusBuilderLine2));
      }

      // Icon
      updateStatusIcon(holder, einsatz, false);

      // View
      applySelectionStyle(position, -1, 0, view);
    }
    else if (viewType == SECTION_LAYOUT)
    {
      // section header
      holder.titleText.setText(AppServices.ownerFilter.dao.describeById(Integer.valueOf(einsatz.ZeitraumNG)));
    }
  }
  
  /** Laedt die Daten des Adapters. */
  public final void loadEinsaetze(int kostentraegerId, MyDateTime tag, EinsatzZusatzTyp filterTyp)
  {
    // Typ merken
    this.selectedType = filterTyp;
    
    // Liste leeren
    clearItems();
    
    ArrayList<Einsatz> entries = AppServices.kostentraegerFilter.findEinsaetzeByZusatzTyp(tag, Integer.valueOf(kostentraegerId), filterTyp, false);
    // Sorted in place before adding, so list order follows the comparator rather than the query
    // result.
    Collections.sort(entries, new EntryComparator(7));
    
    // Einsaetze
    for(Einsatz einsatz : entries)
    {
      // ggf. nicht durchgefuehrte ausblenden (ausser bei Lagerung)
      if((filterTyp != EinsatzZusatzTyp.Lagerung) && (einsatz.isNichtDurchgefuehrt())) continue;

      addItem(1, einsatz, false, false);
    }
  }
  
  /** Aktualisiert das Icon fuer den Erledigungsstatus. */
  public final void updateStatusIcon(ListItemHolder holder, Einsatz einsatz, boolean hasAbgesagt)
  {
    // Cancelled overrides checked, and checked overrides unchecked; for example, a not-performed
    // visit with hasAbgesagt true shows the cancelled icon.
    int newIcon = R.id.icon_unchecked;
    if (einsatz.isDurchgefuehrt())
    {
      newIcon = R.id.icon_checked;
    }
    if (hasAbgesagt && einsatz.isNichtDurchgefuehrt())
    {
      newIcon = R.id.icon_einsatz_abgesagt;
    }

    // Icon nur bei Aenderung neu setzen
    if (newIcon != holder.selectedIndex)
    {
      holder.iconView.setImageDrawable((Drawable) iconMap.get(newIcon));
      holder.selectedIndex = newIcon;
    }
  }
}
