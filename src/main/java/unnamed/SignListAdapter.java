/*
 * Builds and binds the signature list of a client screen, mixing sign rows with section header
 * rows. loadSigns fetches an address's signs for the enabled types and keeps those that meet the
 * screen's date range. It adds back the selected sign if the date range removed it, then applies
 * the status and type filters and inserts open and signed headers when not grouping by status.
 * bindItem fills each row's title, carrier, tour, subtitle and signed icon from the Sign and
 * shared lookups. Both read filter state from the KlientUnterschriften screen, so loadSigns must
 * run again after those settings change.
 */
package unnamed;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import de.peltevia.vivendimobil.data.classes.DeviceConfig;
import de.peltevia.vivendimobil.data.classes.Kostentraeger;
import de.peltevia.vivendimobil.data.classes.Leistung;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.Sign;
import de.peltevia.vivendimobil.data.classes.SignDetail;
import de.peltevia.vivendimobil.gui.KlientUnterschriften;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public final class SignListAdapter extends BaseListAdapter implements SelectableListAdapter {

    /**
     * Source of strings, filter lists, the line limit, the date range and the selected sign id.
     */
    public final KlientUnterschriften screen;

    /**
     * screen and context have the same type, but only context goes to the base adapter.
     */
    public SignListAdapter(KlientUnterschriften screen, KlientUnterschriften context, int itemSelectMode) {
        super(context, itemSelectMode);
        this.screen = screen;
    }

    // Elementtyp 1 sind die Abschnittsueberschriften
    @Override
    public final boolean isSectionType(final int viewType) {
        return viewType == 1;
    }

    @Override
    public final void initViewHolder(View v, ListItemHolder holder, int viewType) {
        // Sign rows fill five text slots and an icon, while section rows need only the title.
        if (viewType == R.layout.sign_list_item) {
            holder.rootView = v.findViewById(R.id.listitem);
            holder.titleText = v.findViewById(R.id.text1);
            holder.subtitleText = v.findViewById(R.id.text2);
            holder.detailText = v.findViewById(R.id.text3);
            holder.valueText = v.findViewById(R.id.text4);
            holder.iconView = v.findViewById(android.R.id.icon);
        } else if (viewType == R.layout.sign_list_section_item) {
            holder.titleText = v.findViewById(R.id.text1);
        }
    }

    @Override
    public final void bindItem(Object listItem, ListItemHolder h, int viewType, int position, View convertView) {
        Sign sign = (Sign) listItem;

        // A null item leaves the holder untouched.
        if (sign == null) {
            return;
        }

        if (viewType == R.layout.sign_list_item) {
            IconTextBuilder stb = new IconTextBuilder();

            // Typ 1: Einsatz, 2: Sitzung, 3: Abtretung
            if (sign.Typ == 1) {
                stb.appendIcon(R.id.icon_einsatz);
            } else if (sign.Typ == 2) {
                stb.appendIcon(R.id.icon_sitzung);
            } else if (sign.Typ == 3) {
                stb.appendIcon(R.id.icon_bemerkung);
                stb.append(screen.getString(R.string.sign_type_abtretung)).append(" ");
            }


            // A single day shows its date, plus the description of ZeitraumNG when set. A monthly
            // assignment shows ' - ', the month name and the year, e.g. month 3 gives ' - März '
            // followed by the year. An assignment with no end shows ' - ab ' and the start date.
            // Any other sign shows a range only when both dates are set.
            if (sign.isOneDay()) {
                stb.append(TextFormatUtils.formatDate(sign.AbDatum));
                if(sign.ZeitraumNG != null) {
                    stb.append(" - " + AppServices.ownerFilter.dao.describeById(sign.ZeitraumNG));
                }
            } else if (sign.Typ == 3 && sign.isOneMonth()) { //Monatsabtretung: Monat anzeigen
                stb.append(" - ");

                String monat = "";
                // A month outside 1 to 12 leaves the name empty, so only ' - ', a space and the
                // year appear.
                switch (sign.AbDatum.Month) {
                    case 1:
                        monat = "Januar";
                        break;
                    case 2:
                        monat = "Februar";
                        break;
                    case 3:
                        monat = "März";
                        break;
                    case 4:
                        monat = "April";
                        break;
                    case 5:
                        monat = "Mai";
                        break;
                    case 6:
                        monat = "Juni";
                        break;
                    case 7:
                        monat = "Juli";
                        break;
                    case 8:
                        monat = "August";
                        break;
                    case 9:
                        monat = "September";
                        break;
                    case 10:
                        monat = "Oktober";
                        break;
                    case 11:
                        monat = "November";
                        break;
                    case 12:
                        monat = "Dezember";
                        break;
                }

                stb.append(monat);
                stb.append(" ");
                stb.append(sign.AbDatum.Year + "");
            } else if (sign.Typ == 3 && MyDateTime.isNullOrEmpty(sign.BisDatum)) {
                //Abtretung ohne Enddatum: "ab ..." statt "DD.MM.YYYY - DD.MM.YYYY" anzeigen
                stb.append(" - ab ");
                stb.append(TextFormatUtils.formatDate(sign.AbDatum));
            } else {
                if (!MyDateTime.isNullOrEmpty(sign.AbDatum) && !MyDateTime.isNullOrEmpty(sign.BisDatum)) {
                    stb.append(String.format(screen.getString(R.string.sign_list_item_zeitraum), TextFormatUtils.formatDate(sign.AbDatum), TextFormatUtils.formatDate(sign.BisDatum)));
                }
            }

            h.titleText.setText(SpannableString.valueOf(stb));

            IconTextBuilder traegerSb = new IconTextBuilder();
            // The carrier is found by carrier type and client; the value line stays hidden unless
            // one is found with a non-empty Traegerart.
            Kostentraeger kostentraeger = AppServices.kostentraegerListFilter.findByTraegerartAndKlient(sign.TraegerArt, sign.KlientId);
            if (kostentraeger != null && !TextUtils.isEmpty(kostentraeger.Traegerart)) {
                traegerSb.append(" " + kostentraeger.Traegerart);
            }

            if (SpannableString.valueOf(traegerSb).length() > 0) {
                h.valueText.setText(SpannableString.valueOf(traegerSb));
                h.valueText.setVisibility(View.VISIBLE);
            } else {
                h.valueText.setVisibility(View.GONE);
            }

            // A sign without a tour shows a fixed placeholder string instead.
            String tourString = sign.TourId == null ? screen.getString(R.string.klient_unterschrift_keine_tour) : AppServices.tourListFilter.describeRecord(sign.TourId);
            h.detailText.setText(String.format("%1s", tourString));

            CharSequence subtitle;
            if (sign.Typ == 3) {
                // Bei Abtretungen wird immer der Freitext angezeigt
                subtitle = sign.Freitext;
            } else {
                IconTextBuilder subtitleSb = new IconTextBuilder();
                // The red current-period warning replaces the detail lines when the sign belongs
                // to the current period, is unsigned and its end date is now or earlier.
                if (sign.CurrentPeriode && !sign.isSigned()
                        && sign.BisDatum.beforeEqual(MyDateTime.getCurrentDateTime())) {
                    subtitleSb.appendColored(Color.RED, screen.getString(R.string.klient_sign_aktuelle_periode));
                    subtitle = SpannableString.valueOf(subtitleSb);
                } else {
                    ArrayList<String> detailText = new ArrayList<>();
                    String lastLine = "";
                    int hiddenCount = 0;

                    for (int i = 0; i < sign.Details.size(); i++) {
                        SignDetail sd = sign.Details.get(i);

                        // Services with short code UBK are shown under a generic unknown-service
                        // label instead of their own name.
                        Leistung leistung = AppServices.LeistungRepository.findByExtId(sd.LeistungId);
                        String leistungBezeichnung = "UBK".equals(leistung.Kuerzel) ? screen.getString(R.string.unbekannte_leistung) : leistung.Bezeichnung;

                        StringBuilder sb = new StringBuilder();

                        sb.append("");
                        sb.append(sd.Anzahl);
                        lastLine = String.format(screen.getString(R.string.sign_list_anzahl_leistungen), sb.toString(), leistungBezeichnung);

                        if (i >= screen.lineFilter - 1) {
                            hiddenCount++;
                        } else {
                            detailText.add(lastLine);
                        }
                    }

                    if (screen.lineFilter > 0 && hiddenCount > 0) {
                        if (hiddenCount > 1) {
                            String weitereText = String.format(screen.getString(R.string.sign_list_weitere_leistungen), hiddenCount + "");
                            detailText.add(weitereText);
                        } else {
                            detailText.add(lastLine);
                        }
                    }

                    subtitleSb.append(String.join("\n", detailText));
                    subtitle = SpannableString.valueOf(subtitleSb);
                }
            }

            h.subtitleText.setText(subtitle);
            h.detailText.setVisibility(View.VISIBLE);

            // The row icon depends only on whether the sign is signed.
            int icon;
            if (sign.isSigned()) {
                icon = R.id.icon_signed;
            } else {
                icon = R.id.icon_empty;
            }

            ImageView iv = h.iconView;
            ViewUtils2.setIcon(getContext(), iv, icon);
        } else if (viewType == R.layout.sign_list_section_item) {
            h.titleText.setText(sign.section);
        }

    }

    /**
     * Rebuilds the list from scratch: items and registered layouts are cleared, then both row
     * layouts are registered again before any item is added.
     */
    public final void loadSigns(int addressId) {
        KlientUnterschriften screen = this.screen;
        ArrayList<Integer> filterStatusList = screen.filterStatusList;
        ArrayList<Integer> filterTypeList = screen.filterTypeList;

        this.clearItems();
        layoutIds.clear();
        this.addLayout(R.layout.sign_list_item);
        addLayout(R.layout.sign_list_section_item);

        ArrayList<Sign> helperList = new ArrayList<>();

        ArrayList<Integer> types = new ArrayList<>();

        // Session signs (type 2) and assignment signs (type 1) are fetched only if their device
        // options are on, and type 3 is always fetched.
        if (AppServices.katalogFilter.isOptionEnabled(DeviceConfig.Sitzungen, false)) {
            types.add(2);
        }

        if (AppServices.katalogFilter.isOptionEnabled(DeviceConfig.Einsatzdaten, false)) {
            types.add(1);
        }

        types.add(3);

        if (!types.isEmpty()) {
            helperList.addAll(AppServices.enumSecond.findSignsByTypes(types, addressId, true));
        }

        ArrayList<Sign> signs = new ArrayList<>();
        boolean selectedSignAvailable = false;

        // Signs outside the screen's date range are dropped, and the scan notes whether the
        // selected sign survived.
        for (Sign s : helperList) {
            if (!screen.dateFilter.getZeitraum().intersectsZeitraum(s)) {
                continue;
            }

            signs.add(s);

            if (screen.selectedSignId > 0) {
                if (screen.selectedSignId == s.externalId) {
                    selectedSignAvailable = true;
                }
            }
        }

        // A selected sign that the date filter removed is loaded by id and appended, so it stays
        // in the list; if nothing is found under that id, nothing is added.
        if (selectedSignAvailable == false && screen.selectedSignId > 0) {
            Sign selectedSign = AppServices.enumSecond.loadSign(screen.selectedSignId);
            if (selectedSign != null) {
                signs.add(selectedSign);
            }
        }

        // The header logic below inserts a header each time the section changes between
        // consecutive signs, so this sort decides how often each header appears.
        if (!screen.groupByStatus) {
            signs.sort(new Sign.SignSignedComparer());
        }

        String sectionToEnsure = "";
        Iterator<Sign> iterator = signs.iterator();

        while (iterator.hasNext()) {
            Sign si = iterator.next();
            // isSigned drives both the status filter and the section chosen below.
            boolean isSigned = si.isSigned();

            // Statusfilter: 2 = offen, 1 = unterschrieben
            if (filterStatusList.size() > 0
                    && (!isSigned && !filterStatusList.contains(2) || isSigned && !filterStatusList.contains(1))) {
                // Example: a status list of [1] skips every open sign, and an empty list skips
                // none.
                continue;
            }

            // Typfilter: 0 = alle
            if (filterTypeList.size() > 0 && !filterTypeList.contains(0)) {
                // Signs of a type other than 1, 2 or 3 always pass the type filter.
                if (si.Typ == 1 && !filterTypeList.contains(1)
                        || si.Typ == 2 && !filterTypeList.contains(2)
                        || si.Typ == 3 && !filterTypeList.contains(3)) {
                    continue;
                }
            }

            if (!screen.groupByStatus) {
                if (!isSigned) {
                    si.section = screen.getString(R.string.sign_list_offen);
                } else {
                    si.section = screen.getString(R.string.sign_list_unterschrieben);
                }

                // A header sign goes in before the first kept sign and wherever the section text
                // changes, compared ignoring case.
                if (sectionToEnsure.isEmpty() || !sectionToEnsure.equalsIgnoreCase(si.section)) {
                    Sign sectionSign = new Sign();
                    if (!isSigned) {
                        sectionSign.section = screen.getString(R.string.sign_list_offen);
                    } else {
                        sectionSign.section = screen.getString(R.string.sign_list_unterschrieben);
                    }

                    sectionToEnsure = sectionSign.section;
                    // Headers are added as item type 1 and signs as type 0, which isSectionType
                    // relies on.
                    addItem(1, sectionSign, false, false);
                }
            }

            addItem(0, si, false, false);
        }

        // With status grouping, no headers are added and the finished items are sorted with a Sign
        // instance as the comparator.
        if (screen.groupByStatus) {
            Collections.sort(items, new Sign());
        }
    }

}
