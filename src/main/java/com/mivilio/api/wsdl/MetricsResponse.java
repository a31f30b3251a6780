/*
 * Extends result with an optional metrics list, appended as the last ksoap2 property after those
 * of result. The parsing constructor calls the result constructor first, then turns a metrics
 * child into an ArrayOfMetricsRecord. It also removes that child from the inherited any list so it
 * is not reported twice.
 */
package com.mivilio.api.wsdl;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class MetricsResponse extends result implements KvmSerializable, Serializable {

    public ArrayOfMetricsRecord metrics;

    public MetricsResponse() {
        super();
    }

    public MetricsResponse(Object obj, ExtendedSoapSerializationEnvelope __envelope) {
        super(obj, __envelope);
        AttributeContainer inObj = (AttributeContainer) obj;

        if (inObj == null)
            return;

        if (inObj instanceof SoapObject) {
            SoapObject soapObject = (SoapObject) inObj;
            int size = soapObject.getPropertyCount();
            for (int i0 = 0; i0 < size; i0++) {
                PropertyInfo soapChild = soapObject.getPropertyInfo(i0);
                Object obj2 = soapChild.getValue();
                if (soapChild.name.equals("metrics")) {
                    if (obj2 != null) {
                        metrics = new ArrayOfMetricsRecord(obj2, __envelope);
                    }
                    // The removal happens even when the value is null, so a metrics child never
                    // stays in any.
                    this.any.remove(soapChild);
                }
            }
        }

    }

    @Override
    public Object getProperty(int propertyIndex) {
        // The metrics index equals the result count, so it is 4 when result has 4 properties; a
        // null list returns NullSkip so ksoap2 leaves the element out when writing.
        if (propertyIndex == 0 + super.getPropertyCount()) {
            return metrics == null ? SoapPrimitive.NullSkip : metrics;
        }
        return super.getProperty(propertyIndex);
    }

    @Override
    public int getPropertyCount() {
        return super.getPropertyCount() + 1;
    }

    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) {
        if (propertyIndex == 0 + super.getPropertyCount()) {
            info.type = PropertyInfo.VECTOR_CLASS;
            info.name = "metrics";
            info.namespace = "http://pathfindertech.net/services/";
        }
        super.getPropertyInfo(propertyIndex, arg1, info);
    }

    @Override
    public void setProperty(int index, Object value) {
    }
}
