/*
 * Extends the common result with one terminalReports child. The base constructor first reads
 * success and error and puts every other child into any. This constructor then builds an
 * ArrayOfTerminalReports from the terminalReports child and removes that child from any. When
 * written, terminalReports comes after all base properties, so its index shifts with the size of
 * any.
 */
package com.mivilio.api.wsdl;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Result of getReportsForTerminals: the reports per terminal.
 */
public class reportsForTerminalsResponse extends result implements KvmSerializable, Serializable
{
    public ArrayOfTerminalReports terminalReports;

    public reportsForTerminalsResponse()
    {
    }

    public reportsForTerminalsResponse(Object paramObj, ExtendedSoapSerializationEnvelope envelope)
    {
        super(paramObj, envelope);
        if (paramObj == null)
            return;
        AttributeContainer inObj = (AttributeContainer) paramObj;
        if (inObj instanceof SoapObject)
        {
            SoapObject soapObject = (SoapObject) inObj;
            int size = soapObject.getPropertyCount();
            for (int i0 = 0; i0 < size; i0++)
            {
                PropertyInfo info = soapObject.getPropertyInfo(i0);
                Object obj = info.getValue();
                if (info.name.equals("terminalReports")) {
                    // A terminalReports child with a null value leaves the field null, but it is
                    // still removed from any.
                    if (obj != null) {
                        this.terminalReports = new ArrayOfTerminalReports(obj, envelope);
                    }
                    this.any.remove(info);
                }
            }
        }
    }

    @Override
    public Object getProperty(int propertyIndex)
    {
        // With no leftover children the base reports 2 properties, success and error, so
        // terminalReports sits at index 2 and the count is 3.
        if (propertyIndex == 0 + super.getPropertyCount())
        {
            return terminalReports != null ? terminalReports : SoapPrimitive.NullSkip;
        }
        return super.getProperty(propertyIndex);
    }

    @Override
    public int getPropertyCount()
    {
        return 1 + super.getPropertyCount();
    }

    @Override
    public void setProperty(int arg0, Object arg1)
    {
    }

    @Override
    public void getPropertyInfo(int propertyIndex, @SuppressWarnings("rawtypes") Hashtable arg1, PropertyInfo info)
    {
        if (propertyIndex == 0 + super.getPropertyCount())
        {
            info.type = PropertyInfo.VECTOR_CLASS;
            info.name = "terminalReports";
            info.namespace = "http://pathfindertech.net/services/";
        }
        // This call runs for every index. At the terminalReports index the base matches no branch
        // and leaves info as set above.
        super.getPropertyInfo(propertyIndex, arg1, info);
    }
}
