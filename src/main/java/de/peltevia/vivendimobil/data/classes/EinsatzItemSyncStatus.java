/*
 * Maps numeric sync states to display text. getById returns KeinMassnahmeLeistungSync for any id
 * not listed. toString takes the first two names from AnsichtUmbenennungType and resolves the rest
 * from their string resource through Global.appContext.
 */
package de.peltevia.vivendimobil.data.classes;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil5.R;

public enum EinsatzItemSyncStatus
{
	   DURCHGEFUEHRT(1, R.string.einsatz_status_durchgefuehrt),
	   ABRECHENBAR(2, R.string.einsatz_status_abrechenbar),
	   KeinMassnahmeLeistungSync(102, R.string.einsatz_status_kein_sync),
	   WieInStammdatenLeistungSync(103, R.string.einsatz_status_wie_stammdaten),
	;
	   public int Id;
	   int StringId;

	   EinsatzItemSyncStatus(int id, int stringId)
	   {
	      this.Id = id;
	      this.StringId = stringId;
	   }

	   public static EinsatzItemSyncStatus getById(int id)
	   {
	      for (EinsatzItemSyncStatus typ : EinsatzItemSyncStatus.values())
	         if(typ.Id==id)
	            return typ;

	      return KeinMassnahmeLeistungSync;
	   }

	   @Override
	   public String toString()
	   {
		   switch (this)
		   {
		   	case DURCHGEFUEHRT:
		   		return AnsichtUmbenennungType.AbrechnungsstatusDurchgefuehrt.getName();
		   	case ABRECHENBAR:
		   		return AnsichtUmbenennungType.AbrechnungsstatusAbrechenbar.getName();
		   	default:
				if (StringId > 0)
					return Global.appContext.getString(StringId);
				else
					return "";

		   }

	   }
}
