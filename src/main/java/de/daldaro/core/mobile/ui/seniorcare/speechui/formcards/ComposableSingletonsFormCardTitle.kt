/*
 * Holds ready-built composable lambdas that render sample layouts of senior-care form card titles.
 * Leaf lambdas draw a single title, icon or button. Wrapper lambdas pass those leaves as content
 * or actions into FormCardTitleRow, and outer lambdas place the result inside DaldaroSurface. The
 * form-type list is split by index across three columns, and the assessment group icons get a
 * column of their own. Every title sample uses SeniorCareNamingConfig.Default, and every callback
 * argument passed here is an empty lambda, so nothing holds state or reacts to input.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.formcards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import compose.icons.FeatherIcons
import compose.icons.feathericons.Clock
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.button.MediumIconButton
import de.daldaro.core.mobile.ui.button.DaldaroIconButtonDefaults
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.FormCardTitleRow
import de.daldaro.core.mobile.ui.typography.daldaroTypography
import de.daldaro.core.mobile.ui.voizeicons.Close
import de.daldaro.core.shared.forms.seniorcare.datamodel.AssessmentConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormTypeIdentifier
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig

/**
 * As a Kotlin object, each property below is initialized once, on first access, and that single
 * instance is shared by all callers.
 */
internal object ComposableSingletonsFormCardTitle {

    /**
     * This row-scoped lambda emits no UI when invoked.
     */
    internal val `lambda$-213628263`: @Composable RowScope.() -> Unit = {}

    /**
     * A null content description gives the icon no text label for accessibility services, so it is
     * treated as decorative.
     */
    internal val `lambda$-1391700805`: @Composable () -> Unit = {
        Icon(DaldaroIcons.Close, null)
    }

    /**
     * This is another row-scoped lambda that emits nothing.
     */
    internal val `lambda$1729946358`: @Composable RowScope.() -> Unit = {}

    // Form types 0..9
    internal val `lambda$-804708144`: @Composable () -> Unit = {
        Column(
            modifier = Modifier.padding(Space.S20),
            verticalArrangement = Arrangement.spacedBy(Space.S12),
        ) {
            // take(10) returns at most the first ten entries in declaration order. If the enum has
            // fewer entries, it returns all of them and the next two columns stay empty.
            for (formType in SeniorCareFormTypeIdentifier.entries.take(10)) {
                FormCardTitle(formType, SeniorCareNamingConfig.Default)
            }
        }
    }

    /**
     * Supplies the first column as the content of DaldaroSurface; the next two wrappers do the
     * same for their columns.
     */
    internal val `lambda$-1200797674`: @Composable () -> Unit = {
        DaldaroSurface(content = `lambda$-804708144`)
    }

    // Form types 10..19
    internal val `lambda$487686532`: @Composable () -> Unit = {
        Column(
            modifier = Modifier.padding(Space.S20),
            verticalArrangement = Arrangement.spacedBy(Space.S12),
        ) {
            // With 25 entries, drop(10) leaves 15 and take(10) keeps indices 10 to 19. With 12
            // entries, only indices 10 and 11 appear.
            for (formType in SeniorCareFormTypeIdentifier.entries.drop(10).take(10)) {
                FormCardTitle(formType, SeniorCareNamingConfig.Default)
            }
        }
    }

    internal val `lambda$1093812990`: @Composable () -> Unit = {
        DaldaroSurface(content = `lambda$487686532`)
    }

    // Remaining form types from 20 on
    internal val `lambda$-1952935227`: @Composable () -> Unit = {
        Column(
            modifier = Modifier.padding(Space.S20),
            verticalArrangement = Arrangement.spacedBy(Space.S12),
        ) {
            // There is no upper bound, so any entry past index 19 lands here. With 25 entries,
            // this lists indices 20 to 24.
            for (formType in SeniorCareFormTypeIdentifier.entries.drop(20)) {
                FormCardTitle(formType, SeniorCareNamingConfig.Default)
            }
        }
    }

    internal val `lambda$-1346808769`: @Composable () -> Unit = {
        DaldaroSurface(content = `lambda$-1952935227`)
    }

    // Every assessment group icon next to its name
    internal val `lambda$-1562577791`: @Composable () -> Unit = {
        Column(
            modifier = Modifier.padding(Space.S20),
            verticalArrangement = Arrangement.spacedBy(Space.S12),
        ) {
            // Every Icon entry is iterated, so adding an icon to the enum adds a row here with no
            // further change.
            for (icon in AssessmentConfig.AssessmentConfigGroup.Icon.entries) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(Space.S12),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The same surfaceContainer and onSurfaceLowEmphasis theme colors are used for
                    // each icon, so the rows differ only in the vector returned by toImageVector.
                    FormCardTitleIcon(
                        icon.toImageVector(),
                        FormCardTitleIconColors(
                            MaterialTheme.daldaroColors.surfaceContainer,
                            MaterialTheme.daldaroColors.onSurfaceLowEmphasis,
                        ),
                    )
                    // Each row is labelled with the enum constant name as declared, not with a
                    // localized string.
                    Text(icon.name, style = MaterialTheme.daldaroTypography.titleSmallEmphasized)
                }
            }
        }
    }

    internal val `lambda$-144625029`: @Composable () -> Unit = {
        DaldaroSurface(content = `lambda$-1562577791`)
    }

    /**
     * Every FormCardTitleRow sample below renders this same CARE_REPORT title, so those samples
     * differ only in the boolean flag, the actions and the surface width.
     */
    internal val `lambda$-1364420283`: @Composable () -> Unit = {
        FormCardTitle(SeniorCareFormTypeIdentifier.CARE_REPORT, SeniorCareNamingConfig.Default)
    }

    /**
     * This sample pairs with the one that passes false, so comparing the two shows what the flag
     * changes.
     */
    internal val `lambda$458747388`: @Composable () -> Unit = {
        FormCardTitleRow({}, true, content = `lambda$-1364420283`)
    }

    internal val `lambda$295555830`: @Composable () -> Unit = {
        DaldaroSurface(content = `lambda$458747388`)
    }

    internal val `lambda$-966878121`: @Composable () -> Unit = {
        FormCardTitle(SeniorCareFormTypeIdentifier.CARE_REPORT, SeniorCareNamingConfig.Default)
    }

    internal val `lambda$139826830`: @Composable () -> Unit = {
        FormCardTitleRow({}, false, content = `lambda$-966878121`)
    }

    internal val `lambda$1557779592`: @Composable () -> Unit = {
        DaldaroSurface(content = `lambda$139826830`)
    }

    internal val `lambda$-907286131`: @Composable () -> Unit = {
        Icon(FeatherIcons.Clock, null)
    }

    /**
     * The lambda has a RowScope receiver to match the actions parameter. It holds a
     * medium-emphasis clock button whose click does nothing.
     */
    internal val `lambda$832181375`: @Composable RowScope.() -> Unit = {
        MediumIconButton(
            {},
            DaldaroIconButtonDefaults.mediumEmphasisButtonColors(),
            content = `lambda$-907286131`,
        )
    }

    internal val `lambda$2094986200`: @Composable () -> Unit = {
        FormCardTitle(SeniorCareFormTypeIdentifier.CARE_REPORT, SeniorCareNamingConfig.Default)
    }

    internal val `lambda$-1714423153`: @Composable () -> Unit = {
        FormCardTitleRow(
            {},
            true,
            actions = `lambda$832181375`,
            content = `lambda$2094986200`,
        )
    }

    /**
     * Only this sample limits the surface width, to 200 dp, which leaves less room for the title
     * beside the action button.
     */
    internal val `lambda$1974512521`: @Composable () -> Unit = {
        DaldaroSurface(Modifier.width(200.dp), content = `lambda$-1714423153`)
    }

    /**
     * This is a separate instance of the clock icon, owned by the second actions sample.
     */
    internal val `lambda$-760937227`: @Composable () -> Unit = {
        Icon(FeatherIcons.Clock, null)
    }

    internal val `lambda$473978087`: @Composable RowScope.() -> Unit = {
        MediumIconButton(
            {},
            DaldaroIconButtonDefaults.mediumEmphasisButtonColors(),
            content = `lambda$-760937227`,
        )
    }

    internal val `lambda$-1346636096`: @Composable () -> Unit = {
        FormCardTitle(SeniorCareFormTypeIdentifier.CARE_REPORT, SeniorCareNamingConfig.Default)
    }

    /**
     * This matches the width-limited actions sample, except that it passes false and its surface
     * has no width limit.
     */
    internal val `lambda$2096997111`: @Composable () -> Unit = {
        FormCardTitleRow(
            {},
            false,
            actions = `lambda$473978087`,
            content = `lambda$-1346636096`,
        )
    }

    internal val `lambda$-1991594767`: @Composable () -> Unit = {
        DaldaroSurface(content = `lambda$2096997111`)
    }
}
