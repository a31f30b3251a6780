/*
 * Extends the base result type with one extra records element that holds an ArrayOfOutboundRecord.
 * The SOAP constructor lets the base class parse the node first, then picks out the records child.
 * When serializing, records takes the first index after all base properties.
 */
package com.mivilio.api.wsdl;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OutboundResponse extends result implements KvmSerializable, Serializable
{
    public ArrayOfOutboundRecord records;

    public OutboundResponse()
    {

    }

    public OutboundResponse(Object inputObj, ExtendedSoapSerializationEnvelope envelope)
    {
        super(inputObj, envelope);

        if (inputObj == null) {
            return;
        }

        AttributeContainer inObj = (AttributeContainer) inputObj;
        if (inObj instanceof SoapObject) {
            SoapObject soapObject = (SoapObject) inObj;
            int size = soapObject.getPropertyCount();
            for (int i = 0; i < size; i++) {
                PropertyInfo info = soapObject.getPropertyInfo(i);
                Object obj = info.getValue();
                if (info.name.equals("records")) {
                    if (obj != null) {
                        this.records = new ArrayOfOutboundRecord(obj, envelope);
                    }
                    // The child is removed from the inherited any list, so records is carried only
                    // through the records field.
                    this.any.remove(info);
                }
            }
        }
    }

    @Override
    public Object getProperty(int propertyIndex)
    {
        // The index is taken from super.getPropertyCount() at call time; with 4 base properties,
        // records is index 4 and getPropertyCount returns 5.
        if (propertyIndex == 0 + super.getPropertyCount()) {
            return this.records != null ? this.records : SoapPrimitive.NullSkip;
        }
        return super.getProperty(propertyIndex);
    }

    @Override
    public int getPropertyCount()
    {
        return 1 + super.getPropertyCount();
    }

    @Override
    public void getPropertyInfo(int propertyIndex, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info)
    {
        if (propertyIndex == 0 + super.getPropertyCount()) {
            // VECTOR_CLASS is ksoap2's type for a list-valued property.
            info.type = PropertyInfo.VECTOR_CLASS;
            info.name = "records";
            info.namespace = "http://pathfindertech.net/services/";
        }
        super.getPropertyInfo(propertyIndex, properties, info);
    }

    @Override
    public void setProperty(int index, Object value)
    {
    }

}
