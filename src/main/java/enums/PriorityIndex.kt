package enums

/**
 * A download's priority. of(index) gives the index back when it names a priority, else -1.
 */
enum class PriorityIndex {
    LOW, NORMAL, HIGH;

    companion object {
        fun of(index: Int): Int = entries.getOrNull(index)?.ordinal ?: -1
    }
}
