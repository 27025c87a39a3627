package de.daldaro.modelinference.qa

enum class IOBTags {
    O,
    B,
    I,
    ;

    companion object {
        /**
         * Maps class indices 0, 1 and 2 to O, B and I; any other index throws.
         */
        fun fromIndex(index: Int): IOBTags {
            return when (index) {
                0 -> O
                1 -> B
                2 -> I
                else -> throw IllegalArgumentException("Invalid index $index")
            }
        }
    }
}
