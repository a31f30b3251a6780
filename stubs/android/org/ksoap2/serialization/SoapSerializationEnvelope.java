// Stand-in for ksoap2-android's org.ksoap2.serialization.SoapSerializationEnvelope (not served).
// Writes the request SoapObject (and the KvmSerializable values in it) as elements, and reads the
// response body into a tree: an element with child elements becomes a SoapObject, one with text only a
// SoapPrimitive, one flagged xsi:nil (or xsi:null) a null value. The generated types then take their
// fields from that tree, so no type mapping is applied on reading.
package org.ksoap2.serialization;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.SoapEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class SoapSerializationEnvelope extends SoapEnvelope {
    /** when set, xsi:type is left out where the value's class is the declared one */
    public boolean implicitTypes;
    /** this stand-in writes no id/root adornments either way */
    protected boolean addAdornments = true;
    protected Hashtable properties = new Hashtable();
    /** {namespace, type name, class, marshal or null} */
    private final ArrayList<Object[]> mappings = new ArrayList<Object[]>();

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    public void setAddAdornments(boolean addAdornments) {
        this.addAdornments = addAdornments;
    }

    public void setOutputSoapObject(Object soapObject) {
        bodyOut = soapObject;
    }

    public void addMapping(String namespace, String name, Class clazz) {
        addMapping(namespace, name, clazz, null);
    }

    public void addMapping(String namespace, String name, Class clazz, Marshal marshal) {
        mappings.add(new Object[]{namespace, name, clazz, marshal});
    }

    /**
     * {namespace, type name, null, marshal} of the instance's class (of type when instance is null);
     * the type name defaults to the simple class name in the xsd namespace.
     */
    public Object[] getInfo(Object type, Object instance) {
        Object clazz = instance != null ? instance.getClass() : type;
        for (Object[] m : mappings) {
            if (m[2] == clazz) return new Object[]{m[0], m[1], null, m[3]};
        }
        String name = clazz instanceof Class ? ((Class) clazz).getSimpleName() : String.valueOf(clazz);
        return new Object[]{xsd, name, null, null};
    }

    @Override
    protected void writeBody(XmlSerializer writer) throws IOException {
        SoapObject body = (SoapObject) bodyOut;
        writer.startTag(body.getNamespace(), body.getName());
        writeObjectBody(writer, body);
        writer.endTag(body.getNamespace(), body.getName());
    }

    /** one element per property; NullSkip values are left out */
    public void writeObjectBody(XmlSerializer writer, KvmSerializable obj) throws IOException {
        for (int i = 0; i < obj.getPropertyCount(); i++) {
            PropertyInfo info = new PropertyInfo();
            obj.getPropertyInfo(i, properties, info);
            Object value = obj.getProperty(i);
            if (value == SoapPrimitive.NullSkip) continue;
            String namespace = info.namespace != null ? info.namespace : "";
            writer.startTag(namespace, info.name);
            writeProperty(writer, value, info);
            writer.endTag(namespace, info.name);
        }
    }

    /** called right after the property's start tag: attributes, then the content */
    protected void writeProperty(XmlSerializer writer, Object obj, PropertyInfo type) throws IOException {
        if (obj == null || obj == SoapPrimitive.NullNilElement) {
            writer.attribute(xsi, version >= VER12 ? "nil" : "null", "true");
            return;
        }
        writeElement(writer, obj, type, getInfo(null, obj)[3]);
    }

    /** the content of a property element: by its marshal, as child elements, or as text */
    protected void writeElement(XmlSerializer writer, Object obj, PropertyInfo type, Object marshal) throws IOException {
        if (marshal != null) {
            ((Marshal) marshal).writeInstance(writer, obj);
        } else if (obj instanceof KvmSerializable) {
            writeObjectBody(writer, (KvmSerializable) obj);
        } else {
            writer.text(obj.toString());
        }
    }

    @Override
    protected Object parseBody(XmlPullParser parser) throws IOException, XmlPullParserException {
        return read(parser);
    }

    /** The parser stands on an element's start tag: its child elements become obj's properties. */
    public void readSerializable(XmlPullParser parser, SoapObject obj) throws IOException, XmlPullParserException {
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() == XmlPullParser.START_TAG) addChild(parser, obj);
        }
    }

    private void addChild(XmlPullParser parser, SoapObject obj) throws IOException, XmlPullParserException {
        PropertyInfo info = new PropertyInfo();
        info.name = parser.getName();
        info.namespace = parser.getNamespace();
        info.setValue(read(parser));
        obj.addProperty(info);
    }

    private Object read(XmlPullParser parser) throws IOException, XmlPullParserException {
        boolean nil = "true".equals(parser.getAttributeValue(xsi, "nil"))
                || "true".equals(parser.getAttributeValue(xsi, "null"));
        SoapObject obj = new SoapObject(parser.getNamespace(), parser.getName());
        StringBuilder text = new StringBuilder();
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() == XmlPullParser.START_TAG) addChild(parser, obj);
            else if (parser.getEventType() == XmlPullParser.TEXT) text.append(parser.getText());
        }
        if (nil) return null;
        if (obj.getPropertyCount() > 0) return obj;
        return new SoapPrimitive(obj.getNamespace(), obj.getName(), text.toString());
    }
}
