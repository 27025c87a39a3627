/*
 * Turns one visit record (Einsatz) and its items into display strings, icons, colors and a sort
 * key for Android views. Most methods read the visit in the final einsatz field, look up related
 * records through AppServices and AppContext, and wrap the result in a SpannableString built with
 * IconTextBuilder. Repeated lookups are cached on the instance: the client in klient, planned
 * measures in massnahmeCache, and feature icons in drawableCache. setData fills massnahmeCache and
 * sortList ahead of time, and getSortOrder reads sortList, so setData must run before
 * getSortOrder. The builders also call one another; for example, getTitle draws on getKlient,
 * getKlientMerkmale, getLabels, getGruppenName and getIconId.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.Benutzer;
import de.peltevia.vivendimobil.data.classes.BereichZuord;
import de.peltevia.vivendimobil.data.classes.Diagnosen;
import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.EinsatzItem;
import de.peltevia.vivendimobil.data.classes.EinsatzItemTyp;
import de.peltevia.vivendimobil.data.classes.EinsatzStatus;
import de.peltevia.vivendimobil.data.classes.EinsatzTyp;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.GlobalInitWithTime;
import de.peltevia.vivendimobil.data.classes.Klient;
import de.peltevia.vivendimobil.data.classes.KlientGruppe;
import de.peltevia.vivendimobil.data.classes.KlientMerkmal;
import de.peltevia.vivendimobil.data.classes.Leistung;
import de.peltevia.vivendimobil.data.classes.Medikament.Medikament;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentFormatterBase;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentVerordnung;
import de.peltevia.vivendimobil.data.classes.Medikament.PlanungZeitFactory;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.PlanungMassnahme;
import de.peltevia.vivendimobil.data.classes.PlanungMassnahmeMode;
import de.peltevia.vivendimobil.data.classes.PlanungMassnahmeSort;
import de.peltevia.vivendimobil.data.classes.PlanungMassnahmeTyp;
import de.peltevia.vivendimobil.data.classes.Standard;
import de.peltevia.vivendimobil.data.classes.Tour;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class EinsatzFormatter {
    /**
     * Used for every string, color and drawable lookup. It is never replaced after construction.
     */
    public final Context context;
    /**
     * May be null, but only getHeaderText, bindTitles, getTitle and getTimeRange check for that.
     * Every other method dereferences it directly.
     */
    public final Einsatz einsatz;
    /**
     * Filled lazily by getKlient and then reused. Once getKlient has run it holds either the
     * looked-up client or the placeholder, so later calls skip the lookup.
     */
    public Klient klient;
    /**
     * When true, getTitle puts an icon in front of the title: the item-based icon for visits, or a
     * clock for tasks.
     */
    public boolean showIcons = false;
    /**
     * Maps a feature id (MerkmalId) to a Drawable. It stays null until getKlientMerkmale first
     * needs an icon in risk-symbol mode, and is then built once from ViewUtils2.getMerkmalIcons.
     */
    public HashMap drawableCache;
    /**
     * Maps planning ids to PlanungMassnahme records. getMassnahme reads and writes it under an
     * item's RefPlanungId, and setData refills it under each measure's getExtId, so those two key
     * spaces must match for preloaded entries to be hit.
     */
    public HashMap massnahmeCache;
    /**
     * PlanungMassnahmeSort entries supplied by setData. Until setData runs it is null, and
     * getSortOrder iterates it without a check.
     */
    public List sortList;

    public EinsatzFormatter() {
        // Binds to the application context with no visit. Only the methods that check einsatz for
        // null can be used on an instance built this way.
        this(Global.appContext, null);
    }

    public EinsatzFormatter(Context context, Einsatz einsatz) {
        drawableCache = null;
        massnahmeCache = null;
        sortList = null;
        this.context = context;
        this.einsatz = einsatz;
        klient = null;
        // Starts with an empty map so that getMassnahme can cache lookups straight away. A later
        // setData call replaces this map entirely.
        massnahmeCache = new HashMap<Integer, PlanungMassnahme>();
    }

    /**
     * Static, so getGruppenName can use it without a visit. Leistung items return straight away.
     * The other kinds are tried in the order Massnahme, Medikament, Fachleistung. With detailed
     * set, a measure gives its Standard's full toString instead of the short Kuerzel. A null
     * RefId, a failed Standard or Medikament lookup, or an item of none of these kinds falls
     * through to the fixed "UBK" text.
     */
    public static SpannableString itemKuerzel(EinsatzItem item, boolean detailed) {
        // get the Kuerzel for an Item
        if (item.RefId != null) {
            if (item.isLeistung()) {
                Leistung leistung = AppServices.LeistungRepository.findByExtId(item.getLeistungId());
                return new SpannableString(leistung.Kuerzel);
            }
            if (item.isMassnahme()) {
                Standard standard2 = (Standard) AppServices.dateiGroupFilter.dao.findById(item.getMassnahmeId());
                if (standard2 != null) {
                    if (detailed) {
                        return new SpannableString(standard2.toString());
                    }
                    return new SpannableString(standard2.Kuerzel);
                }
            } else if (item.isMedikament()) {
                // The medication is shown by its PZN text from MedikamentFormatterBase, not by its
                // name.
                Medikament medikament = (Medikament) AppServices.dateRangeTwentieth.dao.findById(item.getMedikamentId());
                if (medikament != null) {
                    return new SpannableString((new MedikamentFormatterBase()).toMedikamentPZN(medikament));
                }
            } else if (item.isFachleistung()) {
                Leistung leistung = AppServices.LeistungRepository.findByExtId(item.getFachleistungId());
                return new SpannableString(leistung.Kuerzel);
            }
        }
        return new SpannableString("UBK");
    }

    public final String getTelefon() {
        // For a residential visit, the number belongs to the client's current room, and the result
        // is empty when no room assignment is found. Other visits use the phone of the client from
        // getKlient, which is never null.
        if (einsatz.isStationaerEinsatz()) {
            BereichZuord bereichZuord = AppServices.verlaufFilter.findCurrentRoom(einsatz.KlientId);
            if (bereichZuord != null) {
                return bereichZuord.ZimmerTelefon;
            }
            return "";
        }
        return getKlient().toTelefon();
    }

    /**
     * The amount j is in hundredths and is shown divided by 100. For example, j = 150 is formatted
     * as the German number for 1.5, then a space and the prescription's unit text. The branch is
     * chosen from item.Anzahl, not from j. A negative Anzahl shows the red "no dosage suggestion"
     * string instead. Without a prescription for RefPlanungId the result is empty.
     */
    public final SpannableString buildDosageText(EinsatzItem item, long j) {
        IconTextBuilder iconTextBuilder = new IconTextBuilder();
        MedikamentVerordnung verordnung = AppContext.medicationPrescriptionModule.getVerordnung(item.RefPlanungId);
        if (verordnung != null) {
            PlanungZeitFactory planungZeitFactory = new PlanungZeitFactory(verordnung);
            Context context2 = context;
            MedikamentFormatterBase medikamentVerordnungFormatter = planungZeitFactory.getMedikamentVerordnungFormatter(context2);
            if (item.Anzahl > -1) {
                iconTextBuilder.append(TextFormatUtils.formatGermanNumber(j / 100.0F));
                iconTextBuilder.append(" ");
                iconTextBuilder.append(medikamentVerordnungFormatter.toEinheitString());
            } else {
                String string = context2.getString(R.string.no_dosierungsvorschlag);
                int material_Red = R.color.material_Red;
                iconTextBuilder.appendColored(ContextCompat.getColor(Global.appContext, material_Red), string);
            }
        }
        return SpannableString.valueOf(iconTextBuilder);
    }

    /**
     * Planned or started visits count their listed clients, with a minimum of 1. Finished or
     * postponed visits that have child visits count the children instead. Any other visit counts
     * as 1.
     */
    public int countParticipants() {
        int result = 0;
        // An empty KlientenIndizes still yields 1, because the visit itself stands for one
        // participant.
        if (einsatz.isGeplant() || einsatz.isErfassungGestartet()) {
            result = 1;
            if (einsatz.KlientenIndizes.size() > 0) {
                result = einsatz.KlientenIndizes.size();
            }
        } else if (einsatz.ChildEinsaetze.size() > 0) {
            Einsatz einsatz2;
            int count = 0;
            Iterator iterator = einsatz.ChildEinsaetze.iterator();
            while (true) {
                // result is refreshed before each exit check, so after the loop it holds the final
                // count.
                result = count;
                if (!iterator.hasNext()) {
                    break;
                }
                Iterator iterator2 = ((Einsatz) iterator.next()).Items.iterator();
                while (iterator2.hasNext()) {
                    EinsatzItem item = (EinsatzItem) iterator2.next();
                    einsatz2 = einsatz;
                    if (einsatz2.isDurchgefuehrt() && item.isDurchgefuehrt()) {
                        count++;
                        break;
                    }
                    if (einsatz2.isVerschoben() && !item.isDurchgefuehrt()) {
                        count++;
                        break;
                    }
                }
            }
        } else {
            result = 1;
        }
        return result;
    }

    /**
     * Never returns null. If the lookup by KlientId finds nothing, a placeholder named "Unbekannt
     * <id>" carrying that id is built. The placeholder is also stored in klient, so the lookup is
     * not retried for this instance.
     */
    public Klient getKlient() {
        if (klient == null) {
            klient = AppServices.contactFilter.findByExtId(einsatz.KlientId);
        }
        if (klient == null) {
            klient = new Klient();
            klient.Name = "Unbekannt " + einsatz.KlientId;
            klient.externalId = einsatz.KlientId;
        }
        return klient;
    }

    /**
     * Returns null for null items, for non-measure items, and for measures without a RefPlanungId.
     * Hits from AppServices.treeSecond are cached under RefPlanungId. Misses are not cached, so an
     * unknown id is looked up again on every call.
     */
    public PlanungMassnahme getMassnahme(EinsatzItem item) {
        if (item != null) {
            if (item.isMassnahme()) {
                if (item.RefPlanungId != null) {
                    PlanungMassnahme massnahme = (PlanungMassnahme)massnahmeCache.get(item.RefPlanungId);
                    if (massnahme == null) {
                        massnahme = AppServices.treeSecond.getMassnahmeForItem(item);
                        if (massnahme != null) {
                            massnahmeCache.put(item.RefPlanungId, massnahme);
                        }
                    }
                    return massnahme;
                }
            }
        }
        return null;
    }

    /**
     * Takes a base string resource and returns the variant that fits the kind of visit.
     * Residential checks come before multi-person and special-task checks, so a visit of both
     * kinds gets the residential wording. Resources without a rule here are returned unchanged,
     * and a null visit yields an empty string.
     */
    public String getHeaderText(int res) {
        if (einsatz == null) return "";

        String text = "";

        if (res == R.string.einsatz_edit_leistungen) {
            if (einsatz.isStationaerEinsatz()) {
                text = context.getString(R.string.einsatz_edit_massnahmen);
            } else if (einsatz.isMultiPersonEinsatz()) {
                text = context.getString(R.string.einsatz_gruppe_teilnehmer);
            } else {
                text = context.getString(res);
            }
        } else if (res == R.string.empty_einsatz_leistungen) {
            if (einsatz.isStationaerEinsatz()) {
                text = context.getString(R.string.empty_einsatz_massnahmen);
            } else if (einsatz.isMultiPersonEinsatz()) {
                text = context.getString(R.string.empty_einsatz_klienten);
            } else {
                text = context.getString(res);
            }
        } else if (res == R.string.einsatz_leistung_add_header) {
            if (einsatz.isStationaerEinsatz()) {
                text = context.getString(R.string.einsatz_massnahmen_add_header);
            } else {
                text = context.getString(res);
            }
        } else if (res == R.string.empty_verord_leistungen) {
            if (einsatz.isStationaerEinsatz()) {
                text = context.getString(R.string.empty_verord_massnahmen);
            } else {
                text = context.getString(res);
            }
        } else if (res == R.string.einsatz_leistungen_tab2_amb) {
            // The tab label depends on which item kinds are present. Any measure gives the
            // measures label. Only medications gives the medication label. Neither also gives the
            // measures label. Example: 2 medications and 0 measures gives the medication label.
            if (einsatz.isStationaerEinsatz()) {
                // if only medication -> Medication, otherwise Treatments
                int countMedikamente = 0;
                int countMassnahmen = 0;
                Iterator iterator = einsatz.getItems().iterator();

                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    }

                    EinsatzItem einsatzItem = (EinsatzItem)iterator.next();
                    if (einsatzItem.isMassnahme()) {
                        ++countMassnahmen;
                    } else if (einsatzItem.isMedikament()) {
                        ++countMedikamente;
                    }
                }

                if (countMassnahmen > 0) {
                    text = context.getString(R.string.einsatz_leistungen_tab2_sta);
                } else if (countMedikamente > 0) {
                    text = context.getString(R.string.einsatz_leistungen_tab2_medi);
                } else {
                    text = context.getString(R.string.einsatz_leistungen_tab2_sta);
                }
            } else {
                text = context.getString(res);
            }
        } else if (res == R.string.einsatz_leistungen_tab1) {
            if (einsatz.isGruppenAngebotEinsatz()) {
                text = context.getString(R.string.einsatz_leistungen_tab1_teilnehmer);
            } else {
                text = context.getString(res);
            }
        } else if (res == R.string.einsatz_leistungen_tab4) {
            if (einsatz.isGruppenAngebotEinsatz()) {
                text = context.getString(R.string.einsatz_leistungen_tab4_gruppe);
            } else {
                text = context.getString(res);
            }
        } else if (res == R.string.einsatz_unterbrechen_header1_amb) {
            if (einsatz.isStationaerEinsatz()) {
                text = context.getString(R.string.einsatz_unterbrechen_header1_sta);
            } else {
                text = context.getString(res);
            }
        } else if (res == R.string.einsatz_unterbrechen_header2_amb) {
            if (einsatz.isStationaerEinsatz()) {
                text = context.getString(R.string.einsatz_unterbrechen_header2_sta);
            } else if (einsatz.isSonderaufgabe()) {
                text = context.getString(R.string.einsatz_unterbrechen_header2_so);
            } else {
                text = context.getString(res);
            }
        } else if (res == R.string.einsatz_details_klient) {
            if (einsatz.isStationaerEinsatz()) {
                text = context.getString(R.string.einsatz_details_bewohner);
            } else {
                text = context.getString(res);
            }
        } else if (res == R.string.einsatz_edit_einsatz) {
            if (einsatz.isSonderaufgabe()) {
                text = context.getString(R.string.einsatz_edit_einsatz_sonderaufgabe);
            } else if (einsatz.isBereichsmassnahme()) {
                text = context.getString(R.string.einsatz_edit_einsatz_bereichsmassnahme);
            } else {
                text = context.getString(R.string.einsatz_edit_einsatz);
            }
        } else if (res == R.string.einsatz_edit_aufgabe) {
            if (einsatz.isBereichsmassnahme()) {
                text = context.getString(R.string.einsatz_edit_bereichsmassnahme);
            } else {
                text = context.getString(R.string.einsatz_edit_aufgabe);
            }
        } else if (res == R.string.einsatz_edit_sonderaufgabe) {
            if (einsatz.isBereichsmassnahme()) {
                text = context.getString(R.string.einsatz_edit_bereichsmassnahme_edit);
            } else {
                text = context.getString(res);
            }
        } else {
            text = context.getString(res);
        }

        return text;
    }


    /**
     * Replaces the measure cache rather than adding to it, so entries cached by earlier
     * getMassnahme calls are dropped. Each measure is stored under its getExtId. The sort list is
     * kept as given, and a null list leaves getSortOrder unable to run.
     */
    public void setData(ArrayList planungMassnahmen, ArrayList planungMassnahmeSorts) {
        massnahmeCache = new HashMap<Integer, PlanungMassnahme>();
        sortList = planungMassnahmeSorts;

        if (planungMassnahmen != null) {
            Iterator iterator = planungMassnahmen.iterator();

            while (iterator.hasNext()) {
                PlanungMassnahme massnahme = (PlanungMassnahme)iterator.next();
                massnahmeCache.put(massnahme.getExtId(), massnahme);
            }
        }
    }

    /**
     * Does nothing unless both the visit and the activity are present. The header depends on the
     * kind of visit, and the subtitle on its status. Both are handed to the activity in a single
     * setTitleAndSubtitleText call.
     */
    public void bindTitles(BaseActivity baseActivity) {
        if (einsatz != null && baseActivity != null) {
            // 1. Header
            String header = "";
            if (einsatz.isSonderaufgabe()) {
                header = context.getString(R.string.einsatz_details_sonderaufgabe);
            } else if (einsatz.isGruppenAngebotEinsatz()) {
                header = context.getString(R.string.gruppen_angebot);
            } else if (einsatz.isGruppenEinsatz() && !einsatz.isStationaerEinsatz() && einsatz.KlientenIndizes.size() > 0) {
                header = context.getString(R.string.gruppenleistung);
            } else if (einsatz.EinsatzTypId == EinsatzTyp.StationaerAdhokMassnahme.Id) {
                header = context.getString(R.string.menu_add_massnahme);
            } else if (einsatz.EinsatzTypId == EinsatzTyp.StationaerBericht.Id) {
                header = context.getString(R.string.bericht_edit);
            } else if (einsatz.isStationaerEinsatz()) {
                header = getHeaderText(R.string.einsatz_leistungen_tab2_amb);
            } else if (einsatz.isBereichsmassnahme()) {
                header = getHeaderText(R.string.einsatz_liste_menu_bereich_massnahme);
            } else {
                header = context.getString(R.string.einsatz);
            }

            // 2. Einsatz Title
            String title = "";
            String ab = "";
            // Each status pairs a status label with a formatted time and the time_unit resource.
            // Planned, on-the-way and begun visits use the start time AbDatum; finished visits use
            // BisDatum; postponed visits use Systemzeit. A status with no branch leaves both title
            // and time empty.
            if (einsatz.isGeplant()) {
                title = context.getString(R.string.einsatz_status_geplant);
                ab = ShapeAndTextUtils.appendStringResource(context, R.string.time_unit, new StringBuilder().append(TextFormatUtils.formatTimeOnly(einsatz.AbDatum, false)).append(" "));
            } else if (einsatz.Status == EinsatzStatus.ANFAHRT.Id) {
                title = context.getString(R.string.einsatz_status_anfahrt);
                ab = ShapeAndTextUtils.appendStringResource(context, R.string.time_unit, new StringBuilder().append(TextFormatUtils.formatTimeOnly(einsatz.AbDatum, false)).append(" "));
            } else if (einsatz.Status == EinsatzStatus.BEGONNEN.Id) {
                title = context.getString(R.string.einsatz_status_begonnen);
                ab = ShapeAndTextUtils.appendStringResource(context, R.string.time_unit, new StringBuilder().append(TextFormatUtils.formatTimeOnly(einsatz.AbDatum, false)).append(" "));
            } else if (einsatz.isDurchgefuehrt()) {
                title = context.getString(R.string.einsatz_status_beendet);
                ab = ShapeAndTextUtils.appendStringResource(context, R.string.time_unit, new StringBuilder().append(TextFormatUtils.formatTimeOnly(einsatz.BisDatum, false)).append(" "));
            } else if (einsatz.isVerschoben()) {
                title = context.getString(R.string.einsatz_status_verschoben);
                ab = ShapeAndTextUtils.appendStringResource(context, R.string.time_unit, new StringBuilder().append(TextFormatUtils.formatTimeOnly(einsatz.Systemzeit, false)).append(" "));
            }

            // 3. Einsatz Subtitle
            String subtitle = "";
            // A group offer shows its participant count from countParticipants. A begun visit
            // shows the client's name only when the module allows it and the visit is a plain
            // single-client visit; otherwise it falls back to the status label. Residential visits
            // show the label without a time. All remaining visits show the label, a space and the
            // time.
            if (einsatz.isGruppenAngebotEinsatz()) {
                subtitle = context.getString(R.string.gruppen_angebot_teilnehmer_count, countParticipants());
            } else if (einsatz.Status == EinsatzStatus.BEGONNEN.Id && AppContext.careVisitsModule.showKlientName()) {
                if (!einsatz.isMultiPersonEinsatz() && !einsatz.isSonderaufgabe() && !einsatz.isBereichsmassnahme()) {
                    subtitle = getKlient().toNameVorname();
                } else {
                    subtitle = title;
                }
            } else if (einsatz.isStationaerEinsatz()) {
                subtitle = title;
            } else {
                subtitle = PathUtils2.concatThree(title, " ", ab);
            }

            baseActivity.setTitleAndSubtitleText(header, subtitle);
        }
    }


    /**
     * A planned visit, or one without a usable time, gives an empty result. Ambulant visits show
     * their end time and others show Systemzeit. The date is prefixed only when it is not today,
     * so a visit from today reads as a bare time followed by " Uhr".
     */
    public SpannableString getTimeText() {
        IconTextBuilder einsatzTimeString = new IconTextBuilder();
        MyDateTime time = null;

        if (einsatz.Status != EinsatzStatus.GEPLANT.Id) {
            if (einsatz.isAmbulantEinsatz()) {
                time = einsatz.BisDatum;
            } else {
                time = einsatz.Systemzeit;
            }

            if (!MyDateTime.isNullOrEmpty(time)) {
                if (!MyDateTime.getCurrentDateTime().equalsDate(time)) {
                    einsatzTimeString.append(TextFormatUtils.formatDate(time));
                    einsatzTimeString.append(" ");
                }
                einsatzTimeString.append(TextFormatUtils.formatTimeOnly(time, false).concat(" Uhr"));
            }
        }

        return SpannableString.valueOf(einsatzTimeString);
    }

    /**
     * Unless unfiltered is set, the two marker phrases are stripped from the visit remark. Each
     * item remark is then added on its own line, but only if the text built so far does not
     * already contain it. Example: visit remark "A" with item remarks "B", "A", "B" gives "A\nB".
     * Items with empty remarks are skipped.
     */
    public String getBemerkungen(boolean unfiltered) {
        StringBuilder sbBemerkung = new StringBuilder();
        String einsatzBemerkung = einsatz.Bemerkung;

        if (!unfiltered) {
            einsatzBemerkung = einsatzBemerkung.replace("NEUER EINSATZ", "");
            einsatzBemerkung = einsatzBemerkung.replace("MANUELLE \u00c4NDERUNG", "");
        }

        sbBemerkung.append(einsatzBemerkung);
        Iterator iterator = einsatz.Items.iterator();

        while (true) {
            if (!iterator.hasNext()) {
                return sbBemerkung.toString();
            }

            EinsatzItem einsatzItem = (EinsatzItem)iterator.next();
            // The containment check works on substrings, so an item remark that already appears
            // inside earlier text is left out as well.
            if (einsatzItem.Bemerkung.length() > 0 && sbBemerkung.indexOf(einsatzItem.Bemerkung) == -1) {
                if (sbBemerkung.length() > 0) {
                    sbBemerkung.append("\n");
                }

                sbBemerkung.append(einsatzItem.Bemerkung);
            }
        }
    }


    /**
     * A visit with AufgabeId 0 is titled by its clients. A visit linked to a task is titled by the
     * task's bold name, or by "Unbekannte Aufgabe <id>" when the Tour lookup fails. showDetails
     * adds the client's warning icon from getKlientMerkmale where a single client is named. A null
     * visit yields an empty title.
     */
    public SpannableString getTitle(boolean showDetails) {
        IconTextBuilder titleText = new IconTextBuilder(context);
        if (einsatz == null) {
            titleText.append("");
            return SpannableString.valueOf(titleText);
        }
        if (einsatz.AufgabeId == 0) {
            if (showIcons) {
                titleText.appendIcon(getIconId());
                titleText.append(" ");
            }

            if (einsatz.isGruppenEinsatz()) {
                if (einsatz.isStationaerEinsatz()) {
                    titleText.append(getKlient().toNameVornameFormatted(false));
                    if (showDetails) {
                        SpannableString klientMerkmale = getKlientMerkmale(true);
                        if (klientMerkmale.length() > 0) {
                            titleText.append(" ");
                            titleText.append(klientMerkmale);
                        }
                    }
                } else {
                    // A non-residential group visit shows the bold group name when it has several
                    // people or no single client (KlientId -1). Otherwise it is titled like a
                    // single-client visit.
                    if (einsatz.isMultiPersonEinsatz() || einsatz.KlientId == -1) {
                        titleText.appendBold(getGruppenName());
                    } else {
                        titleText.append(getKlient().toNameVornameFormatted(false));
                        if (showDetails) {
                            SpannableString klientMerkmale = getKlientMerkmale(true);
                            if (klientMerkmale.length() > 0) {
                                titleText.append(" ");
                                titleText.append(klientMerkmale);
                            }
                        }
                    }
                }
            } else if (einsatz.isGruppenSitzungEinsatz()) {
                // Participants are joined with "; ". An id with no matching client appears as
                // "Unbekannt <id>", so the list keeps one entry per index.
                for(int i = 0; i < einsatz.KlientenIndizes.size(); i++) {
                    if(i > 0) titleText.append("; ");
                    Klient teilnehmer = AppServices.contactFilter.findByExtId(einsatz.KlientenIndizes.get(i));
                    if (teilnehmer != null) {
                        titleText.append(teilnehmer.toNameVornameFormatted(false));
                    } else {
                        titleText.append("Unbekannt " + einsatz.KlientenIndizes.get(i));
                    }
                }
            } else if (einsatz.isBereichsmassnahme()) {
                titleText.append(getLabels());
            } else {
                titleText.append(getKlient().toNameVornameFormatted(false));
                if (showDetails) {
                    SpannableString klientMerkmale = getKlientMerkmale(true);
                    if (klientMerkmale.length() > 0) {
                        titleText.append(" ");
                        titleText.append(klientMerkmale);
                    }
                }
            }
        } else {
            if (showIcons) {
                titleText.appendIcon(R.id.icon_clock);
                titleText.append(" ");
            }
            Tour aufgabe = (Tour) AppServices.tourListFilter.dao.findById(einsatz.AufgabeId);
            if (aufgabe != null) {
                titleText.appendBold(aufgabe.toString());
            } else {
                titleText.appendBold("Unbekannte Aufgabe " + einsatz.AufgabeId);
            }
        }

        return SpannableString.valueOf(titleText);
    }

    public String getTitleString() {
        // Converting to String drops the icon and bold spans. Details are left out, so the
        // client's warnings never appear here.
        return getTitle(false).toString();
    }

    /**
     * Looks at the first item only. It matches a sort entry on kind, on the measure id for
     * measures, on the period ZeitraumPD, and on the start time as formatted text. The first
     * matching entry's Reihenfolge wins. When nothing matches, including when the first measure
     * has no planning record, the result is Integer.MAX_VALUE.
     */
    public int getSortOrder() {
        int zeitraumId = einsatz.ZeitraumPD;
        MyDateTime time = null;

        // AbDatum is used only when the visit reports a valid time; otherwise null is passed to
        // formatTimeOnly.
        if (einsatz.hasValidTime()) {
            time = einsatz.AbDatum;
        }

        EinsatzItem firstItem = einsatz.getItems().getFirst();
        if (firstItem != null) {
            if (firstItem.isMassnahme()) {
                PlanungMassnahme massnahme = getMassnahme(firstItem);
                if (massnahme != null) {
                    String time2 = TextFormatUtils.formatTimeOnly(time, false);
                    Iterator iterator = sortList.iterator();

                    while (iterator.hasNext()) {
                        PlanungMassnahmeSort sort = (PlanungMassnahmeSort)iterator.next();
                        if (sort.SortTyp == PlanungMassnahmeSort.SortTyp_Massnahme && sort.IndexParam == massnahme.externalId.intValue() &&
                                sort.Zeitraum == zeitraumId &&
                                time2.equals(sort.Uhrzeit)) {
                            return sort.Reihenfolge;
                        }
                    }
                }
            } else if (firstItem.isMedikament()){
                String time2 = TextFormatUtils.formatTimeOnly(time, false);
                Iterator iterator = sortList.iterator();

                while (iterator.hasNext()) {
                    PlanungMassnahmeSort sort = (PlanungMassnahmeSort)iterator.next();
                    // Medication entries are matched on period and time alone, not on the
                    // individual medication.
                    if (sort.SortTyp == PlanungMassnahmeSort.SortTyp_Medikament && sort.Zeitraum == zeitraumId && time2.equals(sort.Uhrzeit)) {
                        return sort.Reihenfolge;
                    }
                }
            }
        }
        return Integer.MAX_VALUE;
    }

    /**
     * When the visit has a valid time, the bold start time and " - " come first. The period text
     * follows: ZeitraumPD for residential visits and ZeitraumNG for the others, each resolved
     * through its own filter. Example: "08:30 - " followed by the period name.
     */
    public SpannableString getTimeRange() {
        IconTextBuilder timeRangeText = new IconTextBuilder(context);

        if (einsatz == null) {
            timeRangeText.append("");
            return SpannableString.valueOf(timeRangeText);
        }

        if (einsatz.isStationaerEinsatz()) {
            if (einsatz.hasValidTime()) {
                timeRangeText.appendBold(TextFormatUtils.formatTimeOnly(einsatz.AbDatum, false));
                timeRangeText.append(" - ");
            }

            timeRangeText.append(AppServices.flagFilter.getInitTimeText(Integer.valueOf(einsatz.ZeitraumPD)));
        } else {
            if (einsatz.hasValidTime()) {
                timeRangeText.appendBold(TextFormatUtils.formatTimeOnly(einsatz.AbDatum, false));
                timeRangeText.append(" - ");
            }
            timeRangeText.append(AppServices.ownerFilter.describeRecord(Integer.valueOf(einsatz.ZeitraumNG)));
        }

        return SpannableString.valueOf(timeRangeText);
    }


    public String getGruppenName() {
        if (einsatz.AufgabeId == 0) {
            if (einsatz.isGruppenEinsatz()) {
                String name = context.getString(R.string.gruppenleistung);

                // A group with a GruppierungsId uses the stored group's name, keeping the default
                // group-service label if that group is not found. Without an id, the label is
                // followed by two spaces and the item short codes joined by ", ". Example: codes
                // K1 and K2 give "<label>  K1, K2".
                if (einsatz.GruppierungsId != 0) {
                    KlientGruppe klientGruppe = (KlientGruppe)AppServices.klientGroupFilter.dao.findById(einsatz.GruppierungsId);
                    if (klientGruppe != null) {
                        name = klientGruppe.Name;
                    }
                } else {
                    name = name.concat("  ");
                    Iterator iterator = einsatz.Items.iterator();

                    while (iterator.hasNext()) {
                        EinsatzItem einsatzItem = (EinsatzItem)iterator.next();
                        name = new StringBuilder(name).append((Object)itemKuerzel(einsatzItem, false)).append(", ").toString();
                    }

                    // This cuts the trailing ", " left by the loop. With no items, it instead
                    // removes the two spaces added above.
                    name = name.substring(0, name.length() - 2);
                }

                return name;
            } else {
                return toString();
            }
        } else {
            return toString();
        }
    }

    /**
     * The checks run in a fixed order: a routine visit shows the routine string, then the visit's
     * own HDZ in brackets, then the assigned staff member's Handzeichen if the employee module
     * allows it. If none applies, or the staff lookup fails, the result is empty.
     */
    public SpannableString getHandzeichen() {
        SpannableStringBuilder builder = new IconTextBuilder();
        if (einsatz.isRoutineEinsatz()) {
            builder.append(context.getString(R.string.hdz_routine));
        } else if (!TextUtils.isEmpty(einsatz.HDZ)) {
            builder.append((CharSequence) ("(" + einsatz.HDZ + ")"));
        } else if (AppContext.employeeModule.showHandzeichen(einsatz)) {
            Benutzer benutzer = AppServices.choiceThird.findBenutzer(einsatz.MitarbeiterId);
            if (benutzer != null) {
                builder.append((CharSequence) ("(" + benutzer.Handzeichen + ")"));
            }
        }
        return SpannableString.valueOf(builder);
    }

    /**
     * Medication amounts go through buildDosageText, which reads Anzahl as hundredths. Time-based
     * items show "läuft" while running and their duration otherwise. All other items show the
     * count followed by " x".
     */
    public SpannableString getAmountText(EinsatzItem item) {
        SpannableStringBuilder builder = new IconTextBuilder();
        if (item.isMedikament()) {
            builder.append(buildDosageText(item, item.Anzahl));
        } else if (item.isZeitbasiert()) {
            if (item.running()) {
                builder.append((CharSequence) "läuft");
            } else {
                builder.append(item.getDauer() + "");
            }
            builder.append((CharSequence) " ");
        } else {
            builder.append(TextFormatUtils.formatGermanNumber(item.Anzahl));
            builder.append((CharSequence) " ");
            builder.append((CharSequence) "x");
        }
        return SpannableString.valueOf(builder);
    }


    /**
     * Reads the visit passed in as einsatz2, not the field. For a measure that belongs to a
     * complex, the measure description appears only on the visit's first item, followed by the
     * OneMeasure text after a blank line when both are present. Measures without a complex show
     * only the description. Medications show the intake text from their prescription, and all
     * other items show the item remark.
     */
    public SpannableString getDescription(Einsatz einsatz2, EinsatzItem item) {
        IconTextBuilder iconTextBuilder = new IconTextBuilder();
        if (item.isMassnahme()) {
            PlanungMassnahme massnahme = getMassnahme(item);
            if (massnahme != null) {
                if (massnahme.KomplexId != null) {
                    if (einsatz2.Items.indexOf(item) == 0) {
                        iconTextBuilder.append(massnahme.Beschreibung);
                    }
                    if (!TextUtils.isEmpty(massnahme.OneMeasure)) {
                        if (iconTextBuilder.length() > 0) {
                            iconTextBuilder.append("\n\n");
                        }
                        iconTextBuilder.append(massnahme.OneMeasure);
                    }
                } else {
                    iconTextBuilder.append(massnahme.Beschreibung);
                }
            }
        } else if (item.isMedikament()) {
            MedikamentVerordnung verordnung = AppContext.medicationPrescriptionModule.getVerordnung(item.RefPlanungId);
            if (verordnung != null) {
                iconTextBuilder.append(new PlanungZeitFactory(verordnung).getMedikamentVerordnungFormatter(context).toMedikamentEinnahmeString(einsatz2, item));
            }
        } else {
            iconTextBuilder.append(item.Bemerkung);
        }

        return SpannableString.valueOf(iconTextBuilder);
    }

    /**
     * Returns "Unbekannt" when RefId is null, when no lookup succeeds, or when the chosen name is
     * empty.
     */
    public SpannableString getItemName(EinsatzItem item, boolean detailed) {
        if (item.RefId != null) {
            if (item.isLeistung()) {
                Leistung leistung = AppServices.LeistungRepository.findByExtId(item.getLeistungId());
                if (leistung != null) {
                    return new SpannableString(leistung.Bezeichnung);
                }
            } else if (item.isMassnahme()) {
                PlanungMassnahme massnahme = getMassnahme(item);
                String name = "";
                boolean handled = false;

                if (massnahme != null) {
                    // A measure with an individual short text always uses it. Because handled is
                    // set even when Kurztext is empty, the fallback to the Standard name is
                    // skipped and the result becomes "Unbekannt".
                    if (massnahme.KurztextIndividuell) {
                        if (!TextUtils.isEmpty(massnahme.Kurztext)) {
                            name = massnahme.Kurztext;
                        }

                        handled = true;
                    } else if (massnahme.KomplexId != null && detailed) {
                        name = massnahme.toString();
                        handled = true;
                    }
                }

                if (!handled) {
                    // fall back to the Standard's name
                    Standard standard2 = (Standard) AppServices.dateiGroupFilter.dao.findById(item.getMassnahmeId());
                    if (standard2 != null) {
                        name = standard2.toString();
                    }
                }

                if (!TextUtils.isEmpty(name)) {
                    return new SpannableString(name);
                }
            } else if (item.isMedikament()) {
                Medikament medikament = (Medikament) AppServices.dateRangeTwentieth.dao.findById(item.getMedikamentId());
                if (medikament != null) {
                    return (new MedikamentFormatterBase()).toMedikamentName(medikament);
                }
            }
        }

        return new SpannableString("Unbekannt");
    }

    /**
     * Measures get their full name, honouring detailed. Medications always get the plain name.
     * Every other kind gets only its short code from itemKuerzel.
     */
    public SpannableString getItemLabel(EinsatzItem item, boolean detailed) {
        if (item.isMassnahme()) {
            return getItemName(item, detailed);
        }
        if (item.isMedikament()) {
            return getItemName(item, false);
        }
        return itemKuerzel(item, false);
    }

    /**
     * Walks the items and returns at the first item that settles the note. A remark on a
     * non-medication item in a visit that is not a group offer is returned as it stands. A measure
     * returns the text gathered so far plus the measure description. A medication returns either
     * the "several medications" string for group visits or the gathered remarks plus its intake
     * description. If no item ends the loop, the result is empty.
     */
    public SpannableString getNote() {
        SpannableStringBuilder note = new IconTextBuilder();
        Einsatz einsatz2 = einsatz;
        for (EinsatzItem item : einsatz2.getItems()) {
            // 1. add EinsatzItem remarks
            if (!TextUtils.isEmpty(item.Bemerkung)) {
                note.append(item.Bemerkung);
                // show note only for first item remark
                if(!item.isMedikament() && !einsatz2.isGruppenAngebotEinsatz()) {
                    return SpannableString.valueOf(note);
                }
            }

            // 2. show Massnahme as Einsatzbemerkungen
            if (item.isMassnahme()) {
                PlanungMassnahme massnahme = getMassnahme(item);
                // For group offers the gathered remarks are discarded, so the note shows only the
                // measure description.
                if(einsatz2.isGruppenAngebotEinsatz()) {
                    note = new IconTextBuilder();
                }
                if (massnahme != null) {
                    note.append(massnahme.Beschreibung);
                }
                return SpannableString.valueOf(note);
            } else if (item.isMedikament()) {
                if (einsatz2.isGruppenEinsatz()) {
                    return new SpannableString(context.getString(R.string.medikation_mehrere));
                } else {
                    if (note.length() > 0) {
                        note.append("\n");
                    }
                    note.append(getDescription(einsatz2, item));
                    return SpannableString.valueOf(note);
                }
            }
        }
        return new SpannableString("");
    }


    /**
     * Only the first item decides the icon, because every branch inside the loop returns. A
     * planned measure flagged BisBestaetigt gets the confirmation icon; otherwise the icon comes
     * from its planning type. A measure without a planning record gets the group-offer icon if it
     * is an ad hoc group offer, and otherwise its item-type icon. Every other item uses its
     * item-type icon.
     */
    public int getIconId() {
        for (EinsatzItem item : einsatz.getItems()) {
            if (item.isMassnahme()) {
                PlanungMassnahme massnahme = getMassnahme(item);
                if (massnahme != null) {
                    if (TextFormatUtils.hasFlags(massnahme.KennzMass, PlanungMassnahmeMode.BisBestaetigt.id)) {
                        return R.id.icon_bis_bestaetigung_anzeigen;
                    } else {
                        return  PlanungMassnahmeTyp.getById(massnahme.PlanungsTyp).getIconId();
                    }
                } else {
                    if (item.isAdhocGruppenangebot()) {
                        return PlanungMassnahmeTyp.Gruppenangebot.getIconId();
                    } else {
                        return EinsatzItemTyp.getById(item.EinsatzItemTypId).getIconId();
                    }
                }
            } else {
                if (item.isMedikament()) {
                    return EinsatzItemTyp.getById(item.EinsatzItemTypId).getIconId();
                } else {
                    return EinsatzItemTyp.getById(item.EinsatzItemTypId).getIconId();
                }
            }
        }
        // Reached only when the visit has no items, in which case the icon follows the kind of
        // visit.
        if (einsatz.isAmbulantEinsatz()) {
            return R.id.icon_einsatz;
        } else if (einsatz.isSitzungEinsatz()) {
            return R.id.icon_sitzung;
        } else if (einsatz.isStationaerEinsatz()) {
            return R.id.icon_massnahmenplanung;
        }

        return R.id.icon_empty;
    }

    /**
     * Builds labels only for items that carry a reference id. Among items with a planning record,
     * only the first is labelled. Medication labels go to their own list, keeping duplicates,
     * while other labels are added only if not already present by contains.
     */
    public SpannableString getLabels() {
        MyArrayList stringList = new MyArrayList();
        MyArrayList medikamentList = new MyArrayList();
        SpannableStringBuilder builder = new IconTextBuilder();
        Einsatz einsatz2 = einsatz;

        boolean firstMan = false;
        for (EinsatzItem item : einsatz2.getItems()) {
            if (item.getRefId() != null) {
                SpannableString label = null;
                einsatz2.isBereichsmassnahme();
                // only the first planned Massnahme is listed
                if (getMassnahme(item) != null) {
                    if(!firstMan) {
                        firstMan = true;
                        label = getItemLabel(item, true);
                    }
                } else {
                    label = getItemLabel(item, true);
                }

                if(label != null) {
                    if(item.isMedikament()) {
                        medikamentList.add(label);
                    } else {
                        if(!stringList.contains(label)) {
                            stringList.add(label);
                        }
                    }
                }
            }
        }

        // Once any medication label exists, the medication list replaces the other labels
        // entirely. A group visit then shows only the generic "medication" string.
        if(medikamentList.size() > 0) {
            stringList = medikamentList;
            if (einsatz2.isGruppenEinsatz()) {
                builder.append(context.getString(R.string.medikation));
                return SpannableString.valueOf(builder);
            }
        }

        Iterator<SpannableString> iterator2 = stringList.iterator();
        while(iterator2.hasNext()) {
            SpannableString name = iterator2.next();
            // Several labels are each written as "\n- name", so the text starts with a line break.
            // Example: A and B give "\n- A\n- B". A single label is written bare.
            if(stringList.size() > 1) {
                builder.append("\n");
            }
            if (stringList.size() > 1) {
                builder.append("- ");
            }
            builder.append(name);
        }

        return SpannableString.valueOf(builder);
    }

    /**
     * Returns empty when the client has neither features nor diagnoses. In text mode, iconOnly
     * gives a single warning icon as soon as one is earned; otherwise it lists the feature types,
     * then one allergy line per distinct allergy form among the diagnoses. In risk-symbol mode,
     * the text setting is ignored: a red "ALL" badge marks any diagnoses, followed by one cached
     * icon per feature.
     */
    public SpannableString getKlientMerkmale(boolean iconOnly) {
        IconTextBuilder iconTextBuilder = new IconTextBuilder();
        ArrayList<KlientMerkmal> merkmale = AppServices.dateRangeNineteenth.findMerkmaleWithInit(einsatz.KlientId);
        ArrayList<Diagnosen> diagnosen = (ArrayList<Diagnosen>) AppServices.textSearchTwentySixth.getDiagnosenForKlient(einsatz.KlientId);

        if(!merkmale.isEmpty() || !diagnosen.isEmpty()) {
            if (!AppContext.mobileDevicesModule.showRisikoSymbol()) {
                for (KlientMerkmal merkmal : merkmale) {
                    if (merkmal.MerkmalArt != null) {
                        if (iconOnly) {
                            iconTextBuilder.appendIcon(R.id.icon_vital_warning);
                            break;
                        }
                        if (iconTextBuilder.length() > 0) {
                            iconTextBuilder.append("\n");
                        }
                        iconTextBuilder.append(merkmal.MerkmalArt.toString());
                    }
                }

                // In icon mode a feature icon is enough. Returning here keeps the diagnosis loop
                // from adding a second warning icon.
                if(iconTextBuilder.length() > 0) {
                    if (iconOnly) {
                        return SpannableString.valueOf(iconTextBuilder);
                    }
                }


                if (!diagnosen.isEmpty()) {
                    // Allergy forms are loaded into a map keyed by external id. Diagnoses whose
                    // FormId is not in that map do not appear in the text.
                    HashMap<Integer, String> allergieMap = new HashMap<Integer, String>();
                    for(GlobalInit globalInit : (ArrayList<GlobalInit>) DaoHolderMain.globalInitAllergieFormDao.findAll()) {
                        allergieMap.put(globalInit.externalId, globalInit.InitCont);
                    }

                    HashMap<Integer, String> diagnoseMap = new HashMap<Integer, String>();
                    for (Diagnosen diagnose : diagnosen) {
                        if (iconOnly) {
                            iconTextBuilder.appendIcon(R.id.icon_vital_warning);
                            break;
                        }

                        // diagnoseMap tracks the FormIds already written, so two diagnoses of the
                        // same allergy form produce one line. Each line reads "<allergy title>:
                        // <form text>".
                        if (allergieMap.containsKey(diagnose.FormId) && !diagnoseMap.containsKey(diagnose.FormId)) {
                            diagnoseMap.put(diagnose.FormId, allergieMap.get(diagnose.FormId));
                            if (iconTextBuilder.length() > 0) {
                                iconTextBuilder.append("\n");
                            }
                            iconTextBuilder.append(getHeaderText(R.string.allergie_title) + ": " + diagnoseMap.get(diagnose.FormId));
                        }

                    }
                }
            } else {
                if (!diagnosen.isEmpty()) {
                    iconTextBuilder.appendWarningIcon(ViewUtils2.createTextDrawable(context, 0xFFFF0000, "ALL"), true);
                }

                for (KlientMerkmal merkmal : merkmale) {
                    // Built once on first use and kept for the life of this formatter. Each
                    // feature is then drawn with the icon stored under its MerkmalId.
                    if (drawableCache == null) {
                        drawableCache = ViewUtils2.getMerkmalIcons(context);
                    }

                    Drawable drawable = (Drawable) drawableCache.get(merkmal.MerkmalId);
                    iconTextBuilder.appendWarningIcon(drawable, false);
                }
            }
        }


        return SpannableString.valueOf(iconTextBuilder);
    }


    /**
     * Starts from a copy of the start date with its time-of-day replaced by the period's Uhrzeit.
     * The NG period is used when ZeitraumPD is -1, and the PD period otherwise. The shift entry
     * nearest to that moment supplies the color, which is fully transparent when no shift is
     * found. If the period lookup fails, the original start time is used.
     */
    public int getColor() {
        GlobalInitWithTime init = null;
        MyDateTime time = new MyDateTime(einsatz.AbDatum);

        if(einsatz.ZeitraumPD == -1) {
            init = (GlobalInitWithTime)AppServices.ownerFilter.dao.findById(einsatz.ZeitraumNG);
        } else {
            init = (GlobalInitWithTime)AppServices.flagFilter.dao.findById(einsatz.ZeitraumPD);
        }

        if (init != null) {
            time.setTime(init.Uhrzeit);
        }

        init = AppServices.schichtFilter.findNearestInit(time, DaoHolderMain.globalInitWithTimeSchichtDao.findAll());
        if (init != null) {
            return ViewUtils2.toColor(init);
        } else {
            int color = ContextCompat.getColor(Global.appContext, R.color.full_transparent);
            return color;
        }
    }

    /**
     * A started recording overrides every other state. A done visit is marked, in order of
     * precedence, as routine, cancelled, checked for sessions, not performed, or plain checked. A
     * postponed visit gets its own icon, and anything else stays unchecked.
     */
    public final int getStatusIcon() {
        int iconId = R.id.icon_unchecked;
        if (einsatz.isDurchgefuehrt()) {
            iconId = R.id.icon_checked;
            if (einsatz.isRoutineEinsatz()) {
                iconId = R.id.icon_routine;
            } else {
                if (einsatz.isAbgesagt()) {
                    iconId = R.id.icon_einsatz_abgesagt;
                } else if (einsatz.isSitzungEinsatz()) {
                    iconId = R.id.icon_checked;
                } else if (einsatz.isNichtDurchgefuehrt()) {
                    iconId = R.id.icon_einsatz_abgesagt;
                }
            }
        } else if (einsatz.isVerschoben()) {
            iconId = R.id.icon_massnahme_verschieben_checked;
        }

        // This check comes after the status checks so that it wins even when the visit is also
        // marked done or postponed.
        if (einsatz.isErfassungGestartet()) {
            return R.id.icon_begonnen;
        }

        return iconId;
    }

    /**
     * The visit's start (AbDatum) as date and time; empty when unset.
     */
    public String getStartText() {
        return MyDateTime.isNullOrEmpty(einsatz.AbDatum) ? "" : TextFormatUtils.formatDateTime(einsatz.AbDatum, true, true, false, false);
    }

    /**
     * The visit's end (BisDatum) as date and time; empty when unset.
     */
    public String getEndText() {
        return MyDateTime.isNullOrEmpty(einsatz.BisDatum) ? "" : TextFormatUtils.formatDateTime(einsatz.BisDatum, true, true, false, false);
    }
}
