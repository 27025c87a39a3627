/*
 * Turns a click into one of three actions chosen by flag, casting owner and item to the types that
 * action needs. Flag 0 builds an assessment intent for the owning question editor and starts it.
 * Flag 1 inserts the chosen emoji as an image span at the chat input's cursor. Every other flag
 * toggles the client's favourite state and redraws the client list. The casts run only when the
 * click fires, so a flag paired with the wrong owner or item type fails with ClassCastException at
 * that moment, not at construction.
 */
package unnamed;

import android.content.Intent;
import android.text.Html;
import android.text.Spanned;
import android.view.View;

import de.peltevia.vivendimobil.data.classes.Assessment;
import de.peltevia.vivendimobil.data.classes.Klient;
import de.peltevia.vivendimobil.gui.assessment.AssessmentEditQuestion;

public final class ClickActionListener implements View.OnClickListener {
    public final Object owner;
    public final Object item;
    public final int flag;

    public ClickActionListener(Object obj, Object obj2, int i) {
        this.flag = i;
        this.owner = obj;
        this.item = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.flag) {
            case 0:
                Assessment assessment = (Assessment) this.item;
                AssessmentEditQuestion assessmentEditQuestion = (AssessmentEditQuestion) this.owner;
                // The factory may return null; then the method returns without storing the saved
                // question id or touching selectedId.
                Intent intent = AssessmentIntentFactory.createAssessmentIntent(assessment, assessmentEditQuestion.state.klientId, (BaseActivity) assessmentEditQuestion.getActivity());
                if (intent != null) {
                    // The external id is stored and selectedId reset to -1 before the activity
                    // starts, and only on the non-null path.
                    AppServices.hashFilter.setValue("SAVED_QUESTION_ID", assessment.externalId);
                    assessmentEditQuestion.selectedId = -1;
                    assessmentEditQuestion.startActivityForCode(4000, intent);
                    return;
                }
                return;
            case 1:
                ChatFragment chatFragment = ((EmoticonAdapter) this.owner).provider;
                EmoticonType emojiType = (EmoticonType) this.item;
                // Throws NullPointerException here when the adapter's provider is null, before any
                // span is built.
                chatFragment.getClass();
                // The enum constant name becomes the img source handed to EmojiImageGetter, so the
                // emoji goes in as an image span instead of plain text.
                Spanned fromHtml = Html.fromHtml("<img src ='" + emojiType.name() + "'/>", new EmojiImageGetter(), null);
                // Insert does not replace a selected range: the emoji goes in at its start and the
                // selected text stays.
                int selectionStart = chatFragment.messageInput.getSelectionStart();
                chatFragment.messageInput.getText().insert(selectionStart, fromHtml);
                return;
            default:
                // Reached for every flag except 0 and 1. The adapter is notified afterwards so
                // rows show the new favourite state.
                AppContext.employeeModule.toggleFavorite(((Klient) this.item).externalId);
                ((KlientListAdapter) this.owner).notifyDataSetChanged();
                return;
        }
    }
}
