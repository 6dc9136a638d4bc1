/*
 * Invoking it builds a setter over the held property each time.
 */
package unnamed

public class ReferenceFactory(public val property: MutableProperty<Any>) : Function0<MutableProperty.Setter<Any>> {
  public override operator fun invoke(): MutableProperty.Setter<Any> = MutableProperty.Setter(property)
}
