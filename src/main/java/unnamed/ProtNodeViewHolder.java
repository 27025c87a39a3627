/*
 * Binds a protocol node to a number picker: the constructor disables the picker when the shared
 * editor state is read-only, and each bind sets the maximum, shows the stored integer or a
 * placeholder, and warns about values below the minimum. The change listener is detached while
 * binding and reattached at the end, so the values set during bind do not reach changeListener.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

import de.peltevia.vivendimobil.data.classes.protokoll.ProtNode;
import de.peltevia.vivendimobil.gui.base.controls.LabelNumberPicker;
import de.peltevia.vivendimobil5.R;

/**
* Row for a protocol question answered with a whole number.
* The value is edited with a LabelNumberPicker.
*/
public final class ProtNodeViewHolder extends ProtocolQuestionViewHolder2 {
    public final LabelNumberPicker numberPicker ;
    public final ProtokollQuestionAdapter state;

    @Override
    public final void bind(ProtNode protNode) {
        Fragment editor = state.editor;
        boolean readOnly = state.readOnly;
        super.bind(protNode);
        // no upper bound configured: allow almost the whole int range
        int maxValue = 2147483646 ;
        // A mMaxValue of 0 or less counts as unset; for example, 0 leaves the limit at 2147483646,
        // while 50 makes it 50.
        if (answer.mMaxValue > 0 )
            maxValue = answer.mMaxValue ;
        numberPicker.maxValue = maxValue;

        numberPicker.setOnNumberChangedListener(null);

        // IntegerWert is boxed, so this null check guards the unboxing in the comparison below.
        if( zuordAnswer != null && zuordAnswer.IntegerWert != null  )
        {
            numberPicker.setValue( zuordAnswer.IntegerWert  );
            // The warning is raised only in editable mode and only for values below mMinValue.
            if (! readOnly   && zuordAnswer.IntegerWert <  answer.mMinValue    )
            {
                String showmesssage = editor.getString(R.string.warning_protokoll_min_max_number,
                        String.valueOf(answer.mMinValue), String.valueOf(answer.mMaxValue)) ;
                numberPicker.setErrorText(showmesssage  );
            }
        }
        else
        {
            // -1 marks a missing answer; the text then shows the keine_angabe resource when
            // read-only, or a single space when editable.
            numberPicker.setValue( -1  );
            numberPicker.setText(readOnly ? editor.getString(R.string.keine_angabe) : " ");
        }

        numberPicker.setOnNumberChangedListener(changeListener);
    }

    public final ForwardingCallback changeListener = new ForwardingCallback(this, 12);

    public ProtNodeViewHolder(ProtokollQuestionAdapter editState, View view) {
        super(view);
        this.state = editState;
        numberPicker = (LabelNumberPicker) view.findViewById(R.id.np_prot_question_number);
        numberPicker.setEnabled(!editState.readOnly);
        numberPicker.setLabelText(editState.editor.getString(R.string.protokoll_edit_label_feld_hint));
    }
}
