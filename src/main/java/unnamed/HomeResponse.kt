package unnamed

typealias HomeResponse = HomeDto
