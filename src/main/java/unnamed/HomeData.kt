package unnamed

typealias HomeData = Home
