package unnamed

import kotlinx.coroutines.flow.first

// Opcode 0 reads the current credential validity, any other opcode resets the SDK.
class CredentialsResetCoroutine(
    val holder: SdkEnabledChecker,
    val opcode: Int,
) {
    suspend fun run(): Any? {
        return when (opcode) {
            // first suspends until the flow emits, then returns that single Boolean.
            0 -> holder.sdk.deviceManager.areCredentialsValid
                .first<Boolean>()

            else -> {
                // Reached for any nonzero opcode. Unit is returned explicitly so this branch also
                // yields a value.
                holder.sdk.reset()
                Unit
            }
        }
    }
}
