/*
 * Binds each Pflegestatus item of the list to a row showing its date range, two descriptions
 * looked up by id and a comma-joined list of Sonderstatus names. A row is inflated once and its
 * four text views are cached in a holder stored as the view tag, so a recycled view skips the
 * findViewById calls. The owning KlientPflegeverlauf supplies the inflater service and the
 * activated position for the selection style.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.Pflegestatus;
import de.peltevia.vivendimobil.data.classes.Zeitraum;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil.gui.klient.KlientPflegeverlauf;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PflegeverlaufListAdapter extends DaoListAdapter
{
   /**
    * Used for the inflater service and the activated position; the context argument of the
    * constructor only goes to the superclass.
    */
   public final KlientPflegeverlauf pflegeverlauf;
   /**
    * Read on every getView call to choose the third argument of formatPeriodWithTime, so a change
    * shows in rows bound after it.
    */
   public boolean showDetails;


   public PflegeverlaufListAdapter(KlientPflegeverlauf pflegeverlauf, KlientPflegeverlauf context, int itemId)
   {
      super(context, itemId);
      this.showDetails = false;
      this.pflegeverlauf = pflegeverlauf;
   }

   @Override
   public final View getView(int i, View view, ViewGroup viewGroup)
   {
      ListItemHolder viewHolder;
      View convertView= view;
      // A null view means nothing can be recycled, so a row is inflated and its holder attached as
      // the tag; otherwise the tag set here earlier is read back.
      if (view == null)
      {
         viewHolder = new ListItemHolder();

         final LayoutInflater inflater = (LayoutInflater) this.pflegeverlauf.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
         View itemView = inflater.inflate(R.layout.klient_pflegeverlauf_item, null);
         viewHolder.titleText = (TextView)itemView.findViewById(R.id.text1);
         viewHolder.subtitleText = (TextView) itemView.findViewById(R.id.text2);
         viewHolder.detailText = (TextView) itemView.findViewById(R.id.text3);
         viewHolder.valueText = (TextView) itemView.findViewById(R.id.text4);
         itemView.setTag(viewHolder);

         convertView = itemView;
      }
      else
      {
         viewHolder =(ListItemHolder) view.getTag();
      }
      Pflegestatus withEvent = (Pflegestatus)this.getItem(i);
      if (withEvent != null)
      {
         // Only non-null bounds are copied into the fresh Zeitraum, so a missing AbDatum or
         // BisDatum keeps the value the Zeitraum sets itself.
         Zeitraum bean = new Zeitraum();
         MyDateTime getdDatum = withEvent.AbDatum;
         if (getdDatum != null)
         {
            bean.AbDatum.setDateTime(getdDatum);
         }
         MyDateTime getDatum = withEvent.BisDatum;
         if (getDatum != null)
         {
            bean.BisDatum.setDateTime(getDatum);
         }
         if (this.showDetails)
         {
            viewHolder.titleText.setText(TextFormatUtils.formatPeriodWithTime(bean, true, true));
         }
         else
         {
            viewHolder.titleText.setText(TextFormatUtils.formatPeriodWithTime(bean, true, false));
         }
         viewHolder.subtitleText.setText(AppServices.allFilter.dao.describeById(Integer.valueOf(withEvent.Pflegestatus1)));
         viewHolder.detailText.setText(DaoHolderMain.globalInitPflegestufeDao.describeById(Integer.valueOf(withEvent.Pflegestufe)));
         List<Integer> sonderstatusIds = withEvent.SonderstatusIds;
         String sonderStatusResult = "";
         // joins the names of all Sonderstatus entries whose id is set on this item
         Iterator listIterator1 = ((ArrayList<GlobalInit>) AppServices.globalInitSonderstatusService.getAllRecords()).iterator();
         while (listIterator1.hasNext())
         {
            GlobalInit next1 = (GlobalInit)listIterator1.next();
            // The inner loop restarts for each record, so names follow the order of getAllRecords,
            // not of SonderstatusIds: records 1 A, 2 B, 3 C with ids [3, 1] give "A, C", and an id
            // listed twice adds its name twice.
            Iterator listIterator2 = sonderstatusIds.iterator();
            while (listIterator2.hasNext())
            {
               if (((Integer) listIterator2.next()).intValue() == next1.externalId.intValue())
               {
                  if (sonderStatusResult.isEmpty())
                  {
                     sonderStatusResult = next1.InitCont;
                  }
                  else
                  {
                     sonderStatusResult = PathAndStringHelpers.newBuilderStrings(sonderStatusResult, ", ").append(next1.InitCont).toString();
                  }
               }
            }
         }
         // An empty result clears the text and hides the view with GONE, so a recycled row shows
         // no names from an earlier item and takes no space for them.
         if (TextUtils.isEmpty(sonderStatusResult))
         {
            viewHolder.valueText.setText("");
            viewHolder.valueText.setVisibility(View.GONE);
         }
         else
         {
            viewHolder.valueText.setText(sonderStatusResult);
            viewHolder.valueText.setVisibility(View.VISIBLE);
         }
      }
      // Applied on every call, also when the item is null, using the activated position held by
      // the owning screen.
      applySelectionStyle(i, this.pflegeverlauf.activatedPosition, 0, convertView);
      return convertView;
   }
}
