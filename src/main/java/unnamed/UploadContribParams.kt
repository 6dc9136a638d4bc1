/*
 * Inputs for uploading a file to a contribution; the file name may be absent.
 */
package unnamed

import java.io.File

data class UploadContribParams(
    val contribId: String,
    val file: File,
    val fileName: String?,
)
