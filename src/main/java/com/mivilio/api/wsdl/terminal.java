/*
 * Maps one terminal element between a ksoap2 SoapObject and typed fields, and back. The
 * constructor walks the children once, matching each by name into id, platform, supplier, four
 * flags and two ids, and appends any child it does not recognise to any in arrival order. For
 * output, getProperty, getPropertyInfo and getPropertyCount share one fixed layout of nine slots,
 * 0 to 8, followed by the kept children, so adding or reordering a field means editing all three
 * in step.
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
 * One terminal (tracking device) with its platform, flags, profile and script.
 */
public class terminal extends AttributeContainer implements KvmSerializable, Serializable
{
    /**
     * The numeric and flag fields start at 0 or false, so a child missing from the response leaves
     * that default. getProperty still writes it, because these slots never return NullSkip.
     */
    public Integer id = 0;
    public platform platform;
    public String supplier;
    public Boolean is_ops_normal = false;
    public Boolean DoNotNotify = false;
    public Boolean DoNotEscalate = false;
    public Boolean ownedByUser = false;
    public Integer profile_id = 0;
    public Integer script_id = 0;
    // Properties not mapped to a known field, kept for round-tripping
    public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();

    public terminal()
    {
    }

    public terminal(Object paramObj, ExtendedSoapSerializationEnvelope envelope)
    {
        // A null paramObj leaves the object exactly as the no-argument constructor would, with an
        // empty any.
        if (paramObj == null)
            return;
        // The cast throws ClassCastException when paramObj is not an AttributeContainer, while a
        // container that is not a SoapObject is accepted but leaves every field at its default.
        AttributeContainer inObj = (AttributeContainer) paramObj;
        if (inObj instanceof SoapObject)
        {
            SoapObject soapObject = (SoapObject) inObj;
            int size = soapObject.getPropertyCount();
            // Matching is case-sensitive on the element name, and a repeated child overwrites the
            // earlier value, so the last one wins.
            for (int i0 = 0; i0 < size; i0++)
            {
                PropertyInfo info = soapObject.getPropertyInfo(i0);
                Object obj = info.getValue();
                if (info.name.equals("id")) {
                    if (obj != null) {
                        // getClass().equals matches SoapPrimitive exactly, so a subclass falls to
                        // the instanceof branch and, not being an Integer, is ignored. Text is
                        // parsed with Integer.parseInt: "17" gives 17, while "" or "17.0" throws
                        // NumberFormatException out of the constructor.
                        if (obj.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive j = (SoapPrimitive) obj;
                            if (j.toString() != null) {
                                this.id = Integer.parseInt(j.toString());
                            }
                        } else if (obj instanceof Integer) {
                            this.id = (Integer) obj;
                        }
                    }
                }
                else
                if (info.name.equals("platform")) {
                    if (obj != null) {
                        // Platform conversion is handed to the envelope's get with the target
                        // class, and the result is cast, so it must be a platform instance.
                        this.platform = (platform) envelope.get(obj, platform.class);
                    }
                }
                else
                if (info.name.equals("supplier")) {
                    if (obj != null) {
                        if (obj.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive j = (SoapPrimitive) obj;
                            if (j.toString() != null) {
                                this.supplier = j.toString();
                            }
                        } else if (obj instanceof String) {
                            this.supplier = (String) obj;
                        }
                    }
                }
                else
                if (info.name.equals("is_ops_normal")) {
                    if (obj != null) {
                        // Boolean.parseBoolean gives true only for the text true in any case, and
                        // "1", "yes" or "" all give false, never an exception.
                        if (obj.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive j = (SoapPrimitive) obj;
                            if (j.toString() != null) {
                                this.is_ops_normal = Boolean.parseBoolean(j.toString());
                            }
                        } else if (obj instanceof Boolean) {
                            // A value already boxed as Boolean is used directly, and any other
                            // type leaves the flag unchanged.
                            this.is_ops_normal = (Boolean) obj;
                        }
                    }
                }
                else
                if (info.name.equals("DoNotNotify")) {
                    if (obj != null) {
                        if (obj.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive j = (SoapPrimitive) obj;
                            if (j.toString() != null) {
                                this.DoNotNotify = Boolean.parseBoolean(j.toString());
                            }
                        } else if (obj instanceof Boolean) {
                            this.DoNotNotify = (Boolean) obj;
                        }
                    }
                }
                else
                if (info.name.equals("DoNotEscalate")) {
                    if (obj != null) {
                        if (obj.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive j = (SoapPrimitive) obj;
                            if (j.toString() != null) {
                                this.DoNotEscalate = Boolean.parseBoolean(j.toString());
                            }
                        } else if (obj instanceof Boolean) {
                            this.DoNotEscalate = (Boolean) obj;
                        }
                    }
                }
                else
                if (info.name.equals("ownedByUser")) {
                    if (obj != null) {
                        if (obj.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive j = (SoapPrimitive) obj;
                            if (j.toString() != null) {
                                this.ownedByUser = Boolean.parseBoolean(j.toString());
                            }
                        } else if (obj instanceof Boolean) {
                            this.ownedByUser = (Boolean) obj;
                        }
                    }
                }
                else
                if (info.name.equals("profile_id")) {
                    if (obj != null) {
                        // Same rule as id: exact SoapPrimitive text goes through Integer.parseInt,
                        // a boxed Integer is copied, and any other type is ignored.
                        if (obj.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive j = (SoapPrimitive) obj;
                            if (j.toString() != null) {
                                this.profile_id = Integer.parseInt(j.toString());
                            }
                        } else if (obj instanceof Integer) {
                            this.profile_id = (Integer) obj;
                        }
                    }
                }
                else
                if (info.name.equals("script_id")) {
                    if (obj != null) {
                        if (obj.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive j = (SoapPrimitive) obj;
                            if (j.toString() != null) {
                                this.script_id = Integer.parseInt(j.toString());
                            }
                        } else if (obj instanceof Integer) {
                            this.script_id = (Integer) obj;
                        }
                    }
                }
                else
                {
                    // Unrecognised children are kept in arrival order, and that order becomes
                    // their output position, the first at index 9.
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
            // A null platform or supplier returns NullSkip, which the ksoap2 serializer takes as
            // an element to omit.
            return platform != null ? platform : SoapPrimitive.NullSkip;
        }
        if (propertyIndex == 2)
        {
            return supplier != null ? supplier : SoapPrimitive.NullSkip;
        }
        if (propertyIndex == 3)
        {
            return is_ops_normal;
        }
        if (propertyIndex == 4)
        {
            return DoNotNotify;
        }
        if (propertyIndex == 5)
        {
            return DoNotEscalate;
        }
        if (propertyIndex == 6)
        {
            return ownedByUser;
        }
        if (propertyIndex == 7)
        {
            return profile_id;
        }
        if (propertyIndex == 8)
        {
            return script_id;
        }
        // Kept children come after slot 8: with three of them the count is 12 and index 11 returns
        // the third's value, while 12 or a negative index returns null.
        if (propertyIndex >= 9 && propertyIndex < (9 + this.any.size()))
        {
            return this.any.get(propertyIndex - 9).getValue();
        }
        return null;
    }

    @Override
    public int getPropertyCount()
    {
        // Nine fixed slots, 0 to 8, plus one per kept child.
        return 9 + this.any.size();
    }

    @Override
    public void setProperty(int arg0, Object arg1)
    {
    }

    @Override
    public void getPropertyInfo(int propertyIndex, @SuppressWarnings("rawtypes") Hashtable arg1, PropertyInfo info)
    {
        // Each index sets one slot's type, name and namespace. The if blocks are independent, so
        // an index outside 0 to 8 and outside the kept range leaves info untouched.
        if (propertyIndex == 0)
        {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "id";
            info.namespace = "http://pathfindertech.net/services/";
        }
        if (propertyIndex == 1)
        {
            // Platform's type is the platform class itself rather than a PropertyInfo constant,
            // matching the complex value getProperty returns at slot 1.
            info.type = platform.class;
            info.name = "platform";
            info.namespace = "http://pathfindertech.net/services/";
        }
        if (propertyIndex == 2)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "supplier";
            info.namespace = "http://pathfindertech.net/services/";
        }
        if (propertyIndex == 3)
        {
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "is_ops_normal";
            info.namespace = "http://pathfindertech.net/services/";
        }
        if (propertyIndex == 4)
        {
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "DoNotNotify";
            info.namespace = "http://pathfindertech.net/services/";
        }
        if (propertyIndex == 5)
        {
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "DoNotEscalate";
            info.namespace = "http://pathfindertech.net/services/";
        }
        if (propertyIndex == 6)
        {
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "ownedByUser";
            info.namespace = "http://pathfindertech.net/services/";
        }
        if (propertyIndex == 7)
        {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "profile_id";
            info.namespace = "http://pathfindertech.net/services/";
        }
        if (propertyIndex == 8)
        {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "script_id";
            info.namespace = "http://pathfindertech.net/services/";
        }
        // For kept children only type, name and namespace are copied from the stored PropertyInfo,
        // so they are written back under the name they arrived with.
        if (propertyIndex >= 9 && propertyIndex < (9 + this.any.size()))
        {
            PropertyInfo inf = this.any.get(propertyIndex - 9);
            info.type = inf.type;
            info.name = inf.name;
            info.namespace = inf.namespace;
        }
    }
}
