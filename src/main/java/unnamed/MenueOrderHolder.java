/*
 * Extends ListItemHolder with one row's MenueBestellung plus two TextViews and a MyImageButton,
 * all null until assigned.
 */
package unnamed;

import android.widget.TextView;

import de.peltevia.vivendimobil.data.classes.mms.MenueBestellung;
import de.peltevia.vivendimobil.gui.base.controls.MyImageButton;

public final class MenueOrderHolder extends ListItemHolder {
        public MenueBestellung menueBestellung;
        public TextView infoText;
        public TextView warningText;
        public MyImageButton imageButton;
  }
