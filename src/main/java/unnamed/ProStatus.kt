package unnamed

/** The subscription status sent to analytics as the user property "cifra_club_pro_status". */
enum class ProStatus(val firebaseValue: String) {
    PRO("pro"),
    EX_PRO("ex_pro"),
    NOT_PRO("not_pro")
}
