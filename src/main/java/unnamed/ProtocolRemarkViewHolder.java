/*
 * Binds a single BemerkungView row in the protocol question list. The constructor looks the view
 * up once and gives it a hint text from the adapter's editor and a show-activity listener; bind
 * then copies the StringWert of zuordAnswer into it.
 */
package unnamed;

import android.view.View;

import de.peltevia.vivendimobil.data.classes.protokoll.ProtNode;
import de.peltevia.vivendimobil.data.classes.protokoll.ProtZuordAntwort;
import de.peltevia.vivendimobil.gui.base.controls.BemerkungView;
import de.peltevia.vivendimobil5.R;

public final class ProtocolRemarkViewHolder extends ProtocolQuestionViewHolder2 {
    public final ProtokollQuestionAdapter adapter;
    public BemerkungView remarkView;

    public ProtocolRemarkViewHolder(ProtokollQuestionAdapter protokollQuestionAdapter, View view) {
        super(view);
        this.adapter = protokollQuestionAdapter;
        this.remarkView = null;
        BemerkungView bemerkungView = (BemerkungView) view.findViewById(R.id.bv_prot_question_text);
        this.remarkView = bemerkungView;
        // The hint string is resolved through the adapter's editor at construction, so it is set
        // once per holder rather than on every bind.
        bemerkungView.setRemark(0, -1, protokollQuestionAdapter.editor.getString(R.string.protokoll_edit_label_feld_hint));
        bemerkungView.setOnShowBemerkungActivity(new MultiActionListener(this, 13));
    }

    @Override
    public final void bind(ProtNode protNode) {
        super.bind(protNode);
        ProtZuordAntwort protZuordAntwort = this.zuordAnswer;
        BemerkungView bemerkungView = this.remarkView;
        // When zuordAnswer is null the text is explicitly emptied, so text from an earlier bind of
        // this same view does not remain.
        if (protZuordAntwort != null) {
            bemerkungView.setText(protZuordAntwort.StringWert);
        } else {
            bemerkungView.setText("");
        }
    }
}
