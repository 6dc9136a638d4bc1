/*
 * Builds a new InputViewModel on every get call, using the InputModel the provider returns at that
 * moment.
 */
package unnamed;

public final class ViewModelFactory implements Provider {
    public final Provider<InputModel> inputModelProvider;

    public ViewModelFactory(Provider<InputModel> provider) {
            this.inputModelProvider = provider;
    }

    @Override
    public final Object get() {
        return new InputViewModel(inputModelProvider.get());
    }
}
