/*
 * Named filter group with an id and its list of filter items.
 */
package unnamed

data class VideoLessonFilterGroup(val id: String, val name: String, val items: List<VideoLessonFilterItem>)
