/*
 * Fetches city suggestions for a search text and hands them to a listener. run builds a Retrofit
 * service for the suggests base URL and enqueues the call asynchronously, so the listener fires
 * after run has returned. Each outcome gives a list and a CitySearchError: results with NO_ERROR,
 * an empty list with INTERNAL_ERROR for a non-2xx reply, and an empty list with CONNECT_ERROR when
 * the call itself fails.
 */
package com.fennenex.loginccid.Backend.API

import com.fennenex.loginccid.Backend.CityData

import java.util.ArrayList

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import unnamed.CitySearchError

/**
 * listener may be null, and then results are dropped.
 */
class CityApiSearch constructor(private val citySearch: String, val listener: OnCitySearchListener?) : Runnable {
    private val url = "https://id.accounts.example/suggests/"
    private val cities = "cities"

    interface OnCitySearchListener {
        fun onCitySearchResult(cityList: ArrayList<CityData>, error: CitySearchError)
    }

    @Override
    override fun run() {
        "$url$cities?q=$citySearch"
        // Thread.interrupted() also clears the interrupt flag; an interrupted thread sends no
        // request and never calls the listener.
        if(!Thread.interrupted()) {
            val services = RetrofitConfig(url, "application/json").createService()
            // Passes the full cities URL together with the raw search text; ApiServices decides
            // how the text is attached.
            val request = services?.getCityResult("$url$cities", citySearch)
            request?.enqueue(object : Callback<ArrayList<CityData>> {
                    override fun onFailure(call: Call<ArrayList<CityData>>, t: Throwable) {
                        listener?.onCitySearchResult(arrayListOf(), CitySearchError.CONNECT_ERROR)
                    }

                    override fun onResponse(call: Call<ArrayList<CityData>>, response: Response<ArrayList<CityData>>) {
                        if(response.isSuccessful) {
                            // A successful reply with an empty body is still reported as NO_ERROR,
                            // with an empty list.
                            listener?.onCitySearchResult(response.body() ?: arrayListOf(), CitySearchError.NO_ERROR)
                        } else  { listener?.onCitySearchResult(arrayListOf(), CitySearchError.INTERNAL_ERROR) }
                    }
            })
        }
    }
}
