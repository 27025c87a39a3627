/*
 * Builds and binds a sectioned list of EinsatzListItem rows. addRows sorts the incoming items and
 * inserts a header row each time the caption changes. initViewHolder wires views for three
 * layouts, and bindItem fills them. Item rows look up the client, the client's current room and
 * the Einsatz type through AppServices filters. Section rows take their label from the item group.
 * Every row type's views are faded according to the item's selected flag.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.classes.BereichZuord;
import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.EinsatzTyp;
import de.peltevia.vivendimobil.data.classes.Klient;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil5.R;

import java.util.List;

public final class UebergreifendeEinsatzListAdapter extends BaseListAdapter implements SelectableListAdapter {
    public int sortMode;
    /**
     * Zero keeps the description text3 hidden on every row; any other value becomes its maximum
     * line count.
     */
    public int maxDescriptionLines;

    @Override
    public final CharSequence[] getSearchTerms(Object obj) {
        EinsatzListItem einsatzListItem = (EinsatzListItem) obj;
        return new CharSequence[]{einsatzListItem.titleText, einsatzListItem.toString()};
    }

    @Override
    public final boolean isSectionType(int viewType) {
        // View type 0 is the one addRows uses for the headers it creates.
        return viewType == 0;
    }

    @Override
    public final Filter getFilter() {
        return delegatingFilter;
    }

    @Override
    public final void addRows(List list, boolean notifyChange) {
        // The list is sorted in place, so the caller's list order is changed as well.
        if (this.sortMode == -1) {
            list.sort(new EinsatzListItem(0));
        } else {
            list.sort(new EinsatzListItem(0));
        }
        // Starting empty forces a header before the first regular item. For captions "A", "a", "B"
        // the result is header A, item, item, header B, item, because captions are compared
        // ignoring case.
        String lastCaption = "";
        for (Object obj : list) {
            EinsatzListItem einsatzListItem = (EinsatzListItem) obj;
            int kind = einsatzListItem.kind;
            // Input items of kind 3, the kind given to created headers, are dropped, so headers
            // only come from this loop.
            if (kind != 3) {
                // Kind 7 items are added as view type 2 with no header and do not update
                // lastCaption. A later regular item with the same caption as the current section
                // therefore gets no new header.
                if (kind != 7) {
                    // Insert a section header whenever the caption changes
                    if (lastCaption.isEmpty() || !lastCaption.equalsIgnoreCase(einsatzListItem.caption)) {
                        EinsatzListItem header = new EinsatzListItem();
                        // The header copies group, ordering values, caption and the selected flag
                        // from the first item of its section, so bindItem fades it the same way.
                        header.group = einsatzListItem.group;
                        header.primaryOrder = einsatzListItem.primaryOrder;
                        header.secondaryOrder = -999;
                        header.caption = einsatzListItem.caption;
                        header.selected = einsatzListItem.selected;
                        header.kind = 3;
                        addItem(0, header, false, notifyChange);
                        lastCaption = header.caption;
                    }
                    addItem(1, einsatzListItem, false, notifyChange);
                } else {
                    addItem(2, einsatzListItem, false, notifyChange);
                }
            }
        }
    }

    @Override
    public final void initViewHolder(View view, ListItemHolder listItemHolder, int layoutId) {
        if (layoutId == R.layout.uebergreifend_list_item) {
            listItemHolder.rootView = view.findViewById(R.id.listitem);
            listItemHolder.iconView = (ImageView) view.findViewById(R.id.icon1);
            listItemHolder.endIconView = (ImageView) view.findViewById(R.id.icon2);
            listItemHolder.text1 = (TextView) view.findViewById(R.id.text1);
            listItemHolder.text2 = (TextView) view.findViewById(R.id.text2);
            listItemHolder.text3 = (TextView) view.findViewById(R.id.text3);
            listItemHolder.text4 = (TextView) view.findViewById(R.id.text4);
            listItemHolder.text5 = (TextView) view.findViewById(R.id.text5);
            listItemHolder.text6 = (TextView) view.findViewById(R.id.text6);
            listItemHolder.text7 = (TextView) view.findViewById(R.id.text7);
            listItemHolder.text8 = (TextView) view.findViewById(R.id.text8);
            bindMenuButton(view, listItemHolder, R.id.detail);
            return;
        }
        if (layoutId == R.layout.klient_massnahme_list_section_item) {
            listItemHolder.rootView = view.findViewById(R.id.listitem);
            listItemHolder.text1 = (TextView) view.findViewById(R.id.text1);
            listItemHolder.text2 = (TextView) view.findViewById(R.id.text2);
        } else if (layoutId == R.layout.klient_massnahme_list_abwesend_item) {
            listItemHolder.rootView = view.findViewById(R.id.listitem);
            listItemHolder.text1 = (TextView) view.findViewById(R.id.text1);
            listItemHolder.text2 = (TextView) view.findViewById(R.id.text2);
        }
    }

    @Override
    public final void bindItem(Object obj, ListItemHolder listItemHolder, int layoutId, int position, View view) {
        String roomText;
        float descriptionAlpha;
        float alpha;
        EinsatzListItem einsatzListItem = (EinsatzListItem) obj;
        if (einsatzListItem != null) {
            if (layoutId == R.layout.uebergreifend_list_item) {
                listItemHolder.overflowIcon.setTag(einsatzListItem);
                // Views are recycled, so visibility is reset on every bind before it is set for
                // this item.
                listItemHolder.overflowIcon.setVisibility(View.GONE);
                if (einsatzListItem.visible) {
                    listItemHolder.overflowIcon.setVisibility(View.VISIBLE);
                }
                listItemHolder.text5.setBackgroundColor(einsatzListItem.backgroundColor);
                Integer klientId = einsatzListItem.klientId;
                // text1 and text8 are reset before the client lookup, because neither the
                // no-client path nor an unknown client writes them.
                listItemHolder.text8.setVisibility(View.GONE);
                listItemHolder.text1.setText("");
                // A null or non-positive klientId means no client. text1 then shows the
                // area-measure label only when the Einsatz found by einsatzId has the
                // Bereichmassnahme type; otherwise it stays blank.
                if (klientId == null || klientId.intValue() <= 0) {
                    Integer einsatzId = einsatzListItem.einsatzId;
                    if (einsatzId != null) {
                        Einsatz einsatz = AppServices.kostentraegerFilter.findByExtId(einsatzId);
                        if (einsatz != null && einsatz.EinsatzTypId == EinsatzTyp.Bereichmassnahme.Id) {
                            listItemHolder.text1.setText(getContext().getString(R.string.einsatz_edit_bereichsmassnahme));
                        }
                    }
                } else {
                    Klient klient = AppServices.contactFilter.findByExtId(einsatzListItem.klientId);
                    if (klient != null) {
                        listItemHolder.text1.setText(klient.toNameVorname());
                        BereichZuord zuord = AppServices.verlaufFilter.findCurrentRoom(klient.externalId);
                        if (zuord != null) {
                            String bereich = zuord.Bereich;
                            if (!TextUtils.isEmpty(bereich)) {
                                // With an area name, the room text is built from the area, " (",
                                // the room number and ")". Without one, it is the room prefix
                                // string, a space and the room number; room "12" gives the prefix
                                // followed by " 12".
                                roomText = PathAndStringHelpers.appendTwoStrings(PathAndStringHelpers.newBuilderStrings(bereich, " ("), zuord.ZimmerNummer, ")");
                            } else {
                                roomText = getContext().getString(R.string.klient_bericht_info_prefix_zimmer) + " " + zuord.ZimmerNummer;
                            }
                            listItemHolder.text8.setVisibility(View.VISIBLE);
                            listItemHolder.text8.setText(roomText);
                        } else {
                            // A client with no current room leaves the room line hidden.
                            listItemHolder.text8.setVisibility(View.GONE);
                        }
                    }
                }
                listItemHolder.text7.setText(einsatzListItem.titleText);
                // The time line is hidden first and shown only when the item has a date-time,
                // formatted as time only.
                listItemHolder.text2.setVisibility(View.GONE);
                MyDateTime myDateTime = einsatzListItem.dateTime;
                if (myDateTime != null) {
                    listItemHolder.text2.setText(TextFormatUtils.formatTimeOnly(myDateTime, false));
                    listItemHolder.text2.setVisibility(View.VISIBLE);
                } else {
                    listItemHolder.text2.setText("");
                    // On large screens an empty time stays INVISIBLE rather than GONE, so it
                    // keeps its space in the row.
                    if (Global.isLargeScreen()) {
                        listItemHolder.text2.setVisibility(View.INVISIBLE);
                    }
                }
                // The description stays hidden unless maxDescriptionLines is non-zero and the
                // subtitle is non-empty.
                listItemHolder.text3.setVisibility(View.GONE);
                int maxLines = this.maxDescriptionLines;
                if (maxLines != 0) {
                    SpannableString spannableString = einsatzListItem.subtitleText;
                    if (spannableString != null && spannableString.length() > 0) {
                        listItemHolder.text3.setVisibility(View.VISIBLE);
                        listItemHolder.text3.setMaxLines(maxLines);
                        listItemHolder.text3.setText(einsatzListItem.subtitleText);
                    }
                }
                // Only reload the icons when they differ from the ones already shown
                if (einsatzListItem.defaultIconId != listItemHolder.iconId) {
                    listItemHolder.iconView.setImageDrawable(ViewUtils2.getIconDrawable(einsatzListItem.defaultIconId, getContext()));
                    // The holder remembers which icon ids it is showing, so a recycled row with
                    // the same ids skips reloading the drawables.
                    listItemHolder.iconId = einsatzListItem.defaultIconId;
                }
                if (einsatzListItem.iconId != listItemHolder.endIconId) {
                    listItemHolder.endIconView.setImageDrawable(ViewUtils2.getTintedIcon(einsatzListItem.iconId, R.color.material_end_icon, getContext()));
                    listItemHolder.endIconId = einsatzListItem.iconId;
                }
                // text6 is null-checked because findViewById returns null when the layout has no
                // such view.
                if (listItemHolder.text6 != null) {
                    listItemHolder.text6.setVisibility(View.GONE);
                    SpannableString note = einsatzListItem.detailText;
                    if (note != null && note.length() > 0) {
                        // Shown only when detailText is non-empty, as infoText and detailText
                        // joined by one space.
                        listItemHolder.text6.setText(String.format("%s %s", einsatzListItem.infoText, einsatzListItem.detailText));
                        listItemHolder.text6.setVisibility(View.VISIBLE);
                    }
                }
            } else if (layoutId == R.layout.klient_massnahme_list_section_item) {
                listItemHolder.text1.setText(einsatzListItem.caption);
                listItemHolder.text2.setText("");
                // The section's second line is filled only when the group's description is
                // non-empty; otherwise it stays blank.
                String sectionLabel = AppServices.flagFilter.describeRecord(einsatzListItem.group);
                if (!TextUtils.isEmpty(sectionLabel)) {
                    listItemHolder.text2.setText(getContext().getString(R.string.planung_massnahme_section, sectionLabel));
                }
            } else if (layoutId == R.layout.klient_massnahme_list_abwesend_item) {
                // The kind 7 row shows only title and subtitle, with none of the lookups the item
                // row does.
                listItemHolder.text1.setText(einsatzListItem.titleText);
                listItemHolder.text2.setText(einsatzListItem.subtitleText);
            }
            // Inactive items are drawn dimmed
            if (einsatzListItem.selected) {
                // Selected items use 0.5 for icons and most text, with the description text3 at
                // 0.75 so it stays a little more readable. Unselected items use full opacity.
                alpha = 0.5f;
                descriptionAlpha = 0.75f;
            } else {
                alpha = 1.0f;
                descriptionAlpha = 1.0f;
            }
            // Each view is null-checked because section and absence holders leave everything
            // except text1 and text2 unset.
            View iconView = listItemHolder.iconView;
            if (iconView != null) {
                iconView.setAlpha(alpha);
            }
            View endIconView = listItemHolder.endIconView;
            if (endIconView != null) {
                endIconView.setAlpha(alpha);
            }
            View text1 = listItemHolder.text1;
            if (text1 != null) {
                text1.setAlpha(alpha);
            }
            View text2 = listItemHolder.text2;
            if (text2 != null) {
                text2.setAlpha(alpha);
            }
            View text3 = listItemHolder.text3;
            if (text3 != null) {
                text3.setAlpha(descriptionAlpha);
            }
            View text4 = listItemHolder.text4;
            if (text4 != null) {
                text4.setAlpha(alpha);
            }
            View text5 = listItemHolder.text5;
            if (text5 != null) {
                text5.setAlpha(alpha);
            }
            View text6 = listItemHolder.text6;
            if (text6 != null) {
                text6.setAlpha(alpha);
            }
            View text7 = listItemHolder.text7;
            if (text7 != null) {
                text7.setAlpha(alpha);
            }
            View text8 = listItemHolder.text8;
            if (text8 != null) {
                text8.setAlpha(alpha);
            }
            View detailView = listItemHolder.overflowIcon;
            if (detailView != null) {
                // The menu button is always fully opaque, even on faded rows.
                detailView.setAlpha(1.0f);
            }
            // Runs after every layout's text has been set, passing the adapter's last query
            // together with the item.
            bindTextViews(listItemHolder, lastQuery, einsatzListItem);
        }
    }

    /**
     * The layout id goes straight to the base adapter.
     */
    public UebergreifendeEinsatzListAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }
}
