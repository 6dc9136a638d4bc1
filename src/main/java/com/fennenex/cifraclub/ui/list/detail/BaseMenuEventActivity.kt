package com.fennenex.cifraclub.ui.list.detail

import com.fennenex.cifraclub.activities.BaseActivity

/** A screen whose header reports its events to it; isBackEnabled says whether the header shows back. */
abstract class BaseMenuEventActivity : BaseActivity() {
    open val isBackEnabled: Boolean = false
}
