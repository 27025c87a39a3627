package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

import de.peltevia.vivendimobil.data.classes.WundFoto;
import de.peltevia.vivendimobil.data.classes.WunddatenDetail;
import de.peltevia.vivendimobil.data.classes.MyDateTime;

/**
 * The wound record the wound wizard (WundeStepperActivity) edits over its steps: the measurements,
 * the wound analysis' hints, the date and remark, the description details and the photos. The
 * wizard's view model (WoundPhotoViewModel.woundLiveData) holds it; saving copies it into a
 * Wunddaten.
 */
public class LeistungsDatum
{
	/** Width, length, area and depth as the user typed them. */
	public String woundWidth;
	public String woundLength;
	public String woundSize;
	public String depth;

	/** Width and length the wound analysis measured, shown as hints beside the fields. */
	public String breiteKi;
	public String laengeKi;

	/** Raised each time measurements are taken over from outside, so the fields refill. */
	public int measurementChanges;

	public MyDateTime date;
	public String remark;

	/** The description details (one per group) and the analysis' suggested value per group id. */
	public ArrayList<WunddatenDetail> details = new ArrayList<>();
	public HashMap detailValues = new HashMap();

	/** The record's photos and the saved ones removed from it (ModFlag 3), saved with it. */
	public ArrayList<WundFoto> photos = new ArrayList<>();
	public ArrayList<WundFoto> deletedPhotos = new ArrayList<>();
}
