package com.mivilio.api.wsdl_clientrouting;

import java.util.Map;

/**
 * Helpers the client routing types share.
 */
public class BSLHelper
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
}
