package unnamed

/**
 * Nine independent mutable text fields, each starting as an empty string.
 */
class TextHolder
{
    var text1 : String = ""
    var text2 : String = ""
    var text3 : String = ""
    var text4 : String = ""
    var text5 : String = ""
    var text6 : String = ""
    var text7 : String = ""
    var text8 : String = ""
    var text9 : String = ""
}
