/*
 * Fills list rows for choosing a cost bearer: position 0 is a section header that shows the bearer
 * type, and the other rows show the bearer's name and, when present, its code with address.
 * initViewHolder looks up the views of the given layout into the holder, and bindItem writes the
 * item into them for the same layout, so both must use matching layout ids.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import de.peltevia.vivendimobil.data.classes.Kostentraeger;
import de.peltevia.vivendimobil.gui.KlientKostentraeger;
import de.peltevia.vivendimobil5.R;

/**
 * Adapter für die Auswahlliste von Kostenträgern
 */
public final class KostentraegerAdapter extends BaseListAdapter implements SelectableListAdapter {
	public final KlientKostentraeger kostentraeger;

	/**
	 * klient is kept for the selection settings used in bindItem; listItem and the layout go to
	 * the base adapter.
	 */
	public KostentraegerAdapter(KlientKostentraeger klient, KlientKostentraeger listItem, int listItemLayout) {
		super(listItem, listItemLayout);
		kostentraeger = klient;
	}

	@Override
	public final boolean isSectionType(int position) {
		return position == 0; // nur erste Position
	}

	@Override
	public final void initViewHolder(View view, ListItemHolder holder, int layout) {
		if(layout == R.layout.klient_kontakt_liste_item) { // Item aus Liste
			holder.rootView = view.findViewById(R.id.listitem);
			holder.iconView = view.findViewById(R.id.icon1);
			holder.thumbnailView = view.findViewById(R.id.icon2);
			holder.titleText = view.findViewById(R.id.text1);
			holder.subtitleText = view.findViewById(R.id.text2);
			holder.detailText = view.findViewById(R.id.text3);
		}
		else if(layout == R.layout.uebergabebuch_section_item) { // Section-Item
			holder.titleText = view.findViewById(R.id.text1);
		}
	}

	@Override
	public final void bindItem(Object item, ListItemHolder holder, int layout, int position, View rootView) {
		Kostentraeger k = (Kostentraeger)item;

		if(layout == R.layout.klient_kontakt_liste_item) { // Item aus Liste
			if((holder != null) && (k != null)) {
				holder.titleText.setText(k.getBezeichnung(true));

				String s = k.getKennzeichenMitAdresse();
				// An empty code-and-address text hides the subtitle line instead of leaving a
				// blank row.
				holder.subtitleText.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
				holder.subtitleText.setText(s);

				if(kostentraeger.chooseOnly) {
					// In choose-only mode the activated position is highlighted, unless a preset
					// item exists, in which case -1 is passed.
					applySelectionStyle(position, (kostentraeger.presetItem == null) ? kostentraeger.activatedPosition : -1, 0, rootView);
				}
			}
		}
		else if(layout == R.layout.uebergabebuch_section_item) { // Section-Item
			// Hier steht nur die Trägerart
			holder.titleText.setText(k.Traegerart);
		}
	}
}
