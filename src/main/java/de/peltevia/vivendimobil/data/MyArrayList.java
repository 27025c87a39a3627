/*
 * A list that finds and edits its elements by the externalId they inherit from ObjectDB. Lookups
 * walk the list in order, skip elements that are not ObjectDB instances, and return the first
 * match. addNew gives unsaved items negative ids so they stay distinct, and removeById and
 * replaceItem rely on the same id matching.
 */
package de.peltevia.vivendimobil.data;

import de.peltevia.vivendimobil.data.classes.ObjectDB;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class MyArrayList<T> extends ArrayList<T>
{
	private static final long serialVersionUID = 1L;

	/**
	 * Skips null and anything already equal to an element, so a list filled only through this
	 * method has no duplicates.
	 */
	public void addIfNotContains(T o)
	{
		if (o != null && !contains(o))
		{
			add(o);
		}
	}

	/**
	 * Every element must be an ObjectDB, or the cast throws ClassCastException. An item that
	 * already has an externalId is added unchanged.
	 */
	public void addNew(T o)
	{
		if (o != null)
		{
			ObjectDB odb = (ObjectDB) o;
			if (odb.externalId == null)
			{
				// new items get negative ids below the smallest existing one
				Integer maxId = -10;
				// The loop keeps the smallest id seen, starting from -10, so positive ids never
				// matter. Example: ids 5 and -12 give -12, so the new item gets -13; an empty list
				// gives -11.
				for (Object item : this)
				{
					if (item instanceof ObjectDB)
					{
						ObjectDB entry = (ObjectDB) item;
						if (entry.externalId != null)
						{
							if (maxId > entry.externalId)
							{
								maxId = entry.externalId;
							}
						}
					}
				}
				odb.externalId = maxId - 1;
			}
			add(o);
		}
	}

	public void addWithoutNull(T o)
	{
		if (o != null)
		{
			add(o);
		}
	}

	@SuppressWarnings("unchecked")
	public T find(Integer id)
	{
		for (T o : this)
		{
			if (o instanceof ObjectDB)
			{
				Integer objId = ((ObjectDB) o).externalId;
				if ((objId == null && id == null) || (objId != null && objId.equals(id)))
				{
					return o;
				}
			}
		}

		return null;
	}

	@SuppressWarnings("unchecked")
	public T find(int id)
	{
		for (T o : this)
		{
			if (o instanceof ObjectDB)
			{
				Integer objId = ((ObjectDB) o).externalId;
				if (objId != null && objId == id)
				{
					return o;
				}
			}
		}

		return null;
	}

	@SuppressWarnings("unchecked")
	public T find(String name)
	{
		for (T o : this)
		{
			if (o instanceof ObjectDB)
			{
				if (o.toString().equalsIgnoreCase(name))
				{
					return o;
				}
			}
		}

		return null;
	}

	@SuppressWarnings("unchecked")
	public Integer findIDbyExtID(Integer extId)
	{
		if (extId != null)
		{
			for (T o : this)
			{
				if (o instanceof ObjectDB)
				{
					ObjectDB odb = (ObjectDB) o;
					if (extId.equals(odb.getExtId()))
					{
						return odb.externalId;
					}
				}
			}
		}

		return null;
	}

	@SuppressWarnings("unchecked")
	public String findToString(int id)
	{
		for (T o : this)
		{
			if (o instanceof ObjectDB)
			{
				if (((ObjectDB) o).externalId == id)
				{
					return o.toString();
				}
			}
		}

		return "";
	}

	@SuppressWarnings("unchecked")
	public String findToString(int id, String defaultValue)
	{
		for (T o : this)
		{
			if (o instanceof ObjectDB)
			{
				if (((ObjectDB) o).externalId == id)
				{
					return o.toString();
				}
			}
		}

		return defaultValue;
	}

	@SuppressWarnings("unchecked")
	public ObjectDB findbyExtID(Integer extId)
	{
		if (extId != null)
		{
			for (T o : this)
			{
				if (o instanceof ObjectDB)
				{
					ObjectDB odb = (ObjectDB) o;
					if (extId.equals(odb.getExtId()))
					{
						return odb;
					}
				}
			}
		}

		return null;
	}

	@SuppressWarnings("unchecked")
	public T getFirst()
	{
		for (T o : this)
		{
			if (o instanceof ObjectDB)
			{
				return o;
			}
		}

		return null;
	}

	/**
	 * Returns true only when find located an element with this id; a null id leaves the list
	 * untouched.
	 */
	public boolean removeById(Integer id)
	{
		if (id != null)
		{
			T objToRemove = find(id);
			remove(objToRemove);
			if (objToRemove != null)
			{
				return true;
			}
		}
		return false;
	}

	public void replaceItem(Integer key, T newItem)
	{
		if (newItem != null)
		{
			// i tracks the iterator's position so set can address the matching slot, and every
			// path through the loop, including the skip for null ids, must advance it.
			int i = 0;
			boolean replaced = false;
			Iterator<T> itr = iterator();
			while (itr.hasNext())
			{
				T object = itr.next();
	
				if (object instanceof ObjectDB)
				{
					Integer id = ((ObjectDB) object).externalId;
					if (id == null)
					{
						i++;
						continue;
					}
	
					if (id.equals(key))
					{
						set(i, newItem);
						// set does not change the list's structure, so the running iterator is
						// unaffected; break stops at the first match.
						replaced = true;
						break;
					}
				}
				i++;
			}
	
			if (!replaced)
			{
				// Element nicht vorhanden, also hinzufügen
				add(newItem);
			}
		}
	}

	public MyArrayList()
	{
		super();
	}

	public MyArrayList(Collection<? extends T> collection)
	{
		super(collection);
	}
}
