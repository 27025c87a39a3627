/*
 * Launches the ChooseList place picker from the FahrtenbuchEdit editor. Mode 0 picks the start
 * place and any other mode picks the destination. Both modes send list type 1000 with text editing
 * on, share the editor's ortItems through the state store, and then flag the picker as shown.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import de.peltevia.vivendimobil.gui.ChooseList;
import de.peltevia.vivendimobil.gui.FahrtenbuchEdit;

public final class ChooseListLaunchListener implements ChildActionListener {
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
                intent.putExtra("IN_PARAM_SELECTED_TEXT", this.editor.startOrtSpinner.getSelectedData());
                // The place list goes through AppServices.stateStore rather than the intent,
                // and is stored before the chooser starts.
                AppServices.stateStore.setValue("IN_PARAM_DATA_ARRAY", this.editor.ortItems);
                // Request code 1001 here and 1002 below tell the two pickers' results apart.
                this.editor.startActivityWithRequestCode(1001, intent);
                this.editor.setPickerShown(true);
                return;
            }
            default: {
                Intent intent = new Intent(this.editor, ChooseList.class);
                intent.putExtra("CHOOSE_LIST_TYPE", 1000);
                intent.putExtra("IN_PARAM_EDIT_TEXT", true);
                // The destination passes the spinner's selected id as an int, while the start
                // passes its selected data.
                intent.putExtra("IN_SELECTED_ELEMENT_INT", this.editor.zielOrtSpinner.getSelectedId());
                AppServices.stateStore.setValue("IN_PARAM_DATA_ARRAY", this.editor.ortItems);
                this.editor.startActivityWithRequestCode(1002, intent);
                this.editor.setPickerShown(true);
                return;
            }
        }
    }
}
