/*
 * Combines the declaration descriptor and function signature contracts into one interface type.
 */
package unnamed

interface DescriptorWithMembers : DeclarationDescriptor, FunctionSignature
