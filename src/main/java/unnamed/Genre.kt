package unnamed

class Genre(val id: String?, val url: String?, val name: String?)
