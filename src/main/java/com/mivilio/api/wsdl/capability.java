/*
 * Turns one SOAP element from a ksoap2 reply into a capability with an integer id and four
 * strings, and hands it back to the envelope through the KvmSerializable index interface so it can
 * be written out. The constructor matches each child by element name and appends any other child
 * to any in arrival order. The write methods number id, code, units, transportCode and constraints
 * 0 to 4 and the extras from 5, so getPropertyCount, getProperty and getPropertyInfo must change
 * together.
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
 * One message a script can send: code, units, transport and constraints text.
 */
public class capability extends AttributeContainer implements KvmSerializable, Serializable
{
    /**
     * Starts at 0, so a reply without an id element still yields a number; getProperty returns it
     * as is, never the skip marker.
     */
    public Integer id = 0;
    public String code;
    public String units;
    public String transportCode;
    public String constraints;
    // Properties not mapped to a known field, kept for round-tripping
    public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();

    public capability()
    {
    }

    /**
     * A null paramObj leaves every field at its default, and a container that is not a SoapObject
     * sets nothing; an object that is not an AttributeContainer throws ClassCastException at the
     * cast. The envelope is not read here.
     */
    public capability(Object paramObj, ExtendedSoapSerializationEnvelope envelope)
    {
        if (paramObj == null)
            return;
        AttributeContainer inObj = (AttributeContainer) paramObj;
        if (inObj instanceof SoapObject)
        {
            SoapObject soapObject = (SoapObject) inObj;
            int size = soapObject.getPropertyCount();
            // Children are taken in document order, so a repeated element name leaves the later
            // value in its field.
            for (int i0 = 0; i0 < size; i0++)
            {
                PropertyInfo info = soapObject.getPropertyInfo(i0);
                Object obj = info.getValue();
                if (info.name.equals("id")) {
                    if (obj != null) {
                        // Exact class test: a subclass of SoapPrimitive skips this branch, fails
                        // the type test below and is dropped. Text "42" gives 42, while empty or
                        // non-numeric text such as "4.2" makes Integer.parseInt throw
                        // NumberFormatException out of the constructor.
                        if (obj.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive j = (SoapPrimitive) obj;
                            if (j.toString() != null) {
                                this.id = Integer.parseInt(j.toString());
                            }
                        } else if (obj instanceof Integer) {
                            // A boxed Integer is used directly; a value of any other class, such
                            // as a Long, is ignored and id keeps its value.
                            this.id = (Integer) obj;
                        }
                    }
                }
                else
                if (info.name.equals("code")) {
                    if (obj != null) {
                        if (obj.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive j = (SoapPrimitive) obj;
                            if (j.toString() != null) {
                                this.code = j.toString();
                            }
                        } else if (obj instanceof String) {
                            this.code = (String) obj;
                        }
                    }
                }
                else
                if (info.name.equals("units")) {
                    if (obj != null) {
                        if (obj.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive j = (SoapPrimitive) obj;
                            if (j.toString() != null) {
                                this.units = j.toString();
                            }
                        } else if (obj instanceof String) {
                            this.units = (String) obj;
                        }
                    }
                }
                else
                if (info.name.equals("transportCode")) {
                    if (obj != null) {
                        if (obj.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive j = (SoapPrimitive) obj;
                            if (j.toString() != null) {
                                this.transportCode = j.toString();
                            }
                        } else if (obj instanceof String) {
                            this.transportCode = (String) obj;
                        }
                    }
                }
                else
                if (info.name.equals("constraints")) {
                    if (obj != null) {
                        if (obj.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive j = (SoapPrimitive) obj;
                            if (j.toString() != null) {
                                this.constraints = j.toString();
                            }
                        } else if (obj instanceof String) {
                            this.constraints = (String) obj;
                        }
                    }
                }
                else
                {
                    // With two unknown children, any holds two entries, which are written back at
                    // indexes 5 and 6.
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
            return id;
        }
        if (propertyIndex == 1)
        {
            // A null string becomes SoapPrimitive.NullSkip, which the ksoap2 writer takes as an
            // element to leave out.
            return code != null ? code : SoapPrimitive.NullSkip;
        }
        if (propertyIndex == 2)
        {
            return units != null ? units : SoapPrimitive.NullSkip;
        }
        if (propertyIndex == 3)
        {
            return transportCode != null ? transportCode : SoapPrimitive.NullSkip;
        }
        if (propertyIndex == 4)
        {
            return constraints != null ? constraints : SoapPrimitive.NullSkip;
        }
        // Extras follow the five fixed entries: with two in any, index 6 returns
        // any.get(1).getValue(); an index past the end, or negative, returns null.
        if (propertyIndex >= 5 && propertyIndex < (5 + this.any.size()))
        {
            return this.any.get(propertyIndex - 5).getValue();
        }
        return null;
    }

    @Override
    public int getPropertyCount()
    {
        // The writer asks for each index below this count, so it must match the layout of
        // getProperty and getPropertyInfo.
        return 5 + this.any.size();
    }

    @Override
    public void setProperty(int arg0, Object arg1)
    {
    }

    @Override
    public void getPropertyInfo(int propertyIndex, @SuppressWarnings("rawtypes") Hashtable arg1, PropertyInfo info)
    {
        // Separate if blocks set type, element name and namespace for one index each; an index
        // outside the layout leaves info as passed in.
        if (propertyIndex == 0)
        {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "id";
            info.namespace = "http://pathfindertech.net/services/";
        }
        if (propertyIndex == 1)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "code";
            info.namespace = "http://pathfindertech.net/services/";
        }
        if (propertyIndex == 2)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "units";
            info.namespace = "http://pathfindertech.net/services/";
        }
        if (propertyIndex == 3)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "transportCode";
            info.namespace = "http://pathfindertech.net/services/";
        }
        if (propertyIndex == 4)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "constraints";
            info.namespace = "http://pathfindertech.net/services/";
        }
        if (propertyIndex >= 5 && propertyIndex < (5 + this.any.size()))
        {
            // An extra is described with the type, name and namespace it arrived with, so it is
            // written back under its own element name.
            PropertyInfo inf = this.any.get(propertyIndex - 5);
            info.type = inf.type;
            info.name = inf.name;
            info.namespace = inf.namespace;
        }
    }
}
