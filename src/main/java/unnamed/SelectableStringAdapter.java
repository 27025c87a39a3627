/*
 * ArrayAdapter that shows StringValue items as checkbox rows; a row is checked when its externalId
 * is a key in selectedKeys. getView builds each row with a holder kept in the view tag. Unless
 * readOnly is set, it attaches change and click handlers once per inflated row.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import de.peltevia.vivendimobil.data.classes.StringValue;
import de.peltevia.vivendimobil.gui.base.controls.MyCheckBox;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.HashMap;

public final class SelectableStringAdapter extends ArrayAdapter {

    /**
     * Only its keys are read here: a row is checked exactly when its item's externalId is present.
     */
    public final HashMap selectedKeys;
    public final boolean multiSelect;
    public final boolean readOnly;
    public AssessmentEditChoiceListener listener = null;


    public SelectableStringAdapter(BaseActivity context, boolean multiSelect, boolean readOnly, int resource, ArrayList items) {
        super(context, resource, items);
        this.selectedKeys = new HashMap();
        this.multiSelect = multiSelect;
        this.readOnly = readOnly;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        boolean readOnly = this.readOnly;
        ListItemHolder listItemHolder = null;
        if (view == null) {
            ListItemHolder newHolder = new ListItemHolder();
            view = ((LayoutInflater) getContext().getSystemService("layout_inflater")).inflate(R.layout.pflegevisite_edit_questions_choice_item, null);
            newHolder.titleText = (TextView) view.findViewById(R.id.text1);
            MyCheckBox myCheckBox = (MyCheckBox) view.findViewById(R.id.checkbox);
            newHolder.checkBox = myCheckBox;
            // Keeps the checkbox from taking focus inside the list row.
            myCheckBox.setFocusable(false);
            newHolder.rootView = view.findViewById(R.id.listitem);
            // Handlers are set only when a row is first inflated and stay with it through
            // recycling, so anything item-specific must be read from tags when the event fires.
            if (!readOnly) {
                newHolder.checkBox.setOnCheckedChangeListener(new CallbackHandler(this, 3));
                newHolder.rootView.setClickable(true);
                newHolder.rootView.setOnClickListener(new ClickHandler(this, 0));
            }
            view.setTag(newHolder);
            listItemHolder = newHolder;
        }
        if (listItemHolder == null) {
            listItemHolder = (ListItemHolder) view.getTag();
        }
        StringValue stringValue = (StringValue) getItem(position);
        // A null item skips all binding, which leaves a recycled view with its previous text, tag
        // and check state.
        if (stringValue != null) {
            listItemHolder.titleText.setText(stringValue.toString());
            // Re-tagged on every bind, because a reused view may now show a different item.
            listItemHolder.checkBox.setTag(stringValue.externalId);
            boolean containsKey = this.selectedKeys.containsKey(stringValue.externalId);
            MyCheckBox checkBox = listItemHolder.checkBox;
            if (containsKey) {
                checkBox.updateChecked(true, false);
            } else {
                checkBox.updateChecked(false, false);
            }
            listItemHolder.checkBox.setEnabled(!readOnly);
            listItemHolder.rootView.setEnabled(!readOnly);
        }
        return view;
    }

}
