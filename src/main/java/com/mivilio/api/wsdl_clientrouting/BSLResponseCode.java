/*
 * Holds a response code, a Name string and an integer Value, as a ksoap2 KvmSerializable. The
 * two-argument constructor fills the fields from a parsed SoapObject, matching child properties by
 * name. getProperty, getPropertyCount and getPropertyInfo describe the same two fields at indices
 * 0 and 1 so the envelope can write the object. setProperty is empty, so parsed data enters only
 * through the constructor or direct field assignment.
 */
package com.mivilio.api.wsdl_clientrouting;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class BSLResponseCode extends AttributeContainer implements KvmSerializable
{
    public String Name;
    /**
     * Stays 0 when the parsed object has no Value child.
     */
    public Integer Value = 0;

    public BSLResponseCode()
    {
    }

    public BSLResponseCode(Object soapObject, BSLExtendedSoapSerializationEnvelope envelope)
    {
        // A null input leaves Name null and Value 0. Any other input must be an AttributeContainer
        // or the cast throws.
        if (soapObject == null) return;
        AttributeContainer inObj = (AttributeContainer) soapObject;
        if (inObj instanceof SoapObject)
        {
            SoapObject soapObj = (SoapObject) inObj;
            int count = soapObj.getPropertyCount();
            // Unknown property names are ignored. If a name repeats, the later value overwrites
            // the earlier one.
            for (int i = 0; i < count; i++)
            {
                PropertyInfo info = soapObj.getPropertyInfo(i);
                Object obj = info.getValue();
                if (info.name.equals("Name"))
                {
                    if (obj != null)
                    {
                        if (obj.getClass().equals(SoapPrimitive.class))
                        {
                            SoapPrimitive j = (SoapPrimitive)obj;
                            if (j.toString() != null)
                            {
                                Name = j.toString();
                            }
                        }
                        else if (obj instanceof String)
                        {
                            Name = (String)obj;
                        }
                    }
                }
                else if (info.name.equals("Value"))
                {
                    if (obj != null)
                    {
                        if (obj.getClass().equals(SoapPrimitive.class))
                        {
                            SoapPrimitive j = (SoapPrimitive)obj;
                            if (j.toString() != null)
                            {
                                // Integer.parseInt throws NumberFormatException for text that is
                                // not a plain integer. For example, "42" gives 42, but "42.0"
                                // fails.
                                Value = Integer.parseInt(j.toString());
                            }
                        }
                        else if (obj instanceof Integer)
                        {
                            Value = (Integer)obj;
                        }
                    }
                }
            }
        }
    }

    @Override
    public Object getProperty(int propertyIndex)
    {
        // A null Name becomes NullSkip, so the property is left out on writing instead of being
        // written as nil.
        if (propertyIndex == 0) { return Name == null ? SoapPrimitive.NullSkip : Name; }
        if (propertyIndex == 1) { return Value; }

        return null;
    }

    @Override
    public int getPropertyCount() {
        // This count must agree with the indices handled in getProperty and getPropertyInfo.
        return 2;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info)
    {
        if (propertyIndex == 0)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Name";
            info.namespace = "https://nexus.mivilio.com/services";
        }
        if (propertyIndex == 1)
        {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "Value";
            info.namespace = "https://nexus.mivilio.com/services";
        }
    }

    @Override
    public void setProperty(int arg0, Object arg1)
    {
    }
}
