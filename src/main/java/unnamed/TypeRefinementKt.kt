/*
 * Extension shorthands that pass a class descriptor and a KotlinTypeRefiner to ClassScopeFactory
 * to obtain a refined MemberScope.
 */
package unnamed

fun ClassDescriptor.refineWithSubstitution(
    typeSubstitution: TypeSubstitution,
    kotlinTypeRefiner: KotlinTypeRefiner
): MemberScope = ClassScopeFactory.refineWithSubstitution(this, typeSubstitution, kotlinTypeRefiner)

fun ClassDescriptor.refineType(kotlinTypeRefiner: KotlinTypeRefiner): MemberScope =
    ClassScopeFactory.refineType(this, kotlinTypeRefiner)
