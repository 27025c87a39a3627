package unnamed;

import android.content.Intent;
import android.view.View;

import de.peltevia.vivendimobil.gui.ChooseList;
import de.peltevia.vivendimobil.gui.FahrtenbuchEdit;

public final class ChooseListLaunchListener implements ItemClickListener2 {
    public final int mode;
    public final FahrtenbuchEdit editor;

    public ChooseListLaunchListener(FahrtenbuchEdit fahrtenbuchEdit, int i) {
        this.mode = i;
        this.editor = fahrtenbuchEdit;
    }

    @Override // unnamed.ChildActionListener
    public final void onChildAction(int groupPos, View childView, int childPos) {
        switch (this.mode) {
            case 0: {
                Intent intent = new Intent(this.editor, ChooseList.class);
                intent.putExtra("CHOOSE_LIST_TYPE", 1000);
                intent.putExtra("IN_PARAM_EDIT_TEXT", true);
                // The start chooser passes the selected text, while the destination chooser passes
                // the selected index.
                intent.putExtra("IN_PARAM_SELECTED_TEXT", this.editor.startOrtInput.selectedText);
                // The place list goes through AppServices.intentData rather than the intent,
                // and is stored before the chooser starts.
                AppServices.intentData.put("IN_PARAM_DATA_ARRAY", this.editor.ortListe);
                this.editor.startChooser(1001, intent);
                this.editor.setPendingResult(true);
                return;
            }
            default: {
                Intent intent = new Intent(this.editor, ChooseList.class);
                intent.putExtra("CHOOSE_LIST_TYPE", 1000);
                intent.putExtra("IN_PARAM_EDIT_TEXT", true);
                intent.putExtra("IN_SELECTED_ELEMENT_INT", this.editor.zielOrtInput.selectedIndex);
                AppServices.intentData.put("IN_PARAM_DATA_ARRAY", this.editor.ortListe);
                this.editor.startChooser(1002, intent);
                this.editor.setPendingResult(true);
                return;
            }
        }
    }
}
