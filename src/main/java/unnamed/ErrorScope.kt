/*
 * Merges the member scopes of several types into one chained scope. On each lookup, it keeps only
 * the most specific member in each group of overriding members. Each lookup takes the inherited
 * results and filters them. Instances come only from create.
 */
package unnamed

class ErrorScope private constructor(private val message: String, private val delegate: MemberScope) : ScopeBase()
{
   override public fun getDelegate(): MemberScope
   {
      return this.delegate
   }

   override public fun getContributedVariables(name: Name, location: LocationProvider): Collection<PropertyDescriptor>
   {
      return super.getContributedVariables(name, location).selectMostSpecificInEachOverridableGroup { this }
   }

   override public fun getContributedFunctions(name: Name, location: LocationProvider): Collection<SimpleFunctionDescriptor>
   {
      return super.getContributedFunctions(name, location).selectMostSpecificInEachOverridableGroup { this }
   }

   override public fun getContributedDescriptors(kindFilter: DescriptorKindFilter, nameFilter: (Name) -> Boolean): Collection<DeclarationDescriptor>
   {
      // Only callable members can be grouped by overriding, so results are split first. Other
      // descriptors skip the filter and are appended after the filtered callables.
      val (callables, others) = super.getContributedDescriptors(kindFilter, nameFilter)
         .partition { it is CallableMemberDescriptor }
      @Suppress("UNCHECKED_CAST")
      return (callables as Collection<CallableMemberDescriptor>).selectMostSpecificInEachOverridableGroup { this } + others
   }

   companion object
   {
      @JvmStatic
      fun create(message: String, types: Collection<AbstractEntry>): MemberScope
      {
         val scopes = types.map { it.memberScope }.toCompactList()
         val delegate: MemberScope = ChainedScope.create(message, scopes)
         // A single scope needs no wrapping
         if (scopes.size <= 1)
         {
            return delegate
         }
         return ErrorScope(message, delegate)
      }
   }
}
