// Stand-in for ksoap2-android's org.ksoap2.transport.HttpTransportSE (not served): POSTs the envelope
// to the url with HttpURLConnection (SOAPAction header for SOAP 1.1, action parameter for 1.2).
package org.ksoap2.transport;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapEnvelope;
import org.xmlpull.v1.XmlPullParserException;

public class HttpTransportSE extends Transport {

    public HttpTransportSE(String url, int timeout) {
        super(url, timeout);
    }

    @Override
    public List call(String soapAction, SoapEnvelope envelope, List headers) throws IOException, XmlPullParserException {
        byte[] request = createRequestData(envelope);
        requestDump = debug ? new String(request, StandardCharsets.UTF_8) : null;
        responseDump = null;

        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            if (envelope.version >= SoapEnvelope.VER12) {
                connection.setRequestProperty("Content-Type", "application/soap+xml;charset=utf-8;action=\"" + soapAction + "\"");
            } else {
                connection.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
                connection.setRequestProperty("SOAPAction", "\"" + soapAction + "\"");
            }
            if (headers != null) {
                for (Object header : headers) {
                    HeaderProperty property = (HeaderProperty) header;
                    connection.setRequestProperty(property.getKey(), property.getValue());
                }
            }
            connection.setFixedLengthStreamingMode(request.length);
            OutputStream out = connection.getOutputStream();
            out.write(request);
            out.close();

            // a SOAP fault comes with status 500; any other error status carries no envelope
            int status = connection.getResponseCode();
            if (status >= 400 && status != HttpURLConnection.HTTP_INTERNAL_ERROR) {
                throw new IOException("HTTP request failed, HTTP status: " + status);
            }
            // The body is read as sent: this stub asks for no gzip encoding and does not unzip a
            // gzipped answer, which ksoap2's transport does.
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            byte[] response = readAll(in);
            if (debug) responseDump = new String(response, StandardCharsets.UTF_8);
            parseResponse(envelope, new ByteArrayInputStream(response));

            List<HeaderProperty> responseHeaders = new ArrayList<HeaderProperty>();
            for (Map.Entry<String, List<String>> entry : connection.getHeaderFields().entrySet()) {
                for (String value : entry.getValue()) responseHeaders.add(new HeaderProperty(entry.getKey(), value));
            }
            return responseHeaders;
        } finally {
            connection.disconnect();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
        in.close();
        return out.toByteArray();
    }
}
