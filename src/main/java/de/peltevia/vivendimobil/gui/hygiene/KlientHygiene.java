/*
 * Lists the hygiene entries of the current client and shows a warning banner for them.
 * restoreListState loads the client's entries from booleanThirteenth, sorts them and puts them in
 * a lazily created adapter; it then invalidates the menu, so onCreateOptionsMenu rebuilds the
 * banner from hygieneWarningService. Tapping a row or the speed dial opens HygieneEdit with
 * request code 3001, and an accepted or cancelled result reloads the list. Searching and editing
 * are gated by the permissions of hygieneModule. A speech assistant observer is registered in
 * onCreate and removed in onDestroy.
 */
package de.peltevia.vivendimobil.gui.hygiene;

import android.content.Intent;
import unnamed.AppServices;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.classes.Hygiene;
import de.peltevia.vivendimobil.data.classes.HygieneWarnwert;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.ReadStateType;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil.gui.base.controls.MyBanner;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.Collections;

import unnamed.AppHelpers;
import unnamed.ExportDataDao;
import unnamed.FilterDefaults;
import unnamed.HygieneListAdapter;
import unnamed.IconTextBuilder;
import unnamed.AppContext;
import unnamed.SearchableListFragment;
import unnamed.SpeechAssistantResultObserver;
import unnamed.BaseDao;
import unnamed.SyncType;
import unnamed.TextFormatUtils;
import unnamed.ViewClickDispatcher;
import unnamed.ViewUtils2;

public class KlientHygiene extends SearchableListFragment {
    public static final int DEFAULT_ID = 0;

    /**
     * Created once by restoreListState; before that it is null, which onActivityResultReceived
     * checks.
     */
    public HygieneListAdapter adapter = null;
    public MyBanner banner = null;


    /**
     * Added to the speech assistant manager in onCreate and removed in onDestroy, so it lives only
     * as long as the screen.
     */
    public final SpeechAssistantResultObserver dataObserver = new SpeechAssistantResultObserver(this, 7);


    @Override
    public final boolean isSearchable() {
        return AppContext.hygieneModule.canView();
    }

    @Override
    public final void initContent() {
        updateKlientTitle(getString(R.string.klient_hygiene), true);
        getListView().setOnItemClickListener(this);

        super.initContent();
    }

    @Override
    public final void removeObject(ObjectDB baseItem) {
        // Objects that are not Hygiene are ignored.
        if (baseItem instanceof Hygiene) {
            Hygiene hygiene = (Hygiene) baseItem;
            // The record is saved with ModFlag 3 instead of being removed, and its pending export
            // entry is dropped.
            hygiene.ModFlag = 3;
            AppServices.booleanThirteenth.saveRecord(hygiene, true);
            ExportDataDao exportDao = AppServices.leistungFilter;
            exportDao.deleteByTypeAndKey(SyncType.KlientHygiene, hygiene.externalId);
            //mark Bericht for delete too
            if (hygiene.BerichtId != null) {
                // A linked report is deleted together with its export entry.
                DaoHolderMain.pflegeberichtDao.deleteById(hygiene.BerichtId);
                exportDao.deleteByTypeAndKey(SyncType.Bericht, hygiene.BerichtId);
            }
            // The row disappears at once, without reloading the list.
            adapter.remove(hygiene);
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public final void onActivityResultReceived(int requestCodeArt, int resultCode, Intent data) {
        onActivityResult(requestCodeArt, resultCode, data);
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCodeArt) {
                    // 3001 covers both new and opened entries, so an accepted edit reloads the
                    // list.
                    case 3001:
                        restoreListState();
                        break;
                }
                break;
            case RESULT_CANCELED:
                // A cancel reloads only when the list was built before.
                if (adapter != null)
                    restoreListState();
                break;
        }
    }


    @Override
    public final boolean onConfirm() {
        // Only an accepted confirm logs the action and finishes; otherwise the screen stays and
        // true is still returned.
        if (resultCode == RESULT_OK) {//OK
            AppHelpers.logUserAction("KlientHygiene");
            finishWithResult(RESULT_OK, new Intent());
            finish();
        }
        return true;
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentLayout(R.layout.klient_hygiene_list);
        setTitleAndSubtitleText(getString(R.string.klient_hygiene), "");

        banner = findViewById(R.id.banner);
        banner.setLines(5);

        // The text filter is offered only to users who may view hygiene data, matching
        // isSearchable.
        if (AppContext.hygieneModule.canView())
            enableTextFilter();

        Global.speechAssistantManager.addObserver(dataObserver);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        // When the client has no warnings, the banner is hidden.
        ArrayList<HygieneWarnwert> warningItems = AppServices.hygieneWarningService.allWarnings(klient.externalId);
        if (!warningItems.isEmpty()) {
            banner.setVisibility(View.VISIBLE);

            IconTextBuilder builder = new IconTextBuilder(this);
            for (HygieneWarnwert warnwert : warningItems) {
                String hygieneTyp = DaoHolderMain.globalInitHygieneTypDao.describeById(warnwert.HygieneKategorieId);
                String hygieneArt = DaoHolderMain.globalInitHygieneArtDao.describeById(warnwert.HygieneArtId);
                // Every warning after the first starts on a new line, found by the builder being
                // non-empty.
                if (!builder.toString().isEmpty())
                    builder.appendLineBreak();
                builder.appendDrawable(ViewUtils2.getTintedIcon(R.id.icon_vital_warning, R.color.banner_warn_text, this));
                builder.append(getString(R.string.hygiene_meldeblatt_letztmalig, TextFormatUtils.formatDateOrToday(warnwert.Letztmalig)));
                builder.append(" - ");
                // The warning type's text is built from IstTage as an int.
                builder.append(warnwert.WarnTyp.toString(warnwert.IstTage.intValue()));
                builder.append(": ");
                builder.append(hygieneTyp);
                // The separator appears only when both type and art have text, so a type without
                // art ends without a trailing dash.
                if (!TextUtils.isEmpty(hygieneTyp) && !TextUtils.isEmpty(hygieneArt))
                    builder.append(" - ");
                builder.append(hygieneArt);
            }
            // The text is cut to the line count set in onCreate.
            banner.setTextWithLineLimit(banner.getLines(), SpannableString.valueOf(builder), true);
            // warning style
            banner.inputLayout.setBackground(ResourcesCompat.getDrawable(banner.getResources(), R.drawable.error_border, null));
            banner.layout.setBackgroundColor(ContextCompat.getColor(banner.getContext(), R.color.banner_warn_background));
            banner.textView.setTextColor(ContextCompat.getColor(banner.getContext(), R.color.banner_warn_text));
            banner.setOnClickListener(new ViewClickDispatcher(this, 12));
        } else {
            banner.setVisibility(View.GONE);
        }
        return true;
    }


    @Override
    public final void onDestroy() {
        Global.speechAssistantManager.removeObserver(dataObserver);
        super.onDestroy();
    }


    // the edit check decides the add button too
    @Override
    public final boolean supportsSpeedDial() {
        return isEditable();
    }

    @Override
    public final void onSpeedDialDetached() {
        // The add action opens HygieneEdit with no hygiene id, so HygieneEdit starts a fresh
        // entry.
        Intent intent = new Intent(this, HygieneEdit.class);
        intent.putExtra("IN_PARAM_KLIENT_ID", klient.externalId);
        startActivityWithRequestCode(3001, intent);
    }


    @Override
    public final void restoreListState() {
        if (klient != null) {
            // The adapter is created and attached once; later calls only refill it.
            if (adapter == null) {
                adapter = new HygieneListAdapter(this, this, R.layout.klient_hygiene_item);
                adapter.rowFilter = AppContext.hygieneModule;
                setListAdapter(adapter);
            }
            DaoListAdapter listAdapter = adapter;
            int klientId = klient.externalId;
            // The items are cleared before refilling, so repeated reloads do not duplicate rows.
            listAdapter.items.clear();
            BaseDao syncRepository = AppServices.booleanThirteenth;
            ArrayList<String> args = new ArrayList<>();
            args.add("" + klientId);
            // Selects this client's entries by KlientId, passed as a bound text argument.
            ArrayList hygieneList = syncRepository.queryRaw("KlientId=?",
                    args.toArray(new String[args.size()]));
            // Sorted by the natural order of the loaded objects.
            Collections.sort(hygieneList);
            listAdapter.items.addAll(hygieneList);
            listAdapter.commitNewItem();
            // Rebuilds the menu, and with it the warning banner, after each reload.
            invalidateOptionsMenu();
        }
        super.restoreListState();
    }

    @Override
    public final ReadStateType getReadStateFilter() {
        Hygiene baseItem = new Hygiene();
        // A throwaway Hygiene is created only to read the read-state type of the class.
        return baseItem.getReadStateTyp();
    }

    @Override
    public final boolean isEditable() {
        return AppContext.hygieneModule.canEdit();
    }

    @Override
    public final void onSingleItemClick(View view, int position, long id) {
        selectPosition(position, false);
        Hygiene item = (Hygiene) getListView().getItemAtPosition(position);
        if (item != null) {
            Intent intent = new Intent(this, HygieneEdit.class);
            intent.putExtra("IN_PARAM_KLIENT_ID", klient.externalId);
            intent.putExtra("IN_PARAM_HYGIENE_ID", item.externalId);
            // Whether the entry opens read-only is decided per item by hygieneModule.
            intent.putExtra("IN_PARAM_READONLY", AppContext.hygieneModule.isReadOnly(item));
            startActivityWithRequestCode(3001, intent);
        }
    }

    // j-gui-u2: layout hooks of the hygiene rows (HygieneListAdapter)
    /** The detail layout of a large screen. */
    public final boolean isDetailLayout() {
        return isTablet();
    }

    /** In landscape the unread marker leads the detail line instead of the title. */
    public final boolean showsMarkerInDetail() {
        return isLandscape();
    }
}
