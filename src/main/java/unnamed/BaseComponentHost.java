/*
 * Gathers the injector interfaces and the entry point interfaces into one abstract type that
 * declares no members of its own. A concrete subclass must therefore supply every inject method
 * and entry point those interfaces declare. One object of that subclass can then be cast to any of
 * them.
 */
package unnamed;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class BaseComponentHost implements
        ActivityInjector, ActivityCallback, HostActivityInjector, ListSharedActivityInjector, DetailActivityInjector, SearchActivityInjector, TopArtistsInjector, TopCifrasInjector, ListSearchSongsToAddInjector,
        ArtistInjector, ContribInjector, GenresInjector, PlayerActivityInjector, ListActivityInjector, AccountActivityInjector, SettingsActivityInjector, WebActivityInjector, EditActivityInjector,
        ViewModelFactories.ActivityEntryPoint,
        ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
}
