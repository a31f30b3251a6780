/*
 * Reads the success and error children and keeps all other children in any, in arrival order.
 * Subclass constructors call this one first, then take their own children out of any and append
 * their properties at index 2 + any.size() and above. The fixed layout is 0 for success, 1 for
 * error, then the entries of any, and getPropertyCount, getProperty and getPropertyInfo must agree
 * on it.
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
 * Outcome every operation returns: success, and error text when it failed. The base of every *Response type; children it does not know are kept in any, for the subclasses to take theirs from.
 */
public class result extends AttributeContainer implements KvmSerializable, Serializable
{
    /**
     * Stays false when the success child is absent, null or of another type.
     */
    public Boolean success = false;
    /**
     * Null unless an error child with a value arrives.
     */
    public String error;
    // Properties not mapped to a known field, kept for round-tripping
    public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();

    public result()
    {
    }

    public result(Object paramObj, ExtendedSoapSerializationEnvelope envelope)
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
                if (info.name.equals("success")) {
                    if (obj != null) {
                        // Text values arrive as SoapPrimitive and are parsed, while a value
                        // already typed as Boolean is taken as it is.
                        if (obj.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive j = (SoapPrimitive) obj;
                            if (j.toString() != null) {
                                // Boolean.parseBoolean ignores case: "true" or "TRUE" give true,
                                // and any other text, such as "1", gives false.
                                this.success = Boolean.parseBoolean(j.toString());
                            }
                        } else if (obj instanceof Boolean) {
                            this.success = (Boolean) obj;
                        }
                    }
                }
                else
                if (info.name.equals("error")) {
                    if (obj != null) {
                        if (obj.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive j = (SoapPrimitive) obj;
                            if (j.toString() != null) {
                                this.error = j.toString();
                            }
                        } else if (obj instanceof String) {
                            this.error = (String) obj;
                        }
                    }
                }
                else
                {
                    // Children named neither success nor error land here, and subclass
                    // constructors later remove their own children from this list.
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
            return success;
        }
        if (propertyIndex == 1)
        {
            // NullSkip stands in for a missing error so that index 1 keeps its place.
            return error != null ? error : SoapPrimitive.NullSkip;
        }
        if (propertyIndex >= 2 && propertyIndex < (2 + this.any.size()))
        {
            // Example: with one unknown child the count is 3, index 2 returns any.get(0), and
            // index 3 returns null.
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
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "success";
            info.namespace = "http://pathfindertech.net/services/";
        }
        if (propertyIndex == 1)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "error";
            info.namespace = "http://pathfindertech.net/services/";
        }
        if (propertyIndex >= 2 && propertyIndex < (2 + this.any.size()))
        {
            // Unknown children are written back under the name, namespace and type they arrived
            // with.
            PropertyInfo inf = this.any.get(propertyIndex - 2);
            info.type = inf.type;
            info.name = inf.name;
            info.namespace = inf.namespace;
        }
    }
}
