// Stand-in for EasyWSDL's ExKsoap2 com.easywsdl.exksoap2.serialization.ExSoapSerializationEnvelope
// (not served): the ksoap2 envelope plus the multi-reference hooks, which this stand-in never uses
// (every object is written in place).
package com.easywsdl.exksoap2.serialization;

import java.io.IOException;

import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlSerializer;

public class ExSoapSerializationEnvelope extends SoapSerializationEnvelope {

    public ExSoapSerializationEnvelope(int version) {
        super(version);
    }

    /** Writes a reference to an object written before and returns true; here nothing is shared. */
    protected boolean writeReferenceObject(XmlSerializer writer, Object obj) throws IOException {
        return false;
    }

    /** The object a reference element stands for; null as no references are read. */
    public Object getReference(Object obj) {
        return null;
    }
}
