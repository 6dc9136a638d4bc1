package unnamed

open class ToneException(message: String) : Exception(message)
