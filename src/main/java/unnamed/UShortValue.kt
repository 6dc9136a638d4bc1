/*
 * Constant storing an unsigned short as a signed Short. Its type is UShort found through the
 * module's dependencies, or an error type.
 */
package unnamed

public class UShortValue(value: Short) : WrappedValue<Short>(value)
{
   override fun getType(module: ModuleDescriptor): AbstractEntry
   {
      val descriptor: ClassDescriptor? = module.findClassAcrossModuleDependencies(StandardNames.FqNames.uShort)
      val type: SimpleType? = descriptor?.defaultType
      if (type == null)
      {
         return ErrorTypes.createErrorType("Unsigned type UShort not found")
      }

      return type
   }

   override fun toString(): String
   {
      // Widens to Int first, so -1 prints as -1.toUShort().
      return value.toInt().toString() + ".toUShort()"
   }
}
