/*
 * Supplies MessagingUseCases to Dagger by combining three single-repository use cases:
 * GetSelectedOrganisation, GetMessagesForDeviceId and SendMessageToDevice. Each of these has its
 * own factory in this package that builds it from a SharedRepository. Resolving this factory's
 * providers can therefore construct all three before MessagingUseCases wraps them.
 */
package com.mivilio.android.domain.use_case;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessagingUseCases_Factory implements Factory<MessagingUseCases> {
  private final Provider<GetSelectedOrganisation> getSelectedOrganisationProvider;

  private final Provider<GetMessagesForDeviceId> getMessagesForDeviceIdProvider;

  private final Provider<SendMessageToDevice> sendMessageToDeviceProvider;

  public MessagingUseCases_Factory(
      Provider<GetSelectedOrganisation> getSelectedOrganisationProvider,
      Provider<GetMessagesForDeviceId> getMessagesForDeviceIdProvider,
      Provider<SendMessageToDevice> sendMessageToDeviceProvider) {
    this.getSelectedOrganisationProvider = getSelectedOrganisationProvider;
    this.getMessagesForDeviceIdProvider = getMessagesForDeviceIdProvider;
    this.sendMessageToDeviceProvider = sendMessageToDeviceProvider;
  }

  @Override
  public MessagingUseCases get() {
    // Providers are resolved left to right, the organisation lookup first and the sender last, and
    // are passed by position. The three parameter types differ, so a wrong order fails to compile.
    return newInstance(getSelectedOrganisationProvider.get(), getMessagesForDeviceIdProvider.get(), sendMessageToDeviceProvider.get());
  }

  public static MessagingUseCases_Factory create(
      Provider<GetSelectedOrganisation> getSelectedOrganisationProvider,
      Provider<GetMessagesForDeviceId> getMessagesForDeviceIdProvider,
      Provider<SendMessageToDevice> sendMessageToDeviceProvider) {
    // create keeps the providers unresolved, deferring construction of the three use cases until
    // get is called.
    return new MessagingUseCases_Factory(getSelectedOrganisationProvider, getMessagesForDeviceIdProvider, sendMessageToDeviceProvider);
  }

  public static MessagingUseCases newInstance(GetSelectedOrganisation getSelectedOrganisation,
      GetMessagesForDeviceId getMessagesForDeviceId, SendMessageToDevice sendMessageToDevice) {
    return new MessagingUseCases(getSelectedOrganisation, getMessagesForDeviceId, sendMessageToDevice);
  }
}
