/*
 * Edits or creates one diagnosis of a client, with its fields spread over tabbed form fragments in
 * a ViewPager. Large landscape screens get two fixed pages; otherwise there are up to five pages,
 * and their order depends on which layout fields are active. The Diagnosen being edited is held in
 * the diagnosen field and also in hashFilter under DIAGNOSE_EDIT_SAVED_DIAGNOSE. Each panel's
 * onViewReady reads it from hashFilter, and that copy also survives recreation of the activity.
 * findTabFragments looks the panels up again before every read or write, collectData copies panel
 * values back into the record, and onConfirm saves the record with its details, exports it and
 * returns its id.
 */
package de.peltevia.vivendimobil.gui.diagnosen;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.Diagnosen;
import de.peltevia.vivendimobil.data.classes.DiagnosenDetail;
import de.peltevia.vivendimobil.data.classes.DialogWhenLargeMode;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.ICD;
import de.peltevia.vivendimobil.data.classes.Klient;
import de.peltevia.vivendimobil.data.classes.LayoutFeldType;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.MyDateTimeSeconds;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.gui.base.activities.MyActivityUIHelper;
import de.peltevia.vivendimobil.gui.base.controls.SlidingTabLayout;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import unnamed.AppServices;
import unnamed.BaseActivity;
import unnamed.ContainerFragment;
import unnamed.EditActivityInterface;
import unnamed.GlobalInitNameProvider;
import unnamed.TabPagerAdapter;
import unnamed.FormTabPagerAdapter;

public class KlientDiagnosenEdit extends BaseActivity implements EditActivityInterface {
    /**
     * Each panel sits inside a ContainerFragment page and is looked up by findTabFragments. Any
     * panel can be null while its page is absent, so every use is null-checked.
     */
    public KlientDiagnosenEditDetails detailsPanel;
    public KlientDiagnosenEditBemerkung bemerkungPanel;
    public KlientDiagnosenEditDiagnosen diagnosenPanel;
    public KlientDiagnosenEditGueltigkeit validityPanel;
    public KlientDiagnosenEditVerdacht suspicionPanel;
    /**
     * Looked up in initContent from IN_PARAM_KLIENT_ID. When no client is found, no record is
     * loaded or created and no header is set.
     */
    public Klient klient = null;
    /**
     * The record being edited. restoreState takes it back from hashFilter after recreation, and
     * populateForms and onPause write it there.
     */
    public Diagnosen diagnosen = null;

    public ViewPager viewPager;

    /**
     * Phone-mode pages. When the fragment manager already holds a page with the matching tag, that
     * page is reused.
     */
    public ContainerFragment diagnosenTabFragment = null;
    public ContainerFragment suspicionTabFragment = null;
    public ContainerFragment bemerkungTabFragment = null;
    public ContainerFragment validityTabFragment = null;
    public ContainerFragment detailsTabFragment = null;
    /**
     * Tablet pages. The first holds the diagnosis and validity panels; the second holds the
     * suspicion, remark and details panels.
     */
    public ContainerFragment tabletDiagnosenFragment = null;
    public ContainerFragment tabletDetailFragment = null;

    /**
     * These are defaults only. onCreate renumbers details, suspicion, remark and validity from 1
     * upward in that order, skipping tabs that are not shown. The diagnosis tab is always 0.
     */
    public int suspicionTabIndex = 1;
    public int bemerkungTabIndex = 2;
    public int validityTabIndex = 3;
    public int detailsTabIndex = 4;
    /**
     * The tablet page ids lie above every phone index (0 to at most 4), so the fragment tags of
     * the two modes never clash.
     */
    public final int tabletTab1Id = 10;
    public final int tabletTab2Id = 11;

    /**
     * Set in onCreate: true only for a large screen in landscape.
     */
    public boolean tabletMode = false;

    @Override
    public final void restoreState(Bundle savedState) {
        super.restoreState(savedState);

        // Takes back the record stored before recreation. initContent loads nothing when
        // savedState is set, so this copy is the one that gets edited.
        diagnosen = AppServices.hashFilter.getTypedValue("DIAGNOSE_EDIT_SAVED_DIAGNOSE", Diagnosen.class);
    }


    @Override
    public final DialogWhenLargeMode getDialogMode() {
        return DialogWhenLargeMode.Activity;
    }

    @Override
    public final void initContent() {
        // A missing extra yields id 0.
        klient = AppServices.contactFilter.findByExtId(getIntent().getIntExtra("IN_PARAM_KLIENT_ID", 0));

        if (klient != null) {
            if (savedState == null) {
                // Runs only on a fresh start; after recreation the record comes from restoreState.
                // The details are fetched separately and appended to the record's
                // DiagnosenDetails.
                Diagnosen loaded = (Diagnosen) AppServices.textSearchTwentySixth.dao.findById(getIntent().getIntExtra("IN_PARAM_DIAGNOSE_ID", 0));
                if (loaded != null) {
                    loaded.DiagnosenDetails.addAll(AppServices.diagnosenDetailHelper.getDiagnosenDetails(loaded.externalId));
                }
                diagnosen = loaded;

                // neue Diagnose?
                if (diagnosen == null) {
                    // Defaults for a new record: this client, ModFlag 2, valid from now, the
                    // current Handzeichen and time, the default catalogue, the first diagnosis
                    // type found, and the status from GlobalInitNameProvider. Catalogue and type
                    // stay null when none exists.
                    diagnosen = new Diagnosen();
                    diagnosen.KlientId = klient.externalId;
                    diagnosen.ModFlag = 2;
                    diagnosen.AbDatum = MyDateTime.getCurrentDateTime();
                    diagnosen.Hdz = AppServices.hashFilter.getHandzeichen();
                    diagnosen.Systemzeit = MyDateTimeSeconds.getCurrentDateTime();
                    ObjectDB katalog = AppServices.globalInitDiagnosenKatalogLookup.findDefaultInit();
                    diagnosen.KatalogId = katalog != null ? katalog.externalId : null;
                    List<?> arten = AppServices.globalInitDiagnosenArtenHelper.dao.findAll();
                    GlobalInit typ = arten.isEmpty() ? null : (GlobalInit) arten.get(0);
                    diagnosen.Typ = typ != null ? typ.externalId : null;
                    diagnosen.Status = GlobalInitNameProvider.globalInit.externalId;
                }
                // Stored before populateForms because the panels' onViewReady reads the record
                // from hashFilter, not from this field.
                AppServices.hashFilter.setValue("DIAGNOSE_EDIT_SAVED_DIAGNOSE", diagnosen);

                populateForms(diagnosen);
            }

            String diagnoseText = getString(R.string.diagnose_edit_diagnose);

            // header setzen
            setTitleAndSubtitleText(klient.toNameVorname(), diagnoseText);
        }
        // super.initContent runs in every case, including when the client is not found.
        super.initContent();
    }

    /**
     * Pages are found by the tags FormTabPagerAdapter.switcherTag builds from the pager id and the
     * page index or tablet id. The panels inside them are then found by view id. Because lookup
     * happens on every call, the references follow whatever fragments the manager currently holds.
     */
    public final void findTabFragments() {
        if (tabletMode) {
            tabletDiagnosenFragment = (ContainerFragment) getSupportFragmentManager().findFragmentByTag(FormTabPagerAdapter.switcherTag(R.id.viewpager, tabletTab1Id));
            tabletDetailFragment = (ContainerFragment) getSupportFragmentManager().findFragmentByTag(FormTabPagerAdapter.switcherTag(R.id.viewpager, tabletTab2Id));

            if (tabletDiagnosenFragment != null) {
                diagnosenPanel = (KlientDiagnosenEditDiagnosen) tabletDiagnosenFragment.findChildFragment(R.id.diagnosen_edit_diagnose);
                validityPanel = (KlientDiagnosenEditGueltigkeit) tabletDiagnosenFragment.findChildFragment(R.id.diagnosen_edit_gueltigkeit);
            }

            if (tabletDetailFragment != null) {
                // In tablet mode, the suspicion and remark panels are only looked up while their
                // layout field is active; otherwise the field keeps its earlier value.
                if (MyActivityUIHelper.isLayoutFeldActive(LayoutFeldType.DiagnoseVerdacht)) {
                    suspicionPanel = (KlientDiagnosenEditVerdacht) tabletDetailFragment.findChildFragment(R.id.diagnosen_edit_verdacht);
                }
                if (MyActivityUIHelper.isLayoutFeldActive(LayoutFeldType.DiagnoseBemerkung)) {
                    bemerkungPanel = (KlientDiagnosenEditBemerkung) tabletDetailFragment.findChildFragment(R.id.diagnosen_edit_bemerkung);
                }
                detailsPanel = (KlientDiagnosenEditDetails) tabletDetailFragment.findChildFragment(R.id.diagnosen_edit_details);
            }

        } else {
            // On phones the diagnosis page always has index 0.
            diagnosenTabFragment = (ContainerFragment) getSupportFragmentManager().findFragmentByTag(FormTabPagerAdapter.switcherTag(R.id.viewpager, 0));
            if (diagnosenTabFragment != null) {
                diagnosenPanel = (KlientDiagnosenEditDiagnosen) diagnosenTabFragment.findChildFragment(R.id.diagnosen_edit_diagnose);
            }

            suspicionTabFragment = (ContainerFragment) getSupportFragmentManager().findFragmentByTag(FormTabPagerAdapter.switcherTag(R.id.viewpager, suspicionTabIndex));
            if (suspicionTabFragment != null) {
                suspicionPanel = (KlientDiagnosenEditVerdacht) suspicionTabFragment.findChildFragment(R.id.diagnosen_edit_verdacht);
            }

            bemerkungTabFragment = (ContainerFragment) getSupportFragmentManager().findFragmentByTag(FormTabPagerAdapter.switcherTag(R.id.viewpager, bemerkungTabIndex));
            if (bemerkungTabFragment != null) {
                bemerkungPanel = (KlientDiagnosenEditBemerkung) bemerkungTabFragment.findChildFragment(R.id.diagnosen_edit_bemerkung);
            }

            validityTabFragment = (ContainerFragment) getSupportFragmentManager().findFragmentByTag(FormTabPagerAdapter.switcherTag(R.id.viewpager, validityTabIndex));
            if (validityTabFragment != null) {
                validityPanel = (KlientDiagnosenEditGueltigkeit) validityTabFragment.findChildFragment(R.id.diagnosen_edit_gueltigkeit);
            }

            detailsTabFragment = (ContainerFragment) getSupportFragmentManager().findFragmentByTag(FormTabPagerAdapter.switcherTag(R.id.viewpager, detailsTabIndex));
            if (detailsTabFragment != null) {
                detailsPanel = (KlientDiagnosenEditDetails) detailsTabFragment.findChildFragment(R.id.diagnosen_edit_details);
            }
        }
    }

    public final void collectData() {
        // The panel references are refreshed first, so values are read from the fragments
        // currently attached.
        findTabFragments();

        if (detailsPanel != null && diagnosen != null) {
            diagnosen.Status = detailsPanel.statusSpinner.getNullableValue();

            // Arzt und Lokalisation nur bei Diagnosetypen mit Detailangaben speichern
            if (!AppServices.globalInitDiagnosenArtenHelper.isGlobalInitOfType4(diagnosen.Typ)) {
                diagnosen.ArztId = detailsPanel.doctorSpinner.getNullableValue();
                diagnosen.Lokalisation = detailsPanel.localisationSpinner.getNullableValue();
            } else {
                diagnosen.ArztId = null;
                diagnosen.Lokalisation = null;
            }

            diagnosen.IstDatenaustausch = detailsPanel.dataExchangeSwitch.getChecked();
            diagnosen.IstStatistik = detailsPanel.statisticSwitch.getChecked();
            diagnosen.IstHauptDiagnose = detailsPanel.mainDiagnosisSwitch.getChecked();
        }

        if (suspicionPanel != null) {
            if (diagnosen != null) {
                diagnosen.Verdacht = suspicionPanel.verdachtView.getText();
            }
        }

        // Unlike the other panels, this one is handed the record and writes its own fields into
        // it.
        if (diagnosenPanel != null) {
            diagnosenPanel.writeToDiagnosis(diagnosen);
        }

        if (bemerkungPanel != null) {
            if (diagnosen != null) {
                diagnosen.Bemerkung = bemerkungPanel.bemerkungView.getText();
            }
        }

        if (validityPanel != null) {
            if (diagnosen != null) {
                // An empty picker date sets AbDatum or BisDatum to null instead of storing an
                // empty date. For a new record, this removes the start date set in initContent.
                if (!validityPanel.validFromPicker.getDate().isDateEmpty()) {
                    diagnosen.AbDatum = validityPanel.validFromPicker.getDate();
                } else {
                    diagnosen.AbDatum = null;
                }
                if (!validityPanel.validToPicker.getDate().isDateEmpty()) {
                    diagnosen.BisDatum = validityPanel.validToPicker.getDate();
                } else {
                    diagnosen.BisDatum = null;
                }
                diagnosen.IstUnguelitg = validityPanel.invalidSwitch.getChecked();
            }
        }
    }

    public final boolean shouldShowDetailsTab() {
        // detaildaten muss nur angeboten werden, wenn nützliche Daten drin sind
        if (!tabletMode) {
            // wenn alle basis daten aktiv: tab
            // sonst nur, wenn eine diagnoseform Detailangaben hat
            boolean allBaseFieldsActive = MyActivityUIHelper.isLayoutFeldActive(LayoutFeldType.DiagnoseDTA) &&
                    MyActivityUIHelper.isLayoutFeldActive(LayoutFeldType.DiagnoseStatistisch) &&
                    MyActivityUIHelper.isLayoutFeldActive(LayoutFeldType.DiagnoseStatus) &&
                    MyActivityUIHelper.isLayoutFeldActive(LayoutFeldType.DiagnoseArzt);
            // Example: DTA, Statistisch and Status active but Arzt inactive, with DiagnoseForm
            // active. The tab is shown as soon as one diagnosis type fails isGlobalInitOfType4.
            // With DiagnoseForm inactive, the result is false.
            if (!allBaseFieldsActive && MyActivityUIHelper.isLayoutFeldActive(LayoutFeldType.DiagnoseForm)) {
                for (GlobalInit form : (ArrayList<GlobalInit>) AppServices.globalInitDiagnosenArtenHelper.dao.findAll()) {
                    if (!AppServices.globalInitDiagnosenArtenHelper.isGlobalInitOfType4(form.externalId)) {
                        return true;
                    }
                }
            }
            return allBaseFieldsActive;
        }
        // Tablet mode always has the details panel on its second page.
        return true;
    }

    /**
     * A null argument keeps the current record and only refreshes the panels.
     */
    public final void populateForms(Diagnosen diagnosis) {
        if (diagnosis != null) {
            diagnosen = diagnosis;
            AppServices.hashFilter.setValue("DIAGNOSE_EDIT_SAVED_DIAGNOSE", diagnosis);
        }

        // Every panel found then reloads its fields from the record in hashFilter through
        // onViewReady.
        findTabFragments();

        if (diagnosenPanel != null) {
            diagnosenPanel.onViewReady();
        }

        if (suspicionPanel != null) {
            suspicionPanel.onViewReady();
        }

        if (bemerkungPanel != null) {
            bemerkungPanel.onViewReady();
        }

        if (validityPanel != null) {
            validityPanel.onViewReady();
        }

        if (detailsPanel != null) {
            detailsPanel.onViewReady();
        }
    }

    @Override
    public final boolean onConfirm() {
        Intent intent = new Intent();

        // resultCode and readOnly are inherited state. A read-only or non-OK close saves nothing
        // and only passes resultCode on.
        if (resultCode == RESULT_OK && !readOnly) {
            if (diagnosen != null) {
                collectData();

                // wenn Katalog und Code gefuellt sind: Diagnosebezeichnung aus dem ICD lesen
                if (diagnosen.KatalogId != 0 && !diagnosen.Code.isEmpty()) {
                    ICD icd = AppServices.booleanTenth.findIcdByCode(diagnosen.Code);
                    if (icd != null) {
                        diagnosen.Diagnose = icd.Diagnose;
                    }
                }

                // Handzeichen and system time are stamped on every save, replacing the values from
                // loading.
                diagnosen.Hdz = AppServices.hashFilter.getHandzeichen();
                diagnosen.Systemzeit = MyDateTimeSeconds.getCurrentDateTime();
                diagnosen.setModified();

                // The parent is saved before its details; the loop then copies its externalId into
                // each detail's ParentId.
                AppServices.textSearchTwentySixth.saveRecord(diagnosen, false);

                List<DiagnosenDetail> toDelete = new ArrayList<>();

                for (DiagnosenDetail current : diagnosen.DiagnosenDetails) {
                    current.ParentId = diagnosen.externalId;
                    // Every detail is saved, including those with ModFlag 3; those are then taken
                    // out of the in-memory list.
                    AppServices.diagnosenDetailHelper.saveRecord(current, false);

                    if (current.ModFlag == 3) {
                        toDelete.add(current);
                    }
                }

                // Removal happens after the loop because removing during the for-each would throw
                // ConcurrentModificationException.
                diagnosen.DiagnosenDetails.removeAll(toDelete);

                // The export runs on the record after the ModFlag 3 details have been removed.
                AppServices.textSearchTwentySixth.groupAndExport(diagnosen, true);

                // The saved record's id goes back to the caller together with RESULT_OK.
                intent.putExtra("IN_PARAM_DIAGNOSE_ID", diagnosen.externalId);
            }
            // The shared record is cleared on both paths, so a later editor start cannot pick it
            // up.
            AppServices.hashFilter.removeValue("DIAGNOSE_EDIT_SAVED_DIAGNOSE");
            setResultWithRequestCode(RESULT_OK, intent);
        } else {
            AppServices.hashFilter.removeValue("DIAGNOSE_EDIT_SAVED_DIAGNOSE");
            setResultWithRequestCode(resultCode, intent);
        }
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // A fresh start clears any record left in hashFilter by an earlier edit. After recreation
        // the record is kept for restoreState.
        if (savedInstanceState == null) {
            AppServices.hashFilter.removeValue("DIAGNOSE_EDIT_SAVED_DIAGNOSE");
        }

        super.onCreate(savedInstanceState);

        onAttachedLayout(R.layout.diagnosen_edit);
        setTitleOnly(getString(R.string.diagnose_edit_diagnose));

        // Read-only mode gets no cancel and apply buttons.
        if (!readOnly) {
            setBottomButtons(R.string.cancel, R.string.apply);
        }

        tabletMode = isScreenLarge() && isLandscape();

        // Example on a phone with the details tab and remark shown but suspicion off: details 1,
        // remark 2, validity 3, and the diagnosis tab 0. suspicionTabIndex keeps its default.
        int index = 1;
        if (shouldShowDetailsTab()) {
            detailsTabIndex = index;
            index++;
        }
        if (MyActivityUIHelper.isLayoutFeldActive(LayoutFeldType.DiagnoseVerdacht)) {
            suspicionTabIndex = index;
            index++;
        }
        if (MyActivityUIHelper.isLayoutFeldActive(LayoutFeldType.DiagnoseBemerkung)) {
            bemerkungTabIndex = index;
            index++;
        }
        validityTabIndex = index;

        viewPager = super.findViewById(R.id.viewpager);
        if (viewPager != null) {
            Vector<Fragment> pages = new Vector<>();

            if (tabletMode) {
                // splitte daten in 2 tabs auf
                tabletDiagnosenFragment = (ContainerFragment) getSupportFragmentManager().findFragmentByTag(FormTabPagerAdapter.switcherTag(R.id.viewpager, tabletTab1Id));
                if (tabletDiagnosenFragment == null) {
                    tabletDiagnosenFragment = ContainerFragment.newInstance(tabletTab1Id, R.layout.diagnosen_edit_tablet_tab1, getString(R.string.diagnose_edit_tab_diagnose));
                }
                pages.add(tabletDiagnosenFragment);

                tabletDetailFragment = (ContainerFragment) getSupportFragmentManager().findFragmentByTag(FormTabPagerAdapter.switcherTag(R.id.viewpager, tabletTab2Id));
                if (tabletDetailFragment == null) {
                    tabletDetailFragment = ContainerFragment.newInstance(tabletTab2Id, R.layout.diagnosen_edit_tablet_tab2, getString(R.string.diagnose_edit_tab_detail));
                }
                pages.add(tabletDetailFragment);

            } else {
                diagnosenTabFragment = (ContainerFragment) getSupportFragmentManager().findFragmentByTag(FormTabPagerAdapter.switcherTag(R.id.viewpager, 0));
                if (diagnosenTabFragment == null) {
                    diagnosenTabFragment = ContainerFragment.newInstance(0, R.layout.diagnosen_edit_phone_tab1, getString(R.string.diagnose_edit_tab_diagnose));
                }
                pages.add(diagnosenTabFragment);

                // Pages are added in the same order as the indices were assigned above, so each
                // page's position in the pager equals its index.
                if (shouldShowDetailsTab()) {
                    detailsTabFragment = (ContainerFragment) getSupportFragmentManager().findFragmentByTag(FormTabPagerAdapter.switcherTag(R.id.viewpager, detailsTabIndex));
                    if (detailsTabFragment == null) {
                        detailsTabFragment = ContainerFragment.newInstance(detailsTabIndex, R.layout.diagnosen_edit_phone_tab5, getString(R.string.diagnose_edit_tab_detail));
                    }
                    pages.add(detailsTabFragment);
                }
                if (MyActivityUIHelper.isLayoutFeldActive(LayoutFeldType.DiagnoseVerdacht)) {
                    suspicionTabFragment = (ContainerFragment) getSupportFragmentManager().findFragmentByTag(FormTabPagerAdapter.switcherTag(R.id.viewpager, suspicionTabIndex));
                    if (suspicionTabFragment == null) {
                        suspicionTabFragment = ContainerFragment.newInstance(suspicionTabIndex, R.layout.diagnosen_edit_phone_tab2, getString(R.string.diagnose_edit_tab_verdacht));
                    }
                    pages.add(suspicionTabFragment);
                }
                if (MyActivityUIHelper.isLayoutFeldActive(LayoutFeldType.DiagnoseBemerkung)) {
                    bemerkungTabFragment = (ContainerFragment) getSupportFragmentManager().findFragmentByTag(FormTabPagerAdapter.switcherTag(R.id.viewpager, bemerkungTabIndex));
                    if (bemerkungTabFragment == null) {
                        bemerkungTabFragment = ContainerFragment.newInstance(bemerkungTabIndex, R.layout.diagnosen_edit_phone_tab3, getString(R.string.diagnose_edit_tab_bemerkung));
                    }
                    pages.add(bemerkungTabFragment);
                }
                validityTabFragment = (ContainerFragment) getSupportFragmentManager().findFragmentByTag(FormTabPagerAdapter.switcherTag(R.id.viewpager, validityTabIndex));
                if (validityTabFragment == null) {
                    validityTabFragment = ContainerFragment.newInstance(validityTabIndex, R.layout.diagnosen_edit_phone_tab4, getString(R.string.diagnose_edit_tab_gueltigkeit));
                }
                pages.add(validityTabFragment);
            }

            TabPagerAdapter pageAdapter = new TabPagerAdapter(getSupportFragmentManager(), pages);

            viewPager.setAdapter(pageAdapter);
            // Keeps every page alive off screen, so all panels exist for collectData and
            // getPflichtFelder even when their tab was never opened.
            viewPager.setOffscreenPageLimit(pages.size() - 1);

            SlidingTabLayout mSlidingTabLayout = findViewById(R.id.sliding_tabs);
            mSlidingTabLayout.setViewPager(viewPager);
        }

        // Resolves the panels once the pages are set up.
        findTabFragments();
    }


    @Override
    public final void onPause() {
        // On every pause, panel values are copied into the record and stored; this is the copy
        // restoreState reads after recreation.
        collectData();
        AppServices.hashFilter.setValue("DIAGNOSE_EDIT_SAVED_DIAGNOSE", diagnosen);

        super.onPause();
    }

    @Override
    public final List getPflichtFelder() {
        // Gathers the required-field items of every panel found; panels that are absent add
        // nothing.
        findTabFragments();
        MyArrayList items = new MyArrayList<>();
        if (diagnosenPanel != null) {
            items.addAll(diagnosenPanel.createItemList());
        }
        if (detailsPanel != null) {
            items.addAll(detailsPanel.createItemList());
        }
        if (validityPanel != null) {
            items.addAll(validityPanel.createItemList());
        }
        if (bemerkungPanel != null) {
            items.addAll(bemerkungPanel.createItemList());
        }
        if (suspicionPanel != null) {
            items.addAll(suspicionPanel.createItemList());
        }
        return items;
    }
}
