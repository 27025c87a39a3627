/*
 * Handles clicks on a tour-planning row. classId 0 toggles select-all on the holder; any other
 * value opens a 24-hour time picker for the holder's selected group. The picker is seeded with the
 * group's begin time, and confirming it notifies two listeners built from the picker, that time
 * and the holder.
 */
package unnamed;

import android.view.View;

import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.android.material.timepicker.TimeFormat;

import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.gui.einsatz.einsatzplanung.EinsatzPlanungListe;
import de.peltevia.vivendimobil5.R;

public final class TimePickerClickListener implements View.OnClickListener {
    public final int classId;
    public final EinsatzPlanungViewHolder holder;

    public TimePickerClickListener(EinsatzPlanungViewHolder einsatzPlanungViewHolder, int i) {
        this.classId = i;
        this.holder = einsatzPlanungViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                EinsatzPlanungViewHolder.toggleSelectAll(this.holder);
                break;
            default:
                EinsatzPlanungViewHolder einsatzPlanungViewHolder = this.holder;
                TourScheduleAdapter adapter = einsatzPlanungViewHolder.parent;
                TourSchedule einsatzGroup = einsatzPlanungViewHolder.selection;
                // The picker opens only for a selected group that has a begin time and a non-empty
                // einsatzList; otherwise the click does nothing.
                if (einsatzGroup != null && einsatzGroup.beginTime != null && einsatzGroup.einsatzList.size() != 0) {
                    MyDateTime beginTime = einsatzPlanungViewHolder.selection.beginTime;
                    // The title is the reorganisation question string, read from the planning
                    // list's resources.
                    String title = adapter.planungList.getString(R.string.einsatzplanung_list_question_reorg);
                    EinsatzPlanungListe einsatzPlanungListe = adapter.planungList;
                    MaterialTimePicker.Builder builder = new MaterialTimePicker.Builder();
                    builder.setTheme(R.style.VivendiMobilTimePicker_Material);
                    // The dial starts at the group's current
                    // begin time.
                    builder.setTimeFormat(TimeFormat.CLOCK_24H).setHour(beginTime.Hour).setMinute(beginTime.Minute).setTitleText(title);
                    // With touch exploration on, keyboard input is used instead of the clock dial.
                    if (DatePickerFactory.isTouchExplorationActive(einsatzPlanungListe)) {
                        builder.setInputMode(MaterialTimePicker.INPUT_MODE_KEYBOARD);
                    } else {
                        builder.setInputMode(MaterialTimePicker.INPUT_MODE_CLOCK);
                    }
                    MaterialTimePicker picker = builder.build();
                    // Both listeners are registered on the positive button. The first gets the
                    // picker and the captured beginTime object, and the second gets the view
                    // holder.
                    picker.addOnPositiveButtonClickListener(new MultiClickListener(picker, beginTime, 1));
                    picker.addOnPositiveButtonClickListener(new ViewClickDispatcher(einsatzPlanungViewHolder, 2));
                    // Shown through the planning list activity's fragment manager under a fixed
                    // tag.
                    picker.show(adapter.planungList.getSupportFragmentManager(), "time picker dialog fragment");
                    break;
                }
                break;
        }
    }
}
