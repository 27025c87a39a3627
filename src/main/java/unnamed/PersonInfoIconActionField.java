/*
 * A PersonInfoActionFeld whose only override supplies the person_info_feld_icon_action layout; all
 * other behaviour comes from the parent class.
 */
package unnamed;

import android.content.Context;

import de.peltevia.vivendimobil.gui.base.controls.PersonInfoActionFeld;
import de.peltevia.vivendimobil5.R;

public final class PersonInfoIconActionField extends PersonInfoActionFeld {
    @Override
    public int getLayoutRes() {
        return R.layout.person_info_feld_icon_action;
    }

    public PersonInfoIconActionField(Context context) {
        super(context);
    }
}
