/*
 * Binds a protocol question node into a list of selectable answer options. It loads the options
 * for the node's externalId from ProtokollController, sizes the ListView to show every row, and
 * marks the ids held in the saved answer as selected. super.bind runs first; node, answer and
 * zuordAnswer are read after it.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.protokoll.ProtAntwortArt;
import de.peltevia.vivendimobil.data.classes.protokoll.ProtNode;
import de.peltevia.vivendimobil.data.classes.protokoll.ProtZuordAntwort;
import de.peltevia.vivendimobil.data.classes.protokoll.ProtZuordAntwortMoeglichkeit;

import java.util.HashSet;
import java.util.List;

public final class ProtAnswerListView extends ProtocolQuestionViewHolder2 {

    public ListView listView;

    public ChecklistAdapter answerAdapter;

    @Override
    public final void bind(ProtNode node) {
        super.bind(node);
        MyArrayList controllerAntwortMoeglichkeiten = ProtokollController.getInstance().getOptions(this.node.externalId);
        // Every answer type except Mehrfachauswahl is single select; a null Art also yields true,
        // since the constant is the receiver of equals.
        this.answerAdapter.singleSelect = !ProtAntwortArt.Mehrfachauswahl.equals(this.answer.Art);
        TaggedDispatchAdapter listener = new TaggedDispatchAdapter(this, node, 7);
        // a read-only adapter keeps its current listener
        if (!this.answerAdapter.readOnly) {
            this.answerAdapter.owner = listener;
        }
        this.answerAdapter.clear();
        this.answerAdapter.addAll(controllerAntwortMoeglichkeiten);
        ListView listView = this.listView;
        ArrayAdapter arrayAdapter = (ArrayAdapter) listView.getAdapter();
        if (arrayAdapter != null) {
            // The list gets a fixed height covering all rows, so none scroll inside it. Each row
            // is measured with unspecified size; for 3 rows of 40 px and a 2 px divider, the
            // height is 120 + 2 × 2 = 124.
            int totalHeight = 0;
            for (int i = 0; i < arrayAdapter.getCount(); i++) {
                View view = arrayAdapter.getView(i, null, listView);
                view.measure(0, 0);
                totalHeight += view.getMeasuredHeight();
            }
            ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
            layoutParams.height = totalHeight + (listView.getDividerHeight() * (arrayAdapter.getCount() - 1));
            listView.setLayoutParams(layoutParams);
            listView.requestLayout();
        }
        MyArrayList myArrayList = new MyArrayList();
        Integer integerWert;
        // For JaNein and Bewertung answers with an IntegerWert, that value alone is the selection,
        // so 1 gives {1}. Otherwise the ids come from Moeglichkeiten, and with no saved answer
        // nothing is selected.
        if (this.zuordAnswer != null && (ProtAntwortArt.JaNein.equals(this.answer.Art) || ProtAntwortArt.Bewertung.equals(this.answer.Art))
                && (integerWert = this.zuordAnswer.IntegerWert) != null) {
            myArrayList.add(integerWert);
        } else {
            ProtZuordAntwort currentAnswer = this.zuordAnswer;
            if (currentAnswer != null) {
                List<ProtZuordAntwortMoeglichkeit> list = currentAnswer.Moeglichkeiten;
                if (list != null && list.size() > 0) {
                    for (ProtZuordAntwortMoeglichkeit protZuordAntwortMoeglichkeit : this.zuordAnswer.Moeglichkeiten) {
                        myArrayList.add(protZuordAntwortMoeglichkeit.AntwortMoeglichkeitId);
                    }
                }
            }
        }
        HashSet selectedIds = this.answerAdapter.selectedIds;
        // The set is emptied in place so ids from an earlier bind are not carried over.
        selectedIds.clear();
        selectedIds.addAll(myArrayList);
        this.answerAdapter.notifyDataSetChanged();
    }

    public ProtAnswerListView(View view) {
        super(view);
    }
}
