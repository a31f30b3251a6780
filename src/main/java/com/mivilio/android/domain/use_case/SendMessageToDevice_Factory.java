/*
 * Creates SendMessageToDevice for Dagger from a SharedRepository, resolving the stored provider in
 * get and building the use case through newInstance.
 */
package com.mivilio.android.domain.use_case;

import com.mivilio.android.domain.repository.SharedRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendMessageToDevice_Factory implements Factory<SendMessageToDevice> {
  private final Provider<SharedRepository> repositoryProvider;

  public SendMessageToDevice_Factory(Provider<SharedRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SendMessageToDevice get() {
    // A new SendMessageToDevice is constructed on every call.
    return newInstance(repositoryProvider.get());
  }

  /**
   * Stores the provider only; nothing is resolved until get runs.
   */
  public static SendMessageToDevice_Factory create(Provider<SharedRepository> repositoryProvider) {
    return new SendMessageToDevice_Factory(repositoryProvider);
  }

  public static SendMessageToDevice newInstance(SharedRepository repository) {
    return new SendMessageToDevice(repository);
  }
}
