package unnamed

import android.text.method.LinkMovementMethod

/** Lets the sheet's rows pass taps on their chord names to the chords' click spans. */
class CifraLinkMovementMethod : LinkMovementMethod()
