/*
 * Reads one report element of a ksoap2 SOAP reply into typed fields and writes it back through the
 * KvmSerializable index interface. The constructor dispatches on each child's element name,
 * parsing text with the Long, Integer, Double or Boolean parsers for numeric and flag fields,
 * storing the time fields as plain text, and keeping unmatched children in any. Indexes 0 to 15
 * are the fixed fields in declaration order and extras follow from 16, a layout that
 * getPropertyCount, getProperty and getPropertyInfo share and must change together.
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
 * One report of a terminal: position, times (MM/dd/yyyy HH:mm:ss, UTC), gateway, event types and package text.
 */
public class report extends AttributeContainer implements KvmSerializable, Serializable
{
    /**
     * Numeric and flag fields start at zero or false, so a missing element leaves that default,
     * and getProperty still returns it for writing.
     */
    public Long id = 0L;
    public Integer course = 0;
    public Integer dop = 0;
    public Integer speed = 0;
    public Double latitude = 0.0;
    public Double longitude = 0.0;
    public Double height = 0.0;
    public Long terminalId = 0L;
    /**
     * Time fields are kept as the text received; nothing here parses or checks their format.
     */
    public String received;
    public String transmitted;
    public String logged;
    public Boolean sarState = false;
    public String text;
    public String gateway;
    public String evtype;
    /**
     * Holds the element named package, which cannot be a Java identifier because package is a
     * keyword.
     */
    public String _package;
    // Properties not mapped to a known field, kept for round-tripping
    public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();

    public report()
    {
    }

    /**
     * Null input leaves every field at its default; a container that is not a SoapObject sets
     * nothing, and other types throw ClassCastException at the cast. The envelope is not read
     * here.
     */
    public report(Object paramObj, ExtendedSoapSerializationEnvelope envelope)
    {
        if (paramObj == null)
            return;
        AttributeContainer inObj = (AttributeContainer) paramObj;
        if (inObj instanceof SoapObject)
        {
            SoapObject soapObject = (SoapObject) inObj;
            int size = soapObject.getPropertyCount();
            // Children are read in document order; a repeated element name overwrites the earlier
            // value, and unknown ones pile up in any.
            for (int i0 = 0; i0 < size; i0++)
            {
                PropertyInfo info = soapObject.getPropertyInfo(i0);
                Object obj = info.getValue();
                if (info.name.equals("id")) {
                    if (obj != null) {
                        // Only an exact SoapPrimitive is parsed: "9001" gives 9001, while empty or
                        // non-numeric text makes Long.parseLong throw NumberFormatException out of
                        // the constructor.
                        if (obj.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive j = (SoapPrimitive) obj;
                            if (j.toString() != null) {
                                this.id = Long.parseLong(j.toString());
                            }
                        } else if (obj instanceof Long) {
                            // Only a boxed Long is taken directly; an Integer or any other class
                            // is ignored, leaving id at its previous value.
                            this.id = (Long) obj;
                        }
                    }
                }
                else
                if (info.name.equals("course")) {
                    if (obj != null) {
                        if (obj.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive j = (SoapPrimitive) obj;
                            if (j.toString() != null) {
                                // Integer.parseInt accepts text such as "270" but throws on a
                                // decimal like "270.5", so course, dop and speed must arrive as
                                // whole numbers.
                                this.course = Integer.parseInt(j.toString());
                            }
                        } else if (obj instanceof Integer) {
                            this.course = (Integer) obj;
                        }
                    }
                }
                else
                if (info.name.equals("dop")) {
                    if (obj != null) {
                        if (obj.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive j = (SoapPrimitive) obj;
                            if (j.toString() != null) {
                                this.dop = Integer.parseInt(j.toString());
                            }
                        } else if (obj instanceof Integer) {
                            this.dop = (Integer) obj;
                        }
                    }
                }
                else
                if (info.name.equals("speed")) {
                    if (obj != null) {
                        if (obj.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive j = (SoapPrimitive) obj;
                            if (j.toString() != null) {
                                this.speed = Integer.parseInt(j.toString());
                            }
                        } else if (obj instanceof Integer) {
                            this.speed = (Integer) obj;
                        }
                    }
                }
                else
                if (info.name.equals("latitude")) {
                    if (obj != null) {
                        if (obj.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive j = (SoapPrimitive) obj;
                            if (j.toString() != null) {
                                // Double.parseDouble accepts forms like "-33.86" or "1.2E2";
                                // unparsable text throws NumberFormatException.
                                this.latitude = Double.parseDouble(j.toString());
                            }
                        } else if (obj instanceof Double) {
                            // A boxed Double is used directly; a Float or Integer value is ignored
                            // and the field keeps its value.
                            this.latitude = (Double) obj;
                        }
                    }
                }
                else
                if (info.name.equals("longitude")) {
                    if (obj != null) {
                        if (obj.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive j = (SoapPrimitive) obj;
                            if (j.toString() != null) {
                                this.longitude = Double.parseDouble(j.toString());
                            }
                        } else if (obj instanceof Double) {
                            this.longitude = (Double) obj;
                        }
                    }
                }
                else
                if (info.name.equals("height")) {
                    if (obj != null) {
                        if (obj.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive j = (SoapPrimitive) obj;
                            if (j.toString() != null) {
                                this.height = Double.parseDouble(j.toString());
                            }
                        } else if (obj instanceof Double) {
                            this.height = (Double) obj;
                        }
                    }
                }
                else
                if (info.name.equals("terminalId")) {
                    if (obj != null) {
                        if (obj.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive j = (SoapPrimitive) obj;
                            if (j.toString() != null) {
                                // Same rule as id: text through Long.parseLong, or a boxed Long,
                                // otherwise the old value stays.
                                this.terminalId = Long.parseLong(j.toString());
                            }
                        } else if (obj instanceof Long) {
                            this.terminalId = (Long) obj;
                        }
                    }
                }
                else
                if (info.name.equals("received")) {
                    if (obj != null) {
                        if (obj.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive j = (SoapPrimitive) obj;
                            if (j.toString() != null) {
                                // Time text is copied unchanged, so whatever format arrives is
                                // what callers see.
                                this.received = j.toString();
                            }
                        } else if (obj instanceof String) {
                            this.received = (String) obj;
                        }
                    }
                }
                else
                if (info.name.equals("transmitted")) {
                    if (obj != null) {
                        if (obj.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive j = (SoapPrimitive) obj;
                            if (j.toString() != null) {
                                this.transmitted = j.toString();
                            }
                        } else if (obj instanceof String) {
                            this.transmitted = (String) obj;
                        }
                    }
                }
                else
                if (info.name.equals("logged")) {
                    if (obj != null) {
                        if (obj.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive j = (SoapPrimitive) obj;
                            if (j.toString() != null) {
                                this.logged = j.toString();
                            }
                        } else if (obj instanceof String) {
                            this.logged = (String) obj;
                        }
                    }
                }
                else
                if (info.name.equals("sarState")) {
                    if (obj != null) {
                        if (obj.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive j = (SoapPrimitive) obj;
                            if (j.toString() != null) {
                                // Boolean.parseBoolean gives true only for "true" in any letter
                                // case; "1", "yes" or any other text gives false rather than an
                                // error.
                                this.sarState = Boolean.parseBoolean(j.toString());
                            }
                        } else if (obj instanceof Boolean) {
                            this.sarState = (Boolean) obj;
                        }
                    }
                }
                else
                if (info.name.equals("text")) {
                    if (obj != null) {
                        if (obj.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive j = (SoapPrimitive) obj;
                            if (j.toString() != null) {
                                this.text = j.toString();
                            }
                        } else if (obj instanceof String) {
                            this.text = (String) obj;
                        }
                    }
                }
                else
                if (info.name.equals("gateway")) {
                    if (obj != null) {
                        if (obj.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive j = (SoapPrimitive) obj;
                            if (j.toString() != null) {
                                this.gateway = j.toString();
                            }
                        } else if (obj instanceof String) {
                            this.gateway = (String) obj;
                        }
                    }
                }
                else
                if (info.name.equals("evtype")) {
                    if (obj != null) {
                        if (obj.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive j = (SoapPrimitive) obj;
                            if (j.toString() != null) {
                                this.evtype = j.toString();
                            }
                        } else if (obj instanceof String) {
                            this.evtype = (String) obj;
                        }
                    }
                }
                else
                if (info.name.equals("package")) {
                    if (obj != null) {
                        if (obj.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive j = (SoapPrimitive) obj;
                            if (j.toString() != null) {
                                // The element named package lands in _package, and the write side
                                // sends it back under that name at index 15.
                                this._package = j.toString();
                            }
                        } else if (obj instanceof String) {
                            this._package = (String) obj;
                        }
                    }
                }
                else
                {
                    // Every unmatched child is appended here, fixing its write index at 16 plus
                    // its position in any.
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
            // Numeric and flag fields are returned as they are, never as NullSkip, so defaults
            // such as 0 or false are handed to the writer rather than omitted; a field set to null
            // by a caller returns null.
            return id;
        }
        if (propertyIndex == 1)
        {
            return course;
        }
        if (propertyIndex == 2)
        {
            return dop;
        }
        if (propertyIndex == 3)
        {
            return speed;
        }
        if (propertyIndex == 4)
        {
            return latitude;
        }
        if (propertyIndex == 5)
        {
            return longitude;
        }
        if (propertyIndex == 6)
        {
            return height;
        }
        if (propertyIndex == 7)
        {
            return terminalId;
        }
        if (propertyIndex == 8)
        {
            // Null strings become SoapPrimitive.NullSkip, which the ksoap2 writer takes as an
            // element to leave out.
            return received != null ? received : SoapPrimitive.NullSkip;
        }
        if (propertyIndex == 9)
        {
            return transmitted != null ? transmitted : SoapPrimitive.NullSkip;
        }
        if (propertyIndex == 10)
        {
            return logged != null ? logged : SoapPrimitive.NullSkip;
        }
        if (propertyIndex == 11)
        {
            return sarState;
        }
        if (propertyIndex == 12)
        {
            return text != null ? text : SoapPrimitive.NullSkip;
        }
        if (propertyIndex == 13)
        {
            return gateway != null ? gateway : SoapPrimitive.NullSkip;
        }
        if (propertyIndex == 14)
        {
            return evtype != null ? evtype : SoapPrimitive.NullSkip;
        }
        if (propertyIndex == 15)
        {
            return _package != null ? _package : SoapPrimitive.NullSkip;
        }
        // Extras follow the 16 fixed fields: with three in any the count is 19 and index 17
        // returns any.get(1).getValue(); indexes at or past 19, or below 0, return null.
        if (propertyIndex >= 16 && propertyIndex < (16 + this.any.size()))
        {
            return this.any.get(propertyIndex - 16).getValue();
        }
        return null;
    }

    @Override
    public int getPropertyCount()
    {
        // The writer visits each index below this count, so it must match the layout used by
        // getProperty and getPropertyInfo.
        return 16 + this.any.size();
    }

    @Override
    public void setProperty(int arg0, Object arg1)
    {
    }

    @Override
    public void getPropertyInfo(int propertyIndex, @SuppressWarnings("rawtypes") Hashtable arg1, PropertyInfo info)
    {
        // Separate if blocks fill type, element name and namespace per index; an index outside the
        // layout leaves info as passed in.
        if (propertyIndex == 0)
        {
            info.type = PropertyInfo.LONG_CLASS;
            info.name = "id";
            info.namespace = "http://pathfindertech.net/services/";
        }
        if (propertyIndex == 1)
        {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "course";
            info.namespace = "http://pathfindertech.net/services/";
        }
        if (propertyIndex == 2)
        {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "dop";
            info.namespace = "http://pathfindertech.net/services/";
        }
        if (propertyIndex == 3)
        {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "speed";
            info.namespace = "http://pathfindertech.net/services/";
        }
        if (propertyIndex == 4)
        {
            info.type = Double.class;
            info.name = "latitude";
            info.namespace = "http://pathfindertech.net/services/";
        }
        if (propertyIndex == 5)
        {
            info.type = Double.class;
            info.name = "longitude";
            info.namespace = "http://pathfindertech.net/services/";
        }
        if (propertyIndex == 6)
        {
            info.type = Double.class;
            info.name = "height";
            info.namespace = "http://pathfindertech.net/services/";
        }
        if (propertyIndex == 7)
        {
            info.type = PropertyInfo.LONG_CLASS;
            info.name = "terminalId";
            info.namespace = "http://pathfindertech.net/services/";
        }
        if (propertyIndex == 8)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "received";
            info.namespace = "http://pathfindertech.net/services/";
        }
        if (propertyIndex == 9)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "transmitted";
            info.namespace = "http://pathfindertech.net/services/";
        }
        if (propertyIndex == 10)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "logged";
            info.namespace = "http://pathfindertech.net/services/";
        }
        if (propertyIndex == 11)
        {
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "sarState";
            info.namespace = "http://pathfindertech.net/services/";
        }
        if (propertyIndex == 12)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "text";
            info.namespace = "http://pathfindertech.net/services/";
        }
        if (propertyIndex == 13)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "gateway";
            info.namespace = "http://pathfindertech.net/services/";
        }
        if (propertyIndex == 14)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "evtype";
            info.namespace = "http://pathfindertech.net/services/";
        }
        if (propertyIndex == 15)
        {
            info.type = PropertyInfo.STRING_CLASS;
            // The field _package is written under the element name package, the same name the
            // constructor reads.
            info.name = "package";
            info.namespace = "http://pathfindertech.net/services/";
        }
        if (propertyIndex >= 16 && propertyIndex < (16 + this.any.size()))
        {
            // Extras reuse the type, name and namespace they arrived with, so they are written
            // back under their own element names.
            PropertyInfo inf = this.any.get(propertyIndex - 16);
            info.type = inf.type;
            info.name = inf.name;
            info.namespace = inf.namespace;
        }
    }
}
