/*
 * Holds the two songs compared side by side, each with an artist image URL and a label, and
 * compares by value over all six fields. Setters return the same instance so calls chain.
 * loadImages reads the current models, so it should follow setFirstModel and setSecondModel.
 */
package unnamed

class ComparePairState {
    var firstModel:    LessonSong? = null
        private set
    var secondModel:   LessonSong? = null
        private set
    var firstImageUrl: String           = ""
        private set
    var secondImageUrl: String          = ""
        private set
    var firstLabel:    String           = ""
        private set
    var secondLabel:   String           = ""
        private set

    override fun equals(other: Any?): Boolean =
        other is ComparePairState &&
            other.firstModel == firstModel &&
            other.secondModel == secondModel &&
            other.firstImageUrl == firstImageUrl &&
            other.secondImageUrl == secondImageUrl &&
            other.firstLabel == firstLabel &&
            other.secondLabel == secondLabel

    override fun hashCode(): Int =
        listOf(firstModel, secondModel, firstImageUrl, secondImageUrl, firstLabel, secondLabel).hashCode()

    fun setFirstModel(model: LessonSong)  = apply { firstModel  = model }
    fun setSecondModel(model: LessonSong) = apply { secondModel = model }
    /**
     * Labels are one-based: index 0 becomes "1" and index 4 becomes "5".
     */
    fun setFirstLabel(index: Int)  = apply { firstLabel  = ( index + 1 ).toString() }
    fun setSecondLabel(index: Int) = apply { secondLabel = ( index + 1 ).toString() }
    // The second image is only resolved when a second model is set
    fun loadImages(imageHelper: ImageSelector) = apply {
        // With no first model or no image chosen, the URL becomes empty.
        firstImageUrl  =
            imageHelper.selectImage(firstModel?.artist?.images) ?: ""
        // With no second model, secondImageUrl keeps its earlier value, empty by default.
        secondModel?.let {
            secondImageUrl =
                imageHelper.selectImage(it.artist?.images) ?: ""
        }
    }
}
