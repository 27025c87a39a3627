/*
 * Draws a one-row vehicle header. On the left it shows the license plate, or the VIN in
 * low-emphasis title text when no plate is set. When a make is present, the make text and an
 * optional brand logo are pushed to the right. The logo comes from a fixed map of normalized make
 * keys to drawable resources, looked up once per make and cached with remember. A preview renders
 * the header for each make supplied by a provider.
 */
package de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.audi
import de.daldaro.core.mobile.generated.resources.citroen
import de.daldaro.core.mobile.generated.resources.ferrari
import de.daldaro.core.mobile.generated.resources.ford
import de.daldaro.core.mobile.generated.resources.mercedesbenz
import de.daldaro.core.mobile.generated.resources.nissan
import de.daldaro.core.mobile.generated.resources.peugeot
import de.daldaro.core.mobile.generated.resources.volkswagen
import de.daldaro.core.mobile.generated.resources.volvo
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Size
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.typography.BodySmall
import de.daldaro.core.mobile.ui.typography.TitleSmallEmphasized
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.VehicleCategory
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.VehicleMetadata
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import org.jetbrains.compose.ui.tooling.preview.PreviewParameter

@Composable
internal fun VehicleSpeechModalHeader(
    metadata: VehicleMetadata,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Copying the property into a local lets the null check below smart-cast it to non-null
        // for LicensePlateView.
        val licenseNumber = metadata.licenseNumber
        if (licenseNumber != null) {
            LicensePlateView(licenseNumber)
        } else {
            TitleSmallEmphasized(
                text = metadata.vin,
                color = MaterialTheme.daldaroColors.onSurfaceLowEmphasis,
            )
        }
        metadata.make?.let { make ->
            //remove all non-word characters
            val brandLogo = remember(make) {
                // The make has "ë" turned into "e" and all non-word characters removed, and the
                // first entry whose key contains the result wins. For example, "mercedes-benz"
                // becomes "mercedesbenz" and "citroën" becomes "citroen", both matching their
                // keys. The match is case-sensitive, and an input that normalizes to an empty
                // string, such as "-", is contained in every key, so it gets the first entry in
                // map order.
                brandLogos.entries.firstOrNull { it.key.contains(make.replace("ë", "e").replace("\\W".toRegex(), "")) }?.value
            }
            // The weighted spacer takes all leftover width, so the make and logo sit at the end of
            // the row.
            Spacer(Modifier.weight(1f))
            // This keeps at least a small gap between the plate or VIN and the make, even when the
            // weighted spacer gets no width.
            Spacer(Modifier.width(Space.s8))
            BodySmall(
                text = make,
                color = MaterialTheme.daldaroColors.onSurfaceLowEmphasis,
            )
            // The spacer sits inside this block, so no gap is left after the make when no logo
            // matched.
            brandLogo?.let {
                Spacer(Modifier.width(Space.s8))
                Image(
                    painter = painterResource(it),
                    contentDescription = null,
                    modifier = Modifier.size(Size.s40),
                )
            }
        }
    }
}

/**
 * Keys are lowercase with no spaces or punctuation. Because mapOf keeps insertion order and the
 * lookup takes the first match, the order of entries decides which logo wins when several keys
 * contain the same make.
 */
private val brandLogos = mapOf(
    "audi" to Res.drawable.audi,
    "mercedesbenz" to Res.drawable.mercedesbenz,
    "ferrari" to Res.drawable.ferrari,
    "citroen" to Res.drawable.citroen,
    "nissan" to Res.drawable.nissan,
    "peugeot" to Res.drawable.peugeot,
    "volvo" to Res.drawable.volvo,
    "volkswagen" to Res.drawable.volkswagen,
    "ford" to Res.drawable.ford,
)

/**
 * Renders the header once for each make from PreviewMakeProvider, inside the app theme and
 * surface, so name-to-logo matching can be checked across makes.
 */
@Preview
@Composable
private fun VehicleSpeechModalHeaderPreview(
    @PreviewParameter(PreviewMakeProvider::class)
    make: String,
) {
    AppTheme {
        DaldaroSurface {
            VehicleSpeechModalHeader(
                metadata = VehicleMetadata(
                    make,
                    VehicleCategory.M1,
                    "variant",
                    "version",
                    "AB: 1234",
                    "1HGCM82633A123456",
                    null,
                ),
                modifier = Modifier.padding(horizontal = Space.s16, vertical = Space.s8),
            )
        }
    }
}
