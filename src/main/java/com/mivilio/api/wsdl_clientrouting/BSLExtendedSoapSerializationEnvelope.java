/*
 * Customises the ksoap2 envelope for the BSL response types. A static table maps
 * "namespace^^localName" keys to classes. writeProperty uses the table to choose xsi:type
 * attributes, and get uses it to choose which class to build from a parsed SoapObject. Each built
 * object comes from a public (Object, BSLExtendedSoapSerializationEnvelope) constructor, and the
 * response classes call get again for their nested fields. GetExceptionDetail and GetHeader turn
 * kDOM elements into SoapObject or SoapPrimitive values by serialising and re-parsing them.
 */
package com.mivilio.api.wsdl_clientrouting;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Vector;

import org.ksoap2.serialization.MarshalFloat;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.kxml2.io.KXmlParser;
import org.kxml2.kdom.Element;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;
import org.xmlpull.v1.XmlSerializer;

@SuppressWarnings({"rawtypes", "unused"})
public class BSLExtendedSoapSerializationEnvelope extends SoapSerializationEnvelope
{
    // Index of the namespace half after a "namespace^^name" string is split on "^^".
    protected static final int QNAME_NAMESPACE = 0;
    private static final String TYPE_LABEL = "type";
    // Static and shared by every envelope. Keys are the namespace and XML local name joined by
    // "^^", so writeProperty can split a key back into its two parts.
    static HashMap<String, Class> classNames = new HashMap<String, Class>();

    static
    {
        classNames.put("https://nexus.mivilio.com/services^^SingleItemResponseOfConnectionInfo",
                BSLSingleItemResponseOfConnectionInfo.class);
        classNames.put("https://nexus.mivilio.com/services^^SimpleResponse",
                BSLSimpleResponse.class);
        classNames.put("https://nexus.mivilio.com/services^^Response",
                BSLResponse.class);
        classNames.put("https://nexus.mivilio.com/services^^ResponseCode",
                BSLResponseCode.class);
        classNames.put("https://nexus.mivilio.com/services^^ConnectionInfo",
                BSLConnectionInfo.class);
    }

    public BSLExtendedSoapSerializationEnvelope()
    {
        // Uses SOAP 1.1 by default.
        this(VER11);
    }

    public BSLExtendedSoapSerializationEnvelope(int version)
    {
        super(version);

        // With implicitTypes on, writeProperty leaves out xsi:type whenever the value's class
        // already matches the declared type.
        this.implicitTypes = true;
        this.setAddAdornments(false);

        // The two marshals let UUID values and floating-point values be read and written as xsd
        // simple types.
        new BSLMarshalGuid().register(this);
        new MarshalFloat().register(this);
    }

    protected void writeProperty(XmlSerializer writer, Object obj, PropertyInfo type) throws IOException
    {
        // A null value is written as an attribute on the element with no content: xsi:nil="true"
        // for SOAP 1.2 and later, and xsi:null="true" for older versions.
        if (obj == null || obj == SoapPrimitive.NullNilElement)
        {
            if (version >= VER12)
            {
                writer.attribute(xsi, "nil", "true");
            }
            else
            {
                writer.attribute(xsi, "null", "true");
            }
        }
        else
        {
            Object[] qName = getInfo(null, obj);

            // Multi-referenced properties, and values whose type info has a third entry, fall back
            // to the base class's writing.
            if (type.multiRef || qName[2] != null)
            {
                super.writeProperty(writer, obj, type);
            }
            else
            {
                if (implicitTypes
                        && (obj.getClass() == type.type || obj instanceof Vector
                        || type.type == String.class))
                {
                    // type is implicit, no xsi:type attribute is written
                } else
                {
                    // Chooses xsi:type in this order: a class registered in classNames, then a
                    // declared type given as a String, then the declared namespace with the
                    // class's simple name.
                    String key = BSLHelper.getKeyByValue(classNames, obj.getClass());
                    if(key != null)
                    {
                        // For example, a BSLResponseCode value under a property declared as Object
                        // finds the key "namespace^^ResponseCode". This writes
                        // xsi:type="p:ResponseCode", where p is the prefix bound to that
                        // namespace.
                        String[] keys = key.split("\\^\\^");
                        // Passing true makes the writer create and declare a prefix if the
                        // namespace has none yet.
                        String prefix = writer.getPrefix(keys[0], true);
                        writer.attribute(xsi, TYPE_LABEL, prefix + ":" + keys[1]);
                    }
                    else if (type.type instanceof String)
                    {
                        String prefix = writer.getPrefix(xsd, true);
                        String name = (String) type.type;

                        // A plain type name keeps the xsd prefix. Only an exactly two-part
                        // "ns^^name" string switches to the prefix of its own namespace.
                        String[] typeParade = name.split("\\^\\^");
                        if (typeParade.length == 2)
                        {
                            prefix = writer.getPrefix(typeParade[QNAME_NAMESPACE], true);
                            name = typeParade[1];
                        }

                        writer.attribute(xsi, TYPE_LABEL, prefix + ":" + name);
                    }
                    else
                    {
                        String prefix = writer.getPrefix(type.namespace, true);
                        writer.attribute(xsi, TYPE_LABEL, prefix + ":" + obj.getClass().getSimpleName());
                    }
                }

                // The fourth entry of the type info goes to writeElement together with the value.
                writeElement(writer, obj, type, qName[3]);
            }
        }
    }

    public SoapObject GetExceptionDetail(Element exceptionDetailElement, String ns, String tag)
    {
        // indexOf returns -1 when no child with this namespace and tag exists, and the method then
        // returns null.
        int pos = exceptionDetailElement.indexOf(ns, tag, 0);
        if (pos > -1)
        {
            return GetSoapObject(exceptionDetailElement.getElement(pos));
        }

        return null;
    }

    public SoapObject GetSoapObject(Element exceptionDetail)
    {
        try
        {
            // Writes the kDOM element out to a string and parses it again with namespace
            // processing on. This gives readSerializable a pull parser that nextTag has placed on
            // the element's start tag.
            XmlSerializer serializer = XmlPullParserFactory.newInstance().newSerializer();
            StringWriter writer = new StringWriter();
            serializer.setOutput(writer);
            exceptionDetail.write(serializer);
            serializer.flush();
            XmlPullParser parser = new KXmlParser();
            parser.setFeature(KXmlParser.FEATURE_PROCESS_NAMESPACES, true);
            parser.setInput(new StringReader(writer.toString()));
            parser.nextTag();
            SoapObject soapObject = new SoapObject(exceptionDetail.getNamespace(), exceptionDetail.getName());
            readSerializable(parser, soapObject);
            return soapObject;
        }
        catch (Exception e)
        {
            // Any serialising or parsing failure is printed and turns into a null result.
            e.printStackTrace();
        }
        return null;
    }

    public Object GetHeader(Element header)
    {
        // When the first child is text, the header is treated as a simple value. Otherwise, and
        // also when there are no children, it is parsed as a SoapObject.
        if (header.getChildCount() > 0)
        {
            if (header.getText(0) != null)
            {
                return new SoapPrimitive(
                        header.getNamespace(),
                        header.getName(),
                        header.getText(0));
            }
        }

        return GetSoapObject(header);
    }

    public Object get(Object soap, Class cl, boolean primitiveArrayPrepared)
    {
        if(soap == null)
        {
            return null;
        }

        try
        {
            if (soap instanceof Vector || primitiveArrayPrepared)
            {
                // Vectors, and values the caller marks as prepared arrays, go straight to cl's
                // constructor with no table lookup.
                Constructor t = cl.getConstructor(Object.class, BSLExtendedSoapSerializationEnvelope.class);
                return t.newInstance(soap, this);
            }

            if (soap instanceof SoapObject)
            {
                // Asking for SoapObject returns the parsed tree unchanged.
                if(cl == SoapObject.class)
                {
                    return soap;
                }

                // The element's own namespace and name can replace the requested class. For
                // example, an element named SimpleResponse in the registered namespace builds a
                // BSLSimpleResponse even when cl is BSLResponse.
                String key = String.format("%s^^%s", ((SoapObject) soap).getNamespace(), ((SoapObject) soap).getName());

                if(classNames.containsKey(key))
                {
                    cl = classNames.get(key);
                }
            }

            // cl must have a public (Object, BSLExtendedSoapSerializationEnvelope) constructor. A
            // missing constructor, or an exception thrown inside it, is printed and yields null.
            Constructor constructor = cl.getConstructor(Object.class, BSLExtendedSoapSerializationEnvelope.class);
            return constructor.newInstance(soap, this);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }
}
