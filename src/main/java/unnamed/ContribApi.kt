package unnamed

import com.fennenex.cifraclub.domain.model.contrib.Contrib
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

/** The contributions server: validation of a sheet, its file, its submission, and a stored one. */
interface ContribApi {
    @POST("/v3/contrib/validate")
    suspend fun validate(@Body contrib: ValidateContribDto): ContribResult

    @Multipart
    @POST("/v3/contrib/{id}/file")
    suspend fun upload(@Path("id") contribId: String, @Part file: MultipartBody.Part)

    @POST("/v3/contrib/{id}/submit")
    suspend fun submit(@Path("id") contribId: String, @Body submission: ContribSubmission)

    @GET("/v3/contrib/{id}")
    suspend fun getContrib(@Path("id") contribId: String): Contrib
}
