package com.mivilio.android;

/**
 * Entry point through which the MiviLioApplication instance gets its fields assigned (it has none).
 */
public interface MiviLioApplication_GeneratedInjector {
  void injectMiviLioApplication(MiviLioApplication miviLioApplication);
}
