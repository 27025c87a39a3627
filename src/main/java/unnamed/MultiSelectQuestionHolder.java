/*
 * Shows a protocol question that allows several answers in a CheckedItemsView. The constructor
 * sets the view up once from its adapter: enabled state, placeholder hint, and click and bind
 * listeners. bind runs for each node shown and, after the superclass bind, rebuilds the checked
 * set from the answer option ids listed in zuordAnswer.
 */
package unnamed;

import android.view.View;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.protokoll.ProtNode;
import de.peltevia.vivendimobil.data.classes.protokoll.ProtZuordAntwortMoeglichkeit;
import de.peltevia.vivendimobil.gui.base.controls.CheckedItemsView;
import de.peltevia.vivendimobil5.R;

import java.util.List;

public final class MultiSelectQuestionHolder extends ProtocolQuestionViewHolder2 {
    public final ProtokollQuestionAdapter question;
    public final CheckedItemsView multiSelectView;

    public MultiSelectQuestionHolder(ProtokollQuestionAdapter question, View itemView) {
        super(itemView);
        this.question = question;

        multiSelectView = (CheckedItemsView) itemView.findViewById(R.id.civ_prot_question_multiselect);
        // The view is disabled whenever the adapter is read-only.
        multiSelectView.setEnabled(!question.readOnly);
        multiSelectView.updatePlaceholder(question.editor.getString(R.string.protokoll_edit_label_select_hint), "");
        multiSelectView.setOnClickListener(new ClickHandler(this, 22));
        multiSelectView.setBindItemListener(new TinkPrimitiveFunctions(26));
    }

    @Override
    public final void bind(ProtNode currentNode) {
        // Must run first: the code below reads zuordAnswer, which this class never assigns itself.
        super.bind(currentNode);

        // mark the answer options assigned to this node as checked
        MyArrayList<ParcelableDbObject> listItemArrayList = new MyArrayList<>();
        // With no assigned answer, or a null or empty option list, the list stays empty and
        // setCheckedItems is still called with it.
        if (this.zuordAnswer != null) {
            List<ProtZuordAntwortMoeglichkeit> moeglichkeiten = this.zuordAnswer.Moeglichkeiten;
            if (moeglichkeiten != null && moeglichkeiten.size() > 0) {
                for (ProtZuordAntwortMoeglichkeit item : this.zuordAnswer.Moeglichkeiten) {
                    // Only the option id is wrapped, so two assignments of the same option produce
                    // two entries.
                    listItemArrayList.add(new ParcelableDbObject(item.AntwortMoeglichkeitId));
                }
            }
        }
        multiSelectView.setCheckedItems(listItemArrayList);
    }
}
