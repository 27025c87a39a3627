package de.peltevia.vivendimobil.gui.base.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ViewSwitcher;

import de.peltevia.vivendimobil5.R;

import unnamed.ChoiceListBuilder;

/**
 * Checkbox, die über einen {@link ViewSwitcher} zwischen zwei Button-Varianten umschaltet.
 */
public class MyMaterialCheckbox extends LinearLayout
{
    public final ViewSwitcher viewSwitcher;

    /**
     * Wird vom Android System aufgerufen, wenn das Layout gebunden wird
     */
    public MyMaterialCheckbox(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        li.inflate(R.layout.my_material_checkbox, this);

        // Assumes the root of my_material_checkbox is the ViewSwitcher, which becomes the first
        // child after inflating into this layout.
        viewSwitcher = (ViewSwitcher) this.getChildAt(0);
        // Animationen für das Anzeigen und Ausblenden deaktivieren
        viewSwitcher.setInAnimation(null);
        viewSwitcher.setOutAnimation(null);
    }

    /**
     * Liefert den aktuell angezeigten CompoundButton
     */
    public CompoundButton getCheckBox()
    {
        View currentView = viewSwitcher.getCurrentView();
        if (currentView instanceof CompoundButton)
            return (CompoundButton) currentView;
        else
            ChoiceListBuilder.throwIllegalArgument("Child View ist kein CompoundButton!");
        return null;
    }

    /**
     * Entspricht dem Index des angezeigten Child im {@link ViewSwitcher}
     */
    public int getType()
    {
        return viewSwitcher.getDisplayedChild();
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener)
    {
        // Only the button shown right now gets the listener; after setType switches the child, the
        // other button has none unless this is called again.
        getCheckBox().setOnCheckedChangeListener(listener);
    }

    /**
     * Zeigt das Child mit dem Index type (0 oder 1) im {@link ViewSwitcher} an.
     */
    public void setType(int type)
    {
        // Any other value is ignored and the shown child stays as it is.
        if (type == 0 || type == 1)
            viewSwitcher.setDisplayedChild(type);
    }
}
