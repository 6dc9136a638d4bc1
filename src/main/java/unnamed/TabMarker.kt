package unnamed

/**
 * The marks a sheet's text uses: chord names sit between ACORDE_BEGIN and ACORDE_END, a tablature
 * block between TAB_EXT_BEGIN and TAB_EXT_END, and its staff between TAB_INT_BEGIN and TAB_INT_END.
 */
enum class TabMarker(val mark: String) {
    ACORDE_BEGIN("<b>"),
    ACORDE_END("</b>"),
    TAB_EXT_BEGIN("#t1#"),
    TAB_EXT_END("#/t1#"),
    TAB_INT_BEGIN("#t2#"),
    TAB_INT_END("#/t2#")
}
