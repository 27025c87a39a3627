package unnamed;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.HashMap;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.Benutzer;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.UserSettingDashboard;
import de.peltevia.vivendimobil.datasource.DaoHolderUserSettings;
import de.peltevia.vivendimobil.gui.KlientDashboard;
import de.peltevia.vivendimobil5.R;

/**
 * One tab of the client dashboard (KlientDashboard): a grid of the dashboard buttons
 * (DashboardButtonType) as UserSettingDashboard items. Tab 1 (IN_PARAM_FRAGMENT_TYPE) starts with
 * the person cell (placeholder item) and holds the user's favourites; while the favourites are
 * edited (editable, SaveActionModeCallback) it holds every button, with a star on the favourites,
 * and the buttons can be dragged into another order. Tabs 2 to 4 hold the buttons of their group.
 */
public class StammdatenFragment extends Fragment {
    public Integer klientId = null;
    public de.peltevia.vivendimobil.data.classes.Klient klient = null;
    public int fragmentType = 1;
    public RecyclerView recyclerView = null;
    public KlientDashboardAdapter adapter = null;
    public ItemTouchHelper touchHelper = null;
    public ItemTouchHelper.Callback moveCallback = null;
    public boolean editable = false;
    public boolean favouritesOnly = false;
    public int spanCount = 1;
    public int itemCount = 0;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.base_recycler_view, container, false);
        Bundle args = getArguments();
        if (args != null) {
            fragmentType = args.getInt("IN_PARAM_FRAGMENT_TYPE", 1);
            klientId = args.getInt("IN_PARAM_KLIENT_ID", 0);
        }
        recyclerView = view.findViewById(android.R.id.list);

        // As many columns as buttons of their minimum width fit across the screen, at least two.
        int minWidth = getResources().getDimensionPixelSize(R.dimen.stammdaten_button_min_width);
        spanCount = Math.max(2, getResources().getDisplayMetrics().widthPixels / Math.max(1, minWidth));
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), spanCount);
        layoutManager.setSpanSizeLookup(new WeekSpanSizeLookup(this));
        recyclerView.setLayoutManager(layoutManager);

        adapter = new KlientDashboardAdapter();
        adapter.context = getContext();
        adapter.host = this;
        adapter.items = new MyArrayList();
        adapter.spanCount = spanCount;
        adapter.twoColumns = isTwoPane();
        adapter.iconTint = ContextCompat.getColor(requireContext(), R.color.mainfrm_button_icon_color);
        recyclerView.setAdapter(adapter);

        if (fragmentType == 1) {
            moveCallback = new MoveCallback(this);
        }
        refresh();
        return view;
    }

    public final KlientDashboard getDashboard() {
        return (KlientDashboard) getActivity();
    }

    public final KlientDashboard getKlientDashboard() {
        return getDashboard();
    }

    public final boolean isTwoPane() {
        return getDashboard() != null && getDashboard().isTablet();
    }

    public final boolean isLandscape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * The person cell shows the photo and the details only on a large screen.
     */
    public final boolean isDetailMode() {
        return isTwoPane();
    }

    /**
     * Fills the grid again for the current client from the dashboard's button lists and the
     * user's stored dashboard settings.
     */
    public final void refresh() {
        KlientDashboard dashboard = getDashboard();
        if (dashboard == null || adapter == null) {
            return;
        }
        klient = dashboard.klient;
        favouritesOnly = fragmentType == 1 && editable;

        MyArrayList<DashboardButtonType> types;
        switch (fragmentType) {
            case 2:
                types = dashboard.planungItems;
                break;
            case 3:
                types = dashboard.dokumentationItems;
                break;
            case 4:
                types = dashboard.klientItems;
                break;
            default:
                types = dashboard.akteItems;
        }

        Benutzer benutzer = AppServices.hashFilter.getCurrentBenutzer();
        Integer userId = benutzer != null ? benutzer.getExtId() : null;
        HashMap<Integer, UserSettingDashboard> settings = new HashMap<Integer, UserSettingDashboard>();
        if (userId != null) {
            for (Object o : DaoHolderUserSettings.userSettingDashboard.findList("user_id=?", null, new String[] { userId.toString() })) {
                UserSettingDashboard setting = (UserSettingDashboard) o;
                settings.put(setting.buttonId, setting);
            }
        }

        MyArrayList<UserSettingDashboard> items = new MyArrayList<UserSettingDashboard>();
        if (types != null) {
            for (DashboardButtonType type : types) {
                UserSettingDashboard setting = settings.get(type.typeId);
                if (setting == null) {
                    // Not stored yet: a new entry behind the stored ones, in the buttons' order.
                    setting = new UserSettingDashboard();
                    setting.UserID = userId;
                    setting.buttonId = type.typeId;
                    setting.sortIndex = 1000 + type.ordinal();
                    setting.ModFlag = ObjectDB.NEW;
                }
                if (fragmentType != 1 || editable || setting.isFavourite) {
                    items.add(setting);
                }
            }
        }
        if (fragmentType == 1) {
            Collections.sort(items);
            items.add(0, UserSettingDashboard.createPlatzhalter());
        }
        adapter.items = items;
        adapter.client = klient;
        adapter.trailingItems = 0;
        itemCount = items.size();
        adapter.notifyDataSetChanged();
    }

    /**
     * Leaves the favourites editing and shows the favourites again.
     */
    public final void endEditMode() {
        editable = false;
        refresh();
    }

    /**
     * Drags a button to another place in tab 1; the person cell at position 0 stays.
     */
    public static final class MoveCallback extends ItemTouchHelper.SimpleCallback {
        public final StammdatenFragment fragment;

        public MoveCallback(StammdatenFragment fragment) {
            super(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
            this.fragment = fragment;
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
            int from = source.getBindingAdapterPosition();
            int to = target.getBindingAdapterPosition();
            if (from <= 0 || to <= 0) {
                return false;
            }
            if (from < to) {
                Collections.rotate(fragment.adapter.items.subList(from, to + 1), -1);
            } else {
                Collections.rotate(fragment.adapter.items.subList(to, from + 1), 1);
            }
            fragment.adapter.notifyItemMoved(from, to);
            return true;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        }
    }
}
