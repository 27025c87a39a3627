/*
 * Runs the main dashboard screen. rebuildNavigationMenu fills navItems through addMenuItem, using
 * a fixed action list filtered by device config and module flags. From that list it builds the
 * drawer menu, the shortcut button row, the tour and sync buttons and the table of dashboard
 * cards. Every click ends in onViewClicked. On each resume, onResumeList first sends the user to
 * setup, login or PIN change if needed, and only then lays out either the client list or the tour
 * area. Shift state is shared through AppServices.hashFilter keys such as "CurrentTour",
 * "CurrentFahrtenBuch", "CurrentRuF" and "Dienstbeginn". Screens opened with a request code report
 * back through onFlowResult, which continues the chain: choose a task, then hints, then the
 * logbook, then the visit list.
 */
package de.peltevia.vivendimobil.gui;

import android.content.Context;
import unnamed.SyncDao;
import unnamed.AppServices;
import unnamed.TypedDao;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.navigation.NavigationView;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.Benutzer;
import de.peltevia.vivendimobil.data.classes.BenutzerRecht;
import de.peltevia.vivendimobil.data.classes.ContextHelp;
import de.peltevia.vivendimobil.data.classes.ContextHelpTag;
import de.peltevia.vivendimobil.data.classes.DeviceConfig;
import de.peltevia.vivendimobil.data.classes.Dienst;
import de.peltevia.vivendimobil.data.classes.DiscoveredFeature;
import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.EinsatzStatus;
import de.peltevia.vivendimobil.data.classes.Fahrtenbuch;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.Klient;
import de.peltevia.vivendimobil.data.classes.LoggingEntry.SyncLogTrigger;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.NachrichtAufgabe;
import de.peltevia.vivendimobil.data.classes.NavigationMenuItem;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.Person;
import de.peltevia.vivendimobil.data.classes.ReadStateType;
import de.peltevia.vivendimobil.data.classes.UserSetting;
import de.peltevia.vivendimobil.data.classes.Zeitraum;
import de.peltevia.vivendimobil.data.classes.helper.PersonComparator;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.gui.Kita.KitaBetreuungsuebersichtList;
import de.peltevia.vivendimobil.gui.aktuelles.NachrichtenActivity;
import de.peltevia.vivendimobil.gui.base.controls.SearchViewFilterLayout;
import de.peltevia.vivendimobil.gui.bericht.HinweisListe;
import de.peltevia.vivendimobil.gui.bericht.Uebergabebuch;
import de.peltevia.vivendimobil.gui.dienst.DienstListe;
import de.peltevia.vivendimobil.gui.dienst.dienstplanung.DienstPlanungListe;
import de.peltevia.vivendimobil.gui.easyview.EasyViewListActvity;
import de.peltevia.vivendimobil.gui.einsatz.EinsatzListe;
import de.peltevia.vivendimobil.gui.einsatz.GruppenAngebotListe;
import de.peltevia.vivendimobil.gui.einsatz.UebergreifendeEinsatzListe;
import de.peltevia.vivendimobil.gui.einsatz.einsatzplanung.EinsatzPlanungListe;
import de.peltevia.vivendimobil.gui.mitarbeiter.MitarbeiterPinEdit;
import de.peltevia.vivendimobil.gui.nfc.ReaderWriterNFC;
import de.peltevia.vivendimobil.gui.notiz.KlientNotizen;
import de.peltevia.vivendimobil.gui.optionen.AppInfo;
import de.peltevia.vivendimobil.gui.optionen.ConfigurationAssist;
import de.peltevia.vivendimobil.gui.optionen.Optionen;
import de.peltevia.vivendimobil.gui.sitzung.SitzungListe;
import de.peltevia.vivendimobil.worker.SyncPartialWorker;
import de.peltevia.vivendimobil5.R;

import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import me.leolin.shortcutbadger.ShortcutBadger;

import unnamed.DashboardBadgeTask;
import unnamed.DienstplanPermissions;
import unnamed.MenuItemClickDispatcher;
import unnamed.AccessibilityActionDelegate;
import unnamed.DashboardScrollListener;
import unnamed.SyncButtonVisibility;
import unnamed.ClickHandler;
import unnamed.DrawerActivity;
import unnamed.SpeechAssistantResultObserver;
import unnamed.CountingToIntFunction;
import unnamed.AutoLogoutManager;
import unnamed.AppStateStore;
import unnamed.FahrtenbuchPolicy;
import unnamed.AppHelper;
import unnamed.SerializedFilterState;
import unnamed.SignatureSyncRequest;
import unnamed.ItemClickHandler;
import unnamed.FilterTree;
import unnamed.KlientChooserAdapter;
import unnamed.SyncItemState;
import unnamed.ViewUtils2;
import unnamed.MultiClickListener;
import unnamed.DeviceUtils;
import unnamed.AssessmentAnswerTask;
import unnamed.NavigationHeaderInsetsListener;
import unnamed.DashboardInsetsListener;
import unnamed.SyncSettingsHelper;
import unnamed.ComposeSwitchAdapter;
import unnamed.MiscHelpers;
import unnamed.DashboardDialogClickListener;
import unnamed.IconTextBuilder;
import unnamed.SyncType;
import unnamed.DashboardRunnable;
import unnamed.SyncHelper;
import unnamed.DeviceConfigStore;
import unnamed.UpdateDownloadHelper;
import unnamed.DashboardRecyclerScrollListener;
import unnamed.TextFormatUtils;
import unnamed.DialogButtonClickListener;
import unnamed.PushBroadcastReceiver;
import unnamed.ObjectPermissionChecker;
import unnamed.FilterDefaults;
import unnamed.DashboardReceiver;
import unnamed.UserPreferenceStore;
import unnamed.DashboardBackCallback;
import unnamed.AppContext;
import unnamed.FeatureDiscoveryListener;
import unnamed.PinnedHeaderScrollListener;
import unnamed.ViewBinder;

/**
 * ItemClickHandler is served by onViewClicked and the drawer listener by onNavigationItemSelected.
 * The query listener feeds the debounced client search. ViewBinder is served by bind, which opens
 * the note editor for one client row.
 */
public class MainFrmDashboard extends DrawerActivity implements ItemClickHandler, NavigationView.OnNavigationItemSelectedListener, SearchView.OnQueryTextListener,
    ViewBinder
{
  public static final int INITIAL_VALUE = 0;

  public NavigationView navigationView;
  /**
   * Only one of the two layout managers is created, in onResumeList, depending on usesGridLayout.
   * The other stays null, and the adapter constructors pick whichever matches the same test.
   */
  public LinearLayoutManager linearLayoutManager = null;
  public GridLayoutManager gridLayoutManager = null;
  /**
   * Holds the small or large tour card chosen in rebuildNavigationMenu. updateStartButton relabels
   * it when no shortcut begin button is shown.
   */
  public View currentTourButton;
  public ConstraintLayout tourContainer;
  public ConstraintLayout appBar2;
  public ConstraintLayout klientenContent;
  public LinearLayout einsatzContent;
  public Toolbar toolbar;
  public NestedScrollView scrollView;
  public ConstraintLayout pinnedHeaderEinsatz;
  public TextView nameText;
  public KlientChooserAdapter klientAdapter = null;
  public RecyclerView klientRecycler = null;

  /**
   * Passed to every KlientChooserAdapter this screen creates. It starts at 0 because
   * BehaviorSubject.createDefault needs an initial value for late subscribers.
   */
  public final BehaviorSubject<Integer> countSubject = BehaviorSubject.createDefault(0);
  /**
   * Stays 2 until computeColumnCount runs. It drives the rows of the card table, the span of the
   * client grid, the content padding and the width of the small sync button.
   */
  public int columnCount = 2;
  /**
   * Set by rebuildNavigationMenu when the logout action has a button number above 0.
   * onCreateOptionsMenu then adds a logout item to the toolbar, because the header logout button
   * is hidden in that case.
   */
  public boolean hasLogoutItem = false;
  /**
   * 9999 is the default status filter. loadFilterSettings falls back to it and onResumeList always
   * passes 9999 to setKlienten. restoreListState passes this field instead.
   */
  public int klientFilterId = 9999;
  /**
   * Filled by loadFilterSettings, replaced by onFilterResult and written back by
   * saveFilterSettings. The same list object is given to the adapter and to the group filter as
   * owner, so it is cleared and refilled rather than reassigned.
   */
  public final MyArrayList<Integer> groupFilterIds = new MyArrayList<>();
  public final MyArrayList<Integer> merkmalFilterIds = new MyArrayList<>();
  /**
   * Cleared once the user photo is loaded in updateUserHeader. Later calls then return early and
   * leave the photo and the full app bar height as they are.
   */
  public boolean avatarLoadPending = true;
  /**
   * Null means not computed yet. onResumeList computes it once for this activity instance and
   * reuses it on every later resume.
   */
  public Integer contentPadding = null;

  /**
   * Kept so onResumeList can enable changing the task only while a shift is active. onCreate
   * disables it at first.
   */
  public MenuItem changeDienstMenuItem = null;

  /**
   * Registered in onResume and unregistered in onPause. onResume also drops any leftover receiver
   * first, so at most one is registered.
   */
  public PushBroadcastReceiver unreadReceiver = null;
  public SearchViewFilterLayout searchFilterLayout;
  public MaterialButton beginnButton;
  /**
   * Goes false when the begin action's config entry is inactive. updateSyncButton reads it to pick
   * the sync button layout.
   */
  public boolean beginnVisible = true;
  public SyncButtonVisibility syncBadgeHelper;
  /**
   * The unread message count from updateBadgeCount. updateUserHeader shows it as a badge next to
   * the user's name.
   */
  public int unreadCount = 0;

  /**
   * Together these debounce the client search. Each text change cancels the pending runnable and
   * posts it again, so only the last query of a burst is run.
   */
  public final DashboardRunnable searchRunnable = new DashboardRunnable(this, 0);
  public final Handler searchHandler = new Handler(Looper.getMainLooper());
  public String searchQuery = "";
  public DashboardScrollListener overlayHelper;
  /**
   * Empty unless rebuildNavigationMenu finds the messenger app installed. onViewClicked does
   * nothing for the messenger action while it is empty.
   */
  public String messengerPackage = "";
  /**
   * Additional left/right padding (in px) applied on top of the calculated content padding.
   */
  public int extraPaddingStart = 0;
  public int extraPaddingEnd = 0;
  /**
   * Top window inset (the status bar), set by DashboardInsetsListener; part of the app bar height.
   */
  public int insetTop = 0;

  /**
   * Receives USER_SETTINGS_LOADED broadcasts.
   */
  public final DashboardReceiver syncSettingsReceiver = new DashboardReceiver(this, 0);
  /**
   * Receives UNREAD_ITEMS_UPDATE broadcasts.
   */
  public final DashboardReceiver unreadItemsReceiver = new DashboardReceiver(this, 1);
  /**
   * Added to the speech assistant manager in onCreate and removed in onDestroy, so the observer
   * lives exactly as long as the activity.
   */
  public final SpeechAssistantResultObserver globalObserver = new SpeechAssistantResultObserver(this, 13);

  /**
   * Applies the fixed rules for sync and options to the config entry and returns whether the action is active.
   * <ul>
   *   <li>Sync is always active.</li>
   *   <li>Options is forced active unless a profile and a sync password are set.</li>
   * </ul>
   */
  public static boolean isMenuItemActive(DeviceConfig config, int actionId)
  {
    // The flag is written into the passed config object, so the forced value stays there for later
    // reads. For any other action id the stored Aktiv value decides alone: Aktiv 0 gives false,
    // and the caller then leaves the item out.
    if (actionId == R.id.mainfrm_action_sync)
      config.Aktiv = 1;
    else if (actionId == R.id.mainfrm_action_options)
    {
      if (!TextUtils.isEmpty(AppHelper.getProfileId()))
      {
        if (TextUtils.isEmpty(UserPreferenceStore.getSecureValue("SyncPWD")))
          config.Aktiv = 1;
      }
      else
        config.Aktiv = 1;
    }
    return config.Aktiv == 1;
  }

  @Override
  public final void setupListeners()
  {
    // Both list and overlay listeners are set up only when their views exist. This method is
    // called from onCreateOptionsMenu while the speech assistant overlay is active.
    if (klientRecycler != null)
      klientRecycler.addOnScrollListener(new DashboardRecyclerScrollListener(this));

    FrameLayout rootView = findViewById(android.R.id.content);
    if (rootView != null && Global.speechAssistantManager.isOverlayActive(this))
    {
      overlayHelper = new DashboardScrollListener(this);
    }
  }

  @Override
  public final void updateLayoutMode()
  {
    usesGridLayout();
  }

  @Override
  public final boolean canGoBack()
  {
    return false;
  }

  /**
   * Builds one NavigationMenuItem per call and appends it to navItems. The order value is the
   * insertion position. A config entry can hide the item, replace its position value with Num2 and
   * replace its label with Str1. Without a config entry, only actions outside the config-only list
   * are added. For example, sync is the second call in rebuildNavigationMenu, so it gets order 2
   * and default value 4 unless its config has Num2.
   */
  public final void addMenuItem(int actionId, int iconId, String text, String contentDescription)
  {
    boolean addItem = true;
    // Positions are 1-based: with navItems empty after the clear, the first call gets 1.
    int order = navItems.size() + 1;
    String countText = getString(R.string.persondlg_funktion_numbers);
    // A fixed default value for eleven known actions and 0 for all others. It is replaced by
    // config.Num2 whenever a config entry exists.
    int ro = actionId == R.id.mainfrm_action_beginn ? 1 :
        actionId == R.id.mainfrm_action_change_dienst ? 2 :
            actionId == R.id.mainfrm_action_einsatzliste ? 3 :
                actionId == R.id.mainfrm_action_sync ? 4 :
                    actionId == R.id.mainfrm_action_adressbuch ? 5 :
                        actionId == R.id.mainfrm_action_klientenliste ? 6 :
                            actionId == R.id.mainfrm_action_tankenbuch ? 7 :
                                actionId == R.id.mainfrm_action_fahrtenbuch ? 8 :
                                    actionId == R.id.mainfrm_action_rufbereitschaft ? 9 :
                                        actionId == R.id.mainfrm_action_aktuelles ? 10 :
                                            actionId == R.id.mainfrm_action_assist_messenger ? 11 : 0;

    // Without a config entry these actions are not added
    boolean shownByDefault = actionId != R.id.mainfrm_action_sitzungen && actionId != R.id.mainfrm_action_dienstplanung &&
        actionId != R.id.mainfrm_action_einsatzplanung && actionId != R.id.mainfrm_action_gruppenangebot &&
        actionId != R.id.mainfrm_action_betreuungsuebersicht && actionId != R.id.mainfrm_action_heutige_massnahmen;

    // The config is looked up through the option type mapped to this action. Null means the device
    // has no entry for it.
    DeviceConfig config = AppServices.katalogFilter.getConfig(DeviceConfigStore.optionTypeForMenuAction(actionId));
    if (config != null)
    {
      // The begin action also controls the tour container. When it is inactive, the method hides
      // the container and returns before adding anything, and beginnVisible false changes the sync
      // button layout.
      if (actionId == R.id.mainfrm_action_beginn)
      {
        if (!isMenuItemActive(config, actionId))
        {
          beginnVisible = false;
          tourContainer.setVisibility(View.GONE);
          return;
        }
        beginnVisible = true;
        tourContainer.setVisibility(View.VISIBLE);
      }
      // This check applies to every action with a config entry. For begin it repeats the check
      // above, which by now has already passed.
      if (!isMenuItemActive(config, actionId))
        return;
      ro = config.Num2;
      text = !TextUtils.isEmpty(config.Str1) ? config.Str1 : text;
    }
    else
      addItem = shownByDefault;

    if (addItem)
      navItems.add(new NavigationMenuItem(actionId, text, iconId, order, ro, countText, contentDescription));
  }

  /**
   * Maps ButtonNumber SHORTCUT1 to SHORTCUT4 onto the four fixed buttons. Any other number returns
   * without changes. backgroundRes gives the single, left, middle or right shape chosen by
   * rebuildNavigationMenu.
   */
  public final void setupShortcutButton(NavigationMenuItem item, int backgroundRes)
  {
    MaterialButton button = null;
    switch (item.ButtonNumber)
    {
      case NavigationMenuItem.SHORTCUT1:
        button = findViewById(R.id.mainfrm_action_button_1);
        break;
      case NavigationMenuItem.SHORTCUT2:
        button = findViewById(R.id.mainfrm_action_button_2);
        break;
      case NavigationMenuItem.SHORTCUT3:
        button = findViewById(R.id.mainfrm_action_button_3);
        break;
      case NavigationMenuItem.SHORTCUT4:
        button = findViewById(R.id.mainfrm_action_button_4);
    }

    if (button == null) return;

    // Remembered so updateStartButton can switch the begin button's icon and label between start
    // and stop.
    if (item.ActionId == R.id.mainfrm_action_beginn) beginnButton = button;

    button.setBackground(ContextCompat.getDrawable(this, backgroundRes));
    button.setVisibility(View.VISIBLE);
    // The tint list is cleared so the background drawable set just before is shown with its own
    // colours.
    button.setBackgroundTintList(null);
    button.setText(item.Text);
    button.setIcon(ViewUtils2.getTintedIcon(item.Icon, R.color.colorIconTint, this));
    button.setOnClickListener(new MultiClickListener(this, item, 5));
  }

  public final void showQuitDialog()
  {
    // While findStartedEinsatz returns a visit, no quit dialog is built.
    if (AppServices.kostentraegerFilter.findStartedEinsatz(this) != null)
    {
      return;
    }

    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setCancelable(false);
    builder.setTitle(R.string.quit);
    builder.setMessage(R.string.really_quit);
    builder.setNegativeButton(R.string.quit, new DashboardDialogClickListener(this, 1));
    builder.setNeutralButton(R.string.cancel, new DashboardDialogClickListener(this, 2));
    AlertDialog dialog = builder.create();
    dialog.show();
  }

  /**
   * Central dispatcher for drawer items, dashboard cards, shortcut buttons and header buttons,
   * keyed by action id. Ids not listed here do nothing.
   */
  @Override
  public final void onViewClicked(int actionId)
  {
    if (actionId == R.id.mainfrm_action_beginn || actionId == R.id.mainfrm_einsatz_button_small ||
        actionId == R.id.mainfrm_einsatz_button_large)
    {
      // Without an active shift, the task chooser opens in mode 1, and its result comes back as
      // request 1002.
      if (AppServices.hashFilter.getCurrentAz() == null)
      {
        openChooseAufgabe(1);
      }
      else
      {
        // With a shift active and no started visit, clients with pending work for the shift's date
        // and task trigger a confirmation. Without such clients, the logbook may be opened first
        // under request 1005, whose result ends the shift in onFlowResult. Otherwise the shift
        // ends right away. While a visit is started, nothing happens.
        if (AppServices.kostentraegerFilter.findStartedEinsatz(this) == null)
        {
          String names = AppServices.kostentraegerFilter.getKlientNamesText(AppServices.hashFilter.getCurrentAz().AbDatum,
              AppServices.hashFilter.getCurrentAz().iAufgabe);
          if (names.length() > 0)
          {
            String msg = getString(R.string.warning_current_aufgabe) + "\n\n" + names;
            new AlertDialog.Builder(this).setTitle(R.string.warning_az).setMessage(msg).setCancelable(false).setPositiveButton(R.string.yes,
                new DashboardDialogClickListener(this, 3)).setNegativeButton(R.string.no, new DialogButtonClickListener(5)).show();
          }
          else
          {
            // A true result means the logbook editor was opened, so ending the shift waits for the
            // 1005 result.
            if (!ensureFahrtenbuchStarted(1005))
              endDienstbeginn();
          }
        }
      }
    }
    else if (actionId == R.id.mainfrm_action_change_dienst)
    {
      // Changing the task is only possible while no visit is started. Without a shift it just
      // opens the chooser in mode 2.
      if (AppServices.kostentraegerFilter.findStartedEinsatz(this) == null)
      {
        if (AppServices.hashFilter.getCurrentAz() == null)
        {
          openChooseAufgabe(2);
        }
        else
        {
          String names = AppServices.kostentraegerFilter.getKlientNamesText(AppServices.hashFilter.getCurrentAz().AbDatum,
              AppServices.hashFilter.getCurrentAz().iAufgabe);
          if (names.length() > 0)
          {
            String msg = getString(R.string.warning_current_aufgabe) + "\n\n" + names;
            new AlertDialog.Builder(this).setTitle(R.string.warning_az).setMessage(msg).setCancelable(false).setPositiveButton(R.string.yes,
                new DashboardDialogClickListener(this, 4)).setNegativeButton(R.string.no, new DialogButtonClickListener(6)).show();
          }
          else
          {
            openChooseAufgabe(2);
          }
        }
      }
    }
    else if (actionId == R.id.mainfrm_action_einsatzplanung)
    {
      // Sync settings stay disabled and EINSATZPLAN_AKTIV stays set only while the planning screen
      // is open. onResume clears both when the dashboard comes back.
      AppContext.syncSettingsModule.disabled = true;
      AppServices.hashFilter.setValue("EINSATZPLAN_AKTIV", Boolean.TRUE);
      Intent intent = new Intent(this, EinsatzPlanungListe.class);
      intent.putExtra("IN_PARAM_READONLY", false);
      startActivity(intent);
    }
    else if (actionId == R.id.mainfrm_action_einsatzliste)
    {
      openEinsatzList();
    }
    else if (actionId == R.id.mainfrm_action_sync || actionId == R.id.mainfrm_action_sync_small)
    {
      // The drawer is closed first. A started visit blocks the master sync, and the sync result
      // returns as request 1009.
      DrawerLayout drawer = findViewById(R.id.drawer_layout);
      drawer.closeDrawer(Gravity.START);
      if (AppServices.kostentraegerFilter.findStartedEinsatz(this) == null)
        SyncHelper.startSync(this, 1009, "IN_PARAM_MASTER_SYNC", null);
    }
    else if (actionId == R.id.mainfrm_action_adressbuch)
    {
      startActivity(new Intent(this, Adressbook.class));
    }
    else if (actionId == R.id.mainfrm_action_klientenliste)
    {
      Intent intent = new Intent(this, ChooseKlient.class);
      intent.putExtra("IN_PARAM_CHOOSE_ONLY", false);
      startActivity(intent);
    }
    else if (actionId == R.id.mainfrm_action_tankenbuch)
    {
      startActivity(new Intent(this, TankbuchListe.class));
    }
    else if (actionId == R.id.mainfrm_action_fahrtenbuch)
    {
      // An open logbook entry goes straight to its editor, otherwise the logbook list opens.
      if (AppServices.hashFilter.getTypedValue("CurrentFahrtenBuch", Fahrtenbuch.class) != null)
      {
        Intent intent = new Intent(this, FahrtenbuchEdit.class);
        intent.putExtra("IN_PARAM_NEED_REQUEST", true);
        startActivity(intent);
      }
      else
        startActivity(new Intent(this, FahrtenbuchListe.class));
    }
    else if (actionId == R.id.mainfrm_action_rufbereitschaft)
    {
      endRufbereitschaft();
    }
    else if (actionId == R.id.mainfrm_action_kalender)
    {
      startActivity(new Intent(this, TerminListe.class));
    }
    else if (actionId == R.id.mainfrm_action_options)
    {
      startActivityWithRequestCode(1004, new Intent(this, Optionen.class));
    }
    else if (actionId == R.id.mainfrm_action_abmelden)
    {
      logout();
    }
    else if (actionId == R.id.mainfrm_action_arbeitszeiten)
    {
      startActivity(new Intent(this, StempelzeitenListe.class));
    }
    else if (actionId == R.id.mainfrm_action_leistkatalog)
    {
      Intent intent = new Intent(this, ChooseLeistung.class);
      intent.putExtra("IN_PARAM_MODE", 2);
      startActivity(intent);
    }
    else if (actionId == R.id.mainfrm_action_dienstplan)
    {
      startActivity(new Intent(this, DienstListe.class));
    }
    else if (actionId == R.id.mainfrm_action_dienstplanung)
    {
      Intent intent = new Intent(this, DienstPlanungListe.class);
      intent.putExtra("IN_PARAM_READONLY", true);
      startActivity(intent);
    }
    else if (actionId == R.id.mainfrm_action_info)
    {
      startActivity(new Intent(this, AppInfo.class));
    }
    else if (actionId == R.id.mainfrm_action_livestate)
    {
      startActivity(new Intent(this, DeviceStateListe.class));
    }
    else if (actionId == R.id.mainfrm_action_sitzungen)
    {
      startActivity(new Intent(this, SitzungListe.class));
    }
    else if (actionId == R.id.mainfrm_action_uebergabebuch)
    {
      startActivity(new Intent(this, Uebergabebuch.class));
    }
    else if (actionId == R.id.mainfrm_action_barcodescan)
    {
      startActivity(new Intent(this, BarcodeScanListeKDC.class));
    }
    else if (actionId == R.id.mainfrm_action_outbox)
    {
      startActivity(new Intent(this, SendDataListe.class));
    }
    else if (actionId == R.id.mainfrm_action_aktuelles)
    {
      // Messages open on an emulator, on a device whose model name contains the subsystem text, or
      // when the Play Services check passes. The push id is synced before the screen starts.
      if (DeviceUtils.isEmulator() || Build.MODEL.toLowerCase().contains("subsystem for android") ||
          DeviceUtils.checkPlayServices(this, new DashboardRunnable(this, 1)))
      {
        SyncHelper.syncPushId();
        startActivity(new Intent(this, NachrichtenActivity.class));
      }
    }
    else if (actionId == R.id.mainfrm_action_easyview)
    {
      startActivity(new Intent(this, EasyViewListActvity.class));
    }
    else if (actionId == R.id.mainfrm_action_nfc)
    {
      startActivity(new Intent(this, ReaderWriterNFC.class));
    }
    else if (actionId == R.id.mainfrm_action_gruppenangebot)
    {
      // Group offers always open for the current date. They are read-only unless the care visits
      // flag is set, and do not open at all when showIncompleteSyncWarning returns true.
      MyDateTime ausgewaehltesDatum = MyDateTime.getCurrentDateTime();

      Boolean readOnly = !AppContext.careVisitsModule.isFlagSet();

      if (!SyncHelper.showIncompleteSyncWarning(this, 1009))
      {
        Intent intent = new Intent(this, GruppenAngebotListe.class);

        if (ausgewaehltesDatum != null)
          intent.putExtra("IN_PARAM_DATE", TextFormatUtils.formatDate(ausgewaehltesDatum));

        intent.putExtra("IN_PARAM_READONLY", readOnly);
        startActivity(intent);
      }
    }
    else if (actionId == R.id.mainfrm_action_betreuungsuebersicht)
    {
      startActivity(new Intent(this, KitaBetreuungsuebersichtList.class));
    }
    else if (actionId == R.id.mainfrm_action_heutige_massnahmen)
    {
      startActivity(new Intent(this, UebergreifendeEinsatzListe.class));
    }
    else if (actionId == R.id.mainfrm_action_assist_messenger)
    {
      // getLaunchIntentForPackage can return null, so the app is started only when it has a launch
      // intent.
      if (!messengerPackage.isEmpty())
      {
        Intent intent = getPackageManager().getLaunchIntentForPackage(messengerPackage);
        if (intent != null)
          startActivity(intent);
      }
    }
    else if (actionId == R.id.mainfrm_action_notizen)
    {
      Intent intent = new Intent(this, KlientNotizen.class);
      intent.putExtra("IN_PARAM_ALLGEMEINE_NOTIZEN", true);
      startActivity(intent);
    }
  }

  /**
   * Ends the running on-call duty. It returns false only when on-call and a shift are active
   * together, and then changes nothing. It returns true in every other case, including when no
   * on-call exists. The end time is now, the status is done and the current employee is set. The
   * record is saved only when time recording is enabled.
   */
  public final boolean endRufbereitschaft()
  {
    Dienst dienst = AppServices.hashFilter.getTypedValue("CurrentRuF", Dienst.class);

    if (dienst != null)
    {

      if (AppServices.hashFilter.getCurrentAz() != null)
      {
        showToast(Toast.LENGTH_LONG, getString(R.string.warning_rufbereitschaft_az));
        return false;
      }

      dienst.externalId = null;
      dienst.BisDatum.setDateTime(MyDateTime.getCurrentDateTime());
      dienst.Status = EinsatzStatus.DURCHGEFUEHRT.Id;
      dienst.iMitarbeiter = AppServices.hashFilter.getMitarbeiterId();
      dienst.setModified();

      if (DienstplanPermissions.isTimeRecordingEnabled())
        AppServices.arbeitszeitDao.saveDienst(dienst);

      // The key is removed before rebuildNavigationMenu runs, so the rebuilt menu no longer holds
      // the on-call entry.
      AppServices.hashFilter.removeValue("CurrentRuF");

      // The toast shows the start and end times: an on-call started at 22:00 and ended at 06:30
      // reports both times.
      String message = String.format(getString(R.string.main_frm_rufbereitschaft_ende), TextFormatUtils.formatTimeOnly(dienst.AbDatum, false),
          TextFormatUtils.formatTimeOnly(dienst.BisDatum, false));
      showToast(Toast.LENGTH_SHORT, message);
      onResumeList();
      rebuildNavigationMenu();
    }

    return true;
  }

  /**
   * Clears the cached chips for the client and redraws only the first row whose external id
   * matches. A klientId of 0 or a missing adapter returns at once.
   */
  public final void refreshKlientItem(int klientId)
  {
    if (klientAdapter == null || klientId == 0) return;
    AppContext.optionChipModule.removeFromCache(klientId);
    for (int i = 0; i < klientAdapter.displayedKlienten.size(); i++)
    {
      if (((Klient) klientAdapter.displayedKlienten.get(i)).externalId.intValue() == klientId)
      {
        klientAdapter.notifyItemChanged(i);
        break;
      }
    }
  }

  /**
   * Without a shift, the logbook may be opened under request 1006 before the quit dialog. With a
   * shift and no started visit, clients with pending work trigger a warning first. With a started
   * visit, nothing happens.
   */
  public final void logout()
  {
    Dienst currentAz = AppServices.hashFilter.getCurrentAz();

    if (currentAz == null)
    {
      if (!ensureFahrtenbuchStarted(1006))
        showQuitDialog();
    }
    else
    {
      if (AppServices.kostentraegerFilter.findStartedEinsatz(this) == null)
      {
        String names = AppServices.kostentraegerFilter.getKlientNamesText(currentAz.AbDatum, currentAz.iAufgabe);
        if (names.length() > 0)
        {
          String msg = getString(R.string.warning_current_aufgabe) + "\n\n" + names;
          new AlertDialog.Builder(this).setTitle(R.string.warning_az).setMessage(msg).setCancelable(false).setPositiveButton(R.string.yes,
              new DashboardDialogClickListener(this, 0)).setNegativeButton(R.string.no, new DialogButtonClickListener(7)).show();
        }
        else
        {
          if (!ensureFahrtenbuchStarted(1006))
            showQuitDialog();
        }
      }
    }
  }

  /**
   * An ad hoc post sync always starts first. When a full sync is due, the master sync starts and
   * returns through request 1009, which recreates the screen. Otherwise a partial protocol sync
   * runs, a partial visit sync is scheduled, the speech assistant is re-initialised and the
   * activity recreated.
   */
  public final void startFullSync()
  {
    SyncHelper.startAdHocPostSync(this);

    if (AppStateStore.isSyncDue())
    {
      SyncHelper.startSync(this, 1009, "IN_PARAM_MASTER_SYNC", null);
      return;
    }

    SyncHelper.startPartialSync(Global.appContext, SyncType.Protokoll, null);
    SyncPartialWorker.schedulePartialSync(SyncType.Einsatz);
    Global.speechAssistantManager.init();
    recreate();
  }

  /**
   * Works in three passes over navItems. First it collects items in a fixed call order and sorts
   * them with comparator 1 to fill the drawer menu and the shortcut row. Then it sorts with
   * comparator 2 to build the card table. Finally it sorts with comparator 1 again, so navItems
   * ends in menu order. onCreate calls it after computeColumnCount because the table uses
   * columnCount.
   */
  public final void rebuildNavigationMenu()
  {
    navItems.clear();
    addMenuItem(R.id.mainfrm_action_beginn, R.id.icon_beginn, getString(R.string.mainfrm_beginn), "");
    addMenuItem(R.id.mainfrm_action_sync, R.id.icon_sync, getString(R.string.mainfrm_sync), getString(R.string.access_start_sync));

    if (AppContext.newsModule.isFlagSet() || AppContext.chatModule.isFlagSet())
    {
      addMenuItem(R.id.mainfrm_action_aktuelles, R.id.icon_mail, getString(R.string.mainfrm_aktuelles), "");
    }

    // getPackageInfo throws NameNotFoundException when the package is missing. On an emulator, the
    // debug package is tried only if the release package was not found.
    PackageManager pm = getPackageManager();
    boolean found = false;
    try
    {
      pm.getPackageInfo("de.peltevia.vivendi.messenger", 0);
      messengerPackage = "de.peltevia.vivendi.messenger";
      found = true;
    }
    catch (PackageManager.NameNotFoundException ignored)
    {
    }
    if (!found && DeviceUtils.isEmulator())
    {
      try
      {
        getPackageManager().getPackageInfo("de.peltevia.vivendi.messenger.debug", 0);
        messengerPackage = "de.peltevia.vivendi.messenger.debug";
        found = true;
      }
      catch (PackageManager.NameNotFoundException ignored)
      {
      }
    }
    if (found)
    {
      addMenuItem(R.id.mainfrm_action_assist_messenger, R.id.icon_assist_messenger, getString(R.string.assist_messenger), "");
    }

    addMenuItem(R.id.mainfrm_action_change_dienst, R.id.icon_change_dienst, getString(R.string.mainfrm_aufgabe), "");

    if (DienstplanPermissions.isTimeRecordingEnabled())
      addMenuItem(R.id.mainfrm_action_arbeitszeiten, R.id.icon_arbeitszeiten, getString(R.string.mainfrm_menu_stempelzeiten), "");
    if (AppContext.dutyRosterModule.isFlagSet() || AppServices.protokollFilter.canRead(BenutzerRecht.ActionEnum.DutyRoaster))
    {
      addMenuItem(R.id.mainfrm_action_dienstplan, R.id.icon_dienstplan, getString(R.string.mainfrm_menu_dienstplan), "");
      addMenuItem(R.id.mainfrm_action_dienstplanung, R.id.icon_dienstplanung, getString(R.string.mainfrm_Dienstplanung), "");
    }

    if (AppContext.careReportModule.isFlagSet())
    {
      addMenuItem(R.id.mainfrm_action_uebergabebuch, R.id.icon_pflegebericht, getString(R.string.mainfrm_uebergabebuch), "");
    }
    if (AppContext.mobileDeviceStateModule.isFlagSet())
    {
      addMenuItem(R.id.mainfrm_action_livestate, R.id.icon_livestate, getString(R.string.mainfrm_menu_device_state), "");
    }
    if (AppContext.serviceCatalogModule.isFlagSet())
    {
      addMenuItem(R.id.mainfrm_action_leistkatalog, R.id.icon_leistkatalog, getString(R.string.mainfrm_menu_leist), "");
    }
    addMenuItem(R.id.mainfrm_action_einsatzliste, R.id.icon_einsatz, getString(R.string.mainfrm_einsatz), "");
    addMenuItem(R.id.mainfrm_action_gruppenangebot, R.id.icon_gruppenangebot, getString(R.string.mainfrm_gruppenangebote), "");
    if (AppContext.careVisitPlanningModule.isFlagSet())
    {
      addMenuItem(R.id.mainfrm_action_einsatzplanung, R.id.icon_einsatzplanung, getString(R.string.mainfrm_einsatzplanung), "");
    }

    addMenuItem(R.id.mainfrm_action_adressbuch, R.id.icon_adressbuch, getString(R.string.mainfrm_adressbook), "");

    if (AppContext.barcodeModule.isFlagSet())
    {
      addMenuItem(R.id.mainfrm_action_barcodescan, R.id.icon_barcode, getString(R.string.mainfrm_barcodelist), "");
    }

    if (AppContext.easyViewModule.isFlagSet())
    {
      addMenuItem(R.id.mainfrm_action_easyview, R.id.icon_chart_easyview, getString(R.string.mainfrm_easyview), "");
    }

    if (!AppContext.mobileDevicesModule.isExportEnabled())
    {
      addMenuItem(R.id.mainfrm_action_klientenliste, R.id.icon_klienten, getString(R.string.mainfrm_klienten), "");
    }

    addMenuItem(R.id.mainfrm_action_betreuungsuebersicht, R.id.icon_kita_betreuungszeit, getString(R.string.kita_betreuungsuebersicht), "");
    addMenuItem(R.id.mainfrm_action_heutige_massnahmen, R.id.icon_heutige_massnahmen, AppContext.mobileDevicesModule.getActionTitle(R.id.mainfrm_action_heutige_massnahmen), "");

    addMenuItem(R.id.mainfrm_action_tankenbuch, R.id.icon_tankbuch, getString(R.string.mainfrm_tanken), "");
    addMenuItem(R.id.mainfrm_action_fahrtenbuch, R.id.icon_fahrtenbuch, getString(R.string.mainfrm_fahrtenbuch), "");
    addMenuItem(R.id.mainfrm_action_sitzungen, R.id.icon_sitzung, getString(R.string.mainfrm_sitzungen), "");

    // The calendar entry is added only when at least one appointment is stored.
    int termineVisible = AppServices.terminStore.dao.findAll().size();

    if (termineVisible > 0)
      addMenuItem(R.id.mainfrm_action_kalender, R.id.icon_kalender, getString(R.string.termine), "");

    if (AppServices.hashFilter.getTypedValue("CurrentRuF", Dienst.class) != null)
    {
      Dienst rufbereitschaft = AppServices.hashFilter.getTypedValue("CurrentRuF", Dienst.class);
      String rufbereitschaftText = String.format(getString(R.string.main_frm_rufbereitschaft_status), TextFormatUtils.formatTimeOnly(rufbereitschaft.AbDatum, false));

      addMenuItem(R.id.mainfrm_action_rufbereitschaft, R.id.icon_rufbereitschaft, rufbereitschaftText, "");
    }

    addMenuItem(R.id.mainfrm_action_abmelden, R.id.icon_abmelden, getString(R.string.mainfrm_menu_close), "");

    if (AppContext.tasksModule.isFlagSet())
      addMenuItem(R.id.mainfrm_action_notizen, R.id.icon_notizen, getString(R.string.notizen), "");

    addMenuItem(R.id.mainfrm_action_outbox, R.id.icon_out_box, getString(R.string.options_sync_send_data), getString(R.string.access_sync_ausgang));

    if (AppContext.nfcModule.isFlagSet())
      addMenuItem(R.id.mainfrm_action_nfc, R.id.icon_nfc, getString(R.string.mainfrm_nfc), "");

    addMenuItem(R.id.mainfrm_action_options, R.id.icon_options, getString(R.string.mainfrm_menu_options), "");
    addMenuItem(R.id.mainfrm_action_info, R.id.icon_info, getString(R.string.mainfrm_menu_info), "");

    Collections.sort(navItems, new NavigationMenuItem(1));

    Menu topMenu = navigationView.getMenu();
    topMenu.clear();
    HashMap<Integer, NavigationMenuItem> shortcutItems = new HashMap<>();
    for (NavigationMenuItem item : (MyArrayList<NavigationMenuItem>) navItems)
    {
      // Items with a dashboard button only go to the menu in klientenAkten mode
      if (item.ButtonNumber > 0 && !AppContext.mobileDevicesModule.showKlientenList())
        continue;

      // Don't add logout button and login button to top menu
      if (item.ActionId == R.id.mainfrm_action_abmelden || item.ActionId == R.id.mainfrm_action_sync)
      {
        continue;
      }

      // In klientenAkten mode buttons from 21 on are shown in the shortcut row
      boolean shortcutBottomRow = AppContext.mobileDevicesModule.showKlientenList() && item.ButtonNumber >= NavigationMenuItem.SHORTCUT1 &&
          !shortcutItems.containsKey(item.ButtonNumber) && (item.ButtonNumber <= NavigationMenuItem.SHORTCUT2 || (isLandscape() && isLargeScreen()));

      // Each button number enters the shortcut row only once, and later items with the same number
      // go to the menu. SHORTCUT1 and SHORTCUT2 qualify on any screen, higher numbers only in
      // landscape on large screens. Outside client list mode, items with a button number were
      // already skipped, so only items without one reach the menu.
      if (shortcutBottomRow)
      {
        shortcutItems.put(item.ButtonNumber, item);
      }
      else
      {
        MenuItem menuItem = topMenu.add(item.getGroupId(), item.ActionId, Menu.NONE, item.Text);
        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        menuItem.setIcon(ViewUtils2.getIconResId(item.Icon));
        menuItem.setContentDescription(item.ContentDescription);
        if (item.ActionId == R.id.mainfrm_action_change_dienst)
        {
          changeDienstMenuItem = menuItem;
        }
      }
    }

    // HashMap values come in no defined order, so the list is sorted with a key function before
    // shapes are assigned. A single button gets the single shape. With three buttons, the first is
    // left, the second middle and the last right.
    ArrayList<NavigationMenuItem> shoortcutList = new ArrayList<>(shortcutItems.values());
    if (!shoortcutList.isEmpty())
    {
      findViewById(R.id.mainfrm_action_divider).setVisibility(View.VISIBLE);
      findViewById(R.id.mainfrm_action_buttons).setVisibility(View.VISIBLE);
      searchFilterLayout.setBackground(ContextCompat.getDrawable(this, R.color.mainfrmFilterColor));
      if (shoortcutList.size() == 1)
      {
        setupShortcutButton(shoortcutList.get(0), R.drawable.mainfrm_shortcut_single);
      }
      else
      {
        shoortcutList.sort(Comparator.comparingInt(new CountingToIntFunction(3)));
        setupShortcutButton(shoortcutList.get(0), R.drawable.mainfrm_shortcut_left);
        for (int i = 1; i < shoortcutList.size() - 1; i++)
        {
          setupShortcutButton(shoortcutList.get(i), R.drawable.mainfrm_shortcut_middle);
        }
        setupShortcutButton((NavigationMenuItem) MiscHelpers.getFromEnd((ArrayList) shoortcutList, 1), R.drawable.mainfrm_shortcut_right);
      }
    }

    (navigationView.getHeaderView(0).findViewById(R.id.mainfrm_action_abmelden)).setOnClickListener(clickListener);
    (navigationView.getHeaderView(0).findViewById(R.id.mainfrm_action_sync)).setOnClickListener(clickListener);

    navigationView.setNavigationItemSelectedListener(this);

    LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    // recreate the button table
    TableLayout buttonTable = findViewById(R.id.klient_buttons);
    // The table is emptied and rebuilt completely on every call, so cards never pile up across
    // rebuilds.
    buttonTable.setShowDividers(TableLayout.SHOW_DIVIDER_NONE);
    buttonTable.removeAllViews();
    TableRow tableRow = null;
    int maxCol = columnCount;
    int count = 1;
    int index = 0;

    Collections.sort(navItems, new NavigationMenuItem(2));

    MyArrayList<NavigationMenuItem> buttonCards = new MyArrayList<>();
    for (NavigationMenuItem item : (MyArrayList<NavigationMenuItem>) navItems)
    {
      // The begin, sync and logout actions never become cards. They control the tour button, the
      // sync button and the header logout button. When begin has button number 0, no tour button
      // gets a listener and currentTourButton keeps its previous value.
      if (item.externalId.intValue() == R.id.mainfrm_action_beginn)
      {
        int buttonNumber = item.ButtonNumber;
        View einsatzButtonSmall = findViewById(R.id.mainfrm_einsatz_button_small);
        View einsatzButtonLarge = findViewById(R.id.mainfrm_einsatz_button_large);

        einsatzButtonSmall.setVisibility(View.GONE);

        if (buttonNumber > 0)
        {
          if (isLargeScreen())
          {
            einsatzButtonLarge.setVisibility(View.VISIBLE);
            currentTourButton = einsatzButtonLarge;
          }
          else
          {
            einsatzButtonSmall.setVisibility(View.VISIBLE);
            currentTourButton = einsatzButtonSmall;
          }
          setClickListenerIfPresent(currentTourButton);
        }
      }
      else if (item.externalId.intValue() == R.id.mainfrm_action_sync)
      {
        updateSyncButton(item.ButtonNumber);
      }
      else if (item.externalId.intValue() == R.id.mainfrm_action_abmelden)
      {
        View header = navigationView.getHeaderView(0);
        setClickListenerIfPresent(header.findViewById(R.id.mainfrm_action_abmelden));
        // A button number above 0 moves logout to the toolbar through hasLogoutItem and hides the
        // header button. Otherwise the header button is shown.
        if (item.ButtonNumber > 0)
        {
          hasLogoutItem = true;
          header.findViewById(R.id.mainfrm_action_abmelden).setVisibility(View.GONE);
        }
        else
        {
          hasLogoutItem = false;
          header.findViewById(R.id.mainfrm_action_abmelden).setVisibility(View.VISIBLE);
        }
      }
      else if (item.ButtonNumber > 0)
      {
        buttonCards.add(item);
      }
    }

    // The list is padded up to full rows. For example, 5 cards in 2 columns leave remainder 1, so
    // 1 empty card is added for 6. With 7 cards in 3 columns, 2 are added.
    int emptyCardsToAdd = 0;

    if (buttonCards.size() % columnCount > 0)
    {
      for (int i = 0; i < columnCount - (buttonCards.size() % columnCount); i++)
      {
        emptyCardsToAdd++;
      }
    }

    for (int i = 0; i < emptyCardsToAdd; i++)
    {
      buttonCards.add(null);
    }

    for (NavigationMenuItem item : buttonCards)
    {
      // count starts at 1, so the first card always creates a row. With 2 columns: card 1 opens a
      // row (count 0 then 1), card 2 joins it (count 2), and card 3 sees count equal to maxCol and
      // opens the next row.
      if ((tableRow == null) || (count == maxCol))
      {
        tableRow = (TableRow) layoutInflater.inflate(R.layout.tablerow, null);
        tableRow.setShowDividers(TableRow.SHOW_DIVIDER_NONE);
        tableRow.setClipChildren(false);
        tableRow.setClipToPadding(false);
        buttonTable.addView(tableRow);
        maxCol = columnCount;
        count = 0;
      }
      index++;
      // Cards before the last column get a right margin, giving a gap between columns. Every card
      // gets the same bottom margin.
      boolean addButtonMargin = count < columnCount - 1 && (index < buttonCards.size() || buttonCards.size() % 2 == 0);

      TableRow.LayoutParams params = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT);
      params.weight = 1.0f;
      params.height = Math.round(getResources().getDimension(R.dimen.mainfrm_button_height));
      float scale = getResources().getDisplayMetrics().density;
      // 16 dp is turned into pixels with the screen density: density 2.0 gives 32 px.
      int dpAsPixels = Math.round(scale * 16.0f);
      if (addButtonMargin)
        params.setMargins(0, 0, dpAsPixels, dpAsPixels);
      else
        params.setMargins(0, 0, 0, dpAsPixels);

      MaterialCardView card = (MaterialCardView) layoutInflater.inflate(R.layout.label_button_mainfrm_dashboard, null);
      ImageView iconView = card.findViewById(R.id.iv_dashboard_icon);
      TextView textView = card.findViewById(R.id.tv_dashboard_text);
      // Padding cards stay INVISIBLE, not GONE. They keep their layout weight, so the real cards
      // in a short last row keep the same width as in full rows.
      if (item != null)
      {
        iconView.setImageDrawable(ViewUtils2.getIconDrawable(item.Icon, this));
        iconView.setColorFilter(getResources().getColor(R.color.mainfrm_button_icon_color), PorterDuff.Mode.SRC_IN);
        textView.setText(item.Text);
        card.setId(item.externalId);
      }
      else
      {
        // Hide empty cards
        card.setVisibility(View.INVISIBLE);
      }
      card.setOnClickListener(clickListener);
      card.setLayoutParams(params);
      tableRow.addView(card);
      count++;
    }

    // Restores menu order so later readers of navItems see the same order as the drawer.
    Collections.sort(navItems, new NavigationMenuItem(1));
  }

  public final void setClickListenerIfPresent(View view)
  {
    if (view != null)
    {
      view.setOnClickListener(clickListener);
    }
  }

  /**
   * The status bar inset is added on top: a height of 120 px with insetTop 24 gives 144 px.
   * Without the app bar nothing happens.
   */
  public final void setAppBarHeight(int height)
  {
    if (appBar2 == null) return;

    ConstraintLayout.LayoutParams currentLayoutParams = (ConstraintLayout.LayoutParams) appBar2.getLayoutParams();
    currentLayoutParams.height = height + insetTop;
    appBar2.setLayoutParams(currentLayoutParams);
  }

  /**
   * The number of columns is floor((screen width − padding) / (button width + padding)), capped by
   * the mode's maximum and raised to the minimum. For example, 1080 px width, 32 px padding and
   * 300 px width give floor(1048 / 332) = 3, then capped by the maximum. The first resource read
   * is always overwritten.
   */
  public final void computeColumnCount()
  {
    boolean isInListMode = AppContext.mobileDevicesModule.showKlientenList();

    columnCount = getResources().getInteger(isInListMode ? R.integer.mainfrm_klienten_max_cols : R.integer.mainfrm_button_max_cols);

    final DisplayMetrics displaymetrics = new DisplayMetrics();
    getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
    int screenWidth = displaymetrics.widthPixels;
    int padding = getResources().getDimensionPixelSize(R.dimen.mainfrm_content_padding);
    int buttonMinWidth;

    if (isInListMode)
    {
      buttonMinWidth = getResources().getDimensionPixelSize(R.dimen.stammdaten_button_min_width);
    }
    else
    {
      buttonMinWidth = getResources().getDimensionPixelSize(R.dimen.mainfrm_button_max_width);
    }

    int maxUsableWidth = screenWidth - padding;

    if (isInListMode)
    {
      columnCount = Math.min(getResources().getInteger(R.integer.mainfrm_klienten_max_cols),
          (int) Math.floor((float) maxUsableWidth / ((float) (buttonMinWidth + padding))));
    }
    else
    {
      columnCount = Math.min(getResources().getInteger(R.integer.mainfrm_button_max_cols),
          (int) Math.floor((float) maxUsableWidth / ((float) (buttonMinWidth + padding))));
    }

    columnCount = Math.max(columnCount, getResources().getInteger(R.integer.mainfrm_button_min_cols));
  }

  /**
   * A button number below 1 keeps the sync button in the drawer header. Otherwise the header
   * button is hidden and one of the helper's layouts is chosen from list mode, screen size,
   * orientation and beginnVisible. The helper is created here when missing because onCreate calls
   * rebuildNavigationMenu before it assigns syncBadgeHelper.
   */
  public final void updateSyncButton(int buttonNumber)
  {
    View header = navigationView.getHeaderView(0);
    if (syncBadgeHelper == null)
    {
      syncBadgeHelper = new SyncButtonVisibility(this);
    }

    if (buttonNumber < 1)
    {
      View syncButton = header.findViewById(R.id.mainfrm_action_sync);
      syncButton.setVisibility(View.VISIBLE);
      setClickListenerIfPresent(syncButton);
      return;
    }

    if (AppContext.mobileDevicesModule.showKlientenList())
    {
      if (isLargeScreen() || isLandscape())
        syncBadgeHelper.showSyncButton(1);
      else syncBadgeHelper.showSyncButton(2);
    }
    else if (beginnVisible)
    {
      if (isLargeScreen() || isLandscape())
      {
        syncBadgeHelper.showSyncButton(4);
      }
      else syncBadgeHelper.showSyncButton(3);
    }
    else
    {
      if (isLargeScreen() || isLandscape())
        syncBadgeHelper.showSyncButton(1);
      else syncBadgeHelper.showSyncButton(3);
    }

    (header.findViewById(R.id.mainfrm_action_sync)).setVisibility(View.GONE);
  }

  /**
   * Returns true when it opened the logbook editor, and the caller must then wait for the result
   * under requestCode. False means the caller goes on at once. With an open logbook, the editor
   * reopens. In logbook mode 3 with a shift active, an entry for today's tour and employee returns
   * false. Without one, a new entry is created, stored and opened.
   */
  public final boolean ensureFahrtenbuchStarted(int requestCode)
  {
    if (AppServices.hashFilter.getSerializableValue("CurrentFahrtenBuch") != null)
    {
      Intent intent = new Intent(this, FahrtenbuchEdit.class);
      intent.putExtra("IN_PARAM_NEED_REQUEST", true);
      startActivityWithRequestCode(requestCode, intent);
      return true;
    }
    else
    {
      if (AppServices.hashFilter.getCurrentAz() != null && FahrtenbuchPolicy.getFahrtenbuchMode() == 3)
      {
        for (Object entry : AppServices.fahrtenbuchStore.dao.findAll())
        {
          Fahrtenbuch fb = (Fahrtenbuch) entry;
          if (Objects.equals(fb.TourId, AppServices.hashFilter.getIntValue("CurrentTour")) &&
              Objects.equals(fb.MitarbeiterId, AppServices.hashFilter.getMitarbeiterId()) &&
              fb.AbDatum.equalsDate(MyDateTime.getCurrentDateTime()))
          {
            return false;
          }
        }
        Fahrtenbuch fb = FahrtenbuchEdit.createFahrtenbuch(2, 0);
        AppServices.hashFilter.setValue("CurrentFahrtenBuch", fb);
        Intent intent = new Intent(this, FahrtenbuchEdit.class);
        intent.putExtra("IN_PARAM_NEED_REQUEST", true);
        startActivityWithRequestCode(requestCode, intent);
        return true;
      }
    }
    return false;
  }

  @Override
  public final ContextHelp getContextHelp()
  {
    // Clears the activity title before the help context is built, then tags it with the
    // login/logout and sync topics.
    setTitle(null);
    return super.getContextHelp().setTags(ContextHelpTag.AnAbmelden, ContextHelpTag.Synchronisation);
  }


  /**
   * Exactly one path runs. Either a new automatic logbook entry is created and edited under
   * request 1007, whose result opens the visit list, or the visit list opens directly. The first
   * path needs the option set, logbook mode 0 and no open logbook.
   */
  public final void startFahrtenbuchOrList()
  {
    boolean fahrtenbuch = AppServices.katalogFilter.isOptionEnabled(DeviceConfig.Option_AutomatischesFahrtenbuch, false) &&
        FahrtenbuchPolicy.getFahrtenbuchMode() == 0 &&
        AppServices.hashFilter.getTypedValue("CurrentFahrtenBuch", Fahrtenbuch.class) == null;

    if (fahrtenbuch)
    {
      Fahrtenbuch fb = FahrtenbuchEdit.createFahrtenbuch(1, 0);
      AppServices.hashFilter.setValue("CurrentFahrtenBuch", fb);
      Intent intent = new Intent(this, FahrtenbuchEdit.class);
      intent.putExtra("IN_PARAM_NEED_REQUEST", true);
      startActivityWithRequestCode(1007, intent);
    }
    if (!fahrtenbuch)
    {
      openEinsatzList();
    }
  }

  /**
   * Updates the drawer header, which needs a user and the settings image in the layout, and the
   * app bar avatar. Once a photo has been loaded, later calls leave the avatar alone. A user
   * without a picture hash or a stored photo gets the minimum app bar height and no avatar.
   */
  public final void updateUserHeader()
  {
    Benutzer benutzer = AppServices.hashFilter.getTypedValue("CurrentMitarbeiter", Benutzer.class);

    if (benutzer != null)
    {
      View navigationviewHeader = navigationView.getHeaderView(0);
      ImageView settingsImage = navigationviewHeader.findViewById(R.id.benutzer_settings);
      if (settingsImage != null)
      {
        settingsImage.setClickable(true);
        settingsImage.setOnClickListener(new ClickHandler(this, 15));
        IconTextBuilder nameBuilder = new IconTextBuilder(this);
        nameBuilder.append(benutzer.toVornameName());
        nameBuilder.appendNumberBadge(unreadCount);
        nameText.setText(SpannableString.valueOf(nameBuilder));

        if (getToolbarTitleView() != null)
        {
          // Asterisks are removed from the spoken welcome text so screen readers do not read them
          // out.
          getToolbarTitleView().setContentDescription(getString(R.string.mainfrm_willkommen) + SpannableString.valueOf(nameBuilder).toString().replaceAll("\\*", ""));
        }

        ((TextView) navigationviewHeader.findViewById(R.id.benutzer_text1)).setText(benutzer.toString());
        ((TextView) navigationviewHeader.findViewById(R.id.benutzer_text2)).setText("(" + benutzer.Handzeichen + ")");
        ImageView imageView = navigationviewHeader.findViewById(R.id.benutzer_avatar);

        if (AppServices.benutzerFotoStore.findBenutzerFoto(benutzer.iMitarbeiter) != null)
        {
          ViewUtils2.setAccountIcon(benutzer, imageView, R.id.icon_account, this);
        }
        else
        {
          imageView.setVisibility(View.GONE);
        }
      }
    }

    Benutzer currentBenutzer = AppServices.hashFilter.getTypedValue("CurrentMitarbeiter", Benutzer.class);
    ImageView imageView = findViewById(R.id.ivAvatar);

    if (currentBenutzer != null && !TextUtils.isEmpty(currentBenutzer.PictureHashKey))
    {
      // After the first successful load, this returns before touching the app bar height, so the
      // full height set then stays.
      if (!avatarLoadPending)
        return;

      if (AppServices.benutzerFotoStore.findBenutzerFoto(currentBenutzer.iMitarbeiter) != null)
      {
        setAppBarHeight(getResources().getDimensionPixelSize(R.dimen.mainfrm_appbar_height_full));
        ViewUtils2.loadBenutzerFoto(currentBenutzer, imageView, R.id.icon_account, this, (int) getResources().getDimension(R.dimen.mainfrm_benutzer_foto_width_expanded), null);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        avatarLoadPending = false;
        return;
      }
    }

    setAppBarHeight(getResources().getDimensionPixelSize(R.dimen.mainfrm_appbar_height_min));
    imageView.setVisibility(View.GONE);
  }

  /**
   * The list opens read-only unless the care visits flag is set. Its result comes back as request
   * 1009, which recreates the dashboard.
   */
  public final void openEinsatzList()
  {
    EinsatzListe.openEinsatzListe(this, null, null, !AppContext.careVisitsModule.isFlagSet(), null, 1009);
  }

  /**
   * Closes the current shift at the current time and, with time recording enabled, shows a toast
   * with the end time. The three shift keys are removed even when no shift was active, and the
   * view is then refreshed through onResumeList.
   */
  public final void endDienstbeginn()
  {
    Zeitraum az = AppServices.hashFilter.getCurrentAz();
    Benutzer sellerBenutzer = AppServices.hashFilter.getTypedValue("CurrentMitarbeiter", Benutzer.class);

    if (az != null)
    {
      TypedDao.endCurrentShift(MyDateTime.getCurrentDateTime());

      if (DienstplanPermissions.isTimeRecordingEnabled() && sellerBenutzer != null)
      {
        String message = String.format(getString(R.string.main_frm_erfassungs_ende), sellerBenutzer.toString(), TextFormatUtils.formatTimeOnly(az.BisDatum, false));
        showToast(Toast.LENGTH_SHORT, message);
      }

      SyncHelper.startAdHocPostSync(this);
    }

    AppServices.hashFilter.removeValue("Dienstbeginn");
    AppServices.hashFilter.removeValue("KARENZ_TIME");
    AppServices.hashFilter.removeValue("CurrentTour");

    onResumeList();
  }

  /**
   * The current shift is closed at the current time before the chooser opens. Mode 1 comes from
   * starting a shift and mode 2 from changing the task. The result comes back as request 1002.
   */
  public final void openChooseAufgabe(int mode)
  {
    TypedDao.endCurrentShift(MyDateTime.getCurrentDateTime());

    Intent intent = new Intent(this, ChooseAufgabe.class);
    intent.putExtra("MODE", mode);
    startActivityWithRequestCode(1002, intent);
  }

  /**
   * Updates one target, in this order: the shortcut begin button if it is shown, otherwise the
   * tour card, otherwise the drawer menu item. The configured label applies only while the begin
   * icon is passed, so the stop label is never overridden. iconmResId is an icon id for the button
   * and menu, and iconResId a drawable for the card.
   */
  public final void updateStartButton(int iconmResId, int iconResId, int colorResId, String label, String contentDescription)
  {
    DeviceConfig currentConfig = AppServices.katalogFilter.getConfig(DeviceConfigStore.optionTypeForMenuAction(R.id.mainfrm_action_beginn));

    if (currentConfig != null && !TextUtils.isEmpty(currentConfig.Str1) && iconmResId == R.id.icon_beginn)
    {
      label = currentConfig.Str1;
    }

    if (beginnButton != null && beginnButton.isShown())
    {
      beginnButton.setIcon(ViewUtils2.getTintedDrawable(getResources(), ViewUtils2.getIconResId(iconmResId), R.color.colorIconTint, this));
      beginnButton.setText(label);
    }
    else if (currentTourButton != null && currentTourButton instanceof MaterialCardView)
    {
      MaterialCardView einsatzButton = (MaterialCardView) currentTourButton;

      ((ImageView) einsatzButton.findViewById(R.id.icon_beginn)).setImageDrawable(ViewUtils2.getTintedDrawable(getResources(), iconResId, R.color.white, this));
      einsatzButton.setCardBackgroundColor(ContextCompat.getColor(this, colorResId));
      einsatzButton.setContentDescription(contentDescription);

      TextView startButtonText = einsatzButton.findViewById(R.id.text_beginn);

      if (startButtonText != null)
        startButtonText.setText(label);
    }
    else
    {
      MenuItem item = navigationView.getMenu().findItem(R.id.mainfrm_action_beginn);
      if (item != null)
      {
        item.setIcon(ViewUtils2.getIconResId(iconmResId));
        item.setTitle(label);
        item.setContentDescription(contentDescription);
      }
    }
  }

  /**
   * Updates the launcher badge through ShortcutBadger and ignores any exception it throws. The
   * second applyCount runs only when the first reported success. The messages card gets a number
   * badge. Without the card, the drawer title gets the count in brackets, for example "(3)" for
   * three unread.
   */
  public final void updateBadgeCount()
  {
    int newMessageCount = SyncHelper.countUnreadMessages();

    int currentDesktopBadgeCount = SyncHelper.countUnreadMessages();

    Context appContext = Global.appContext;
    boolean allBadgesApplied = false;
    try
    {
      allBadgesApplied = ShortcutBadger.applyCount(appContext, currentDesktopBadgeCount);
    }
    catch (Exception ignored)
    {
    }

    if (allBadgesApplied)
    {
      try
      {
        ShortcutBadger.applyCount(this, newMessageCount);
      }
      catch (Exception ignored)
      {
      }
    }

    unreadCount = newMessageCount;
    String msgCountText = "";
    if (newMessageCount > 0)
      msgCountText = String.format("(%d)", newMessageCount);

    View buttonMessages = findViewById(R.id.mainfrm_action_aktuelles);

    if (buttonMessages instanceof MaterialCardView)
    {
      MaterialCardView messagesCard = (MaterialCardView) buttonMessages;
      ImageView envelope = messagesCard.findViewById(R.id.DashboardButtonIconBackground);

      envelope.setBackground(getResources().getDrawable(R.drawable.vc_layer_drawable_dashboard));

      ViewUtils2.setBadgeCount(envelope, newMessageCount, (int) getResources().getDimension(R.dimen.badge_text_size_dashboard));
    }
    else
    {
      NavigationView navigationView = findViewById(R.id.main_navigation_view);
      MenuItem messages = navigationView.getMenu().findItem(R.id.mainfrm_action_aktuelles);
      if (messages != null)
      {
        messages.setTitle(getString(R.string.mainfrm_aktuelles) + " " + msgCountText);
      }
    }
    // Refreshes the header so the name badge shows the new unreadCount.
    updateUserHeader();
  }

  /**
   * Acts as a gate: it stops at the first missing step and returns before any layout work. The
   * steps are connection setup (request 1008), creating the first PIN when no employee exists
   * (1001), logging in when no employee is selected (1001) and a forced PIN change (1011). The
   * sync button is updated before the gate, so it is right even on screens that leave early.
   */
  @Override
  public final void onResumeList()
  {
    boolean needsProxySettings = SyncSettingsHelper.getProxyUrl1().isEmpty() || UserPreferenceStore.getSecureValue("SyncPWD").isEmpty();
    boolean needsPinCreation = AppServices.mitarbeiterStore.dao.count(null, null) <= 0;

    Benutzer currentBenutzer = AppServices.hashFilter.getCurrentBenutzer();
    // A PIN change is forced only when PIN login is active for the user and bit 3 of Status is
    // set.
    boolean needsPinChange = currentBenutzer != null && !currentBenutzer.IsPinAnmeldungDeaktiviert &&
        TextFormatUtils.isBitSet(currentBenutzer.Status, 3);

    // update the sync button
    for (NavigationMenuItem item : (MyArrayList<NavigationMenuItem>) navItems)
    {
      if (item.ActionId == R.id.mainfrm_action_sync)
      {
        updateSyncButton(item.ButtonNumber);
        break;
      }
    }

    if (needsProxySettings)
    {
      Intent intent = new Intent(this, ConfigurationAssist.class);
      intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

      startActivityWithRequestCode(1008, intent);
      return;
    }
    else if (needsPinCreation)
    {
      Intent intent = new Intent(this, MitarbeiterLogin.class);
      intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

      startActivityWithRequestCode(1001, intent);
      return;
    }
    else if (AppServices.hashFilter.getMitarbeiterId().intValue() == 0)
    {
      Intent intent = new Intent(this, MitarbeiterLogin.class);
      intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

      startActivityWithRequestCode(1001, intent);
      return;
    }
    else if (needsPinChange)
    {
      if (AppServices.hashFilter.getCurrentBenutzer() != null)
      {
        Intent intent = new Intent(this, MitarbeiterPinEdit.class);
        intent.putExtra("IN_PARAM_MUST_CHANGE", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

        startActivityWithRequestCode(1011, intent);
      }
      return;
    }

    computeColumnCount();

    // Small screens use the fixed padding. Large screens centre the columns with half the free
    // width, but at least the fixed padding. For example, width 2000, 3 columns, padding 32 and
    // button width 500 give 2000 − 64 = 1936, then 1936 − 1500 = 436, so the padding is 218.
    if (contentPadding == null)
    {
      final DisplayMetrics displaymetrics = new DisplayMetrics();
      getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
      float screenWidth = displaymetrics.widthPixels;
      float paddingSize = getResources().getDimension(R.dimen.mainfrm_content_padding);
      int totalContentPadding = (int) (screenWidth - ((columnCount - 1) * paddingSize));
      int buttonMaxWidth = getResources().getDimensionPixelSize(R.dimen.mainfrm_button_max_width);
      int freeSpace = totalContentPadding - (buttonMaxWidth * columnCount);

      if (!isLargeScreen())
      {
        contentPadding = getResources().getDimensionPixelSize(R.dimen.mainfrm_content_padding);
      }
      else
      {
        contentPadding = Math.max(getResources().getDimensionPixelSize(R.dimen.mainfrm_content_padding), Math.round(freeSpace / 2f));
      }
    }

    int startPadding = contentPadding + extraPaddingStart;
    int endPadding = contentPadding + extraPaddingEnd;
    scrollView.setPadding(startPadding, 0, endPadding, scrollView.getPaddingBottom());
    tourContainer.setPadding(startPadding, 0, endPadding, 0);
    // In grid mode the list, the filter bar, the avatar or name and the app bar sync button all
    // share the same side padding, so their edges line up.
    if (usesGridLayout())
    {
      klientRecycler.setPadding(startPadding, 0, endPadding, 0);
      searchFilterLayout.setPadding(startPadding, 0, endPadding, 0);
      ImageView ivAvatar = findViewById(R.id.ivAvatar);

      if (ivAvatar.getVisibility() == View.VISIBLE)
      {
        ConstraintLayout.LayoutParams marginParams = (ConstraintLayout.LayoutParams) ivAvatar.getLayoutParams();
        marginParams.setMarginStart(contentPadding);
        ivAvatar.setLayoutParams(marginParams);
      }
      else
      {
        ConstraintLayout.LayoutParams marginParams = (ConstraintLayout.LayoutParams) nameText.getLayoutParams();
        marginParams.setMarginStart(contentPadding);
        nameText.setLayoutParams(marginParams);

        if (isLargeScreen())
        {
          marginParams.setMargins(marginParams.getMarginStart(), 0, 0, getResources().getDimensionPixelSize(R.dimen.mainfrm_content_padding));
        }
      }

      View appBarSyncButton = appBar2.findViewById(R.id.mainfrm_action_sync);
      ConstraintLayout.LayoutParams initialButtonPadding = (ConstraintLayout.LayoutParams) appBarSyncButton.getLayoutParams();
      initialButtonPadding.rightMargin = contentPadding;
      appBarSyncButton.setLayoutParams(initialButtonPadding);
    }
    else
    {
      klientRecycler.setPadding(0, 0, 0, 0);
    }

    View syncButtonSmall = findViewById(R.id.mainfrm_action_sync_small);
    DisplayMetrics displayMetrics = new DisplayMetrics();
    getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
    // The small sync button is as wide as one column. For example, 1080 px with padding 32 and 2
    // columns gives (1016 − 32) / 2 = 492 px.
    int availableWidth = displayMetrics.widthPixels - (contentPadding * 2);
    int paddingBetweenButtons = getResources().getDimensionPixelSize(R.dimen.mainfrm_content_padding) * (columnCount - 1);
    int smallButtonWidth = Math.round((float) (availableWidth - paddingBetweenButtons) / columnCount);

    ConstraintLayout.LayoutParams syncButtonParams = (ConstraintLayout.LayoutParams) syncButtonSmall.getLayoutParams();
    syncButtonParams.width = smallButtonWidth;
    syncButtonSmall.setLayoutParams(syncButtonParams);

    UpdateDownloadHelper.showUpdateNotification(this);

    updateUserHeader();

    // An active shift shows the red stop button with the task and start time. Without a shift, the
    // green start button and the hint are shown.
    if (AppServices.hashFilter.getCurrentAz() != null)
    {
      if (changeDienstMenuItem != null)
        changeDienstMenuItem.setEnabled(true);
      String label = getString(R.string.mainfrm_einsatz_button_ende);
      updateStartButton(R.id.icon_ende, R.drawable.vc_stop, R.color.mainfrm_einsatz_button_color_red, label, getString(R.string.access_stop_tour));
      String aufgabeLabel = AppServices.tourListFilter.describeRecordWithSuffix(AppServices.hashFilter.getCurrentAz().iAufgabe, "");
      setTextViewText(R.id.mainfrm_status_aufgabe, aufgabeLabel);
      setTextViewText(R.id.mainfrm_status_beginn, TextFormatUtils.formatTimeWithUnit(AppServices.hashFilter.getTypedValue("Dienstbeginn", MyDateTime.class)));
      setViewVisibility(R.id.mainfrm_tour_data, View.VISIBLE);
      setViewVisibility(R.id.mainfrm_tour_hint, View.INVISIBLE);
    }
    else
    {
      setViewVisibility(R.id.mainfrm_tour_hint, View.VISIBLE);
      setViewVisibility(R.id.mainfrm_tour_data, View.INVISIBLE);
      if (changeDienstMenuItem != null)
        changeDienstMenuItem.setEnabled(false);

      String label = getString(R.string.mainfrm_beginn);
      updateStartButton(R.id.icon_beginn, R.drawable.vc_play_circle_filled, R.color.mainfrm_einsatz_button_color_green, label, getString(R.string.access_start_tour));
    }

    // Asking to ignore battery optimizations happens only on real devices. When the app is already
    // exempt, a stored acceptance is reset to 0. When the app is not exempt and no acceptance is
    // stored, the dialog is shown. If auto logout is disabled, it is shown only for the listed
    // send and receive sync modes. The setting is written as 0 before the dialog opens.
    if (!DeviceUtils.isEmulator())
    {
      PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
      String packageName = getApplicationContext().getPackageName();
      boolean isCurrentlyExemptFromOptimization = powerManager != null && powerManager.isIgnoringBatteryOptimizations(packageName);
      boolean userHasAlreadyAccepted = AppServices.UserSettingsWriter.getBoolSetting(UserSetting.UserSettingType.ForceBatteryOptimization, false);

      if (isCurrentlyExemptFromOptimization && userHasAlreadyAccepted)
      {
        AppServices.UserSettingsWriter.saveIntSetting(0, UserSetting.UserSettingType.ForceBatteryOptimization);
        userHasAlreadyAccepted = false;
      }

      if (!userHasAlreadyAccepted && !isCurrentlyExemptFromOptimization)
      {
        boolean showDialog = true;
        if (AutoLogoutManager.isAutoLogoutDisabled())
        {
          int syncMode = AppContext.syncSettingsModule.getSendModeLocal();
          int receiveSyncMode = SyncSettingsHelper.getReceiveSyncMode();
          showDialog = syncMode == 2 || syncMode == 3 || receiveSyncMode == 2;
        }

        if (showDialog)
        {
          AppServices.UserSettingsWriter.saveIntSetting(0, UserSetting.UserSettingType.ForceBatteryOptimization);
          String title = getResources().getString(R.string.battery_optimization_title);
          String alertConfirmation = getResources().getString(R.string.battery_optimization_confirm);
          String alertMessage = getResources().getString(R.string.battery_optimization_message);
          String alertCancel = getResources().getString(R.string.battery_optimization_cancel);
          new AlertDialog.Builder(this).setTitle(title).setMessage(alertMessage).setPositiveButton(alertConfirmation, new DashboardDialogClickListener(this, 7)).setNegativeButton(
              alertCancel, new DialogButtonClickListener(13)).create().show();
        }
      }
    }

    // In client list mode the adapter is created only once, with a grid or a linear layout manager
    // plus dividers. Later resumes just reload the clients with the status filter 9999. The empty
    // text is shown when no client passes the filters.
    if (AppContext.mobileDevicesModule.showKlientenList())
    {
      if (klientAdapter == null)
      {
        if (usesGridLayout())
        {
          gridLayoutManager = new GridLayoutManager(this, columnCount, RecyclerView.VERTICAL, false);
          klientRecycler.setLayoutManager(gridLayoutManager);
        }
        else
        {
          linearLayoutManager = new LinearLayoutManager(this);
          klientRecycler.setLayoutManager(linearLayoutManager);
          klientRecycler.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        }
        klientAdapter = new KlientChooserAdapter(this, usesGridLayout(), this, usesGridLayout() ? gridLayoutManager : linearLayoutManager, usesGridLayout(), countSubject);
        klientAdapter.loadAlarmCounts();
        klientAdapter.dashboardRef = this;
        listOptions.adapterReady = true;
        klientRecycler.setAdapter(klientAdapter);
        klientAdapter.setKlienten(9999, groupFilterIds, merkmalFilterIds);
        setViewVisibility(R.id.empty_text, klientAdapter.displayedKlienten.size() > 0 ? View.GONE : View.VISIBLE);
      }
      else
      {
        klientAdapter.setKlienten(9999, groupFilterIds, merkmalFilterIds);
        setViewVisibility(R.id.empty_text, klientAdapter.displayedKlienten.size() > 0 ? View.GONE : View.VISIBLE);
      }

      searchFilterLayout.setOnQueryTextListener(this);
      klientRecycler.setVisibility(View.VISIBLE);
      searchFilterLayout.setVisibility(View.VISIBLE);
      setViewVisibility(R.id.mainfrm_content_einsatz, View.GONE);
      setViewVisibility(R.id.mainfrm_content_klienten, View.VISIBLE);
    }
    else
    {
      klientRecycler.setVisibility(View.GONE);
      searchFilterLayout.setVisibility(View.GONE);
      setViewVisibility(R.id.mainfrm_content_einsatz, View.VISIBLE);
      setViewVisibility(R.id.mainfrm_content_klienten, View.GONE);
    }
  }

  /**
   * Handles the results of the screens opened with request codes. RESULT_OK falls through into the
   * RESULT_CANCELED block. Request 1010 and the call to onActivityResult run for every result
   * code.
   */
  @Override
  public final void onFlowResult(int requestCode, int resultCode, Intent data)
  {
    switch (resultCode)
    {
      case RESULT_OK:
        // After a task is chosen, today's visits for the current tour are loaded when the visit
        // list option is on. If there are any, a signature request is queued for each client of
        // each visit, using the child clients for group visits. Visits without a client or with an
        // unknown client are skipped. Then either the hint list opens (1003) or the logbook and
        // list chain starts.
        if (requestCode == 1002)
        {
          if (AppServices.katalogFilter.isOptionEnabled(DeviceConfigStore.optionTypeForMenuAction(R.id.mainfrm_action_einsatzliste), false))
          {
            List<Einsatz> draussen = new ArrayList<>();

            if (AppServices.hashFilter.getIntValue("CurrentTour").intValue() != 0)
            {
              draussen = AppServices.kostentraegerFilter.getEinsaetzeForTag(AppServices.hashFilter.getIntValue("CurrentTour"), MyDateTime.getCurrentDateTime(), false);
            }

            if (draussen.size() > 0)
            {
              ObjectPermissionChecker signaturesModule = AppContext.signaturesModule;

              // Signatur
              if (signaturesModule.isFlagSet() && signaturesModule.isFlagSet())
              {
                for (Einsatz einsatz : draussen)
                {
                  if (einsatz.KlientId == 0)
                    continue;

                  if (einsatz.isGruppenEinsatz())
                  {
                    for (Einsatz childEinsatz : einsatz.ChildEinsaetze)
                    {
                      ObjectDB klient = AppServices.contactFilter.findByExtId(childEinsatz.KlientId);

                      if (klient == null)
                        continue;

                      queueSyncRequest(new SignatureSyncRequest(SyncLogTrigger.AD_HOC_GET, klient.getExtId().intValue()), false);
                    }
                  }
                  else
                  {
                    ObjectDB klient = AppServices.contactFilter.findByExtId(einsatz.KlientId);

                    if (klient == null)
                      continue;

                    queueSyncRequest(new SignatureSyncRequest(SyncLogTrigger.AD_HOC_GET, klient.getExtId().intValue()), false);
                  }
                }
              }

              if (AppServices.katalogFilter.isOptionEnabled(DeviceConfig.Option_HinweiseAnzeigen, false))
              {
                Intent intent = new Intent(this, HinweisListe.class);
                intent.putExtra("IN_PARAM_TOUR", AppServices.hashFilter.getIntValue("CurrentTour"));
                intent.putExtra("IN_PARAM_DAY", MyDateTime.getCurrentDateTime());
                startActivityWithRequestCode(1003, intent);
              }
              else
              {
                startFahrtenbuchOrList();
              }
            }
          }

          // An on-call duty started by the task chooser needs the menu rebuilt so its entry
          // appears.
          if (AppServices.hashFilter.getSerializableValue("CurrentRuF") != null)
          {
            rebuildNavigationMenu();
          }
        }
        else if (requestCode == 1005)
        {
          endDienstbeginn();
        }
        else if (requestCode == 1006)
        {
          showQuitDialog();
        }
        else if (requestCode == 1007)
        {
          openEinsatzList();
        }
        else if (requestCode == 1001)
        {
          startFullSync();
        }
        else if ((requestCode == 1004 || requestCode == 1012) && data.getBooleanExtra("OUT_NEED_TO_RECREATE", false))
        {
          recreate();
        }
        else if (requestCode == 1009)
        {
          if (AppContext.speechRecognitionModule.isDaldaroActive() && voiceSession != null)
          {
            voiceSession.formConfig = null;
            voiceSession.residents.clear();
          }

          Global.speechAssistantManager.init();

          recreate();
        }
        else if (requestCode == 1003)
        {
          startFahrtenbuchOrList();
        }
        else if (requestCode == 1013)
        {
          // The text and position come back from the note editor that bind opened. A position of
          // -1 means no row, and the position indexes displayedKlienten as it is when the result
          // arrives.
          String text = data.getStringExtra("IN_PARAM_TEXT");
          int position = data.getIntExtra("IN_PARAM_REF_ID", -1);

          if (position == -1)
            return;

          Klient klient = (Klient) this.klientAdapter.displayedKlienten.get(position);

          // Without the user's task folder the entered text is dropped and the row is not refreshed.
          if (!AppServices.diaryFilter.hasAufgabenOrdner(this))
            return;

          AppServices.logFilter.saveAufgabe(new NachrichtAufgabe(text, klient.externalId.intValue()), true);
          this.klientAdapter.notifyItemChanged(position);
        }
        // the handling below also runs for RESULT_OK
      case RESULT_CANCELED:
        // The first three branches require RESULT_CANCELED, so an OK result handled above does not
        // run them twice. Request 1011 runs for both codes: the user and messages are removed, and
        // the recreated screen sends the user back to login through onResumeList.
        if (requestCode == 1005 && resultCode == RESULT_CANCELED)
        {
          endDienstbeginn();
        }
        else if (requestCode == 1006 && resultCode == RESULT_CANCELED)
        {
          showQuitDialog();
        }
        else if (requestCode == 1007 && resultCode == RESULT_CANCELED)
        {
          openEinsatzList();
        }
        else if (requestCode == 1011)
        {
          AppServices.hashFilter.removeValue("CurrentMitarbeiter");
          AppServices.hashFilter.removeValue("MESSAGES");
          recreate();
        }
        break;
    }

    // After request 1010 the whole client list is redrawn, whatever the result code.
    if (requestCode == 1010 && klientAdapter != null)
    {
      klientAdapter.notifyDataSetChanged();
    }

    onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public final void loadFilterSettings(boolean clear)
  {
    // In medication-only mode the status filter is fixed at 9999 and the stored value is ignored.
    if (!AppContext.mobileDevicesModule.usesMedikamentOnly())
      klientFilterId = AppServices.UserSettingsWriter.getIntSetting(9999, UserSetting.UserSettingType.KlientenAkteFilter);
    else
      klientFilterId = 9999;

    groupFilterIds.clear();
    groupFilterIds.addAll(AppServices.UserSettingsWriter.getKlientGroupFilterIds());

    if (AppContext.mobileDevicesModule.usesMedikamentOnly() || AppContext.careOverviewModule.isFlagSet())
    {
      merkmalFilterIds.clear();
      List<Integer> merkmalArten = AppServices.UserSettingsWriter.getListSetting(UserSetting.UserSettingType.KlientMerkmaleMerkmalArt);

      // Without stored feature types, the default is 0 plus every valid feature whose group the
      // user may read, or which has no group. For example, with group A readable and group B not,
      // the features of A and all ungrouped ones are selected.
      if (merkmalArten.size() != 0)
      {
        merkmalFilterIds.addAll(merkmalArten);
      }
      else
      {
        merkmalFilterIds.add(0);
        ArrayList<Integer> merkmale = new MyArrayList<>();
        ArrayList<GlobalInit> merkmalgruppen = DaoHolderMain.globalInitKlientMerkmalgruppeDao.findAll();
        for (GlobalInit merkmalgruppe : merkmalgruppen)
        {
          if (AppContext.clientTraitsModule.hasReadAtLeast(merkmalgruppe))
            merkmale.add(merkmalgruppe.externalId);
        }
        ArrayList<GlobalInit> allMerkmale = DaoHolderMain.globalInitKlientMerkmalDao.getValid();
        for (GlobalInit merkmal : allMerkmale)
        {
          if (merkmale.contains(merkmal.Bereich) || merkmal.Bereich == null)
            merkmalFilterIds.add(merkmal.externalId);
        }
      }
    }
  }

  @Override
  public final void saveFilterSettings()
  {
    if (!AppContext.mobileDevicesModule.usesMedikamentOnly())
    {
      AppServices.UserSettingsWriter.saveIntSetting(klientFilterId, UserSetting.UserSettingType.KlientenAkteFilter);
    }
    // Group filters are saved only while the filter bar is visible, which means client list mode.
    if (searchFilterLayout != null && searchFilterLayout.getVisibility() == View.VISIBLE)
      AppServices.UserSettingsWriter.saveListSetting(UserSetting.UserSettingType.KlientenGruppenFilter, groupFilterIds);

    if (AppContext.mobileDevicesModule.usesMedikamentOnly() || AppContext.careOverviewModule.isFlagSet())
      AppServices.UserSettingsWriter.saveListSetting(UserSetting.UserSettingType.KlientMerkmaleMerkmalArt, merkmalFilterIds);
  }

  /**
   * Setup order matters. Views are looked up before any listener uses them. computeColumnCount
   * runs before rebuildNavigationMenu, which needs columnCount. Receivers and the speech observer
   * registered here are removed in onDestroy.
   */
  @Override
  public final void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    getOnBackPressedDispatcher().addCallback(this, new DashboardBackCallback(this));

    if (AppContext.speechRecognitionModule.isDaldaroActive())
      getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

    setContentLayout(R.layout.main_content_dashboard);

    tourContainer = findViewById(R.id.mainfrm_tour_container);

    toolbar = findViewById(R.id.action_toolbar);

    TextView willkommenText = findViewById(R.id.tvWillkommen);
    nameText = findViewById(R.id.tvNameVorname);
    klientRecycler = findViewById(R.id.recycler_klienten);
    searchFilterLayout = findViewById(R.id.search_view_layout);
    pinnedHeaderEinsatz = findViewById(R.id.mainfrm_pinned_header_einsatz);
    navigationView = findViewById(R.id.main_navigation_view);
    scrollView = findViewById(R.id.scrollview);
    appBar2 = findViewById(R.id.main_appbar);
    klientenContent = findViewById(R.id.mainfrm_content_klienten);
    einsatzContent = findViewById(R.id.mainfrm_content_einsatz);

    if (navigationView != null && navigationView.getHeaderCount() > 0)
    {
      View headerView = navigationView.getHeaderView(0);

      // The header's paddings are read before any insets apply and handed to the insets listener
      // together with the header view.
      final int initialLeft = headerView.getPaddingLeft();
      final int initialRight = headerView.getPaddingRight();
      final int initialBottom = headerView.getPaddingBottom();

      ViewCompat.setOnApplyWindowInsetsListener(navigationView,
          new NavigationHeaderInsetsListener(initialLeft, initialRight, initialBottom, headerView));
    }

    if (appBar2 != null && toolbar != null)
    {
      View tourContainer = findViewById(R.id.mainfrm_tour_container);
      final int appBarInitialLeft = tourContainer != null ? tourContainer.getPaddingLeft() : 0;
      final int appBarInitialRight = tourContainer != null ? tourContainer.getPaddingRight() : 0;
      final int appBarInitialTop = tourContainer != null ? tourContainer.getPaddingTop() : 0;
      final int appBarInitialBottom = tourContainer != null ? tourContainer.getPaddingBottom() : 0;


      ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.root_view),
          new DashboardInsetsListener(this, tourContainer, appBarInitialLeft, appBarInitialTop, appBarInitialRight, appBarInitialBottom));
    }

    // Reopens the search bar when onSaveInstanceState stored mode 1.
    if (savedInstanceState != null && searchFilterLayout != null)
    {
      if (savedInstanceState.getInt("SEARCH_HEADER_MODE", 0) == 1)
        searchFilterLayout.toggleSearch();
    }

    FORCE_PIN_INPUT = true;

    SyncDataRetrofit.setBackgroundSync(this, true);
    drawerLayout = findViewById(R.id.drawer_layout);
    ListView drawerList = findViewById(-1);
    setupDrawerToggle();

    computeColumnCount();
    rebuildNavigationMenu();

    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayShowTitleEnabled(true);

    syncBadgeHelper = new SyncButtonVisibility(this);
    updateUserHeader();

    if (changeDienstMenuItem != null)
      changeDienstMenuItem.setEnabled(false);

    getSupportActionBar().setSubtitle(" ");
    // Training mode colours the action bar, status bar, root view and avatar, and shows the mode
    // name as the title. Otherwise the title is empty.
    if (AppContext.mobileDevicesModule.isSchulungsmodus())
    {
      Window window = getWindow();
      getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.demo_modus)));
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      window.setStatusBarColor(getResources().getColor(R.color.demo_modus));
      setTitle(getString(R.string.options_common_schulungsmodus));
      findViewById(R.id.mainfrm_root).setBackgroundColor(getResources().getColor(R.color.demo_modus));
      (findViewById(R.id.ivAvatar)).setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(Global.appContext, R.color.demo_modus)));
    }
    else
    {
      setTitle("");
    }

    DisplayMetrics displayMetrics = new DisplayMetrics();
    getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
    // The drawer width is 90% of the screen or the max width resource, whichever is smaller. On a
    // 1080 px screen that is 972 px unless the resource is smaller.
    int maxWidth = (int) (displayMetrics.widthPixels * 0.90f);

    // Set the navigation view width to 90% of the screen width or mainfrm_navigationview_max_width, whichever is smaller
    ViewGroup.LayoutParams layoutParams = navigationView.getLayoutParams();
    layoutParams.width = Math.min(maxWidth, (int) this.getResources().getDimension(R.dimen.mainfrm_navigationview_max_width));
    navigationView.setLayoutParams(layoutParams);

    scrollView.setOnScrollChangeListener(new PinnedHeaderScrollListener(this));

    if (toolbar != null)
    {
      setupToolbar();

      // The feature tour runs only when context help is enabled and markFeatureDiscovered returns
      // true. Any exception is printed so onCreate still finishes.
      if (AppContext.contextHelpModule.isFlagSet() && AppContext.employeeModule.markFeatureDiscovered(DiscoveredFeature.Anwenderportal))
      {
        try
        {
          findViewById(R.id.feature_discovery_title).setVisibility(View.VISIBLE);

          TapTargetView.showFor(this,
              TapTarget.forView(findViewById(R.id.action_toolbar), getString(DiscoveredFeature.Anwenderportal.TitelId),
                      getString(DiscoveredFeature.Anwenderportal.DetailsId)).outerCircleColor(R.color.colorAccent).outerCircleAlpha(0.96f).targetCircleColor(R.color.white)
                  .titleTextSize(24).titleTextColor(R.color.white).descriptionTextSize(18).descriptionTextColor(R.color.white).textColor(R.color.white).dimColor(R.color.black)
                  .drawShadow(false).cancelable(true).tintTarget(false).transparentTarget(true).targetRadius(60), new FeatureDiscoveryListener(this));
        }
        catch (Exception e)
        {
          e.printStackTrace();
        }
      }

      if (toolbar != null)
      {
        ViewCompat.setAccessibilityDelegate(toolbar, new AccessibilityActionDelegate(this));
      }
    }

    // Register receiver for USER_SETTINGS_LOADED broadcasts
    IntentFilter filter = new IntentFilter("USER_SETTINGS_LOADED");
    ContextCompat.registerReceiver(this, syncSettingsReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);

    // Register receiver for UNREAD_ITEMS_UPDATE broadcasts
    IntentFilter unreadFilter = new IntentFilter("UNREAD_ITEMS_UPDATE");
    ContextCompat.registerReceiver(this, unreadItemsReceiver, unreadFilter, ContextCompat.RECEIVER_NOT_EXPORTED);

    // initKlientList is called only in client list mode. The adapter itself is created later in
    // onResumeList.
    if (AppContext.mobileDevicesModule.showKlientenList())
      initKlientList();

    Global.speechAssistantManager.addObserver(globalObserver);
  }

  @Override
  public final boolean onCreateOptionsMenu(Menu menu)
  {
    // The favourites reset item added below is handled in handleMenuItem.
    if (hasLogoutItem)
    {
      MenuItem mnu = menu.add(0, R.id.mainfrm_action_abmelden, 0, R.string.mainfrm_menu_close);
      mnu.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_WITH_TEXT);

      mnu.setOnMenuItemClickListener(new MenuItemClickDispatcher(this, 6));
    }

    if (AppContext.mobileDevicesModule.showKlientenList())
    {
      MenuItem mnu = menu.add(0, R.id.klient_favorit_reset, 0, R.string.klient_favorit_reset_titel);
      mnu.setIcon(R.drawable.vc_star_off_outline_24);
      mnu.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    // Extra bottom padding while the speech assistant overlay is shown
    if (Global.speechAssistantManager.isOverlayActive(this))
    {
      // The padding is raised only while it is below the overlay padding, so repeated menu builds
      // add it at most once. Padding 0 becomes the dimension value, and a later call sees it
      // already reached and skips.
      if (AppContext.mobileDevicesModule.showKlientenList())
      {
        if (klientRecycler != null && klientRecycler.getPaddingBottom() < getResources().getDimensionPixelSize(R.dimen.daldaro_mainfrm_list_padding_bottom))
        {
          klientRecycler.setPadding(klientRecycler.getPaddingLeft(), klientRecycler.getPaddingTop(), klientRecycler.getPaddingRight(),
              getResources().getDimensionPixelSize(R.dimen.daldaro_mainfrm_list_padding_bottom) + klientRecycler.getPaddingBottom());
        }
      }
      else
      {
        if (scrollView != null && scrollView.getPaddingBottom() < getResources().getDimensionPixelSize(R.dimen.daldaro_mainfrm_list_padding_bottom))
        {
          scrollView.setPadding(scrollView.getPaddingLeft(), scrollView.getPaddingTop(), scrollView.getPaddingRight(),
              getResources().getDimensionPixelSize(R.dimen.daldaro_mainfrm_list_padding_bottom) + scrollView.getPaddingBottom());
        }
      }

      NavigationView navigationView = findViewById(R.id.main_navigation_view);
      if (navigationView != null && navigationView.getPaddingBottom() < getResources().getDimensionPixelSize(R.dimen.daldaro_mainfrm_list_padding_bottom))
      {
        navigationView.setPadding(navigationView.getPaddingLeft(), navigationView.getPaddingTop(), navigationView.getPaddingRight(),
            getResources().getDimensionPixelSize(R.dimen.daldaro_mainfrm_list_padding_bottom) + navigationView.getPaddingBottom());
      }

      FrameLayout rootView = findViewById(android.R.id.content);

      LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

      setupListeners();
    }

    return true;
  }

  @Override
  public final void onDestroy()
  {
    // Only the receivers from onCreate are unregistered here. onPause removes the unread receiver.
    unregisterReceiver(syncSettingsReceiver);
    unregisterReceiver(unreadItemsReceiver);
    Global.speechAssistantManager.removeObserver(globalObserver);
    super.onDestroy();
  }

  @Override
  public final boolean onNavigationItemSelected(MenuItem item)
  {
    // Drawer items share the dispatcher with cards and buttons. Returning false leaves the item
    // unmarked as selected.
    onViewClicked(item.getItemId());
    DrawerLayout drawer = findViewById(R.id.drawer_layout);
    drawer.closeDrawer(Gravity.START);
    return false;
  }

  @Override
  public final void onPause()
  {
    super.onPause();

    if (unreadReceiver != null)
    {
      unregisterReceiver(unreadReceiver);
      unreadReceiver = null;
    }
  }

  @Override
  public final boolean onQueryTextChange(String newText)
  {
    searchQuery = newText;

    // Cancel old filter/Search routine and queue up a new processing
    searchHandler.removeCallbacks(searchRunnable);
    // Typing three letters quickly cancels two pending runs, so only the last query runs, after
    // the configured delay.
    searchHandler.postDelayed(searchRunnable, getResources().getInteger(R.integer.volltextSuche_delay));
    return false;
  }

  @Override
  public final void onResume()
  {
    super.onResume();

    // Undoes what opening the visit planning screen set in onViewClicked: the key is removed and
    // sync settings are enabled again.
    if (AppServices.hashFilter.getSerializableValue("EINSATZPLAN_AKTIV") != null)
    {
      AppServices.hashFilter.removeValue("EINSATZPLAN_AKTIV");
      AppContext.syncSettingsModule.disabled = false;
    }

    if (unreadReceiver != null)
    {
      unregisterReceiver(unreadReceiver);
      unreadReceiver = null;
    }

    // A fresh receiver with priority 1 is registered on every resume for the message count
    // broadcast.
    IntentFilter intentFilter = new IntentFilter("connext.intent.action.NACHRICHT_COUNT");
    intentFilter.setPriority(1);
    unreadReceiver = new PushBroadcastReceiver(this, 0);
    ContextCompat.registerReceiver(this, unreadReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);

    // onResumeList may leave early for setup or login, but the badges are still updated
    // afterwards.
    onResumeList();
    updateBadgeCount();

    View uebergabebuchCard = findViewById(R.id.mainfrm_action_uebergabebuch);

    // Only a handover book shown as a dashboard card gets the report badge task.
    if (uebergabebuchCard instanceof MaterialCardView)
    {
      MaterialCardView uebergabebuchCardLayout = (MaterialCardView) uebergabebuchCard;
      DashboardBadgeTask task = new DashboardBadgeTask(uebergabebuchCardLayout, this);
      task.execute(ReadStateType.Bericht, null);
    }

    if (klientAdapter != null)
    {
      klientAdapter.loadAlarmCounts();
    }

    if (klientAdapter != null)
    {
      // Alarm counts are reloaded first, then every shown row is notified with a change payload.
      klientAdapter.notifyItemRangeChanged(0, klientAdapter.displayedKlienten.size(), Integer.valueOf(101));
    }

    Boolean syncVerhindert = AppServices.hashFilter.getTypedValue("SYNC_VERHINDERT", Boolean.class);
    if (syncVerhindert != null)
    {
      // A stored true value shows the warning about a blocked master sync. A false or missing
      // value shows nothing.
      if (syncVerhindert)
      {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.warning_mastersync_verhindert_title);
        builder.setMessage(R.string.warning_mastersync_verhindert);
        builder.setNegativeButton(R.string.yes, new DashboardDialogClickListener(this, 5));
        builder.setNeutralButton(R.string.no, new DashboardDialogClickListener(this, 6));
        AlertDialog dialog = builder.create();
        dialog.show();
      }
    }

    Boolean ssoSuccessful = AppServices.hashFilter.getValueOrDefault(Boolean.FALSE, "ASSIST_IS_SUCCESSFUL_SSO");

    // The successful sign-on flag is removed before the full sync starts, so one sign-on triggers
    // only one sync.
    if (ssoSuccessful)
    {
      AppServices.hashFilter.removeValue("ASSIST_IS_SUCCESSFUL_SSO");
      startFullSync();

    }

    // A search still in the bar is run again after the list has been reloaded.
    if (!TextUtils.isEmpty(searchQuery))
    {
      searchHandler.removeCallbacks(searchRunnable);
      searchHandler.postDelayed(searchRunnable, getResources().getInteger(R.integer.volltextSuche_delay));
    }
  }

  @Override
  public final void onSaveInstanceState(Bundle savedInstanceState)
  {
    // The filter bar mode is saved so onCreate can reopen the search bar.
    if (searchFilterLayout != null)
      savedInstanceState.putInt("SEARCH_HEADER_MODE", searchFilterLayout.getMode());

    super.onSaveInstanceState(savedInstanceState);
  }

  @Override
  public final void restoreListState()
  {
    // Unlike onResumeList, this applies the stored klientFilterId. A missing adapter is created
    // with the layout manager that matches usesGridLayout.
    if (klientAdapter == null)
    {
      klientAdapter = new KlientChooserAdapter(this, usesGridLayout(), this, usesGridLayout() ? gridLayoutManager : linearLayoutManager, usesGridLayout(), countSubject);
      klientRecycler.setAdapter(klientAdapter);
    }

    klientAdapter.setKlienten(klientFilterId, groupFilterIds, merkmalFilterIds);
    setViewVisibility(R.id.empty_text, klientAdapter.displayedKlienten.size() > 0 ? View.GONE : View.VISIBLE);
  }

  @Override
  public final boolean handleMenuItem(int id)
  {
    final int mnuAlphabetic = R.id.klient_favorit_reset;

    // Favourites are saved, then the shown clients are sorted as a copy with PersonComparator and
    // handed to updateList, without reloading from the database. The compact flag selects which
    // layout manager type is read. All other ids go to the superclass.
    if (id == mnuAlphabetic)
    {
      AppContext.employeeModule.persistFavorites();
      ArrayList sorted = new ArrayList<>(klientAdapter.displayedKlienten);
      sorted.sort(new PersonComparator());
      RecyclerView.LayoutManager layoutManager = klientAdapter.layoutManager;
      // True when there is no layout manager or nothing is visible yet. It is passed to updateList
      // along with the sorted copy.
      boolean noVisibleItem = -1 == (layoutManager != null
          ? klientAdapter.compact ? ((GridLayoutManager) layoutManager).findFirstVisibleItemPosition()
          : ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition() : -1);
      klientAdapter.updateList(new MyArrayList<>(sorted), noVisibleItem, -1);
      return true;
    }

    return super.handleMenuItem(id);
  }

  @Override
  public final FilterTree createFilterConfig()
  {
    FilterTree ft = new FilterTree();

    MyArrayList<Integer> headerValues = new MyArrayList<>();
    String headerTitle = getString(R.string.filter_view_filtern);
    int headerLayout = R.layout.filter_list_tv1_iv;
    // Several header fields are assigned twice. The last assignments decide: the text is the
    // filter title, firstIndex is headerLayout, enabled is false and lastIndex is 0.
    SerializedFilterState header = new SerializedFilterState();
    header.text = "";
    HashSet values = header.selectedIds = new HashSet<>();
    header.enabled = false;
    header.firstIndex = R.layout.filter_list_tv2;
    values.addAll(headerValues);
    header.enabled = false;
    header.text = headerTitle;
    header.lastIndex = 0;
    header.firstIndex = headerLayout;
    ft.listener = header;

    if (!AppContext.mobileDevicesModule.usesMedikamentOnly())
    {
      // The status filter exists only outside medication-only mode. It starts with the current
      // klientFilterId and offers an "all" entry. The first constructor arguments 0, 1 and 3 of
      // the three filters match the cases handled in onFilterResult.
      AssessmentAnswerTask statusFilter = new AssessmentAnswerTask(0, 0, getString(R.string.filter_view_nach_status), true);
      SyncItemState statusOptions = (SyncItemState) statusFilter.payload;
      statusOptions.editable = true;
      GlobalInit allEntry = SyncDao.createAllFilter();
      allEntry.InitCont = Global.appContext.getString(R.string.all);
      statusFilter.setAllId(allEntry.externalId);
      statusOptions.sortOrder = 0;
      statusFilter.context = klientFilterId;
      ft.addFilter(statusFilter, new ComposeSwitchAdapter(11), this);
    }

    AssessmentAnswerTask groupFilter = new AssessmentAnswerTask(1, 9, getString(R.string.filter_view_nach_gruppe), false);
    SyncItemState groupOptions = (SyncItemState) groupFilter.payload;
    groupOptions.editable = true;
    groupOptions.description = getString(R.string.filter_view_gruppe);
    groupOptions.sortOrder = 1;
    groupFilter.owner = groupFilterIds;
    groupOptions.loaded = false;
    ft.addFilter(groupFilter, new ComposeSwitchAdapter(12), this);


    // The feature filter uses the same condition as loadFilterSettings and saveFilterSettings, so
    // it is only offered when its ids are loaded and saved.
    if (AppContext.mobileDevicesModule.usesMedikamentOnly() || AppContext.careOverviewModule.isFlagSet())
    {
      AssessmentAnswerTask merkmalFilter = new AssessmentAnswerTask(3, 7, getString(R.string.filter_view_merkmale), false);
      SyncItemState merkmalOptions = (SyncItemState) merkmalFilter.payload;
      merkmalOptions.sortOrder = 2;
      merkmalOptions.description = getString(R.string.filter_view_merkmale);
      merkmalFilter.owner = merkmalFilterIds;
      merkmalFilter.setAllId(SyncDao.createAllFilter().externalId);
      ft.addFilter(merkmalFilter, new ComposeSwitchAdapter(13), this);
    }

    return ft;
  }

  @Override
  public final void recreate()
  {
    // With the NFC flag set, the activity restarts itself from its own intent and finishes instead
    // of calling the platform's recreate.
    if (AppContext.nfcModule.isFlagSet())
    {
      startActivity(this.getIntent());
      finish();
    }
    else
      super.recreate();
  }

  @Override
  public final int getRootLayoutId()
  {
    return R.layout.main_root_view_dashboard;
  }

  @Override
  public final void onFilterResult(int entityType, MyArrayList ds)
  {
    switch (entityType)
    {
      case 0:
        // An empty status result sets -1. Otherwise the first id is used and any further ids are
        // ignored.
        klientFilterId = -1;

        if (ds.size() > 0)
        {
          klientFilterId = (Integer) ds.get(0);
        }
        break;

      case 1:
        groupFilterIds.clear();
        groupFilterIds.addAll(ds);
        break;

      case 3:
        // An empty feature result leaves the list empty, so no default ids are restored here.
        merkmalFilterIds.clear();

        if (ds.size() > 0)
        {
          merkmalFilterIds.addAll(ds);
        }
        break;
    }
  }

  @Override
  public final boolean usesGridLayout()
  {
    // A grid is used outside client list mode, or in landscape on a large screen. A phone held
    // upright in client list mode gets the linear list.
    return isLandscape() && isLargeScreen() || !AppContext.mobileDevicesModule.showKlientenList();
  }

  @Override
  public final void bind(View holder, Object position)
  {
    // Only an Integer position is accepted. It indexes displayedKlienten, and the editor sends it
    // back as IN_PARAM_REF_ID with request 1013.
    if (!(position instanceof Integer))
      return;

    String title;
    Intent intent;

    Integer index = (Integer) position;
    Person klient = (Klient) klientAdapter.displayedKlienten.get(index);
    title = getString(R.string.klient_notiz_neu_header, klient.toNameVorname());

    intent = new Intent(this, ChooseBemerkung.class);
    intent.putExtra("IN_PARAM_TYPE", 0);
    intent.putExtra("IN_PARAM_HEADER", title);
    intent.putExtra("IN_PARAM_READONLY", readOnly);
    intent.putExtra("IN_PARAM_REF_ID", index);

    startActivityWithRequestCode(1013, intent);
  }

  // j-disp: opens the user portal (Anwenderportal) in the browser with the given context help, null
  // for none; ResultCallback builds the address from the portal token the request fetches.
  public final void showFeatureDiscovery(ContextHelp contextHelp)
  {
    // Without a connection, checkConnection returns false and the portal is not opened.
    if (!checkConnection(this, true))
      return;
    openLearningForum(contextHelp);
  }
}
