/*
 * Edits one intake schedule entry of a medication: its dose, its time, the chosen time ranges and,
 * depending on the prescription period, either weekdays or cycle days. onCreate reads the incoming
 * item and its parameters from the intent. On the first resume, onResumeList seeds the selection
 * maps from that item; on every resume it sets which lists are visible for the period and calls
 * setupLists to rebuild the three list adapters. The shared listeners then work on planningItem,
 * itemsByInitId and selectedDaysByKey. getPflichtFelder reports which selections are still
 * missing, and onConfirm expands the selection into one item per range and day and returns both
 * the edited item and the expanded list.
 */
package de.peltevia.vivendimobil.gui.medikament;

import android.content.Intent;
import unnamed.AppServices;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.DialogWhenLargeMode;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.StringValue;
import de.peltevia.vivendimobil.data.classes.VerordnungPeriode;
import de.peltevia.vivendimobil.data.classes.WochentagEnum;
import de.peltevia.vivendimobil.data.classes.Zeitraum;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.gui.base.controls.LabelDecimalPicker;
import de.peltevia.vivendimobil.gui.base.controls.LabelTimePicker;
import de.peltevia.vivendimobil5.R;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import unnamed.AppHelper;
import unnamed.BaseActivity;
import unnamed.FilterDefaults;
import unnamed.PeriodItem;
import unnamed.MedikamentCheckBoxListener;
import unnamed.MedikamentDayCheckBoxListener;
import unnamed.MedikamentEinnahmeAdapter;
import unnamed.MedikamentEinnahmeCycleAdapter;
import unnamed.MedikamentItemClickListener;
import unnamed.PflichtFeld;
import unnamed.TextFormatUtils;
import unnamed.ViewClickDispatcher;
import unnamed.WeekdayAdapter;

public class MedikamentEinnahmeEdit extends BaseActivity {

	/**
	 * When true, the dose comes from a vital-sign scheme: the amount picker is disabled and never
	 * filled, and onConfirm stores factor 1.
	 */
	public boolean isVitalDependent;

    /**
     * Bounds of a one-off range, read from the intent; setupLists lists one cycle entry per day
     * between them only when both are set.
     */
    public MyDateTime startDate = null;
	public MyDateTime endDate = null;
	public PeriodItem planningItem = null;
	public VerordnungPeriode period = VerordnungPeriode.Einmalig;
	/**
	 * Cycle length in days for the cyclic period; setupLists lists days 1 to interval, so 0 gives
	 * an empty cycle list.
	 */
	public int interval = 0;
	public LabelDecimalPicker amountPicker = null;
	public LabelTimePicker timePicker = null;
	public ListView rangeList;
	public ListView weekdayList;
	public ListView cycleList;
	public MedikamentEinnahmeAdapter rangeAdapter = null;
	public WeekdayAdapter weekdayAdapter = null;
	public MedikamentEinnahmeCycleAdapter cycleAdapter = null;
    /**
     * Chosen range items keyed by their typeFlag; the map stays null until the first onResumeList,
     * and that null is how the method tells a first resume from later ones.
     */
    public HashMap itemsByInitId = null;
	/**
	 * Chosen cycle days for the cyclic and one-off-range periods; only the values are read, as the
	 * day numbers copied into each item's sortKey.
	 */
	public HashMap selectedDaysByKey = null;
	
	public final static int NO_FLAGS = 0;

    public final MedikamentCheckBoxListener valueChangeListener = new MedikamentCheckBoxListener(this);
    public final MedikamentDayCheckBoxListener rangeStartListener = new MedikamentDayCheckBoxListener(this, 0);
    public final MedikamentDayCheckBoxListener rangeEndListener = new MedikamentDayCheckBoxListener(this, 1);
    public final MedikamentItemClickListener itemClickListener = new MedikamentItemClickListener(this);

    @Override
	public final DialogWhenLargeMode getDialogWhenLargeMode(){
		return DialogWhenLargeMode.Dialog;
	}

	@Override
	public final void handleActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Any successful return from a child screen counts as an edit before the result is handed
		// on.
		if (resultCode == RESULT_OK){
			setModified(true);
		}
		onActivityResult(requestCode, resultCode, data);
	}

    @Override
	public final boolean onConfirm(){
		// While the time picker shows an error, confirming with OK returns false and the screen
		// stays open; cancelling skips this check.
		if (resultCode == RESULT_OK){
			if (!TextUtils.isEmpty(timePicker.getLayout().getError())){
				return false;
			}
		}
		
		Intent output = new Intent();
		// With any other result, or without an item, the returned intent carries no extras.
		if (resultCode == RESULT_OK && planningItem != null){
			if (!isVitalDependent){
				planningItem.factor = amountPicker.getValue();
			}else{
				planningItem.factor = 1;
			}
			planningItem.startDate = new MyDateTime(timePicker.getTime());
			
			planningItem.setModified();

			output.putExtra("OUT_PARAM_PLANUNG_ITEM", planningItem);

            MyArrayList<PeriodItem> selectedItems = new MyArrayList<PeriodItem>();

			// Every chosen range item takes over the edited dose and time, each with its own
			// MyDateTime object, and is then expanded by period into selectedItems.
			for(Object item_ : itemsByInitId.values()){
                PeriodItem item = (PeriodItem)item_;
                //übergebene Items übernehmen auch alle Werte
                item.factor = planningItem.factor;
				item.startDate = new MyDateTime(planningItem.startDate);
			
				//Beschreibung ändern
				GlobalInit medikament = (GlobalInit) AppServices.zeitraumDao.dao.findById(item.typeFlag);
				if (medikament != null){
					item.label = medikament.toString();
					item.primarySort = medikament.Reihenfolge;
					AppHelper.parseIntOr(0, medikament.getInitCont2AtPos(1));
					// The mask has only the bit of the item's typeFlag set, e.g. typeFlag 3 gives
					// 8.
					item.mask = (1 << item.typeFlag);
				}
								
				// 127 has bits 0 to 6 set, one per weekday, so a daily item is added once and
				// covers the whole week.
				if (period == VerordnungPeriode.Taeglich){
					// alle Wochentage
					item.sortKey = 127;
                    selectedItems.add(item);
				}else if (period == VerordnungPeriode.Zyklisch || period == VerordnungPeriode.EinmalZeitraum){
					// Cyclic and one-off ranges give one clone per selected day, with that day
					// number as its sortKey; with no selected day, this range yields no item.
					for(Integer day : (Collection<Integer>)selectedDaysByKey.values()){
						PeriodItem sub = item.clone();
						sub.sortKey = day;
                        selectedItems.add(sub);
					}
				}else{
					// Weekly, monthly and all other periods give one clone per weekday bit set in
					// planningItem.sortKey, each carrying only that bit; a sortKey of 5 yields
					// clones with 1 and 4.
					for(int i = 0; i < 7; i++){
						if (TextFormatUtils.isBitSet(planningItem.sortKey, i)){
							PeriodItem visible = item.clone();
							visible.sortKey = (1 << i);
                            selectedItems.add(visible);
						}
					}
				}
			}

			output.putExtra("OUT_PARAM_PLANUNG_ITEMS", selectedItems);
		}
		finishWithResult(resultCode, output);
		return true;
	}

    @Override
	public final List getPflichtFelder(){
		//validierung
		List items = new MyArrayList();
		// Each missing selection adds an entry naming the field; daily and single periods only
		// require a range.
		if (itemsByInitId.size() == 0){
			items.add(new PflichtFeld("Zeitraum", 2, 0));
		}
		
		if (period == VerordnungPeriode.Woechentlich || period == VerordnungPeriode.Monatlich){
			// For these periods, weekday choices live as bits in planningItem.sortKey, so 0 means
			// none is chosen.
			if (planningItem.sortKey == NO_FLAGS){
				items.add(new PflichtFeld("Wochentag", 2, 0));
			}
		}else if (period == VerordnungPeriode.Zyklisch || period == VerordnungPeriode.EinmalZeitraum){
			if (selectedDaysByKey.size() == 0){
				items.add(new PflichtFeld("Wochentag", 2, 0));
			}
		}
		
		return items;
	}

	@Override
	public final void onResumeList(){
		// This must be read before the map is created below; later resumes keep both maps and so
		// keep the user's selection.
		boolean firstResume = itemsByInitId == null;
		if (itemsByInitId == null){
			itemsByInitId = new HashMap();
		}
		if (selectedDaysByKey == null){
			selectedDaysByKey = new HashMap();
		}
		// Without an incoming item, a blank one is used and the maps stay empty; otherwise the
		// first resume preselects its range and, for day-based periods, its day.
		if (planningItem == null){
			planningItem = new PeriodItem(0, 0);
		}else if (firstResume){
			//hash bestücken
			itemsByInitId.put(planningItem.typeFlag, planningItem.clone());
			
			if (period == VerordnungPeriode.Zyklisch || period == VerordnungPeriode.EinmalZeitraum){
				selectedDaysByKey.put(planningItem.sortKey, planningItem.sortKey);
			}
		}
		
		// The pickers are filled from planningItem, so onCreate must have read it before this
		// runs; the modified flag is cleared only after this, so the loaded state counts as
		// unchanged.
		timePicker.setTime(planningItem.startDate);
		
		if (!isVitalDependent){
			amountPicker.setValue(planningItem.factor);
		}

		rangeList.requestFocus();
		
		//zolist mit checkboxen drausmachen, und wenn monat/woche spez. tage zuordnen. andernfalls anzhal tage des zyklusses
		setModified(false);
		
		// Daily shows only ranges, weekly and monthly add weekdays, and cyclic and one-off ranges
		// add cycle days; a single occurrence matches no branch and leaves visibility as the
		// layout sets it.
		if(period == VerordnungPeriode.Taeglich){
			rangeList.setVisibility(View.VISIBLE);
			weekdayList.setVisibility(View.GONE);
			cycleList.setVisibility(View.GONE);
		}else if (period == VerordnungPeriode.Woechentlich || period == VerordnungPeriode.Monatlich){
			rangeList.setVisibility(View.VISIBLE);
			weekdayList.setVisibility(View.VISIBLE);
			cycleList.setVisibility(View.GONE);
		}else if (period == VerordnungPeriode.Zyklisch || period == VerordnungPeriode.EinmalZeitraum){
			rangeList.setVisibility(View.VISIBLE);
			weekdayList.setVisibility(View.GONE);
			cycleList.setVisibility(View.VISIBLE);
		}
		
		// Adapters are rebuilt on every resume from the current period, interval and date bounds.
		setupLists();

		super.onResumeList();
	}
	
	@Override 
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        setContentLayout(R.layout.medikament_einnahme_edit);
		
		setTitleOnly(getString(R.string.medikament_edit_zeitplan_einnahmeplan));
		
		amountPicker = (LabelDecimalPicker) findViewById(R.id.planung_anzahl);
        amountPicker.updateHint();
		amountPicker.setOnNumberChangedListener(controlChangeListener);
		
		// The dose label names the unit only when the intent carries a unit id that resolves to a
		// record.
		if (getIntent().hasExtra("IN_PARAM_EINHEIT_ID")){
			int einheitIdent = getIntent().getIntExtra("IN_PARAM_EINHEIT_ID", 0);
			GlobalInit einheit = DaoHolderMain.globalInitMedikamentEinheitDao.findById(einheitIdent);
			if (einheit != null){
				amountPicker.setLabelText(getString(R.string.planung_einnahme_dosierung, einheit.toString()));
			}
		}

		isVitalDependent = getIntent().getBooleanExtra("IN_PARAM_IS_VITAL_ABHAENGIG", false);
		amountPicker.setEnabled(!isVitalDependent);
		if (isVitalDependent){
			amountPicker.setText(getString(R.string.medikament_menge_nach_vitalschema));
		}
		
		timePicker = (LabelTimePicker) findViewById(R.id.planung_uhrzeit);
		ViewClickDispatcher timeListener = new ViewClickDispatcher(this, 18);
		timePicker.timeListener = this;
		timePicker.clickListener = timeListener;
		
		rangeList = (ListView) findViewById(R.id.planung_zeitraeume);
		weekdayList = (ListView) findViewById(R.id.planung_wochentag);
		cycleList = (ListView) findViewById(R.id.planung_zyklus);
		
		// Read-only screens get no cancel and apply buttons.
		if (!readOnly){
			setBottomButtons(R.string.cancel, R.string.apply);
		}
		
		// A missing period id falls back to a single occurrence.
		period = VerordnungPeriode.getByValue(getIntent().getIntExtra("IN_PARAM_PERIODE_ID", VerordnungPeriode.Einmalig.Id));

		planningItem = (PeriodItem) getIntent().getSerializableExtra("IN_PARAM_PLANUNG_ITEM");

		interval = getIntent().getIntExtra("IN_PARAM_ALLE_X", 0);
        
		startDate = (MyDateTime) getIntent().getSerializableExtra("IN_PARAM_AB");
        endDate = (MyDateTime) getIntent().getSerializableExtra("IN_PARAM_BIS");
		
		setContainerState(R.id.planung_card_all, false);
	}
	
	public final void setupLists(){

		// All range records are offered; the range and weekday lists share one click listener, and
		// each list is sized to its item count.
		List initItems = AppServices.zeitraumDao.getAllRecords();
		rangeAdapter = new MedikamentEinnahmeAdapter(this, this, R.layout.angebot_leist_edit_item, initItems);
		rangeList.setAdapter(rangeAdapter);
		rangeList.setOnItemClickListener(itemClickListener);
		setListHeight(rangeList, R.layout.angebot_leist_edit_item, rangeAdapter.getCount());
		
		weekdayAdapter = new WeekdayAdapter(this, this, R.layout.angebot_leist_edit_item, WochentagEnum.getValues());
		weekdayList.setAdapter(weekdayAdapter);
		weekdayList.setOnItemClickListener(itemClickListener);
		setListHeight(weekdayList, R.layout.angebot_leist_edit_item, weekdayAdapter.getCount());
		
		MyArrayList cycleDisplay = new MyArrayList();
		if (period == VerordnungPeriode.Zyklisch){
			// Day labels are left-padded to the digit count of interval, e.g. interval 14 gives
			// width 2 and labels from " 1.Tag" to "14.Tag", each with its day number as value.
			int intLength = (interval + "").length();
			for(int i = 1; i <= interval; i++){
				String dayFormat = TextFormatUtils.padStart(intLength, (i + ""), " ") + ".Tag";
				cycleDisplay.add(new StringValue(dayFormat, i));
			}
		}else if (period == VerordnungPeriode.EinmalZeitraum){
			if (!MyDateTime.isNullOrEmpty(startDate) && !MyDateTime.isNullOrEmpty(endDate)){
				Zeitraum zr = new Zeitraum(startDate, endDate);
				
				// A copy is advanced so that startDate itself stays unchanged; the range is
				// inclusive, so a start and end two days apart give three entries valued 1 to 3.
				MyDateTime cycleStart = new MyDateTime(startDate);
	    		for(int i = 1; i <= zr.getDiffDays() + 1; i++){
	    			String dayFormatDM = TextFormatUtils.formatDayMonth(cycleStart);
	    			cycleDisplay.add(new StringValue(dayFormatDM, i));
	    			cycleStart.addDays(1);
	    		}
			}
		}
		
		// With no cycle entries, e.g. interval 0 or a missing bound, the cycle list gets no new
		// adapter.
		if (!cycleDisplay.isEmpty()){
			cycleAdapter = new MedikamentEinnahmeCycleAdapter(this, this, R.layout.angebot_leist_edit_item, cycleDisplay);
			cycleList.setAdapter(cycleAdapter);
			cycleList.setOnItemClickListener(itemClickListener);
			setListHeight(cycleList, R.layout.angebot_leist_edit_item, cycleAdapter.getCount());
		}
	}
}
