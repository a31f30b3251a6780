/*
 * Extends BSLResponse with a Details string and a nested BSLResponseCode. The constructor lets the
 * parent parse the input first, then scans the same properties again for Details and Code. For
 * writing, these two fields are numbered after the parent's properties, and any other index is
 * passed up to the parent, so subclasses can stack further fields after them.
 */
package com.mivilio.api.wsdl_clientrouting;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class BSLSimpleResponse extends BSLResponse implements KvmSerializable
{
    public String Details;
    public BSLResponseCode Code;

    public BSLSimpleResponse()
    {
        super();
    }

    public BSLSimpleResponse(Object soapObject, BSLExtendedSoapSerializationEnvelope envelope)
    {
        super(soapObject, envelope);

        // Needed again here even though the parent has already seen the input: a null input leaves
        // Details and Code null.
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
                if (info.name.equals("Details"))
                {
                    if (obj != null)
                    {
                        if (obj.getClass().equals(SoapPrimitive.class))
                        {
                            SoapPrimitive j = (SoapPrimitive)obj;
                            if (j.toString() != null)
                            {
                                Details = j.toString();
                            }
                        }
                        else if (obj instanceof String)
                        {
                            Details = (String)obj;
                        }
                    }
                }
                else if (info.name.equals("Code"))
                {
                    if (obj != null)
                    {
                        // Goes through envelope.get, so the element's namespace and name may
                        // select a registered class, and a failure there leaves Code null.
                        Code = (BSLResponseCode)envelope.get(obj, BSLResponseCode.class, false);
                    }
                }
            }
        }
    }

    @Override
    public Object getProperty(int propertyIndex)
    {
        int count = super.getPropertyCount();
        // Own indices start at the parent's count. For example, if the parent reports 2
        // properties, Details is index 2 and Code is index 3.
        if (propertyIndex == count + 0) { return Details == null ? SoapPrimitive.NullSkip : Details; }
        // A null Code is skipped when writing instead of being written as nil.
        if (propertyIndex == count + 1) { return Code == null ? SoapPrimitive.NullSkip : Code; }

        return super.getProperty(propertyIndex);
    }

    @Override
    public int getPropertyCount() {
        // Adds this class's two fields to the parent's count. Subclasses rely on this total as
        // their own starting index.
        return super.getPropertyCount() + 2;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info)
    {
        int count = super.getPropertyCount();
        if (propertyIndex == count + 0)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Details";
            info.namespace = "https://nexus.mivilio.com/services";
        }
        if (propertyIndex == count + 1)
        {
            // Declaring the concrete class, instead of a string type name, gives the writer the
            // class to compare the value against.
            info.type = BSLResponseCode.class;
            info.name = "Code";
            info.namespace = "https://nexus.mivilio.com/services";
        }

        super.getPropertyInfo(propertyIndex, arg1, info);
    }

    @Override
    public void setProperty(int arg0, Object arg1)
    {
    }
}
