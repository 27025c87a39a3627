/*
 * Shows a protocol question as a dropdown in the adapter's list. The constructor configures the
 * spinner once for each view, and bind sets its selected value each time a node is shown.
 */
package unnamed;

import android.view.View;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.protokoll.ProtAntwortArt;
import de.peltevia.vivendimobil.data.classes.protokoll.ProtNode;
import de.peltevia.vivendimobil.gui.base.controls.LabelSpinner;
import de.peltevia.vivendimobil5.R;

public final class ProtocolQuestionViewHolder extends ProtocolQuestionViewHolder2
{

    public ProtocolQuestionViewHolder(ProtokollQuestionAdapter owner, View view)
    {
        super(view);
        this.owner=owner;
        dropdown = (LabelSpinner)view.findViewById(R.id.sp_prot_question_dropdown);
        // The adapter's read-only flag is read only at creation, so changing it later does not
        // affect holders that already exist.
        dropdown.setEnabled(!owner.readOnly);
        dropdown.setPlaceholder(owner.editor.getString(R.string.protokoll_edit_label_select_hint));
        dropdown.setDataType(90);
        dropdown.setOnShowChooseListActivity(new MultiActionListener(this, 12));
    }

    @Override
    public final void bind(ProtNode protNode)
    {
        super.bind(protNode);
        // Starts from an object built with -1. This is what the dropdown receives when there is no
        // assigned answer or neither branch below applies.
        ParcelableDbObject parcelableDbObject = new ParcelableDbObject(Integer.valueOf(-1));
        
        if(zuordAnswer!=null) 
        {
        	MyArrayList possibleAnswers = ProtokollController.getInstance().getOptions(node.externalId);
	        // Yes/no answers are selected by their integer value. Other answers are selected only
	        // when exactly one possibility is stored, so zero or several possibilities keep the -1
	        // default.
	        if(answer.Art.equals(ProtAntwortArt.JaNein) && (zuordAnswer.IntegerWert != null))
	        {
	            Integer integerValue = zuordAnswer.IntegerWert;
	            parcelableDbObject = (ParcelableDbObject) possibleAnswers.find(integerValue);
	        } else if (zuordAnswer.Moeglichkeiten.size() == 1) 
		    {
		        Integer integerValue = zuordAnswer.Moeglichkeiten.get(0).AntwortMoeglichkeitId;
		        parcelableDbObject = (ParcelableDbObject) possibleAnswers.find(integerValue);
		    }
        }	
        dropdown.setSelectedValue(parcelableDbObject.externalId, parcelableDbObject.name);
    }

    public final ProtokollQuestionAdapter owner;
    public final LabelSpinner dropdown;
}
