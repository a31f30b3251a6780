package com.mivilio.api.wsdl_clientrouting;

/**
 * Enums used by the client routing service.
 */
@SuppressWarnings("serial")
public class BSLEnums {

	/**
	 * The service code.
	 */
	public enum ServiceCodes {
		TP1(0),
		TP2(1);

		private int code;

		private ServiceCodes(int c) {
			code = c;
		}

		public int getCode() { return code; }

		/**
		 * The match is exact and case-sensitive; any other text returns null.
		 */
		public static ServiceCodes fromString(String s) {
			if (s.equals("TP1"))
				return TP1;
			if (s.equals("TP2"))
				return TP2;
			return null;
		}
	}
}
