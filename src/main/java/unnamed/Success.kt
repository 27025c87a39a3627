package unnamed

class Success : ValueProvider<Void?> {
    /**
     * The value ValueProvider.getValue gives for a Success; toString shows it as data.
     */
    @JvmField
    val value: Boolean = true

    /**
     * Every Success equals every other.
     */
    override fun equals(other: Any?): Boolean {
        return other is Success
    }

    /**
     * A constant hash matches the all-equal equals.
     */
    override fun hashCode(): Int {
        return true.hashCode()
    }

    override fun toString(): String {
        return "Success(data=" + true + ")"
    }
}
