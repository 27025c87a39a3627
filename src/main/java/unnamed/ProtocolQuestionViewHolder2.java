/*
 * Abstract ProtokollViewHolder base that fixes R.id.tv_prot_question_text as the question-text
 * view for its subclasses.
 */
package unnamed;

import android.view.View;

import de.peltevia.vivendimobil5.R;

public abstract class ProtocolQuestionViewHolder2 extends ProtokollViewHolder {
    public ProtocolQuestionViewHolder2(View view) {
        super(view, R.id.tv_prot_question_text);
    }
}
