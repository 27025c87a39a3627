/*
 * Single-method callback that receives a MyCheckBox together with its boolean checked flag.
 */
package unnamed;

import de.peltevia.vivendimobil.gui.base.controls.MyCheckBox;

public interface CheckBoxListener
{
	public abstract void onCheckChanged(MyCheckBox checkBox, boolean checked);
}
