/*
 * Builds chains of stateless composable lambdas: a title lambda goes into ContractForm or
 * ContractFormWithFlag, and each resulting content lambda is handed to DaldaroSurface as its
 * content.
 */
package de.daldaro.core.mobile.ui.contract

import androidx.compose.runtime.Composable
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.typography.TitleSmall

// Preview content for ContractForm and ContractFormWithFlag, with a short and a very long contract text.
object ContractFormComposableSingletons {
    internal val contractTextTitle:  @Composable() () -> Unit = @Composable {
        TitleSmall("Contract text")
    }

    internal val contractFormContent:  @Composable() () -> Unit = @Composable {
        // Both leading arguments are empty lambdas, so any callback ContractForm fires does
        // nothing here.
        ContractForm({}, {}, content = contractTextTitle)
    }

    internal val contractFormPreview:  @Composable() () -> Unit = @Composable {
        DaldaroSurface(content = contractFormContent)
    }

    internal val longTermsTitle:  @Composable() () -> Unit = @Composable {
        // The 51-character sentence repeated 100 times yields 5100 characters, ending in a
        // trailing space.
        TitleSmall("Please accept the terms and conditions to proceed. ".repeat(100))
    }

    internal val longTermsContractFormContent:  @Composable() () -> Unit = @Composable {
        ContractForm({}, {}, content = longTermsTitle)
    }

    internal val longTermsContractFormPreview:  @Composable() () -> Unit = @Composable {
        DaldaroSurface(content = longTermsContractFormContent)
    }

    internal val contractFormWithFlagContent:  @Composable() () -> Unit = @Composable {
        // The Boolean is fixed to false and both callbacks are empty, so this form shows one
        // unchanging state.
        ContractFormWithFlag("Contract text", "Flag text", false, {}, {})
    }

    internal val contractFormWithFlagPreview:  @Composable() () -> Unit = @Composable {
        DaldaroSurface(content = contractFormWithFlagContent)
    }

    internal val longTermsContractFormWithFlagContent:  @Composable() () -> Unit = @Composable {
        // Unlike ContractForm, this form takes the long text directly as a String, not through a
        // title composable.
        ContractFormWithFlag("Please accept the terms and conditions to proceed. ".repeat(100), "Flag text", false, {}, {})
    }

    internal val longTermsContractFormWithFlagPreview:  @Composable() () -> Unit = @Composable {
        DaldaroSurface(content = longTermsContractFormWithFlagContent)
    }
}
