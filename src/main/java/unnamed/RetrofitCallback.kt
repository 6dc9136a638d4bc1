/*
 * Bridges Retrofit's Callback to ResultCallback: Retrofit responses and failures are handed,
 * together with this callback, to CallbackDispatcher, and onResult forwards to onSuccess.
 * onFinished does nothing unless overridden.
 */
package unnamed

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

abstract class RetrofitCallback<T> : ResultCallback<T>, Callback<T> {

    abstract fun onSuccess(response: T)

    abstract fun onError(error: ApiErrorType, statusCode: Int)

    override fun onResult(result: T) = onSuccess(result)

    override fun onFinished() {}

    override fun onFailure(call: Call<T>, t: Throwable) {
        CallbackDispatcher.dispatchFailure(call, t, this)
    }

    override fun onResponse(call: Call<T>, response: Response<T>) {
        CallbackDispatcher.dispatchResponse(call, response, this)
    }

}
