/*
 * Feeds a RecyclerView of Klient rows on the dashboard, with alphabetical section indexing, search
 * filtering with match highlighting, and per-row badges, merkmal icons, note chips and info chips
 * loaded in the background. setKlienten loads and sorts the full list into klienten, copies it
 * into displayedKlienten, rebuilds the section maps, resets the per-klient caches and starts the
 * alarm count load. updateList later swaps displayedKlienten through a DiffUtil pass.
 * onCreateViewHolder picks one of four layouts from compact and kitaMode, and onBindViewHolder
 * fills the row's text according to showAssignment, showAddress and kitaMode, then attaches notes,
 * the chip subscription, the avatar and highlighting. Each row's chip subscription is stored in
 * its holder and disposed when the row is rebound or recycled, and payload binds refresh only the
 * badge or the avatar.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.BereichZuord;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.Klient;
import de.peltevia.vivendimobil.data.classes.KlientMerkmal;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.NachrichtAufgabe;
import de.peltevia.vivendimobil.data.classes.helper.PersonComparator;
import de.peltevia.vivendimobil.gui.MainFrmDashboard;
import de.peltevia.vivendimobil.gui.base.controls.IconImageView;
import de.peltevia.vivendimobil.gui.base.controls.KlientInfoChipGroup;
import de.peltevia.vivendimobil5.R;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public final class KlientChooserAdapter extends RecyclerView.Adapter
        implements SectionIndexer, Filterable, HighlightSearchHelper, IconUpdater {
    /**
     * Partial-update payloads checked by the three-argument onBindViewHolder. A rebind carrying
     * one of them redraws only the alarm badge or the avatar and skips the full row bind.
     */
    private static final int PAYLOAD_UPDATE_ALARM_BADGE = 100;
    private static final int PAYLOAD_UPDATE_AVATAR = 101;
    public final boolean scrollable;
    public final RecyclerView.LayoutManager layoutManager;
    /**
     * Used as the Context for inflating badges and strings, and as the source of klientRecycler in
     * updateList. The dashboard field below has the same type and is handed to every view holder.
     */
    public final MainFrmDashboard activity;
    public final MainFrmDashboard dashboard;
    /**
     * Its current value decides in bindAlarmSubscription whether the chip lookup runs at once
     * (value 0) or waits for a later emission.
     */
    public final BehaviorSubject searchSubject;
    /**
     * Filled in the constructor with the theme's selectableItemBackground, so every row gets the
     * theme's touch feedback through its resourceId.
     */
    public TypedValue selectableBackground = new TypedValue();
    /**
     * The complete, sorted result of the last setKlienten call. The section positions and the
     * alarm count request are built from this list, not from the filtered one.
     */
    public final MyArrayList klienten = new MyArrayList<>();
    /**
     * The rows actually shown. getItemCount and every bind read from this list, and updateList
     * replaces its contents after a search.
     */
    public final MyArrayList displayedKlienten = new MyArrayList<>();
    /**
     * Maps each upper-case first letter to the index of the first klient starting with it.
     * Insertion order follows the sorted klienten list.
     */
    public LinkedHashMap sectionPositions;
    public String[] sectionTitles;
    // Shows a smaller layout
    public boolean compact = false;
    // shows and searches the alarm ids
    public boolean showAddress = false;
    // shows the bereichszuordnung and absences
    public boolean showAssignment = false;
    /**
     * Selects the kita row layouts and switches row content to the weekly care summary.
     */
    public boolean kitaMode = false;
    // shows merkmal icons instead of a single warning icon
    public boolean showMerkmale = false;
    /**
     * Alarm id text per klient externalId. It is loaded lazily by the search methods the first
     * time showAddress needs it and is then reused for the adapter's lifetime.
     */
    public HashMap extraInfoById = null;
    /**
     * Alarm count per klient externalId. It is null until the first loadAlarmCounts call, which
     * replaces it with an empty map, and updateBadge skips all badge work while it is null.
     */
    public HashMap alarmCounts = null;
    /**
     * Merkmal icon per MerkmalId. It is only loaded when showMerkmale is set, and bindMerkmale
     * only reads it in that case.
     */
    public HashMap merkmalDrawables = null;
    // merkmal icon text per klient id
    public HashMap spannableCache = null;
    /**
     * Absence details per klient externalId. A null lookup result is stored too, so containsKey
     * stops the database lookup from repeating for klienten without an absence. setKlienten clears
     * it.
     */
    public HashMap<Integer, GlobalInit> initCache = new HashMap<>();
    /**
     * Guards loadAlarmCounts against starting a second load. Only setKlienten clears it, so each
     * new klient list triggers exactly one request.
     */
    public boolean loadPending = false;
    public boolean showBadges = false;
    /**
     * Text passed to highlightMatches on every bind, so rows bound after a search show the
     * matching parts marked.
     */
    public String searchText = "";
    public MainFrmDashboard dashboardRef = null;
    public final SearchFilter filter = new SearchFilter(this, 6);

    /**
     * Constructor para este adaptador.
     */
    public KlientChooserAdapter(
            MainFrmDashboard activity,
            boolean compact,
            MainFrmDashboard dashboard,
            LinearLayoutManager layoutManager,
            boolean scrollable, BehaviorSubject searchSubject2) {
        // Feature flags are read once here. Toggling a module later has no effect on an existing
        // adapter until a new one is built.
        this.activity = activity;
        this.layoutManager = layoutManager;
        this.scrollable = scrollable;
        // The final true resolves references, so resourceId holds a drawable id that can be passed
        // straight to setBackgroundResource.
        activity.getTheme().resolveAttribute(android.R.attr.selectableItemBackground,
                this.selectableBackground, true);
        this.compact = compact;
        this.showBadges = true;
        this.showAddress = AppContext.emergencyCallModule.isFlagSet();
        this.showAssignment = PflegeConfigHelper.usesMedikamentOnly();
        AppContext.sessionsModule.isFlagSet();
        this.kitaMode = AppContext.careOverviewModule.isFlagSet();
        this.showMerkmale = PflegeConfigHelper.showRisikoSymbol();
        this.dashboard = dashboard;
        if (this.showMerkmale)
            this.merkmalDrawables = ViewUtils2.getMerkmalIcons(activity);
        this.searchSubject = searchSubject2;
    }

    @Override
    public CharSequence[] getSearchTerms(Object item) {
        Klient klient = (Klient) item;
        CharSequence[] terms = new CharSequence[3];
        terms[0] = klient.Name;
        terms[1] = klient.Vorname;
        if (this.showAddress) {
            if (this.extraInfoById == null)
                this.extraInfoById = AppServices.userFilter.getAlarmIdsByKlient();
            terms[2] = (CharSequence) extraInfoById.get(klient.externalId);
        }
        return terms;
    }

    @Override
    public ArrayList findMatchOffsets(Object term, String name, String needle) {
        Klient klient = (Klient) term;
        // optionally match the alarm id as well as the name
        if (this.showAddress && AppHelper.containsDigit(name)) {
            if (this.extraInfoById == null)
                this.extraInfoById = AppServices.userFilter.getAlarmIdsByKlient();
            String addressText = (String)extraInfoById.get(klient.externalId);
            if (!TextUtils.isEmpty(addressText) && needle.contains(addressText))
                return StringMatchFinder.findAllOccurrences(name, needle);
        }
        return HighlightSearchHelper.super.findMatchOffsets(klient,name, needle);
    }

    /**
     * Adds a count badge when the klient has one or more alarms and removes the default badges
     * otherwise. Any exception is swallowed here, including the cast on the removal path when the
     * target is not an IconImageView.
     */
    public void updateBadge(Klient klient, ImageView targetView) {
        // show alarm count as badge on the icon
        if (this.alarmCounts != null) {
            try {
                Integer count = (Integer) this.alarmCounts.get(klient.externalId);
                if (count != null && count.intValue() > 0 && targetView instanceof IconImageView) {
                    IconBadgeDrawable badge = new IconBadgeDrawable(this.activity,
                            "" + count, R.color.vital_min_warn);
                    ((IconImageView)targetView).addBadge(badge);
                    return;
                }
                ((IconImageView)targetView).removeDefaultBadges();
            } catch (Exception ex) {
                // the alarm count badge is optional, errors are ignored
            }
        }

    }

    /**
     * Loads the alarm counts of all klienten in the background.
     */
    public void loadAlarmCounts() {
        // Only one load runs at a time. A call while loadPending is set returns without touching
        // alarmCounts.
        if(this.loadPending)
            return;
        else
            this.loadPending = true;
        // Starting from an empty map means rows bound before the task delivers its data find no
        // count, so updateBadge removes their badges.
        this.alarmCounts = new HashMap<>();
        ViewDataLoadTask task = new ViewDataLoadTask(this, 2);
        // Collects the externalId of every loaded klient, not only the displayed ones, and passes
        // them as the task's single parameter list.
        ArrayList bindViewParameter = new ArrayList();
        for (Object klient : this.klienten)
            bindViewParameter.add(((Klient) klient).externalId);
        task.execute(new ArrayList[]{bindViewParameter});
    }

    /**
     * Rebuilds the adapter's whole data set, so it must run before the section or filter methods
     * are used. filterOption 9999 loads all klienten with addresses, and any other value filters
     * by Pflegestatus. Afterwards the group filter, and in assignment or kita mode the merkmal
     * filter, are applied to the loaded list.
     */
    public void setKlienten(int filterOption, MyArrayList klientGroups, MyArrayList bereichsGroups) {
        List<Klient> klientList;
        // 9999 selects all klienten
        if (filterOption == 9999) {
            klientList = AppServices.contactFilter.loadAllWithAddresses(false);
        } else {
            klientList = AppServices.contactFilter.findByPflegestatus(filterOption);
        }
        klienten.clear();
        displayedKlienten.clear();
        // New caches, so merkmal icons and absence details are recomputed for the new list instead
        // of showing stale entries.
        this.spannableCache = new HashMap<>();
        this.initCache = new HashMap<>();
        // Its return value is not used, so only its effect on klientList matters before the list
        // is copied into klienten.
        AppServices.klientGroupFilter.filterGruppenIds((List) klientList, klientGroups);
        if(showAssignment || kitaMode)
            AppServices.dateRangeNineteenth.removeInvalidMerkmale(klientList, bereichsGroups);
        klienten.addAll(klientList);
        // The sort must come before the section loop, because the loop records the first index at
        // which each letter appears.
        Collections.sort(klienten, new PersonComparator());
        displayedKlienten.addAll(klienten);
        // force the data reload
        this.loadPending = false;
        this.loadAlarmCounts();
        int position = 0;
        this.sectionPositions = new LinkedHashMap();
        String section;
        // Example: sorted names "Adam", "Anna", "Berta" give A→0 and B→2. A klient whose toString
        // is empty is filed under a single space.
        for (Object klient : klienten) {
            String item = ((Klient) klient).toString();
            if (!TextUtils.isEmpty(item)) {
                // Locale.GERMAN keeps upper-casing independent of the device locale for letters
                // such as ä → Ä.
                String firstLetter = item.substring(0, 1).toUpperCase(Locale.GERMAN);
                section = firstLetter;
            } else {
                section = " ";
            }
            if (!this.sectionPositions.containsKey(section))
                this.sectionPositions.put(section, Integer.valueOf(position));
            position++;
        }
        Set set = this.sectionPositions.keySet();
        ArrayList sts = new ArrayList(set);
        // The titles are sorted by String order rather than by the comparator's order. This puts "
        // " first and places characters such as Ä after Z, and getPositionForSection indexes into
        // this sorted array.
        Collections.sort(sts);
        this.sectionTitles = new String[sts.size()];
        this.sectionTitles = (String[])sts.toArray(this.sectionTitles);
        notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    @Override
    public int getItemCount() {
        return displayedKlienten.size();
    }

    @Override
    public int getPositionForSection(int section) {
        // Out-of-range section indices map to position 0 instead of throwing.
        if(section > -1 && section < this.sectionTitles.length) {
            String key = this.sectionTitles[section];
            return ((Integer)this.sectionPositions.get(key)).intValue();
        } else
            return 0;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Every position reports section 0.
        return 0;
    }

    @Override
    public Object[] getSections() {
        return this.sectionTitles;
    }

    /**
     * Builds the icon line shown in phoneView and caches it per externalId. Later binds of the
     * same klient reuse the cached text until setKlienten resets the cache. The row is hidden when
     * the built text is empty.
     */
    public void bindMerkmale(Klient klient, KlientListViewHolder holder) {
        SpannableString drawables;
        IconTextBuilder builder = new IconTextBuilder();
        if (!this.spannableCache.containsKey(klient.externalId)) {
            // Any diagnosis for the klient counts as unplanned and adds the red "ALL" icon ahead
            // of the merkmal icons.
            boolean addUnplanned = false;
            List merkmale = AppServices.dateRangeNineteenth.findMerkmaleWithInit(klient.externalId);
            List unplanned = AppServices.textSearchTwentySixth.getDiagnosenForKlient(klient.externalId);
            if (unplanned.size() > 0)
                addUnplanned = true;
            if(this.showMerkmale) {
                if (addUnplanned)
                    builder.appendWarningIcon(ViewUtils2.createTextDrawable(this.activity, Color.RED, "ALL"), false);
                for (int i = 0; i < merkmale.size(); i++) {
                    // visPosition counts icon slots including the "ALL" icon. With the "ALL" icon,
                    // merkmal i=0 fills slot 1 and i=4 fills slot 5. The break after slot 5
                    // therefore limits the line to six icons, and outside compact mode a newline
                    // before slot 3 splits them into two rows of three.
                    int visPosition = (addUnplanned) ? i + 1 : i;
                    KlientMerkmal merkmal = (KlientMerkmal)merkmale.get(i);
                    // new line after every third image for wrapping the icons
                    if (visPosition != 0 && visPosition % 3 == 0 && !this.compact)
                        builder.append("\n");
                    builder.appendWarningIcon((Drawable) this.merkmalDrawables.get(merkmal.MerkmalId),false);
                    if (visPosition == 5)
                        break;
                }
            } else if(merkmale.size() > 0 || addUnplanned) {
                // single warning icon instead of the merkmal icons
                int size = Global.appContext.getResources().getDimensionPixelSize(R.dimen.warning_person_size);
                Integer resId = Integer.valueOf(R.id.icon_vital_warning);
                builder.appendContextIcon(resId.intValue(), size, this.activity);
            }
            drawables = SpannableString.valueOf(builder);
            this.spannableCache.put(klient.externalId, drawables);
        } else {
            drawables = (SpannableString)this.spannableCache.get(klient.externalId);
        }
        holder.phoneView.setText(drawables);
        TextView phone = holder.phoneView;
        // The view is hidden when no icon was added.
        int visFlag = (!TextUtils.isEmpty(drawables)) ? View.VISIBLE : View.GONE;
        phone.setVisibility(visFlag);
    }

    @Override
    public KlientListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        KlientListViewHolder holder;
        View view;
        if (this.compact) {
            if (!this.kitaMode) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.choose_klient_griditem_dashboard, parent, false);
            } else {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.choose_klient_griditem_kita_dashboard, parent, false);
            }
            holder = new KlientListViewHolder(this,view,this.dashboard);
            holder.containerView = view.findViewById(R.id.listitem);
            holder.titleView = (TextView)view.findViewById(R.id.text1);
            holder.subtitleView = (TextView)view.findViewById(R.id.text2);
            holder.dateView = (TextView)view.findViewById(R.id.text3);
            holder.statusView = (TextView)view.findViewById(R.id.text4);
            holder.addressView = (TextView)view.findViewById(R.id.text5);
            holder.phoneView = (TextView)view.findViewById(R.id.text6);
            holder.ageView = (TextView)view.findViewById(R.id.textAlarmId);
            holder.photoView = (ImageView)view.findViewById(R.id.icon);
            ImageView secondIcon = (ImageView)view.findViewById(R.id.icon2);
            holder.iconView = (AppCompatImageView)view.findViewById(R.id.detail);
            holder.infoChips = (KlientInfoChipGroup)view.findViewById(R.id.chip_group);
        } else {
            if (!this.kitaMode) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.choose_klient_item_dashboard, parent, false);
            } else {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.choose_klient_item_kita, parent, false);
            }
            holder = new KlientListViewHolder(this,view, this.dashboard);
            holder.containerView = view.findViewById(R.id.listitem);
            holder.titleView = (TextView)view.findViewById(R.id.text1);
            holder.subtitleView = (TextView)view.findViewById(R.id.text2);
            holder.dateView = (TextView)view.findViewById(R.id.text3);
            holder.phoneView = (TextView)view.findViewById(R.id.text6);
            holder.ageView = (TextView)view.findViewById(R.id.textAlarmId);
            holder.photoView = (ImageView)view.findViewById(R.id.icon);
            holder.iconView = (AppCompatImageView)view.findViewById(R.id.detail);
            holder.chipRow = (LinearLayout)view.findViewById(R.id.container);
            holder.infoChips = (KlientInfoChipGroup)view.findViewById(R.id.chip_group);
        }

        // The holder is stored as the view's tag so code holding only the view can reach it.
        view.setTag(holder);
        // When any extra info is enabled outside kita mode, dateView and phoneView start visible.
        // The bind code may hide them again later.
        if ((this.showMerkmale || this.showAssignment || this.showAddress) && !this.kitaMode) {
            holder.dateView.setVisibility(View.VISIBLE);
            holder.phoneView.setVisibility(View.VISIBLE);
        }

        holder.itemView.setBackgroundResource(this.selectableBackground.resourceId);
        return holder;
    }

    @Override
    public void applyIconDrawables(Drawable initials, ImageView imageView, Integer userId) {
        IconUpdater.super.applyIconDrawables(initials, imageView, userId);
        // show alarm count as badge on the icon
        if (this.showBadges) {
            Klient klient = AppServices.contactFilter.findByExtId(userId);
            this.updateBadge(klient, imageView);
        }
        if (imageView instanceof IconImageView) {
            // favourites get a star badge
            if (AppContext.employeeModule.getFavoriteKlientIds().contains(userId)) {
                IconImageView img = (IconImageView)imageView;
                IconBadgeDrawable starBadge = new IconBadgeDrawable(this.activity,
                        R.drawable.vc_twotone_star_24, Color.WHITE, R.color.full_transparent,
                        3);
                starBadge.iconPadding = 0;
                starBadge.circlePadding = 20.0F;
                img.badges.add(starBadge);
                img.updateBadgeBounds();
            }
        }
    }

    public void updateList(MyArrayList klienten, boolean scrollToTop, int position) {
        // The diff must be computed before displayedKlienten is replaced, because it compares
        // against the list currently shown. It is dispatched afterwards so the adapter already
        // reports the new size when RecyclerView applies the changes.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new KlientDiffCallback(this,
                klienten,  this.displayedKlienten));
        this.displayedKlienten.clear();
        this.displayedKlienten.addAll(klienten);
        result.dispatchUpdatesTo(this);
        if(scrollToTop) {
            RecyclerView rv = this.activity.klientRecycler;
            // The activity's recycler can be null, in which case the scroll is skipped.
            if(rv != null)
                rv.scrollToPosition(position);
        }
    }

    /**
     * Loads the info chips for the row's klient off the main thread and shows them on the main
     * thread. Any earlier subscription of the holder is disposed first, so a recycled row never
     * receives a result meant for its previous klient.
     */
    public void bindAlarmSubscription(final KlientListViewHolder h) {
        if(AppContext.optionChipModule.isFlagSet() && h.infoChips != null) {
            final int externalId = h.klient.externalId;
            if (h.disposable != null && !h.disposable.isDisposed())
                h.disposable.dispose();
            // The chips are hidden until the consumer delivers a result, so stale chips from a
            // previous klient are not shown.
            h.infoChips.setVisibility(View.GONE);
            h.infoChips.populate(this.activity, this.compact);
            int tickerInterval = ((Integer)this.searchSubject.getValue()).intValue();
            Single filteredOb;
            // A current subject value of 0 runs the lookup immediately. Otherwise the first
            // emission that passes the filter is awaited and debounced by 150 ms, so rapid changes
            // to the subject start only one lookup.
            if (tickerInterval == 0) {
                filteredOb = Single.fromCallable(new RecordLookupTask(this, externalId, 0));
            } else {
                filteredOb = this.searchSubject.skipWhile(new ResourceFilterOptions(18))
                        .debounce(150L, TimeUnit.MILLISECONDS).firstElement()
                        .flatMapSingle(new LookupFunction(this, externalId));
            }
            h.disposable = filteredOb.subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new KlientInfoChipConsumer(this, h, 0), new KlientInfoChipConsumer(this, h, 1));
        }
    }

    /**
     * Shows recent notes only when the user may view tasks. Compact rows get a count badge on
     * iconView, while full rows get one long-clickable chip per note in chipRow.
     */
    public void bindNotes(KlientListViewHolder holder) {
        if (AppContext.tasksModule.canView()) {
            Integer extId = holder.klient.externalId;
            ArrayList notices = AppServices.logFilter.findRecent(extId);
            // show number of notes with badge
            if (this.compact) {
                if (holder.iconView instanceof IconImageView) {
                    IconImageView iconView = (IconImageView) holder.iconView;
                    int size = notices.size();
                    if (size > 0) {
                        IconBadgeDrawable badge = new IconBadgeDrawable(this.activity,
                                PathAndStringHelpers.concatIntString(size, ""), R.color.vital_min_warn);
                        // With no notes, every badge on the icon is cleared, not just the count
                        // badge.
                        badge.iconPadding = 100;
                        iconView.addBadge(badge);
                    } else {
                        iconView.badges.clear();
                        iconView.updateBadgeBounds();
                    }
                }
            }
            // add chips to the row for each note
            else if (holder.chipRow != null) {
                if (notices.isEmpty()) {
                    holder.chipRow.setVisibility(View.GONE);
                } else {
                    holder.chipRow.setVisibility(View.VISIBLE);
                }
                // Old chips are removed first so rebinding the same holder does not pile up
                // duplicate notes.
                holder.chipRow.removeAllViews();
                for (Object noticeObj : notices) {
                    NachrichtAufgabe notice = (NachrichtAufgabe) noticeObj;
                    NoteLabelView chip = new NoteLabelView(activity, true, notice);
                    chip.setOnLongClickListener(new TaskDoneLongClickListener(this, notice, holder));
                    holder.chipRow.addView(chip);
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder fh, int position) {
        Klient klient = (Klient) this.displayedKlienten.get(position);
        KlientListViewHolder viewHolder = (KlientListViewHolder) fh;
        if(klient == null)
            return;
        // The check is by reference, not by equals, so a reloaded Klient object for the same
        // person goes through the full bind.
        if(viewHolder.klient != null
                && klient == viewHolder.klient) {
            TextView[] targetViews = {viewHolder.titleView, viewHolder.subtitleView,
                    viewHolder.dateView, viewHolder.statusView, viewHolder.addressView,
                    viewHolder.phoneView, viewHolder.ageView, null, null, null };
            Integer externalId = klient.externalId;
            applyIconDrawables(null, viewHolder.photoView, externalId);
            bindNotes(viewHolder);
            bindAlarmSubscription(viewHolder);
            highlightMatches(targetViews, searchText, klient,
                    this.activity, true);
            return;
        }
        // Addresses are resolved before the branches below read the street, city and phone number.
        KlientRepository.resolveAddresses(klient);
        viewHolder.ageView.setVisibility(View.GONE);
        boolean useMerkmale = this.showMerkmale;
        boolean useKitaMode = this.kitaMode;
        boolean fullAddress = this.showAddress;
        boolean compact = this.compact;
        boolean needsAssignment = this.showAssignment;
        Context context = this.activity;
        if(compact) {
            viewHolder.titleView.setText(klient.Name);
            if(viewHolder.subtitleView != null)
                viewHolder.subtitleView.setText(klient.Vorname);
            // The secondary lines are cleared first so a recycled holder keeps none of its
            // previous klient's text when a branch below leaves them unset.
            viewHolder.dateView.setText("");
            if(viewHolder.statusView != null)
                viewHolder.statusView.setText("");
            if(viewHolder.addressView != null)
                viewHolder.addressView.setText("");
            // Compact assignment mode shows the current area in statusView and the room number in
            // addressView. Both are left empty when the klient has no current room entry.
            if(needsAssignment) {
                IconTextBuilder builder = new IconTextBuilder(context);
                BereichZuord entry = AppServices.verlaufFilter
                        .findCurrentRoom(klient.externalId);
                if (entry != null) {
                    builder.clear();
                    builder.appendIcon(R.id.icon_bereichzuordnung);
                    builder.append(" ");
                    builder.append(entry.toBereichString());
                    viewHolder.statusView.setText(SpannableString.valueOf(builder));
                    builder.clear();
                    builder.appendIcon(R.id.icon_zimmer);
                    builder.append(" ");
                    builder.append(entry.ZimmerNummer);
                    viewHolder.addressView.setText(SpannableString.valueOf(builder));
                }
                this.bindMerkmale(klient, viewHolder);
            } else if(fullAddress) {
                String ageString = AppServices.userFilter
                        .getCurrentAlarmId(klient.externalId.intValue());
                viewHolder.dateView.setText(TextFormatUtils.createIconText(ageString));
                viewHolder.statusView.setText(klient.toStrasse(true));
                viewHolder.addressView.setText(klient.toOrt(true));
                this.bindMerkmale(klient, viewHolder);
            } else if(useKitaMode){
                String temp = TypedEntityHandler.getWeeklyCareSummary(klient);
                viewHolder.dateView.setText(temp);
                if(TextUtils.isEmpty(temp)) {
                    // A klient without a weekly care summary is dimmed to half opacity. Opacity is
                    // set back to full otherwise, because recycled containers keep their alpha.
                    viewHolder.containerView.setAlpha(0.5f);
                } else {
                    viewHolder.containerView.setAlpha(1.0f);
                }
                if(useMerkmale) {
                    this.bindMerkmale(klient, viewHolder);
                    viewHolder.phoneView.setVisibility(View.VISIBLE);
                }
            } else {
                IconTextBuilder name = new IconTextBuilder();
                // The phone line is only shown when the address record has an externalId and the
                // phone text is not empty.
                if(klient.getAdresse().externalId != null
                        && klient.toTelefon().length() > 0) {
                    name.appendIcon(R.id.icon_telefon);
                    name.append(" ");
                    name.append(klient.toTelefon());
                    viewHolder.dateView.setText(SpannableString.valueOf(name));
                }
                viewHolder.statusView.setText(klient.toStrasse(true));
                viewHolder.addressView.setText(klient.toOrt(true));
                bindMerkmale(klient, viewHolder);
            }
        }
        // Vollständige Karte
        else {
            if(useKitaMode) {
                viewHolder.titleView.setText(klient.toNameVornameFormatted());
                String temp = TypedEntityHandler.getWeeklyCareSummary(klient);
                viewHolder.dateView.setText(temp);
                if(TextUtils.isEmpty(temp)) {
                    viewHolder.dateView.setVisibility(View.GONE);
                    viewHolder.containerView.setAlpha(0.5f);
                } else {
                    viewHolder.dateView.setVisibility(View.VISIBLE);
                    viewHolder.containerView.setAlpha(1.0f);
                }
                if(useMerkmale) {
                    this.bindMerkmale(klient, viewHolder);
                }
            } else {
                IconTextBuilder nameBuilder = klient.toNameVornameFormatted();
                viewHolder.titleView.setText(nameBuilder);
                // The favourite prefix only changes the text read by accessibility services, not
                // the visible title.
                CharSequence contentDescription = AppContext.employeeModule
                        .getFavoriteKlientIds().contains(klient.externalId)
                        ? "Favorit " + nameBuilder : nameBuilder;
                viewHolder.titleView.setContentDescription(contentDescription);
                SpannableString versorger = new SpannableString("");
                SpannableString nextAppointment = new SpannableString("");
                if(needsAssignment) {
                    IconTextBuilder assignmentBuilder = new IconTextBuilder();
                    BereichZuord entry = AppServices.verlaufFilter
                            .findCurrentRoom(klient.externalId);
                    if(entry != null) {
                        assignmentBuilder.append(entry.ZimmerNummer);
                        versorger = SpannableString.valueOf(assignmentBuilder);
                    }
                    // The room number goes into dateView. The view is hidden when there is no
                    // current room.
                    if(!TextUtils.isEmpty(versorger)) {
                        viewHolder.dateView.setVisibility(View.VISIBLE);
                        viewHolder.dateView.setText(versorger);
                   }
                   else {
                       viewHolder.dateView.setVisibility(View.GONE);
                   }
                } else {
                    viewHolder.dateView.setVisibility(View.GONE);
                    if(fullAddress) {
                        String ageString = AppServices.userFilter
                                .getCurrentAlarmId(klient.externalId.intValue());
                        nextAppointment = TextFormatUtils.createIconText(
                                ageString);
                        viewHolder.ageView.setText(nextAppointment);
                    }
                    if(viewHolder.subtitleView != null)
                        viewHolder.subtitleView.setText(klient.toAdresse2Line());
                    if(!TextUtils.isEmpty(versorger)) {
                        viewHolder.dateView.setVisibility(View.VISIBLE);
                        viewHolder.dateView.setText(versorger);
                    } else
                        viewHolder.dateView.setVisibility(View.GONE);

                    if(fullAddress && !TextUtils.isEmpty(nextAppointment)) {
                        viewHolder.ageView.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.ageView.setVisibility(View.GONE);
                    }
                }
                viewHolder.titleView.setText(klient.toNameVornameFormatted());
                bindMerkmale(klient, viewHolder);
            }
        }
        // The klient is stored only after the full bind, so the next bind of the same instance
        // takes the short path above.
        viewHolder.klient = klient;
        this.bindNotes(viewHolder);
        this.bindAlarmSubscription(viewHolder);
        if(AppContext.employeeModule.getFavoriteKlientIds().contains(klient.externalId))
            viewHolder.photoView.setContentDescription(String.format(context.getString(R.string.access_remove_as_favourite), klient.toNameVorname()));
        else
            viewHolder.photoView.setContentDescription(String.format(context.getString(R.string.access_mark_as_favourite), klient.toNameVorname()));

        // The avatar and its click listener are rebuilt only when the holder last showed a
        // different klient id. This avoids reloading the icon when the same klient is rebound.
        boolean createIconImage = viewHolder.boundPosition != klient.externalId.intValue();
        if(createIconImage) {
            viewHolder.boundPosition = klient.externalId;
            initCache.get(klient.externalId);
            ViewUtils2.bindKlientIcon(klient, viewHolder.photoView, - 1, context, null, this);
            viewHolder.photoView.setOnClickListener(new KlientClickListener(this, klient, viewHolder));
        }

        // The add-note button is shown only to users who may edit tasks. The klient is put in its
        // tag and the row position is handed to its click listener.
        if(viewHolder.iconView != null) {
            if(AppContext.tasksModule.canEdit()) {
                viewHolder.iconView.setTag(klient);
                viewHolder.iconView.setImageResource(R.drawable.vc_note_plus);
                viewHolder.iconView
                        .setContentDescription("Notiz hinzufügen");
                viewHolder.iconView
                        .setImageTintList(ColorStateList
                                .valueOf(context.getColor(R.color.colorReadOnlyText)));
                viewHolder.iconView.setOnClickListener(new DashboardClickListener(this, viewHolder, position));
                viewHolder.iconView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.iconView.setVisibility(View.GONE);
            }
        }
        // In assignment mode, an absence detail text is shown when one exists. If there is none
        // but the klient counts as absent today, a fixed status string is shown instead. In both
        // cases the row is dimmed. This block runs after the branches above, so its alpha
        // overrides theirs.
        if(needsAssignment) {
            String wohntext = "";
            boolean absent = KlientAbsenceChecker
                    .isAbsent(MyDateTime.getCurrentDateTime(), klient.externalId);
            GlobalInit absenceDetails;
            // containsKey rather than a null check, because a stored null means the lookup already
            // found no absence.
            if(!this.initCache.containsKey(klient.externalId)) {
                Integer absenceId = KlientAbsenceChecker.findAbsenceId(klient.externalId,
                        MyDateTime.getCurrentDateTime(), true);
                absenceDetails = (GlobalInit) AppServices.allFilter.dao.findById(absenceId);
                this.initCache.put(klient.externalId, absenceDetails);
            } else
                absenceDetails = this.initCache.get(klient.externalId);

            if(absenceDetails != null)
                wohntext = absenceDetails.InitCont;
            else if(absent)
                wohntext = context.getString(R.string.klient_status_ausgeschieden);

            if(absenceDetails != null || absent) {
                // Compact rows put the absence text in addressView and full rows in dateView, the
                // views left free by the branches above.
                if(compact) {
                    viewHolder.addressView.setText(wohntext);
                    viewHolder.addressView.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.dateView.setText(wohntext);
                    viewHolder.dateView.setVisibility(View.VISIBLE);
                }
                viewHolder.containerView.setAlpha(0.5F);
            } else {
                viewHolder.containerView.setAlpha(1.0F);
            }
        }
        // The view list matches the one in the short path. Unused slots are null.
        TextView[] targetViews = {viewHolder.titleView, viewHolder.subtitleView,
                viewHolder.dateView, viewHolder.statusView, viewHolder.addressView,
                viewHolder.phoneView, viewHolder.ageView, null, null, null };
        highlightMatches(targetViews, this.searchText, klient, this.activity, false);
        // adjust the constraints when no info chips are shown
        if(viewHolder.chipRow != null) {
            ViewGroup.LayoutParams chipLayout = viewHolder.chipRow.getLayoutParams();
            if(chipLayout instanceof ConstraintLayout.LayoutParams) {
                ConstraintLayout.LayoutParams chipRow = (ConstraintLayout.LayoutParams) chipLayout;
                boolean bindTarget = AppContext.optionChipModule.isFlagSet();
                if(!bindTarget) {
                    if(viewHolder.infoChips != null
                            && viewHolder.infoChips.getVisibility() != View.GONE)
                        viewHolder.infoChips.setVisibility(View.GONE);
                    chipRow.bottomToBottom = 0;
                    viewHolder.chipRow.requestLayout();
                    ViewGroup.LayoutParams title = viewHolder.titleView.getLayoutParams();
                    if(title instanceof ConstraintLayout.LayoutParams) {
                        ConstraintLayout.LayoutParams titleParams = (ConstraintLayout.LayoutParams) title;
                        titleParams.bottomToTop = viewHolder.chipRow.getId();
                        viewHolder.titleView.requestLayout();
                    }
                } else if(viewHolder.infoChips != null
                        && viewHolder.infoChips.getVisibility() == View.GONE) {
                    chipRow.bottomToBottom = 0;
                    viewHolder.chipRow.requestLayout();
                }
            }
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder fh) {
        super.onViewRecycled(fh);
        KlientListViewHolder holder = (KlientListViewHolder) fh;
        if(holder.disposable != null && !holder.disposable.isDisposed())
            holder.disposable.dispose();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder fh, int position, List payloads) {
        if(payloads.contains(PAYLOAD_UPDATE_ALARM_BADGE)) {
            Klient klient = (Klient) displayedKlienten.get(position);
            KlientListViewHolder holder = (KlientListViewHolder) fh;
            if (klient != null && holder.photoView != null)
                updateBadge((Klient) displayedKlienten.get(position), holder.photoView);
        } else if(payloads.contains(PAYLOAD_UPDATE_AVATAR)) {
            Klient klient = (Klient) displayedKlienten.get(position);
            KlientListViewHolder holder = (KlientListViewHolder) fh;
            if (klient != null && holder.photoView != null)
                applyIconDrawables(null, holder.photoView, klient.externalId);
        } else
            super.onBindViewHolder(fh, position, payloads);
    }
}
