/*
 * Supplies RecyclerView rows for a protocol made of ProtNode entries. getItemViewType maps each
 * node to a layout code, using the node type and, for questions, the answer looked up through
 * ProtokollController. onCreateViewHolder turns that code into an inflated holder.
 * onBindViewHolder binds the node and colours its text to flag an unanswered mandatory question
 * once the protocol is locked. readOnly and editor must be set before holders are created, and
 * nodes before any row is requested.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.protokoll.ProtAntwort;
import de.peltevia.vivendimobil.data.classes.protokoll.ProtNode;
import de.peltevia.vivendimobil.data.classes.protokoll.ProtNodeTyp;
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SkalaTyp;
import de.peltevia.vivendimobil.gui.base.controls.LabelRatePicker;
import de.peltevia.vivendimobil.gui.protokoll.ProtokollEditQuestion;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.HashSet;

public final class ProtokollQuestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read only when a holder is created, so a later change affects only rows created afterwards.
     */
    public boolean readOnly;
    /**
     * Must be assigned before the RecyclerView asks for rows, since every count and lookup reads
     * its size.
     */
    public MyArrayList<ProtNode> nodes = null;
    /**
     * Its activity hosts the checklist adapter for list-style questions (view type 6).
     */
    public ProtokollEditQuestion editor = null;

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.nodes.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int i) {
        ProtAntwort answer;
        if (i >= this.nodes.size()) {
            return -1;
        }
        ProtNode protNode = this.nodes.get(i);
        if (ProtNodeTyp.Abschnitt.equals(protNode.Typ)) {
            return 0;
        }
        // A question whose answer id resolves to no answer gets -1, which produces the plain base
        // row.
        if (!ProtNodeTyp.Frage.equals(protNode.Typ) || (answer = ProtokollController.getInstance().getAnswer(protNode.AntwortId)) == null) {
            return -1;
        }
        switch (answer.Art) {
            case Text:
                return 1;
            case JaNein:
            case DropDown:
                // Yes/no and dropdown answers share a layout, and any answer shown as a listing
                // uses the list layout 6.
                return answer.isAuflistung() ? 6 : 4;
            case Wertebereich:
                return answer.getNachkommastellen() == 0 ? 2 : 3;
            case Mehrfachauswahl:
                return answer.isAuflistung() ? 6 : 5;
            case Bewertung:
                if (answer.isAuflistung()) {
                    return 6;
                }
                // A Bewertung answer that is not a listing gives 7 when isSlider is true and 8
                // otherwise.
                return answer.isSlider() ? 7 : 8;
            default:
                return -1;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ProtNode protNode = null;
        // Out-of-range positions bind a null node instead of throwing.
        if (i >= 0 && i < this.nodes.size()) {
            protNode = this.nodes.get(i);
        }
        // The cast assumes each holder produced by onCreateViewHolder is a ProtokollViewHolder.
        ProtokollViewHolder protokollViewHolder = (ProtokollViewHolder) viewHolder;
        protokollViewHolder.bind(protNode);
        ProtAntwort protAntwort = protokollViewHolder.answer;
        // Red text only when the answer is mandatory, the controller is locked and nothing is
        // assigned for the node's externalId. The colour is reset in every other case because
        // recycled holders would otherwise keep a previous row's error colour.
        if (protAntwort == null || !protAntwort.isPflichtfeld() || !ProtokollController.getInstance().locked || ProtokollController.getInstance().assignedAnswers.get(protokollViewHolder.node.externalId.intValue()) != null) {
            protokollViewHolder.resetTextColor();
        } else {
            protokollViewHolder.textView.setTextColor(protokollViewHolder.errorColor);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Captured once, so every widget built in this call uses the same editability.
        boolean readOnly = this.readOnly;
        switch (i) {
            case 0:
                return new ViewWrapper(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.protokoll_section, viewGroup, false), R.id.tv_prot_section_text);
            case 1:
                return new ProtocolRemarkViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.protokoll_question_text, viewGroup, false));
            case 2:
                return new ProtNodeViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.protokoll_question_number, viewGroup, false));
            case 3:
                return new ProtocolDecimalViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.protokoll_question_number_decimal, viewGroup, false));
            case 4:
                return new ProtocolQuestionViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.protokoll_question_dropdown, viewGroup, false));
            case 5:
                return new MultiSelectQuestionHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.protokoll_question_dropdown_multiselect, viewGroup, false));
            case 6:
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.protokoll_question_select, viewGroup, false);
                ProtAnswerListView protAnswerListView = new ProtAnswerListView(inflate);
                ListView listView = (ListView) inflate.findViewById(R.id.lv_prot_question_selection);
                protAnswerListView.listView = listView;
                listView.setEnabled(!readOnly);
                // Starts with an empty item list and an empty selection set, in multi-select mode
                // with no owner.
                ChecklistAdapter checklistAdapter = new ChecklistAdapter((BaseActivity) this.editor.getActivity(), R.layout.pflegevisite_edit_questions_choice_item, new ArrayList());
                checklistAdapter.selectedIds = new HashSet();
                checklistAdapter.owner = null;
                checklistAdapter.singleSelect = false;
                checklistAdapter.readOnly = readOnly;
                protAnswerListView.answerAdapter = checklistAdapter;
                protAnswerListView.listView.setAdapter(checklistAdapter);
                return protAnswerListView;
            case 7:
                View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.protokoll_question_bewertung, viewGroup, false);
                SkalaRateViewHolder skalaRateViewHolder = new SkalaRateViewHolder(inflate2);
                // The 13 is a fixed dispatch id for the shared callback class.
                skalaRateViewHolder.changeListener = new ForwardingCallback(skalaRateViewHolder, 13);
                LabelRatePicker labelRatePicker = (LabelRatePicker) inflate2.findViewById(R.id.rp_prot_question_rate);
                skalaRateViewHolder.ratePicker = labelRatePicker;
                labelRatePicker.setEnabled(!readOnly);
                // The labels take no space.
                labelRatePicker.setLabelVisibility(View.GONE);
                labelRatePicker.setRateType(SkalaTyp.Protokoll);
                return skalaRateViewHolder;
            case 8:
                View inflate3 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.protokoll_question_bewertung_stars, viewGroup, false);
                RatingViewHolder ratingViewHolder = new RatingViewHolder(inflate3);
                ratingViewHolder.changeListener = new RatingChangeListener(ratingViewHolder);
                ratingViewHolder.minLabel = (TextView) inflate3.findViewById(R.id.tv_prot_question_label_left);
                // Both end labels are hidden, so the star bar stands alone.
                ratingViewHolder.minLabel.setVisibility(View.GONE);
                ratingViewHolder.maxLabel = (TextView) inflate3.findViewById(R.id.tv_prot_question_label_right);
                ratingViewHolder.maxLabel.setVisibility(View.GONE);
                RatingBar ratingBar = (RatingBar) inflate3.findViewById(R.id.rb_prot_question_ratingbar);
                ratingViewHolder.ratingBar = ratingBar;
                ratingBar.setEnabled(!readOnly);
                // A step size of 1.0 limits the rating to whole stars.
                ratingViewHolder.ratingBar.setStepSize(1.0f);
                return ratingViewHolder;
            default:
                // Used for -1 and any unknown type.
                return new ViewItemHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.protokoll_question_base, viewGroup, false));
        }
    }
}
