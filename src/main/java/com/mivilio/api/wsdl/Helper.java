package com.mivilio.api.wsdl;

import java.util.Map;

import org.joda.time.DateTime;

/**
 * Helpers the generated types share.
 */
public class Helper
{
    /**
     * The first key mapped to value, or null. Used to find the "namespace^^name" key of a class.
     */
    public static <K, V> K getKeyByValue(Map<K, V> map, V value)
    {
        for (Map.Entry<K, V> entry : map.entrySet())
        {
            if (value.equals(entry.getValue()))
                return entry.getKey();
        }
        return null;
    }

    /**
     * An xsd:dateTime text from the service as a DateTime, for example "2014-03-15T13:05:00Z".
     * Null or empty text gives null.
     */
    public static DateTime ConvertFromWebService(String value)
    {
        if (value == null || value.length() == 0)
            return null;
        return DateTime.parse(value);
    }
}
