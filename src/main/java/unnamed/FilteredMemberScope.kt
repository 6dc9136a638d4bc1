/*
 * Gives lookup by name over a class's methods, fields and constructors, keeping only members that
 * pass the given filter; methods must also fail isObjectMemberFunction. The lookup maps are built
 * once at construction, while the name-set getters filter the source lists again on every call.
 */
package unnamed

class FilteredMemberScope(private val jClass: KotlinClassData, private val memberFilter: DeclarationFilter) : MemberScope {
	private val methodFilter: (MethodInfo) -> Boolean = {
		(memberFilter(it) && !isObjectMemberFunction(it))
	}

	private val methodsByName: Map<Name, List<MethodInfo>>
		 = jClass.methods.filter(methodFilter).groupBy { it.name }

	/**
	 * If two fields share a name, associateBy keeps the last one, so only that field is returned.
	 */
	private val fieldsByName: Map<Name, FieldInfo>
		= jClass.fields.filter(memberFilter).associateBy(FieldInfo::name)

	private val constructorsByName: Map<Name, ConstructorInfo>
		= jClass.constructors.filter(memberFilter).associateBy(ConstructorInfo::name)

	override fun getMethodNames(): Set<Name>
		= jClass.methods.filter(methodFilter).mapTo(mutableSetOf(), MethodInfo::name)

	override fun getField(name: Name): FieldInfo?
		= fieldsByName[name]

	override fun getConstructorNames(): Set<Name>
		= constructorsByName.keys

	override fun getFieldNames(): Set<Name>
		= jClass.fields.filter(memberFilter).mapTo(mutableSetOf(), FieldInfo::name)

	override fun getConstructor(name: Name): ConstructorInfo?
		= constructorsByName[name]

	/**
	 * A name with no matching methods yields an empty list rather than null.
	 */
	override fun getMethods(name: Name): Collection<MethodInfo>
		= methodsByName[name] ?: emptyList()
}
