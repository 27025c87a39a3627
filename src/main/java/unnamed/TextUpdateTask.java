/*
 * Applies a deferred view update to a captured activity. Kind 0 treats the target as
 * ChooseHtmlBemerkung and shows the text as its length label or hint, and any other kind treats it
 * as ReaderWriterNFC and fills its read fields from the scanned tag.
 */
package unnamed;

import android.widget.TextView;

import de.peltevia.vivendimobil.data.classes.Person;
import de.peltevia.vivendimobil.gui.ChooseHtmlBemerkung;
import de.peltevia.vivendimobil.gui.nfc.ReaderWriterNFC;

public final class TextUpdateTask implements Runnable {
    public final int kind;
    public final BaseActivity target;
    public final int index;
    public final String text;

    public TextUpdateTask(BaseActivity baseActivity, int i, String str, int i2) {
        this.kind = i2;
        this.target = baseActivity;
        this.index = i;
        this.text = str;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                ChooseHtmlBemerkung bemerkung = (ChooseHtmlBemerkung) this.target;
                int count = bemerkung.warningLength;
                TextView view = bemerkung.lengthLabel;
                // The index works as a threshold: warningLength 40 with index 50 shows the text as
                // label text, while warningLength 50 or more clears the label and shows the text
                // as hint.
                if (count < this.index) {
                    view.setText(this.text);
                } else {
                    // show the text as hint only
                    view.setText(null);
                    bemerkung.lengthLabel.setHint(this.text);
                }
                return;
            }
            default:
                // A target that is not the type the kind assumes raises ClassCastException.
                ReaderWriterNFC readerWriterNFC = (ReaderWriterNFC) this.target;
                readerWriterNFC.readTechnologyPicker.setText(readerWriterNFC.nfcHelper.mScannedTagTechlist);
                int i = this.index;
                // A value of -1 means there is no person id, so the text fills the client field
                // and the tag id is cleared.
                if (i == -1) {
                    readerWriterNFC.readKlientSpinner.setText(this.text);
                    readerWriterNFC.readTagIdPicker.setText("");
                    return;
                }
                int personId = i;
                // Other indexes are looked up as external person ids, and when none matches only
                // the technology list set above changes.
                Person person = AppServices.contactFilter.findByExtId(personId);
                if (person != null) {
                    readerWriterNFC.readKlientSpinner.setSelectedValue(personId, person.toNameVorname());
                    readerWriterNFC.readTagIdPicker.setText(this.text);
                    return;
                }
                return;
        }
    }
}
