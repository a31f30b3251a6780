/*
 * Holds one reportSummary element as a flat list of its child properties, with no typed fields.
 * The parsing constructor copies every child of a SoapObject into any, and the KvmSerializable
 * methods index straight into that list, so index i is the i-th child as received.
 */
package com.mivilio.api.wsdl;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * One entry of getReportSummary, which this app does not call: its children are kept in any, in
 * arrival order.
 */
public class reportSummary extends AttributeContainer implements KvmSerializable, Serializable
{
    public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();

    public reportSummary()
    {
    }

    public reportSummary(Object paramObj, ExtendedSoapSerializationEnvelope envelope)
    {
        if (paramObj == null)
            return;
        // A null argument leaves any empty. An argument that is not an AttributeContainer fails
        // this cast, and an AttributeContainer that is not a SoapObject is ignored.
        AttributeContainer inObj = (AttributeContainer) paramObj;
        if (inObj instanceof SoapObject)
        {
            SoapObject soapObject = (SoapObject) inObj;
            for (int i0 = 0; i0 < soapObject.getPropertyCount(); i0++)
            {
                this.any.add(soapObject.getPropertyInfo(i0));
            }
        }
    }

    @Override
    public Object getProperty(int propertyIndex)
    {
        // Neither this method nor getPropertyInfo checks the range, so an index outside 0 to
        // any.size()-1 throws from ArrayList.get.
        return this.any.get(propertyIndex).getValue();
    }

    @Override
    public int getPropertyCount()
    {
        return this.any.size();
    }

    @Override
    public void setProperty(int arg0, Object arg1)
    {
    }

    @Override
    public void getPropertyInfo(int propertyIndex, @SuppressWarnings("rawtypes") Hashtable arg1, PropertyInfo info)
    {
        PropertyInfo inf = this.any.get(propertyIndex);
        info.type = inf.type;
        info.name = inf.name;
        info.namespace = inf.namespace;
    }
}
