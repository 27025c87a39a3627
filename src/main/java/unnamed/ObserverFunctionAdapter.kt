/*
 * Lets a MultiActionFunction act as a LiveData Observer by forwarding each changed value to it.
 */
package unnamed

import androidx.lifecycle.Observer

class ObserverFunctionAdapter(private val function: MultiActionFunction) : Observer<Any?> {
    override fun onChanged(message: Any?) {
        function.invoke(message)
    }

    // Adapters wrapping the same function are interchangeable.
    override fun equals(other: Any?): Boolean {
        return other is ObserverFunctionAdapter && function == other.function
    }

    /**
     * Agrees with equals, so equal adapters hash alike.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }
}
