/*
 * Shows one day's menu plan for a client in a pull-to-refresh list, or in a two-column grid on
 * landscape tablets hosted by KlientMenueserviceMain. The selected day lives in a date picker and
 * is mirrored into the shared hash filter under menueServiceTmpDateDay so it survives recreation.
 * restoreListState reads that day's items from the local database, and it starts a sync instead
 * when the client changed or when the day is empty. onPullRefresh chooses between an order-history
 * request for the picked day and a broader sync task, and isItemValid chains an order-history
 * request after the sync task. skipRefresh decides whether dismissDialog closes on its first or
 * its second call.
 */
package unnamed;

import de.peltevia.vivendimobil.datasource.DaoHolderKatalog;
import de.peltevia.vivendimobil.datasource.katalog.DaoMenuePlanItem;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.google.android.material.textfield.TextInputEditText;

import de.peltevia.vivendimobil.data.classes.Klient;
import de.peltevia.vivendimobil.data.classes.LoggingEntry.SyncLogTrigger;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.mms.MenueBestellung;
import de.peltevia.vivendimobil.data.classes.mms.MenuePlanItem;
import de.peltevia.vivendimobil.datasource.DaoHelper;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil.gui.base.controls.LabelDatePicker;
import de.peltevia.vivendimobil.gui.base.controls.MyGridView;
import de.peltevia.vivendimobil.gui.mms.KlientMenueserviceDetail;
import de.peltevia.vivendimobil.gui.mms.KlientMenueserviceMain;
import de.peltevia.vivendimobil5.R;

import java.util.AbstractCollection;
import java.util.ArrayList;

public class MenuePlanWeekFragment extends SwipeRefreshSelectableListFragment {
    public LabelDatePicker datePicker;
    public Klient client = null;
    public MenuDayListAdapter adapter = null;
    /**
     * Stays true until the picker has been seeded once from the fragment arguments. It is saved as
     * onInit so that a recreated fragment does not seed the picker again.
     */
    public boolean initialLoad = true;
    /**
     * Counts dismissDialog calls. When false, one call is swallowed before the next one closes;
     * when true, the next call closes.
     */
    public boolean skipRefresh = false;

    @Override
    public final void dismissDialog(String token, boolean errorCheck, boolean invalidStatus) {
        // When the flag is false, this call is swallowed and the flag is armed. When it is true,
        // the flag is reset and the superclass dismisses with an empty token and both flags false,
        // so the incoming arguments are never forwarded.
        if (!skipRefresh) {
            skipRefresh = true;
        } else {
            skipRefresh = false;
            super.dismissDialog("", false, false);
        }
    }

    @Override
    public final boolean isItemValid(SyncResult item) {
        // A finished order-history request is accepted. Any other result, such as the sync task
        // from onPullRefresh, chains an order-history request for the picked day, using that day
        // for both range ends, and is reported as invalid.
        if (item instanceof OrderHistoryRequest) {
            return true;
        }
        attachPage(new OrderHistoryRequest(SyncLogTrigger.PULL_TO_REFRESH, datePicker.getDateForPicker(), datePicker.getDateForPicker(), client.getExtId()), true);
        return false;
    }

    @Override
    public final void onChildResult(int requestCode, int resultCode, Intent data) {
        // 9902 is the request code used in handleItemClick.
        if (resultCode == Activity.RESULT_OK && requestCode == 9902) {
            ((BaseActivity) getActivity()).hideProgress();
            // The detail screen returns the category position. The default of -1, used when the
            // extra is absent, skips the update. Otherwise the item at that position is passed to
            // replaceItem keyed by its externalId, and the list is redrawn.
            int kat_position = data.getIntExtra("kategorie_position", -1);
            if (kat_position != -1) {
                DaoListAdapter listAdapter = adapter;
                MenuePlanItem item = (MenuePlanItem) adapter.getItem(kat_position);
                if (item != null) {
                    listAdapter.items.replaceItem(item.externalId, item);
                    listAdapter.notifyDataSetChanged();
                }
                // In grid layout, the hosting KlientMenueserviceMain is also told to refresh its
                // content.
                if (usesGridLayout()) {
                    ((KlientMenueserviceMain) ((BaseActivity) getActivity())).refreshContent();
                }
            }
        }
    }

    @Override
    public final void onViewReady() {
        // After recreation, the saved onInit flag and the date kept in the hash filter restore the
        // state. savedState is then cleared so that this restore runs only once.
        if (savedState != null) {
            initialLoad = savedState.getBoolean("onInit");
            datePicker.setDate(AppServices.hashFilter.getTypedValue("menueServiceTmpDateDay", MyDateTime.class));
            savedState = null;
        }
        // On first load only, the picker takes the choosed_date argument when one is present, and
        // the resulting day is stored under menueServiceTmpDateDay for later restores.
        if (initialLoad) {
            initialLoad = false;
            Bundle args = getArguments();
            if (args != null) {
                datePicker.setDate((MyDateTime) args.getSerializable("choosed_date"));
            }
            AppServices.hashFilter.setValue("menueServiceTmpDateDay", datePicker.getDateForPicker());
        }
        // The fragment is registered as the click listener only when none is set, so one that is
        // already set is not replaced.
        if (getListView().getOnItemClickListener() == null) {
            getListView().setOnItemClickListener(this);
        }
        super.onViewReady();
    }

    @Override
    public final void restoreListState() {
        // Nothing is loaded or synced until a client is set.
        if (client != null) {
            // The adapter is built once, bound to the client's external id and to the layout mode
            // in effect at that moment.
            if (adapter == null) {
                adapter = new MenuDayListAdapter(getContext(), R.layout.klient_menueservice_day_list_item, this, client.externalId, usesGridLayout());
                getListView().setAdapter(adapter);
            }
            ObjectDB klient = client;
            // If the adapter's filter id differs from the client's id, the filter is updated and a
            // non-pull refresh runs instead of reading the database.
            if (klient != null && !klient.externalId.equals(adapter.filterId)) {
                adapter.filterId = client.externalId;
                if (getSwipeLayout() != null) {
                    getSwipeLayout().setRefreshing(true);
                }
                onPullRefresh(false);
            } else {
                // Cancels thumbnail loads still running for the old rows before the collection is
                // cleared and refilled.
                for (MenuePlanThumbnailLoader loader : (ArrayList<MenuePlanThumbnailLoader>) adapter.runningTasks) {
                    loader.cancel(true);
                }
                DaoListAdapter listAdapter = adapter;
                MyDateTime dateForPicker = datePicker.getDateForPicker();
                listAdapter.items.clear();
                AbstractCollection items = listAdapter.items;
                SyncDao planDao = AppServices.dateRangeTwentyFourth;
                MyDateTime time = new MyDateTime(dateForPicker);
                // Query range: the selected day up to (excluding) the next day
                ArrayList<String> args = new ArrayList<>();
                args.add(DaoHelper.formatDateTime(time, false));
                // For a picked day D, the two arguments are D and D+1, so the half-open range
                // datum>=D AND datum<D+1 matches only D's rows.
                time.addDays(1);
                args.add(DaoHelper.formatDateTime(time, false));
                // Rows come back ordered by position ascending and are added to the adapter's
                // collection before commitNewItem publishes them.
                items.addAll(planDao.loadMenuePlanItems("datum>=? AND datum<?", "position asc", args.toArray(new String[args.size()])));
                listAdapter.commitNewItem();
                // An empty day triggers onPullRefresh(true), which always takes the full sync
                // path. This is skipped while a refresh indicator is already showing, so an empty
                // result does not start a second sync during a running one.
                if (adapter.items.size() == 0 && (getSwipeLayout() == null || !getSwipeLayout().isRefreshing())) {
                    if (getSwipeLayout() != null) {
                        getSwipeLayout().setRefreshing(true);
                    }
                    onPullRefresh(true);
                }
            }
        }
        super.restoreListState();
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.filterbar_menueservice_wochenliste;
    }

    @Override
    public final boolean usesGridLayout() {
        // Grid mode requires all three conditions: landscape, a tablet host, and
        // KlientMenueserviceMain as the activity. setupLayout, the adapter and onChildResult all
        // consult this value.
        return isLandscape() && getHostActivity().isTablet() && (getActivity() instanceof KlientMenueserviceMain);
    }

    public void onClickNextDate(View v) {
        // The arrow buttons move the picker by exactly one day in either direction.
        datePicker.shiftDate(1);
    }

    public void onClickPrevDate(View v) {
        datePicker.shiftDate(-1);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A fresh start drops any date left in the hash filter, so the day comes from the
        // arguments or the picker's default. On recreation the date is kept for onViewReady.
        if (savedInstanceState == null) {
            AppServices.hashFilter.removeValue("menueServiceTmpDateDay");
        }
        inflateRootView(inflater, container, savedInstanceState, R.layout.base_pull_to_refresh);
        datePicker = (LabelDatePicker) rootView.findViewById(R.id.filterbar_date_picker);
        datePicker.setLabelText(getString(R.string.klient_menuservice_day));
        // The fragment itself is the picker's dialog listener, and a separate dispatcher handles
        // the dialog's positive button.
        PositiveButtonClickDispatcher positiveHandler = new PositiveButtonClickDispatcher(this, 14);
        datePicker.datePickerListener = this;
        datePicker.positiveButtonListener = positiveHandler;
        datePicker.setOnDateChangedListener(new DatePickerListener(this, 12));
        datePicker.setShowWeekDay(true);
        Toolbar tb = ((BaseActivity) getActivity()).getToolbar();
        if (tb != null) {
            // Indents the picker's text field by the toolbar's title start margin so the field
            // lines up with the title; the other paddings are kept.
            int pl = tb.getTitleMarginStart();
            LabelDatePicker ldp = (LabelDatePicker) rootView.findViewById(R.id.filterbar_date_picker);
            if (ldp != null) {
                TextInputEditText tiet = (TextInputEditText) ldp.findViewById(R.id.label_text);
                if (tiet != null) {
                    tiet.setPadding(pl, tiet.getPaddingTop(), tiet.getPaddingEnd(), tiet.getPaddingBottom());
                }
            }
        }
        appBar.findViewById(R.id.filter_prev_date).setOnClickListener(new DateNavigationClickListener(this, 0));
        appBar.findViewById(R.id.filter_next_date).setOnClickListener(new DateNavigationClickListener(this, 1));
        // The bar holding the date arrows is hidden only on landscape tablets.
        if (!isLandscape() || !getHostActivity().isTablet()) {
            appBar.setVisibility(View.VISIBLE);
        } else {
            appBar.setVisibility(View.GONE);
        }
        // onViewReady runs only after the picker exists, because it reads and sets the picker's
        // date.
        onViewReady();
        if (getSwipeLayout() != null) {
            getSwipeLayout().setEnabled(true);
        }
        refreshEnabled = true;
        return rootView;
    }

    @Override
    public final void onDestroyView() {
        // Drops the picker reference. onSaveInstanceState checks it for null because it can run
        // after the view is gone.
        datePicker = null;
        super.onDestroyView();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Only onInit goes into the bundle; the picked date is stored in the shared hash filter
        // under menueServiceTmpDateDay.
        outState.putBoolean("onInit", initialLoad);
        AppStateStore ds = AppServices.hashFilter;
        if (datePicker != null) {
            ds.removeValue("menueServiceTmpDateDay");
            ds.setValue("menueServiceTmpDateDay", datePicker.getDateForPicker());
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onItemSelected(View v, int position, long id) {
        // During a refresh, a tap only shows a warning and opens nothing.
        if ((getSwipeLayout() != null ? getSwipeLayout().isRefreshing() : false)) {
            ((BaseActivity) getActivity()).showToast(Toast.LENGTH_LONG, getString(R.string.warning_mms_weeklist_sync));
            return;
        }
        setActivatedPosition(position, false);
        MenuePlanItem item = (MenuePlanItem) adapter.getItem(position);
        Intent intent = new Intent(getContext(), KlientMenueserviceDetail.class);
        intent.putExtra("choosed_date", datePicker.getDate());
        // The row's tag must be a MenueOrderHolder. An order is attached to the intent only when
        // the row has one.
        MenueBestellung bestellung = ((MenueOrderHolder) v.getTag()).menueBestellung;
        if (bestellung != null) {
            intent.putExtra("menueBestellung", bestellung);
        }
        intent.putExtra("menuePlanItems", item);
        // The result comes back to onChildResult under request code 9902.
        startActivityForCode(9902, intent);
    }

    @Override
    public final void setupLayout() {
        // In grid mode, listView is cleared and the list view is swapped for an inflated grid at
        // the same child index, so it keeps its place among its siblings. The grid's own
        // android.R.id.list view is set to two columns.
        if (usesGridLayout()) {
            listView = null;
            // Replace the list view with a two-column grid at the same position
            View listLayout = rootView.findViewById(android.R.id.list);
            ViewGroup vg = (ViewGroup) listLayout.getParent();
            int myPos = vg.indexOfChild(listLayout);
            vg.removeView(listLayout);
            View gridLayout = getLayoutInflater().inflate(R.layout.grid_view_template, vg, false);
            vg.addView(gridLayout, myPos);
            ((MyGridView) gridLayout.findViewById(android.R.id.list)).setNumColumns(2);
        } else {
            setupListView();
        }
    }

    @Override
    public final void bind(View view, MaterialPickerOnPositiveButtonClickListener listener) {
        // Opens the date dialog for the given picker. The positive listener is optional, and the
        // progress indicator is hidden once the dialog is shown.
        MaterialDatePicker pickerDialog = DatePickerFactory.createDatePicker((LabelDatePicker) view, null, null, getContext());
        if (listener != null) {
            pickerDialog.addOnPositiveButtonClickListener(listener);
        }
        pickerDialog.show(((BaseActivity) getActivity()).getSupportFragmentManager(), "date picker dialog fragment");
        ((BaseActivity) getActivity()).hideProgress();
    }

    @Override
    public final void onPullRefresh(boolean pull) {
        SyncLogTrigger trigger;
        MyDateTime now = MyDateTime.getCurrentDateTime();
        MyDateTime galaxy = MyDateTime.getMonatsBeginn(now);
        MyDateTime andromeda = MyDateTime.getMonatsEnde(now);
        SyncTask2 tmpTask;
        // A picked day strictly inside the current month, on a non-pull refresh, only fetches
        // order history for that day. Anything else, including every pull, runs the sync task. For
        // example, on a non-pull refresh a day equal to the month start passes beforeEqual, so it
        // takes the sync path.
        if (!datePicker.getDateForPicker().beforeEqual(galaxy) && !datePicker.getDateForPicker().afterEqual(andromeda) && !pull) {
            // The single order-history completion is expected, so the next dismissDialog call
            // closes the progress directly.
            skipRefresh = true;
            trigger = SyncLogTrigger.AD_HOC_GET;
            MyDateTime datePickered = datePicker.getDateForPicker();
            MyDateTime datePickered2 = datePicker.getDateForPicker();
            Integer clientId = client.getExtId();
            attachPage(new OrderHistoryRequest(trigger, datePickered, datePickered2, clientId), true);
            return;
        }
        // The sync task is followed by the order-history request chained in isItemValid, so
        // dismissDialog swallows one call before closing.
        skipRefresh = false;
        SyncLogTrigger triggerOr = pull ? SyncLogTrigger.PULL_TO_REFRESH : SyncLogTrigger.AD_HOC_GET;
        MyDateTime datePicker2 = datePicker.getDateForPicker();
        MyDateTime datePicker3 = datePicker.getDateForPicker();
        // The sync task carries the picked day both as param and as extra.
        tmpTask = new SyncTask2(triggerOr, 2);
        tmpTask.param = datePicker2;
        tmpTask.extra = datePicker3;
        attachPage(tmpTask, true);
    }
}
