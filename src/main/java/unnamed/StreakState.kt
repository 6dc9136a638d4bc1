/*
 * Mutable week number and strike count for that week; incrementStrike adds one to the count.
 */
package unnamed

internal class StreakState(var week: Int, var weekStrikeCount: Int) {

    fun incrementStrike() {
        weekStrikeCount++
    }

    companion object {
        var USER_KEY = "usuario_recorrente"

        /**
         * Semanas do ano
         */
        var YEAR_WEEKS = 52
    }
}
