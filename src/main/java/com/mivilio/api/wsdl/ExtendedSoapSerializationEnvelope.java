/*
 * Extends the ExSoapSerializationEnvelope with a table that ties the service's XML type names to
 * local classes. Keys of the form namespace^^localName drive both directions. get and
 * getSpecificType use the table to choose which class to construct from a parsed SoapObject,
 * calling its (Object, ExtendedSoapSerializationEnvelope) constructor reflectively. writeProperty
 * and getXSDType look the table up in reverse to find the type name of an outgoing object. Helper
 * methods turn kxml Element nodes, such as fault details and headers, back into SoapObjects by
 * writing them out and parsing them again.
 */
package com.mivilio.api.wsdl;

import com.easywsdl.exksoap2.serialization.ExSoapSerializationEnvelope;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Vector;

import org.ksoap2.serialization.MarshalFloat;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.kxml2.io.KXmlParser;
import org.kxml2.kdom.Element;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;
import org.xmlpull.v1.XmlSerializer;

public class ExtendedSoapSerializationEnvelope extends ExSoapSerializationEnvelope
{
    /**
     * Position of the namespace after a key is split on "^^"; position 1 holds the local type
     * name.
     */
    protected static final int QNAME_NAMESPACE = 0;

    private static final String TYPE_LABEL = "type";

    /**
     * Shared by every envelope instance and filled once by the static block. Each key joins a
     * namespace and a local element or type name with "^^", and every value must have the
     * reflective two-argument constructor that get relies on.
     */
    static HashMap<String, Class> classNames = null;

    static {
        classNames = new HashMap<String, Class>();
        classNames.put("http://pathfindertech.net/services/^^rightsResponse", rightsResponse.class);
        classNames.put("http://pathfindertech.net/services/^^result", result.class);
        classNames.put("http://pathfindertech.net/services/^^right", right.class);
        classNames.put("http://pathfindertech.net/services/^^reportsForTerminalsResponse", reportsForTerminalsResponse.class);
        classNames.put("http://pathfindertech.net/services/^^terminalReports", terminalReports.class);
        classNames.put("http://pathfindertech.net/services/^^reportsSince", reportsSince.class);
        classNames.put("http://pathfindertech.net/services/^^report", report.class);
        classNames.put("http://pathfindertech.net/services/^^tr", tr.class);
        classNames.put("http://pathfindertech.net/services/^^reportsResponse", reportsResponse.class);
        classNames.put("http://pathfindertech.net/services/^^reportsSinceResponse", reportsSinceResponse.class);
        classNames.put("http://pathfindertech.net/services/^^reportSummaryResponse", reportSummaryResponse.class);
        classNames.put("http://pathfindertech.net/services/^^reportSummary", reportSummary.class);
        classNames.put("http://pathfindertech.net/services/^^paramPair", paramPair.class);
        classNames.put("http://pathfindertech.net/services/^^profilesResponse", profilesResponse.class);
        classNames.put("http://pathfindertech.net/services/^^profile", profile.class);
        classNames.put("http://pathfindertech.net/services/^^terminalsResponse", terminalsResponse.class);
        classNames.put("http://pathfindertech.net/services/^^terminal", terminal.class);
        classNames.put("http://pathfindertech.net/services/^^platform", platform.class);
        classNames.put("http://pathfindertech.net/services/^^scriptCapabilitiesResponse", scriptCapabilitiesResponse.class);
        classNames.put("http://pathfindertech.net/services/^^scriptCapability", scriptCapability.class);
        classNames.put("http://pathfindertech.net/services/^^capability", capability.class);
        classNames.put("http://pathfindertech.net/services/^^escalationsResponse", escalationsResponse.class);
        classNames.put("http://pathfindertech.net/services/^^EscalationDetails", EscalationDetails.class);
        classNames.put("http://pathfindertech.net/services/^^ContactDetails", ContactDetails.class);
        classNames.put("http://pathfindertech.net/services/^^serviceCodeResponse", serviceCodeResponse.class);
        classNames.put("http://pathfindertech.net/services/^^OutboundResponse", OutboundResponse.class);
        classNames.put("http://pathfindertech.net/services/^^OutboundRecord", OutboundRecord.class);
        classNames.put("http://pathfindertech.net/services/^^MetricsResponse", MetricsResponse.class);
        classNames.put("http://pathfindertech.net/services/^^MetricsRecord", MetricsRecord.class);

        classNames.put("http://pathfindertech.net/services/^^ArrayOfRight", ArrayOfRight.class);
        classNames.put("http://pathfindertech.net/services/^^ArrayOfTerminalReports", ArrayOfTerminalReports.class);
        classNames.put("http://pathfindertech.net/services/^^ArrayOfReport", ArrayOfReport.class);
        classNames.put("http://pathfindertech.net/services/^^ArrayOfTR", ArrayOfTR.class);
        classNames.put("http://pathfindertech.net/services/^^ArrayOfReportsSince", ArrayOfReportsSince.class);
        classNames.put("http://pathfindertech.net/services/^^ArrayOfReportSummary", ArrayOfReportSummary.class);
        classNames.put("http://pathfindertech.net/services/^^ArrayOfParamPair", ArrayOfParamPair.class);
        classNames.put("http://pathfindertech.net/services/^^ArrayOfProfile", ArrayOfProfile.class);
        classNames.put("http://pathfindertech.net/services/^^ArrayOfTerminal", ArrayOfTerminal.class);
        classNames.put("http://pathfindertech.net/services/^^ArrayOfScriptCapability", ArrayOfScriptCapability.class);
        classNames.put("http://pathfindertech.net/services/^^ArrayOfCapability", ArrayOfCapability.class);
        classNames.put("http://pathfindertech.net/services/^^ArrayOfEscalationDetails", ArrayOfEscalationDetails.class);
        classNames.put("http://pathfindertech.net/services/^^ArrayOfOutboundRecord", ArrayOfOutboundRecord.class);
        classNames.put("http://pathfindertech.net/services/^^ArrayOfMetricsRecord", ArrayOfMetricsRecord.class);
        classNames.put("http://pathfindertech.net/services/^^ArrayOfString", ArrayOfString.class);

    }


    /**
     * Defaults to SOAP 1.1.
     */
    public ExtendedSoapSerializationEnvelope()
    {
        this(ExSoapSerializationEnvelope.VER11);
    }

    /**
     * With implicitTypes on, writeProperty omits xsi:type whenever the runtime class matches the
     * declared type. MarshalFloat lets float, double and BigDecimal values be written and read,
     * and MarshalGuid is registered alongside it.
     */
    public ExtendedSoapSerializationEnvelope(int soapVersion) {

        super(soapVersion);
        implicitTypes = true;

        this.setAddAdornments(false);
        new MarshalGuid().register(this);
        new MarshalFloat().register(this);
    }

    /**
     * Null and NullNilElement are written as an empty element marked xsi:nil="true" under SOAP 1.2
     * or later, and as xsi:null="true" under 1.1.
     */
    @Override
    protected void writeProperty(XmlSerializer writer, Object obj, PropertyInfo type) throws IOException
    {
        if (obj == null || obj == SoapPrimitive.NullNilElement)
        {
            writer.attribute(xsi, version >= VER12 ? "nil" : "null", "true");
            return;
        }

        // When the base class has already written the object as a reference, nothing more is
        // written for it.
        if (writeReferenceObject(writer, obj))
            return;

        // Looks up the base mapping for the object's class. Its fourth entry is the marshal that
        // writeElement uses.
        Object[] qName = getInfo (null, obj);

        // Multi-ref properties, and objects whose base mapping has a third entry, are written
        // entirely by the base class.
        if (type.multiRef || qName[2] != null)
        {
            super.writeProperty(writer, obj, type);
        }
        else
        {
            // xsi:type is written if implicit typing is off, or if the runtime class differs from
            // the declared type and the object is neither a Vector nor declared as String. For
            // example, a ContactDetails declared as ContactDetails.class gets no attribute, while
            // one declared as Object does.
            if (!implicitTypes || (obj.getClass() != type.type && !(obj instanceof Vector) && type.type != String.class))
            {
                // The reverse lookup scans the table for the object's class and yields its
                // namespace^^name key, or null when the class is not registered.
                String ns = Helper.getKeyByValue(classNames, obj.getClass());
                if (ns != null)
                {
                    // Splits the key into namespace and local name. getPrefix(..., true) declares
                    // a prefix for that namespace if none exists yet, so the attribute reads
                    // prefix:localName.
                    String[] ns2 = ns.split("\\^\\^");
                    String prefix = writer.getPrefix(ns2[QNAME_NAMESPACE], true);
                    writer.attribute(xsi, TYPE_LABEL, prefix + ":" + ns2[1]);
                }
                else
                if (type.type instanceof String)
                {
                    // A declared type given as a string such as "int" is written with the xsd
                    // prefix. A string of the form namespace^^name uses that namespace instead.
                    String prefix = writer.getPrefix(xsd, true);
                    String name = (String)type.type;
                    String[] ns2 = name.split("\\^\\^");
                    if (ns2.length == 2)
                    {
                        prefix = writer.getPrefix(ns2[QNAME_NAMESPACE], true);
                        name = ns2[1];
                    }
                    writer.attribute(xsi, TYPE_LABEL, prefix + ":" + name);
                }
                else
                {
                    // As a fallback, the declared namespace is paired with the object's simple
                    // Java class name.
                    String prefix = writer.getPrefix(type.namespace, true);
                    writer.attribute(xsi, TYPE_LABEL, prefix + ":" + obj.getClass().getSimpleName());
                }
            }
            // Writes the element content after any type attribute, since attributes must come
            // before child content.
            writeElement(writer, obj, type, qName[3]);
        }
    }

    /**
     * Searches direct children from position 0 for the first match of name and namespace. The
     * result is null when no child matches or when the conversion fails.
     */
    public SoapObject GetExceptionDetail(Element parentNode, String name, String ns)
    {
        int index = parentNode.indexOf(name, ns, 0);
        if (index > -1)
            return GetSoapObject(parentNode.getElement(index));
        return null;
    }

    /**
     * Serialises the kdom element to a string and reparses it with namespace processing on.
     * nextTag places the parser on the root start tag so that readSerializable can fill the
     * SoapObject's properties. Any exception is printed and null is returned.
     */
    public SoapObject GetSoapObject(Element node)
    {
        try
        {
            XmlSerializer xmlSerializer = XmlPullParserFactory.newInstance().newSerializer();
            StringWriter writer = new StringWriter();
            xmlSerializer.setOutput(writer);
            node.write(xmlSerializer);
            xmlSerializer.flush();

            XmlPullParser xpp = new KXmlParser();
            xpp.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
            StringReader reader = new StringReader(writer.toString());
            xpp.setInput( reader );
            xpp.nextTag();

            // Giving the result the node's own namespace and name lets get later match it against
            // the classNames table.
            SoapObject result = new SoapObject(node.getNamespace(), node.getName());
            readSerializable(xpp, result);

            return result;
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * A node whose first child is text becomes a SoapPrimitive holding that text. Otherwise the
     * node is converted into a SoapObject, which may be null if parsing fails.
     */
    public Object GetHeader(Element node)
    {
        if(node.getChildCount() > 0 && node.getText(0) != null)
            return new SoapPrimitive(node.getNamespace(), node.getName(), node.getText(0));
        else
            return GetSoapObject(node);
    }

    /**
     * Order matters here. Null returns null, and a Vector goes straight to clazz's constructor for
     * array-like types. Otherwise a resolved multi-ref reference wins, a SoapObject requested as
     * SoapObject is returned unchanged, and a registered namespace^^name overrides clazz before
     * construction. Any reflective or constructor failure is printed, and null is returned.
     */
    public Object get(Object arg, Class clazz)
    {
        if (arg == null) return null;
        try
        {
            if (arg instanceof Vector)
            {
                return clazz.getConstructor(Object.class, ExtendedSoapSerializationEnvelope.class).newInstance(arg, this);
            }
            else
            {
                Object result = getReference(arg);
                if (result != null)
                    return result;
                if (arg instanceof SoapObject)
                {
                    if (clazz == SoapObject.class)
                        return arg;
                    // For example, a SoapObject named EscalationDetails in the service namespace
                    // forms the key namespace^^EscalationDetails, so EscalationDetails.class is
                    // constructed whatever clazz was passed.
                    String argName = String.format("%s^^%s", ((SoapObject) arg).getNamespace(), ((SoapObject) arg).getName());
                    if (classNames.containsKey(argName))
                        clazz = classNames.get(argName);
                }
                // Non-SoapObject inputs such as SoapPrimitive also reach the chosen constructor,
                // which decides how, or whether, to read them.
                return clazz.getConstructor(Object.class, ExtendedSoapSerializationEnvelope.class).newInstance(arg, this);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Converts only SoapObjects whose namespace^^name is registered. Anything else, including a
     * registered type whose constructor throws, is returned unchanged.
     */
    public Object getSpecificType(Object arg)
    {
        if (arg == null) return null;

        if (arg instanceof SoapObject)
        {
            SoapObject soapObject = (SoapObject) arg;
            String argName = soapObject.getNamespace() + "^^" + soapObject.getName();
            if (classNames.containsKey(argName))
            {
                Class clazz = classNames.get(argName);
                try
                {
                    return clazz.getConstructor(Object.class, ExtendedSoapSerializationEnvelope.class).newInstance(soapObject, this);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }

        return arg;
    }

    /**
     * Boxed numbers, strings and booleans map to XML Schema local names; for example, Integer 5
     * gives "int" and BigDecimal gives "decimal". Registered classes give their namespace^^name
     * key, and any other class is returned as a Class object. Callers therefore receive a String,
     * a Class or null.
     */
    public static Object getXSDType(Object arg)
    {
        if (arg == null)
            return null;

        Class clazz = arg.getClass();
        if(clazz.equals(String.class))
            return "string";
        else if (clazz.equals(int.class) || clazz.equals(Integer.class))
            return "int";
        else if (clazz.equals(float.class) || clazz.equals(Float.class))
            return "float";
        else if (clazz.equals(double.class) || clazz.equals(Double.class))
            return "double";
        else if (clazz.equals(BigDecimal.class))
            return "decimal";
        else if (clazz.equals(short.class) || clazz.equals(Short.class))
            return "short";
        else if (clazz.equals(long.class) || clazz.equals(Long.class))
            return "long";
        else if (clazz.equals(boolean.class) || clazz.equals(Boolean.class))
            return "boolean";
        else
        {
            String key = Helper.getKeyByValue(classNames, clazz);
            if(key == null)
                return clazz;
            else
                return key;
        }
    }
}
