/*
 * Shows the Wunddaten entries of one wound of one client and starts the screens that edit them,
 * close the wound or record a pain protocol. initContent reads the client and wound ids from the
 * intent; restoreListState then builds or reloads the list adapter for that wound. Row taps, the
 * edit action and the show-wound menu item start other activities with request codes.
 * handleActivityResult reloads currentWunde and the list, or refreshes the menu, depending on
 * which code comes back. The fields klient, currentWunde and wunddatenAdapter are shared by all
 * these paths, and most of them do nothing while currentWunde is null.
 */
package de.peltevia.vivendimobil.gui.wunddoku;

import android.app.Activity;
import unnamed.AppServices;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import de.peltevia.vivendimobil.data.classes.BenutzerRecht;
import de.peltevia.vivendimobil.data.classes.Klient;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.Option;
import de.peltevia.vivendimobil.data.classes.ReadStateType;
import de.peltevia.vivendimobil.data.classes.Wunddaten;
import de.peltevia.vivendimobil.data.classes.Wunde;
import de.peltevia.vivendimobil.gui.schmerzprotokoll.SchmerzProtokollEdit;
import de.peltevia.vivendimobil.gui.wunddoku.stepper.WundeStepperActivity;
import de.peltevia.vivendimobil5.R;

import java.util.Objects;

import unnamed.AccessRights;
import unnamed.ContextMenuBuilder;
import unnamed.DispatchRunnable4;
import unnamed.FilterDefaults;
import unnamed.MenuActionListener;
import unnamed.AppContext;
import unnamed.RunnableDialogClickListener;
import unnamed.SearchableListFragment;
import unnamed.ViewBinder;
import unnamed.WunddatenListAdapter;
import java.util.ArrayList;

public class WunddatenListe extends SearchableListFragment implements ViewBinder {

    /**
     * Set by onSingleItemClick and reset to null on every tap, so it only holds a row whose
     * position was inside the adapter.
     */
    public Wunddaten selectedWunddaten = null;
    public Wunde currentWunde = null;
    public Klient klient = null;

    public WunddatenListAdapter wunddatenAdapter = null;
    /**
     * Filled in onCreate from the WUNDDOKU_COPY_FROM_LAST option.
     */
    public boolean copyFromLast = true;

    @Override
    public final void onContextAction(final int action, final Object contextItem) {
        // This is the only action handled here; any other action id from the row popup is ignored.
        if (action == R.id.wunddaten_schmerzprotokoll_erfassen) {
            Integer klientId = klient.externalId;
            // Throws before any static state is touched if the client has no external id.
            Objects.requireNonNull(klientId);
            // preselect the current wunde while the pain protocol is started
            SchmerzProtokollEdit.defaultWundId = currentWunde.externalId;
            SchmerzProtokollEdit.chooseProfilAndStart(this, klientId, 3001, null, null);
            // The wound id is a static field, so it is reset right after the start call; otherwise
            // a pain protocol started later from anywhere else would still preselect this wound.
            SchmerzProtokollEdit.defaultWundId = -1;
        }
    }

    @Override
    public final void initContent() {
        // A missing extra becomes 0. If no client is found, the wound is not loaded, currentWunde
        // stays null, the title is left unchanged and restoreListState does nothing.
        klient = AppServices.contactFilter.findByExtId(getIntent().getIntExtra("IN_PARAM_KLIENT_ID", 0));
        if (klient != null) {
            currentWunde = AppServices.wundeDao.loadWundeWithDetails(getIntent().getIntExtra("IN_PARAM_WUNDE_ID", 0));
        }
        if (currentWunde != null) {
            StringBuilder builder = new StringBuilder();
            // The subtitle has the form "<body sites> - <wound type>".
            builder.append(AppServices.dateRangeSecond.formatNames(currentWunde.Koerperstellen, false));
            builder.append(" - ");
            builder.append(AppServices.entryFilter.describeRecord(currentWunde.Wundart));
            setTitleAndSubtitleText(klient.toNameVorname(), builder.toString());
        }

        setupLongClickListener();

        // The adapter is created here, before the base class initialises the list content.
        restoreListState();
        super.initContent();
    }

    @Override
    public final void removeObject(final ObjectDB objectDB) {
        // A deleted object that woundOptionsModule reports as new gets ModFlag 3, is saved and is
        // dropped from the list. The casts require objectDB to be a Wunddaten.
        if (objectDB != null) {
            final boolean flag = AppContext.woundOptionsModule.isNewObject((Wunddaten) objectDB);
            if (flag) {
                objectDB.ModFlag = 3;
                AppServices.wunddatenDao.saveWunddaten((Wunddaten) objectDB, false);

                wunddatenAdapter.remove((Wunddaten) objectDB);
                wunddatenAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Each result is handled by its request code. 1006 comes back from the stepper, 1005 from
        // the close screen and 3002 leads on to the close screen.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1006) {
                currentWunde = AppServices.wundeDao.loadWundeWithDetails(getIntent().getIntExtra("IN_PARAM_WUNDE_ID", 0));
                // reload the list after the wunddaten were edited
                restoreListState();
            } else if (requestCode == 1005) {
                currentWunde = AppServices.wundeDao.loadWundeWithDetails(getIntent().getIntExtra("IN_PARAM_WUNDE_ID", 0));
                // Only a wound that is now closed needs a menu refresh; onPrepareOptionsMenu then
                // removes the close item and hides the speed dial.
                if (currentWunde.isAbgeschlossen()) {
                    invalidateOptionsMenu();
                }
            } else if (requestCode == 3002) {
                // The close screen is opened here, and its result comes back as 1005.
                if (currentWunde != null) {
                    Intent intent = new Intent(this, WundeAktionEdit.class);
                    intent.putExtra("IN_PARAM_WUNDE_ID", currentWunde.externalId);
                    startActivityWithRequestCode(1005, intent);
                }
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            // The adapter is null when no wound was ever loaded, so the list is only redrawn once
            // it exists.
            if (wunddatenAdapter != null) {
                wunddatenAdapter.notifyDataSetChanged();
            }
        }
        // Every result, whatever its code, is also passed on to onActivityResult.
        onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final boolean canGoBack() {
        return false;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onAttachedLayout(R.layout.wunddaten_liste);
        setTitleOnly(getString(R.string.wunddaten_liste));
        getListView().setOnItemClickListener(this);
// Read Copy From Last Option
        copyFromLast = AppServices.tourFilter.isOptionEnabled(Option.OptionType.WUNDDOKU_COPY_FROM_LAST, true);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // The base menu is built first, and this screen's items are added to it.
        super.onCreateOptionsMenu(menu);
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.wunddaten_liste_menu, menu);
        MenuActionListener listener = new MenuActionListener(this, 4);
        MenuItem item = menu.findItem(R.id.share_item_messenger);
        item.setOnMenuItemClickListener(listener);
        return true;
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        // Abschluss only for an unchanged, valid and not yet finished wunde
        // and only with the right for the wunde abschluss
        Wunde wunde = currentWunde;
        boolean enabled;
        // All four conditions must hold before the user's right is even checked. A wound with
        // unsaved changes, an invalid wound or a closed wound always loses the close item.
        if (wunde != null && !wunde.wasChanged() && !wunde.Ungueltig && !wunde.isAbgeschlossen()) {
            enabled = AccessRights.canWrite(BenutzerRecht.ActionEnum.WundAbschluss);
        } else {
            enabled = false;
        }
        if (!enabled) {
            // hide abschluss item
            menu.removeItem(R.id.wunddaten_liste_menu_abschluss_wunde);
            // The speed dial is hidden together with the menu item.
            setViewVisibility(getSpeedDialId(), View.GONE);
        }

        // Sharing needs at least one stored Wunddaten for the wound. For example, a newly created
        // wound with no entries has its share item removed.
        boolean visible = currentWunde != null && klient != null && AppServices.wunddatenDao.getFirstWunddaten(currentWunde.externalId) != null;
        if (!visible) {
            menu.removeItem(R.id.share_item_messenger);
        }

        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Opens the stepper without a Wunddaten id and uses request code 1006, so its result reloads
     * the list just as a row edit does.
     */
    public final void onEditWunde() {
        if (currentWunde != null) {
            Intent editIntent = new Intent(this, WundeStepperActivity.class);
            editIntent.putExtra("IN_PARAM_KLIENT_ID", currentWunde.KlientId);
            editIntent.putExtra("IN_PARAM_WUNDE_ID", currentWunde.externalId);
            this.startActivityWithRequestCode(1006, editIntent);
        }
    }

    @Override
    public final void restoreListState() {
        if (currentWunde != null) {
            // The adapter is created only once. rowFilter and actionListener are set on it and it
            // is attached to the list; every later call only reloads the rows for the current
            // wound.
            if (wunddatenAdapter == null) {
                wunddatenAdapter = new WunddatenListAdapter(this, this, R.layout.wunddaten_liste_item);
                wunddatenAdapter.rowFilter = AppContext.woundOptionsModule;
                wunddatenAdapter.reloadList(currentWunde.externalId);
                wunddatenAdapter.actionListener = WunddatenListe.this;
                setListAdapter(wunddatenAdapter);
            } else {
                wunddatenAdapter.reloadList(currentWunde.externalId);
            }
            wunddatenAdapter.notifyDataSetChanged();
            // The base restore runs only after the rows are loaded, and neither runs while
            // currentWunde is null.
            super.restoreListState();
        }
    }

    @Override
    public final boolean handleMenuItem(int itemId) {
        if (itemId == R.id.wunddaten_liste_menu_show_wunde) {
            if (currentWunde != null) {
                Intent editIntent = new Intent(this, WundEdit.class);
                editIntent.putExtra("IN_PARAM_WUNDE_INDEX", currentWunde.externalId);
                // The wound screen opens read-only when woundRecordModule reports the wound as
                // blocked.
                boolean readOnly = AppContext.woundRecordModule.isWundeBlocked(currentWunde);
                editIntent.putExtra("IN_PARAM_READONLY", readOnly);
                startActivityWithRequestCode(1003, editIntent);
                return true;
            }
        } else if (itemId == R.id.wunddaten_liste_menu_abschluss_wunde) {
            // check if wunde can be closed -> no changed wunddaten

            for (Wunddaten wunddaten : (ArrayList<Wunddaten>) AppServices.wunddatenDao.getWunddatenListForWunde(currentWunde.externalId)) {
                if (wunddaten.wasChanged()) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                    dialog.setTitle(R.string.wunde_abschluss_error_title);
                    dialog.setMessage(R.string.wunde_abschluss_error_text);
                    DispatchRunnable4 yesAction = new DispatchRunnable4(this, 3);

                    dialog.setPositiveButton(R.string.yes, new RunnableDialogClickListener(yesAction, 0));
                    dialog.setNeutralButton(R.string.no, new RunnableDialogClickListener(null, 1));
                    dialog.create().show();
                    return false;
                }
            }

            Wunde wunde = currentWunde;
            if (wunde != null) {
                Intent editIntent = new Intent(this, WundeAktionEdit.class);
                editIntent.putExtra("IN_PARAM_WUNDE_ID", wunde.externalId);
                startActivityWithRequestCode(1005, editIntent);
                return true;
            }
        } else {
            return super.handleMenuItem(itemId);
        }
        // Also reached when the show-wound item is chosen with no wound loaded, so the item counts
        // as handled anyway.
        return true;
    }

    @Override
    public final ReadStateType getReadStateFilter() {
        // The filter comes from a fresh Wunddaten instance, so it depends only on the type and not
        // on any listed entry.
        return new Wunddaten().getReadStateTyp();
    }


    @Override
    public final boolean isEditable() {
        return !readOnly;
    }


    @Override
    public final void bind(final View view, final Object object) {
        // Builds a one-item popup for the row, and its action id is the one onContextAction
        // checks; a null row shows nothing.
        Wunddaten wunddaten = (Wunddaten) object;
        if (wunddaten != null) {
            ContextMenuBuilder contextMenu = new ContextMenuBuilder(this, wunddaten);
            contextMenu.addItemWithIcon(R.id.wunddaten_schmerzprotokoll_erfassen, R.string.wunddaten_schmerzprotokoll_erfassen, R.id.icon_schmerzen_protokoll);
            contextMenu.showPopup(view);
        }
    }


    @Override
    public final void onSingleItemClick(View view, int position, long rowId) {
        // The selection is cleared first, so a tap outside the adapter's rows leaves nothing
        // selected and opens nothing. For example, with 3 rows, position 3 fails getCount() >
        // position.
        selectPosition(position, false);
        selectedWunddaten = null;
        activatedPosition = -1;

        if (wunddatenAdapter.getCount() > position) {
            selectedWunddaten = (Wunddaten) wunddatenAdapter.getItem(position);
            activatedPosition = position;
        }

        if (selectedWunddaten != null && currentWunde != null) {
            Intent editIntent = new Intent(this, WundeStepperActivity.class);
            editIntent.putExtra("IN_PARAM_KLIENT_ID", currentWunde.KlientId);
            editIntent.putExtra("IN_PARAM_WUNDE_ID", currentWunde.externalId);
            editIntent.putExtra("IN_PARAM_WUNDDATEN_ID", selectedWunddaten.externalId);
            // Whether the entry opens read-only is decided for each entry by woundOptionsModule.
            boolean readOnly = AppContext.woundOptionsModule.isReadOnly(selectedWunddaten);
            editIntent.putExtra("IN_PARAM_READONLY", readOnly);
            startActivityWithRequestCode(1006, editIntent);
            wunddatenAdapter.notifyDataSetChanged();
        }
    }

    // j-gui-u3: read by WunddatenListAdapter; a phone in portrait has no room for the size lines of a row
    public final boolean isSizeHidden() {
        return isPhone();
    }

    /**
     * Areas are hidden in portrait on any device, while sizes are hidden on phones in either
     * orientation.
     */
    public final boolean isAreaHidden() {
        return !isLandscape();
    }
}
