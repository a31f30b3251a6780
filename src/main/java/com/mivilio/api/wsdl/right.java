/*
 * Maps a right element: the id, isMyRight and access children fill typed fields, and any other
 * child is kept in any in arrival order. Each known field accepts either a SoapPrimitive, whose
 * text is parsed, or a value already of the field's type. For serialization the layout is fixed at
 * 0 for id, 1 for isMyRight, 2 for access, then the entries of any, and the three KvmSerializable
 * methods must keep that layout in step.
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
 * The user's access to one terminal: access letters, counted when isMyRight is set.
 */
public class right extends AttributeContainer implements KvmSerializable, Serializable
{
    /**
     * Stays 0 when the id child is missing or null.
     */
    public Integer id = 0;
    /**
     * Stays false when the isMyRight child is missing or null.
     */
    public Boolean isMyRight = false;
    /**
     * Null when the access child is absent, and written as NullSkip in that case.
     */
    public String access;
    // Properties not mapped to a known field, kept for round-tripping
    public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();

    public right()
    {
    }

    public right(Object paramObj, ExtendedSoapSerializationEnvelope envelope)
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
                if (info.name.equals("id")) {
                    if (obj != null) {
                        if (obj.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive j = (SoapPrimitive) obj;
                            if (j.toString() != null) {
                                // Integer.parseInt needs plain decimal text within int range: "42"
                                // gives 42, while "4.2" or text too large for an int throws
                                // NumberFormatException out of the constructor.
                                this.id = Integer.parseInt(j.toString());
                            }
                        } else if (obj instanceof Integer) {
                            this.id = (Integer) obj;
                        }
                    }
                }
                else
                if (info.name.equals("isMyRight")) {
                    if (obj != null) {
                        if (obj.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive j = (SoapPrimitive) obj;
                            if (j.toString() != null) {
                                // Case is ignored: "True" gives true, and any other text, such as
                                // "yes", gives false.
                                this.isMyRight = Boolean.parseBoolean(j.toString());
                            }
                        } else if (obj instanceof Boolean) {
                            this.isMyRight = (Boolean) obj;
                        }
                    }
                }
                else
                if (info.name.equals("access")) {
                    if (obj != null) {
                        if (obj.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive j = (SoapPrimitive) obj;
                            if (j.toString() != null) {
                                // The access text is stored as received, with no check of its
                                // letters.
                                this.access = j.toString();
                            }
                        } else if (obj instanceof String) {
                            this.access = (String) obj;
                        }
                    }
                }
                else
                {
                    // Unknown children are kept whole, so they keep their name, namespace, type
                    // and value for serialization.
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
            // id and isMyRight start non-null, and the constructor only assigns parsed or non-null
            // values to them, so no NullSkip fallback is used here.
            return id;
        }
        if (propertyIndex == 1)
        {
            return isMyRight;
        }
        if (propertyIndex == 2)
        {
            return access != null ? access : SoapPrimitive.NullSkip;
        }
        if (propertyIndex >= 3 && propertyIndex < (3 + this.any.size()))
        {
            // Example: with two unknown children the count is 5, index 3 returns any.get(0), index
            // 4 returns any.get(1), and index 5 returns null.
            return this.any.get(propertyIndex - 3).getValue();
        }
        return null;
    }

    @Override
    public int getPropertyCount()
    {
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
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "id";
            info.namespace = "http://pathfindertech.net/services/";
        }
        if (propertyIndex == 1)
        {
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "isMyRight";
            info.namespace = "http://pathfindertech.net/services/";
        }
        if (propertyIndex == 2)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "access";
            info.namespace = "http://pathfindertech.net/services/";
        }
        if (propertyIndex >= 3 && propertyIndex < (3 + this.any.size()))
        {
            // Indices past the end leave info untouched, matching getProperty, which returns null
            // there.
            PropertyInfo inf = this.any.get(propertyIndex - 3);
            info.type = inf.type;
            info.name = inf.name;
            info.namespace = inf.namespace;
        }
    }
}
