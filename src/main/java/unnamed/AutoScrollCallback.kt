/*
 * Handles the autoscroll log post's reply, taking no action on either success or failure.
 */
package unnamed

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class AutoScrollCallback : Callback<Void> {
    override fun onResponse(call: Call<Void>, response: Response<Void>) {
        response.isSuccessful
    }

    override fun onFailure(call: Call<Void>, t: Throwable) {}
}
