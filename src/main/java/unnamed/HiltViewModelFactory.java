package unnamed;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.savedstate.SavedStateRegistryOwner;

import java.util.Map;
import java.util.Set;

/**
 * Creates the ViewModels whose class names are in the allowed keys from the view model component
 * and leaves all other ViewModels to the delegate factory.
 */
public final class HiltViewModelFactory implements ViewModelProvider.Factory {

    /**
     * Entry point providing the allowed ViewModel class names and the view model component builder.
     */
    public interface FactoryEntryPoint {
        Set<String> getViewModelKeys();

        ViewModelComponentBuilder getComponentBuilder();
    }

    public final ViewModelProvider.Factory delegateFactory;
    public final AbstractSavedStateViewModelFactory savedStateFactory;
    public final Set<String> allowedKeys;
    public HiltViewModelFactory(
            @NonNull SavedStateRegistryOwner owner,
            @Nullable Bundle defaultArgs,
            @NonNull Set<String> allowedKeys,
            @NonNull ViewModelProvider.Factory delegateFactory,
            @NonNull final ViewModelComponentBuilder builderProvider) {

        this.allowedKeys = allowedKeys;
        this.delegateFactory = delegateFactory;
        // A new component is built for every ViewModel created, bound to that ViewModel's own
        // SavedStateHandle.
        savedStateFactory = new AbstractSavedStateViewModelFactory(owner, defaultArgs) {
            @NonNull
            @Override
            public <T extends ViewModel> T create(
                    @NonNull String key, @NonNull Class<T> modelClass, @NonNull SavedStateHandle handle) {
                // Builds the view model component with the SavedStateHandle
                Object viewModelComponent =
                        builderProvider.savedStateHandle(handle).build();

                // Extracts the ViewModel provider map and returns the Provider2<ViewModel> for the given
                // modelClass
                Map<String, Provider2<ViewModel>> providerMap =
                        EntryPointResolver.get(viewModelComponent, ViewModelMapProvider.class).getViewModelProviders();
                // The map is keyed by fully qualified class name, the same form used in
                // allowedKeys.
                Provider2<ViewModel> viewModelProvider = providerMap.get(modelClass.getName());
                // A class listed in allowedKeys but absent from the component's map is a setup
                // error, reported by throwing rather than falling back to the delegate.
                if (viewModelProvider == null) {
                    throw new IllegalStateException(
                            "Expected the @HiltViewModel-annotated class '"
                                    + modelClass.getName()
                                    + "' to be available in the multi-binding of "
                                    + "@HiltViewModelMap but none was found.");
                }

                // noinspection unchecked
                return (T) viewModelProvider.get();
            }
        };
    }

    /**
     * Returns an instance of {@link HiltViewModelFactory} that wraps the given delegate factory.
     */
    public static ViewModelProvider.Factory createFactory(
            @NonNull Activity activity,
            @NonNull SavedStateRegistryOwner owner,
            @Nullable Bundle defaultArgs,
            @NonNull ViewModelProvider.Factory delegateFactory) {

        // The activity must be resolvable to FactoryEntryPoint; the keys and component builder are
        // read from it once, here.
        FactoryEntryPoint factoryEntryPoint =
                EntryPointResolver.get(activity, FactoryEntryPoint.class);

        return new HiltViewModelFactory(
                owner,
                defaultArgs,
                factoryEntryPoint.getViewModelKeys(),
                delegateFactory,
                factoryEntryPoint.getComponentBuilder());
    }

    @Override
    public ViewModel create(Class modelClass, CreationExtras extras) {
        return ViewModelFactoryDefaults.create(this, modelClass, extras);
    }

    @Override
    @NonNull
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Routing is by exact class name: allowed names take the saved-state path, which supplies
        // a SavedStateHandle; every other class goes to delegateFactory unchanged.
        return allowedKeys.contains(modelClass.getName())
                ? savedStateFactory.create(modelClass)
                : delegateFactory.create(modelClass);
    }


    /**
     * Provides the ViewModel providers keyed by the ViewModel class name.
     */
    public interface ViewModelMapProvider {
        Map<String, Provider2<ViewModel>> getViewModelProviders();
    }
}
