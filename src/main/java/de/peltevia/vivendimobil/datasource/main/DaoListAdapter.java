/*
 * Keeps a master list of rows in items, separate from the rows the ArrayAdapter currently shows.
 * Each filter copies items under a lock on the filter thread, picks the matches, and then in
 * publishResults clears the shown rows, adds the matches and calls notifyDataSetChanged. The
 * overridden notifyDataSetChanged also rebuilds an optional LinearLayout (container) from getView,
 * one child per shown position. Row selection is kept by shown position and checked against
 * rowFilter through accepts. Buttons bound by bindMenuButton and bindDetailButton pass their view
 * and its tag to actionListener.
 */
package de.peltevia.vivendimobil.datasource.main;

import android.content.Context;
import android.content.DialogInterface;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.Person;
import de.peltevia.vivendimobil.data.classes.WundFoto;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.BaseListAdapter;
import unnamed.ListItemHolder;
import unnamed.ObjectPermissionChecker;
import unnamed.ParcelableDbObject;
import unnamed.HighlightSearchHelper;
import unnamed.ViewBinder;
import unnamed.ViewUtils2;

/**
 * Android adapter class for list-supportive user interfaces.
 * 
 * 
 * @param <T>
 *            The type of the objects contained in the list
 */
public class DaoListAdapter<T> extends ArrayAdapter<T> implements HighlightSearchHelper {

	/**
	 * Master list that the filters, commitNewItem, remove and positionOfId read; the rows on
	 * screen are refilled from it. Access is wrapped in synchronized (items) because
	 * performFiltering runs on a worker thread.
	 */
	public MyArrayList items = new MyArrayList<>();

    /**
     * Pending row for commitNewItem; insertPosition of -1 (the constructor default) appends it at
     * the end, any other value must be a valid index into items.
     */
    public WundFoto newItem;
    public int insertPosition;

	/**
	 * Receives the clicked button view and its tag; while null, neither button is set up.
	 */
	public ViewBinder actionListener = null;

	/**
	 * When set, rows it reports as existing objects cannot be selected.
	 */
	public ObjectPermissionChecker rowFilter = null;

    public int viewMode;

	public DaoListAdapter(Context context, int resource) {
		super(context, resource);

		insertPosition = -1;
		viewMode = 0;
	}

	/**
	 * Position is not consulted; only the row and rowFilter decide the result.
	 */
	public boolean accepts(ObjectDB row, int position) {
		if (this.rowFilter != null)
			return !this.rowFilter.isExistingObject(row);
		return true;
	}

	/** Layout that mirrors the adapter's rows as child views. */
	public LinearLayout container = null;
	/** Constant used to identify a "New Item" */
	public final int newItemId = -654547;
	
	/**
	 * Compares by identity over the container's children; returns -1 if there is no container or
	 * the view is not a direct child.
	 */
	public final int indexOfChildView(View view) {

		if (container != null) {
			for (int i = 0; i < container.getChildCount(); i++) {
				if (container.getChildAt(i) == view)
					return i;
			}
		}
		return -1;

	}

	/**
	 * Only configures the icon when actionListener is set; otherwise its visibility and image are
	 * left as the layout defines them. Clicks are forwarded only if a tag has been set on the
	 * icon.
	 */
	public final void bindMenuButton(final View linearView, final ListItemHolder viewHolder, final int imageViewId) {
		viewHolder.overflowIcon = (AppCompatImageView) linearView.findViewById(imageViewId);
		if (this.actionListener != null) {
			viewHolder.overflowIcon.setVisibility(View.VISIBLE);
			viewHolder.overflowIcon.setAlpha(1F);
			viewHolder.overflowIcon.setImageResource(R.drawable.vc_dots_vertical);
			viewHolder.overflowIcon.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Object tag = view.getTag();
					if (tag != null) {
						actionListener.bind(view, tag);
					}
				}
			});
		}

	}

	/**
	 * Shows a close icon; a click opens a yes/no confirmation and actionListener is called only
	 * after "yes", with the button and its tag. A button with no tag opens no dialog.
	 */
	public final void bindDetailButton(final View linearView, final ListItemHolder itemView) {

		itemView.overflowIcon = (AppCompatImageView) linearView.findViewById(R.id.detail);

		if (this.actionListener != null) {
			itemView.overflowIcon.setVisibility(View.VISIBLE);
			itemView.overflowIcon.setImageResource(R.drawable.vc_close);
			itemView.overflowIcon.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(final View buttonView) {
					
					if (buttonView.getTag() != null) {
						final String message = ((DaoListAdapter) DaoListAdapter.this).getContext().getString(R.string.liste_delete_one_item_msg);
						final AlertDialog.Builder builder = new AlertDialog.Builder(((DaoListAdapter) DaoListAdapter.this).getContext());
						builder.setTitle(R.string.delete_entry)
								.setMessage( message)
								.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
									@Override
									public void onClick(final DialogInterface dialog, final int which) {
										actionListener.bind(buttonView, buttonView.getTag());
									}
								}).setNegativeButton(R.string.no, null);
						final AlertDialog dialog = builder.create();
						dialog.show();
					}
				}
			});
		}
	}

	/**
	 * Also rebuilds container: for each shown position getView may reuse the child at the same
	 * index. Views are collected first and only added after removeAllViews, because a reused view
	 * is still attached and adding a view that already has a parent throws. Null views are
	 * skipped, so children can be fewer than getCount.
	 */
	@Override
	public final void notifyDataSetChanged() {

		if (container != null) {
			final MyArrayList newLayoutViews = new MyArrayList<View>();

			for (int i = 0; i < getCount(); i++) {
				final View old = container.getChildCount() > i ? container.getChildAt(i) : null;
				final View newView = getView(i, old, container);
				if (newView != null)
					newLayoutViews.add(newView);
			}

			container.removeAllViews();

			// make sure that the layout is cleared, before adding the children!

			for (final View v : (ArrayList<View>) newLayoutViews) {
				container.addView(v);
			}
		}
		// Lets registered observers such as a ListView refresh too.
		super.notifyDataSetChanged();
	}

	/**
	 * Looks the row up in items, then finds where it sits among the shown rows; a row hidden by
	 * the current filter gives -1 from getPosition.
	 */
	public final int positionOfId(final Integer id) {

		final ObjectDB objection = (ObjectDB) this.items.find(id);
		return getPosition((T) objection);

	}

	/**
	 * Removes from the master list as well as from the shown rows, so a later filter pass does not
	 * bring the row back.
	 */
	@Override
	public final void remove(final Object object) {
		synchronized (items) {
			items.remove(object);
		}
		super.remove((T) object);


	}

	/**
	 * Used for collecting information about selected Items.
	 */
	public SparseBooleanArray selection = new SparseBooleanArray();
	/**
	 * Replaces the array rather than clearing it, then redraws so highlight backgrounds are
	 * removed.
	 */
	public final void clearSelection() {
		selection = new SparseBooleanArray();
		this.notifyDataSetChanged();
	}



	/**
	 * Keys are shown positions, not items. Example: position 3 unselected and its row rejected by
	 * accepts returns without redrawing; a position at or past getCount stores nothing but still
	 * redraws; a selected position is deleted from the array.
	 */
	public void toggleSelection(int position) {
		boolean value = selection.get(position);
		boolean setSelected = !value;

		if (setSelected) {
			T item = position < getCount() ? getItem(position) : null;

			if (item != null) {
				if (item instanceof ObjectDB && !this.accepts((ObjectDB) item, position))
					return;

				selection.put(position, setSelected);
			}
		} else
			selection.delete(position);
		
		this.notifyDataSetChanged();
	}

	/**
	 * Marks newItem with newItemId, inserts it into items, then reloads every row from items,
	 * which drops any active filter. The selection is cleared because positions may have shifted.
	 */
	public void commitNewItem() {
		if(newItem != null) {
			newItem.externalId = newItemId;

			synchronized (items) {
				if(insertPosition < 0) {
					this.items.add(this.newItem);
				}
				else {
					this.items.add(insertPosition, this.newItem);
				}
			}
		}


		clear();
		addAll(this.items);
		selection.clear();
		notifyDataSetChanged();
	}

    /**
     * Written by delegatingFilter with each query it handles.
     */
    public String lastQuery = "";

	public String filterText = "";

	/**
	 * Matching by prefix of the whole text or of any of its words.
	 */
	public final Filter prefixFilter = new Filter() {
		// Matches rows whose text, or any space-separated word in it, starts with the lower-cased
		// query. Example: name "Anna", notes "Meier" gives "anna meier"; query "mei" fails on the
		// whole text but matches the word "meier". A null name or notes becomes the word "null"
		// through string concatenation.
		@Override
		public final FilterResults performFiltering(CharSequence constraint) {
			FilterResults oReturn = new FilterResults();
			ArrayList<T> results = new ArrayList<>();
			ArrayList<T> myLocalItems;
			
			// Copy under the lock so the loop does not see changes made by remove or commitNewItem
			// on the UI thread.
			synchronized (items) {
				myLocalItems = new ArrayList(items);
			}

			// A null or empty query falls through to return a copy of every item.
			if (constraint != null && constraint.length() != 0) {

				String query = constraint.toString().toLowerCase();
				int count = myLocalItems.size();
				for (int i = 0; i < count; i++) {

					T o = myLocalItems.get(i);
					String valueStart;
					String name;

					if (o instanceof ParcelableDbObject) {

						name = ((ParcelableDbObject) o).name;
						String notes = ((ParcelableDbObject) o).notes;
						valueStart = (name + " " + notes).toLowerCase();
					} else
						valueStart = o.toString().toLowerCase();

					// first, check if the value starts with the search-term:
					boolean inserted = false;
					if (valueStart.startsWith(query)) {
						results.add(o);
						continue;
					} else {
						// check every word separately:
						String[] values = valueStart.split(" ");
						for (String value : values) {
							if(value.startsWith(query)) {
								results.add(o);
								inserted = true;
								break;
							}
						}
						if(inserted)
							continue;
					}
					
				}
				oReturn.values = results;
				oReturn.count = results.size();
				return oReturn;
			}
			// No query: all items are shown again.
			synchronized (items) {
				results = new ArrayList(items);
			}
			oReturn.values = results;
			oReturn.count = results.size();
			return oReturn;
		}

		@Override
		public final void publishResults(CharSequence constraint, FilterResults results) {

			// Runs on the UI thread; clear and addAll replace the shown rows, and the final call
			// rebuilds container and notifies observers.
			final ArrayList<T> _result = (ArrayList) results.values;
			DaoListAdapter.this.clear();
			DaoListAdapter.this.addAll(_result);
			DaoListAdapter.this.notifyDataSetChanged();
		}
	};

	/**
	 * Matching by substring of the whole text or of any of its words.
	 */
	public final Filter containsFilter = new Filter() {
		// Same passes as prefixFilter but with substring matching. Example: "anna meier" matches
		// "na m" in the first check, since that check searches the whole text including the space.
		@Override
		public final FilterResults performFiltering(CharSequence constraint) {
			FilterResults oReturn = new FilterResults();
			ArrayList<T> results = new ArrayList<>();
			ArrayList<T> myLocalItems;
			
			
			synchronized (items) {
				myLocalItems = new ArrayList(items);
			}

			if (constraint != null && constraint.length() != 0) {

				String query = constraint.toString().toLowerCase();
				int count = myLocalItems.size();
				for (int i = 0; i < count; i++) {

					T o = myLocalItems.get(i);
					String valueStart;
					String name;

					if (o instanceof ParcelableDbObject) {

						name = ((ParcelableDbObject) o).name;
						String notes = ((ParcelableDbObject) o).notes;

						valueStart = (name + " " + notes).toLowerCase();
					} else
						valueStart = o.toString().toLowerCase();

					// first, check if the search-term is IN there:
					boolean inserted = false;
					// The whole-text check runs first; the per-word loop is only reached when it
					// fails.
					if (valueStart.contains(query)) {
						results.add(o);
						continue;
					} else {
						// check every word separately:
						String[] values = valueStart.split(" ");
						for (String value : values) {

							if(value.contains(query)) {
								results.add(o);
								inserted = true;
								break;
							}
						}
						if(inserted)
							continue;
					}
				}
				oReturn.values = results;
				oReturn.count = results.size();
				return oReturn;
			}
			synchronized (items) {
				results = new ArrayList(items);
			}
			oReturn.values = results;
			oReturn.count = results.size();
			return oReturn;
		}

		@Override
		public final void publishResults(CharSequence constraint, FilterResults results) {

			final ArrayList<T> _result = (ArrayList) results.values;
			DaoListAdapter.this.clear();
			DaoListAdapter.this.addAll(_result);
			DaoListAdapter.this.notifyDataSetChanged();
		}
	};

	/***
	 * Autocomplete filter for persons.
	 */
	public final Filter personFilter = (new Filter() {
		// Person rows decide through checkPersonFilter with the query as typed; other rows match
		// when their toString contains it, compared in lower case with the default locale.
		@Override
		public final FilterResults performFiltering(final CharSequence constraint) {
			final FilterResults oReturn = new FilterResults();
			ArrayList<T> results = new ArrayList<>();
			oReturn.values = results;

			// An empty or null query skips matching and hands items itself to publishResults.
			if (constraint != null && constraint.toString().length() > 0) {
				String searchTerm = constraint.toString();
				ArrayList<T> myLocalItems;
				synchronized (items) {
					myLocalItems = new ArrayList<>(items);
				}

				for (int i = 0; i < myLocalItems.size(); i++) {
					final T currentRow = myLocalItems.get(i);
					boolean accept = false;

					if (currentRow instanceof Person) {
						accept = ((Person) currentRow).checkPersonFilter(searchTerm);
					} else {
						accept = currentRow.toString().toLowerCase(Locale.getDefault()).contains(searchTerm.toLowerCase(Locale.getDefault()));
					}

					if (accept) {
						results.add(currentRow);
						
					}
				}
				oReturn.values = results;
				oReturn.count = results.size();
				
			} else {
				synchronized (items) {
					results = (ArrayList<T>) items;
					oReturn.values = results;
					oReturn.count = results.size();
				}
			}

			return oReturn;
		}

		@Override
		public final void publishResults(CharSequence constraint, FilterResults results) {

			// Null results leave the shown rows unchanged.
			if (results != null) {
				DaoListAdapter.this.clear();
				DaoListAdapter.this.addAll((ArrayList<T>) results.values);
				DaoListAdapter.this.notifyDataSetChanged();
			}
		}
	});

	/**
	 * Matches only on toString, not on name and notes. Example: query " mei " is not contained in
	 * "anna meier", but the retry with "mei" is, so the row is kept.
	 */
	public final Filter trimmedFilter = new Filter() {
		@Override
		public final FilterResults performFiltering(CharSequence constraint) {
			FilterResults oReturn = new FilterResults();
			ArrayList<T> results = new ArrayList<>();
			ArrayList<T> myLocalItems;

			synchronized (items) {
				myLocalItems = new ArrayList<>(items);
			}

			if (constraint != null && constraint.length() != 0) {

				String query = constraint.toString().toLowerCase();
				int count = myLocalItems.size();
				for (int i = 0; i < count; i++) {

					T o = myLocalItems.get(i);
					String valueStart;

					valueStart = o.toString().toLowerCase();

					// first, check if the search-term is IN there:
					if (valueStart.contains(query)) {
						results.add(o);
						continue;
					} else {
						// then with the trimmed search-term:
						if (valueStart.contains(query.trim())) {
							results.add(o);
						}
					}
				}
				oReturn.values = results;
				oReturn.count = results.size();
				return oReturn;
			}
			synchronized (items) {
				results = new ArrayList<>(items);
			}
			oReturn.values = results;
			oReturn.count = results.size();
			return oReturn;
		}

		@Override
		public final void publishResults(CharSequence constraint, FilterResults results) {

			final ArrayList<T> _result = (ArrayList) results.values;
			DaoListAdapter.this.clear();
			DaoListAdapter.this.addAll(_result);
			DaoListAdapter.this.notifyDataSetChanged();
		}
	};
	
	/**
	 * Requires a non-null constraint, since toString is called on it directly. Stores the query in
	 * lastQuery and leaves the matching to filterUniqueItems with the full master list.
	 */
	public final Filter delegatingFilter = new Filter() {
		@Override
		public final FilterResults performFiltering(CharSequence constraint) {
			FilterResults oReturn = new FilterResults();
			String stringValue = constraint.toString();
			lastQuery = stringValue;
			ArrayList filtered = filterUniqueItems(stringValue, items);
			oReturn.count = filtered.size();
			oReturn.values = filtered;
			return oReturn;
		}

		@Override
		public final void publishResults(CharSequence constraint, FilterResults results) {
			List<T> filtered = (List<T>) results.values;
			// BaseListAdapter subclasses get their header rows cleared and rows rebuilt through
			// addRows. Notifying is switched off around clear so the overridden
			// notifyDataSetChanged does not rebuild container for an empty list, then switched
			// back on before the rows are added.
			if (DaoListAdapter.this instanceof BaseListAdapter) {
				BaseListAdapter rowAdapter = ((BaseListAdapter) DaoListAdapter.this);
				rowAdapter.headerRows.clear();
				rowAdapter.setNotifyOnChange(false);
				rowAdapter.clear();
				rowAdapter.setNotifyOnChange(true);
				rowAdapter.addRows(filtered, true);
				notifyDataSetChanged();
			}
			else {
				DaoListAdapter.this.clear();
				DaoListAdapter.this.addAll(filtered);
				DaoListAdapter.this.notifyDataSetChanged();
			}
		}
	};

	/**
	 * Passes all ten text views of the holder, in a fixed order, to highlightMatches together with
	 * the search value and the row item.
	 */
	public final void bindTextViews(ListItemHolder viewholder, String value, Object item) {
		highlightMatches(
				new TextView[] {viewholder.titleText, viewholder.subtitleText,
						viewholder.detailText, viewholder.valueText, viewholder.labelText,
						viewholder.statusText, viewholder.hintText, viewholder.footerText,
						viewholder.amountText, viewholder.dateText},
				value, item, getContext(), false);
	}

	/**
	 * A row counts as selected if it is in selection or equals selectedItemPosition. Example: pos
	 * 2 with selectedItemPosition 2 but no selection entry still gets the theme's selected color.
	 * The accessibility delegate is replaced on each call so accessibility services report the
	 * same state; fSelected is a final copy because the anonymous class captures it.
	 */
	public final boolean applySelectionStyle(final int pos, int selectedItemPosition, int defaultColor, View view) {
		boolean ze_selected = false;
		if (selection.get(pos)) {
			ze_selected = true;
			view.setBackgroundColor(ViewUtils2.getThemeColor(R.attr.de_peltevia_selectedColor, getContext()));
		} else if (selectedItemPosition == pos) {
			ze_selected = true;
			view.setBackgroundColor(ViewUtils2.getThemeColor(R.attr.de_peltevia_selectedColor, getContext()));
		} else {
			view.setBackgroundColor(defaultColor);
		}
		final boolean fSelected = ze_selected;
		view.setAccessibilityDelegate(new View.AccessibilityDelegate() {
			@Override
			public void onInitializeAccessibilityNodeInfo(final View host, AccessibilityNodeInfo info) {
				super.onInitializeAccessibilityNodeInfo(host, info);
				info.setSelected(fSelected);
			}
		});
		return ze_selected;
	}
}
