package unnamed;

import android.view.View;

import com.google.android.material.color.MaterialColors;

/**
 * Style of the content area that holds an embedded list.
 */
public final class ViewHelper
{
	/**
	 * Gives the content area the surface colour of the cards (or the colour passed), so an
	 * embedded list looks like the lists wrapped in a card (MyListView.wrapInCard).
	 */
	public static void applyContentStyle(View contentView, Integer color)
	{
		if (contentView == null)
			return;
		int background = color != null ? color
				: MaterialColors.getColor(contentView, com.google.android.material.R.attr.colorSurface);
		contentView.setBackgroundColor(background);
	}
}
