/*
 * Saves a biometric signing detail and then its starting, angular and end points, stamping each
 * point with the detail's externalId and filling in the matching point type when a point has none.
 * The detail is saved before externalId is read, and the points are saved through the separate
 * biometricSigningPointDao.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.BiometricSigningDetail;
import de.peltevia.vivendimobil.data.classes.BiometricSigningPoint;
import de.peltevia.vivendimobil.datasource.AbstractGenericDao;

public final class BiometricSigningDao extends BaseDao {
	public BiometricSigningDao(AbstractGenericDao query) {
		super(query);
	}

	public final void saveBiometricSigning(BiometricSigningDetail signingDetail) {
		this.saveRecord(signingDetail, false);

		BiometricSigningPoint starting = signingDetail.StartingPoint;
		Integer detailId = signingDetail.externalId;
		starting.BiometricDetailID = detailId;
		signingDetail.AngularPoint.BiometricDetailID = detailId;
		signingDetail.EndPoint.BiometricDetailID = detailId;

		if (starting.Type == null) {
			starting.Type = BiometricSigningPoint.PointType.STARTING_POINT;
		}

		if (signingDetail.AngularPoint.Type == null) {
			signingDetail.AngularPoint.Type = BiometricSigningPoint.PointType.ANGULAR_POINT;
		}

		if (signingDetail.EndPoint.Type == null) {
			signingDetail.EndPoint.Type = BiometricSigningPoint.PointType.END_POINT;
		}

		// The points go through a different DAO than the detail itself, each saved with the same
		// false flag.
		final BaseDao bspService = AppServices.biometricSigningPointDao;
		bspService.saveRecord(starting, false);
		bspService.saveRecord(signingDetail.AngularPoint, false);
		bspService.saveRecord(signingDetail.EndPoint, false);
	}
}
