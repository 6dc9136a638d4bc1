package unnamed

object SpecialGenericFilter : SpecialSignatures() {

    @JvmStatic
    fun getOverriddenBuiltin(functionDescriptor: FunctionDescriptor): FunctionDescriptor? {
        // Only functions whose name is special are searched; any other name returns null without
        // walking the overrides.
        return if (functionDescriptor.name.isSpecialName())
            ClassifierResolver.firstOverridden(functionDescriptor) { it.hasSpecialJvmName() }
        else null
    }

    /**
     * @return the signature info of the first overridden function whose JVM signature is one of the special
     *         signatures, or null if the name is not special or no such function is found.
     */
    @JvmStatic
    fun CallableMember.getSpecialSignatureInfo(): SpecialSignatures.SpecialSignatureInfo? {
        // The name check comes first, so JVM signatures are computed only for members whose name
        // can match.
        if (name !in SpecialSignatures.specialNames()) {
            return null
        }

        var overriddenProperty = ClassifierResolver.firstOverridden(this) {
            it is FunctionDescriptor && it.hasSpecialJvmName()
        }

        // Null when no overridden function has a special JVM signature.
        val builtinSignature = overriddenProperty?.let { SignatureMapping.computeJvmSignature(it) } ?: return null

        return SpecialSignatures.signatureInfo(builtinSignature)
    }

    private fun CallableMember.hasSpecialJvmName(): Boolean {
        return SignatureMapping.computeJvmSignature(this) in SpecialSignatures.specialJvmSignatures()
    }

    fun Name.isSpecialName(): Boolean = this in SpecialSignatures.specialNames()
}
