// Stand-in for EasyWSDL's ExKsoap2 com.easywsdl.exksoap2.transport.AdvancedHttpsTransportSE (not
// served): the ksoap2 HTTPS transport with the call form the generated client uses.
package com.easywsdl.exksoap2.transport;

import com.easywsdl.exksoap2.ws_specifications.profile.WS_Profile;

import java.io.File;
import java.util.List;

import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.transport.HttpsTransportSE;

public class AdvancedHttpsTransportSE extends HttpsTransportSE {

    public AdvancedHttpsTransportSE(String host, int port, String file, int timeout) {
        super(host, port, file, timeout);
    }

    /** outputFile (response saved to a file) and profile (WS-* settings) are not used here */
    public List call(String soapAction, SoapEnvelope envelope, List<HeaderProperty> headers, File outputFile,
                     WS_Profile profile) throws Exception {
        return call(soapAction, envelope, headers);
    }
}
