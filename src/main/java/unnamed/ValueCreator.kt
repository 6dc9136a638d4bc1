/*
 * Factory that builds a classifier descriptor from provider params.
 */
package unnamed

interface ValueCreator<T : ClassifierDescriptor> {

    fun create(params: ProviderParams): T

}
