/*
 * Backs a searchable list of Assessment items. Each row inflates choose_list_tv and shows the
 * item's Name, searching matches only that Name, and filtering uses the delegatingFilter field
 * inherited from DaoListAdapter.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.TextView;

import de.peltevia.vivendimobil.data.classes.Assessment;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil.gui.assessment.ChooseFormular;
import de.peltevia.vivendimobil5.R;

public final class ChooseFormularAdapter extends DaoListAdapter {
   public final ChooseFormular formular;

   /**
    * The context argument goes to DaoListAdapter, while formular is kept for the inflater service
    * used in getView.
    */
   public ChooseFormularAdapter(ChooseFormular formular, ChooseFormular context, int resource) {
      super(context, resource);
      this.formular = formular;
   }

   /**
    * Items must be Assessment or the cast throws ClassCastException; the one-element array makes
    * Name the only searchable text.
    */
   @Override
   public final CharSequence[] getSearchTerms(Object item) {
      Assessment assessment = (Assessment)item;
      CharSequence[] texts = new CharSequence[1];
      texts[0] = assessment.Name;
      return texts;
   }

   @Override
   public final Filter getFilter() {
      return this.delegatingFilter;
   }

   @Override
   public final View getView(int position, View view, ViewGroup parent) {
      // The holder is built and tagged only when a view is first inflated; recycled views get it
      // back through getTag.
      if (view == null) {
         ListItemHolder holder = new ListItemHolder();
         view = ((LayoutInflater)this.formular.getSystemService("layout_inflater")).inflate(R.layout.choose_list_tv, null);
         holder.titleText = (TextView)view.findViewById(R.id.text1);
         view.setTag(holder);
      }

      ListItemHolder tag = (ListItemHolder)view.getTag();
      Assessment item = (Assessment)this.getItem(position);
      // For a null item the TextView is left untouched, so a recycled row keeps the title it last
      // showed.
      if (item != null) {
         tag.titleText.setText(item.Name);
      }

      return view;
   }
}
