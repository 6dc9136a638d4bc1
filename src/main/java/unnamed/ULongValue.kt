package unnamed

public class ULongValue(value: Long) : ConstantValue<Long>(value)
{
   override fun getType(module: ModuleDescriptor): SimpleType
   {
      val type: SimpleType = module.builtIns.longType
      return type
   }

   override fun toString(): String
   {
      return value.toLong().toString() + ".toULong()"
   }
}
