package unnamed

interface FunctionSignature : DecodedDeclaration, ClassMember {
    val typeIndex: TypeIndex

    // Built from the message with the name and requirement tables.
    val requirements: List<Requirement>
        get() = Requirement.from(message, nameTable, requirementTable)

    val requirementTable: RequirementTable

    val nameTable: NameTable

    val originContainer: OriginContainer

    val message: SerializedMessage

    enum class Compatibility {
        COMPATIBLE,
        NEEDS_WRAPPER,
        INCOMPATIBLE
    }
}
