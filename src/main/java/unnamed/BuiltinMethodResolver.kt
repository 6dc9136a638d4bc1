/*
 * Finds special-signature data for built-in functions by their JVM signature, using the signature
 * map shared from the base class.
 */
package unnamed

object BuiltinMethodResolver : BuiltinMethodsBase() {
    fun getBuiltinSignature(functionDescriptor: FunctionDescriptor2): SpecialSignature? {
        val signatureMap = BuiltinMethodsBase.Companion.signatureMap()
        val signature = SignatureMapper.jvmSignature(functionDescriptor) ?: return null
        return signatureMap[signature]
    }

    fun isSpecialBuiltin(functionDescriptor: FunctionDescriptor2): Boolean {
        // True only when the function is built in and some function found by firstOverridden has a
        // JVM signature listed in that map.
        return BuiltinFunctionChecker.isBuiltIn(functionDescriptor) && OverrideFinder.firstOverridden(
            functionDescriptor,
            predicate = {
                BuiltinMethodsBase.Companion.signatureMap().containsKey(SignatureMapper.jvmSignature(it))
            }
        ) != null
    }

    fun FunctionDescriptor2.isRemoveAtFunction(): Boolean {
        return name.asString() == "removeAt" &&
                SignatureMapper.jvmSignature(this) == BuiltinMethodsBase.Companion.removeAtEntry().signature()
    }
}
