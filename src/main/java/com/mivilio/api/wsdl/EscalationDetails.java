/*
 * Maps one SOAP complex type with four known elements onto public fields, one of them a nested
 * ContactDetails object. The two-argument constructor walks a parsed SoapObject by element name
 * and converts primitive text into Long and Integer. It builds the nested object through the
 * envelope's get, and keeps unknown elements in `any`. The KvmSerializable methods expose the four
 * fields at indexes 0 to 3, followed by the extras in the order they were read.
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

public class EscalationDetails extends AttributeContainer implements KvmSerializable, Serializable
{
    // Properties not mapped to a known field, kept for round-tripping
    public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();

 


    public EscalationDetails()     
    { 
    }

    /**
     * A null input leaves the defaults, and a non-SoapObject AttributeContainer is ignored. The
     * envelope is only needed when a ContactDetails element is present.
     */
    public EscalationDetails(Object paramObj, ExtendedSoapSerializationEnvelope envelope)
    {
        if (paramObj == null)
            return;
        AttributeContainer inObj = (AttributeContainer)paramObj;
        if (inObj instanceof SoapObject )
        {
            SoapObject soapObject = (SoapObject)inObj;
            int size = soapObject.getPropertyCount();
            for (int i0=0; i0< size; i0++)
            {
                PropertyInfo info = soapObject.getPropertyInfo(i0);
                Object j = info.getValue();
                // Names are matched exactly and case-sensitively; anything unmatched falls through
                // to `any`.
                if (info.name.equals("TerminalID"))
                {
                    if (j!=null)
                    {
                        if (j.getClass().equals(SoapPrimitive.class))
                        {
                            SoapPrimitive j2 = (SoapPrimitive)j;
                            if (j2.toString()!=null)
                            {
                                // Text "7" gives TerminalID 7, while non-numeric text throws
                                // NumberFormatException out of the constructor.
                                this.TerminalID = new Long(j2.toString());
                            }
                        }
                        else if (j instanceof Long)
                        {
                            this.TerminalID = (Long)j;
                        }
                    }
                }
                else
                if (info.name.equals("EscalationType"))
                {
                    if (j!=null)
                    {
                        if (j.getClass().equals(SoapPrimitive.class))
                        {
                            SoapPrimitive j2 = (SoapPrimitive)j;
                            if (j2.toString()!=null)
                            {
                                this.EscalationType = j2.toString();
                            }
                        }
                        else if (j instanceof String)
                        {
                            this.EscalationType = (String)j;
                        }
                    }
                }
                else
                if (info.name.equals("ContactOrder"))
                {
                    if (j!=null)
                    {
                        if (j.getClass().equals(SoapPrimitive.class))
                        {
                            SoapPrimitive j2 = (SoapPrimitive)j;
                            if (j2.toString()!=null)
                            {
                                // Integer.parseInt accepts only whole numbers in int range. For
                                // example, "3" gives 3, while "3.0" or "5000000000" throw
                                // NumberFormatException.
                                this.ContactOrder = Integer.parseInt(j2.toString());
                            }
                        }
                        else if (j instanceof Integer)
                        {
                            this.ContactOrder = (Integer)j;
                        }
                    }
                }
                else
                if (info.name.equals("ContactDetails"))
                {
                    if (j!=null)
                    {
                        // The envelope's get may swap in a class registered for the element's
                        // namespace and name, or return an already resolved multi-ref object. If
                        // construction fails it returns null, which leaves this field null.
                        this.ContactDetails = (ContactDetails)envelope.get(j, ContactDetails.class);
                    }
                }
                else
                {
                    // The full PropertyInfo is kept so the element is written back unchanged after
                    // the known fields.
                    this.any.add(info);
                }
            }

        }

 

    }
	

    /**
     * TerminalID and ContactOrder start non-null and are always written. EscalationType and
     * ContactDetails start null and are omitted until set.
     */
    public Long TerminalID = 0L;
    public String EscalationType;
    public Integer ContactOrder = 0;
    public ContactDetails ContactDetails;

    @Override
    public Object getProperty(int propertyIndex)
    {
        if(propertyIndex==0)
        {
            return TerminalID;
        }
        if(propertyIndex==1)
        {
            return EscalationType!=null?EscalationType:SoapPrimitive.NullSkip;
        }
        if(propertyIndex==2)
        {
            return ContactOrder;
        }
        if(propertyIndex==3)
        {
            // A missing nested object becomes NullSkip, so no empty ContactDetails element is
            // written.
            return ContactDetails!=null?ContactDetails:SoapPrimitive.NullSkip;
        }
        // Extras start at index 4 here. With three extras, for example, the count is 7 and indexes
        // 4 to 6 map to any[0] to any[2].
        if(propertyIndex>=4 && propertyIndex<(4+this.any.size()))
        {
            return this.any.get(propertyIndex-4).getValue();
        }
        return null;
    }

    @Override
    public int getPropertyCount() 
    {
        return 4+this.any.size();
    }

    @Override
    public void setProperty(int arg0, Object arg1)
    {
    }

    @Override
    public void getPropertyInfo(int propertyIndex, @SuppressWarnings("rawtypes") Hashtable arg1, PropertyInfo info) 
    {
        if(propertyIndex==0)
        {
            info.type = PropertyInfo.LONG_CLASS;
            info.name = "TerminalID";
            info.namespace= "http://pathfindertech.net/services/";
        }
        if(propertyIndex==1)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "EscalationType";
            info.namespace= "http://pathfindertech.net/services/";
        }
        if(propertyIndex==2)
        {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "ContactOrder";
            info.namespace= "http://pathfindertech.net/services/";
        }
        if(propertyIndex==3)
        {
            // Declaring the class itself as the type makes ksoap2 write this property as a nested
            // complex element built from ContactDetails' own properties.
            info.type = ContactDetails.class;
            info.name = "ContactDetails";
            info.namespace= "http://pathfindertech.net/services/";
        }
        if(propertyIndex>=4 && propertyIndex<(4+this.any.size()))
        {
            PropertyInfo inf = this.any.get(propertyIndex-4);
            info.type = inf.type;
            info.name = inf.name;
            info.namespace= inf.namespace;
        }
    }
}
