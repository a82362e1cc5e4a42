package de.dravirix.app.activities.add;

import dagger.MembersInjector;
import dagger.internal.Provider;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.services.ContextService;
import de.dravirix.app.services.CookieService;
import de.dravirix.app.services.NativeViewBuildService;

/** Members injection of BasicWebViewClient, in the form Dagger generates (written by hand: no annotation processor runs). */
public final class BasicWebViewClient_MembersInjector implements MembersInjector<BasicWebViewClient> {
  /**
   * Providers are kept rather than their values, so each injectMembers call asks them again and
   * one injector can fill any number of clients.
   */
  private final Provider<NativeViewBuildService> nativeViewBuildServiceProvider;
  private final Provider<ContextService> contextServiceProvider;
  private final Provider<L10NService> l10NServiceProvider;
  private final Provider<CookieService> cookieServiceProvider;

  private BasicWebViewClient_MembersInjector(Provider<NativeViewBuildService> nativeViewBuildServiceProvider, Provider<ContextService> contextServiceProvider, Provider<L10NService> l10NServiceProvider, Provider<CookieService> cookieServiceProvider) {
    this.nativeViewBuildServiceProvider = nativeViewBuildServiceProvider;
    this.contextServiceProvider = contextServiceProvider;
    this.l10NServiceProvider = l10NServiceProvider;
    this.cookieServiceProvider = cookieServiceProvider;
  }

  /**
   * The four arguments have distinct types, so passing them in a swapped order fails to compile
   * rather than misassigning fields.
   */
  public static MembersInjector<BasicWebViewClient> create(Provider<NativeViewBuildService> nativeViewBuildServiceProvider, Provider<ContextService> contextServiceProvider, Provider<L10NService> l10NServiceProvider, Provider<CookieService> cookieServiceProvider) {
    return new BasicWebViewClient_MembersInjector(nativeViewBuildServiceProvider, contextServiceProvider, l10NServiceProvider, cookieServiceProvider);
  }

  @Override
  public void injectMembers(BasicWebViewClient instance) {
    // The client's four fields stay null until this runs. If one get() throws, the fields after it
    // stay unset.
    BasicWebViewClient_MembersInjector.injectNativeViewBuildService(instance, nativeViewBuildServiceProvider.get());
    BasicWebViewClient_MembersInjector.injectContextService(instance, contextServiceProvider.get());
    BasicWebViewClient_MembersInjector.injectL10NService(instance, l10NServiceProvider.get());
    BasicWebViewClient_MembersInjector.injectCookieService(instance, cookieServiceProvider.get());
  }

  /**
   * Static, so callers can set one field without a full injection. The assignment needs the field
   * to be non-private in this package.
   */
  public static void injectNativeViewBuildService(BasicWebViewClient instance, NativeViewBuildService nativeViewBuildService) {
    instance.nativeViewBuildService = nativeViewBuildService;
  }

  public static void injectContextService(BasicWebViewClient instance, ContextService contextService) {
    instance.contextService = contextService;
  }

  public static void injectL10NService(BasicWebViewClient instance, L10NService l10NService) {
    instance.l10NService = l10NService;
  }

  public static void injectCookieService(BasicWebViewClient instance, CookieService cookieService) {
    instance.cookieService = cookieService;
  }
}
