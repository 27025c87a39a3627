/*
 * List adapter that shows each ImpfungKlientArt row with its immunisation type as subtitle and the
 * name of its linked Impfung as title. Row views are inflated once and then recycled through a
 * ListItemHolder kept in the view tag. Read-only edit screens get the read-only text style, and
 * editable ones get a detail button.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.peltevia.vivendimobil.data.classes.Impfung;
import de.peltevia.vivendimobil.data.classes.ImpfungKlientArt;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil.gui.impfung.ImpfungEdit;
import de.peltevia.vivendimobil5.R;

public final class ImpfungArtenAdapter extends DaoListAdapter {
    public final ImpfungEdit impfungEdit;


    /**
     * impfungEdit supplies the inflater and the readOnly flag, while mainActivity and id go to the
     * superclass.
     */
    public ImpfungArtenAdapter(ImpfungEdit impfungEdit, ImpfungEdit mainActivity, int id, LinearLayout canvasToTest) {
        super(mainActivity, id);
        this.impfungEdit = impfungEdit;
        this.container = canvasToTest;
    }


    @Override
    public final View getView(int position, View v, ViewGroup parent) {

        // Only new views are inflated and set up; a recycled view keeps the holder, click listener
        // and read-only or editable setup from when it was first created.
        if (v == null) {
            ListItemHolder holder = new ListItemHolder();
            LayoutInflater inflater = (LayoutInflater) impfungEdit
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = inflater.inflate(R.layout.klient_impfung_edit_list_item,
                    null);
            holder.titleText = (TextView) v.findViewById(R.id.text1);
            holder.subtitleText = (TextView) v.findViewById(R.id.text2);


            if (impfungEdit.readOnly) {
                ViewUtils2.applyReadOnlyStyle(holder.titleText);
                ViewUtils2.applyReadOnlyStyle(holder.subtitleText);
            } else {
                bindDetailButton(v, holder);
            }

            v.setClickable(true);
            v.setOnClickListener(new ViewClickDispatcher(this, 8));
            v.setTag(holder);

        }
        ListItemHolder holder = (ListItemHolder) v.getTag();

        ImpfungKlientArt ik = (ImpfungKlientArt) getItem(position);

        if (ik != null) {
            // The item is tagged onto overflowIcon only when the holder has one.
            if (holder.overflowIcon != null)
                holder.overflowIcon.setTag(ik);
            holder.subtitleText.setText(ik.ImmunisierungsType.toString());
            // The title is looked up by ImpfungId; if no Impfung is found, the title keeps
            // whatever text the recycled view last showed.
            Impfung i = (Impfung) AppServices.booleanTwentyFirst.findByExtId(ik.ImpfungId);
            if (i != null)
                holder.titleText.setText(i.Bezeichnung);
        }
        // Selection styling runs for every row, including those whose item is null.
        applySelectionStyle(position, -1, 0, v);
        return v;
    }
}
