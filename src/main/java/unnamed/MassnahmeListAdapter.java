/*
 * Fills and renders a list of PrescriptionItem rows in three view types: caption headers, ordinary
 * entries and kind-7 rows. loadEntries resets the adapter, registers the three layouts and builds
 * entries through DayEntryBuilder. Like addRows, it puts a newly made header item before each run
 * of entries that shares a caption. initViewHolder looks up the views each layout has, and
 * bindItem fills them: it caches icon ids in the holder, builds option chips from the matching
 * Einsatz and dims selected rows. largeScreen is set only in loadEntries and is read by bindItem.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.EinsatzZusatz;
import de.peltevia.vivendimobil.data.classes.KlientInfoChipTyp;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.gui.base.controls.KlientInfoChipGroup;
import de.peltevia.vivendimobil5.R;

import java.util.AbstractCollection;
import java.util.List;

public final class MassnahmeListAdapter
extends BaseListAdapter
implements SelectableListAdapter {
	/**
	 * Line limit for the detail text; 0 keeps the detail view hidden whatever the item holds.
	 */
	public int detailMaxLines;
	/**
	 * With hideEmptyTime false, a true value keeps an empty time line invisible but still taking
	 * space.
	 */
	public boolean largeScreen;
	/**
	 * Passed unchanged to DayEntryBuilder in loadEntries.
	 */
	public boolean entryOption;

	/**
	 * Only view type 0, the type addRows and loadEntries give to the caption headers they create,
	 * counts as a section.
	 */
	@Override
	public final boolean isSectionType(int n) {
		return n == 0;
	}

	@Override
	public final Filter getFilter() {
		return delegatingFilter;
	}

	/**
	 * The item's titleText is the only search term returned.
	 */
	@Override
	public final CharSequence[] getSearchTerms(Object object) {
		PrescriptionItem prescriptionItem = (PrescriptionItem)object;
		return new CharSequence[]{prescriptionItem.titleText};
	}

	/**
	 * Appends rows without clearing the list, grouping consecutive items under caption headers.
	 */
	@Override
	public final void addRows(List list, boolean bl) {
		// Caption of the last header added. While it is empty, the next ordinary item always gets
		// a header.
		String string = "";
		// a section header row is inserted whenever the caption changes
		entries: for (PrescriptionItem prescriptionItem : (List<PrescriptionItem>)list) {
			sectionHeader: {
				int n = prescriptionItem.kind;
				// Header items (kind 3) in the input are dropped, because headers are made afresh
				// below.
				if (n == 3) continue;
				switch (n) {
					default: {
						break;
					}
					// Kind-7 items go in as type 2 rows with no header and leave the remembered
					// caption as it is, so they do not split a caption group.
					case 7: {
						this.addItem(2, prescriptionItem, false, true);
						continue entries;
					}
				}
				// Captions are compared without regard to case, so 'Pflege' followed by 'pflege'
				// shares one header. An empty remembered caption always forces a new header.
				if (!string.isEmpty() && string.equalsIgnoreCase(prescriptionItem.caption)) break sectionHeader;
				// The header copies group, primaryOrder, caption and selected from the first item
				// of its run. It takes secondaryOrder -999 and kind 3, the kind addRows skips.
				PrescriptionItem prescriptionItem2 = new PrescriptionItem();
				prescriptionItem2.group = prescriptionItem.group;
				prescriptionItem2.primaryOrder = prescriptionItem.primaryOrder;
				prescriptionItem2.secondaryOrder = -999;
				prescriptionItem2.caption = prescriptionItem.caption;
				prescriptionItem2.selected = prescriptionItem.selected;
				prescriptionItem2.kind = 3;
				this.addItem(0, prescriptionItem2, false, true);
				string = prescriptionItem2.caption;
			}
			// Each item that is not kind 7 is added as type 1, right after any header created for
			// it.
			this.addItem(1, prescriptionItem, false, true);
		}
	}

	/**
	 * Rebuilds the whole list. It registers the layouts in the order section, entry, absence, the
	 * same order as the type numbers 0, 1 and 2 that it gives addItem. Unlike addRows, it does not
	 * skip kind-3 items from the builder, and it passes false as addItem's last argument.
	 */
	public final void loadEntries(int n, MyDateTime myDateTime, int n2, boolean bl, boolean bl2, List list, boolean bl3, int n3) {
		this.items.clear();
		this.addLayout(R.layout.klient_massnahme_list_section_item);
		this.addLayout(R.layout.klient_massnahme_list_item);
		this.addLayout(R.layout.klient_massnahme_list_abwesend_item);
		this.clearItems();
		// This is the only place that refreshes the value, so rows added later through addRows use
		// the value from the last loadEntries.
		this.largeScreen = Global.isLargeScreen();
		List<PrescriptionItem> dayEntries = new DayEntryBuilder(this.getContext(), n, myDateTime, n2, bl, bl2, list, bl3, this.entryOption, n3).buildDayEntries();
		String string = "";
		entries: for (PrescriptionItem prescriptionItem : dayEntries) {
			sectionHeader: {
				switch (prescriptionItem.kind) {
					default: {
						break;
					}
					case 7: {
						this.addItem(2, prescriptionItem, false, false);
						continue entries;
					}
				}
				if (!string.isEmpty() && string.equalsIgnoreCase(prescriptionItem.caption)) break sectionHeader;
				PrescriptionItem prescriptionItem2 = new PrescriptionItem();
				prescriptionItem2.group = prescriptionItem.group;
				prescriptionItem2.primaryOrder = prescriptionItem.primaryOrder;
				prescriptionItem2.secondaryOrder = -999;
				prescriptionItem2.caption = prescriptionItem.caption;
				prescriptionItem2.selected = prescriptionItem.selected;
				prescriptionItem2.kind = 3;
				this.addItem(0, prescriptionItem2, false, false);
				string = prescriptionItem2.caption;
			}
			this.addItem(1, prescriptionItem, false, false);
		}
	}

	/**
	 * Only the entry layout gets the icons, the extra text views, the chip group and the menu
	 * button. For section and absence layouts only root, title and subtitle are looked up here.
	 */
	@Override
	public final void initViewHolder(View view, ListItemHolder listItemHolder, int n) {
		if (n == R.layout.klient_massnahme_list_item) {
			listItemHolder.rootView = view.findViewById(R.id.listitem);
			listItemHolder.iconView = (ImageView)view.findViewById(R.id.icon1);
			listItemHolder.thumbnailView = (ImageView)view.findViewById(R.id.icon2);
			listItemHolder.titleText = (TextView)view.findViewById(R.id.text1);
			listItemHolder.subtitleText = (TextView)view.findViewById(R.id.text2);
			listItemHolder.detailText = (TextView)view.findViewById(R.id.text3);
			listItemHolder.valueText = (TextView)view.findViewById(R.id.text4);
			listItemHolder.labelText = (TextView)view.findViewById(R.id.text5);
			listItemHolder.statusText = (TextView)view.findViewById(R.id.text6);
			listItemHolder.hintText = (TextView)view.findViewById(R.id.text7);
			listItemHolder.footerText = (TextView)view.findViewById(R.id.text8);
			listItemHolder.chipGroup = (KlientInfoChipGroup)view.findViewById(R.id.chip_group);
			this.bindMenuButton(view, listItemHolder, R.id.detail);
			return;
		}
		if (n == R.layout.klient_massnahme_list_section_item) {
			listItemHolder.rootView = view.findViewById(R.id.listitem);
			listItemHolder.titleText = (TextView)view.findViewById(R.id.text1);
			listItemHolder.subtitleText = (TextView)view.findViewById(R.id.text2);
			return;
		}
		if (n == R.layout.klient_massnahme_list_abwesend_item) {
			listItemHolder.rootView = view.findViewById(R.id.listitem);
			listItemHolder.titleText = (TextView)view.findViewById(R.id.text1);
			listItemHolder.subtitleText = (TextView)view.findViewById(R.id.text2);
			return;
		}
	}

	/**
	 * Binds by layout id. A null item leaves the recycled view unchanged.
	 */
	@Override
	public final void bindItem(Object object, ListItemHolder listItemHolder, int n, int n2, View view) {
		PrescriptionItem prescriptionItem = (PrescriptionItem)object;
		if (prescriptionItem == null) {
			return;
		}
		if (n == R.layout.klient_massnahme_list_item) {
			// The item becomes the overflow icon's tag, and the icon is shown only when visible is
			// true.
			listItemHolder.overflowIcon.setTag((Object)prescriptionItem);
			listItemHolder.overflowIcon.setVisibility(View.GONE);
			if (prescriptionItem.visible) {
				listItemHolder.overflowIcon.setVisibility(View.VISIBLE);
			}
			listItemHolder.labelText.setBackgroundColor(prescriptionItem.backgroundColor);
			listItemHolder.subtitleText.setVisibility(View.GONE);
			MyDateTime myDateTime = prescriptionItem.dateTime;
			if (myDateTime != null) {
				listItemHolder.subtitleText.setText(TextFormatUtils.formatDateTime(myDateTime, false, true, false, false));
				listItemHolder.subtitleText.setVisibility(View.VISIBLE);
			} else {
				listItemHolder.subtitleText.setText("");
				if (this.largeScreen && !this.hideEmptyTime) {
					listItemHolder.subtitleText.setVisibility(View.INVISIBLE);
				}
			}
			listItemHolder.titleText.setText(prescriptionItem.titleText);
			listItemHolder.detailText.setVisibility(View.GONE);
			SpannableString subtitleText;
			// The item's subtitleText feeds the detail view.
			if (this.detailMaxLines != 0 && (subtitleText = prescriptionItem.subtitleText) != null && subtitleText.length() > 0) {
				listItemHolder.detailText.setVisibility(View.VISIBLE);
				listItemHolder.detailText.setMaxLines(this.detailMaxLines);
				listItemHolder.detailText.setText(prescriptionItem.subtitleText);
			}
			// The holder remembers the icon id it last drew, so a recycled holder that already
			// shows the same id skips reloading the drawable. The second icon works the same way
			// through secondaryIndex.
			if (prescriptionItem.defaultIconId != listItemHolder.selectedIndex) {
				listItemHolder.iconView.setImageDrawable(ViewUtils2.getIconDrawable(prescriptionItem.defaultIconId, this.getContext()));
				listItemHolder.selectedIndex = prescriptionItem.defaultIconId;
			}
			if (prescriptionItem.iconId != listItemHolder.secondaryIndex) {
				listItemHolder.thumbnailView.setImageDrawable(ViewUtils2.getTintedIcon(prescriptionItem.iconId, R.color.material_end_icon, this.getContext()));
				listItemHolder.secondaryIndex = prescriptionItem.iconId;
			}
			if (listItemHolder.statusText != null) {
				listItemHolder.statusText.setVisibility(View.GONE);
				SpannableString detailText = prescriptionItem.detailText;
				if (detailText != null && detailText.length() > 0) {
					// infoText and detailText are joined by one space, so 'A' and 'B' give 'A B'.
					String string = String.format("%s %s", prescriptionItem.infoText, prescriptionItem.detailText);
					listItemHolder.statusText.setText((CharSequence)string);
					listItemHolder.statusText.setVisibility(View.VISIBLE);
				}
			}
			// Name and note are shown or hidden together, keyed on name alone. An empty note still
			// makes its footer visible.
			if (!TextUtils.isEmpty(prescriptionItem.name)) {
				listItemHolder.hintText.setText(prescriptionItem.name);
				listItemHolder.footerText.setText(prescriptionItem.note);
				listItemHolder.hintText.setVisibility(View.VISIBLE);
				listItemHolder.footerText.setVisibility(View.VISIBLE);
			} else {
				listItemHolder.hintText.setVisibility(View.GONE);
				listItemHolder.footerText.setVisibility(View.GONE);
			}
			ObjectPermissionChecker objectPermissionChecker = AppContext.optionChipModule;
			// The group is emptied and hidden first, so in this branch a recycled row drops the
			// chips of its previous item.
			if (objectPermissionChecker.isFlagSet() && listItemHolder.chipGroup != null) {
				listItemHolder.chipGroup.removeAllViews();
				listItemHolder.chipGroup.setVisibility(View.GONE);
				if (prescriptionItem.kind != 2) {
					AbstractCollection<KlientInfoChip> collection;
					Context context = this.getContext();
					// The lookup and chip building hold the checker's monitor, so other code
					// synchronizing on the same object waits.
					synchronized (objectPermissionChecker) {
						collection = new MyArrayList<>();
						Einsatz einsatz = AppServices.kostentraegerFilter.findByExtId(prescriptionItem.referenceId);
						// Chips come only from an Einsatz that is found by referenceId and whose
						// isDurchgefuehrt is false. Its add-ons are loaded recursively before they
						// are read.
						if (einsatz != null && !einsatz.isDurchgefuehrt()) {
							AppServices.textSearchFifth.getClass();
							MobileEntityDao.loadAddOnsRecursive(einsatz);
							for (EinsatzZusatz einsatzZusatz : einsatz.getAddOns()) {
								KlientInfoChip klientInfoChip = new KlientInfoChip(context);
								klientInfoChip.bindZusatz(einsatzZusatz, null, einsatz);
								// Add-ons whose chip type is None are dropped.
								if (klientInfoChip.getArt() == KlientInfoChipTyp.None) continue;
								collection.add(klientInfoChip);
							}
						}
					}
					// Visibility depends on whether any chip was built, before duplicate types are
					// filtered out.
					listItemHolder.chipGroup.setVisibility(collection.isEmpty() ^ true ? View.VISIBLE : View.GONE);
					for (KlientInfoChip klientInfoChip : collection) {
						// A chip is detached from any earlier parent first, because an Android
						// view cannot be added while it still has one.
						if (klientInfoChip.getParent() != null) {
							((KlientInfoChipGroup)klientInfoChip.getParent()).removeView(klientInfoChip);
						}
						// At most one chip per type reaches the group; later chips of a type
						// already present are skipped.
						if (listItemHolder.chipGroup.findChip(klientInfoChip.getArt()) != null) continue;
						listItemHolder.chipGroup.addView(klientInfoChip);
					}
				}
			}
		} else if (n == R.layout.klient_massnahme_list_section_item) {
			listItemHolder.titleText.setText(prescriptionItem.caption);
			listItemHolder.subtitleText.setText("");
			// The subtitle is filled only when describeRecord gives non-empty text for the
			// header's group, formatted through the planung_massnahme_section string.
			String string = AppServices.flagFilter.describeRecord(prescriptionItem.group);
			if (!TextUtils.isEmpty((CharSequence)string)) {
				listItemHolder.subtitleText.setText((CharSequence)this.getContext().getString(R.string.planung_massnahme_section, new Object[]{string}));
			}
		} else if (n == R.layout.klient_massnahme_list_abwesend_item) {
			listItemHolder.titleText.setText(prescriptionItem.titleText);
			listItemHolder.subtitleText.setText(prescriptionItem.subtitleText);
		}
		float alpha = 1.0F;
		float detailAlpha;
		// Selected rows are dimmed to 0.5, with detail text at 0.75; other rows stay at full
		// opacity.
		if (prescriptionItem.selected) {
			alpha = 0.5f;
			detailAlpha = 0.75f;
		} else {
			detailAlpha = alpha;
		}

		// These null checks cover views that initViewHolder does not look up for section and
		// absence layouts.
		if (listItemHolder.iconView != null) {
			listItemHolder.iconView.setAlpha(alpha);
		}
		if (listItemHolder.thumbnailView != null) {
			listItemHolder.thumbnailView.setAlpha(alpha);
		}
		if (listItemHolder.titleText != null) {
			listItemHolder.titleText.setAlpha(alpha);
		}
		if (listItemHolder.subtitleText != null) {
			listItemHolder.subtitleText.setAlpha(alpha);
		}
		if (listItemHolder.detailText != null) {
			listItemHolder.detailText.setAlpha(detailAlpha);
		}
		if (listItemHolder.valueText != null) {
			listItemHolder.valueText.setAlpha(alpha);
		}
		if (listItemHolder.labelText != null) {
			listItemHolder.labelText.setAlpha(alpha);
		}
		if (listItemHolder.statusText != null) {
			listItemHolder.statusText.setAlpha(alpha);
		}
		// The overflow icon stays fully opaque, even on selected rows.
		if (listItemHolder.overflowIcon != null) {
			listItemHolder.overflowIcon.setAlpha(1f);
		}
		this.bindTextViews(listItemHolder, lastQuery, prescriptionItem);
	}


	public MassnahmeListAdapter(Context context, int n) {
		super(context, n);
	}

	// r2-a: with hideEmptyTime an entry without a time gives its time line no space, on large screens too
	public boolean hideEmptyTime = false;
}
