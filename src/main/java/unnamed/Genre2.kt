package unnamed

typealias Genre2 = Genre
