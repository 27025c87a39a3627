package de.peltevia.vivendimobil.gui.base.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * The grid that grid_view_template puts in place of a fragment's list (android.R.id.list); the
 * meal week view sets it to two columns.
 */
public class MyGridView extends GridView {

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
