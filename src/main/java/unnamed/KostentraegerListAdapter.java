/*
 * List adapter for KostentraegerDetails that shows each Kontakt item as an icon-and-text row and
 * highlights the row at the screen's activated position. Rows are reused through a holder kept in
 * the view tag. The detail screen supplies both the layout inflater and the current selection, so
 * its activatedPosition must be current for the highlight to follow.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import de.peltevia.vivendimobil.data.classes.Kontakt;
import de.peltevia.vivendimobil.data.classes.Person;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil.gui.KostentraegerDetails;
import de.peltevia.vivendimobil5.R;

public final class KostentraegerListAdapter extends DaoListAdapter {
    public final KostentraegerDetails details;

    /**
     * The first screen is kept for inflating and for reading the selection; the second goes to the
     * parent adapter together with the view mode.
     */
    public KostentraegerListAdapter(KostentraegerDetails kostentraegerDetails, KostentraegerDetails kostentraegerDetails2, int viewMode) {
        super(kostentraegerDetails2, viewMode);
        this.details = kostentraegerDetails;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
        KostentraegerDetails kostentraegerDetails = this.details;
        View view = convertView;
		// A row is inflated only when no recycled view is given; each inflated row gets its holder
		// stored as its tag.
		if (view == null) {
			ListItemHolder viewHolder = new ListItemHolder();
			LayoutInflater inflater = (LayoutInflater) kostentraegerDetails.getSystemService("layout_inflater");
			View inflated = inflater.inflate(R.layout.choose_list_img_tv, null);
			viewHolder.iconView = (ImageView) inflated.findViewById(android.R.id.icon);
			viewHolder.text1 = (TextView) inflated.findViewById(R.id.text1);
			inflated.setTag(viewHolder);
			view = inflated;
		}
        // Reads the holder back from the tag, so every convertView handed in must have been
        // created by this method.
        ListItemHolder holder = (ListItemHolder) view.getTag();
		Person person = (Kontakt) getItem(position);
		// A null item leaves whatever text and icon the recycled row already showed.
		if (person != null) {
			holder.text1.setText(person.toString());
			holder.iconView.setImageDrawable(person.getImagePerson(getContext()));
		}
		int noSelection = KostentraegerDetails.NO_SELECTION;
		// Styling runs even for a null item, so the highlight matches the activated position on
		// every row.
		applySelectionStyle(position, kostentraegerDetails.activatedPosition, 0, view);
		return view;
	}
}
