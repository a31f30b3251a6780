/*
 * Reads a key and value pair from one SOAP element and hands it back to the ksoap2 envelope
 * through the KvmSerializable index interface. Children named key or value fill those fields and
 * every other child is appended to any; indexes 0 and 1 are the two strings, followed by the
 * extras, a layout that getProperty, getPropertyCount and getPropertyInfo must keep in step.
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
 * One message parameter.
 */
public class paramPair extends AttributeContainer implements KvmSerializable, Serializable
{
    public String key;
    public String value;
    // Properties not mapped to a known field, kept for round-tripping
    public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();

    public paramPair()
    {
    }

    /**
     * A null paramObj leaves both fields null, and a container that is not a SoapObject sets
     * nothing. When the same element name appears twice, the later value wins.
     */
    public paramPair(Object paramObj, ExtendedSoapSerializationEnvelope envelope)
    {
        if (paramObj == null)
            return;
        AttributeContainer inObj = (AttributeContainer) paramObj;
        if (inObj instanceof SoapObject)
        {
            SoapObject soapObject = (SoapObject) inObj;
            int size = soapObject.getPropertyCount();
            for (int i0 = 0; i0 < size; i0++)
            {
                PropertyInfo info = soapObject.getPropertyInfo(i0);
                Object obj = info.getValue();
                if (info.name.equals("key")) {
                    if (obj != null) {
                        // Only an exact SoapPrimitive is read through its text; a plain String is
                        // also accepted, and any other value class is dropped.
                        if (obj.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive j = (SoapPrimitive) obj;
                            if (j.toString() != null) {
                                this.key = j.toString();
                            }
                        } else if (obj instanceof String) {
                            this.key = (String) obj;
                        }
                    }
                }
                else
                if (info.name.equals("value")) {
                    if (obj != null) {
                        if (obj.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive j = (SoapPrimitive) obj;
                            if (j.toString() != null) {
                                this.value = j.toString();
                            }
                        } else if (obj instanceof String) {
                            this.value = (String) obj;
                        }
                    }
                }
                else
                {
                    // Each unmatched child is kept whole, so its name, namespace and type survive
                    // for writing back.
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
            // A null field becomes SoapPrimitive.NullSkip, so the ksoap2 writer leaves that
            // element out.
            return key != null ? key : SoapPrimitive.NullSkip;
        }
        if (propertyIndex == 1)
        {
            return value != null ? value : SoapPrimitive.NullSkip;
        }
        // With one extra in any, the count is 3 and index 2 returns any.get(0).getValue(); indexes
        // past that return null.
        if (propertyIndex >= 2 && propertyIndex < (2 + this.any.size()))
        {
            return this.any.get(propertyIndex - 2).getValue();
        }
        return null;
    }

    @Override
    public int getPropertyCount()
    {
        return 2 + this.any.size();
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
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "key";
            info.namespace = "http://pathfindertech.net/services/";
        }
        if (propertyIndex == 1)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "value";
            info.namespace = "http://pathfindertech.net/services/";
        }
        // Extras reuse the name, namespace and type they arrived with; an index outside the layout
        // leaves info unchanged.
        if (propertyIndex >= 2 && propertyIndex < (2 + this.any.size()))
        {
            PropertyInfo inf = this.any.get(propertyIndex - 2);
            info.type = inf.type;
            info.name = inf.name;
            info.namespace = inf.namespace;
        }
    }
}
