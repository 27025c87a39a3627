/*
 * Edits the nutrition protocol attached to a client's visit (Einsatz) on two tabs, details and
 * articles, and returns the visit id to the caller. initContent loads the client and visit from
 * intent extras, or creates an ad-hoc visit, then picks the nutrition add-on and its protocol.
 * saveFormData copies both fragments' input back into einsatz, zusatz and protokoll. onPause
 * stores these plus readOnly in AppServices.hashFilter under four keys, and restoreSavedState
 * reads them back after recreation. onConfirm either validates and persists, or on cancel removes
 * the report and resets the visit; in both cases it clears the four keys and finishes.
 */
package de.peltevia.vivendimobil.gui.ernaehrung;

import android.app.Activity;
import unnamed.AppServices;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import de.peltevia.vivendimobil.data.classes.DialogWhenLargeMode;
import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.EinsatzItem;
import de.peltevia.vivendimobil.data.classes.EinsatzStatus;
import de.peltevia.vivendimobil.data.classes.EinsatzZusatz;
import de.peltevia.vivendimobil.data.classes.EinsatzZusatzTyp;
import de.peltevia.vivendimobil.data.classes.ErnaehrungProtokoll;
import de.peltevia.vivendimobil.data.classes.ErnaehrungProtokollArtikel;
import de.peltevia.vivendimobil.data.classes.ErnaehrungVorgabenDetail;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.GlobalInitWithTime;
import de.peltevia.vivendimobil.data.classes.Klient;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.gui.base.controls.SlidingTabLayout;
import de.peltevia.vivendimobil5.R;

import java.math.BigDecimal;

import unnamed.AppHelpers;
import unnamed.BaseActivity;
import unnamed.BaseFormFragment;
import unnamed.ErnaehrungArtikelFragment;
import unnamed.ErnaehrungEditDetailsFragment;
import unnamed.FilterDefaults;
import unnamed.PathUtils2;
import unnamed.SyncType;
import unnamed.FormTabPagerAdapter;

/**
 * The fields are public because saveFormData reaches them through each fragment's
 * getEditActivity() and writes einsatz, zusatz and protokoll back through it.
 */
public class ErnaehrungEdit extends BaseActivity {
    /**
     * Type id that selects the nutrition add-on wherever the visit's add-ons are searched or
     * created.
     */
    public final int zusatzTypId = EinsatzZusatzTyp.Ernaehrung.typeId;
    public Klient klient = null;
    /**
     * Set in initContent only when the visit carries a BerichtId above zero; the cancel path of
     * onConfirm deletes that report when the visit is not executed.
     */
    public Integer berichtId = null;
    public Einsatz einsatz = null;
    public EinsatzZusatz zusatz = null;
    public ErnaehrungProtokoll protokoll = null;
    /**
     * Cleared only when an existing visit is found by IN_PARAM_EINSATZ_ID; either this flag or
     * requestCode 2222 lets saveFormData rewrite the header fields and lets onConfirm mark the
     * visit executed.
     */
    public boolean isNew = true;

    public FormTabPagerAdapter pagerAdapter;
    public ViewPager viewPager;
    public ErnaehrungEditDetailsFragment detailsFragment;
    public ErnaehrungArtikelFragment artikelFragment;

    /**
     * Must stay a constant expression because createTabFragment uses it as a case label; the pager
     * adapter and saveFormData use the same index.
     */
    public final int artikelTabIndex = 1;

    /**
     * Guards setBottomButtons so that a repeated initContent does not add the cancel/apply buttons
     * twice.
     */
    public boolean buttonsShown = false;

    @Override
    public final void onPostCreate(Bundle savedState) {
        super.onPostCreate(savedState);
        // a fresh start has loaded its entry in initContent; only a recreated screen reads the stored state
        if (savedState != null)
            restoreSavedState();

        // Relies on klient being set whenever einsatz is, because its name becomes the title. The
        // pages are refreshed only when both the add-on and the protocol were restored as well.
        if (einsatz != null) {
            String subTitle = getString(R.string.klient_ernaehrung);
            setTitleAndSubtitleText(klient.toNameVorname(), subTitle);
            if (zusatz != null && protokoll != null) {
                showEinsatz(einsatz);
            }
        }
    }

    @Override
    public final DialogWhenLargeMode getDialogMode() {
        return DialogWhenLargeMode.Activity;
    }

    @Override
    public final void refreshView() {
        saveFormData();
        AppServices.hashFilter.setValue("ERNAEHRUNG_EDIT_SAVED_EINSATZ", einsatz);
        pagerAdapter.refreshAll();
    }

    @Override
    public final void initContent() {
        Intent intent = getIntent();
        if(intent.hasExtra("IN_PARAM_KLIENT_ID")){
            klient = AppServices.contactFilter.findByExtId(intent.getIntExtra("IN_PARAM_KLIENT_ID", 0));
        }

        if (klient != null) {
            if (savedState == null) {
                if(intent.hasExtra("IN_PARAM_EINSATZ_ID")){
                    einsatz = AppServices.kostentraegerFilter.findByExtId(getIntent().getIntExtra("IN_PARAM_EINSATZ_ID", 0));
                    if (einsatz != null) {
                        // Loads the visit's items, then loads the protocol of each nutrition
                        // add-on. RefId defaults to the item's visit id and switches to the
                        // add-on's own id when the protocol has a liquid amount above zero.
                        // Example: with liquid amount 250, RefId becomes the add-on id; with 0 or
                        // no protocol, it stays the visit id.
                        einsatz.Items = AppServices.textSearchFifth.getItemsForEinsatz(einsatz.externalId, false, true);
                        isNew = false;
                        for (EinsatzItem eItem : einsatz.getItems()) {
                            for (EinsatzZusatz eZusatz : eItem.Zusaetze) {
                                if (eZusatz.Typ == EinsatzZusatzTyp.Ernaehrung.typeId) {
                                    eZusatz.ErnaehrungProtokoll = AppServices.textSearchThirtieth.getErnaehrungProtokoll(
                                            eZusatz.externalId, true);
                                    eZusatz.RefId = eItem.EinsatzId;
                                    if(eZusatz.ErnaehrungProtokoll != null && eZusatz.ErnaehrungProtokoll.getMengeFluessigkeit() > 0) {
                                        eZusatz.RefId = eZusatz.externalId;
                                    }
                                }
                            }
                        }
                    }
                }

                // An executed visit opens read-only, which also suppresses the bottom buttons and
                // the save logic.
                if (einsatz != null) {
                    updateKlientTitle(getString(R.string.klient_ernaehrung_edit), false);
                    readOnly = einsatz.isDurchgefuehrt();
                } else {
                    readOnly = false;
                    // No existing visit: the ad-hoc visit is dated from IN_PARAM_DATE when that
                    // extra is given, otherwise at the current date and time.
                    MyDateTime d = MyDateTime.getCurrentDateTime();
                    String einsatzDate = getIntent().getStringExtra("IN_PARAM_DATE");
                    if(einsatzDate != null){
                        d.parse(einsatzDate);
                    }
                    else{
                        d.setTime(MyDateTime.getCurrentDateTime());
                    }
                    einsatz = AppServices.textSearchSixth.createAdhocEinsatz(klient.externalId, d, EinsatzZusatzTyp.getById(zusatzTypId));
                }
                if(zusatz == null){
                    // Takes the first add-on of the nutrition type. If it has no protocol, a new
                    // one is made, dated with the visit date when there is one.
                    zusatz = einsatz.getAddOnsByTyp(EinsatzZusatzTyp.getById(zusatzTypId)).getFirst();
                    if (protokoll == null) {
                        protokoll = zusatz.ErnaehrungProtokoll;
                        if(protokoll == null){
                            if(einsatz.Datum != null) {
                                protokoll = new ErnaehrungProtokoll(einsatz.Datum);
                            }
                            else{
                                protokoll = new ErnaehrungProtokoll();
                            }
                        }
                    }
                }
            } else {
                restoreSavedState();
            }

            // A BerichtId of zero or below leaves berichtId null, so cancelling deletes no report.
            if(einsatz != null && einsatz.BerichtId > 0){
                berichtId = einsatz.BerichtId;
            }

            showEinsatz(einsatz);
        }

        if(!readOnly && !buttonsShown){
            setBottomButtons(R.string.cancel,R.string.apply);
            buttonsShown = true;
        }

        super.initContent();
    }

    /**
     * Either fragment may not exist yet, in which case getFragmentAs yields null and that whole
     * section is skipped. Both sections need a visit.
     */
    public final void saveFormData(){
        ErnaehrungEditDetailsFragment detailsF =
                pagerAdapter.getFragmentAs(0, ErnaehrungEditDetailsFragment.class);
        ErnaehrungArtikelFragment artikelF =
                pagerAdapter.getFragmentAs(artikelTabIndex, ErnaehrungArtikelFragment.class);

        // grundlegende Kopfdaten des Einsatzes
        if (detailsF != null && einsatz != null) {
            MyDateTime ab_d = new MyDateTime();
            MyDateTime bis_d = new MyDateTime();

            // Neuer Einsatz?
            if ((detailsF.getEditActivity().isNew || detailsF.getEditActivity().getIntent().getIntExtra("requestCode", -1) == 2222)
                    && !detailsF.readOnly) {

                einsatz.KlientId = detailsF.getEditActivity().klient.externalId;
                einsatz.Datum = detailsF.datumPicker.getDate();
                // Uhrzeit gilt für den kompletten Einsatz
                einsatz.Datum.setTime( detailsF.uhrzeitAbPicker.getTime());
                einsatz.SortTime.setDateTime(detailsF.getEditActivity().einsatz.Datum);
                // With a time, the slot (ZeitraumNG) is derived from the visit time and the range
                // number from the slot. Without a time, the range comes from the spinner and the
                // slot from that range's stored Uhrzeit; the slot is left unchanged when none
                // matches.
                if(!einsatz.Datum.isTimeEmpty()){ //hat Uhrzeit
                    einsatz.MitUhrzeit = true;
                    einsatz.ZeitraumNG = AppServices.ownerFilter.findTimeSlot(detailsF.getEditActivity().einsatz.Datum).externalId;
                    einsatz.ZeitraumPD = AppServices.flagFilter.getEinsatzRangeNumber(detailsF.getEditActivity().einsatz.ZeitraumNG);
                }
                else{
                    einsatz.MitUhrzeit = false;
                    einsatz.ZeitraumPD = detailsF.zeitraumSpinner.getSelectedId();
                    GlobalInitWithTime flag = (GlobalInitWithTime) AppServices.flagFilter.dao.findById(einsatz.ZeitraumPD);
                    ObjectDB s = AppServices.ownerFilter.findTimeSlot(flag.Uhrzeit);
                    if(s != null) {
                        einsatz.ZeitraumNG = s.externalId;
                    }

                }

                // Only the first item is marked executed here; onConfirm marks all items and the
                // visit itself.
                einsatz.Items.getFirst().Status = EinsatzStatus.DURCHGEFUEHRT.Id;

                einsatz.setHDZ();
                einsatz.setModified();
            }

            // Detaildaten
            if (detailsF.getEditActivity().protokoll  == null) {
                detailsF.getEditActivity().protokoll = new ErnaehrungProtokoll();
            }
            detailsF.saveDetailsToProtokoll();

            // Den Zeitraum des Einsatzes auf die Detaildaten anpassen
            if(detailsF.getEditActivity().protokoll.ZeitraumAb != null && detailsF.getEditActivity().protokoll.ZeitraumBis!= null) {
                ab_d.setDateTime(detailsF.getEditActivity().protokoll.ZeitraumAb);
                bis_d.setDateTime(detailsF.getEditActivity().protokoll.ZeitraumBis);
            }
            else{
                ab_d.setDateTime(detailsF.getEditActivity().einsatz.Datum);
                bis_d.setDateTime(detailsF.getEditActivity().einsatz.Datum);
            }
            einsatz.AbDatum.setDateTime(ab_d);
            einsatz.BisDatum.setDateTime(bis_d);

            // Detailwerte, wie verändert, in das Tabellenobjekt schreiben
            detailsF.getEditActivity().einsatz = einsatz;
            detailsF.getEditActivity().zusatz = detailsF.getEditActivity().einsatz.getAddOnsByTyp(EinsatzZusatzTyp.Ernaehrung).getFirst();
            // An empty diet selection is stored as null rather than as an empty string.
            detailsF.getEditActivity().zusatz.Kostform = TextUtils.isEmpty(detailsF.kostformSpinner.getSelectedData()) ? null : detailsF.kostformSpinner.getSelectedData();
            detailsF.getEditActivity().protokoll.EinsatzZusatzId = detailsF.getEditActivity().zusatz.externalId;
            detailsF.getEditActivity().zusatz.ErnaehrungProtokoll = detailsF.getEditActivity().protokoll;

            // das Protokoll muss nun auch im Zusatz zurückgespeichert werden
            items:
            for (EinsatzItem eItem : einsatz.Items) {
                for (int j = 0; j < eItem.Zusaetze.size(); j++) {

                    EinsatzZusatz zusatz = eItem.Zusaetze.get(j);

                    //Update, wenn ein Protokoll vorhanden ist
                    //ELSE wenn nicht vorhanden, erstellen
                    boolean createizeIt = zusatz.externalId == null && zusatz.Typ == EinsatzZusatzTyp.Ernaehrung.typeId;
                    boolean updateIt = zusatz.externalId != null && zusatz.externalId .equals(detailsF.getEditActivity().zusatz.externalId);

                    if (createizeIt || updateIt) {
                        // updated Zusatz
                        eItem.Zusaetze.remove(j);
                        eItem.Zusaetze.add(detailsF.getEditActivity().zusatz);
                        break items;
                    }
                }
            }
        }

        // Einsatzartikel
        if (artikelF != null && einsatz != null && artikelF.getEditActivity().protokoll != null) {
            // Neuer Einsatz?
            if ((artikelF.getEditActivity().isNew || artikelF.getEditActivity().getIntent().getIntExtra("requestCode", -1) == 2222)
                    && !artikelF.readOnly) {

                einsatz.KlientId = artikelF.getEditActivity().klient.externalId;

                einsatz.Items.getFirst().Status = EinsatzStatus.DURCHGEFUEHRT.Id;

                einsatz.setHDZ();
                einsatz.setModified();
            }

            artikelF.getEditActivity().einsatz = einsatz;

            ErnaehrungProtokoll protokoll = artikelF.getEditActivity().protokoll;
            // The article list is rebuilt from the adapter. If the articles page was never set up,
            // the protocol is saved with no articles.
            protokoll.Artikel.clear();

            // prüfen ob artikelAdapter initialisiert ist (Fragment wurde schon einmal durchlaufen)
            if (artikelF.artikelAdapter != null)
             protokoll.Artikel.addAll(artikelF.artikelAdapter.items);

            // Das Protokoll zurückspeichern
            boolean ret = false;
            // Attaches the protocol to the first matching add-on, matched by the protocol's
            // EinsatzZusatzId rather than the add-on's id; ret ends the outer loop after the first
            // match.
            for (EinsatzItem eItem : einsatz.Items) {
                for (EinsatzZusatz zusatz : eItem.Zusaetze) {
                    //es kann sein, dass hier ein neuer Leistungszusatz eingefügt wird
                    //oder ein bestehender Leistungszusatz liegt und nun das Protokoll eingefügt wird
                    boolean createizeIt = zusatz.externalId == null && zusatz.Typ == EinsatzZusatzTyp.Ernaehrung.typeId;
                    boolean updateIt = zusatz.externalId != null && zusatz.externalId .equals(artikelF.getEditActivity().protokoll.EinsatzZusatzId);

                    if (createizeIt || updateIt) {
                        // updated Zusatz
                        zusatz.ErnaehrungProtokoll = artikelF.getEditActivity().protokoll;
                        ret = true;
                        break;
                    }
                }
                if (ret == true) break;
            }
        }
    }

    @Override
    public final void onActivityResultReceived(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    artikelFragment.onChildResult(requestCode, resultCode, data);
                    break;
                default:
                    break;
            }
        }

        onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Expects all four keys written by onPause. The read-only value is unboxed into a boolean, so
     * that key has to be present.
     */
    public final void restoreSavedState() {
        einsatz = AppServices.hashFilter.getTypedValue("ERNAEHRUNG_EDIT_SAVED_EINSATZ", Einsatz.class);
        zusatz = AppServices.hashFilter.getTypedValue("ERNAEHRUNG_EDIT_SAVED_ZUSATZ", EinsatzZusatz.class);
        protokoll = AppServices.hashFilter.getTypedValue("ERNAEHRUNG_EDIT_SAVED_PROTOKOLL", ErnaehrungProtokoll.class);
        readOnly = AppServices.hashFilter.getTypedValue("ERNAEHRUNG_EDIT_READ_ONLY_STATE", Boolean.class);
    }


    /**
     * Keeps the visit under the saved key so that a later restore finds it. The pages are
     * refreshed even when the visit is null.
     */
    public final void showEinsatz(Einsatz einsatz) {
        if (einsatz != null) {
            this.einsatz = einsatz;
            AppServices.hashFilter.setValue("ERNAEHRUNG_EDIT_SAVED_EINSATZ", einsatz);

            String subTitle = getString(R.string.klient_ernaehrung);

            setTitleAndSubtitleText(klient.toNameVorname(), subTitle);
        }

        pagerAdapter.refreshAll();
    }

    @Override
    public final boolean onConfirm() {
        Intent intent = new Intent();
        if (resultCode == Activity.RESULT_OK && !readOnly && einsatz != null) {
            saveFormData();

            ErnaehrungVorgabenDetail erndetail = new ErnaehrungVorgabenDetail();

            // Energy and liquid are copied as they are, while the other nutrients are converted to
            // hundredths as the existing comment describes.
            erndetail.Kalorien = artikelFragment.artikel_nw_energie.getNumber();
            erndetail.MengeFluessig = artikelFragment.artikel_nw_fluessigkeit.getNumber();
            // The pickers give decimals, but the header article stores them as int hundredths. The
            // value is truncated toward zero rather than rounded, so 12.345 becomes 1234.
            erndetail.Protein = BigDecimal.valueOf(artikelFragment.artikel_nw_proteine.getDouble()).movePointRight(2).intValue();
            erndetail.Kohlenhydrate = BigDecimal.valueOf(artikelFragment.artikel_nw_kohlenhydrate.getDouble()).movePointRight(2).intValue();
            erndetail.Fett = BigDecimal.valueOf(artikelFragment.artikel_nw_fett.getDouble()).movePointRight(2).intValue();
            erndetail.Broteinheiten = BigDecimal.valueOf(artikelFragment.artikel_nw_broteinheiten.getDouble()).movePointRight(2).intValue();
            erndetail.Cholesterin = BigDecimal.valueOf(artikelFragment.artikel_nw_cholesterin.getDouble()).movePointRight(2).intValue();
            erndetail.Ballaststoffe = BigDecimal.valueOf(artikelFragment.artikel_nw_ballaststoffe.getDouble()).movePointRight(2).intValue();

            ErnaehrungProtokollArtikel alternativeArtikel = ErnaehrungProtokollArtikel.createHeaderArtikel(erndetail);
            // The header article goes to position 0. The checks below read
            // protokoll.Artikel.getFirst(), which is this header only while the articles page's
            // edit activity holds the same protocol object.
            artikelFragment.getEditActivity().protokoll.Artikel.add(0, alternativeArtikel);

            // The header is removed again before returning false, so that each retry does not
            // stack another header in front.
            if (protokoll.Artikel.getFirst().containsNegativeValues()) {
                protokoll.Artikel.remove(0);

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(R.string.ernaehrung_edit_negative_title);
                builder.setMessage(R.string.ernaehrung_edit_negative_message);
                PathUtils2.showConfirmDialog(null, builder, R.string.ok);
                return false;
            }

            ErnaehrungProtokollArtikel artikel = protokoll.Artikel.getFirst();

            // Liquid is checked only when it is above zero and both limit options exist; the range
            // is inclusive. Example: with limits 500 and 3000, 3000 passes, while 3500 shows the
            // toast, drops the header and keeps the screen open.
            if (artikel.MengeFluessig > 0) {
                GlobalInit minimum = DaoHolderMain.globalInitPdOptionenDao.findByContent(GlobalInit.OPTION_BALANCE_MIN_IMPORT);
                GlobalInit maximum = DaoHolderMain.globalInitPdOptionenDao.findByContent(GlobalInit.OPTION_BALANCE_MAX_IMPORT);
                if (minimum != null && maximum != null) {
                    if (!(minimum.Bereich <= artikel.MengeFluessig && artikel.MengeFluessig <= maximum.Bereich)) {
                        showToast(Toast.LENGTH_SHORT, getString(R.string.bilanzierung_warnung_grenzwerte,
                                minimum.Bereich, maximum.Bereich));

                        //nicht übernehmen, nochmal versuchen
                        protokoll.Artikel.remove(0);
                        return false;
                    }
                }
            }

            einsatz.setModified();

            // New visits and requestCode 2222 are marked executed on the visit and on every item.
            if (getIntent().getIntExtra("requestCode", -1) == 2222 || isNew) {
                einsatz.Status = EinsatzStatus.DURCHGEFUEHRT.Id;
                for (EinsatzItem einsatzItem : einsatz.Items) {
                    einsatzItem.Status = EinsatzStatus.DURCHGEFUEHRT.Id;
                }
            }

            AppServices.kostentraegerFilter.saveEinsatzWithSplit(einsatz, true);

            // The nutrition add-on is re-read after the visit is saved. It is saved itself, and
            // only then does RefId point at the visit id for the local update.
            EinsatzZusatz zusatz = einsatz.getAddonsCheckReadAccess(EinsatzZusatzTyp.Ernaehrung.typeId).getFirst();
            intent.putExtra("OUT_PARAM_ID", einsatz.externalId);

            if (zusatz != null) {
                zusatz.setModified();
                AppServices.textSearchSixth.saveRecord(zusatz, false);

                zusatz.RefId = einsatz.externalId;

                AppServices.textSearchSixth.updateLocal(zusatz);

                for (EinsatzItem einsatzItem : einsatz.Items) {
                    // ermittle den zum Zusatz gehörenden Item
                    if (einsatzItem.externalId != null && einsatzItem.externalId.equals(zusatz.EinsatzItemId)) {
                        // damit die Einsatzbemerkung nicht gelöscht wird, darf die nicht null sein
                        if (!TextUtils.isEmpty(detailsFragment.bemerkungView.getText())) {
                            // The item note is overwritten only with non-empty text, so an empty
                            // field keeps the stored note.
                            einsatzItem.Bemerkung = detailsFragment.bemerkungView.getText();
                            AppServices.textSearchFifth.saveEinsatzItem(einsatzItem, false);
                        }
                        break;
                    }
                }
            }

            AppServices.colorFilter.markItemAsRead(einsatz);
            AppHelpers.logUserAction( "Ernaehrung");
        } else if (resultCode == Activity.RESULT_CANCELED) {
            // Bericht löschen, wenn der Einsatz nicht durchgeführt ist
            if(berichtId != null && einsatz != null && !einsatz.isDurchgefuehrt()){
                DaoHolderMain.pflegeberichtDao.deleteById(berichtId);
                AppServices.leistungFilter.deleteByTypeAndKey(SyncType.Bericht, berichtId);
            }

            if(!readOnly) {
                // Wenn keine externe ID vorhanden ist, dann ist der Einsatz noch nicht gespeichert
                // und es gibt keinen Bedarf die Zusätze in der DB zu löschen
                if (getIntent().getIntExtra("requestCode", -1) == 2222 && einsatz.externalId != null) {
                    einsatz.resetVorbelegung();

                    AppServices.kostentraegerFilter.saveEinsatzWithSplit(einsatz, false);
                }
            }
        }

        // All four keys are cleared for any result code, so that a later fresh start cannot pick
        // up this screen's state.
        AppServices.hashFilter.removeValue("ERNAEHRUNG_EDIT_SAVED_EINSATZ");
        AppServices.hashFilter.removeValue("ERNAEHRUNG_EDIT_SAVED_ZUSATZ");
        AppServices.hashFilter.removeValue("ERNAEHRUNG_EDIT_SAVED_PROTOKOLL");
        AppServices.hashFilter.removeValue("ERNAEHRUNG_EDIT_READ_ONLY_STATE");

        finishWithResult(resultCode, intent);

        return true;
    }

    @Override
    public final BaseFormFragment createTabFragment(int id, String text, Bundle savedState) {
        switch (id) {
            case 0:
                ErnaehrungEditDetailsFragment detailsPage = new ErnaehrungEditDetailsFragment();
                Bundle detailsArgs = new Bundle();
                detailsArgs.putInt("IN_FRAGMENT_ID", id);
                detailsArgs.putString("IN_FRAGMENT_TEXT", text);
                detailsPage.setArguments(detailsArgs);
                return detailsPage;
            case artikelTabIndex:
                ErnaehrungArtikelFragment artikelPage = new ErnaehrungArtikelFragment();
                Bundle artikelArgs = new Bundle();
                artikelArgs.putInt("IN_FRAGMENT_ID", id);
                artikelArgs.putString("IN_FRAGMENT_TEXT", text);
                artikelPage.setArguments(artikelArgs);
                return artikelPage;
        }
        return null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            AppServices.hashFilter.removeValue("ERNAEHRUNG_EDIT_SAVED_EINSATZ");
        }
        super.onCreate(savedInstanceState);

        setContentLayout(R.layout.klient_ernaehrung_edit);

        viewPager = (ViewPager) super.findViewById(R.id.viewpager);
        // Without a ViewPager in the layout, the adapter is created in its other mode and
        // detailsFragment and artikelFragment stay null, although onConfirm uses them.
        pagerAdapter = new FormTabPagerAdapter(R.id.viewpager, this, viewPager == null);
        pagerAdapter.instantiateFragment(0, -1, getString(R.string.klient_ernaehrung_edit_tab_details), null);
        pagerAdapter.instantiateFragment(artikelTabIndex, -1, getString(R.string.klient_ernaehrung_edit_tab_artikel), null);

        if (viewPager != null) {
            viewPager.setAdapter(pagerAdapter);
            // The offscreen limit equals the page count minus one, so every page stays alive and
            // saveFormData can find both fragments.
            viewPager.setOffscreenPageLimit(pagerAdapter.fragments.size()-1);

            SlidingTabLayout slidingTabLayout = (SlidingTabLayout) findViewById(R.id.sliding_tabs);
            slidingTabLayout.setViewPager(viewPager);

            detailsFragment =
                    pagerAdapter.getFragmentAs(0, ErnaehrungEditDetailsFragment.class);
            artikelFragment =
                    pagerAdapter.getFragmentAs(artikelTabIndex, ErnaehrungArtikelFragment.class);
        }
    }

    @Override
    public final void onPause() {
        saveFormData();
        AppServices.hashFilter.setValue("ERNAEHRUNG_EDIT_SAVED_EINSATZ", einsatz);
        AppServices.hashFilter.setValue("ERNAEHRUNG_EDIT_SAVED_ZUSATZ", zusatz);
        AppServices.hashFilter.setValue("ERNAEHRUNG_EDIT_SAVED_PROTOKOLL", protokoll);
        AppServices.hashFilter.setValue("ERNAEHRUNG_EDIT_READ_ONLY_STATE", readOnly);
        super.onPause();
    }

}
