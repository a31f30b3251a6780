/*
 * Holds the SOAP enumerations for billing event context and billing event type. Each constant
 * carries a numeric code equal to its declaration position, and each enum has a fromString that
 * looks a constant up by its exact name.
 */
package com.mivilio.api.wsdl;

public class Enums
{
    public enum BillingEventContext
    {
        DistressNotification(0),
        DistressAcknowledgement(1),
        SarWatchNotification(2),
        SarWatchAcknowledgement(3),
        TextRelay(4),
        Reply(5),
        RuleNotification(6);

        private int code;

        private BillingEventContext(int code) {
            this.code = code;
        }

        public int getCode() { return code; }

        /**
         * The comparison is exact and case-sensitive. For example, "Reply" returns Reply with code
         * 5, an unknown name returns null, and a null argument throws NullPointerException.
         */
        public static BillingEventContext fromString(String value)
        {
            if(value.equals("DistressNotification")) return DistressNotification;
            if(value.equals("DistressAcknowledgement")) return DistressAcknowledgement;
            if(value.equals("SarWatchNotification")) return SarWatchNotification;
            if(value.equals("SarWatchAcknowledgement")) return SarWatchAcknowledgement;
            if(value.equals("TextRelay")) return TextRelay;
            if(value.equals("Reply")) return Reply;
            if(value.equals("RuleNotification")) return RuleNotification;
            return null;
        }
    }
    public enum BillingEventType
    {
        SMS(0),
        Email(1);

        private int code;

        private BillingEventType(int code) {
            this.code = code;
        }

        public int getCode() { return code; }

        /**
         * "SMS" returns SMS (code 0), while "sms" or "Sms" return null.
         */
        public static BillingEventType fromString(String value)
        {
            if(value.equals("SMS")) return SMS;
            if(value.equals("Email")) return Email;
            return null;
        }
    }
 
}
