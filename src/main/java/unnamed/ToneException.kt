package unnamed

class ToneException(message: String) : Exception(message)
