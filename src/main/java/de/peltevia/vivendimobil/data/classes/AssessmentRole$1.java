/*
 * Turns SyncType ordinals into the case numbers 1 to 5 that AssessmentRole.getRoleForType switches
 * on; every other slot keeps the array default 0, which that switch sends to UNKNOWN.
 */
package de.peltevia.vivendimobil.data.classes;

import unnamed.SyncType;

/** Ordnet die Ordinalwerte von {@link SyncType} den Fällen in {@link AssessmentRole#getRoleForType(SyncType)} zu. */
class AssessmentRole$1 {
	static final int[] $SwitchMap$de$connext$vivendimobil$sync$retrofit$RetrofitSyncType = new int[SyncType.values().length];

	static {
		// These fixed indices need SyncType to declare more than 100 constants, or class
		// initialization fails.
		$SwitchMap$de$connext$vivendimobil$sync$retrofit$RetrofitSyncType[4] = 1;
		$SwitchMap$de$connext$vivendimobil$sync$retrofit$RetrofitSyncType[97] = 2;
		$SwitchMap$de$connext$vivendimobil$sync$retrofit$RetrofitSyncType[98] = 3;
		$SwitchMap$de$connext$vivendimobil$sync$retrofit$RetrofitSyncType[99] = 4;
		$SwitchMap$de$connext$vivendimobil$sync$retrofit$RetrofitSyncType[100] = 5;
	}
}
