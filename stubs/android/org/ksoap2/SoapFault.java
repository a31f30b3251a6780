// Stand-in for ksoap2-android's org.ksoap2.SoapFault (not served): the fault a response body holds.
package org.ksoap2;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class SoapFault extends IOException {
    public String faultcode;
    public String faultstring;

    /** Reads a SOAP 1.1 (faultcode, faultstring) or 1.2 (Code/Value, Reason/Text) fault element. */
    void parse(XmlPullParser parser) throws IOException, XmlPullParserException {
        int depth = parser.getDepth();
        String inside = null;
        while (!(parser.next() == XmlPullParser.END_TAG && parser.getDepth() == depth)) {
            if (parser.getEventType() == XmlPullParser.START_TAG) {
                inside = parser.getName();
            } else if (parser.getEventType() == XmlPullParser.TEXT && inside != null) {
                if (inside.equals("faultcode") || inside.equals("Value")) faultcode = parser.getText();
                if (inside.equals("faultstring") || inside.equals("Text")) faultstring = parser.getText();
            }
        }
    }

    @Override
    public String getMessage() {
        return faultstring;
    }
}
