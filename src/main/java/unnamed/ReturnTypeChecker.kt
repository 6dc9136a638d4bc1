/*
 * A validation rule whose isSuppressedFor returns true only when a function's return type equals a
 * chosen built-in type. Three singleton checkers cover Boolean, Int and Unit.
 */
package unnamed

abstract class ReturnTypeChecker(
    private val expectedTypeName: String,
    private val typeCheck: KotlinBuiltIns.() -> KotlinType
) : ValidationRule {
    override val description: String = "must return $expectedTypeName"
    object BooleanReturnType : ReturnTypeChecker("Boolean", KotlinBuiltIns::getBooleanType)
    object IntReturnType : ReturnTypeChecker("Int", KotlinBuiltIns::getIntType)
    object UnitReturnType : ReturnTypeChecker("Unit", KotlinBuiltIns::getUnitType)

    override fun isSuppressedFor(functionDescriptor: FunctionDescriptor): Boolean {
        val builtIns = functionDescriptor.builtIns
        /**
         * The expected type comes from the descriptor's own builtIns, and the check needs exact
         * equality, not a subtype.
         */
        return functionDescriptor.returnType == builtIns.typeCheck()
    }
}
