/*
 * Returns the part of the file name after its last dot, or an empty string when the name has no
 * dot.
 */
package unnamed

import java.io.File

fun File.getExtension(): String {
    return this.name.substringAfterLast('.', "")
}
