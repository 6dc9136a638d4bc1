/*
 * Constant storing an unsigned long as a signed Long, typed by finding ULong across the module's
 * dependencies.
 */
package unnamed

public class ULongValue(value: Long) : ConstantValue<Long>(value)
{
   override fun getType(module: ModuleDescriptor): SimpleType
   {
      val descriptor: ClassDescriptor? = module.findClassAcrossModuleDependencies(UnsignedClassIds.uLong)
      val type: SimpleType? = descriptor?.defaultType
      if (type == null)
      {
         return ErrorTypes.createErrorType("Unsigned type ULong not found")
      }

      return type
   }

   override fun toString(): String
   {
      // Prints the signed stored value plus a conversion, so -1 shows as -1.toULong().
      return value.toLong().toString() + ".toULong()"
   }
}
