/*
 * Pairs a sync type and an export key with optional export data.
 */
package de.peltevia.vivendimobil.data.classes;

import java.util.Objects;

import unnamed.SyncType;

public class ExportBundle {

	public SyncType             type       = null;
	public Integer              exportKey  = null;
	public ExportData           exportData = null;
	
	public ExportBundle(SyncType t, Integer key) {
		this.type = t;
		this.exportKey  = key;
	}


	/**
	 * Equality uses only type and exportKey, so bundles that differ only in exportData are equal.
	 * hashCode matches this, so sets and maps treat such bundles as one entry.
	 */
	@Override
	public boolean equals(Object o) {
		
		if (o instanceof ExportBundle) {
			ExportBundle eb = (ExportBundle)o;
			return (this.type.equals(eb.type) && this.exportKey.equals(eb.exportKey));
		}
		return false;
	}

	@Override
	public int hashCode() {
		return Objects.hash(type, exportKey);
	}


	public ExportBundle(SyncType t, Integer key, ExportData data) {
		this.type = t;
		this.exportKey = key;
		this.exportData = data;
	}
}
