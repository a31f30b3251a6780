/*
 * Supplies CalendarUseCases to Dagger by resolving a GetDatesAssetActiveForMonth from its provider
 * and handing it to the CalendarUseCases constructor through newInstance.
 */
package com.mivilio.android.domain.use_case;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CalendarUseCases_Factory implements Factory<CalendarUseCases> {
  private final Provider<GetDatesAssetActiveForMonth> getDatesAssetActiveForMonthProvider;

  public CalendarUseCases_Factory(
      Provider<GetDatesAssetActiveForMonth> getDatesAssetActiveForMonthProvider) {
    this.getDatesAssetActiveForMonthProvider = getDatesAssetActiveForMonthProvider;
  }

  @Override
  public CalendarUseCases get() {
    // The provider is resolved on each call rather than cached, so a fresh CalendarUseCases wraps
    // whatever instance that provider yields at that moment.
    return newInstance(getDatesAssetActiveForMonthProvider.get());
  }

  public static CalendarUseCases_Factory create(
      Provider<GetDatesAssetActiveForMonth> getDatesAssetActiveForMonthProvider) {
    return new CalendarUseCases_Factory(getDatesAssetActiveForMonthProvider);
  }

  public static CalendarUseCases newInstance(GetDatesAssetActiveForMonth getDatesAssetActiveForMonth
  ) {
    return new CalendarUseCases(getDatesAssetActiveForMonth);
  }
}
