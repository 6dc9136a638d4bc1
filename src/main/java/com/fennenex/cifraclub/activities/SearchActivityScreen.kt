package com.fennenex.cifraclub.activities

import android.os.Bundle
import android.widget.FrameLayout
import com.fennenex.cifraclub.R
import unnamed.SearchFragment

/** (File name aside the older version's SearchActivity.kt of another package.) The search on a screen of its own (a genre page's search button): the search tab's fragment. */
class SearchActivity : Hilt_SearchActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.container })
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.container, SearchFragment.newInstance(this)).commit()
        }
    }
}
