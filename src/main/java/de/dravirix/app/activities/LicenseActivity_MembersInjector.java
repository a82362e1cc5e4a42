package de.dravirix.app.activities;

import dagger.MembersInjector;
import dagger.internal.Provider;
import de.dravirix.app.l10n.L10NService;

/** Members injection of LicenseActivity, in the form Dagger generates (written by hand: no annotation processor runs). */
public final class LicenseActivity_MembersInjector implements MembersInjector<LicenseActivity> {
  private final Provider<L10NService> l10NServiceProvider;

  private LicenseActivity_MembersInjector(Provider<L10NService> l10NServiceProvider) {
    this.l10NServiceProvider = l10NServiceProvider;
  }

  public static MembersInjector<LicenseActivity> create(Provider<L10NService> l10NServiceProvider) {
    return new LicenseActivity_MembersInjector(l10NServiceProvider);
  }

  @Override
  public void injectMembers(LicenseActivity instance) {
    // The provider is asked on each injection, not once at creation.
    LicenseActivity_MembersInjector.injectL10NService(instance, l10NServiceProvider.get());
  }

  public static void injectL10NService(LicenseActivity instance, L10NService l10NService) {
    // Sets the field directly, so l10NService must stay reachable from this package.
    instance.l10NService = l10NService;
  }
}
