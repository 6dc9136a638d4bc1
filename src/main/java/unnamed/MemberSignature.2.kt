package unnamed

/**
 * Equality and hashing use only the signature string, so instances with equal strings are
 * interchangeable as keys.
 */
class MemberSignature private constructor(
    val signature: String
) {
    companion object {
        fun fromMethod(name: String, desc: String): MemberSignature {
            // Name and descriptor are joined directly, e.g. foo and (I)V give foo(I)V.
            return MemberSignature(name + desc)
        }

        fun fromMethodIdentifier(signature: MemberIdentifier): MemberSignature {
            return when (signature) {
                is MemberIdentifier.Method -> fromMethod(signature.name, signature.descriptor)
                is MemberIdentifier.Field -> fromNameAndDescriptor(signature.name, signature.descriptor)
            }
        }

        fun fromMethodSignatureProto(
            nameResolver: NameResolver,
            signature: JvmProto.MethodSignature
        ): MemberSignature {
            return fromMethod(nameResolver.getString(signature.name), nameResolver.getString(signature.desc))
        }

        fun fromNameAndDescriptor(name: String, desc: String): MemberSignature {
            // The # separator keeps field signatures apart from methods with the same name and
            // descriptor.
            return MemberSignature("$name#$desc")
        }

        fun withIndex(signature: MemberSignature, index: Int): MemberSignature {
            // Appends @ and the index, e.g. foo(I)V with index 2 gives foo(I)V@2.
            return MemberSignature("${signature.signature}@$index")
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MemberSignature) return false

        if (signature != other.signature) return false

        return true
    }

    override fun hashCode(): Int {
        return signature.hashCode()
    }

    override fun toString(): String {
        return "MemberSignature(signature=$signature)"
    }
}
