/*
 * Builds list rows showing each ImpfungKlientImpfstoff's Handelsname and Charge, and reuses the
 * row views the list hands back. A new row gets a holder stored as its tag, and later calls read
 * that holder instead of looking up the views again.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.peltevia.vivendimobil.data.classes.ImpfungKlientImpfstoff;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil.gui.impfung.ImpfungEdit;
import de.peltevia.vivendimobil5.R;

public final class ImpfungListAdapter extends DaoListAdapter {
  public final ImpfungEdit impfungEdit;

  /**
   * impfungEdit inflates the rows and supplies readOnly, while context goes to the superclass;
   * container is a field inherited from DaoListAdapter.
   */
  public ImpfungListAdapter(ImpfungEdit impfungEdit, ImpfungEdit context, int resource, LinearLayout listContainer) {
    super(context, resource);
    this.impfungEdit = impfungEdit;
    this.container = listContainer;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    if (convertView == null) {
      ListItemHolder holder = new ListItemHolder();
      ImpfungEdit impfungEdit = this.impfungEdit;
      View view = ((LayoutInflater) impfungEdit.getSystemService("layout_inflater"))
          .inflate(R.layout.klient_impfung_edit_list_item, null);
      holder.text1 = (TextView) view.findViewById(R.id.text1);
      holder.text2 = (TextView) view.findViewById(R.id.text2);
      // readOnly is checked only when a row is first built, so a recycled row keeps the styling
      // chosen when it was created.
      if (impfungEdit.readOnly) {
        ViewUtils2.applyReadOnlyStyle(holder.text1);
        ViewUtils2.applyReadOnlyStyle(holder.text2);
      } else {
        bindDetailButton(view, holder);
      }
      view.setClickable(true);
      view.setOnClickListener(new ViewClickDispatcher(this, 7));
      view.setTag(holder);
      convertView = view;
    }
    ListItemHolder holder = (ListItemHolder) convertView.getTag();
    ImpfungKlientImpfstoff item = (ImpfungKlientImpfstoff) getItem(position);
    // A null item leaves the row's earlier texts in place.
    if (item != null) {
      View itemView = holder.overflowIcon;
      if (itemView != null) {
        itemView.setTag(item);
      }
      holder.text1.setText(item.Handelsname);
      holder.text2.setText(item.Charge);
    }
    // Runs for every position, including those with null items.
    applySelectionStyle(position, -1, 0, convertView);
    return convertView;
  }
}
