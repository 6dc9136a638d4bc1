package unnamed

import android.app.Activity

fun Activity.isAlive(): Boolean = !isFinishing && !isDestroyed
