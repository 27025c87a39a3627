package de.peltevia.vivendimobil.gui.base.controls;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The pull-to-refresh container of the list and edit screens (id swipe_container, and the empty
 * view android:id/empty of lists).
 */
public class MySwipeRefreshLayout extends SwipeRefreshLayout
{
	public MySwipeRefreshLayout(Context context)
	{
		super(context);
	}

	public MySwipeRefreshLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
}
