/*
 * Holds one outbound record (asset, device, position, timing and message fields) and converts it
 * to and from ksoap2's indexed property model. The SOAP constructor walks the children of a
 * decoded SoapObject and matches each one by element name. It copies the child into the matching
 * public field, parsing text into numbers or dates, and keeps children with unrecognised names in
 * any. For output, getPropertyCount, getProperty and getPropertyInfo share one index layout: 26
 * fixed slots for the named fields, then one slot per entry in any. Those three methods must stay
 * in step, because ksoap2 pairs the value from getProperty with the name and type from
 * getPropertyInfo at the same index.
 */
package com.mivilio.api.wsdl;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.joda.time.DateTime;
import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * AttributeContainer lets XML attributes be carried alongside the element properties,
 * KvmSerializable lets ksoap2 read the object by index, and Serializable allows Java serialization
 * of the plain fields.
 */
public class OutboundRecord extends AttributeContainer implements KvmSerializable, Serializable
{
    /**
     * Text fields start as null, and getProperty turns null into the skip marker, so an unset text
     * field is left out of the output rather than written empty.
     */
    public String asset_category;
    public String asset_registration;
    public String asset_name;
    public String asset_make;
    public String asset_model;
    /**
     * Numeric fields start at zero instead of null, so a record parsed from input that lacks the
     * element still has a value, and that zero is written back at its index.
     */
    public Long device_id = 0L;
    public String device_serial;
    public String device_imei;
    public String device_make;
    public String device_model;
    /**
     * Filled from date text or an already decoded Joda DateTime, and sent back as toString text,
     * which is why getPropertyInfo declares these slots as strings.
     */
    public DateTime transmitted;
    public DateTime received;
    public String fix;
    /**
     * Latitude and longitude default to 0.0, so a record with no position element cannot be told
     * apart from one at 0,0 by these fields alone.
     */
    public Double latitude = 0.0;
    public Double longitude = 0.0;
    public Integer speed = 0;
    public Integer course = 0;
    public Integer height = 0;
    public String events;
    public Integer gpscount = 0;
    public Integer dop = 0;
    public Long id = 0L;
    public String text;
    public String gateway;
    public String customer;
    /**
     * Carries the element named package; the underscore is needed because package is a reserved
     * word in Java.
     */
    public String _package;
    /**
     * Children whose names match no field, in arrival order; they fill the slots after the 26
     * fixed ones. It starts as an empty list, so getPropertyCount is 26 for a fresh record.
     */
    public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();

    /**
     * Leaves every field at its declared default: numbers zero, strings and dates null, any empty.
     */
    public OutboundRecord()
    {

    }

    public OutboundRecord(Object inputObj, ExtendedSoapSerializationEnvelope envelope)
    {
        // Null input gives a record identical to one made by the no-argument constructor.
        if (inputObj == null) {
            return;
        }

        // The cast throws ClassCastException if the input is not an AttributeContainer. An
        // AttributeContainer that is not a SoapObject passes the cast, but the test below then
        // skips it and every default is kept.
        AttributeContainer inObj = (AttributeContainer) inputObj;
        if (inObj instanceof SoapObject) {
            SoapObject soapObject = (SoapObject) inObj;
            int size = soapObject.getPropertyCount();
            // Children are read in order. For a named field, a later child with the same name
            // overwrites an earlier one; unknown names are appended to any every time, so
            // duplicates there are all kept.
            for (int i = 0; i < size; i++) {
                PropertyInfo info = soapObject.getPropertyInfo(i);
                // In every branch below, a null value leaves the field at its default, a
                // SoapPrimitive has its text parsed, a value already of the field's type is stored
                // as is, and any other type is ignored.
                Object obj = info.getValue();
                if (info.name.equals("id")) {
                    if (obj != null) {
                        // This is an exact class test, so a subclass of SoapPrimitive skips the
                        // text parse and reaches the instanceof check instead.
                        if (obj.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive primitive = (SoapPrimitive) obj;
                            if (primitive.toString() != null) {
                                // new Long turns "42" into 42, but throws NumberFormatException on
                                // text such as "12.5" or "abc". That exception escapes the
                                // constructor, so no record is produced.
                                this.id = new Long(primitive.toString());
                            }
                        } else if (obj instanceof Long) {
                            // Only a Long is accepted here; an Integer value matches neither
                            // branch and id stays 0.
                            this.id = (Long) obj;
                        }
                    }
                } else if (info.name.equals("asset_category")) {
                    if (obj != null) {
                        if (obj.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive primitive = (SoapPrimitive) obj;
                            if (primitive.toString() != null) {
                                this.asset_category = primitive.toString();
                            }
                        } else if (obj instanceof String) {
                            this.asset_category = (String) obj;
                        }
                    }
                } else if (info.name.equals("asset_registration")) {
                    if (obj != null) {
                        if (obj.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive primitive = (SoapPrimitive) obj;
                            if (primitive.toString() != null) {
                                this.asset_registration = primitive.toString();
                            }
                        } else if (obj instanceof String) {
                            this.asset_registration = (String) obj;
                        }
                    }
                } else if (info.name.equals("asset_name")) {
                    if (obj != null) {
                        if (obj.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive primitive = (SoapPrimitive) obj;
                            if (primitive.toString() != null) {
                                this.asset_name = primitive.toString();
                            }
                        } else if (obj instanceof String) {
                            this.asset_name = (String) obj;
                        }
                    }
                } else if (info.name.equals("asset_make")) {
                    if (obj != null) {
                        if (obj.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive primitive = (SoapPrimitive) obj;
                            if (primitive.toString() != null) {
                                this.asset_make = primitive.toString();
                            }
                        } else if (obj instanceof String) {
                            this.asset_make = (String) obj;
                        }
                    }
                } else if (info.name.equals("asset_model")) {
                    if (obj != null) {
                        if (obj.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive primitive = (SoapPrimitive) obj;
                            if (primitive.toString() != null) {
                                this.asset_model = primitive.toString();
                            }
                        } else if (obj instanceof String) {
                            this.asset_model = (String) obj;
                        }
                    }
                } else if (info.name.equals("device_id")) {
                    if (obj != null) {
                        if (obj.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive primitive = (SoapPrimitive) obj;
                            if (primitive.toString() != null) {
                                // Same parsing as id: text must be a whole number within long
                                // range or the constructor throws.
                                this.device_id = new Long(primitive.toString());
                            }
                        } else if (obj instanceof Long) {
                            this.device_id = (Long) obj;
                        }
                    }
                } else if (info.name.equals("device_serial")) {
                    if (obj != null) {
                        if (obj.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive primitive = (SoapPrimitive) obj;
                            if (primitive.toString() != null) {
                                this.device_serial = primitive.toString();
                            }
                        } else if (obj instanceof String) {
                            this.device_serial = (String) obj;
                        }
                    }
                } else if (info.name.equals("device_imei")) {
                    if (obj != null) {
                        if (obj.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive primitive = (SoapPrimitive) obj;
                            if (primitive.toString() != null) {
                                this.device_imei = primitive.toString();
                            }
                        } else if (obj instanceof String) {
                            this.device_imei = (String) obj;
                        }
                    }
                } else if (info.name.equals("device_make")) {
                    if (obj != null) {
                        if (obj.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive primitive = (SoapPrimitive) obj;
                            if (primitive.toString() != null) {
                                this.device_make = primitive.toString();
                            }
                        } else if (obj instanceof String) {
                            this.device_make = (String) obj;
                        }
                    }
                } else if (info.name.equals("device_model")) {
                    if (obj != null) {
                        if (obj.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive primitive = (SoapPrimitive) obj;
                            if (primitive.toString() != null) {
                                this.device_model = primitive.toString();
                            }
                        } else if (obj instanceof String) {
                            this.device_model = (String) obj;
                        }
                    }
                } else if (info.name.equals("transmitted")) {
                    if (obj != null) {
                        if (obj.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive primitive = (SoapPrimitive) obj;
                            if (primitive.toString() != null) {
                                // Date text is passed to Helper.ConvertFromWebService and whatever
                                // it returns is stored.
                                this.transmitted = Helper.ConvertFromWebService(primitive.toString());
                            }
                        } else if (obj instanceof DateTime) {
                            // An element already decoded as a Joda DateTime is stored without
                            // conversion.
                            this.transmitted = (DateTime) obj;
                        }
                    }
                } else if (info.name.equals("received")) {
                    if (obj != null) {
                        if (obj.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive primitive = (SoapPrimitive) obj;
                            if (primitive.toString() != null) {
                                this.received = Helper.ConvertFromWebService(primitive.toString());
                            }
                        } else if (obj instanceof DateTime) {
                            this.received = (DateTime) obj;
                        }
                    }
                } else if (info.name.equals("latitude")) {
                    if (obj != null) {
                        if (obj.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive primitive = (SoapPrimitive) obj;
                            if (primitive.toString() != null) {
                                // new Double turns "-33.86" into -33.86. A value decoded as Float
                                // or another Number fails the Double check below and leaves
                                // latitude at 0.0.
                                this.latitude = new Double(primitive.toString());
                            }
                        } else if (obj instanceof Double) {
                            this.latitude = (Double) obj;
                        }
                    }
                } else if (info.name.equals("longitude")) {
                    if (obj != null) {
                        if (obj.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive primitive = (SoapPrimitive) obj;
                            if (primitive.toString() != null) {
                                this.longitude = new Double(primitive.toString());
                            }
                        } else if (obj instanceof Double) {
                            this.longitude = (Double) obj;
                        }
                    }
                } else if (info.name.equals("speed")) {
                    if (obj != null) {
                        if (obj.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive primitive = (SoapPrimitive) obj;
                            if (primitive.toString() != null) {
                                // Integer.parseInt does not accept decimals, so a speed sent as
                                // "12.0" throws NumberFormatException rather than becoming 12.
                                this.speed = Integer.parseInt(primitive.toString());
                            }
                        } else if (obj instanceof Integer) {
                            this.speed = (Integer) obj;
                        }
                    }
                } else if (info.name.equals("course")) {
                    if (obj != null) {
                        if (obj.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive primitive = (SoapPrimitive) obj;
                            if (primitive.toString() != null) {
                                this.course = Integer.parseInt(primitive.toString());
                            }
                        } else if (obj instanceof Integer) {
                            this.course = (Integer) obj;
                        }
                    }
                } else if (info.name.equals("height")) {
                    if (obj != null) {
                        if (obj.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive primitive = (SoapPrimitive) obj;
                            if (primitive.toString() != null) {
                                this.height = Integer.parseInt(primitive.toString());
                            }
                        } else if (obj instanceof Integer) {
                            this.height = (Integer) obj;
                        }
                    }
                } else if (info.name.equals("events")) {
                    if (obj != null) {
                        if (obj.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive primitive = (SoapPrimitive) obj;
                            if (primitive.toString() != null) {
                                // Event text is stored exactly as received; nothing here splits or
                                // checks it.
                                this.events = primitive.toString();
                            }
                        } else if (obj instanceof String) {
                            this.events = (String) obj;
                        }
                    }
                } else if (info.name.equals("gpscount")) {
                    if (obj != null) {
                        if (obj.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive primitive = (SoapPrimitive) obj;
                            if (primitive.toString() != null) {
                                this.gpscount = Integer.parseInt(primitive.toString());
                            }
                        } else if (obj instanceof Integer) {
                            this.gpscount = (Integer) obj;
                        }
                    }
                } else if (info.name.equals("dop")) {
                    if (obj != null) {
                        if (obj.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive primitive = (SoapPrimitive) obj;
                            if (primitive.toString() != null) {
                                this.dop = Integer.parseInt(primitive.toString());
                            }
                        } else if (obj instanceof Integer) {
                            this.dop = (Integer) obj;
                        }
                    }
                } else if (info.name.equals("fix")) {
                    if (obj != null) {
                        if (obj.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive primitive = (SoapPrimitive) obj;
                            if (primitive.toString() != null) {
                                this.fix = primitive.toString();
                            }
                        } else if (obj instanceof String) {
                            this.fix = (String) obj;
                        }
                    }
                } else if (info.name.equals("text")) {
                    if (obj != null) {
                        if (obj.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive primitive = (SoapPrimitive) obj;
                            if (primitive.toString() != null) {
                                this.text = primitive.toString();
                            }
                        } else if (obj instanceof String) {
                            this.text = (String) obj;
                        }
                    }
                } else if (info.name.equals("package")) {
                    if (obj != null) {
                        if (obj.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive primitive = (SoapPrimitive) obj;
                            if (primitive.toString() != null) {
                                this._package = primitive.toString();
                            }
                        } else if (obj instanceof String) {
                            this._package = (String) obj;
                        }
                    }
                } else if (info.name.equals("gateway")) {
                    if (obj != null) {
                        if (obj.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive primitive = (SoapPrimitive) obj;
                            if (primitive.toString() != null) {
                                this.gateway = primitive.toString();
                            }
                        } else if (obj instanceof String) {
                            this.gateway = (String) obj;
                        }
                    }
                } else if (info.name.equals("customer")) {
                    // customer is the last named element; any name not listed above falls to the
                    // else branch.
                    if (obj != null) {
                        if (obj.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive primitive = (SoapPrimitive) obj;
                            if (primitive.toString() != null) {
                                this.customer = primitive.toString();
                            }
                        } else if (obj instanceof String) {
                            this.customer = (String) obj;
                        }
                    }
                } else {
                    // The whole PropertyInfo is kept, so its name, namespace and type are
                    // available later to getPropertyInfo for the extra slots.
                    this.any.add(info);
                }
            }

        }
    }

    /**
     * Returns the value for an index: 0 id, 1 to 5 asset fields, 6 to 10 device fields, 11 and 12
     * the dates, 13 to 17 position and motion, 18 to 25 the remaining fields, then any. This order
     * differs from the order the constructor tests names in, which is harmless because parsing
     * goes by name, but it must match getPropertyInfo exactly.
     */
    @Override
    public Object getProperty(int propertyIndex)
    {
        if (propertyIndex == 0) {
            return this.id;
        }
        if (propertyIndex == 1) {
            // A null string returns SoapPrimitive.NullSkip instead of null, which is ksoap2's
            // marker for leaving that element out of the output.
            return this.asset_category != null ? this.asset_category : SoapPrimitive.NullSkip;
        }
        if (propertyIndex == 2) {
            return this.asset_registration != null ? this.asset_registration : SoapPrimitive.NullSkip;
        }
        if (propertyIndex == 3) {
            return this.asset_name != null ? this.asset_name : SoapPrimitive.NullSkip;
        }
        if (propertyIndex == 4) {
            return this.asset_make != null ? this.asset_make : SoapPrimitive.NullSkip;
        }
        if (propertyIndex == 5) {
            return this.asset_model != null ? this.asset_model : SoapPrimitive.NullSkip;
        }
        if (propertyIndex == 6) {
            // Numbers are returned directly, so the zero default is written rather than skipped.
            return this.device_id;
        }
        if (propertyIndex == 7) {
            return this.device_serial != null ? this.device_serial : SoapPrimitive.NullSkip;
        }
        if (propertyIndex == 8) {
            return this.device_imei != null ? this.device_imei : SoapPrimitive.NullSkip;
        }
        if (propertyIndex == 9) {
            return this.device_make != null ? this.device_make : SoapPrimitive.NullSkip;
        }
        if (propertyIndex == 10) {
            return this.device_model != null ? this.device_model : SoapPrimitive.NullSkip;
        }
        if (propertyIndex == 11) {
            // Joda's toString gives ISO-8601 text, which matches the STRING_CLASS type declared
            // for index 11 in getPropertyInfo.
            return this.transmitted != null ? this.transmitted.toString() : SoapPrimitive.NullSkip;
        }
        if (propertyIndex == 12) {
            return this.received != null ? this.received.toString() : SoapPrimitive.NullSkip;
        }
        if (propertyIndex == 13) {
            // Returned as the boxed field, so a field set to null by a caller gives null here
            // rather than the skip marker.
            return this.latitude;
        }
        if (propertyIndex == 14) {
            return this.longitude;
        }
        if (propertyIndex == 15) {
            return this.speed;
        }
        if (propertyIndex == 16) {
            return this.course;
        }
        if (propertyIndex == 17) {
            return this.height;
        }
        if (propertyIndex == 18) {
            return this.events != null ? this.events : SoapPrimitive.NullSkip;
        }
        if (propertyIndex == 19) {
            return this.gpscount;
        }
        if (propertyIndex == 20) {
            return this.dop;
        }
        if (propertyIndex == 21) {
            return this.fix != null ? this.fix : SoapPrimitive.NullSkip;
        }
        if (propertyIndex == 22) {
            return this.text != null ? this.text : SoapPrimitive.NullSkip;
        }
        if (propertyIndex == 23) {
            // The _package field is served at index 23 under the element name package.
            return this._package != null ? this._package : SoapPrimitive.NullSkip;
        }
        if (propertyIndex == 24) {
            return this.gateway != null ? this.gateway : SoapPrimitive.NullSkip;
        }
        if (propertyIndex == 25) {
            return this.customer != null ? this.customer : SoapPrimitive.NullSkip;
        }
        // Extra slots follow the fixed ones; with two entries in any, index 26 gives any.get(0),
        // 27 gives any.get(1), and 28 falls through to null.
        if (propertyIndex >= 26 && propertyIndex < this.any.size() + 26) {
            return this.any.get(propertyIndex - 26).getValue();
        }
        // Any index outside 0 to 25 plus any.size() returns null.
        return null;
    }

    @Override
    public int getPropertyCount()
    {
        // 26 fixed properties plus one per kept unknown child. This count must stay equal to the
        // highest index that getProperty and getPropertyInfo serve, plus one.
        return 26 + this.any.size();
    }

    @Override
    public void getPropertyInfo(int propertyIndex, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info)
    {
        if (propertyIndex == 0) {
            // id and device_id are declared LONG_CLASS to match the Long values getProperty
            // returns for indices 0 and 6.
            info.type = PropertyInfo.LONG_CLASS;
            info.name = "id";
            info.namespace = "http://pathfindertech.net/services/";
        }
        if (propertyIndex == 1) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "asset_category";
            info.namespace = "http://pathfindertech.net/services/";
        }
        if (propertyIndex == 2) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "asset_registration";
            info.namespace = "http://pathfindertech.net/services/";
        }
        if (propertyIndex == 3) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "asset_name";
            info.namespace = "http://pathfindertech.net/services/";
        }
        if (propertyIndex == 4) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "asset_make";
            info.namespace = "http://pathfindertech.net/services/";
        }
        if (propertyIndex == 5) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "asset_model";
            info.namespace = "http://pathfindertech.net/services/";
        }
        if (propertyIndex == 6) {
            info.type = PropertyInfo.LONG_CLASS;
            info.name = "device_id";
            info.namespace = "http://pathfindertech.net/services/";
        }
        if (propertyIndex == 7) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "device_serial";
            info.namespace = "http://pathfindertech.net/services/";
        }
        if (propertyIndex == 8) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "device_imei";
            info.namespace = "http://pathfindertech.net/services/";
        }
        if (propertyIndex == 9) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "device_make";
            info.namespace = "http://pathfindertech.net/services/";
        }
        if (propertyIndex == 10) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "device_model";
            info.namespace = "http://pathfindertech.net/services/";
        }
        if (propertyIndex == 11) {
            // Declared as a string although the field is a DateTime, because getProperty hands
            // back its text for indices 11 and 12.
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "transmitted";
            info.namespace = "http://pathfindertech.net/services/";
        }
        if (propertyIndex == 12) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "received";
            info.namespace = "http://pathfindertech.net/services/";
        }
        if (propertyIndex == 13) {
            // Latitude and longitude name Double.class directly as the type; the other numeric
            // slots use PropertyInfo constants.
            info.type = Double.class;
            info.name = "latitude";
            info.namespace = "http://pathfindertech.net/services/";
        }
        if (propertyIndex == 14) {
            info.type = Double.class;
            info.name = "longitude";
            info.namespace = "http://pathfindertech.net/services/";
        }
        if (propertyIndex == 15) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "speed";
            info.namespace = "http://pathfindertech.net/services/";
        }
        if (propertyIndex == 16) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "course";
            info.namespace = "http://pathfindertech.net/services/";
        }
        if (propertyIndex == 17) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "height";
            info.namespace = "http://pathfindertech.net/services/";
        }
        if (propertyIndex == 18) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "events";
            info.namespace = "http://pathfindertech.net/services/";
        }
        if (propertyIndex == 19) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "gpscount";
            info.namespace = "http://pathfindertech.net/services/";
        }
        if (propertyIndex == 20) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "dop";
            info.namespace = "http://pathfindertech.net/services/";
        }
        if (propertyIndex == 21) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "fix";
            info.namespace = "http://pathfindertech.net/services/";
        }
        if (propertyIndex == 22) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "text";
            info.namespace = "http://pathfindertech.net/services/";
        }
        if (propertyIndex == 23) {
            info.type = PropertyInfo.STRING_CLASS;
            // Written back under the element name package, the same name the constructor reads
            // into _package.
            info.name = "package";
            info.namespace = "http://pathfindertech.net/services/";
        }
        if (propertyIndex == 24) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "gateway";
            info.namespace = "http://pathfindertech.net/services/";
        }
        if (propertyIndex == 25) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "customer";
            info.namespace = "http://pathfindertech.net/services/";
        }
        if (propertyIndex >= 26 && propertyIndex < this.any.size() + 26) {
            // A kept child reuses the type, name and namespace it arrived with, so it is written
            // back under the same element name it came in with.
            PropertyInfo propInfo = this.any.get(propertyIndex - 26);
            info.type = propInfo.type;
            info.name = propInfo.name;
            info.namespace = propInfo.namespace;
        }
    }

    @Override
    public void setProperty(int index, Object value)
    {
    }

}
