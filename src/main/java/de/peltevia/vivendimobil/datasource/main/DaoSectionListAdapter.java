/*
 * Adds a SectionIndexer to the DAO list adapter so a list can jump to the first item of each
 * initial letter. commitNewItem rebuilds the letter-to-position map and the sorted section array
 * from the items and then hands on to the base class, and getPositionForSection looks positions up
 * in both.
 */
package de.peltevia.vivendimobil.datasource.main;

import android.content.Context;
import android.text.TextUtils;
import android.widget.SectionIndexer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class DaoSectionListAdapter<T> extends DaoListAdapter<T>
		implements SectionIndexer
{
	public LinkedHashMap sectionPositions;
	public String[] sections;

	public DaoSectionListAdapter( Context context, int itemViewId )
	{
		super( context, itemViewId );
	}

	/**
	 * Out-of-range indices return 0, and because sections is only set by commitNewItem, that
	 * method must have run first.
	 */
	@Override public final int getPositionForSection( int sectionIndex )
	{
		if ( sectionIndex <= -1 || sectionIndex >= sections.length )
		{
			return 0;
		}
		String key = sections[sectionIndex];
		return (Integer)sectionPositions.get( key );
	}

	@Override public final int getSectionForPosition( int position )
	{
		return 0;
	}

	@Override public final Object[] getSections()
	{
		return sections;
	}

	@Override public final void commitNewItem()
	{
		// first position of every initial letter
		sectionPositions = new LinkedHashMap();
		int position = 0;
		for ( Object item : items )
		{
			String itemStr = item.toString();
			String key;
			if ( !TextUtils.isEmpty( itemStr ) )
			{
				// For example, the items "apfel", "Birne", "anna" and "" give A at 0, B at 1 and "
				// " at 3, because only the first position of each key is kept.
				key = itemStr.substring( 0, 1 ).toUpperCase( Locale.GERMAN );
			}
			else
			{
				key = " ";
			}

			if ( !sectionPositions.containsKey( key ) )
			{
				sectionPositions.put( key, position );
			}
			position++;
		}

		Set<String> setKeys = sectionPositions.keySet();
		List<String> listKeys = new ArrayList<String>( setKeys );
		// This uses natural String order, so " " comes before "A" and an umlaut such as "Ä" comes
		// after "Z".
		Collections.sort( listKeys );
		sections = new String[listKeys.size()];
		listKeys.toArray( sections );

		super.commitNewItem();
	}
}
