/*
 * Type contract whose nullable and substitution operations each return a DescriptorType.
 */
package unnamed

interface DescriptorType : KotlinTypeBase {
    fun makeNullable(): DescriptorType

    fun substitute(params: ProviderParams): DescriptorType
}
