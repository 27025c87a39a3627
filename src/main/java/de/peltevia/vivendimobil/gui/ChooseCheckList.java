/*
 * Shows a list of records of one kind, chosen by the caller, lets the user tick entries and hands
 * the ticked entries back to the caller. onCreate reads the intent extras (list type, preselected
 * ids, excluded ids, caller-supplied entries) and wires clicks. restoreListState fills the shared
 * items list for the chosen type, drops excluded ids, marks preselected ids and calls
 * rebuildAdapters, which sorts items and gives them to the adapter that matches the list view.
 * Clicks pass through onChildClick or onSingleItemClick to toggleItem, which flips the selected
 * flag on an entry in items. onClose puts the selected entries into the result intent.
 */
package de.peltevia.vivendimobil.gui;

import android.app.Activity;
import unnamed.AppServices;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;

import com.google.android.material.chip.Chip;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.Beratung;
import de.peltevia.vivendimobil.data.classes.ChatBenutzer;
import de.peltevia.vivendimobil.data.classes.ConsilBaustein;
import de.peltevia.vivendimobil.data.classes.ConsilBausteinTyp;
import de.peltevia.vivendimobil.data.classes.Dateiablage;
import de.peltevia.vivendimobil.data.classes.DialogWhenLargeMode;
import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.GlobalInitDetail;
import de.peltevia.vivendimobil.data.classes.KategorieGiltFuer;
import de.peltevia.vivendimobil.data.classes.Klient;
import de.peltevia.vivendimobil.data.classes.KlientDokumentVerknuepfung;
import de.peltevia.vivendimobil.data.classes.Kontakt;
import de.peltevia.vivendimobil.data.classes.Kostentraeger;
import de.peltevia.vivendimobil.data.classes.Mitarbeiter;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.NachrichtVerteilerListe;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.Tour;
import de.peltevia.vivendimobil.data.classes.WochentagEnum;
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SchmerzProfilLokalisation;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil.gui.base.controls.LabelSpinner;
import de.peltevia.vivendimobil.gui.base.controls.MyExpandableListView;
import de.peltevia.vivendimobil.gui.base.controls.PinnedSectionListView;
import de.peltevia.vivendimobil.gui.einsatz.EinsatzDetails;
import de.peltevia.vivendimobil5.R;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import unnamed.CallbackHandler;
import unnamed.ChooseCheckListAdapter;
import unnamed.ChooseCheckListExpandableAdapter;
import unnamed.CheckListAdapter;
import unnamed.MobileEntityDao;
import unnamed.EinsatzSortComparator;
import unnamed.EntryComparator;
import unnamed.FilterDefaults;
import unnamed.KlientAbsenceChecker;
import unnamed.ListItemHolder;
import unnamed.EntityDao;
import unnamed.AppContext;
import unnamed.ParcelableDbObject;
import unnamed.ProtokollController;
import unnamed.SearchableListFragment;
import unnamed.SyncDao;
import unnamed.TextFormatUtils;
import unnamed.TourRepository;
import unnamed.ViewClickDispatcher;

public class ChooseCheckList extends SearchableListFragment implements ExpandableListView.OnChildClickListener
{

    /**
     * Fallback for IN_PARAM_INT_PARAM. onCreate reads that extra only when it is present, so
     * intParam stays null when the caller leaves it out.
     */
    public static final int defaultSelectionValue = 0;

    /**
     * Parsed from IN_PARAM_EXCLUDE_DATE. For list type 4, clients that KlientAbsenceChecker
     * reports absent on this date are skipped. While it stays empty, no client is skipped.
     */
    public final MyDateTime excludeDate = new MyDateTime();
    /**
     * Every shown entry; each entry's selected flag is the selection state that onClose,
     * onSaveInstanceState and areAllChecked read. restoreListState appends to it, and only type 17
     * clears it first.
     */
    public MyArrayList<ParcelableDbObject> items = new MyArrayList<>();
    public Chip selectAllChip;
    public LabelSpinner filterSpinner;
    /**
     * Ids to mark as selected when the list is filled. They come from IN_PARAM_CHECKED_ELEMENTS,
     * saved state replaces them, and type 17 keeps them in step with the user's ticks across
     * reloads.
     */
    public final MyArrayList<Integer> checkedIds = new MyArrayList<>();
    /**
     * Ids from IN_PARAM_EXCLUDE_ELEMENTS; restoreListState removes entries with these external ids
     * whatever source they came from.
     */
    public final MyArrayList<Integer> excludedIds = new MyArrayList<>();

    /**
     * Chosen through CHOOSE_LIST_TYPE. It selects the data source in restoreListState, the sort
     * order in rebuildAdapters and the filter bar in getFilterBarLayout.
     */
    public int listType = 1;
    /**
     * Data type given to the group spinner of type 17. onFlowResult compares the request code with
     * the spinner's data type to recognise the spinner's answer.
     */
    public int groupListType = 45;
    /**
     * Row layout handed to the adapters. restoreListState sets it before it builds them, so it is
     * 0 until then.
     */
    public int layoutResId = 0;
    /**
     * For type 18, only entries whose first second-content value equals this id are kept; -1 when
     * the caller gives none.
     */
    public int filterId = -1;
    public boolean onlySingleSelection = false;

    public DaoListAdapter listAdapter = null;
    public ChooseCheckListExpandableAdapter expandableAdapter = null;
    /**
     * Null means the caller passed no IN_PARAM_INT_PARAM. Type 19 then lists every valid entry,
     * and types 25 and 26 load nothing.
     */
    public Integer intParam = null;

    /**
     * Opens this chooser as the client list (type 4) with request code 1007, but only for a group
     * assignment that has no child assignments yet. The return value tells the caller whether the
     * chooser was started.
     */
    public static boolean startGroupChooser(Einsatz einsatz, EinsatzDetails activity)
    {
        boolean isGroup = einsatz.isGruppenEinsatz() && einsatz.ChildEinsaetze.size() == 0;
        if (isGroup)
        {
            Intent data = new Intent(activity, ChooseCheckList.class);
            data.putExtra("CHOOSE_LIST_TYPE", 4);
            data.putExtra("IN_PARAM_READONLY", false);
            data.putExtra("IN_PARAM_SHOW_SELECT_ALL", false);
            data.putExtra("IN_PARAM_ENABLE_TEXTFILTER", 1);
            activity.startActivityWithRequestCode(1007, data);
        }
        return isGroup;
    }

    public final CallbackHandler actionListener = new CallbackHandler(this, 14);

    @Override
    public DialogWhenLargeMode getDialogMode()
    {
        return DialogWhenLargeMode.Dialog;
    }

    /**
     * When the group spinner's own chooser returns OK, the chosen group goes into the spinner and
     * the list is reloaded.
     */
    @Override
    public void onFlowResult(int requestCode, int resultCode, final Intent data)
    {
        if (resultCode == Activity.RESULT_OK)
        {
            if (requestCode == filterSpinner.dataType.intValue())
            {
                int extId = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
                String title = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
                filterSpinner.setSelectedValue(extId, title);

                // The old highlighted position is reset so it does not point into the reloaded
                // list.
                activatedPosition = -1;
                restoreListState();
            }
        }
        // Every result is also passed to onActivityResult, including the spinner's result and any
        // cancelled one.
        onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The selected entries, the echoed OUT_PARAM_REF_ID and the modified flag go out only on OK
     * and when the list is editable. Otherwise the caller gets an empty intent with the result
     * code.
     */
    @Override
    public boolean onClose()
    {
        Intent rs = new Intent();
        if (this.resultCode == Activity.RESULT_OK && !readOnly)
        {
            ArrayList<ParcelableDbObject> checkedItems = new ArrayList<>();
            for (ParcelableDbObject in : items)
            {
                if (in.selected)
                    checkedItems.add(in);
            }
            if (getIntent().hasExtra("OUT_PARAM_REF_ID"))
            {
                rs.putExtra("OUT_PARAM_REF_ID", getIntent().getIntExtra("OUT_PARAM_REF_ID", 0));
            }
            rs.putExtra("OUT_PARAM_CHECKED_ELEMENTS", checkedItems);
            rs.putExtra("OUT_PARAM_CHANGES", isModified());
        }
        finishWithResult(resultCode, rs);
        return true;
    }

    /**
     * Maps a group/child pair to the flat position that onSingleItemClick expects by counting each
     * earlier group's children plus one header row. Example: groups with 3 and 2 children, click
     * group 1 child 0: the loop adds 3+1=4, the header step makes 5, the child adds 0, so the
     * position is 5. It returns false, so the view still does its default child-click handling.
     */
    @Override
    public final boolean onChildClick(final ExpandableListView parent, final View view,
                                final int groupPosition, final int childPosition, final long id)
    {
        ChooseCheckListExpandableAdapter adapter = this.expandableAdapter;
        int localPosition = 0;
        for (int i = 0; i < groupPosition; i++) // +1 for group header
        {
            localPosition += adapter.getChildrenCount(i) + 1;
        }
        // +1 for the header of the clicked group
        localPosition++;
        localPosition += childPosition;

        onSingleItemClick(view, localPosition, id);
        return false;
    }

    /**
     * Builds the adapter that fits the list view class: a CheckListAdapter for pinned sections, a
     * grouped adapter for expandable lists, and otherwise a plain ChooseCheckListAdapter. Calling
     * it again recreates the adapter from the current items.
     */
    public final void rebuildAdapters()
    {
        if (ChooseCheckList.super.getListView() instanceof PinnedSectionListView)
        {
            // Pinned sections get the same comparator mode that the expandable grouping below
            // uses.
            Collections.sort(items, new EntryComparator(2));
            listAdapter = new CheckListAdapter(this, this, layoutResId);
        }
        else if (ChooseCheckList.super.getListView() instanceof MyExpandableListView)
        {
            expandableAdapter = new ChooseCheckListExpandableAdapter(this, this);
        }
        else
        {
            // Types 15, 26 and 4 are sorted by a comparator that uses a German collator. All other
            // plain lists use EntryComparator mode 1.
            if (listType == 15 || listType == 26 || listType == 4)
            {
                // locale aware sorting of names
                EinsatzSortComparator comparator = new EinsatzSortComparator();
                Collator collator = Collator.getInstance(Locale.GERMAN);
                comparator.target = collator;
                // SECONDARY strength treats letters that differ only in case as equal but keeps
                // accented letters distinct. The collator is set after it is given to the
                // comparator, but it is the same object, so the setting still applies.
                collator.setStrength(Collator.SECONDARY);
                Collections.sort(items, comparator);
            }
            else
            {
                Collections.sort(items, new EntryComparator(1));
            }
            listAdapter = new ChooseCheckListAdapter(this, this, layoutResId);
        }

        // Only the branches above set listAdapter. After an expandable build it keeps any value
        // from an earlier call.
        if (listAdapter != null)
        {
            if (listAdapter instanceof  CheckListAdapter)
            {
                ((CheckListAdapter) listAdapter).submitItems(items);
            }
            else
            {
                // The plain adapter keeps its own list, which is emptied and refilled from items
                // on each rebuild.
                ChooseCheckListAdapter adapter = (ChooseCheckListAdapter) listAdapter;
                adapter.items.clear();
                adapter.items.addAll(items);
                adapter.commitNewItem();
            }
            ChooseCheckList.this.setListAdapter(listAdapter);
        }
        if (expandableAdapter != null)
        {
            // Grouping below depends on this sort: a new group starts each time the group code changes,
            // so items of one group must be adjacent or the group appears twice.
            Collections.sort(items, new EntryComparator(2));
            // Both collections are cleared so groups from an earlier load do not stay on screen.
            expandableAdapter.childrenByGroup.clear();
            expandableAdapter.groups.clear();
            // a new group starts whenever the group name changes
            String currentGroup = null;
            ArrayList<ParcelableDbObject> children = null;
            for (ParcelableDbObject item : items)
            {
                if (currentGroup == null || !currentGroup.equals(item.code))
                {
                    // The first item of each run becomes the group object and also its first
                    // child. Example: codes A, A, B give groups [1st, 3rd] with children A:[1st,
                    // 2nd] and B:[3rd]. Because currentGroup becomes null again, each item whose
                    // code is null starts a group of its own.
                    expandableAdapter.groups.add(item);
                    children = new ArrayList<>();
                    expandableAdapter.childrenByGroup.put(item, children);
                    currentGroup = item.code;
                }
                children.add(item);
            }
            expandableAdapter.notifyDataSetChanged();

            ((ExpandableListView) findViewById(android.R.id.list)).setAdapter(expandableAdapter);
            ((ExpandableListView) findViewById(android.R.id.list)).setOnScrollListener(ChooseCheckList.this);
            // A single group is expanded at once, because collapsing it would leave only a header
            // on screen.
            if (expandableAdapter.groups.size() == 1)
            {
                ((ExpandableListView) findViewById(android.R.id.list)).expandGroup(0);
            }
        }
    }

    /**
     * If every entry is selected, all are cleared; otherwise all are selected. An empty list
     * counts as not all checked. The screen is marked modified in either case.
     */
    public void toggleAll()
    {
        boolean oldSelected = areAllChecked();
        for (ParcelableDbObject item : items)
        {
            item.selected = !oldSelected;
        }
        // The plain adapter is refreshed when there is one; the grouped adapter only when there is
        // none.
        if (listAdapter != null)
        {
            listAdapter.notifyDataSetChanged();
        } else if (expandableAdapter != null)
        {
            expandableAdapter.notifyDataSetChanged();
        }
        setModified(true);
    }

    /**
     * An empty list returns false, so the select-all chip shows unchecked when nothing can be
     * chosen.
     */
    public final boolean areAllChecked()
    {
        boolean allItemsSelected = items.size() != 0;
        for (ParcelableDbObject o : items)
        {
            allItemsSelected &= o.selected;
        }
        return allItemsSelected;
    }

    /**
     * The chip is only present in some filter bars, and type 17 never looks it up, hence the null
     * check.
     */
    public void updateSelectAllChip()
    {
        if (selectAllChip != null)
            selectAllChip.setChecked(areAllChecked());
    }

    /**
     * Flips the entry whose external id is extId and returns its new state. In single selection,
     * every entry is cleared and the flipped one gets its new value back, so tapping the selected
     * entry leaves nothing selected.
     */
    public boolean toggleItem(int extId)
    {
        ParcelableDbObject item = items.find(extId);
        item.selected = !item.selected;
        boolean changed = item.selected;
        if (onlySingleSelection)
        {
            for (ParcelableDbObject it : items)
                it.selected = false;
            item.selected = changed;

            // Other visible rows change too, so the whole adapter is refreshed rather than one
            // checkbox.
            if (listAdapter != null)
            {
                listAdapter.notifyDataSetChanged();
            } else if (expandableAdapter != null)
            {
                expandableAdapter.notifyDataSetChanged();
            }
        }

        // For type 14 every toggle rebuilds the adapters, which sorts items again and sets a new
        // adapter.
        if (listType == 14)
            this.rebuildAdapters();

        setModified(true);
        return item.selected;
    }

    /**
     * The intent extras that decide the list type, selection mode and layout are read before
     * super.onCreate and before the layout is attached.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        listType = getIntent().getIntExtra("CHOOSE_LIST_TYPE", 1);
        groupListType = getIntent().getIntExtra("GROUP_CHOOSE_LIST_TYPE", 45);
        onlySingleSelection = getIntent().getBooleanExtra("IN_PARAM_ONLY_SINGLE", false);
        String exclude = getIntent().getStringExtra("IN_PARAM_EXCLUDE_DATE");
        if (exclude != null)
            excludeDate.parse(exclude);

        int listLayoutID = getIntent().getIntExtra("IN_PARAM_LAYOUT", R.layout.base_list);
        filterId = getIntent().getIntExtra("IN_PARAM_FILTERID_LIST", -1);
        if (getIntent().hasExtra("IN_PARAM_INT_PARAM"))
            intParam = getIntent().getIntExtra("IN_PARAM_INT_PARAM", defaultSelectionValue);

        super.onCreate(savedInstanceState);
        onAttachedLayout(listLayoutID);
        initFilters();

        String title = getIntent().getStringExtra("IN_PARAM_TITLE");
        // A missing or empty title falls back to the default chooser title.
        if (TextUtils.isEmpty(title))
            title = getString(R.string.choose_list_title);
        String subTitle = getIntent().getStringExtra("IN_PARAM_SUB_TITLE");
        setTitleAndSubtitleText(title, subTitle);
        initContent();
        // A read-only list gets no dialog buttons and no select-all chip. Single selection also
        // hides the chip.
        if (!ChooseCheckList.this.readOnly)
        {
            setBottomButtons(R.string.cancel,
                    R.string.choose);
            if (onlySingleSelection)
                setViewVisibility(R.id.choose_check_list_all, View.GONE);
        }
        else
        {
            setViewVisibility(R.id.choose_check_list_all, View.GONE);
        }
        // Type 17 uses a spinner that picks a trait group and starts at the all filter. Every
        // other type wires the select-all chip instead, which may be missing from the chosen
        // filter bar.
        if (listType == 17)
        {
            filterSpinner = (LabelSpinner) findViewById(R.id.filter_spinner);
            filterSpinner.setDataType(groupListType);
            filterSpinner.setLabelText(getString(R.string.choose_check_list_gruppe));
            GlobalInit init = SyncDao.createAllFilter();
            filterSpinner.setSelectedValue(init.externalId, init.toString());
            filterSpinner.setOnShowChooseListActivity(this);
        }
        else
        {
            selectAllChip = (Chip) findViewById(R.id.choose_check_list_all);
            if (selectAllChip != null)
                selectAllChip.setOnClickListener(new ViewClickDispatcher(this, 1));
        }
        // read parameter
        Bundle savedState = savedInstanceState;
        {
            // Entries the caller supplies replace items. restoreListState later appends the
            // entries it loads for the list type. Each element must be a ParcelableDbObject, or
            // the cast fails.
            ArrayList<Parcelable> trp = getIntent().getParcelableArrayListExtra("IN_PARAM_DATA_ARRAY_CHECK_LIST");
            if (trp != null)
            {
                items = new MyArrayList<>();
                for (Parcelable o : trp)
                {
                    items.add((ParcelableDbObject) o);
                }
            }

            // Each preselected element must be an Integer external id.
            ArrayList pre = getIntent().getParcelableArrayListExtra("IN_PARAM_CHECKED_ELEMENTS");
            if (pre != null)
            {
                for (Object i : pre)
                {
                    checkedIds.add((Integer) i);
                }
            }

            ArrayList excludeElements = getIntent().getParcelableArrayListExtra("IN_PARAM_EXCLUDE_ELEMENTS");
            if (excludeElements != null)
            {
                for (Object i : excludeElements)
                {
                    excludedIds.add((Integer) i);
                }
            }
            // Ids saved before the screen was recreated replace the caller's preselection, so the
            // user's own ticks survive.
            if (savedState != null)
            {
                if (savedState.containsKey("STATE_CHOOSE_CHECK_LIST_CHECKED_IDS"))
                {
                    checkedIds.clear();
                    checkedIds.addAll(savedState.getIntegerArrayList("STATE_CHOOSE_CHECK_LIST_CHECKED_IDS"));
                }
            }
        }

        // Expandable lists report child clicks, which onChildClick turns into flat positions.
        // Other lists send item clicks straight to this screen.
        if (ChooseCheckList.super.getListView() instanceof ExpandableListView)
        {
            ((ExpandableListView) findViewById(android.R.id.list)).setOnChildClickListener(this);
        }
        else
        {
            ChooseCheckList.super.getListView().setOnItemClickListener(this);
        }
    }

    @Override
    public final void onSaveInstanceState(final Bundle outState)
    {
        // Only the external ids of selected entries are saved. onCreate reads them back into
        // checkedIds, and restoreListState applies them again.
        super.onSaveInstanceState(outState);
        ArrayList<Integer> checked = new ArrayList<>();
        for(ParcelableDbObject inst : items)
        {
            if (inst.selected)
                checked.add(inst.externalId);
        }
        outState.putIntegerArrayList("STATE_CHOOSE_CHECK_LIST_CHECKED_IDS", checked);
    }

    /**
     * Appends the entries for listType to items (only type 17 clears them first), removes excluded
     * ids, sets each entry's selected flag from checkedIds, updates the chip, rebuilds the
     * adapters and then runs the base restore. Types that match no branch, and types 25 and 26
     * without intParam, add nothing.
     */
    @Override
    public void restoreListState()
    {
        layoutResId = R.layout.choose_check_list;
        if (listType == 1)
        {
            for (GlobalInit i : (ArrayList<GlobalInit>) DaoHolderMain.globalInitEinschraenkungDao.findAll())
            {
                items.add(new ParcelableDbObject(i.externalId, i.toString()));
            }
        }
        else if (listType == 2)
        {
            for (GlobalInit i : (ArrayList<GlobalInit>) DaoHolderMain.globalInitEinflussfaktorDao.findAll())
            {
                items.add(new ParcelableDbObject(i.externalId, i.toString()));
            }
        }
        else if (listType == 20)
        {
            for (SchmerzProfilLokalisation i : (MyArrayList<SchmerzProfilLokalisation>) EntityDao.loadActiveLokalisationen())
            {
                items.add(new ParcelableDbObject(i.toString(), i.toString(), i.externalId));
            }
            // Type 20 is sorted here with mode 1, and a plain list sorts it again the same way in
            // rebuildAdapters.
            Collections.sort(items, new EntryComparator(1));
        }
        else if (listType == 4)
        {
            for (Klient i : (ArrayList<Klient>) AppServices.klientDao.dao.findAll())
            {
                // The absence check runs only when an exclude date was given.
                if (!MyDateTime.isNullOrEmpty(excludeDate) && KlientAbsenceChecker.isAbsent(excludeDate, i.externalId))
                    continue;

                ParcelableDbObject item = new ParcelableDbObject(i.externalId, i.toString());
                item.description = i.toNameVornameSort();
                items.add(item);
            }
            // With false, no entry for all clients is added, so only real clients appear.
            createAllContact(false);
        }
        else if (listType == 14)
        {
            // all used klient
            ArrayList<Integer> base = new MyArrayList<>();
            // Type 14 first collects each client id found in any Beratung once, then loads those
            // clients with one IN query.
            for (Beratung b : (ArrayList<Beratung>) FilterDefaults.beratungDao.dao.findAll())
            {
                if (!base.contains(b.KlientId))
                    base.add(b.KlientId);
            }
            String subSql = "(" + TextFormatUtils.joinIntegers(", ", base.toArray(new Integer[base.size()])) + ")";
            for (Klient klient : (ArrayList<Klient>) AppServices.klientDao.dao.findList("_id IN " + subSql, null, null))
            {
                // A client is listed only when the current employee is assigned to it. With no
                // current employee, nothing is listed.
                ObjectDB master = AppServices.hashFilter.getCurrentMitarbeiter();
                boolean inList = master != null && FilterDefaults.beratungDao.isAssigned(klient.externalId, master.externalId);
                if (inList)
                {
                    ParcelableDbObject item = new ParcelableDbObject(klient.externalId, klient.toString());
                    item.description = klient.toNameVornameSort();
                    items.add(item);
                }
            }
        }
        else if (listType == 5)
        {
            // Types 5 and 9 list report filter values for the client and area categories, but only
            // the ones the care report module lets the user read.
            for (GlobalInit i : (ArrayList<GlobalInit>) AppServices.berichtsFilter.getInitsForCategory(KategorieGiltFuer.Klient))
            {
                if (AppContext.careReportModule.isReadable(i.externalId))
                    items.add(new ParcelableDbObject(i.externalId, i.toString()));
            }
        }
        else if (listType == 9)
        {
            for (GlobalInit i : (ArrayList<GlobalInit>) AppServices.berichtsFilter.getInitsForCategory(KategorieGiltFuer.Bereich))
            {
                if (AppContext.careReportModule.isReadable(i.externalId))
                    items.add(new ParcelableDbObject(i.externalId, i.toString()));
            }
        }
        else if (listType == 7)
        {
            for (GlobalInit i : (ArrayList<GlobalInit>) DaoHolderMain.globalInitWithTimeEinsatzzeitDao.getValid())
            {
                items.add(new ParcelableDbObject(i.externalId, i.toString()));
            }
        }
        else if (listType == 6)
        {
            for (WochentagEnum i : WochentagEnum.values())
            {
                ParcelableDbObject item = new ParcelableDbObject(i.id, i.LongString);
                items.add(item);
            }
        }
        else if (listType == 8)
        {
            for (ConsilBaustein i : DaoHolderMain.consilBausteinSitzungInhaltDao.findAll())
            {
                items.add(new ParcelableDbObject(i.externalId, i.toString()));
            }
        }
        else if (listType == 10)
        {
            // Distribution lists and chat users take running numbers 1, 2, … as their first value,
            // where other types pass the external id, so the values stay distinct across both
            // sources. Example: 2 lists and 3 users get 1 to 5. Their real ids go in the third
            // argument.
            int pos = 0;
            for (NachrichtVerteilerListe i : (List<NachrichtVerteilerListe>) AppServices.verteilerListeDao.loadVerteilerListen())
            {
                pos++;
                String title = getString(R.string.choose_check_list_gruppe_name, i.Name);
                items.add(new ParcelableDbObject(pos, title, i.getExtId()));
            }
            ArrayList<ChatBenutzer> inputList = DaoHolderMain.chatBenutzerDao.findAll();
            Collections.sort(inputList);
            for (ChatBenutzer i : inputList)
            {
                pos++;
                items.add(new ParcelableDbObject(pos, i.toString(), i.getExtId()));
            }
        }
        else if (listType == 11)
        {
            ArrayList<ChatBenutzer> inputList = DaoHolderMain.chatBenutzerDao.findAll();
            Collections.sort(inputList);
            for (ChatBenutzer i : inputList)
            {
                items.add(new ParcelableDbObject(i.getExtId(), i.toVornameName(), i.getExtId()));
            }
        }
        else if (listType == 12)
        {
            for (Tour i : TourRepository.getTopLevelTours())
            {
                items.add(new ParcelableDbObject(i.externalId, i.toString()));
            }
        }
        else if (listType == 13)
        {
            for (Mitarbeiter i : (ArrayList<Mitarbeiter>) AppServices.mitarbeiterDao.dao.findAll())
            {
                items.add(new ParcelableDbObject(i.externalId, i.toString()));
            }
        }
        else if (listType == 17)
        {
            // This list is reloaded whenever the spinner group changes, so the old entries are
            // cleared first. Their current selection is carried over into checkedIds.
            for (ParcelableDbObject old : items)
            {
                // Before the reload, each old entry's tick goes into checkedIds (added if
                // selected, removed if not). Ticks in other groups then survive a change of group.
                if (old.selected && !checkedIds.contains(old.externalId))
                    checkedIds.add(old.externalId);
                else if (!old.selected)
                    checkedIds.remove(old.externalId);
            }
            items.clear();

            int group = filterSpinner.getSelectedId();
            ObjectDB allEntry = SyncDao.createAllFilter();
            MyArrayList<Integer> groups = new MyArrayList<>();
            // The all filter expands to every valid trait group the user may at least read. Any
            // other choice keeps only that one group.
            if (group == allEntry.externalId.intValue())
            {
                for (GlobalInit i: (ArrayList<GlobalInit>) DaoHolderMain.globalInitKlientMerkmalgruppeDao.getValid())
                {
                    if (AppContext.clientTraitsModule.hasReadAtLeast(i))
                        groups.add(i.externalId);
                }
            }
            else
            {
                groups.add(Integer.valueOf(group));
            }

            for (GlobalInit i : (ArrayList<GlobalInit>) DaoHolderMain.globalInitKlientMerkmalDao.getValid())
            {
                // Traits without a group are always listed. A null group becomes -1 only for the
                // contains check, and groupId keeps the null.
                int bereich = i.Bereich != null ? i.Bereich : -1;
                if (groups.contains(bereich) || i.Bereich == null)
                {
                    ParcelableDbObject add = new ParcelableDbObject(i.externalId, i.toString());
                    add.groupId = i.Bereich;
                    items.add(add);
                }
            }
        }
        else if (listType == 18)
        {
            ArrayList<GlobalInit> list = new MyArrayList<>();
            for(GlobalInit auspraegung : (ArrayList<GlobalInit>) DaoHolderMain.globalInitAllergieAuspraegungDao.findAll())
            {
                // Only entries whose first second-content value is filled in are compared. That
                // value must parse as an integer to match filterId.
                String initCont2 = auspraegung.getInitCont2AtPos(0);
                if (!initCont2.isEmpty() && Integer.parseInt(initCont2) == filterId)
                    list.add(auspraegung);
            }
            for(GlobalInit i : list)
            {
                items.add(new ParcelableDbObject(i.externalId, i.toString()));
            }
        }
        else if (listType == 19)
        {
            ArrayList<GlobalInit> all = new MyArrayList<>();
            if (intParam != null)
            {
                // An entry is kept when it is valid and either has no art details or has one whose
                // Num1 equals intParam. Example with artId 3: details 2 and 3 keep it, only 2
                // drops it, none keeps it.
                int artId = intParam;
                ArrayList<GlobalInit> matching = new ArrayList<>();
                ArrayList<GlobalInit> candidates = new ArrayList<>();
                candidates.addAll(DaoHolderMain.globalInitHilfsmittelAusstattungDao.findAll());
                // valid entries without details or with a detail of the requested type
                for (GlobalInit init : candidates)
                {
                    if (!init.isValid())
                        continue;
                    List<GlobalInitDetail> details = init.getDetailList(GlobalInitDetail.GlobalInitDetailType.HILFSMITTEL_AUSSTATTUNG_ART);
                    if (details.size() > 0)
                    {
                        boolean found = false;
                        for (GlobalInitDetail detail : details)
                        {
                            if (detail.Num1 == artId)
                            {
                                found = true;
                                break;
                            }
                        }
                        if (!found)
                            continue;
                    }
                    matching.add(init);
                }
                all.addAll(matching);
            }
            else
            {
                all.addAll(DaoHolderMain.globalInitHilfsmittelAusstattungDao.getValid());
            }
            for (GlobalInit item : all)
            {
                items.add(new ParcelableDbObject(item.externalId, item.toString()));
            }
        }
        else if (listType == 25 && intParam != null)
        {
            // Documents linked to the client found from intParam. A link is listed only if its
            // file record exists and has an external id, shown by file name.
            int contactExtId = AppServices.klientDao.getKlientId(intParam);
            for(KlientDokumentVerknuepfung d : (List<KlientDokumentVerknuepfung>) AppServices.dokumentVerknuepfungDao.getEntriesForKlient(contactExtId))
            {
                Dateiablage dok = MobileEntityDao.getDateiablageByRef(d.DokumentID);
                if (dok != null && dok.getExtId() != null)
                    items.add(new ParcelableDbObject(dok.getExtId(), dok.DateiName));
            }
        }
        else if (listType == 26 && intParam != null)
        {
            // Collects mail recipients: the client, the client's contacts and the client's payers,
            // each only with a non-empty email address.
            Klient klient  = AppServices.klientDao.findByExtId(intParam);
            if (!TextUtils.isEmpty(klient.toEmail()))
                items.add(new ParcelableDbObject(klient.toNameVorname(), klient.toEmail(), klient.getExtId()));
            for(Kontakt kontakt : (ArrayList<Kontakt>) AppServices.kontaktDao.getContactsForKlient(klient.externalId))
            {
                if (!TextUtils.isEmpty(kontakt.toEmail()))
                    items.add(new ParcelableDbObject(kontakt.toNameVorname(), kontakt.toEmail(), kontakt.getExtId()));
            }
            for(Kostentraeger k : (List<Kostentraeger>) AppServices.kostentraegerDao.findAllByKlientId(klient.externalId))
            {
                if (k.Adresse != null && !TextUtils.isEmpty(k.Adresse.Email))
                    items.add(new ParcelableDbObject(k.Bezeichnung + " " + k.Zusatz, k.Adresse.Email,  k.getExtId()));
            }
        }
        else if (listType == 27)
        {
            // A leading empty contact-form entry with values 0 and 0, followed by the contact
            // kinds numbered from 1 in the second argument.
            items.add(new ParcelableDbObject(getString(R.string.sitzung_liste_filter_empty_kontaktform), 0, 0, getString(R.string.sitzung_liste_filter_kontaktform)));
            int pos = 1;
            for (ConsilBaustein baustein : DaoHolderMain.consilBausteinSitzungKontaktArtDao.findAll())
            {
                items.add(new ParcelableDbObject(baustein.Bezeichnung, pos++, baustein.externalId, getString(R.string.sitzung_liste_filter_kontaktform)));
            }
        }
        else if (listType == 28)
        {
            // Options are loaded only when the protocol controller reports a change, for the id
            // passed as OUT_PARAM_REF_ID.
            if (ProtokollController.getInstance().changed)
            {
                items.addAll(ProtokollController.getInstance().getOptions(getIntent().getIntExtra("OUT_PARAM_REF_ID", 0)));
            }
        }

        // exclude ids
        for (int i = 0; i < items.size(); i++)
        {
            boolean exclude = false;
            ObjectDB current = items.get(i);
            if (excludedIds != null)
            {
                for (Integer excludeId : excludedIds)
                {
                    if (excludeId.equals(current.externalId))
                    {
                        exclude = true;
                        break;
                    }
                }
            }
            if (exclude)
            {
                // After the removal, the next entry moves into slot i, so i steps back to check
                // that slot too.
                items.remove(i);
                i--;
                continue;
            }
            // enable selected items
            ObjectDB inst = items.get(i);
            // The selected flag is always overwritten, so an entry absent from checkedIds is
            // cleared even if it was selected before.
            boolean checked = false;
            if (checkedIds != null)
            {
                for (Integer checkedId : checkedIds)
                {
                    if (checkedId.equals(inst.externalId))
                    {
                        checked = true;
                        break;
                    }
                }
            }
            items.get(i).selected = checked;
        }
        // The chip is updated before the adapters are built, so it already matches the restored
        // selection.
        updateSelectAllChip();
        rebuildAdapters();
        super.restoreListState();
    }

    @Override
    public final int getFilterBarLayout()
    {
        // Type 17 shows the group spinner bar. Other types show the select-all bar unless the
        // caller passes false, as startGroupChooser does. -1 means no filter bar.
        if (listType == 17)
            return R.layout.filterbar_single_spinner;

        else if (getIntent().getBooleanExtra("IN_PARAM_SHOW_SELECT_ALL", true))
        {
            return R.layout.filterbar_choosecheck_list;
        }
        return -1;
    }

    @Override
    public final void onSingleItemClick(View v, int position, long id)
    {
        // The row is highlighted first, even in read-only mode. Editing needs a row holder with a
        // checkbox whose tag carries the entry's external id.
        selectPosition(position, false);
        if (!ChooseCheckList.this.readOnly)
        {
            if (v != null)
            {
                ListItemHolder holder = (ListItemHolder) v.getTag();
                if (holder != null)
                {
                    if (holder.checkBox != null)
                    {
                        // toggleItem returns the new state, which drives the checkbox and the
                        // spoken announcement, so both match items after a single-selection reset.
                        boolean isChecked = toggleItem((Integer)holder.checkBox.getTag());
                        holder.checkBox.updateChecked(isChecked, false);
                        // special accessibility text
                        holder.checkBox.announceForAccessibility(String.format(getString(R.string.access_checklist),
                                holder.titleText.getText(),
                                isChecked ? getString(R.string.access_selected) : getString(R.string.access_deselected)));
                    }
                }
            }
        }
    }

    // r2-a: with withAllEntry the entry standing for all clients (the all filter, id 0) heads the client
    // list; the participant chooser (type 4) asks for none, so its ids are all real clients
    public final void createAllContact(boolean withAllEntry)
    {
        if (withAllEntry)
        {
            GlobalInit allEntry = SyncDao.createAllFilter();
            items.add(0, new ParcelableDbObject(allEntry.externalId, allEntry.toString()));
        }
    }
}
