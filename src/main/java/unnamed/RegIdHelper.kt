package unnamed

/** The push registration goes with each sign-up (SignUpData.regID), so there is nothing to prepare apart. */
object RegIdHelper {
    fun prepare() {}
}
