package unnamed

/**
 * A provider's profile fields (Facebook), each starting as an empty string.
 */
class TextHolder
{
    var email : String = ""
    var firstName : String = ""
    var lastName : String = ""
    var birthDay : String = ""
    var birthMonth : String = ""
    var birthYear : String = ""
    var city : String = ""
    var state : String = ""
    var country : String = ""
    var pictureUrl : String = ""
}
