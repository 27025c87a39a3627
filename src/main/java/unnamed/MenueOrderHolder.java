package unnamed;

import de.peltevia.vivendimobil.data.classes.mms.MenueBestellung;

public final class MenueOrderHolder extends ListItemHolder {
        /**
         * This field is mutable and stays null until a caller assigns an order.
         */
        public MenueBestellung menueBestellung;
  }
