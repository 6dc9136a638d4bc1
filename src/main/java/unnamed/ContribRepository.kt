package unnamed

import com.fennenex.cifraclub.domain.model.contrib.Contrib
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

interface ContribRepository {
    /** The page with the rules a contribution must follow. */
    fun getContribution(): String
    suspend fun submitContrib(contrib: Contrib): ApiResult<ContribResult>
    suspend fun uploadContrib(contribId: String, file: File): ApiResult<Unit>
    suspend fun contribute(submission: ContribSubmission): ApiResult<Unit>
    suspend fun getContrib(contribId: String): ApiResult<Contrib>
}

class ContribRepositoryImpl(private val api: ContribApi) : ContribRepository {
    override fun getContribution() = "https://www.chordsite.example/contribuicoes/regras/"

    override suspend fun submitContrib(contrib: Contrib) = RequestRunner.execute { api.validate(contrib.toDomainModel()) }

    @Suppress("DEPRECATION_ERROR")
    override suspend fun uploadContrib(contribId: String, file: File) = RequestRunner.execute {
        val body = RequestBody.create(MediaType.parse("application/octet-stream"), file)
        api.upload(contribId, MultipartBody.Part.createFormData("file", file.name, body))
    }

    override suspend fun contribute(submission: ContribSubmission) =
        RequestRunner.execute { api.submit(submission.contribId, submission) }

    override suspend fun getContrib(contribId: String) = RequestRunner.execute { api.getContrib(contribId) }
}
