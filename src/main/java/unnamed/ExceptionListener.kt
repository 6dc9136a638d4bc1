package unnamed

/** Told of a failure inside the web player. */
interface ExceptionListener {
    fun onException(exception: Exception)
}
