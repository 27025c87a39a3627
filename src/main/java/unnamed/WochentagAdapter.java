/*
 * Lists weekdays for the schedule editor, each row showing the day's text and a checkbox. Every
 * checkbox shares the editor's wochentagClickListener and is tagged with its day's id, and it is
 * checked when the editor's selectedWochentage holds that id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import de.peltevia.vivendimobil.data.classes.WochentagEnum;
import de.peltevia.vivendimobil.gui.base.controls.MyCheckBox;
import de.peltevia.vivendimobil.gui.planung.PlanungMassnahmeEditZeitplan;
import de.peltevia.vivendimobil5.R;

public final class WochentagAdapter extends ArrayAdapter {
    public final PlanungMassnahmeEditZeitplan editor;

    public WochentagAdapter(PlanungMassnahmeEditZeitplan editor, BaseActivity baseActivity, int i, WochentagEnum[] wochentage) {
        super(baseActivity, i, wochentage);
        this.editor = editor;
    }

    @Override // android.widget.Adapter
    public final View getView(int i, View view, ViewGroup viewGroup) {
        ListItemHolder itemViewHolder;
        PlanungMassnahmeEditZeitplan editor = this.editor;
        if (view == null) {
            itemViewHolder = new ListItemHolder();
            view = ((LayoutInflater) ((BaseActivity) editor.getActivity()).getSystemService("layout_inflater")).inflate(R.layout.angebot_leist_edit_item, (ViewGroup) null);
            itemViewHolder.text1 = (TextView) view.findViewById(R.id.text1);
            itemViewHolder.checkBox = (MyCheckBox) view.findViewById(R.id.checkbox);
            // Focusability, enabled state and listener are set only when a row is inflated, so a
            // recycled row keeps the read-only state it was created with.
            itemViewHolder.checkBox.setFocusable(false);
            itemViewHolder.checkBox.setEnabled(!editor.isReadOnly());
            itemViewHolder.checkBox.setOnCheckedChangeListener(editor.wochentagClickListener);
            view.setTag(itemViewHolder);
        } else {
            itemViewHolder = (ListItemHolder) view.getTag();
        }
        WochentagEnum wochentagEnum = (WochentagEnum) getItem(i);
        if (wochentagEnum != null) {
            itemViewHolder.text1.setText(wochentagEnum.toString());
            // The tag is reset on every bind, so a recycled checkbox reports the day it now shows
            // to the shared listener.
            itemViewHolder.checkBox.setTag(Integer.valueOf(wochentagEnum.id));
            Object selected = editor.selectedWochentage.find(wochentagEnum.id);
            MyCheckBox myCheckBox = itemViewHolder.checkBox;
            // Both outcomes set the check state explicitly, so a recycled row never keeps the
            // previous day's state.
            if (selected != null) {
                myCheckBox.updateChecked(true, false);
                return view;
            }
            myCheckBox.updateChecked(false, false);
        }
        return view;
    }
}
