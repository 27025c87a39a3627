package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil.gui.base.controls.LabelDatePicker;
import de.peltevia.vivendimobil5.R;

/**
 * Base of the list screens (an activity despite its name): the list with android:id/list, its
 * selection and search from ActionModeListActivity, pull-to-refresh, an optional date filter
 * (filterbar_date_picker) and the filter settings, which are loaded when the screen is created.
 */
public abstract class SelectionFragment extends ActionModeListActivity
{
	/** A dialog the screen shows over the list; dismissDialog closes it. */
	public Dialog dialog = null;

	/** The date picker of the filter bar, when the layout has one. */
	public LabelDatePicker dateFilter = null;

	/** The list has a top padding, so its first row rests below the padding. */
	public boolean hasTopPadding = false;

	public final ListOptions listOptions = new ListOptions();

	/** The speech assistant's session (Global.appHelper); null without the daldaro assistant. */
	public DaldaroSpeechAssistant voiceSession = null;

	public static final class ListOptions
	{
		/** The list's adapter is created and set. */
		public boolean adapterReady = false;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		voiceSession = Global.appHelper;
		loadFilterSettings(false);
	}

	/**
	 * A list screen's add button waits for its list: supportsSpeedDial may read the client the list
	 * shows (onResumeList), so it is attached after each resume, when what it reads may have changed.
	 */
	@Override
	public void attachOfferedSpeedDial()
	{
	}

	@Override
	public void onResume()
	{
		super.onResume();
		if (!isFinishing())
			super.attachOfferedSpeedDial();
	}

	@Override
	public void onAttachedLayout(int layoutResId)
	{
		super.onAttachedLayout(layoutResId);
		View picker = findViewById(R.id.filterbar_date_picker);
		if (picker instanceof LabelDatePicker)
			dateFilter = (LabelDatePicker) picker;
		AbsListView list = getListView();
		hasTopPadding = list != null && list.getPaddingTop() > 0;
		afterLayoutAttached();
	}

	/**
	 * The pull-to-refresh layouts are set up once the screen's list has its final place (the list
	 * bases wrap it in a card after this class's onAttachedLayout): the layout takes the child it
	 * finds then as the one it lays out.
	 */
	@Override
	public void onPostCreate(Bundle savedInstanceState)
	{
		initRefreshLayouts();
		super.onPostCreate(savedInstanceState);
	}

	/**
	 * The filter bar's arrows move its date by a day (a range by its length); the date's listener
	 * shows the new date's list.
	 */
	@Override
	public void onClickPrevDate(View view)
	{
		dateFilter.shiftDate(-1);
	}

	@Override
	public void onClickNextDate(View view)
	{
		dateFilter.shiftDate(1);
	}

	/**
	 * Called after the layout and the list are set up.
	 */
	public void afterLayoutAttached()
	{
	}

	/**
	 * Sets the listeners of the list; called on every resume.
	 */
	public void setupListeners()
	{
	}

	public AbsListView getListView()
	{
		return (AbsListView) findViewById(android.R.id.list);
	}

	public final AbsListView getItemListView()
	{
		return getListView();
	}

	/**
	 * True when the list is part of a larger layout rather than the whole screen.
	 */
	public boolean isEmbedded()
	{
		return false;
	}

	public boolean isSearchable()
	{
		return true;
	}

	/**
	 * The screen's own menu items stay off when false.
	 */
	public boolean useDefaultMenu()
	{
		return true;
	}

	/**
	 * Layout put into the app bar (appbar) above the list; -1 for none.
	 */
	public int getAppBarLayoutId()
	{
		return -1;
	}

	public boolean canGoBack()
	{
		return true;
	}

	@Override
	public boolean isDrawerAllowed()
	{
		return canGoBack();
	}

	/**
	 * Binds the client list of the screen; the screen fills it in onResumeList.
	 */
	public void initKlientList()
	{
	}

	// ---- dialog

	/**
	 * Called before the dialog is closed.
	 */
	public void prepareDismiss()
	{
	}

	public void dismissDialog()
	{
		prepareDismiss();
		if (dialog != null)
		{
			dialog.dismiss();
			dialog = null;
		}
	}

	// ---- list content

	/**
	 * Takes the entry out of the list shown (not out of the database).
	 */
	public void removeObject(ObjectDB object)
	{
		DaoListAdapter adapter = getListAdapter();
		if (adapter != null && object != null)
		{
			adapter.remove(object);
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Shows the list's data again; with clearSelection the selection of the action mode is
	 * dropped first.
	 */
	public void refreshList(boolean clearSelection)
	{
		if (clearSelection)
			clearSelection();
		onResumeList();
	}

	public void refreshList()
	{
		refreshList(false);
	}

	@Override
	public void refreshContent()
	{
		super.refreshContent();
		// the list shown again (refreshList(false)'s own work): a screen whose refreshList starts
		// its fetch (KitaBetreuungsuebersichtList) would fetch again after each sync
		onResumeList();
	}

	/**
	 * Whether the list has to be shown again after the sync task.
	 */
	public boolean needsRefresh(SyncResult task)
	{
		return true;
	}

	@Override
	public boolean shouldRefreshAfter(SyncResult task)
	{
		return needsRefresh(task);
	}

	// ---- pull-to-refresh

	@Override
	public void onRefreshRequested(boolean showProgress)
	{
		onPullToRefresh(showProgress);
	}

	/**
	 * The list was pulled down; screens start their sync here or in requestSync.
	 */
	public void onPullToRefresh(boolean showProgress)
	{
		requestSync(showProgress);
	}

	/**
	 * The list's sync with the server (true: pulled down); without one the spinner stops.
	 */
	@Override
	public void requestSync(boolean showProgress)
	{
		onLoadFinished("", true, false);
	}

	public final SwipeRefreshLayout getSwipeRefreshLayout()
	{
		return getSwipeLayout();
	}

	public final SwipeRefreshLayout getSecondarySwipeRefreshLayout()
	{
		return getEmptySwipeLayout();
	}

	/**
	 * List screens are left by the back key only when handleBackPress allows it.
	 */
	@Override
	public void handleBack()
	{
		if (handleBackPress())
			super.handleBack();
	}

	/**
	 * The back key was pressed; returns whether the screen may be left (canGoBack).
	 */
	public boolean handleBackPress()
	{
		return canGoBack();
	}
}
