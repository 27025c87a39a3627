/*
 * Runs the edit form: onCreateView builds the fields with the current date and time, then
 * onViewReady overwrites them from the stored protocol and applies the activity's read-only state,
 * and that load runs again after view state is restored. Region, Koerperstelle and Bemerkung are
 * edited in chooser activities started with request codes 1001 to 1003, whose results
 * onChildResult writes back before marking the activity modified. Only the date and time pickers
 * feed the required-field list.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SchmerzKoerperstelle;
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SchmerzLokalisation;
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SchmerzProtokoll;
import de.peltevia.vivendimobil.gui.ChooseBemerkung;
import de.peltevia.vivendimobil.gui.ChooseCheckList;
import de.peltevia.vivendimobil.gui.base.controls.BemerkungView;
import de.peltevia.vivendimobil.gui.base.controls.CheckedItemsView;
import de.peltevia.vivendimobil.gui.base.controls.LabelDatePicker;
import de.peltevia.vivendimobil.gui.base.controls.LabelSpinner;
import de.peltevia.vivendimobil.gui.base.controls.LabelTextPicker;
import de.peltevia.vivendimobil.gui.base.controls.LabelTimePicker;
import de.peltevia.vivendimobil.gui.schmerzprotokoll.ChooseKoerperstellen;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;

/**
 * Edit form for one pain protocol entry. The entry is read from AppServices.hashFilter in
 * onViewReady, and the fields start with defaults until then.
 */
public class SchmerzProtokollEditFragment extends BaseFormFragment
   implements SegmentListener
{
   public LabelDatePicker dateField = null;
   public LabelTimePicker timeField = null;
   public LabelSpinner hdzField = null;
   public CheckedItemsView regionField = null;
   public CheckedItemsView koerperstelleField = null;
   public LabelTextPicker ausstrahlendField = null;
   public BemerkungView bemerkungField = null;
   /**
    * Null until onViewReady finds a stored entry; onUpdate does nothing while it is null.
    */
   public SchmerzProtokoll protokoll = null;
   
   @SuppressWarnings("boxing")
   @Override
   public final MyArrayList createItemList()
   {
      // Collects the required-field entries of the date and time pickers, the two fields
      // onCreateView marks as required.
      MyArrayList list = new MyArrayList();
      
      list.addWithoutNull(dateField.getPflichtFeld());
      list.addWithoutNull(timeField.getPflichtFeld());
      
      return list;
   }
   
   @Override
   public final void onChildResult(int requestCode, int resultCode, Intent data)
   {
      String value;
      ArrayList itemList;
      
      // Cancelled or failed results leave the fields and the modified state untouched.
      if (resultCode != Activity.RESULT_OK)
         return;
      
      // 1001: Bemerkung, 1002: Region, 1003: Koerperstelle
      if (requestCode == 1001)
      {
         value = data.getStringExtra("IN_PARAM_TEXT");
         bemerkungField.setText(value);
      }
      
      else if (requestCode == 1002)
      {
         itemList = data.getParcelableArrayListExtra("OUT_PARAM_CHECKED_ELEMENTS");
         regionField.setCheckedItems(itemList);
      }
      
      else if (requestCode == 1003)
      {
         itemList = data.getParcelableArrayListExtra("OUT_PARAM_CHECKED_ELEMENTS");
         koerperstelleField.setCheckedItems(itemList);
      }
      
      // Reached for every accepted result, including request codes other than the three above, so
      // any such result marks the activity modified.
      BaseActivity act = (BaseActivity) getActivity();
      act.setModified(true);
   }
   
   @Override
   public final void onMenuItemSelected(int id)
   {
      // Opens the region chooser with the current checked ids; single choice is requested unless
      // the profile allows several regions, and the result returns under 1002.
      if (id == R.id.schmerz_protokoll_edit_region_multiple)
      {
         Intent intent = new Intent(((BaseActivity) getActivity()), ChooseCheckList.class);
         intent.putExtra("CHOOSE_LIST_TYPE", 20);
         intent.putExtra("IN_PARAM_ONLY_SINGLE", (!protokoll.Profil.IstMehrereRegionen));
         intent.putExtra("IN_PARAM_CHECKED_ELEMENTS", regionField.getCheckedItemsInteger());
         intent.putExtra("IN_PARAM_READONLY", this.readOnly);
         intent.putExtra("IN_PARAM_ENABLE_TEXTFILTER", 3);
         startActivityForCode(1002, intent);
      }
      
      else if (id == R.id.schmerz_protokoll_edit_koerperstelle)
      {
         // Opens the Koerperstelle chooser with its own checked ids plus the checked region ids;
         // the result returns under 1003.
         Intent intent = new Intent(((BaseActivity) getActivity()), ChooseKoerperstellen.class);
         intent.putExtra("CHOOSE_LIST_TYPE", 3);
         intent.putExtra("IN_PARAM_CHECKED_ELEMENTS", koerperstelleField.getCheckedItemsInteger());
         intent.putExtra("IN_PARAM_READONLY", this.readOnly);
         intent.putExtra("IN_PARAM_ENABLE_TEXTFILTER", 2);
         intent.putExtra("IN_PARAM_REGIONEN", regionField.getCheckedItemsInteger());
         startActivityForCode(1003, intent);
      }
   }
   
   @Override
   public final void onUpdate(int controlId, int maxLength, String value)
   {
      // The client id of the loaded entry goes into the request, so nothing opens before
      // onViewReady has found one; the edited text returns under 1001.
      if (protokoll != null)
      {
         String title = getString(R.string.schmerz_protokoll_edit_bemerkung);
         
         Intent intent = new Intent(((BaseActivity) getActivity()), ChooseBemerkung.class);
         intent.putExtra("IN_PARAM_TYPE", controlId);
         intent.putExtra("IN_PARAM_TEXT", value);
         intent.putExtra("IN_PARAM_KLIENT_ID", protokoll.KlientId);
         intent.putExtra("IN_PARAM_HEADER", title);
         intent.putExtra("IN_PARAM_READONLY", this.readOnly);
         intent.putExtra("IN_PARAM_MAX_LENGTH", maxLength);
         startActivityForCode(1001, intent);
      }
   }
   
   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
   {
      super.inflateRootView(inflater, container, savedInstanceState, R.layout.schmerz_protokoll_edit_einordnung);
      
      dateField = (LabelDatePicker) rootView.findViewById(R.id.schmerz_protokoll_edit_date);
      dateField.setRequiredField();
      // Date and time start at the current moment and are only replaced once onViewReady finds an
      // entry.
      dateField.setDate(MyDateTime.getCurrentDateTime());
      dateField.setOnShowDatePickerListener(this);
      
      timeField = (LabelTimePicker) rootView.findViewById(R.id.schmerz_protokoll_edit_uhrzeit);
      timeField.setRequiredField();
      timeField.setTime(MyDateTime.getCurrentDateTime());
      timeField.setOnShowTimePickerListener(this);
      
      hdzField = (LabelSpinner) rootView.findViewById(R.id.schmerz_protokoll_edit_hdz);
      // The hdz spinner stays disabled; onViewReady only fills it with the stored text and never
      // enables it.
      hdzField.setEnabled(false);
      
      this.regionField = (CheckedItemsView) rootView.findViewById(R.id.schmerz_protokoll_edit_region_multiple);
      
      regionField.setLabelText(getString(R.string.schmerz_protokoll_edit_choose_region));
      regionField.updatePlaceholder(getString(R.string.schmerz_protokoll_edit_choose_region), "");
      regionField.setOnClickListener(backClickListener);
      
      regionField.setBindItemListener(new RsaSsaPssDispatcher(17));
      
      this.koerperstelleField = (CheckedItemsView) rootView.findViewById(R.id.schmerz_protokoll_edit_koerperstelle);
      koerperstelleField.setLabelText(getString(R.string.schmerz_protokoll_edit_choose_koerperstelle));
      koerperstelleField.updatePlaceholder(getString(R.string.schmerz_protokoll_edit_choose_koerperstelle), "");
      koerperstelleField.setOnClickListener(backClickListener);
      koerperstelleField.setBindItemListener(new RsaSsaPssDispatcher(18));
      
      ausstrahlendField = (LabelTextPicker) rootView.findViewById(R.id.schmerz_protokoll_edit_ausstrahlend);
      ausstrahlendField.setText("");
      
      bemerkungField = (BemerkungView) rootView.findViewById(R.id.schmerz_protokoll_edit_bemerkung);
      bemerkungField.setText("");
      bemerkungField.setOnShowBemerkungActivity(this);
      bemerkungField.setLineLimits(3, 20);
      bemerkungField.configure(23, 20, getString(R.string.bericht_edit_entry), getString(R.string.schmerz_protokoll_edit_choose_bemerkung));
      
      // All three cards get container mode false; the lokalisation card is later shown or hidden
      // by onViewReady according to the profile.
      setContainerMode(R.id.schmerz_protokoll_edit_card_zeitpunkt, false);
      setContainerMode(R.id.schmerz_protokoll_edit_card_lokalisation, false);
      
      setContainerMode(R.id.schmerz_protokoll_edit_card_bemerkung, false);
      return rootView;
   }
   
   @Override
   public final void onViewReady()
   {
      // Without attachment getActivity can return null, so the method returns before reading the
      // activity or any field.
      if (!isAdded())
         return;
      
      protokoll = AppServices.hashFilter.getTypedValue("SCHMERZ_PROTOKOLL_EDIT_SAVED_PROTOKOLL", SchmerzProtokoll.class);
      
      BaseActivity act = (BaseActivity) getActivity();
      // Read-only comes from the activity on each load and decides whether the date, time, region,
      // Koerperstelle and Bemerkung fields are enabled.
      readOnly = act.isReadOnly();
      
      dateField.setEnabled(!readOnly);
      timeField.setEnabled(!readOnly);
      regionField.setEnabled(!readOnly);
      koerperstelleField.setEnabled(!readOnly);
      bemerkungField.setEnabled(!readOnly);
      
      // Without an entry or its Profil, the field contents keep the defaults set in onCreateView.
      if (protokoll != null)
      {
         if (protokoll.Profil != null)
         {
            
            if (protokoll.Profil != null)
            {
               // lokalisation
               if (protokoll.Profil.IstLokalasationErfassen)
                  setViewVisibility(R.id.schmerz_protokoll_edit_card_lokalisation, View.VISIBLE);
               else
                  setViewVisibility(R.id.schmerz_protokoll_edit_card_lokalisation, View.GONE);
               
            }
            // Date and time both come from ErstelltAm, so the two pickers show one moment.
            dateField.setDate(protokoll.ErstelltAm);
            timeField.setTime(protokoll.ErstelltAm);
            hdzField.setText(protokoll.Hdz);
            
            // Bemerkung2 holds both texts: Bemerkung goes to the Bemerkung field and Bemerkung1 to
            // the ausstrahlend field.
            if (protokoll.Bemerkung2 != null)
            {
               bemerkungField.setText(protokoll.Bemerkung2.Bemerkung);
               ausstrahlendField.setText(protokoll.Bemerkung2.Bemerkung1);
            }
            
            // Only the ids are kept: each SchmerzLokalisation gives its LokalisationDefId, in list
            // order, to check the matching region items.
            MyArrayList<Integer> regionIds = new MyArrayList<Integer>();
            for (SchmerzLokalisation item: protokoll.Region)
               regionIds.add(item.LokalisationDefId);
            regionField.setCheckedItems(regionIds);
            
            // Likewise each SchmerzKoerperstelle gives its KoerperStelleId to the Koerperstelle
            // field.
            MyArrayList<Integer> koerperIds = new MyArrayList<Integer>();
            for (SchmerzKoerperstelle item: protokoll.Koerperstellen)
               koerperIds.add(item.KoerperStelleId);
            koerperstelleField.setCheckedItems(koerperIds);
         }
      }
      
   }
   
   @Override
   public final void onViewStateRestored(Bundle savedInstanceState)
   {
      // Calling onViewReady after super means the stored entry is written over whatever view state
      // was restored.
      super.onViewStateRestored(savedInstanceState);
      
      onViewReady();
   }
}
