/*
 * Takes the result of a city search and looks for the first city whose name exactly equals the
 * Facebook city. On a match it writes that city into the sign-up form's city field and into
 * selectedCity. An error result, a null list or no match leaves the form unchanged.
 */
package unnamed

import com.fennenex.loginccid.Backend.CityData
import com.fennenex.loginccid.Backend.CitySearchManager

class CityLookupCallback(private val facebookUserData: TextHolder,
        private val fragment: SignUpFragment2) : CitySearchManager.CitySearchListener {
    override fun onCitySearchResult(cityList: ArrayList<CityData>?,
            searchResult: CitySearchError) {
        if (searchResult == CitySearchError.NO_ERROR && cityList != null) {
            for (data in cityList) {
                if (data.name == facebookUserData.city) {
                    fragment.inputCity.text = facebookUserData.city
                    // An existing selection object is updated in place instead of being replaced.
                    if (fragment.selectedCity == null) {
                        fragment.selectedCity = CityData(data.id, facebookUserData.city)
                    } else {
                        fragment.selectedCity?.name = facebookUserData.city
                        fragment.selectedCity?.id = data.id
                    }
                    break
                }
            }
        }
    }
}
