package de.dravirix.app.widget;

import dagger.MembersInjector;
import dagger.internal.Provider;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.widget.model.NewsDataService;

/** Members injection of NewsWidgetProvider, in the form Dagger generates (written by hand: no annotation processor runs). */
public final class NewsWidgetProvider_MembersInjector implements MembersInjector<NewsWidgetProvider> {
  private final Provider<L10NService> l10NServiceProvider;
  private final Provider<NewsDataService> newsDataServiceProvider;

  private NewsWidgetProvider_MembersInjector(Provider<L10NService> l10NServiceProvider, Provider<NewsDataService> newsDataServiceProvider) {
    this.l10NServiceProvider = l10NServiceProvider;
    this.newsDataServiceProvider = newsDataServiceProvider;
  }

  public static MembersInjector<NewsWidgetProvider> create(Provider<L10NService> l10NServiceProvider, Provider<NewsDataService> newsDataServiceProvider) {
    return new NewsWidgetProvider_MembersInjector(l10NServiceProvider, newsDataServiceProvider);
  }

  @Override
  public void injectMembers(NewsWidgetProvider instance) {
    // get() runs on each injection. NewsDataService is @Singleton, so every widget gets the same
    // instance.
    NewsWidgetProvider_MembersInjector.injectL10NService(instance, l10NServiceProvider.get());
    NewsWidgetProvider_MembersInjector.injectNewsDataService(instance, newsDataServiceProvider.get());
  }

  /**
   * Static, so a caller holding its own instances can inject them without this class's providers.
   */
  public static void injectL10NService(NewsWidgetProvider instance, L10NService l10NService) {
    // Assigned directly, so these fields of NewsWidgetProvider must not be private.
    instance.l10NService = l10NService;
  }

  public static void injectNewsDataService(NewsWidgetProvider instance, NewsDataService newsDataService) {
    instance.newsDataService = newsDataService;
  }
}
