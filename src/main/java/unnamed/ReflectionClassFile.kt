/*
 * Presents a loaded Java class as a BinaryClass by reading its structure through
 * ClassStructureReader instead of class-file bytes. readClassFile visits the members with a
 * HeaderCollector, returns null when build gives no header, and otherwise pairs the header with
 * the class. Member and annotation visits ignore the bytes argument. Equality and hashing use only
 * the class.
 */
package unnamed

class ReflectionClassFile(val klass: Class<*>, override val header: ClassHeader) : BinaryClass {

    /**
     * For example, class a.b.Outer$Inner gives a/b/Outer$Inner.class.
     */
    override fun getLocation(): String = klass.name.replace('.', '/') + ".class"

    override val classId: ClassIdKey
        get() = klass.classIdFromJava()

    override fun visitMembers(visitor: BinaryClass.MemberVisitor, bytes: ByteArray?) {
        ClassStructureReader.visitMembers(klass, visitor)
    }

    override fun visitAnnotations(visitor: BinaryClass.AnnotationVisitor, bytes: ByteArray?) {
        ClassStructureReader.visitAnnotations(klass, visitor)
    }

    override fun equals(other: Any?): Boolean = (other as? ReflectionClassFile)?.klass == klass

    override fun hashCode(): Int = klass.hashCode()

    override fun toString(): String = ReflectionClassFile::class.java.name + ": $klass"

    companion object {
        fun readClassFile(klass: Class<*>): ReflectionClassFile? {
            val collector = HeaderCollector()
            ClassStructureReader.visitMembers(klass, collector)
            val header = collector.build() ?: return null
            return ReflectionClassFile(klass, header)
        }
    }
}
