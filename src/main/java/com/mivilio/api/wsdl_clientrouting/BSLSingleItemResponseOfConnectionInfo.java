/*
 * Adds a single BSLConnectionInfo Item to the simple response. Item is parsed after the parent
 * chain has handled Details, Code and the base fields, and it is placed after them for writing. If
 * BSLResponse reports n properties, Details is index n, Code n+1 and Item n+2.
 */
package com.mivilio.api.wsdl_clientrouting;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Типовой ответ на сервисе
 */
public class BSLSingleItemResponseOfConnectionInfo extends BSLSimpleResponse implements KvmSerializable
{
    public BSLConnectionInfo Item; /// Итоговая структура

    public BSLSingleItemResponseOfConnectionInfo()
    {
    }

    public BSLSingleItemResponseOfConnectionInfo(Object soapObject, BSLExtendedSoapSerializationEnvelope envelope)
    {
        super(soapObject, envelope);

        // A null input leaves Item null after the parent constructors return.
        if (soapObject == null) return;
        AttributeContainer inObj = (AttributeContainer) soapObject;
        if (inObj instanceof SoapObject)
        {
            SoapObject soapObj = (SoapObject) inObj;
            int count = soapObj.getPropertyCount();
            for (int i = 0; i < count; i++)
            {
                PropertyInfo info = soapObj.getPropertyInfo(i);
                Object obj = info.getValue();
                if (info.name.equals("Item"))
                {
                    if (obj != null)
                    {
                        // Built through envelope.get, which calls BSLConnectionInfo's (Object,
                        // envelope) constructor, or a registered class matched by the element's
                        // name, and returns null on failure.
                        Item = (BSLConnectionInfo)envelope.get(obj, BSLConnectionInfo.class, false);
                    }
                }
            }
        }
    }

    @Override
    public Object getProperty(int propertyIndex)
    {
        int count = super.getPropertyCount();
        if (propertyIndex == count + 0) { return Item == null ? SoapPrimitive.NullSkip : Item; }

        return super.getProperty(propertyIndex);
    }

    @Override
    public int getPropertyCount() {
        // One more than the parent's total. A further subclass would start its own indices from
        // this value.
        return super.getPropertyCount() + 1;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info)
    {
        int count = super.getPropertyCount();
        if (propertyIndex == count + 0)
        {
            info.type = BSLConnectionInfo.class;
            info.name = "Item";
            info.namespace = "https://nexus.mivilio.com/services";
        }

        super.getPropertyInfo(propertyIndex, arg1, info);
    }

    @Override
    public void setProperty(int arg0, Object arg1)
    {
    }
}
