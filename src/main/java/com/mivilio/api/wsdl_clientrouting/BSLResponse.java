package com.mivilio.api.wsdl_clientrouting;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

/**
 * Base of the service's responses. It has no properties of its own, so the subclasses' indices start
 * at 0.
 */
public class BSLResponse extends AttributeContainer implements KvmSerializable
{
    public BSLResponse()
    {
    }

    public BSLResponse(Object soapObject, BSLExtendedSoapSerializationEnvelope envelope)
    {
    }

    @Override
    public Object getProperty(int propertyIndex)
    {
        return null;
    }

    @Override
    public int getPropertyCount()
    {
        return 0;
    }

    /**
     * Leaves info unchanged: the subclasses call this for every index after filling in their own.
     */
    @SuppressWarnings("rawtypes")
    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info)
    {
    }

    @Override
    public void setProperty(int arg0, Object arg1)
    {
    }
}
