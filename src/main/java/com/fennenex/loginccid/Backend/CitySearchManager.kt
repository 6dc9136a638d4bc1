/*
 * Adapts the city API search callback to a caller-supplied listener. Each search call starts a new
 * CityApiSearch that replaces the previous one, and results pass through unchanged.
 */
package com.fennenex.loginccid.Backend

import com.fennenex.loginccid.Backend.API.CityApiSearch
import unnamed.CitySearchError

class CitySearchManager(val listener: CitySearchListener) : CityApiSearch.OnCitySearchListener {

    lateinit var cityApiSearch: CityApiSearch

    interface CitySearchListener {
        fun onCitySearchResult(list: ArrayList<CityData>?, error: CitySearchError)
    }

    override fun onCitySearchResult(list: ArrayList<CityData>, error: CitySearchError) {
        listener.onCitySearchResult(list, error)
    }

    fun search(searchString: String) {
        cityApiSearch = CityApiSearch(searchString, this)
        cityApiSearch.run()
    }
}
