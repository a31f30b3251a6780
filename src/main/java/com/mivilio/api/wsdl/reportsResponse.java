package com.mivilio.api.wsdl;

import java.io.Serializable;

import org.ksoap2.serialization.KvmSerializable;

/**
 * Result of getReportsForTerminal, which this app does not call: only the base result
 * is read, the other children stay in any.
 */
public class reportsResponse extends result implements KvmSerializable, Serializable
{
    public reportsResponse()
    {
    }

    public reportsResponse(Object paramObj, ExtendedSoapSerializationEnvelope envelope)
    {
        super(paramObj, envelope);
    }
}
