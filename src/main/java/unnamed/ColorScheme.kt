/*
 * Holds color strings that Gson fills from the JSON keys x1, x2, dominant and vibrant; only the
 * first two can be read outside this class.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class ColorScheme {

    @SerializedName("x1")
    var primaryColor: String = ""
        private set

    @SerializedName("x2")
    var secondaryColor: String = ""
        private set

    @SerializedName("dominant")
    private var dominantColor: String = ""

    @SerializedName("vibrant")
    private var vibrantColor: String = ""
}
