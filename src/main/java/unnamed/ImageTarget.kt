package unnamed

/** The image library's plain target, which hands the loaded image to onResourceReady. */
typealias ImageTarget<T> = com.bumptech.glide.request.target.SimpleTarget<T>

/** The image library's transition, handed to a target with the image. */
typealias Transition2<T> = com.bumptech.glide.request.animation.GlideAnimation<T>
typealias Strategy<T> = com.bumptech.glide.request.animation.GlideAnimation<T>
