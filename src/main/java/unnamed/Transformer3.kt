package unnamed

/**
 * Turns one ModuleDescriptor into another through a single transform method.
 */
interface Transformer3 {
  fun transform(module: ModuleDescriptor): ModuleDescriptor
}
