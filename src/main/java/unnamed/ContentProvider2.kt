/*
 * Declares an interface extending ls0 that also returns a DescriptorType.
 */
package unnamed

interface ContentProvider2 : ls0 {

    fun getContent(): DescriptorType
}
