/*
 * Parses one SOAP element into a profile with an integer id and six strings, and exposes it to the
 * ksoap2 envelope through the KvmSerializable index interface for writing. The constructor
 * dispatches on each child's element name, converting text with Integer.parseInt for id and
 * keeping unmatched children in any. The write side numbers id 0, then name, organisation,
 * contact, alternate, country and state 1 to 6, then the extras from 7, and getPropertyCount,
 * getProperty and getPropertyInfo must all follow this same order.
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
 * One profile: its organisation and contact details.
 */
public class profile extends AttributeContainer implements KvmSerializable, Serializable
{
    /**
     * Starts at 0, so a reply lacking an id element still yields a number, and getProperty returns
     * it as is rather than the skip marker.
     */
    public Integer id = 0;
    public String name;
    public String organisation;
    public String contact;
    public String alternate;
    public String country;
    public String state;
    // Properties not mapped to a known field, kept for round-tripping
    public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();

    public profile()
    {
    }

    /**
     * Null leaves all fields at their defaults; a container that is not a SoapObject sets nothing,
     * and an object that is not an AttributeContainer throws ClassCastException at the cast. The
     * envelope is not read here.
     */
    public profile(Object paramObj, ExtendedSoapSerializationEnvelope envelope)
    {
        if (paramObj == null)
            return;
        AttributeContainer inObj = (AttributeContainer) paramObj;
        if (inObj instanceof SoapObject)
        {
            SoapObject soapObject = (SoapObject) inObj;
            int size = soapObject.getPropertyCount();
            // Document order: a repeated element name leaves the last value, while every unknown
            // child is added to any as a separate entry.
            for (int i0 = 0; i0 < size; i0++)
            {
                PropertyInfo info = soapObject.getPropertyInfo(i0);
                Object obj = info.getValue();
                if (info.name.equals("id")) {
                    if (obj != null) {
                        // Exact class match only. Text "17" gives 17; empty or non-numeric text
                        // makes Integer.parseInt throw NumberFormatException out of the
                        // constructor.
                        if (obj.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive j = (SoapPrimitive) obj;
                            if (j.toString() != null) {
                                this.id = Integer.parseInt(j.toString());
                            }
                        } else if (obj instanceof Integer) {
                            // A boxed Integer is used directly; a value of any other class is
                            // ignored and id keeps its value.
                            this.id = (Integer) obj;
                        }
                    }
                }
                else
                if (info.name.equals("name")) {
                    if (obj != null) {
                        // The string fields follow one rule: a SoapPrimitive's text or a String is
                        // stored, any other class is skipped, and a null value leaves the field
                        // unchanged.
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
                if (info.name.equals("organisation")) {
                    if (obj != null) {
                        if (obj.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive j = (SoapPrimitive) obj;
                            if (j.toString() != null) {
                                this.organisation = j.toString();
                            }
                        } else if (obj instanceof String) {
                            this.organisation = (String) obj;
                        }
                    }
                }
                else
                if (info.name.equals("contact")) {
                    if (obj != null) {
                        if (obj.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive j = (SoapPrimitive) obj;
                            if (j.toString() != null) {
                                this.contact = j.toString();
                            }
                        } else if (obj instanceof String) {
                            this.contact = (String) obj;
                        }
                    }
                }
                else
                if (info.name.equals("alternate")) {
                    if (obj != null) {
                        if (obj.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive j = (SoapPrimitive) obj;
                            if (j.toString() != null) {
                                this.alternate = j.toString();
                            }
                        } else if (obj instanceof String) {
                            this.alternate = (String) obj;
                        }
                    }
                }
                else
                if (info.name.equals("country")) {
                    if (obj != null) {
                        if (obj.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive j = (SoapPrimitive) obj;
                            if (j.toString() != null) {
                                this.country = j.toString();
                            }
                        } else if (obj instanceof String) {
                            this.country = (String) obj;
                        }
                    }
                }
                else
                if (info.name.equals("state")) {
                    if (obj != null) {
                        if (obj.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive j = (SoapPrimitive) obj;
                            if (j.toString() != null) {
                                this.state = j.toString();
                            }
                        } else if (obj instanceof String) {
                            this.state = (String) obj;
                        }
                    }
                }
                else
                {
                    // Unknown children are kept whole and in order, and are written back from
                    // index 7.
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
            // The id is never replaced by NullSkip, so a default of 0 is returned for writing
            // rather than omitted.
            return id;
        }
        if (propertyIndex == 1)
        {
            // Null strings are returned as SoapPrimitive.NullSkip, which the ksoap2 writer treats
            // as an element to leave out.
            return name != null ? name : SoapPrimitive.NullSkip;
        }
        if (propertyIndex == 2)
        {
            return organisation != null ? organisation : SoapPrimitive.NullSkip;
        }
        if (propertyIndex == 3)
        {
            return contact != null ? contact : SoapPrimitive.NullSkip;
        }
        if (propertyIndex == 4)
        {
            return alternate != null ? alternate : SoapPrimitive.NullSkip;
        }
        if (propertyIndex == 5)
        {
            return country != null ? country : SoapPrimitive.NullSkip;
        }
        if (propertyIndex == 6)
        {
            return state != null ? state : SoapPrimitive.NullSkip;
        }
        // Extras come after the seven fixed fields: with three in any the count is 10 and index 9
        // returns any.get(2).getValue(); higher or negative indexes return null.
        if (propertyIndex >= 7 && propertyIndex < (7 + this.any.size()))
        {
            return this.any.get(propertyIndex - 7).getValue();
        }
        return null;
    }

    @Override
    public int getPropertyCount()
    {
        // Must stay in step with the index layout, since the writer asks for each index below this
        // value.
        return 7 + this.any.size();
    }

    @Override
    public void setProperty(int arg0, Object arg1)
    {
    }

    @Override
    public void getPropertyInfo(int propertyIndex, @SuppressWarnings("rawtypes") Hashtable arg1, PropertyInfo info)
    {
        // Each index gets its type, element name and namespace; because these are separate if
        // blocks, an index outside the layout leaves info untouched.
        if (propertyIndex == 0)
        {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "id";
            info.namespace = "http://pathfindertech.net/services/";
        }
        if (propertyIndex == 1)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "name";
            info.namespace = "http://pathfindertech.net/services/";
        }
        if (propertyIndex == 2)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "organisation";
            info.namespace = "http://pathfindertech.net/services/";
        }
        if (propertyIndex == 3)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "contact";
            info.namespace = "http://pathfindertech.net/services/";
        }
        if (propertyIndex == 4)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "alternate";
            info.namespace = "http://pathfindertech.net/services/";
        }
        if (propertyIndex == 5)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "country";
            info.namespace = "http://pathfindertech.net/services/";
        }
        if (propertyIndex == 6)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "state";
            info.namespace = "http://pathfindertech.net/services/";
        }
        // Extras are described with the type, name and namespace they were read with, so they are
        // written back under their own element names.
        if (propertyIndex >= 7 && propertyIndex < (7 + this.any.size()))
        {
            PropertyInfo inf = this.any.get(propertyIndex - 7);
            info.type = inf.type;
            info.name = inf.name;
            info.namespace = inf.namespace;
        }
    }
}
