/*
 * Shows the current user's messages as ViewPager tabs for overview, chat, mail and mail history,
 * filtered by a start date. onCreate creates the overview and chat folders when the module rights
 * allow and they are missing, maps each folder type to its id, builds one fragment per available
 * tab and records where the chat and mail tabs land. The folders list is shared state: onCreate
 * and onResumeList reload it, updateSubtitle writes the filter date into each folder, and onResume
 * syncs it in UPDATE mode after registering the message receiver that onPause removes. Child
 * activities report back through handleActivityResult, where request 1001 creates or reopens a
 * one-to-one chat.
 */
package de.peltevia.vivendimobil.gui.aktuelles;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.leinardi.android.speeddial.SpeedDialView;

import de.peltevia.vivendimobil.data.classes.Benutzer;
import de.peltevia.vivendimobil.data.classes.Chat;
import de.peltevia.vivendimobil.data.classes.ChatMember;
import de.peltevia.vivendimobil.data.classes.LoggingEntry.SyncLogTrigger;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.MyDateTimeSeconds;
import de.peltevia.vivendimobil.data.classes.NachrichtOrdner;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.gui.ChooseList;
import de.peltevia.vivendimobil.gui.base.controls.SlidingTabLayout;
import de.peltevia.vivendimobil.sync.classes.SyncMode;
import de.peltevia.vivendimobil.gui.base.controls.LabelDatePicker;
import de.peltevia.vivendimobil5.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

import unnamed.AppContext;
import unnamed.AppServices;
import unnamed.BackPressedCallback;
import unnamed.BaseActivity;
import unnamed.BaseFormFragment;
import unnamed.ChatFactory;
import unnamed.DatePickerFactory;
import unnamed.EinsatzResponseCallback;
import unnamed.PictureSyncTask;
import unnamed.MailHistoryLoader;
import unnamed.NachrichtenListFragment;
import unnamed.NachrichtenPageListener;
import unnamed.NachrichtenPositiveClickListener;
import unnamed.PushBroadcastReceiver;
import unnamed.RequestObserver;
import unnamed.SyncHelper;
import unnamed.SyncRequestBuilder;
import unnamed.SyncType;
import unnamed.FormTabPagerAdapter;

/**
 * Activity, welche die Nachrichten anzeigt und bearbeiten kann.
 */
public class NachrichtenActivity extends BaseActivity
{
    /** Set while the messages shown need reloading from the database. */
    public boolean dbDirty = false;

    /**
     * List position opened in the current list fragment after a successful child-activity result.
     */
    public static final int DEFAULT_SELECTION = 0;

    public SlidingTabLayout slidingTabs;
    public ViewPager pager;
    public Integer ownerId;
    /**
     * Tab fragments in display order; the list's size when a fragment is added gives chatPageIndex
     * and mailPageIndex.
     */
    public Vector pageFragments = new Vector();
    public ArrayList folders = new ArrayList<>();
    /**
     * Both indexes stay 0 when their tab is not built, so the matching speed-dial action then
     * switches to the first tab.
     */
    public int mailPageIndex;
    public int chatPageIndex;

    /**
     * Weak reference to the fragment last refreshed by refreshCurrentFragment; it stays null until
     * a refresh finds a fragment.
     */
    public WeakReference currentFragmentRef;

    /**
     * A single listener instance, so that onDestroy can remove the same object that was added.
     */
    public final NachrichtenPageListener pageChangeListener = new NachrichtenPageListener(this);

    // Empfaenger fuer eingehende Nachrichten, nur registriert solange die Activity aktiv ist
    public PushBroadcastReceiver messageReceiver = null;
    public LabelDatePicker filterDatePicker;

    @Override
    public final void onResumeList()
    {
        // Folders are reloaded after the base class has run, so that updateSubtitle and
        // syncFolders work on the current set.
        super.onResumeList();

        // Ordner neu laden
        folders = (ArrayList) AppServices.nachrichtOrdnerDao.findByBenutzerId(ownerId);
        refreshCurrentFragment();
    }

    /**
     * Aendert den Untertitel der Activity.
     */
    public final void updateSubtitle()
    {
        // Anzeigeversion des Datums fuer den Titel
        String dateString = filterDatePicker.getDate().toString();

        // The picker's date text is inserted into the subtitle format string; if the formatted
        // text is empty, an empty subtitle is set instead.
        String dateText = getString(R.string.mainfrm_aktuelles_subTitle, dateString);
        if (TextUtils.isEmpty(dateText))
            setSubtitle(new SpannableString(""));
        else
            setSubtitle(new SpannableString(dateText));

        // Das Datum auch in den Ordnern speichern
        for (Object folderObj : folders)
        {
            // Every loaded folder gets the filter date stored and saved, and onCreate later reads
            // its start date from there.
            NachrichtOrdner folder = (NachrichtOrdner) folderObj;

            folder.AbDatum = filterDatePicker.getDate();
            AppServices.nachrichtOrdnerDao.saveRecord(folder, false);
        }

    }

    @Override
    public final void handleActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Any result other than RESULT_OK, such as a cancelled child, only refreshes the visible
        // tab and skips opening its first item.
        if (resultCode != RESULT_OK)
        {
            refreshCurrentFragment();
        }
        else
        {
            // 1001 is the request code used when the chat action starts ChooseList, so the data
            // carries the chosen person's id and name.
            if (requestCode == 1001)
            {
                // Hier muessen wir den Chat im entsprechenden Ordner anlegen und starten
                Integer selectedId = data.getIntExtra("OUT_PARAM_SELECTED_ELEMENT_EXT_ID", 0);
                String selectedName = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");

                // An invalid selection returns early, skipping the refresh and the call to
                // super.onActivityResult.
                if (selectedId <= 0 || selectedName == null)
                    return;

                Benutzer owner = AppServices.hashFilter.getCurrentBenutzer();
                // The chat goes into the current user's CHAT folder; without that folder nothing
                // is created, but the tab is still refreshed.
                ObjectDB folder = AppServices.nachrichtOrdnerDao.findByBenutzerAndTyp(owner.getExtId(), NachrichtOrdner.NachrichtTyp.CHAT);
                if (folder != null)
                {
                    MyDateTimeSeconds now = MyDateTimeSeconds.getCurrentDateTime();

                    // Teilnehmer des Chats
                    ArrayList<ChatMember> members = new ArrayList<>();
                    // The one-to-one chat has exactly these two members, the owner first, both
                    // stamped with the same time.
                    members.add(ChatFactory.createChatMember(owner.getExtId(), owner.toVornameName(), now));
                    members.add(ChatFactory.createChatMember(selectedId, selectedName, now));

                    // Gibts schon einen Chat mit diesen Teilnehmern?
                    Chat chat = ChatFactory.findExistingChat(folder.externalId, members);
                    if (chat == null)
                    {
                        chat = ChatFactory.createChat(folder.externalId, owner.getExtId(), now, members);
                        // A new chat is flagged as not a group chat, saved with true as the second
                        // argument, and a partial chat sync is started; an existing chat is saved
                        // with false and starts no sync.
                        chat.GruppenChat = false;

                        AppServices.chatDao.saveRecord(chat, true);
                        SyncHelper.startPartialSync(this, SyncType.Chat, null);
                    }
                    else
                    {
                        // Chat existiert bereits: Aenderungsdatum aktualisieren
                        chat.Geandert = now;

                        // Chat als sichtbar markieren und Austrittsdatum entfernen
                        ChatMember currentUserMember = chat.getCurrentUserMember();
                        // Making the current user's membership visible and clearing its leave date
                        // lets a chat the user had hidden or left show up again.
                        currentUserMember.ShowChat = true;
                        currentUserMember.Austritt = null;

                        AppServices.chatDao.saveRecord(chat, false);
                    }
                }
            }

            // Das aktuelle Fragment neu laden
            refreshCurrentFragment();

            // Den ersten Eintrag des Fragments anzeigen
            if (currentFragmentRef.get() != null && currentFragmentRef.get() instanceof NachrichtenListFragment)
            {
                NachrichtenListFragment listFragment = (NachrichtenListFragment) currentFragmentRef.get();
                // openItem runs only on a loaded fragment; onCreate sets loaded on a newly created
                // chat fragment.
                if (listFragment.loaded)
                {
                    listFragment.openItem(DEFAULT_SELECTION);
                }

            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Syncs mail folders. In REPLACE mode the filter date is reset to today plus
     * NachrichtOrdner.TIMESPAN days, the subtitle update writes that date into every folder, and
     * the passed list is replaced by all loaded folders; in other modes the given list is used as
     * it is.
     */
    public final void syncFolders(ArrayList foldersToSync, SyncMode syncMode)
    {
        if (SyncMode.REPLACE.equals(syncMode))
        {
            MyDateTime defaultStart = MyDateTime.getCurrentDateTime();
            defaultStart.addDays(NachrichtOrdner.TIMESPAN);
            // Filter default umschalten
            filterDatePicker.setDate(defaultStart);
            updateSubtitle();
            foldersToSync = folders;
        }

        // The built requests run one after another, and RequestObserver receives the results; the
        // third argument is true only in REPLACE mode.
        SyncRequestBuilder.subscribeSequential(
                SyncRequestBuilder.buildMailFolderSyncs(foldersToSync, syncMode, SyncMode.REPLACE.equals(syncMode)),
                new RequestObserver(this));
    }

    public final void refreshCurrentFragment()
    {
        Object activeFragment = null;
        // The visible page is looked up in the pager adapter; with no adapter or no fragments
        // nothing is refreshed, and currentFragmentRef keeps its old value.
        int activeIndex = pager.getCurrentItem();
        FormTabPagerAdapter adapter = (FormTabPagerAdapter) pager.getAdapter();
        if (adapter != null && adapter.fragments.size() > 0)
            activeFragment = adapter.getItem(activeIndex);

        BaseFormFragment theFragment = (BaseFormFragment) activeFragment;
        if (theFragment != null)
        {
            currentFragmentRef = new WeakReference(theFragment);
            // onViewReady is called again on the fragment each time it is refreshed.
            theFragment.onViewReady();
        }
    }

    @Override
    public final void onItemsCleared(SpeedDialView speedDialView)
    {
        // Speed-dial actions follow the module rights; group chat needs both chat and chat-group
        // edit rights.
        if (AppContext.newsModule.canEdit())
            addLabelledActionFromRes(speedDialView, R.id.nachricht_mail, R.string.menu_nachrichten_mail, R.id.icon_floating_action_mail);

        if (AppContext.chatModule.canEdit())
            addLabelledActionFromRes(speedDialView, R.id.nachricht_chat, R.string.menu_nachrichten_chat, R.id.icon_floating_action_chat);

        if (AppContext.chatModule.canEdit() && AppContext.chatGroupModule.canEdit())
            addLabelledActionFromRes(speedDialView, R.id.nachricht_groupchat, R.string.menu_nachrichten_gruppenchat, R.id.icon_floating_action_group_chat);
    }

    @Override
    public final void onSpeedDialDetached()
    {
        // The date filter is made visible again when the speed dial is detached.
        setViewVisibility(R.id.filter_datepicker, View.VISIBLE);
    }

    @Override
    public final boolean onActionSelected(int actionId)
    {
        if (actionId == R.id.abDatum_filter)
        {
            // The dialog starts from today and reports through a listener with tag 1, while the
            // inline picker set up in onCreate uses tag 0.
            MaterialDatePicker datePicker = DatePickerFactory.createDatePicker(filterDatePicker, null, MyDateTime.getCurrentDateTime(), this);
            datePicker.addOnPositiveButtonClickListener(new NachrichtenPositiveClickListener(this, 1));
            datePicker.show(getSupportFragmentManager(), "date picker dialog fragment");

            return true;
        }
        else if (actionId == R.id.nachricht_mail)
        {
            // Auf Mail-Fragment umschalten
            pager.setCurrentItem(mailPageIndex, true);

            // Request code 1000 has no branch of its own in handleActivityResult, so an OK result
            // only refreshes the current tab and opens its first item.
            Intent activity = new Intent(this, NachrichtenMailEditActivity.class);
            startActivityWithRequestCode(1000, activity);

            return true;
        }
        else if (actionId == R.id.nachricht_chat)
        {
            // Auf Chat-Fragment umschalten
            pager.setCurrentItem(chatPageIndex, true);

            Intent activity = new Intent(this, ChooseList.class);
            activity.putExtra("CHOOSE_LIST_TYPE", 30);
            // The chosen person comes back under request code 1001 and is turned into a chat in
            // handleActivityResult.
            startActivityWithRequestCode(1001, activity);

            return true;
        }
        else if (actionId == R.id.nachricht_groupchat)
        {
            // Auf Chat-Fragment umschalten
            pager.setCurrentItem(chatPageIndex, true);

            Intent activity = new Intent(this, NachrichtenChatInfoActivity.class);
            // Like 1000, request code 3232 only gets the generic refresh handling.
            startActivityWithRequestCode(3232, activity);

            return true;
        }
        else
            return false;
    }

    @Override
    public final boolean supportsSpeedDial()
    {
        // Covers every action onItemsCleared can add, since the group-chat action also requires
        // chat edit rights.
        return AppContext.chatModule.canEdit() || AppContext.newsModule.canEdit();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Zurueck-Taste abfangen
        BackPressedCallback callback = new BackPressedCallback(this, 3);
        // The callback is registered with this activity as lifecycle owner, so it is dropped when
        // the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, callback);

        setContentLayout(R.layout.nachrichten_activity);

        setTitleOnly(getString(R.string.mainfrm_aktuelles));

        // Marks the data as needing a reload from the database on start.
        dbDirty = true;

        // Owner-Informationen auslesen
        Benutzer owner = AppServices.hashFilter.getCurrentBenutzer();
        // Without a current user the activity closes at once, and ownerId, pager and the date
        // picker stay unset.
        if (owner == null)
        {
            finish();
            return;
        }

        ownerId = owner.getExtId();

        // This first load only supplies the start date; the list is loaded again once any missing
        // folders have been created.
        folders = (ArrayList) AppServices.nachrichtOrdnerDao.findByBenutzerId(ownerId);

        // Datumsauswahl initialisieren
        MyDateTime startDate;
        // The start date is the AbDatum that updateSubtitle saved in the first folder; otherwise
        // it is today plus NachrichtOrdner.TIMESPAN days.
        if (folders.size() > 0 && folders.get(0) != null && ((NachrichtOrdner) folders.get(0)).AbDatum != null)
            startDate = ((NachrichtOrdner) folders.get(0)).AbDatum;
        else
        {
            startDate = MyDateTime.getCurrentDateTime();
            startDate.addDays(NachrichtOrdner.TIMESPAN);
        }

        filterDatePicker = findViewById(R.id.filter_datepicker);
        filterDatePicker.setDate(startDate);
        NachrichtenPositiveClickListener dateListener = new NachrichtenPositiveClickListener(this, 0);
        // The activity is set as the picker's date listener, and a listener with tag 0 as its
        // positive-button listener.
        filterDatePicker.datePickerListener = this;
        filterDatePicker.positiveButtonListener = dateListener;

        pager = findViewById(R.id.viewpager);

        // Mail-Ordner vom Server holen, wenn noch keiner lokal vorhanden ist
        if (!AppServices.nachrichtOrdnerDao.existsByBenutzerAndTyp(ownerId, NachrichtOrdner.NachrichtTyp.MAIL))
            new PictureSyncTask(SyncLogTrigger.AD_HOC_GET, ownerId, 8).resumeWith(new EinsatzResponseCallback(this, 4));

        // Stays -1 and is passed as the item id to the mail and history lists.
        Integer mailMessageId = -1;

        // Ordner anlegen, wenn sie noch nicht vorhanden sind
        if (AppContext.chatModule.canEdit() && AppContext.newsModule.canCreate())
            if (!AppServices.nachrichtOrdnerDao.existsByBenutzerAndTyp(ownerId, NachrichtOrdner.NachrichtTyp.OVERVIEW))
                AppServices.nachrichtOrdnerDao.createOrdner(ownerId, NachrichtOrdner.NachrichtTyp.OVERVIEW);

        if (AppContext.chatModule.canEdit())
            if (!AppServices.nachrichtOrdnerDao.existsByBenutzerAndTyp(ownerId, NachrichtOrdner.NachrichtTyp.CHAT))
                AppServices.nachrichtOrdnerDao.createOrdner(ownerId, NachrichtOrdner.NachrichtTyp.CHAT);

        // Ordner-IDs nach Typ laden
        HashMap ordnerGuids = new HashMap();
        // Reloaded after the folder creation above, so that new OVERVIEW and CHAT folders get
        // their ids into ordnerGuids.
        folders = (ArrayList) AppServices.nachrichtOrdnerDao.findByBenutzerId(ownerId);
        for (Object folderObj : folders)
        {
            NachrichtOrdner folder = (NachrichtOrdner) folderObj;
            // One id per folder type; if two folders share a type, the later one in the list wins.
            ordnerGuids.put(folder.getTyp(), folder.externalId);
        }

        pageFragments = new Vector();

        // Anhand der verfuegbaren Module alle erforderlichen Tabs anzeigen
        if (AppContext.chatModule.canEdit() && AppContext.newsModule.canCreate())
        {
            // A fragment the fragment manager restored under this pager tag is reused instead of
            // being created again, so its state survives recreation.
            Fragment existingFragment = (MailHistoryLoader) getSupportFragmentManager().findFragmentByTag(
                    FormTabPagerAdapter.switcherTag(R.id.viewpager, 0));

            if (existingFragment == null)
            {
                // Aktuelles Fragment ist noch nicht vorhanden
                final String title = getString(R.string.nachrichten_ordner_uebersicht);
                final Integer nachrichtOrdnerGuid = (Integer) ordnerGuids.get(NachrichtOrdner.NachrichtTyp.OVERVIEW);
                existingFragment = new MailHistoryLoader();

                Bundle args = new Bundle();
                args.putInt("IN_FRAGMENT_ID", 0);
                args.putString("IN_FRAGMENT_TEXT", title);
                args.putInt("IN_NACHRICHTEN_ORDNER", nachrichtOrdnerGuid);
                args.putInt("IN_PARAM_ENABLE_TEXTFILTER", 2);
                existingFragment.setArguments(args);
            }

            pageFragments.add(existingFragment);
        }

        if (AppContext.chatModule.canEdit())
        {
            NachrichtenListFragment newFragment = (NachrichtenListFragment) getSupportFragmentManager().findFragmentByTag(
                    FormTabPagerAdapter.switcherTag(R.id.viewpager, 1));

            if (newFragment == null)
            {
                // The size before adding is the chat tab's position: 0 without an overview tab, 1
                // with it.
                chatPageIndex = pageFragments.size();

                // Neue Chat-Liste anlegen
                newFragment = NachrichtenListFragment.newInstance(
                        pageFragments.size(),
                        getString(R.string.nachrichten_ordner_chat),
                        (Integer) ordnerGuids.get(NachrichtOrdner.NachrichtTyp.CHAT),
                        getIntent().getIntExtra("IN_NACHRICHTEN_ITEM_ID", 0));

                // Marking the new chat list as loaded lets handleActivityResult open its first
                // item.
                newFragment.loaded = true;
            }
            else
            {
                chatPageIndex = pageFragments.size();
            }

            // Neues bzw. ausgelesenes Fragment hinzufuegen
            pageFragments.add(newFragment);
        }

        if (AppContext.newsModule.canCreate())
        {
            // Mail-Tab nur, wenn ein Mail-Ordner vorhanden ist
            if (ordnerGuids.containsKey(NachrichtOrdner.NachrichtTyp.MAIL))
            {
                NachrichtenListFragment nachrichtenFragment = (NachrichtenListFragment) getSupportFragmentManager().findFragmentByTag(
                        FormTabPagerAdapter.switcherTag(R.id.viewpager, 2));

                if (nachrichtenFragment == null)
                {
                    // Neue Mail-Liste anmelden
                    nachrichtenFragment = NachrichtenListFragment.newInstance(
                            pageFragments.size(),
                            getString(R.string.nachrichten_ordner_mail),
                            (Integer) ordnerGuids.get(NachrichtOrdner.NachrichtTyp.MAIL),
                            mailMessageId);
                }

                // The position the mail tab is about to take, used by the mail speed-dial action.
                mailPageIndex = pageFragments.size();

                // Fragment hinzufuegen
                pageFragments.add(nachrichtenFragment);

                if (AppContext.newsModule.canCreate())
                {
                    if (ordnerGuids.containsKey(NachrichtOrdner.NachrichtTyp.MAIL_HISTORY))
                    {
                        NachrichtenListFragment historyFragment = (NachrichtenListFragment) getSupportFragmentManager().findFragmentByTag(
                                FormTabPagerAdapter.switcherTag(R.id.viewpager, 4));

                        if (historyFragment == null)
                        {
                            // Neue Verlaufsliste anmelden
                            historyFragment = NachrichtenListFragment.newInstance(pageFragments.size(),
                                    getString(R.string.nachrichten_ordner_verlauf),
                                    (Integer) ordnerGuids.get(NachrichtOrdner.NachrichtTyp.MAIL_HISTORY),
                                    mailMessageId);
                        }

                        Integer historyOrdnerId = (Integer) ordnerGuids.get(NachrichtOrdner.NachrichtTyp.MAIL);

                        // Fragment hinzufuegen
                        pageFragments.add(historyFragment);
                    }
                }
            }
        }

        final FormTabPagerAdapter pagerAdapter = new FormTabPagerAdapter(getSupportFragmentManager(), pageFragments);
        pager.setAdapter(pagerAdapter);
        pager.addOnPageChangeListener(pageChangeListener);
        // Keeps all other tabs alive offscreen, so switching tabs does not rebuild their
        // fragments.
        pager.setOffscreenPageLimit(pageFragments.size() - 1);

        slidingTabs = (SlidingTabLayout) findViewById(R.id.sliding_tabs);

        // Nur dann die Tabs zeigen, wenn mindestens zwei Tabs vorhanden sind
        if (pageFragments.size() > 1)
        {
            slidingTabs.setVisibility(View.VISIBLE);

            // "sliding_tabs"-Layout mit dem ViewPager verbinden
            slidingTabs.setViewPager(pager);
        }
        else
        {
            slidingTabs.setVisibility(View.GONE);
        }

        // Beim Start die Werte sofort anzeigen
        updateSubtitle();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu)
    {
        // Ist ein Ordner verfuegbar?
        boolean hasDiaryEntry = true;

        // The menu is offered when ownerId is unset, and otherwise only if the user has at least
        // one folder; returning false shows no menu.
        if (ownerId != null)
        {
            AppServices.nachrichtOrdnerDao.findByBenutzerId(ownerId);
            hasDiaryEntry = !((ArrayList) AppServices.nachrichtOrdnerDao.findByBenutzerId(ownerId)).isEmpty();
        }

        if (!hasDiaryEntry)
            return false;

        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.nachrichten_zeitraum, menu);
        super.onCreateOptionsMenu(menu);
        return true;
    }

    @Override
    public final void onDestroy()
    {
        // pager is still null if onCreate finished early for lack of a user.
        if (pager != null)
            pager.removeOnPageChangeListener(pageChangeListener);

        super.onDestroy();
    }

    // Neue Events nur aktiv haben, wenn die Seite geoeffnet ist
    @Override
    public final void onPause()
    {
        // Unregistered and cleared here, pairing with the registration in onResume.
        if (messageReceiver != null)
        {
            unregisterReceiver(messageReceiver);
            messageReceiver = null;
        }
        super.onPause();
    }

    @Override
    public final void onResume()
    {
        super.onResume();

        // A receiver left from an earlier resume is unregistered first, so the activity never
        // holds two registrations.
        if (messageReceiver != null)
        {
            unregisterReceiver(messageReceiver);
            messageReceiver = null;
        }

        // Listens for the message broadcast with priority 1; RECEIVER_NOT_EXPORTED keeps
        // broadcasts from other apps from reaching it.
        IntentFilter intentFilter = new IntentFilter("connext.intent.action.NACHRICHT");
        intentFilter.setPriority(1);

        messageReceiver = new PushBroadcastReceiver(this, 2);
        ContextCompat.registerReceiver(
                this,
                messageReceiver,
                intentFilter,
                ContextCompat.RECEIVER_NOT_EXPORTED);

        // Each resume syncs the loaded folders in UPDATE mode, keeping the current filter date.
        if (folders != null)
            syncFolders(folders, SyncMode.UPDATE);
    }
}
