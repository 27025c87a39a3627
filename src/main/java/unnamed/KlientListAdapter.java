/*
 * Binds a sectioned, searchable list of Klient records into one of four row layouts: list or grid,
 * each with a Kita variant. getView keeps a ListItemHolder as the view tag and fills title,
 * address, room, recent notes and Merkmal icons according to the mode flags, then hands
 * highlighting to bindTextViews. Per-client results are kept in HashMaps keyed by externalId;
 * initCache and statusCache are read without null checks, so the owner must set them before rows
 * are bound. Icon binding calls back into applyIconDrawables through IconUpdater to add
 * warning-count and favourite badges.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.classes.BereichZuord;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.Klient;
import de.peltevia.vivendimobil.data.classes.KlientMerkmal;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.NachrichtAufgabe;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.main.DaoSectionListAdapter;
import de.peltevia.vivendimobil.gui.base.controls.IconImageView;
import de.peltevia.vivendimobil.gui.base.controls.KlientInfoChipGroup;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.HashMap;

public final class KlientListAdapter extends DaoSectionListAdapter implements IconUpdater {
    /**
     * Room mode: shows room and area lines, and at the end of getView the absence status with a
     * dimmed row.
     */
    public boolean showZimmer;
    public boolean showMerkmale;
    /**
     * Adds a third search term per client, the address lines, and in list mode a hint line from
     * userFilter.getCurrentAlarmId.
     */
    public boolean showAddress;
    /**
     * Turns the detail button into an add-note action when the tasks flag is set, and lists recent
     * logs under list rows.
     */
    public boolean readOnly;
    /**
     * Enables the count badges in applyIconDrawables.
     */
    public boolean showWarningIcons;
    /**
     * Read when a row is inflated and when it is bound; a recycled view keeps the layout it was
     * first inflated with.
     */
    public boolean gridMode;
    public boolean showAlarm;

    /**
     * Selects the Kita layouts and the weekly care summary binding, and keeps the detail and
     * status lines from being forced visible at inflation.
     */
    public boolean kitaMode;

    /**
     * Holds the absence record (GlobalInit) per client externalId. Null results are stored as
     * well, so containsKey rather than get decides whether to query again.
     */
    public HashMap initCache;
    /**
     * Filled lazily on the first search with the map from userFilter.getAlarmIdsByKlient, keyed by
     * client externalId, and not refreshed afterwards.
     */
    public HashMap strasseCache;
    /**
     * Holds the built Merkmal status text per externalId. It is computed once per client, so it
     * reflects showMerkmale and gridMode as they were at the first binding.
     */
    public HashMap statusCache;
    /**
     * Drawable per MerkmalId for bindMerkmale; a missing id gives null, which is passed on as it
     * is.
     */
    public HashMap merkmalDrawables;
    /**
     * Warning counts per contact externalId. While this is null, count badges are skipped
     * entirely.
     */
    public HashMap countCache;
    /**
     * Set by ChooseKlient from the module: medication-only mode, like Kita mode, also filters the
     * list by Merkmale.
     */
    public boolean medikamentOnly;
    public Klient lastItem;
    /**
     * loadExtraData asks for the alarm counts to be loaded in the background; loadingStarted makes
     * that happen once per adapter.
     */
    public boolean loadExtraData;
    public boolean loadingStarted;

    public KlientListAdapter(Context context, int viewId) {
        super(context, viewId);
    }

    /**
     * Returns three terms: surname, first name and, with showAddress, this client's cached entry.
     * Without showAddress the third slot stays null.
     */
    @Override
    public final CharSequence[] getSearchTerms(Object itemObj) {
        Klient klient = (Klient) itemObj;
        CharSequence[] fields = new CharSequence[3];
        fields[0] = klient.Name;
        fields[1] = klient.Vorname;
        if (showAddress) {
            if (strasseCache == null)
                strasseCache = AppServices.userFilter.getAlarmIdsByKlient();
            fields[2] = (CharSequence) strasseCache.get(klient.externalId);
        }
        return fields;
    }

    /**
     * Switches to finding every occurrence of the raw query only when address search is on, the
     * query contains a digit and the client's cached entry appears in the displayed text. Example:
     * the query "12" against a row whose text contains that entry uses findAllOccurrences("12",
     * displayText). Every other case falls back to the base class matching.
     */
    @Override
    public final ArrayList findMatchOffsets(Object itemObject, String queryStr, String displayText) {
        Klient klient = (Klient) itemObject;
        if (showAddress && AppHelper.containsDigit(queryStr)) {
            if (strasseCache == null)
                strasseCache = AppServices.userFilter.getAlarmIdsByKlient();
            String strasse = (String) strasseCache.get(klient.externalId);
            if (!TextUtils.isEmpty(strasse)) {
                if (displayText.contains(strasse))
                    return StringMatchFinder.findAllOccurrences(queryStr, displayText);
            }
        }
        return super.findMatchOffsets(itemObject, queryStr, displayText);
    }

    @Override
    public final Filter getFilter() {
        // Returns the filter field held by the base class instead of building a new one per call.
        return delegatingFilter;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        View finalCommutatorView;
        ListItemHolder holder;
        // The mode flags are copied once per call, so one row is bound under a single, consistent
        // set of flags.
        boolean _readOnly = readOnly;
        boolean _showAddress = showAddress;
        boolean _showMerkmale = showMerkmale;
        boolean _showZimmer = showZimmer;
        boolean _kitaMode = kitaMode;

        boolean _gridMode = gridMode;
        // A new row chooses its layout from gridMode and kitaMode and records its child views in
        // the holder. Grid rows get the extra text and thumbnail views, list rows get the notes
        // container, and holder fields a layout lacks stay null.
        if (view == null) {
            holder = new ListItemHolder();
            LayoutInflater li = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            if (_gridMode) {
                int layoutId = _kitaMode ? R.layout.choose_klient_griditem_kita_dashboard : R.layout.choose_klient_griditem;
                finalCommutatorView = li.inflate(layoutId, null);
                holder.rootView = finalCommutatorView.findViewById(R.id.listitem);
                holder.titleText = (TextView) finalCommutatorView.findViewById(R.id.text1);
                holder.subtitleText = (TextView) finalCommutatorView.findViewById(R.id.text2);
                holder.detailText = (TextView) finalCommutatorView.findViewById(R.id.text3);
                holder.valueText = (TextView) finalCommutatorView.findViewById(R.id.text4);
                holder.labelText = (TextView) finalCommutatorView.findViewById(R.id.text5);
                holder.statusText = (TextView) finalCommutatorView.findViewById(R.id.text6);
                holder.hintText = (TextView) finalCommutatorView.findViewById(R.id.textAlarmId);
                holder.iconView = (ImageView) finalCommutatorView.findViewById(R.id.icon);
                holder.thumbnailView = (ImageView) finalCommutatorView.findViewById(R.id.icon2);
                holder.overflowIcon = (AppCompatImageView) finalCommutatorView.findViewById(R.id.detail);
                holder.chipGroup = (KlientInfoChipGroup) finalCommutatorView.findViewById(R.id.chip_group);
            } else {
                int layoutId = R.layout.choose_klient_item;
                if (_kitaMode) layoutId = R.layout.choose_klient_item_kita;

                finalCommutatorView = li.inflate(layoutId, null);
                holder.rootView = finalCommutatorView.findViewById(R.id.listitem);
                holder.titleText = (TextView) finalCommutatorView.findViewById(R.id.text1);
                holder.subtitleText = (TextView) finalCommutatorView.findViewById(R.id.text2);
                holder.detailText = (TextView) finalCommutatorView.findViewById(R.id.text3);
                holder.statusText = (TextView) finalCommutatorView.findViewById(R.id.text6);
                holder.hintText = (TextView) finalCommutatorView.findViewById(R.id.textAlarmId);
                holder.contentLayout = (LinearLayout) finalCommutatorView.findViewById(R.id.container);
                holder.iconView = (ImageView) finalCommutatorView.findViewById(R.id.icon);
                holder.overflowIcon = (AppCompatImageView) finalCommutatorView.findViewById(R.id.detail);
                holder.chipGroup = (KlientInfoChipGroup) finalCommutatorView.findViewById(R.id.chip_group);
            }
            // Stored as the tag so that the recycled-view branch below can recover the holder.
            finalCommutatorView.setTag(holder);

            // Detail- und Statuszeile einblenden, außer im Kita-Modus
            if ((_showMerkmale || _showZimmer || _gridMode && _showAddress) && !_kitaMode) {
                holder.detailText.setVisibility(View.VISIBLE);
                holder.statusText.setVisibility(View.VISIBLE);
            }
        } else {
            finalCommutatorView = view;
            holder = (ListItemHolder) finalCommutatorView.getTag();
        }


        bindMenuButton(finalCommutatorView, holder, R.id.detail);
        Klient klient = (Klient) getItem(i);
        // In read-only mode with the tasks flag set, the detail button becomes an add-note icon
        // that carries the client as its tag; otherwise it is hidden.
        if (holder.overflowIcon != null) {
            if (_readOnly && AppContext.tasksModule.isFlagSet()) {
                holder.overflowIcon.setTag(klient);
                holder.overflowIcon.setImageResource(R.drawable.vc_note_plus);
                holder.overflowIcon.setContentDescription("Notiz hinzufügen");
                holder.overflowIcon.setImageTintList(ColorStateList.valueOf(getContext().getColor(R.color.colorReadOnlyText)));
                holder.overflowIcon.setVisibility(View.VISIBLE);
            } else {
                holder.overflowIcon.setVisibility(View.GONE);
            }
        }

        // The hint line starts hidden on every bind and is shown again only in list mode with
        // showAddress and non-empty text.
        holder.hintText.setVisibility(View.GONE);
        if (klient != null) {
            AppServices.contactFilter.getClass();
            KlientRepository.resolveAddresses(klient);
            IconTextBuilder ikb;
            // The grid branch first blanks the extra lines, then fills them for the first mode
            // that matches, in the order room, address, Kita, default.
            if (_gridMode) {
                holder.titleText.setText(klient.Name);
                if (holder.subtitleText != null)
                    holder.subtitleText.setText(klient.Vorname);
                if (holder.detailText != null)
                    holder.detailText.setText("");
                if (holder.valueText != null)
                    holder.valueText.setText("");
                if (holder.labelText != null)
                    holder.labelText.setText("");

                // Anzahl der Aufgaben als Badge im Grid-Modus
                if (holder.overflowIcon instanceof IconImageView){
                    IconImageView ico = (IconImageView) holder.overflowIcon;
                    int count = AppServices.logFilter.findRecent(klient.externalId).size();
                    if (count > 0) {
                        IconBadgeDrawable badge = new IconBadgeDrawable(getContext(), PathAndStringHelpers.concatIntString(count, ""), R.color.vital_min_warn);
                        badge.iconPadding = 100;
                        ico.addBadge(badge);
                    }
                    else{
                        ico.badges.clear();
                        ico.updateBadgeBounds();
                    }
                }

                // Area and room lines are written only when a current room is found; Merkmale are
                // bound either way.
                if (_showZimmer) {
                    ikb = new IconTextBuilder(getContext());
                    BereichZuord bereichZuord = AppServices.verlaufFilter.findCurrentRoom(klient.externalId);
                    if (bereichZuord != null) {
                        ikb.clear();
                        ikb.appendIcon(R.id.icon_bereichzuordnung);
                        ikb.append(" ");
                        ikb.append(bereichZuord.toBereichString());
                        holder.valueText.setText(SpannableString.valueOf(ikb));
                        ikb.clear();
                        ikb.appendIcon(R.id.icon_zimmer);
                        ikb.append(" ");
                        ikb.append(bereichZuord.ZimmerNummer);
                        holder.labelText.setText(SpannableString.valueOf(ikb));
                    }
                    bindMerkmale(klient, holder);
                }
                else  if (_showAddress){
                    String line = AppServices.userFilter.getCurrentAlarmId(klient.externalId.intValue());
                    holder.detailText.setText(TextFormatUtils.createIconText(line));
                    holder.valueText.setText(klient.toStrasse(true));
                    holder.labelText.setText(klient.toOrt(true));
                    bindMerkmale(klient, holder);
                }
                else if(_kitaMode) {
                    // An empty weekly summary dims the tile to half opacity, and a non-empty one
                    // restores it to full.
                    String statusText = TypedEntityHandler.getWeeklyCareSummary(klient);

                    holder.titleText.setText(klient.Name);
                    if (holder.subtitleText != null)
                        holder.subtitleText.setText(klient.Vorname);
                    holder.detailText.setText(statusText);

                    if (!TextUtils.isEmpty(statusText))
                        holder.rootView.setAlpha(1f);
                    else
                        holder.rootView.setAlpha(0.5f);

                    if (_showMerkmale) {
                        bindMerkmale(klient, holder);
                        holder.statusText.setVisibility(View.VISIBLE);
                    }
                }
                else {
                    // The phone line appears only when the address has an externalId and the phone
                    // text is non-empty; otherwise the detail line keeps the empty text set above.
                    ikb = new IconTextBuilder();
                    if (klient.getAdresse().externalId != null && klient.toTelefon().length() > 0) {
                        ikb.appendIcon(R.id.icon_telefon);
                        ikb.append(" ");
                        ikb.append(klient.toTelefon());
                        holder.detailText.setText(SpannableString.valueOf(ikb));
                    }
                    holder.valueText.setText(klient.toStrasse(true));
                    holder.labelText.setText(klient.toOrt(true));
                    bindMerkmale(klient, holder);
                }
            }
            else {
                // In read-only list mode, the container holds one long-clickable NoteLabelView per
                // recent log and is hidden when there are none.
                if (_readOnly) {
                    if (holder.contentLayout != null) {
                        // Cleared first because a recycled row still holds the previous client's
                        // notes.
                        holder.contentLayout.removeAllViews();
                        ArrayList<NachrichtAufgabe> logs = AppServices.logFilter.findRecent(klient.externalId);
                        if (logs.isEmpty())
                            holder.contentLayout.setVisibility(View.GONE);
                        else
                            holder.contentLayout.setVisibility(View.VISIBLE);
                        for (NachrichtAufgabe task : logs) {
                            NoteLabelView nlv = new NoteLabelView(this.getContext(), true, task);
                            nlv.setOnLongClickListener(new TaskLongClickListener(this, task, 1));
                            holder.contentLayout.addView(nlv);
                        }
                    }
                }

                if (_kitaMode) {
                    holder.titleText.setText(klient.toNameVornameFormatted());
                    String statusText = TypedEntityHandler.getWeeklyCareSummary(klient);
                    holder.detailText.setText(statusText);
                    if (!TextUtils.isEmpty(statusText)) {
                        holder.detailText.setVisibility(View.VISIBLE);
                        holder.rootView.setAlpha(1f);
                    }
                    else {
                        holder.detailText.setVisibility(View.GONE);
                        holder.rootView.setAlpha(0.5f);
                    }

                    if (_showMerkmale) {
                        bindMerkmale(klient, holder);
                    }
                }
                else
                {
                    ikb = klient.toNameVornameFormatted();
                    holder.titleText.setText(ikb);
                    // Favourite clients get "Favorit" in front of the title's content description,
                    // so screen readers announce it.
                    boolean isFav = AppContext.employeeModule.getFavoriteKlientIds().contains(klient.externalId);
                    if (isFav)
                        holder.titleText.setContentDescription("Favorit " + ikb);
                    else
                        holder.titleText.setContentDescription(ikb);

                        CharSequence detailText = new SpannableString("");
                    CharSequence hintText = new SpannableString("");
                    // With showZimmer the detail line shows only the room number; when no room is
                    // found it stays hidden.
                    if (_showZimmer) {
                        SpannableStringBuilder sd = new IconTextBuilder();
                        BereichZuord bereichZuord = AppServices.verlaufFilter.findCurrentRoom(klient.externalId);
                        if (bereichZuord != null) {
                            sd.append(bereichZuord.ZimmerNummer);
                            detailText = SpannableString.valueOf(sd);
                        }
                        if (!TextUtils.isEmpty(detailText)) {
                            holder.detailText.setVisibility(View.VISIBLE);
                            holder.detailText.setText(detailText);
                        }
                        else
                            holder.detailText.setVisibility(View.GONE);
                    }
                    else {
                        holder.detailText.setVisibility(View.GONE);
                        if (_showAddress) {
                            String addressLine = AppServices.userFilter.getCurrentAlarmId(klient.externalId);
                            hintText = TextFormatUtils.createIconText(addressLine);
                            holder.hintText.setText(hintText);
                        }
                        if (holder.subtitleText != null)
                            holder.subtitleText.setText(klient.toAdresse2Line());
                        if (!TextUtils.isEmpty(detailText)) {
                            holder.detailText.setVisibility(View.VISIBLE);
                            holder.detailText.setText(detailText);
                        }
                        else
                            holder.detailText.setVisibility(View.GONE);

                        int visibility = _showAddress && !TextUtils.isEmpty(hintText) ? View.VISIBLE : View.GONE;
                        holder.hintText.setVisibility(visibility);
                    }

                    holder.titleText.setText(klient.toNameVornameFormatted());
                    bindMerkmale(klient, holder);

                }
            }

            // The favourite state picks the icon's accessibility text: the remove or the mark
            // string resource, with the client's name formatted in.
            boolean isFav = AppContext.employeeModule.getFavoriteKlientIds().contains(klient.externalId);
            if (isFav) {
                holder.iconView.setContentDescription(String.format(this.getContext().getString(R.string.access_remove_as_favourite), klient.toNameVorname()));
            }
            else{
                holder.iconView.setContentDescription(String.format(this.getContext().getString(R.string.access_mark_as_favourite), klient.toNameVorname()));
            }

            // selectedIndex records the client the icon was last bound to. A different client gets
            // a full icon bind and a new click listener, while the same client only has its badges
            // reapplied through applyIconDrawables with no drawable.
            if (holder.selectedIndex != klient.externalId.intValue()) {
                holder.selectedIndex = klient.externalId;
                holder.iconView.setTag(klient.externalId);
                initCache.get(klient.externalId);
                ViewUtils2.bindKlientIcon(klient, holder.iconView, -1, getContext(), null, this);
                holder.iconView.setOnClickListener(new ClickActionListener(this, klient, 2));
            } else
                applyIconDrawables(null, holder.iconView, klient.externalId);

            // Abwesenheitsstatus im Zimmer-Modus anzeigen
            if (_showZimmer) {
                // Absence is checked at the current time. Example: with no stored record and
                // absent true, the row shows the ausgeschieden string at 0.5 alpha; with a record,
                // its InitCont text is shown instead. Grid rows write to labelText and list rows
                // to detailText.
                boolean absent = AppContext.residentModule.isAbsent(MyDateTime.getCurrentDateTime(), klient.externalId);

                Integer initID;
                GlobalInit init;
                if (!initCache.containsKey(klient.externalId)) {
                    initID = AppContext.residentModule.findAbsenceId(klient.externalId, MyDateTime.getCurrentDateTime(), true);
                    init = (GlobalInit) AppServices.allFilter.dao.findById(initID);
                    initCache.put(klient.externalId, init);
                } else
                    init = (GlobalInit) initCache.get(klient.externalId);
                String textInit = "";
                if (init != null) {
                    textInit = init.InitCont;
                } else {
                    if (absent)
                        textInit = this.getContext().getString(R.string.klient_status_ausgeschieden);
                }

                if ((init != null) || absent) {
                    if (_gridMode) {
                        holder.labelText.setText(textInit);
                        holder.labelText.setVisibility(View.VISIBLE);
                        holder.rootView.setAlpha(0.5f);
                    } else {
                        holder.detailText.setText(textInit);
                        holder.detailText.setVisibility(View.VISIBLE);
                        holder.rootView.setAlpha(0.5f);
                    }
                } else
                    holder.rootView.setAlpha(_gridMode ? 1f : 1f);

            }
        }
        // Runs for every row, including one whose item is null, with the inherited lastQuery.
        bindTextViews(holder, lastQuery, klient);
        return finalCommutatorView;
    }

    /**
     * Builds the client's status line once and caches it in statusCache. With showMerkmale, a red
     * "ALL" icon comes first when the client has diagnoses, then one icon per Merkmal, and the
     * loop stops after position 5, so at most six icons appear. Without showMerkmale, a single
     * sized warning icon stands for any Merkmal or diagnosis.
     */
    public final void bindMerkmale(Klient klient, ListItemHolder holder) {
        SpannableString text2;
        IconTextBuilder ikb = new IconTextBuilder();
        if (!statusCache.containsKey(klient.externalId)) {
            ArrayList<KlientMerkmal> merkmale = AppServices.merkmalFilter.findMerkmaleWithInit(klient.externalId);
            boolean hasVitalWarning = AppServices.textSearchTwentySixth.getDiagnosenForKlient(klient.externalId).size() > 0;
            if (showMerkmale) {
                if (hasVitalWarning) {
                    Drawable redWarningDrawable = ViewUtils2.createTextDrawable(getContext(), Color.RED, "ALL");
                    ikb.appendWarningIcon(redWarningDrawable, false);
                }
                for (int y = 0; y < merkmale.size(); y++) {
                    // m is the icon's position counting the ALL icon. Example without it: Merkmale
                    // at m 0, 1 and 2 fill the first line, a newline goes before m 3 in list mode,
                    // and the loop ends after m 5. With it, the newline comes before the third
                    // Merkmal.
                    int m = hasVitalWarning ? y + 1 : y;
                    KlientMerkmal km = merkmale.get(y);
                    if ((m != 0) && (!gridMode) && ((m % 3 == 0)))
                        ikb.append("\n");

                    Drawable d = (Drawable) merkmalDrawables.get(km.MerkmalId);
                    ikb.appendWarningIcon(d, false);
                    if (m == 5)
                        break;
                }
            } else {
                if ((merkmale.size() > 0) || hasVitalWarning) {
                    Resources res = Global.appContext.getResources();
                    int s = res.getDimensionPixelSize(R.dimen.warning_person_size);
                    ikb.appendContextIcon(R.id.icon_vital_warning, s, getContext());
                }
            }
            text2 = SpannableString.valueOf(ikb);
            statusCache.put(klient.externalId, text2);
        } else
            text2 = (SpannableString) statusCache.get(klient.externalId);

        holder.statusText.setText(text2);
        // An empty built text hides the status line entirely.
        int visibility = TextUtils.isEmpty(text2) ? View.GONE : View.VISIBLE;
        holder.statusText.setVisibility(visibility);
    }

    @Override
    public final void applyIconDrawables(Drawable icon, ImageView imageView, Integer contactExternalId) {
        IconUpdater.super.applyIconDrawables(icon, imageView, contactExternalId);
        if (showWarningIcons) {
            ObjectDB contact = AppServices.contactFilter.findByExtId(contactExternalId);
            if (countCache != null) {
                try {
                    Integer hits = null;
                    // Looks the count up with the externalId of the contact found above. A null
                    // contact, or a non-IconImageView in the else branch, throws, and the catch
                    // below swallows it, leaving the badges as they were.
                    hits = (Integer) countCache.get(contact.externalId);
                    if (hits != null && hits > 0 && imageView instanceof IconImageView) {
                        ((IconImageView) imageView).addBadge(new IconBadgeDrawable(getContext(), TextUtils.concat("", hits.toString()).toString(), R.color.vital_min_warn));
                    }
                    else{
                        IconImageView ico = (IconImageView) imageView;
                        ico.removeDefaultBadges();
                    }
                } catch (Exception e) {

                }
            }
        }

        // Favoriten-Stern
        if (imageView instanceof IconImageView){
            boolean isFav = AppContext.employeeModule.getFavoriteKlientIds().contains(contactExternalId);
            if (isFav) {
                IconImageView ico = (IconImageView) imageView;
                // The star sits on a fully transparent background with no icon padding and 20
                // circle padding.
                IconBadgeDrawable badge = new IconBadgeDrawable(getContext(), R.drawable.vc_twotone_star_24, -1, R.color.full_transparent, 3);
                badge.iconPadding = 0;
                badge.circlePadding = 20f;
                ico.badges.add(badge);
                ico.updateBadgeBounds();
            }
        }
    }
}
