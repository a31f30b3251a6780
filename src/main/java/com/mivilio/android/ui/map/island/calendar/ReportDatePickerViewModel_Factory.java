/*
 * Builds ReportDatePickerViewModel instances for Dagger. The factory keeps one provider per
 * constructor argument. Each get() takes a value from both providers and passes them to
 * newInstance, which calls the constructor. create() only wraps the providers, and newInstance
 * serves callers that already hold both arguments.
 */
package com.mivilio.android.ui.map.island.calendar;

import com.mivilio.android.domain.use_case.CalendarUseCases;
import com.mivilio.android.ui.shared.SharedState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportDatePickerViewModel_Factory implements Factory<ReportDatePickerViewModel> {
  private final Provider<CalendarUseCases> calendarUseCasesProvider;

  private final Provider<SharedState> sharedStateProvider;

  public ReportDatePickerViewModel_Factory(Provider<CalendarUseCases> calendarUseCasesProvider,
      Provider<SharedState> sharedStateProvider) {
    this.calendarUseCasesProvider = calendarUseCasesProvider;
    this.sharedStateProvider = sharedStateProvider;
  }

  @Override
  public ReportDatePickerViewModel get() {
    // Both providers are asked again on every call, in constructor order with calendar use cases
    // first, and the constructor runs each time, so no view model is reused.
    return newInstance(calendarUseCasesProvider.get(), sharedStateProvider.get());
  }

  public static ReportDatePickerViewModel_Factory create(
      Provider<CalendarUseCases> calendarUseCasesProvider,
      Provider<SharedState> sharedStateProvider) {
    return new ReportDatePickerViewModel_Factory(calendarUseCasesProvider, sharedStateProvider);
  }

  public static ReportDatePickerViewModel newInstance(CalendarUseCases calendarUseCases,
      SharedState sharedState) {
    return new ReportDatePickerViewModel(calendarUseCases, sharedState);
  }
}
