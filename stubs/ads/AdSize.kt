// Stands in for the CAS banner AdSize.
package ads

enum class AdSize {
    BANNER, LEADERBOARD, MEDIUM_RECTANGLE;

    fun toBaseSize(): AdSize = this
}
