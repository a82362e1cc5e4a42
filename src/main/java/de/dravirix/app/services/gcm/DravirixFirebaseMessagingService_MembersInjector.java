package de.dravirix.app.services.gcm;

import dagger.MembersInjector;
import dagger.internal.Provider;
import de.dravirix.app.IntentBuilder;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.services.PushRegistrationService;

/** Members injection of DravirixFirebaseMessagingService, in the form Dagger generates (written by hand: no annotation processor runs). */
public final class DravirixFirebaseMessagingService_MembersInjector implements MembersInjector<DravirixFirebaseMessagingService> {
  /**
   * There is one provider per injected field. A new field needs a provider here, in create and in
   * injectMembers.
   */
  private final Provider<IntentBuilder> intentBuilderProvider;
  private final Provider<L10NService> l10NServiceProvider;
  private final Provider<PushRegistrationService> pushRegistrationServiceProvider;

  private DravirixFirebaseMessagingService_MembersInjector(Provider<IntentBuilder> intentBuilderProvider, Provider<L10NService> l10NServiceProvider, Provider<PushRegistrationService> pushRegistrationServiceProvider) {
    this.intentBuilderProvider = intentBuilderProvider;
    this.l10NServiceProvider = l10NServiceProvider;
    this.pushRegistrationServiceProvider = pushRegistrationServiceProvider;
  }

  public static MembersInjector<DravirixFirebaseMessagingService> create(Provider<IntentBuilder> intentBuilderProvider, Provider<L10NService> l10NServiceProvider, Provider<PushRegistrationService> pushRegistrationServiceProvider) {
    return new DravirixFirebaseMessagingService_MembersInjector(intentBuilderProvider, l10NServiceProvider, pushRegistrationServiceProvider);
  }

  @Override
  public void injectMembers(DravirixFirebaseMessagingService instance) {
    // Each field is read from its provider at injection, none lazily. The fields must stay
    // non-private for these assignments.
    instance.intentBuilder = intentBuilderProvider.get();
    instance.l10NService = l10NServiceProvider.get();
    instance.pushRegistrationService = pushRegistrationServiceProvider.get();
  }
}
