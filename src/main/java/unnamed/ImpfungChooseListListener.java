/*
 * Opens the ChooseList activity from an ImpfungEditArten screen when a child action fires, passing
 * the list type and the selected element as Intent extras. The two branches differ only in the
 * request code, 1000 for index 0 and 1001 for any other index, so a returning result can be
 * matched to the branch that started it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import de.peltevia.vivendimobil.gui.ChooseList;
import de.peltevia.vivendimobil.gui.impfung.ImpfungEditArten;

public final class ImpfungChooseListListener implements ChildActionListener {
    public final int lambdaIndex;
    public final ImpfungEditArten editArten;

    public ImpfungChooseListListener(ImpfungEditArten impfungEditArten, int i) {
        this.lambdaIndex = i;
        this.editArten = impfungEditArten;
    }

    @Override // unnamed.ChildActionListener
    public final void onChildAction(int listType, View view, int selectedElement) {
        switch (this.lambdaIndex) {
            case 0: {
                ImpfungEditArten impfungEditArten = this.editArten;
                Intent intent = new Intent(impfungEditArten, ChooseList.class);
                // These extra keys must match the keys ChooseList reads, and the selected element
                // travels as an int.
                intent.putExtra("CHOOSE_LIST_TYPE", listType);
                intent.putExtra("IN_SELECTED_ELEMENT_INT", selectedElement);
                impfungEditArten.startActivityWithRequestCode(1000, intent);
                return;
            }
            default: {
                ImpfungEditArten impfungEditArten = this.editArten;
                Intent intent = new Intent(impfungEditArten, ChooseList.class);
                intent.putExtra("CHOOSE_LIST_TYPE", listType);
                intent.putExtra("IN_SELECTED_ELEMENT_INT", selectedElement);
                impfungEditArten.startActivityWithRequestCode(1001, intent);
                return;
            }
        }
    }
}
