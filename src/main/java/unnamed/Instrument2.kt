package unnamed

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.fennenex.cifraclub.R

/** The kinds of contribution a user can send; instrumentId is the type the server stores. */
enum class Instrument2(val instrumentId: Int, @DrawableRes val imageId: Int, @StringRes val stringId: Int) {
    GUITAR(1, R.drawable.contrib_type_guitar, R.string.contrib_type_guitar),
    SCORE(7, R.drawable.contrib_type_score, R.string.contrib_type_score),
    GUITAR_PRO(8, R.drawable.contrib_type_guitar_pro, R.string.contrib_type_guitar_pro),
}
