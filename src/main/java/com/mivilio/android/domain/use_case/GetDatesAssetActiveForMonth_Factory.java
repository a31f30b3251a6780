/*
 * Supplies GetDatesAssetActiveForMonth to Dagger by resolving a CalendarRepository from its
 * provider and passing it to the use case's constructor. The type it builds is the single
 * dependency taken by CalendarUseCases_Factory in this package.
 */
package com.mivilio.android.domain.use_case;

import com.mivilio.android.domain.repository.CalendarRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetDatesAssetActiveForMonth_Factory implements Factory<GetDatesAssetActiveForMonth> {
  private final Provider<CalendarRepository> calendarRepositoryProvider;

  public GetDatesAssetActiveForMonth_Factory(Provider<CalendarRepository> calendarRepositoryProvider) {
    this.calendarRepositoryProvider = calendarRepositoryProvider;
  }

  @Override
  public GetDatesAssetActiveForMonth get() {
    return newInstance(calendarRepositoryProvider.get());
  }

  /**
   * create stores the provider without resolving it, so the repository is not requested until get
   * is called.
   */
  public static GetDatesAssetActiveForMonth_Factory create(
      Provider<CalendarRepository> calendarRepositoryProvider) {
    return new GetDatesAssetActiveForMonth_Factory(calendarRepositoryProvider);
  }

  public static GetDatesAssetActiveForMonth newInstance(CalendarRepository calendarRepository) {
    return new GetDatesAssetActiveForMonth(calendarRepository);
  }
}
