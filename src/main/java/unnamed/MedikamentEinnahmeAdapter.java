/*
 * List adapter showing GlobalInitWithTime rows, each with a title and a MyCheckBox. The checkbox
 * state mirrors whether the owner's itemsByInitId holds the row's externalId. The constructor may
 * first drop entries from the given list, and getView reuses row views through a ListItemHolder
 * tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import de.peltevia.vivendimobil.data.classes.GlobalInitWithTime;
import de.peltevia.vivendimobil.gui.base.controls.MyCheckBox;
import de.peltevia.vivendimobil.gui.medikament.MedikamentEinnahmeEdit;
import de.peltevia.vivendimobil5.R;

import java.util.List;

public final class MedikamentEinnahmeAdapter extends ArrayAdapter<GlobalInitWithTime>
{
  public final MedikamentEinnahmeEdit owner;

  public MedikamentEinnahmeAdapter(MedikamentEinnahmeEdit owner, MedikamentEinnahmeEdit context, int resource, List<GlobalInitWithTime> items) {
    super(context, resource, items);
    this.owner = owner;
    if(AppContext.medicationPrescriptionModule.isFlagSet()) {
      // Walks backwards so that removing index i never shifts an entry still to be visited.
      for (int i = items.size() - 1; i >= 0; --i) {
        GlobalInitWithTime itemWithTime = items.get(i);
        // Removes entries in place, so the caller's list shrinks too. An entry stays if it has
        // init content or is already in itemsByInitId.
        if (!TimeSlotResolver.hasInitContent(itemWithTime) && !owner.itemsByInitId.containsKey(itemWithTime.externalId)) items.remove(i);

      }
    }
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    MedikamentEinnahmeEdit owner = this.owner;
    View view = convertView;
    if (view == null) {
      ListItemHolder holder2 = new ListItemHolder();
      view = ((LayoutInflater) owner.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.angebot_leist_edit_item, null);
      holder2.titleText = (TextView) view.findViewById(R.id.text1);
      holder2.checkBox = (MyCheckBox) view.findViewById(R.id.checkbox);
      // These three settings run only when a view is inflated, so a recycled row keeps the
      // readOnly state and listener from its inflation.
      holder2.checkBox.setFocusable(false);
      holder2.checkBox.setEnabled(!owner.readOnly);
      holder2.checkBox.setOnCheckedChangeListener(owner.valueChangeListener);
      view.setTag(holder2);
    }
    ListItemHolder holder = (ListItemHolder) view.getTag();
    GlobalInitWithTime item = getItem(position);
    if (item != null) {
      holder.titleText.setText(item.toString());
      // The shared listener can tell rows apart only by this tag, so it is rewritten on every
      // bind.
      holder.checkBox.setTag(item.externalId);
      holder.checkBox.updateChecked(owner.itemsByInitId.containsKey(item.externalId), false);
    }
    return view;
  }
}
