package de.dravirix.app.components.sortablelist.holders;

import dagger.MembersInjector;
import dagger.internal.Provider;
import de.dravirix.app.ComponentFactory;

/** Members injection of ContentWrapperHolder, in the form Dagger generates (written by hand: no annotation processor runs). */
public final class ContentWrapperHolder_MembersInjector implements MembersInjector<ContentWrapperHolder> {
  private final Provider<ComponentFactory> componentFactoryProvider;

  private ContentWrapperHolder_MembersInjector(Provider<ComponentFactory> componentFactoryProvider) {
    this.componentFactoryProvider = componentFactoryProvider;
  }

  public static MembersInjector<ContentWrapperHolder> create(Provider<ComponentFactory> componentFactoryProvider) {
    return new ContentWrapperHolder_MembersInjector(componentFactoryProvider);
  }

  @Override
  public void injectMembers(ContentWrapperHolder instance) {
    // The provider is asked again for each instance injected; whether the factory is shared
    // depends on its binding.
    ContentWrapperHolder_MembersInjector.injectComponentFactory(instance, componentFactoryProvider.get());
  }

  public static void injectComponentFactory(ContentWrapperHolder instance, ComponentFactory componentFactory) {
    // A direct field write, so componentFactory must stay non-private and non-final.
    instance.componentFactory = componentFactory;
  }
}
