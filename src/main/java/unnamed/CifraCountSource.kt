package unnamed

interface CifraCountSource {
    /**
     * Number of songs in the list with id idList, wrapped in gw1.
     */
    fun countSongsInList(idList: Long): gw1<Int>
}
