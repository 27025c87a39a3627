/*
 * Holds a four-part version number Major.Minor.Build.Revision. It reads the number from dotted
 * text or from a bare digit string, compares versions and writes them back as text. Parse picks
 * the reader by whether the text contains a dot, and each reader returns a new instance that the
 * String and int constructors copy in through setVersion. All ordering methods go through one
 * private field-by-field comparison, and a flag lets callers leave Revision out.
 */
package de.peltevia.vivendimobil.data.classes;

import java.io.Serializable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.AppHelper;

public class MyVersion implements Serializable {
	private static final long serialVersionUID = -3689572984248987228L;
	public int Major = 0;
	public int Minor = 0;
	public int Build = 0;
	public int Revision = 0;
	
	public MyVersion() {
		
	}
	
	/**
	 * True when this version is greater than or equal to objVersion, with Revision included.
	 */
	public boolean afterEqual(MyVersion objVersion) {
		return afterEqual(objVersion, true, true);
	}
	
	public boolean after(MyVersion objVersion) {
		return after(objVersion, true);
	}
	
	/**
	 * Strictly greater: with boolEquals false, a tie on every compared field yields false.
	 */
	public boolean after(MyVersion objVersion, boolean boolWithRevision) {
		return afterEqual(objVersion, false, boolWithRevision);
	}
	
	private boolean afterEqual(MyVersion objVersion, boolean boolEquals, boolean boolWithRevision) {
		if (Major > objVersion.Major)
			return true;
		if (Major < objVersion.Major)
			return false;
		if (Minor > objVersion.Minor)
			return true;
		if (Minor < objVersion.Minor)
			return false;
		if (Build > objVersion.Build)
			return true;
		if (Build < objVersion.Build)
			return false;
		if (boolWithRevision) {
			if (Revision > objVersion.Revision)
				return true;
			if (Revision < objVersion.Revision)
				return false;
		}
		return boolEquals;
	}	
	
	public void setVersion(MyVersion objNew) {
		Major = objNew.Major;
		Minor = objNew.Minor;
		Build = objNew.Build;
		Revision = objNew.Revision;
	}
	
	public void setVersion(int Major, int Minor, int Build, int Revision) {
		this.Major = Major;
		this.Minor = Minor;
		this.Build = Build;
		this.Revision = Revision;
	}

	public boolean equal(MyVersion other) {
		return equal(other, true);
	}
	
	public boolean equal(MyVersion other, boolean boolWithRevision) {
		return (Major == other.Major) && (Minor == other.Minor) && (Build == other.Build) && ((boolWithRevision == false) || (Revision == other.Revision));
	}
	
	public String toString() {
		if (Revision > 0)
			return Major + "." + Minor + "." + Build + "." + Revision;
		else
			return Major + "." + Minor + "." + Build;
	}
	
	public String toFullVersionString() {
		return Major + "." + Minor + "." + Build + "." + Revision;	
	}
	
	public MyVersion(String src) {
		setVersion(Parse(src));
	}
	
	/**
	 * The number becomes its decimal digits, which hold no dot, so fromString reads them.
	 */
	public MyVersion(int src) {
		setVersion(Parse("" + src));
	}
	
	public static MyVersion Parse(String src) {
		if (src.contains("."))
			return fromDotString(src);
		else
			return fromString(src);
	}
	
	private static MyVersion fromDotString(String src) {
        MyVersion ver = new MyVersion();
        
        if (src.contains(".")) {
	        // Drops every character other than digits and dots, then splits on dots, e.g.
	        // "V2.5.10" gives the parts "2", "5" and "10" for Major, Minor and Build.
	        String[] strVersion = src.replaceAll("[^\\d\\.]+", "").split("\\.");
	        // Major and Minor are set only when at least two parts exist, so "V2." yields the
	        // single part "2" and leaves every field at 0.
	        if (strVersion.length >= 2) {
	            ver.Major = AppHelper.parseIntOrZero(strVersion[0]);
	            ver.Minor = AppHelper.parseIntOrZero(strVersion[1]);
	        }
	        if (strVersion.length >= 3) {
                ver.Build = AppHelper.parseIntOrZero(strVersion[2]);
            }
            if (strVersion.length >= 4) {
                ver.Revision = AppHelper.parseIntOrZero(strVersion[3]);
            }
        }
        return ver;
    }	
	
	private static MyVersion fromString(String src) {
        MyVersion ver = new MyVersion();
        
        // Matches two digits, then a two-digit Minor from 00 to 12, then one to three more digits.
        // It decides below how to split input that is neither 8 characters long nor starts with 6.
        Pattern p = Pattern.compile("\\d\\d((0\\d)|(1[0-2]))\\d{1,3}");
		Matcher m = p.matcher(src);
        
		// Eight characters are read as four two-digit fields, e.g. "01020304" gives "01", "02",
		// "03" and "04".
		if (src.length() == 8)
        {
            ver.Major = AppHelper.parseIntOrZero(src.substring(0, 2));
            ver.Minor = AppHelper.parseIntOrZero(src.substring(2, 4));
            ver.Build = AppHelper.parseIntOrZero(src.substring(4, 6));
            ver.Revision = AppHelper.parseIntOrZero(src.substring(6, 8));
        }
		else if (src.startsWith("6"))
        {
            // Input starting with 6 takes one digit for Major, two for Minor and the rest for
            // Build, e.g. "6123" gives "6", "12" and "3".
            ver.Major = AppHelper.parseIntOrZero(src.substring(0, 1));
            ver.Minor = AppHelper.parseIntOrZero(src.substring(1, 3));
            ver.Build = AppHelper.parseIntOrZero(src.substring(3, src.length()));
        }
        else
        {
            // Major takes the first two digits. Input of two characters or fewer sets nothing else.
            if (src.length() > 1)
                ver.Major = AppHelper.parseIntOrZero(src.substring(0, 2));
            if (src.length() <= 2)
                return ver;

            // When the pattern matches, Minor takes two digits, e.g. "170305" gives Major "17",
            // Minor "03" and Build "05". Otherwise Minor takes one digit, e.g. "1734" gives "17",
            // "3" and "4".
            if (m.matches())
            {
                ver.Minor = AppHelper.parseIntOrZero(src.substring(2, 4));
                ver.Build = AppHelper.parseIntOrZero(src.substring(4));
            }
            else
            {
                ver.Minor = AppHelper.parseIntOrZero(src.substring(2, 3));
                ver.Build = AppHelper.parseIntOrZero(src.substring(3));
            }
        }
        return ver;
    }	
}
