/*
 * Header bar that switches between a filter chip bar and a search field, with a filter spinner
 * alongside. The constructor inflates the layout, wires the search icon's container to a shared
 * click dispatcher and installs a no-op query listener that callers replace through
 * setOnQueryTextListener. toggleSearch flips mode between 0 (chips shown) and 1 (search shown),
 * swapping the icon, dividers and elevation. getMode tells callers which side is active.
 */
package de.peltevia.vivendimobil.gui.base.controls;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;

import de.peltevia.vivendimobil5.R;

import unnamed.NoOpQueryTextListener;
import unnamed.ViewClickDispatcher;
import unnamed.ViewUtils2;

public class SearchViewFilterLayout extends LinearLayout {
	public static final int DEFAULT_MODE = 0;
	public final SearchView searchView;
	public final ImageView searchIcon;
	public final ChipsFilterBar chipsFilterBar;
	public final LabelSpinner filterSpinner;

	/**
	 * 0 shows the chip bar and 1 the search field; toggleSearch acts only on these two values and
	 * does nothing for any other.
	 */
	public int mode = DEFAULT_MODE;
	
	public SearchViewFilterLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Listener
		final ViewClickDispatcher viewListener = new ViewClickDispatcher(this, 26);

		// layout inflaten
		String infService = Context.LAYOUT_INFLATER_SERVICE;
		LayoutInflater li;
		li = (LayoutInflater) context.getSystemService(infService);
		View view = li.inflate(R.layout.search_view_layout, this);

		// Search Views
		searchView = (SearchView) view.findViewById(R.id.search);
		searchIcon = (ImageView) view.findViewById(R.id.search_icon);
		LinearLayout searchIconLayout = (LinearLayout) view.findViewById(R.id.search_icon_layout);

		// Spinner
		filterSpinner = (LabelSpinner) view.findViewById(R.id.filter_spinner);
		
		//FilterBar
		chipsFilterBar = (ChipsFilterBar) view.findViewById(R.id.chipsfilterbar);

		// Listener setzten
		searchIconLayout.setOnClickListener(viewListener);
		// Gives the field a listener that does nothing until a caller installs its own.
		searchView.setOnQueryTextListener(new NoOpQueryTextListener());
		
		//Enter soll nicht Return sondern Enter sein
		searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);
		
		//Cursorfarbe abhängig von API ändern
		SearchView.SearchAutoComplete searchICon = (SearchView.SearchAutoComplete) searchView.findViewById(R.id.search_src_text);
		// setTextCursorDrawable exists only from Android 10 (API Q), so older devices keep the
		// default cursor.
		if (searchICon != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			searchICon.setTextCursorDrawable(R.drawable.cursor_color);
		}
	}
	
	public void setOnQueryTextListener(SearchView.OnQueryTextListener q) {
		searchView.setOnQueryTextListener(q);
	}
	
	public final void toggleSearch() {
		ViewPropertyAnimator animator = animate();
		animator.setInterpolator(new LinearInterpolator());
		animator.setDuration(100);
		if (mode == 1) {
			searchIcon.setImageDrawable(ViewUtils2.getTintedDrawable(getContext().getResources(), R.drawable.vc_magnify, R.color.mainfrmFilterIconColor, getContext()));
			chipsFilterBar.setVisibility(VISIBLE);
			searchView.setVisibility(GONE);
			setShowDividers(SHOW_DIVIDER_MIDDLE);
			// The two branches lower and raise the elevation by the same 24, so repeated toggling
			// returns to the starting height.
			animator.translationZBy(-24f);
			searchView.clearFocus();
			// Submitting the empty query hands it to the listener's submit callback, so an active
			// text filter is reset when the search closes.
			searchView.setQuery("", true);
			mode = 0;
		} else if (mode == 0) {
			searchIcon.setImageDrawable(ViewUtils2.getTintedDrawable(getContext().getResources(), R.drawable.vc_close, R.color.mainfrmFilterIconColor, getContext()));
			chipsFilterBar.setVisibility(GONE);
			searchView.setVisibility(VISIBLE);
			setShowDividers(SHOW_DIVIDER_NONE);
			animator.translationZBy(24f);
			// Iconifying and then de-iconifying expands the field afresh so it opens ready for
			// typing.
			searchView.setIconified(true);
			searchView.setIconified(false);
			mode = 1;
		}
	}
	
	public LabelSpinner getFilter() {
		return filterSpinner;
	}
	
	public int getMode() {
		return mode;
	}
	
}
