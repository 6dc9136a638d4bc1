/*
 * Pairs the reg string with a page type; params stays null until assigned.
 */
package unnamed

class Url(val reg: String, val pageType: PageType){

    var params: List<String>? = null

    override fun toString(): String {
        return "Url{" +
                "pageType=" + pageType +
                ", params=" + params +
                ", reg='" + reg + '\'' +
                '}'
    }
}
