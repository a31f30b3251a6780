/*
 * Holds three integer counters decoded from a SOAP element and exposes them to ksoap2 as indexed
 * properties. The parsing constructor walks the element's children, copying record_count,
 * max_records and min_timeout and keeping every other child in any. getPropertyCount, getProperty
 * and getPropertyInfo then present the counters at indexes 0 to 2, followed by the any entries in
 * arrival order.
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

public class MetricsRecord extends AttributeContainer implements KvmSerializable, Serializable {

    /**
     * Each counter stays 0 when its child is absent, null, or neither a SoapPrimitive nor an
     * Integer.
     */
    public Integer record_count = 0;
    public Integer max_records = 0;
    public Integer min_timeout = 0;

    /**
     * Unrecognised children are kept whole so their name, type and namespace can be reported back
     * at index 3 onward.
     */
    public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();

    public MetricsRecord() {

    }

    /**
     * obj must be an AttributeContainer or null, since any other type makes the cast throw
     * ClassCastException; a null obj leaves every default in place.
     */
    public MetricsRecord(Object obj, ExtendedSoapSerializationEnvelope __envelope) {
        AttributeContainer inObj = (AttributeContainer) obj;

        if (inObj == null)
            return;

        // Only SoapObject input is parsed; any other AttributeContainer kind yields a record with
        // default values.
        if (inObj instanceof SoapObject) {
            SoapObject soapObject = (SoapObject) inObj;
            int size = soapObject.getPropertyCount();
            for (int i0 = 0; i0 < size; i0++) {
                PropertyInfo soapChild = soapObject.getPropertyInfo(i0);
                Object obj2 = soapChild.getValue();
                if (soapChild.name.equals("record_count")) {
                    if (obj2 != null) {
                        // This is an exact class check, so subclasses of SoapPrimitive are
                        // skipped; text such as "12" parses to 12, while non-numeric text throws
                        // NumberFormatException out of the constructor.
                        if (obj2.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive j = (SoapPrimitive) obj2;
                            if (j.toString() != null) {
                                record_count = Integer.parseInt(j.toString());
                            }
                        } else if (obj2 instanceof Integer) {
                            record_count = (Integer) obj2;
                        }
                    }
                } else if (soapChild.name.equals("max_records")) {
                    if (obj2 != null) {
                        if (obj2.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive j = (SoapPrimitive) obj2;
                            if (j.toString() != null) {
                                max_records = Integer.parseInt(j.toString());
                            }
                        } else if (obj2 instanceof Integer) {
                            max_records = (Integer) obj2;
                        }
                    }
                } else if (soapChild.name.equals("min_timeout")) {
                    if (obj2 != null) {
                        if (obj2.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive j = (SoapPrimitive) obj2;
                            if (j.toString() != null) {
                                min_timeout = Integer.parseInt(j.toString());
                            }
                        } else if (obj2 instanceof Integer) {
                            min_timeout = (Integer) obj2;
                        }
                    }
                } else {
                    // Children are added in document order, which fixes their later property
                    // indexes.
                    this.any.add(soapChild);
                }
            }
        }

    }

    @Override
    public Object getProperty(int propertyIndex) {
        if (propertyIndex == 0) {
            return record_count;
        }
        if (propertyIndex == 1) {
            return max_records;
        }
        if (propertyIndex == 2) {
            return min_timeout;
        }
        // Index i maps to any[i - 3]; with two extra children, indexes 3 and 4 return their values
        // and 5 returns null.
        if (propertyIndex >= 3 && propertyIndex < any.size() + 3) {
            return any.get(propertyIndex - 3).getValue();
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        // There are three fixed counters plus one slot per retained child, so two extra children
        // give a count of 5.
        return 3 + any.size();
    }

    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) {
        if (propertyIndex == 0) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "record_count";
            info.namespace = "http://pathfindertech.net/services/";
        }
        if (propertyIndex == 1) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "max_records";
            info.namespace = "http://pathfindertech.net/services/";
        }
        if (propertyIndex == 2) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "min_timeout";
            info.namespace = "http://pathfindertech.net/services/";
        }
        // Only type, name and namespace are copied from the stored child; getProperty supplies its
        // value.
        if (propertyIndex >= 3 && propertyIndex < any.size() + 3) {
            PropertyInfo info2 = any.get(propertyIndex - 3);
            info.type = info2.type;
            info.name = info2.name;
            info.namespace = info2.namespace;
        }
    }

    /**
     * Every write is ignored, so values come only from the parsing constructor or direct field
     * access.
     */
    @Override
    public void setProperty(int arg0, Object arg1) {

    }

}
