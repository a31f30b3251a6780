// Stand-in for ksoap2-android's org.ksoap2.SoapEnvelope (not served): only what the SOAP clients of
// com.mivilio.api call. Writes the request envelope and reads the response envelope.
package org.ksoap2;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public abstract class SoapEnvelope {
    public static final int VER11 = 110;
    public static final int VER12 = 120;

    public static final String ENV11 = "http://schemas.xmlsoap.org/soap/envelope/";
    public static final String ENV12 = "http://www.w3.org/2003/05/soap-envelope";
    public static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";
    public static final String XSD = "http://www.w3.org/2001/XMLSchema";

    public int version;
    public String env;
    public String xsi = XSI;
    public String xsd = XSD;

    /** the body read from the response: a SoapFault, or the response element's tree */
    public Object bodyIn;
    /** the request element written into the body */
    public Object bodyOut;

    public SoapEnvelope(int version) {
        this.version = version;
        this.env = version >= VER12 ? ENV12 : ENV11;
    }

    public void write(XmlSerializer writer) throws IOException {
        writer.setPrefix("i", xsi);
        writer.setPrefix("d", xsd);
        writer.setPrefix("v", env);
        writer.startTag(env, "Envelope");
        // The Header is always written empty here, whereas ksoap2's envelope writes its headerOut
        // elements into it.
        writer.startTag(env, "Header");
        writer.endTag(env, "Header");
        writer.startTag(env, "Body");
        writeBody(writer);
        writer.endTag(env, "Body");
        writer.endTag(env, "Envelope");
    }

    protected abstract void writeBody(XmlSerializer writer) throws IOException;

    /** The parser stands before the Envelope start tag. */
    public void parse(XmlPullParser parser) throws IOException, XmlPullParserException {
        parser.nextTag();
        parser.require(XmlPullParser.START_TAG, env, "Envelope");
        while (parser.nextTag() == XmlPullParser.START_TAG) {
            if ("Body".equals(parser.getName())) {
                bodyIn = null;
                if (parser.nextTag() == XmlPullParser.START_TAG) {
                    if (env.equals(parser.getNamespace()) && "Fault".equals(parser.getName())) {
                        SoapFault fault = new SoapFault();
                        fault.parse(parser);
                        bodyIn = fault;
                    } else {
                        bodyIn = parseBody(parser);
                    }
                    parser.nextTag();
                }
            } else {
                // Header and any other element besides Body are skipped, whereas ksoap2 reads the
                // Header's elements into headerIn.
                skip(parser);
            }
        }
    }

    protected abstract Object parseBody(XmlPullParser parser) throws IOException, XmlPullParserException;

    static void skip(XmlPullParser parser) throws IOException, XmlPullParserException {
        int depth = 1;
        while (depth > 0) {
            int event = parser.next();
            if (event == XmlPullParser.START_TAG) depth++;
            else if (event == XmlPullParser.END_TAG) depth--;
        }
    }
}
