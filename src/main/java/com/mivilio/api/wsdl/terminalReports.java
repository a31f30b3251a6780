/*
 * Maps a terminalReports element between a ksoap2 SoapObject and fields. The constructor wraps a
 * child named reports as an ArrayOfReport and keeps every other child, in arrival order, in any.
 * For output the reports list takes slot 0 and kept children follow from slot 1, a layout that
 * getProperty, getPropertyInfo and getPropertyCount must keep in step.
 */
package com.mivilio.api.wsdl;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * The reports of one terminal.
 */
public class terminalReports extends AttributeContainer implements KvmSerializable, Serializable
{
    public ArrayOfReport reports;
    // Properties not mapped to a known field, kept for round-tripping
    public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();

    public terminalReports()
    {
    }

    public terminalReports(Object paramObj, ExtendedSoapSerializationEnvelope envelope)
    {
        if (paramObj == null)
            return;
        // The cast throws ClassCastException for anything that is not an AttributeContainer, while
        // a container that is not a SoapObject leaves reports null.
        AttributeContainer inObj = (AttributeContainer) paramObj;
        if (inObj instanceof SoapObject)
        {
            SoapObject soapObject = (SoapObject) inObj;
            int size = soapObject.getPropertyCount();
            for (int i0 = 0; i0 < size; i0++)
            {
                PropertyInfo info = soapObject.getPropertyInfo(i0);
                Object obj = info.getValue();
                if (info.name.equals("reports")) {
                    // A reports child with a null value is neither wrapped nor kept in any, so
                    // reports stays null.
                    if (obj != null) {
                        this.reports = new ArrayOfReport(obj, envelope);
                    }
                }
                else
                {
                    this.any.add(info);
                }
            }
        }
    }

    @Override
    public Object getProperty(int propertyIndex)
    {
        if (propertyIndex == 0)
        {
            // A null list returns NullSkip, so the serializer leaves the element out.
            return reports != null ? reports : SoapPrimitive.NullSkip;
        }
        // With two kept children the count is 3 and index 2 returns the second one's value, and
        // other indexes return null.
        if (propertyIndex >= 1 && propertyIndex < (1 + this.any.size()))
        {
            return this.any.get(propertyIndex - 1).getValue();
        }
        return null;
    }

    @Override
    public int getPropertyCount()
    {
        return 1 + this.any.size();
    }

    @Override
    public void setProperty(int arg0, Object arg1)
    {
    }

    @Override
    public void getPropertyInfo(int propertyIndex, @SuppressWarnings("rawtypes") Hashtable arg1, PropertyInfo info)
    {
        if (propertyIndex == 0)
        {
            info.type = PropertyInfo.VECTOR_CLASS;
            info.name = "reports";
            info.namespace = "http://pathfindertech.net/services/";
        }
        if (propertyIndex >= 1 && propertyIndex < (1 + this.any.size()))
        {
            PropertyInfo inf = this.any.get(propertyIndex - 1);
            info.type = inf.type;
            info.name = inf.name;
            info.namespace = inf.namespace;
        }
    }
}
