package com.mivilio.api.wsdl;

import java.io.Serializable;

import org.ksoap2.serialization.KvmSerializable;

/**
 * Result of getReportSummary, which this app does not call: only the base result
 * is read, the other children stay in any.
 */
public class reportSummaryResponse extends result implements KvmSerializable, Serializable
{
    public reportSummaryResponse()
    {
    }

    public reportSummaryResponse(Object paramObj, ExtendedSoapSerializationEnvelope envelope)
    {
        super(paramObj, envelope);
    }
}
