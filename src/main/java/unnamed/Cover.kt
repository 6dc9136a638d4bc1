package unnamed

/** A profile's cover picture: its address and vertical position. */
class Cover(val fullUrl: String = "", val coverPosition: Double = 0.0)
