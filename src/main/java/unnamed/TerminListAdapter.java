/*
 * Lists appointments. getView inflates or reuses a row through a tag holder and shows the subject,
 * either an all-day label or a start-to-end time range with the location, and the category colour
 * when the category's InitCont2 is non-empty. onTouch handles only ACTION_DOWN: it marks the row
 * pressed and adds a selector whose default state is the category colour. It never consumes the
 * event.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.Termin;
import de.peltevia.vivendimobil.gui.TerminListe;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;

public final class TerminListAdapter extends ArrayAdapter implements View.OnTouchListener {
    public final TerminListe terminList;

    /**
     * The first TerminListe is kept for services, resources and the list view. The second is the
     * context handed to ArrayAdapter.
     */
    public TerminListAdapter(TerminListe terminListe, TerminListe terminListe2, int resource, ArrayList arrayList) {
        super(terminListe2, resource, arrayList);
        this.terminList = terminListe;
    }

    @Override // android.widget.ArrayAdapter, android.widget.BaseAdapter, android.widget.Adapter
    public final View getView(int position, View view, ViewGroup viewGroup) {
        ListItemHolder listItemViewHolder;
        TerminListe terminListe = this.terminList;
        // A row view is inflated only when there is none to recycle; its holder is stored in the
        // tag so reused rows skip findViewById.
        if (view == null) {
            listItemViewHolder = new ListItemHolder();
            view = ((LayoutInflater) terminListe.getSystemService("layout_inflater")).inflate(R.layout.termin_liste_item, (ViewGroup) null);
            View listItemView = view.findViewById(R.id.listitem);
            listItemViewHolder.rootView = listItemView;
            listItemView.setOnTouchListener(this);
            listItemViewHolder.titleText = (TextView) view.findViewById(R.id.text1);
            listItemViewHolder.detailText = (TextView) view.findViewById(R.id.text3);
            listItemViewHolder.iconView = (ImageView) view.findViewById(android.R.id.icon);
            view.setTag(listItemViewHolder);
        } else {
            listItemViewHolder = (ListItemHolder) view.getTag();
        }
        Termin termin = (Termin) getItem(position);
        // The category is looked up by iKategorie; a missing category makes the InitCont2 check
        // below throw.
        GlobalInit globalInitFindById = (GlobalInit) AppServices.sessionDao.dao.findById(termin.iKategorie);
        MyDateTime myDateTime = new MyDateTime();
        myDateTime.parse(termin.Beginn);
        // The end time is the start plus Dauer minutes: a 9:30 start with Dauer 45 ends at 10:15.
        MyDateTime myDateTime2 = new MyDateTime();
        myDateTime2.setDateTime(myDateTime);
        myDateTime2.addMinutes(termin.Dauer);
        listItemViewHolder.titleText.setText(termin.Betreff);
        String strFormatTimeOnly = termin.Ganztags() ? terminListe.getString(R.string.termin_liste_ganztag) : TextFormatUtils.formatTimeOnly(myDateTime, false) + " - " + TextFormatUtils.formatTimeOnly(myDateTime2, false);
        // A non-empty location is added after the time text in parentheses.
        if (!termin.Ort.equals("")) {
            strFormatTimeOnly = PathAndStringHelpers.appendTwoStrings(PathAndStringHelpers.newBuilderStrings(strFormatTimeOnly, " ("), termin.Ort, ")");
        }
        listItemViewHolder.detailText.setText(strFormatTimeOnly);
        // Black is reset on every bind because recycled views keep the previous row's colour.
        listItemViewHolder.rootView.setBackgroundColor(Color.BLACK);
        TerminListe.setContrastTextColor(view, Color.BLACK);
        // Only categories with a non-empty InitCont2 replace the black background with the
        // appointment's category colour.
        if (!globalInitFindById.InitCont2.equals("")) {
            int iKategorieFarbe = termin.KategorieFarbe();
            listItemViewHolder.rootView.setBackgroundColor(iKategorieFarbe);
            TerminListe.setContrastTextColor(view, iKategorieFarbe);
        }
        return view;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        ArrayList arrayList = new ArrayList();
        arrayList.add(MotionEvent.ACTION_UP);
        arrayList.add(MotionEvent.ACTION_CANCEL);
        // Only ACTION_DOWN changes the look. Returning false never consumes the event, so
        // clicks still reach the list.
        if (motionEvent.getAction() != MotionEvent.ACTION_DOWN) {
            arrayList.indexOf(Integer.valueOf(motionEvent.getAction()));
            return false;
        }
        TerminListe terminListe = this.terminList;
        // The touched row's appointment is found from the list position of the touched view.
        Termin termin = (Termin) terminListe.getListView().getItemAtPosition(terminListe.getListView().getPositionForView(view));
        view.setPressed(true);
        // mutate() keeps the added state from changing other users of the same drawable. An empty
        // state set matches any state, and being added last makes it the fallback after the
        // selector's own states.
        StateListDrawable stateListDrawable = (StateListDrawable) ((StateListDrawable) terminListe.getResources().getDrawable(android.R.drawable.list_selector_background)).mutate();
        stateListDrawable.addState(new int[0], new ColorDrawable(termin.KategorieFarbe()));
        view.setBackground(stateListDrawable);
        // The text colour is then adjusted for a transparent background.
        TerminListe.setContrastTextColor(view, Color.TRANSPARENT);
        return false;
    }
}
