package com.mivilio.android.background;

/**
 * Entry point through which a ReportsService instance gets its fields assigned.
 */
public interface ReportsService_GeneratedInjector {
  void injectReportsService(ReportsService reportsService);
}
