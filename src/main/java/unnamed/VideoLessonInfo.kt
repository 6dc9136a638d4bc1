/*
 * Copies the YouTube id, name and image from an API video lesson entity into mutable fields.
 */
package unnamed

import com.fennenex.cifraclub.domain.model.old.api.VideoLessonApiV2Entity

class VideoLessonInfo(videoLesson: VideoLessonApiV2Entity) {
    var idYouTube: String = videoLesson.idYouTube
    var name: String = videoLesson.name
    var image: String = videoLesson.image
}
