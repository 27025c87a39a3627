/*
 * One ICD code or code group from a hierarchy joined through ParentId. Items sort by Code,
 * ignoring case, both through compareTo and as a Comparator.
 */
package de.peltevia.vivendimobil.data.classes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import de.peltevia.vivendimobil.data.MyArrayList;

import java.util.Comparator;

public class ICD extends ObjectDB implements Comparator<ICD> {
	private static final long serialVersionUID = 5163892776335493322L;
	public String Code = "";
	@SerializedName("Description")
	public String Diagnose = "";
	public Integer ParentId = null;
	@SerializedName("IsGroup")
	public boolean IstGruppe = false;

	/**
	 * Parent and the child lists are runtime links for the tree, and their Expose flags tell Gson
	 * to neither serialize nor deserialize them.
	 */
	@Expose(serialize = false, deserialize = false)
	public ICD Parent = null;

	@Expose(serialize = false, deserialize = false)
	public MyArrayList<ICD> ChildGruppen = new MyArrayList<ICD>();
	@Expose(serialize = false, deserialize = false)
	public MyArrayList<ICD> ChildICDs = new MyArrayList<ICD>();

	@Override
	public int compareTo(ObjectDB another) {
		if (!(another instanceof ICD))
			return super.compareTo(another);

		ICD i = (ICD)another;
		return Code.compareToIgnoreCase(i.Code);
	}

	@Override
	public int compare(ICD icd1, ICD icd2) {
		return icd1.Code.compareToIgnoreCase(icd2.Code);
	}

	/**
	 * Counts the ancestors above the direct parent. A root and its direct children both give 0,
	 * and a grandchild of a root gives 1, because the counter rises only when a further non-null
	 * parent is found.
	 */
	public int getLevel() {
		int ret = 0;
		ICD ic = Parent;
		while (ic != null) {
			ic = ic.Parent;
			if (ic != null)
				ret++;
		}
		return ret;
	}

	@Override
	public String toString() {
		// The Java literal is a single backslash, so the result has the form code, backslash,
		// diagnosis.
		return Code + "\\" + Diagnose;
	}
}
