/*
 * Maps one SOAP element onto three strings, name, registration and category, and serves them back
 * to the ksoap2 envelope through the KvmSerializable index interface. The constructor sorts
 * children by element name and keeps unmatched ones in any. The write methods number the three
 * fields 0 to 2 and the extras from 3 on, so getPropertyCount, getProperty and getPropertyInfo
 * must agree on this layout.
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
 * What a terminal is mounted on: name, registration and category.
 */
public class platform extends AttributeContainer implements KvmSerializable, Serializable
{
    public String name;
    public String registration;
    public String category;
    // Properties not mapped to a known field, kept for round-tripping
    public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();

    public platform()
    {
    }

    /**
     * Null input leaves all fields null; a container that is not a SoapObject passes the cast yet
     * sets nothing, and any other type throws ClassCastException at the cast.
     */
    public platform(Object paramObj, ExtendedSoapSerializationEnvelope envelope)
    {
        if (paramObj == null)
            return;
        AttributeContainer inObj = (AttributeContainer) paramObj;
        if (inObj instanceof SoapObject)
        {
            SoapObject soapObject = (SoapObject) inObj;
            int size = soapObject.getPropertyCount();
            // Children are visited in document order, so a duplicated element name leaves the last
            // value in its field.
            for (int i0 = 0; i0 < size; i0++)
            {
                PropertyInfo info = soapObject.getPropertyInfo(i0);
                Object obj = info.getValue();
                if (info.name.equals("name")) {
                    if (obj != null) {
                        // Only an exact SoapPrimitive is read through its text; a String is taken
                        // directly, and other classes leave the field unchanged.
                        if (obj.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive j = (SoapPrimitive) obj;
                            if (j.toString() != null) {
                                this.name = j.toString();
                            }
                        } else if (obj instanceof String) {
                            this.name = (String) obj;
                        }
                    }
                }
                else
                if (info.name.equals("registration")) {
                    if (obj != null) {
                        if (obj.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive j = (SoapPrimitive) obj;
                            if (j.toString() != null) {
                                this.registration = j.toString();
                            }
                        } else if (obj instanceof String) {
                            this.registration = (String) obj;
                        }
                    }
                }
                else
                if (info.name.equals("category")) {
                    if (obj != null) {
                        if (obj.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive j = (SoapPrimitive) obj;
                            if (j.toString() != null) {
                                this.category = j.toString();
                            }
                        } else if (obj instanceof String) {
                            this.category = (String) obj;
                        }
                    }
                }
                else
                {
                    // Unknown children keep their arrival order in any, which fixes their write
                    // indexes from 3 upward.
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
            // A null string is returned as SoapPrimitive.NullSkip, so the writer omits the element
            // instead of emitting an empty one.
            return name != null ? name : SoapPrimitive.NullSkip;
        }
        if (propertyIndex == 1)
        {
            return registration != null ? registration : SoapPrimitive.NullSkip;
        }
        if (propertyIndex == 2)
        {
            return category != null ? category : SoapPrimitive.NullSkip;
        }
        // Offset by the three fixed fields: with two extras, index 4 maps to any.get(1), and index
        // 5 or above returns null.
        if (propertyIndex >= 3 && propertyIndex < (3 + this.any.size()))
        {
            return this.any.get(propertyIndex - 3).getValue();
        }
        return null;
    }

    @Override
    public int getPropertyCount()
    {
        // Three fixed fields plus every kept extra; the writer visits each index below this value.
        return 3 + this.any.size();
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
            info.name = "name";
            info.namespace = "http://pathfindertech.net/services/";
        }
        if (propertyIndex == 1)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "registration";
            info.namespace = "http://pathfindertech.net/services/";
        }
        if (propertyIndex == 2)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "category";
            info.namespace = "http://pathfindertech.net/services/";
        }
        // An extra is described with its own stored type, name and namespace; indexes outside the
        // layout leave info unchanged.
        if (propertyIndex >= 3 && propertyIndex < (3 + this.any.size()))
        {
            PropertyInfo inf = this.any.get(propertyIndex - 3);
            info.type = inf.type;
            info.name = inf.name;
            info.namespace = inf.namespace;
        }
    }
}
