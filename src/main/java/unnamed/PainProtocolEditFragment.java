/*
 * Edits the rating part of a pain protocol. onCreateView binds the form controls, and onViewReady,
 * also run from onViewStateRestored, reads the protocol stored under
 * SCHMERZ_PROTOKOLL_EDIT_SAVED_PROTOKOLL in AppServices.hashFilter. From it, onViewReady fills the
 * assessor options, the scale, three rating pickers, an assessment summary and one checklist row
 * per description data set. Chooser results arrive through onChildResult, keyed by request code,
 * which sets the assessor, reapplies the scale through applyProfile, or stores a row's checked
 * entries. The assessors and descriptionItems lists belong to the fragment and outlast a recreated
 * view, so row selections carry over when onCreateView resets descriptionsLoaded and the rows are
 * rebuilt.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.Assessment;
import de.peltevia.vivendimobil.data.classes.FremdeinschaetzungEnum;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.Survey;
import de.peltevia.vivendimobil.data.classes.SurveyState;
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SchmerzBeschreibung;
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SchmerzBewertung;
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SchmerzProfil;
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SchmerzProfilDaten;
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SchmerzProtokoll;
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SkalaTyp;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.gui.base.controls.CheckedItemsView;
import de.peltevia.vivendimobil.gui.base.controls.LabelRatePicker;
import de.peltevia.vivendimobil.gui.base.controls.LabelSpinner;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.Iterator;

public class PainProtocolEditFragment extends BaseFormFragment implements IndexListener
{
    public LabelSpinner assessorSpinner;
    public LabelSpinner scaleSpinner;
    public LabelRatePicker restRatePicker;
    public LabelRatePicker movementRatePicker;
    public LabelRatePicker ratePicker;
    public LabelSpinner assessmentSpinner;

    public SchmerzProtokoll protocol;
    public LinearLayout descriptionLayout;
    /**
     * Set once the description rows are built for the current view, so later calls to onViewReady
     * keep the rows and their current selections instead of rebuilding them.
     */
    public boolean descriptionsLoaded;
    /**
     * Holds the choice list behind assessorSpinner, rebuilt on each onViewReady that finds a
     * protocol with a profile; it also maps the protocol's stored Fremdeinschaetzung id back to an
     * entry.
     */
    public final MyArrayList assessors;
    /**
     * Holds one SchmerzProfilDatenWithSelection per description row, in row order; it belongs to
     * the fragment rather than the view, so its selected ids survive a rebuild of the rows.
     */
    public final MyArrayList descriptionItems;

    public PainProtocolEditFragment()
    {
        assessorSpinner = null;
        scaleSpinner = null;
        restRatePicker = null;
        movementRatePicker = null;
        ratePicker = null;
        assessmentSpinner = null;
        protocol = null;
        descriptionLayout = null;
        descriptionsLoaded = false;
        assessors = new MyArrayList();
        descriptionItems = new MyArrayList();
    }

    @Override
    public final MyArrayList createItemList()
    {
        MyArrayList myarraylist = new MyArrayList();
        myarraylist.addWithoutNull(assessorSpinner.getPflichtFeld());
        myarraylist.addWithoutNull(scaleSpinner.getPflichtFeld());
        myarraylist.addWithoutNull(restRatePicker.getPflichtFeld());
        myarraylist.addWithoutNull(movementRatePicker.getPflichtFeld());
        myarraylist.addWithoutNull(ratePicker.getPflichtFeld());
        myarraylist.addWithoutNull(assessmentSpinner.getPflichtFeld());
        for (Iterator<SchmerzProfilDatenWithSelection> iterator = descriptionItems.iterator(); iterator.hasNext(); )
        {
            SchmerzProfilDatenWithSelection schmerzprofildatenwithselection = iterator.next();
            myarraylist.addWithoutNull(schmerzprofildatenwithselection.checkedItems.getPflichtFeld());
        }

        return myarraylist;
    }

    @Override
    public final void onChildResult(int i, int j, Intent intent)
    {
        // Only RESULT_OK results are applied; a cancelled chooser leaves
        // the form and the modified flag untouched.
        if (j != Activity.RESULT_OK)
        {
            return;
        }
        // Request codes are compared with the data types set in onCreateView (2004 for the
        // assessor chooser, 2005 for the scale chooser); any other code is looked up as a
        // description row.
        if (i == assessorSpinner.dataType.intValue())
        {
            // A missing int extra falls back to 0, and the returned text is shown as it is.
            int k = intent.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
            String s = intent.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
            assessorSpinner.setSelectedValue(k, s);
        } else
        if (i == scaleSpinner.dataType.intValue())
        {
            int l = intent.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
            // The scale label is taken from SkalaTyp inside applyProfile rather than from the
            // returned text.
            intent.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
            // Writes the chosen scale into the protocol's own profile, so applyProfile derives the
            // spinner text and the pickers' rate types from the model; this needs a protocol
            // loaded by onViewReady.
            protocol.Profil.Instrument = l;
            applyProfile(protocol.Profil);
        } else
        {
            // A code that matches no row changes nothing in the form, but the activity is still
            // marked modified below.
            SchmerzProfilDatenWithSelection schmerzprofildatenwithselection = (SchmerzProfilDatenWithSelection)descriptionItems.find(Integer.valueOf(i));
            if (schmerzprofildatenwithselection != null)
            {
                ArrayList arraylist = schmerzprofildatenwithselection.selectedItems;
                CheckedItemsView checkeditemsview = schmerzprofildatenwithselection.checkedItems;
                // The view takes the returned checked elements first, and selectedItems is then
                // refilled from the view, so the row's stored selection matches what is displayed
                // and survives a later rebuild.
                checkeditemsview.setCheckedItems(intent.getParcelableArrayListExtra("OUT_PARAM_CHECKED_ELEMENTS"));
                arraylist.clear();
                arraylist.addAll(checkeditemsview.getCheckedItemsInteger());
                ((BaseActivity)getActivity()).setModified(true);
            }
        }
        ((BaseActivity)getActivity()).setModified(true);
    }

    /**
     * Callback from IndexListener; any call marks the activity modified, whatever the index.
     */
    @Override
    public final void onSelected(int i)
    {
        ((BaseActivity)getActivity()).setModified(true);
    }

    // Fills the form from the saved protocol and applies the read-only state of the activity.
    @Override
    public final void onViewReady()
    {
        // Does nothing while the fragment is not attached, since getString and getActivity below
        // need an activity.
        if (!isAdded())
        {
            return;
        }
        // The protocol is reread on every call; when there is no protocol or no profile, only the
        // read-only state at the end is applied.
        protocol = AppServices.hashFilter.getTypedValue("SCHMERZ_PROTOKOLL_EDIT_SAVED_PROTOKOLL", SchmerzProtokoll.class);
        if (protocol != null && protocol.Profil != null)
        {
            SchmerzProfil profil = protocol.Profil;
            // Hidden by default and shown again further down only for assessment profiles.
            assessmentSpinner.setVisibility(View.GONE);
            applyProfile(profil);
            MyArrayList myarraylist1 = assessors;
            myarraylist1.clear();
            // Unless the profile allows only external assessment, a self-assessment entry for the
            // client comes first and is the default choice.
            if (profil.Fremdeinschaetzung != FremdeinschaetzungEnum.NurFremdeinschaetzung.Id)
            {
                GlobalInit globalinit = new GlobalInit();
                globalinit.externalId = FremdeinschaetzungEnum.NurSelbsteinschaetzung.Id;
                globalinit.InitCont = getString(R.string.schmerz_protokoll_edit_einschaetzung_klient);
                globalinit.Type = GlobalInit.GlobalInitType.SCHMERZ_FREMDEINSCHAETZUNG;
                myarraylist1.add(globalinit);
                // Profiles whose value lies above the self-assessment-only id also offer the
                // stored external assessors after the client entry.
                if (profil.Fremdeinschaetzung > FremdeinschaetzungEnum.NurSelbsteinschaetzung.Id)
                {
                    myarraylist1.addAll(DaoHolderMain.globalInitSchmerzFremdeinschaetzungDao.findAll());
                    // In SelbstFremdStandardFremd mode the default becomes the first external
                    // assessor, at index 1 after the client entry; with no external assessors
                    // stored, the client entry stays selected.
                    if (myarraylist1.size() > 1 && profil.Fremdeinschaetzung == FremdeinschaetzungEnum.SelbstFremdStandardFremd.Id)
                    {
                        globalinit = (GlobalInit)myarraylist1.get(1);
                    }
                }
                assessorSpinner.setSelectedValue(globalinit.externalId, globalinit.toString());
            } else
            {
                // With only external assessment there is no client entry and the first stored
                // assessor is preselected; an empty table leaves the spinner without a selection.
                myarraylist1.addAll(DaoHolderMain.globalInitSchmerzFremdeinschaetzungDao.findAll());
                if (myarraylist1.size() > 0)
                {
                    GlobalInit globalinit = (GlobalInit)myarraylist1.get(0);
                    assessorSpinner.setSelectedValue(globalinit.externalId, globalinit.toString());
                }
            }
            // Assessment profiles show the assessment spinner further down instead of the three
            // rating pickers.
            if (protocol.Profil.isSchmerzAssessment())
            {
                restRatePicker.setVisibility(View.GONE);
                movementRatePicker.setVisibility(View.GONE);
                ratePicker.setVisibility(View.GONE);
            } else
            {
                // If the protocol is already stored, only the pickers with a stored rating are
                // shown, and none is marked required.
                if (AppContext.painProtocolModule.isExistingObject(protocol))
                {
                    SchmerzBewertung schmerzbewertung = protocol.BewertungRuhe;
                    if (schmerzbewertung != null)
                    {
                        restRatePicker.setNullableValue(schmerzbewertung.Wert);
                        restRatePicker.setVisibility(View.VISIBLE);
                    }
                    SchmerzBewertung schmerzbewertung1 = protocol.BewertungBewegung;
                    if (schmerzbewertung1 != null)
                    {
                        movementRatePicker.setNullableValue(schmerzbewertung1.Wert);
                        movementRatePicker.setVisibility(View.VISIBLE);
                    }
                    SchmerzBewertung schmerzbewertung2 = protocol.Bewertung;
                    if (schmerzbewertung2 != null)
                    {
                        ratePicker.setNullableValue(schmerzbewertung2.Wert);
                        ratePicker.setVisibility(View.VISIBLE);
                    }
                } else
                if (profil.IstUnterscheiden)
                {
                    if (profil.hasBewertungInRuhe())
                    {
                        restRatePicker.setVisibility(View.VISIBLE);
                        restRatePicker.setRequiredField();
                    }
                    if (profil.hasBewertungBewegung())
                    {
                        movementRatePicker.setVisibility(View.VISIBLE);
                        movementRatePicker.setRequiredField();
                    }
                } else
                {
                    ratePicker.setVisibility(View.VISIBLE);
                    ratePicker.setRequiredField();
                }
                EntityDao entitydao = AppServices.enumTwentieth;
                int i = protocol.KlientId;
                int j = protocol.SchmerzProfilId;
                entitydao.getClass();
                // The active assignment of this profile to the client, looked up by client id and
                // profile id, gives all three pickers the same assignment id; if none is found,
                // the pickers are left unchanged.
                ObjectDB objectdb = EntityDao.findActiveProfilKlientZuord(i, j);
                if (objectdb != null)
                {
                    restRatePicker.setZuordnung(objectdb.externalId);
                    movementRatePicker.setZuordnung(objectdb.externalId);
                    ratePicker.setZuordnung(objectdb.externalId);
                }
            }
            // Rows are built once per view: onCreateView resets the flag, so a recreated view gets
            // fresh rows, while later calls on the same view only refresh the selections further
            // down.
            if (!descriptionsLoaded)
            {
                MyArrayList myarraylist2 = new MyArrayList();
                EntityDao entitydao = AppServices.enumTwentieth;
                Integer integer = profil.externalId;
                entitydao.getClass();
                myarraylist2.addAll(EntityDao.loadProfilBeschreibungen(integer));
                // Adds data sets that stored description entries refer to but the profile list
                // lacks, loaded by id, so every stored entry still gets a row; the find check also
                // keeps a data set from being added twice.
                for (SchmerzBeschreibung schmerzbeschreibung : protocol.Beschreibung)
                {
                    if (myarraylist2.find(schmerzbeschreibung.SchmerzDatenId) == null)
                    {
                        SchmerzProfilDaten schmerzprofildaten = DaoHolderMain.schmerzProfilDatenDao.findById(schmerzbeschreibung.SchmerzDatenId);
                        if (schmerzprofildaten != null)
                        {
                            myarraylist2.add(schmerzprofildaten);
                        }
                    }
                }
                LayoutInflater layoutinflater = (LayoutInflater)((BaseActivity)getActivity()).getSystemService("layout_inflater");
                // The old rows are copied before the list is cleared, so that selections of rows
                // from an earlier view can be carried over below.
                MyArrayList previousItems = new MyArrayList();
                previousItems.addAll(descriptionItems);
                descriptionItems.clear();
                // Old row views are removed before inflating, so rows are never duplicated in the
                // layout.
                descriptionLayout.removeAllViews();
                for (Iterator<SchmerzProfilDaten> iterator2 = myarraylist2.iterator(); iterator2.hasNext();)
                {
                    SchmerzProfilDaten schmerzprofildaten1 = iterator2.next();
                    // Inflated with a null parent and added directly, giving one row view per data
                    // set in list order.
                    View view = layoutinflater.inflate(R.layout.schmerz_protokoll_beschreibung_item, null);
                    descriptionLayout.addView(view);
                    // Copies the data set's fields into a row object that also carries the checked
                    // view and the selected entry ids.
                    SchmerzProfilDatenWithSelection schmerzprofildatenwithselection = new SchmerzProfilDatenWithSelection();
                    schmerzprofildatenwithselection.checkedItems = null;
                    schmerzprofildatenwithselection.selectedItems = new MyArrayList();
                    schmerzprofildatenwithselection.externalId = schmerzprofildaten1.externalId;
                    schmerzprofildatenwithselection.Name = schmerzprofildaten1.Name;
                    schmerzprofildatenwithselection.Mehrfachauswahl = schmerzprofildaten1.Mehrfachauswahl;
                    schmerzprofildatenwithselection.Reihenfolge = schmerzprofildaten1.Reihenfolge;
                    schmerzprofildatenwithselection.Pflichtfeld = schmerzprofildaten1.Pflichtfeld;
                    schmerzprofildatenwithselection.Values.addAll(schmerzprofildaten1.Values);
                    schmerzprofildatenwithselection.checkedItems = (CheckedItemsView)view.findViewById(R.id.labelchecker1);
                    // preselect the entries already stored in the protocol
                    for (SchmerzBeschreibung schmerzbeschreibung1 : protocol.Beschreibung)
                    {
                        if (schmerzprofildaten1.externalId.equals(schmerzbeschreibung1.SchmerzDatenId))
                        {
                            schmerzprofildatenwithselection.selectedItems.add(schmerzbeschreibung1.SchmerzDatenEintragId);
                        }
                    }
                    // keep the selections of a row built for an earlier view
                    SchmerzProfilDatenWithSelection previousItem = (SchmerzProfilDatenWithSelection)previousItems.find(schmerzprofildaten1.externalId);
                    if (previousItem != null)
                    {
                        // The earlier row's list replaces the preselection from the protocol; for
                        // example, entries a user changed before the view was recreated are kept
                        // instead of being reset to the stored ones.
                        schmerzprofildatenwithselection.selectedItems = previousItem.selectedItems;
                    }
                    descriptionItems.add(schmerzprofildatenwithselection);
                }

                // The description card is hidden when there are no rows.
                if (descriptionItems.size() > 0)
                {
                    setViewVisibility(R.id.schmerz_protokoll_edit_card_beschreibung, View.VISIBLE);
                } else
                {
                    setViewVisibility(R.id.schmerz_protokoll_edit_card_beschreibung, View.GONE);
                }
                for (Iterator<SchmerzProfilDatenWithSelection> iterator3 = descriptionItems.iterator(); iterator3.hasNext();)
                {
                    SchmerzProfilDatenWithSelection schmerzprofildatenwithselection = iterator3.next();
                    schmerzprofildatenwithselection.checkedItems.setVisibility(View.VISIBLE);
                    schmerzprofildatenwithselection.checkedItems.setId(schmerzprofildatenwithselection.externalId);
                    schmerzprofildatenwithselection.checkedItems.setTag(schmerzprofildatenwithselection);
                    schmerzprofildatenwithselection.checkedItems.setLabelText(schmerzprofildatenwithselection.Name);
                    schmerzprofildatenwithselection.checkedItems.labelText = schmerzprofildatenwithselection.Name;
                    schmerzprofildatenwithselection.checkedItems.filterId = schmerzprofildatenwithselection.externalId;
                    if (schmerzprofildatenwithselection.Pflichtfeld)
                    {
                        schmerzprofildatenwithselection.checkedItems.setRequiredField();
                    }
                    schmerzprofildatenwithselection.checkedItems.setOnClickListener(new ClickHandler(this, 25));
                    schmerzprofildatenwithselection.checkedItems.setBindItemListener(new RsaSsaPssDispatcher(16));
                }

                descriptionsLoaded = true;
            }
            // For assessment profiles the spinner shows the linked survey when the protocol has
            // one; without a survey it is only named after the assessment.
            if (protocol.Profil.isSchmerzAssessment())
            {
                Assessment assessment = (Assessment) AppServices.assessmentListFilter.findByExtId(protocol.Profil.AssessementId);
                assessmentSpinner.setVisibility(View.VISIBLE);
                if (protocol.AssessmentId != null)
                {
                    Survey survey = (Survey)AppServices.enumSixth.dao.findById(protocol.AssessmentId);
                    if (survey != null)
                    {
                        // The text holds the formatted survey result, then a line with a date and
                        // a signature in brackets: the closing date and signature for a closed
                        // survey, otherwise the latest ones.
                        SpannableStringBuilder icontextbuilder = new IconTextBuilder();
                        icontextbuilder.append(TextFormatUtils.buildSurveyResultText(getContext(), protocol, false));
                        if (survey.getSurveyState() == SurveyState.Closed)
                        {
                            icontextbuilder.append("\n");
                            icontextbuilder.append((new StringBuilder()).append(TextFormatUtils.formatDateTime(survey.ClosedDateTime, true, true, false, false)).append(" (").append(survey.ClosedSignature).append(")").toString());
                        } else
                        {
                            icontextbuilder.append("\n");
                            icontextbuilder.append((new StringBuilder()).append(survey.getLatestDateTime()).append(" (").append(survey.getLatestSignature()).append(")").toString());
                        }
                        if (assessment != null)
                        {
                            assessmentSpinner.setLabelText(assessment.Name);
                        }
                        assessmentSpinner.setText(icontextbuilder.toString());
                    }
                } else
                if (assessment != null)
                {
                    assessmentSpinner.setHint(assessment.Name);
                    assessmentSpinner.setLabelText(assessment.Name);
                }
            }
            // Stored ratings are applied on every call, even to pickers kept hidden, and
            // updateLabel refreshes the shown text after each value.
            SchmerzBewertung schmerzbewertung3 = protocol.BewertungRuhe;
            if (schmerzbewertung3 != null)
            {
                restRatePicker.setNullableValue(schmerzbewertung3.Wert);
                restRatePicker.updateLabel();
            }
            SchmerzBewertung schmerzbewertung4 = protocol.BewertungBewegung;
            if (schmerzbewertung4 != null)
            {
                movementRatePicker.setNullableValue(schmerzbewertung4.Wert);
                movementRatePicker.updateLabel();
            }
            SchmerzBewertung schmerzbewertung5 = protocol.Bewertung;
            if (schmerzbewertung5 != null)
            {
                ratePicker.setNullableValue(schmerzbewertung5.Wert);
                ratePicker.updateLabel();
            }
            // A stored assessor found in the rebuilt list overrides the default chosen above; an
            // id that is not in the list leaves the default in place.
            GlobalInit globalinit1 = null;
            if (protocol.Fremdeinschaetzung != null)
            {
                globalinit1 = (GlobalInit)assessors.find(protocol.Fremdeinschaetzung);
            }
            if (globalinit1 != null)
            {
                assessorSpinner.setSelectedValue(globalinit1.externalId, globalinit1.toString());
            }
            // Pushes each row's selection into its view, whether it came from the protocol, an
            // earlier view or a chooser result.
            for (Iterator<SchmerzProfilDatenWithSelection> iterator4 = descriptionItems.iterator(); iterator4.hasNext();)
            {
                SchmerzProfilDatenWithSelection schmerzprofildatenwithselection1 = iterator4.next();
                schmerzprofildatenwithselection1.checkedItems.setCheckedItems(schmerzprofildatenwithselection1.selectedItems);
            }
        }
        // Runs even without a protocol, so the controls always follow the activity's read-only
        // state, and readOnly keeps the same flag.
        boolean flag1 = readOnly = ((BaseActivity)getActivity()).isReadOnly();
        assessorSpinner.setEnabled(!flag1);
        scaleSpinner.setEnabled(!flag1);
        restRatePicker.setEnabled(!flag1);
        movementRatePicker.setEnabled(!flag1);
        ratePicker.setEnabled(!flag1);
        assessmentSpinner.setEnabled(!flag1);
        for (Iterator<SchmerzProfilDatenWithSelection> iterator = descriptionItems.iterator(); iterator.hasNext();)
        {
            SchmerzProfilDatenWithSelection schmerzprofildatenwithselection3 = iterator.next();
            schmerzprofildatenwithselection3.checkedItems.setEnabled(!flag1);
        }
    }

    public final void applyProfile(SchmerzProfil schmerzprofil)
    {
        // Maps the profile's Instrument id to one scale type, which sets the spinner text and the
        // rate type of all three pickers, so they always share a scale.
        SkalaTyp skalatyp = SkalaTyp.getById(schmerzprofil.Instrument);
        scaleSpinner.setSelectedValue(skalatyp.Id, skalatyp.toString());
        restRatePicker.setRateType(skalatyp);
        movementRatePicker.setRateType(skalatyp);
        ratePicker.setRateType(skalatyp);
        // a saved profile has a fixed scale
        if (schmerzprofil.externalId != null)
        {
            scaleSpinner.setVisibility(View.GONE);
            return;
        } else
        {
            scaleSpinner.setVisibility(View.VISIBLE);
            return;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        // Binds the controls of the inflated layout; onViewReady fills them later and needs these
        // fields set first.
        inflateRootView(layoutinflater, viewgroup, bundle, R.layout.schmerz_protokoll_edit_bewertung);
        assessorSpinner = (LabelSpinner)rootView.findViewById(R.id.schmerz_protokoll_edit_einschaetzung);
        assessorSpinner.setRequiredField();
        // onChildResult compares request codes with this data type and with the scale spinner's
        // 2005, so the two chooser results are told apart by these values.
        assessorSpinner.setDataType(2004);
        assessorSpinner.setOnShowChooseListActivity(new MultiActionListener(this, 17));
        scaleSpinner = (LabelSpinner)rootView.findViewById(R.id.schmerz_protokoll_edit_skala);
        scaleSpinner.setDataType(2005);
        scaleSpinner.setOnShowChooseListActivity(new ChooseListCallback(this, 0));
        restRatePicker = (LabelRatePicker)rootView.findViewById(R.id.schmerz_protokoll_edit_bewertung_ruhe);
        // Each picker gets its own rating type code and reports value changes to this fragment.
        restRatePicker.setBewertungType(141);
        restRatePicker.setOnNumberChangedListener(this);
        movementRatePicker = (LabelRatePicker)rootView.findViewById(R.id.schmerz_protokoll_edit_bewertung_bewegung);
        movementRatePicker.setBewertungType(142);
        movementRatePicker.setOnNumberChangedListener(this);
        ratePicker = (LabelRatePicker)rootView.findViewById(R.id.schmerz_protokoll_edit_bewertung);
        ratePicker.setBewertungType(143);
        ratePicker.setOnNumberChangedListener(this);
        descriptionLayout = (LinearLayout)rootView.findViewById(R.id.schmerz_protokoll_edit_beschreibung);
        // Reset so that onViewReady builds the description rows into this new layout instead of
        // keeping rows bound to a discarded view.
        descriptionsLoaded = false;
        assessmentSpinner = (LabelSpinner)rootView.findViewById(R.id.paBezeichnung);
        assessmentSpinner.setRequiredField();
        assessmentSpinner.setOnShowChooseListActivity(new ChooseListCallback(this, 1));
        setContainerMode(R.id.schmerz_protokoll_edit_card_intensitaet, false);
        setContainerMode(R.id.schmerz_protokoll_edit_card_beschreibung, false);
        return rootView;
    }

    @Override
    public final void onViewStateRestored(Bundle bundle)
    {
        super.onViewStateRestored(bundle);
        // Runs after the superclass restores view state, so the form is filled from the stored
        // protocol after any restored view state has been applied.
        onViewReady();
    }
}
