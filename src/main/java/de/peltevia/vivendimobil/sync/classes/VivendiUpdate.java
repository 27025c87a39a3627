/*
 * Serializable description of an update download: source URL, file name, state, destination,
 * version, size and download manager id. State holds one of the int constants from NOTHING to
 * DOWLOAD_PAUSED. getVersion builds a MyVersion, and after and afterEqual compare two updates
 * through it.
 */
package de.peltevia.vivendimobil.sync.classes;

import android.text.TextUtils;

import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.MyVersion;

import java.io.Serializable;

public class VivendiUpdate implements Serializable {

	private static final long serialVersionUID = 6104519454719619640L;
	/**
	 * State is initialised from NOTHING when each instance is created.
	 */
	public static int NOTHING = 0;
	public static int DOWLOAD_START = 1;
	public static int DOWLOAD_END = 2;
	public static int DOWLOAD_PAUSED = 3;

	public String DownloadUrl = "";
	public String FileName = "";
	public String UpdateName = "";
	public int State = NOTHING;
	public String DestionationUrl = "";
	public int Version = 0;
	public String VersionString = "";
	public boolean ForceUpdate = false;
	public String UpdateHinweis = "Hier ist eine Bemerkung zum Update";
	public MyDateTime Begin = new MyDateTime();
	public long Size = 0;
	public long DownloadManagerID = 0;
	
	public String getDownloadFilePath() {
		String filePath = DestionationUrl.replaceFirst("file://", "");
		return filePath;
	}

	public MyVersion getVersion() {

		// TextUtils.isEmpty treats null and "" alike, so either one falls back to the int Version,
		// which defaults to 0.
		if(!TextUtils.isEmpty(VersionString)) {
			return new MyVersion(VersionString);
		}

		return new MyVersion(Version);
	}
	
	/**
	 * The argument must be non-null. Both sides go through getVersion, so an update with a string
	 * version and one with only an int still compare as MyVersion values.
	 */
	public boolean after(VivendiUpdate version) {
		return getVersion().after(version.getVersion());
	}
	
	public boolean afterEqual(VivendiUpdate version) {
		return getVersion().afterEqual(version.getVersion());
	}
	

}
