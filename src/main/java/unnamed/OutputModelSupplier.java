/*
 * Supplier that asks the input supplier for a fresh InputModel on every supply call and wraps it
 * in a new OutputModel.
 */
package unnamed;

public final class OutputModelSupplier implements ValueSupplier {
    public final ValueSupplier<InputModel> inputSupplier;

    public OutputModelSupplier(ValueSupplier<InputModel> inputSupplier) {
        this.inputSupplier = inputSupplier;
    }

    @Override
    public final Object supply() {
        InputModel inputModel = this.inputSupplier.supply();
        return new OutputModel(inputModel);
    }
}
