/*
 * Wraps one PushTourData entry in a one-element Values array and stamps it with the current
 * profile id as SendingClientId.
 */
package de.peltevia.vivendimobil.sync.classes;

import de.peltevia.vivendimobil.data.MyArrayList;

import unnamed.AppHelper;

public class PostPushTourData extends Data {
	public String SendingClientId;

	public PostPushTourData(PushTourData data) {
		MyArrayList<PushTourData> objects = new MyArrayList<>();
		objects.add(data);
		this.Values = objects.toArray(new PushTourData[objects.size()]);
		SendingClientId = AppHelper.getProfileId();
	}
}
