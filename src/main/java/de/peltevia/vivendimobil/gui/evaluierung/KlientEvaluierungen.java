/*
 * Lists a client's evaluations in a swipe-refresh list whose rows depend on the selected tab, and
 * sends each entry to an editor or to a related screen. restoreListState turns the selected tab
 * position into a list mode with PathAndStringHelpers2.resolveEnumValue. It creates the
 * EvaluierungListAdapter only once and afterwards just switches its mode; tab changes and
 * successful results all go through it. A tap on a row opens either the plan-measure evaluation
 * editor (request 1000) or KlientEvaluierungenEdit (request 1001). The binder builds a popup menu
 * for each item, and the chosen entry arrives in onContextAction. The speed dial opens
 * KlientEvaluierungenPlanEvalEdit with request 1002, and filter chips and forwarded scroll events
 * work only on tab 0.
 */
package de.peltevia.vivendimobil.gui.evaluierung;

import android.content.Intent;
import unnamed.AppServices;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Toast;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.tabs.TabLayout;

import de.peltevia.vivendimobil.data.classes.Evaluierung;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.gui.bericht.KlientBerichte;
import de.peltevia.vivendimobil.gui.einsatz.KlientMassnahmeListe;
import de.peltevia.vivendimobil.gui.planung.PlanungMassnahmeEdit;
import de.peltevia.vivendimobil.gui.planung.PlanungMassnahmeEvaluierungEdit;
import de.peltevia.vivendimobil.gui.planung.PlanungMassnahmeList;
import de.peltevia.vivendimobil.gui.sis.SISEdit;
import de.peltevia.vivendimobil5.R;

import java.util.Calendar;

import unnamed.AppContext;
import unnamed.ContextMenuBuilder;
import unnamed.EvaluierungListAdapter;
import unnamed.FilterDefaults;
import unnamed.MaterialDateSelectedListener;
import unnamed.PathAndStringHelpers2;
import unnamed.SwipeRefreshListFragment;
import unnamed.UiActionRunnable;
import unnamed.ViewBinder;

public class KlientEvaluierungen extends SwipeRefreshListFragment implements TabLayout.OnTabSelectedListener, ViewBinder
{
    /**
     * Position of the only tab on which the filter chips are enabled and scroll events are passed
     * on to scrollListener.
     */
    public static final int TAB_CURRENT = 0;
    /**
     * Created lazily in restoreListState and reused afterwards; its mode follows the selected tab.
     */
    public EvaluierungListAdapter adapter;
    public TabLayout tabLayout;

    @Override
    public final void selectPosition(int newPosition, boolean isScroll)
    {
        // Stores the activated row and then refreshes whichever adapter is present so the
        // highlight redraws. When both adapters exist, only the array adapter is refreshed. With
        // isScroll set, the list jumps to the row at once, and a UiActionRunnable with code 11 is
        // also posted 100 ms later.
        activatedPosition = newPosition;
        if (isScroll)
            getListView().postDelayed(new UiActionRunnable(this, 11), 100);

        if (getArrayAdapter() != null)
        {
            getArrayAdapter().notifyDataSetChanged();
            if (isScroll)
                getListView().setSelection(activatedPosition);
        } else if (getExpandableAdapter() != null)
        {
            getExpandableAdapter().notifyDataSetChanged();
            if (isScroll)
                getListView().setSelection(activatedPosition);
        }
    }


    @Override
    public final void onContextAction(int actionId, Object selectedItem)
    {
        Intent intent = null;
        Evaluierung evaluierung;

        // Handles the menu ids added in bind. The date entry opens a date picker instead of an
        // activity. The navigation entries build an Intent that is started at the end, except
        // proof-of-execution, which starts its screen through KlientMassnahmeListe.start.
        if (actionId == R.id.evaluation_context_menu_edit_next_eval_date)
        {
            evaluierung = ((Evaluierung) selectedItem);
            if (evaluierung == null) return;
            MaterialDateSelectedListener dateListener = new MaterialDateSelectedListener(this, evaluierung);
            MyDateTime dt = evaluierung.NaechsteEvaluierung;
            Calendar calendar = Calendar.getInstance();
            // Calendar months are zero-based, so the MyDateTime month is reduced by one: month 3
            // (March) becomes 2. Hour and minute keep the current time of day.
            calendar.set(dt.Year, dt.Month - 1, dt.Day);

            CalendarConstraints.Builder calendarBuilder = new CalendarConstraints.Builder();
            calendarBuilder.setOpenAt(calendar.getTimeInMillis());

            MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();
            builder.setTheme(R.style.VivendiMobilDatePicker_Material);
            builder.setCalendarConstraints(calendarBuilder.build());
            // The picker both opens at and preselects the stored next-evaluation date. A confirmed
            // value goes to MaterialDateSelectedListener together with the evaluation it belongs
            // to.
            builder.setSelection(calendar.getTimeInMillis());

            MaterialDatePicker<Long> materialDialog = builder.build();
            materialDialog.addOnPositiveButtonClickListener(dateListener);
            materialDialog.show(getSupportFragmentManager(), "date picker dialog fragment");
        } else if (actionId == R.id.evaluation_context_menu_go_to_measure_planning)
            intent = new Intent(this, PlanungMassnahmeList.class);

        else if (actionId == R.id.evaluation_context_menu_go_to_sis)
        {
            intent = new Intent(this, SISEdit.class);
            // SIS is opened for this client in read-only mode.
            intent.putExtra("IN_PARAM_KLIENT_ID", klient.externalId);
            intent.putExtra("IN_PARAM_READONLY", true);
        } else if (actionId == R.id.evaluation_context_menu_go_to_care_reports)
            intent = new Intent(this, KlientBerichte.class);

        else if (actionId == R.id.evaluation_context_menu_go_to_proof_of_exucution)
            KlientMassnahmeListe.start(this);
        // The intent stays null in the date-picker and proof-of-execution branches, so nothing
        // more is started there.
        if (intent != null) startActivity(intent);
    }


    @Override
    public final void onResumeList()
    {
        // Sets the header, registers row clicks with this class, and then lets the base class
        // reload the list.
        updateKlientTitle(getString(R.string.klient_evaluierungen), true);
        getListView().setOnItemClickListener(this);
        super.onResumeList();
    }

    @Override
    public final void onActivityResultReceived(int requestCode, int resultCode, Intent result)
    {
        // Any successful return refreshes the list. When the plan-measure evaluation editor
        // (request 1000) reports a measure id, the measure editor for the same client opens next.
        // The base onActivityResult runs afterwards for every result, cancelled ones included.
        if (resultCode == RESULT_OK)
        {
            restoreListState();
            if (requestCode == 1000 && result.hasExtra("OUT_PARAM_EDIT_MASSNAHME_ID"))
            {
                int id = result.getIntExtra("OUT_PARAM_EDIT_MASSNAHME_ID", 0);
                PlanungMassnahmeEdit.openEditor(this, id, klient.externalId);
            }
        }
        onActivityResult(requestCode, resultCode, result);
    }

    @Override
    public final boolean onConfirm()
    {
        // Hands the client back as the "klientId" extra with the stored resultCode; returning true
        // marks the confirm as handled.
        Intent result = new Intent();
        if (klient != null)
            result.putExtra("klientId", klient);
        finishWithResult(resultCode, result);
        return true;
    }


    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout has to be attached before findViewById can find the tab layout below.
        onAttachedLayout(R.layout.base_list);

        setTitleOnly(getString(R.string.klient_evaluierungen));
        enableTextFilter();

        tabLayout = (TabLayout) findViewById(R.id.klient_evaluierungen_tablayout);
        // With this registration, every tab switch goes through onTabSelected and reloads the list
        // in the new mode.
        tabLayout.addOnTabSelectedListener(this);
    }


    @Override
    public final void onResume()
    {
        super.onResume();
        // reload when another client file has been opened in the meantime
        if (klient != null && !klient.externalId.equals(AppServices.serviceLocator.getTypedValue("CURRENT_KLIENTEN_AKTE", Integer.class)))
        {
            // Calls onResumeList rather than only restoreListState, so the title and the click
            // listener are set again as well.
            onResumeList();
        }
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
        // On any tab other than TAB_CURRENT, scrollListener gets no scroll events at all.
        if (scrollListener != null && (tabLayout.getSelectedTabPosition() == TAB_CURRENT))
        {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState)
    {
        if (scrollListener != null && (tabLayout.getSelectedTabPosition() == TAB_CURRENT))
        {
            scrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab)
    {

    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab)
    {
        // Chips accept input only on TAB_CURRENT; the list then reloads in the mode of the new
        // tab.
        if (tabLayout.getSelectedTabPosition() == TAB_CURRENT)
            this.setFilterEnabled(true);
        else
            this.setFilterEnabled(false);
        restoreListState();
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab)
    {

    }



    // adding is always offered (the editor offers the types the user may evaluate)
    @Override
    public final boolean supportsSpeedDial()
    {
        return true;
    }

    @Override
    public final void onSpeedDialDetached()
    {
        // Opens the scheduling dialog for this client with request 1002; a RESULT_OK from it
        // refreshes the list through onActivityResultReceived.
        Intent intent = new Intent(this, KlientEvaluierungenPlanEvalEdit.class);
        intent.putExtra("IN_PARAM_KLIENT_ID", klient.externalId);
        startActivityWithRequestCode(1002, intent);
    }

    @Override
    public final void restoreListState()
    {
        int mode;
        mode = PathAndStringHelpers2.resolveEnumValue(tabLayout.getSelectedTabPosition());

        // The adapter gets this class as ViewBinder and as action listener, so item popups come
        // back to bind and onContextAction.
        if (adapter == null)
        {
            adapter = new EvaluierungListAdapter(this, this, R.layout.klient_evaluierungen_item);
            adapter.setMode(mode);
            adapter.actionListener = this;
            setListAdapter(adapter);
        } else
        {
            adapter.setMode(mode);
        }
        // Both paths notify the adapter, so a mode change alone redraws the rows before the base
        // class restores its state.
        adapter.notifyDataSetChanged();
        super.restoreListState();
    }


    @Override
    public final int getFilterBarLayout()
    {
        return R.layout.filterbar_evaluierungen;
    }


    public final boolean canSync()
    {
        return AppContext.evaluationsModule.canDelete();
    }

    @Override
    public final void bind(View view, Object item)
    {
        // Builds the item popup. Editing the next date is always the first entry, followed by
        // navigation entries chosen by type. GesamtePflegesituation can add two entries, and types
        // not listed get only the date entry.
        Evaluierung evaluierung = (Evaluierung) item;
        if (evaluierung == null) return;

        ContextMenuBuilder builder = new ContextMenuBuilder(this, item);
        builder.addItem(R.id.evaluation_context_menu_edit_next_eval_date, R.string.klient_evaluierungen_edit_date);

        switch (evaluierung.EvalType) {
            case Sis:
                builder.addItem(R.id.evaluation_context_menu_go_to_sis, R.string.klient_evaluierungen_sis);
                break;
            case Massnahmenplan: 
            case EinzelneMassnahme:
                builder.addItem(R.id.evaluation_context_menu_go_to_measure_planning, R.string.klient_evaluierungen_massnahmeplan);
                break;
            case GesamtePflegesituation:
                builder.addItem(R.id.evaluation_context_menu_go_to_care_reports, R.string.klient_evaluierungen_berichteblatt);
                // The proof-of-execution entry appears only when usesMedikamentOnly returns true.
                if (AppContext.mobileDevicesModule.usesMedikamentOnly())
                {
                    builder.addItem(R.id.evaluation_context_menu_go_to_proof_of_exucution, R.string.klient_evaluierungen_planung);
                }

                break;
        }

        builder.showPopup(view);
    }

    @Override
    public final void onSingleItemClick(View view, int position, long id)
    {
        // Highlights the row without scrolling.
        selectPosition(position, false);
        Evaluierung evaluierung = (Evaluierung) getListView().getItemAtPosition(position);
        if (evaluierung == null) return;

        int mode = PathAndStringHelpers2.resolveEnumValue(tabLayout.getSelectedTabPosition());

        boolean canEvaluate = true;
        boolean isReadonly;
        // In mode 1 the permission check decides both whether the evaluation opens and whether it
        // can be edited. In any other mode it opens read-only with no check. For example, mode 1
        // with canViewEvaluation false shows the toast and opens nothing.
        if (mode == 1)
        {
            canEvaluate = AppContext.evaluationsModule.canViewEvaluation(evaluierung.EvalType);
            isReadonly = !canEvaluate;
        }
        else
            isReadonly = true;

        if (!canEvaluate)
        {
            showToast(Toast.LENGTH_SHORT, "Sie besitzen nicht die notwendige Berechtigung um eine Evaluierung durchzuführen");
            return;
        }

        Intent intent;
        // Plan-domain elements go to the measure evaluation editor by reference id (request 1000,
        // whose result can open the measure editor). All others go to KlientEvaluierungenEdit with
        // the whole evaluation passed as a serializable extra (request 1001).
        if (evaluierung.isEasyPlanDomainElement())
        {
            intent = new Intent(this, PlanungMassnahmeEvaluierungEdit.class);
            intent.putExtra("IN_PARAM_READONLY", isReadonly);
            intent.putExtra("IN_PARAM_KLIENT_ID", klient.externalId);
            intent.putExtra("IN_PARAM_EVALUATION_ID", evaluierung.ReferenceId);
            startActivityWithRequestCode(1000, intent);
        } else
        {
            intent = new Intent(this, KlientEvaluierungenEdit.class);
            intent.putExtra("IN_PARAM_READONLY", isReadonly);
            intent.putExtra("IN_PARAM_KLIENT_ID", klient.externalId);
            intent.putExtra("IN_PARAM_EVAL_TYPE", evaluierung.EvalType.Id);
            intent.putExtra("IN_PARAM_EVALUATION", evaluierung);
            startActivityWithRequestCode(1001, intent);
        }
    }

    /**
     * The filter chips take input only while enabled.
     */
    public final void setFilterEnabled(boolean enabled)
    {
        // The chip bar is looked up on every call; if the current layout has no chipsfilterbar,
        // nothing happens.
        View chips = findViewById(R.id.chipsfilterbar);
        if (chips != null)
            chips.setEnabled(enabled);
    }
}
