/*
 * Maps one SOAP complex type with five known elements onto public fields so ksoap2 can read and
 * write it. The two-argument constructor walks a parsed SoapObject by element name. It converts
 * primitive text or already-typed values into the fields and keeps every unrecognised element in
 * `any`. The KvmSerializable methods expose the five fields at indexes 0 to 4 and then the `any`
 * entries. Writing therefore emits the known elements first and the extras after them, in the
 * order they were read.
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

public class ContactDetails extends AttributeContainer implements KvmSerializable, Serializable
{
    // Properties not mapped to a known field, kept for round-tripping
    public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();

 


    /**
     * Leaves the field defaults in place (Id 0, Tested false, strings null), for building an
     * outgoing value by hand.
     */
    public ContactDetails()     
    { 
    }

    /**
     * A null input leaves the defaults. An AttributeContainer that is not a SoapObject, such as a
     * SoapPrimitive, also leaves the defaults.
     */
    public ContactDetails(Object paramObj, ExtendedSoapSerializationEnvelope envelope)
    {
        if (paramObj == null)
            return;
        // Any input that is not an AttributeContainer makes this cast throw ClassCastException out
        // of the constructor.
        AttributeContainer inObj = (AttributeContainer)paramObj;
        if (inObj instanceof SoapObject )
        {
            SoapObject soapObject = (SoapObject)inObj;
            int size = soapObject.getPropertyCount();
            // Properties are handled in document order. A known name that appears twice keeps the
            // later value, while unknown names all accumulate in `any`.
            for (int i0=0; i0< size; i0++)
            {
                PropertyInfo info = soapObject.getPropertyInfo(i0);
                Object j = info.getValue();
                // Matching is exact and case-sensitive, so "id" is not taken as Id and ends up in
                // `any`.
                if (info.name.equals("Id"))
                {
                    if (j!=null)
                    {
                        // This is an exact class test, so only a plain SoapPrimitive takes this
                        // branch. Text "42" gives Id 42, while non-numeric text makes new Long
                        // throw NumberFormatException out of the constructor.
                        if (j.getClass().equals(SoapPrimitive.class))
                        {
                            SoapPrimitive j2 = (SoapPrimitive)j;
                            if (j2.toString()!=null)
                            {
                                this.Id = new Long(j2.toString());
                            }
                        }
                        else if (j instanceof Long)
                        {
                            // A value already typed as Long is taken as is. Any other type is
                            // ignored, and Id keeps its previous value.
                            this.Id = (Long)j;
                        }
                    }
                }
                else
                if (info.name.equals("Type"))
                {
                    if (j!=null)
                    {
                        if (j.getClass().equals(SoapPrimitive.class))
                        {
                            SoapPrimitive j2 = (SoapPrimitive)j;
                            if (j2.toString()!=null)
                            {
                                // The text is stored unchanged, so an empty element yields an
                                // empty string rather than null.
                                this.Type = j2.toString();
                            }
                        }
                        else if (j instanceof String)
                        {
                            this.Type = (String)j;
                        }
                    }
                }
                else
                if (info.name.equals("Contact"))
                {
                    if (j!=null)
                    {
                        if (j.getClass().equals(SoapPrimitive.class))
                        {
                            SoapPrimitive j2 = (SoapPrimitive)j;
                            if (j2.toString()!=null)
                            {
                                this.Contact = j2.toString();
                            }
                        }
                        else if (j instanceof String)
                        {
                            this.Contact = (String)j;
                        }
                    }
                }
                else
                if (info.name.equals("Name"))
                {
                    if (j!=null)
                    {
                        if (j.getClass().equals(SoapPrimitive.class))
                        {
                            SoapPrimitive j2 = (SoapPrimitive)j;
                            if (j2.toString()!=null)
                            {
                                this.Name = j2.toString();
                            }
                        }
                        else if (j instanceof String)
                        {
                            this.Name = (String)j;
                        }
                    }
                }
                else
                if (info.name.equals("Tested"))
                {
                    if (j!=null)
                    {
                        if (j.getClass().equals(SoapPrimitive.class))
                        {
                            SoapPrimitive j2 = (SoapPrimitive)j;
                            if (j2.toString()!=null)
                            {
                                // new Boolean(String) gives true only for "true" in any letter
                                // case. For example, "TRUE" becomes true, while "1" or "yes"
                                // become false.
                                this.Tested = new Boolean(j2.toString());
                            }
                        }
                        else if (j instanceof Boolean)
                        {
                            this.Tested = (Boolean)j;
                        }
                    }
                }
                else
                {
                    // The whole PropertyInfo is kept, with name, namespace, type and value, so the
                    // element can be written back after the known fields.
                    this.any.add(info);
                }
            }

        }

 

    }
	

    /**
     * Id and Tested start non-null and are therefore always written, even when the input lacked
     * them. The strings start null and are skipped on output until set.
     */
    public Long Id = 0L;
    public String Type;
    public String Contact;
    public String Name;
    public Boolean Tested = false;

    /**
     * A null string field returns SoapPrimitive.NullSkip, which makes ksoap2 omit that element
     * instead of writing it as nil. An index outside 0 to 4 plus the extras returns null.
     */
    @Override
    public Object getProperty(int propertyIndex)
    {
        if(propertyIndex==0)
        {
            return Id;
        }
        if(propertyIndex==1)
        {
            return Type!=null?Type:SoapPrimitive.NullSkip;
        }
        if(propertyIndex==2)
        {
            return Contact!=null?Contact:SoapPrimitive.NullSkip;
        }
        if(propertyIndex==3)
        {
            return Name!=null?Name:SoapPrimitive.NullSkip;
        }
        if(propertyIndex==4)
        {
            return Tested;
        }
        // With two extras, for example, the count is 7, and indexes 5 and 6 return the values of
        // any[0] and any[1].
        if(propertyIndex>=5 && propertyIndex<(5+this.any.size()))
        {
            return this.any.get(propertyIndex-5).getValue();
        }
        return null;
    }

    /**
     * This count must match the index ranges used in getProperty and getPropertyInfo, or ksoap2
     * will ask for missing indexes.
     */
    @Override
    public int getPropertyCount() 
    {
        return 5+this.any.size();
    }

    /**
     * The body is empty; incoming values are assigned in the two-argument constructor instead.
     */
    @Override
    public void setProperty(int arg0, Object arg1)
    {
    }

    /**
     * Supplies the element name, namespace and Java type for each index. An index out of range
     * leaves `info` as it was passed in.
     */
    @Override
    public void getPropertyInfo(int propertyIndex, @SuppressWarnings("rawtypes") Hashtable arg1, PropertyInfo info) 
    {
        if(propertyIndex==0)
        {
            info.type = PropertyInfo.LONG_CLASS;
            info.name = "Id";
            info.namespace= "http://pathfindertech.net/services/";
        }
        if(propertyIndex==1)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Type";
            info.namespace= "http://pathfindertech.net/services/";
        }
        if(propertyIndex==2)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Contact";
            info.namespace= "http://pathfindertech.net/services/";
        }
        if(propertyIndex==3)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Name";
            info.namespace= "http://pathfindertech.net/services/";
        }
        if(propertyIndex==4)
        {
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "Tested";
            info.namespace= "http://pathfindertech.net/services/";
        }
        // Extras reuse the stored name, namespace and type, so they are written under the element
        // name they arrived with.
        if(propertyIndex>=5 && propertyIndex<(5+this.any.size()))
        {
            PropertyInfo inf = this.any.get(propertyIndex-5);
            info.type = inf.type;
            info.name = inf.name;
            info.namespace= inf.namespace;
        }
    }
}
