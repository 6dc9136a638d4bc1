/*
 * Builds the path of a JPEG file in a subfolder of the app's files directory, creating the folder
 * when needed.
 */
package unnamed

import java.io.File

object ImageFileHelper {

    fun getImageFilePath(filename: String, filesDirDirectoryName: String): String? {
        // With no context there is no files directory, so null is returned.
        if(AppConfig.getInstance().context == null){
            return null
        }
        return try {
            val imagesFolder = File(AppConfig.getInstance().context!!.filesDir, filesDirDirectoryName)

            if (!imagesFolder.exists() && !imagesFolder.mkdirs()) {
                return null
            }

            // Example: "a" in "images" gives <filesDir>/images/a.jpg.
            imagesFolder.path + File.separator + "$filename.jpg"
        } catch (e: Error) {
            null
        }
    }
}
