/*
 * Exposes each remote SOAP operation as a blocking method plus an AsyncTask twin, all running
 * through one shared pipeline. A blocking method creates a default WS_Profile and hands an
 * anonymous IWcfMethod to execute. execute asks that object for a request envelope, opens a
 * transport chosen from the url's scheme by createTransport, and sends through sendRequest. It
 * then hands envelope.bodyIn back to the same IWcfMethod to unpack, usually via getResult. A SOAP
 * fault in the reply becomes a plain Exception before unpacking. Each Async twin wraps its
 * blocking method in executeAsync, which reports start and completion to the callback field and
 * stores any thrown exception in an OperationResult.
 */
package com.mivilio.api.wsdl;

import android.os.AsyncTask;
import android.util.Log;

import com.easywsdl.exksoap2.transport.AdvancedHttpTransportSE;
import com.easywsdl.exksoap2.transport.AdvancedHttpsTransportSE;
import com.easywsdl.exksoap2.ws_specifications.profile.WS_Profile;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;

import org.joda.time.DateTime;
import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.transport.Transport;

/**
 * Holds the endpoint, timeout, extra headers and logging switch that every operation reads when it
 * starts. Changing a field between calls therefore affects the next call. Each call builds its own
 * transport and envelope, so nothing else is carried from one request to the next.
 */
public class TrackStarSoap {
/**
 * Default endpoint for the constructors that take no url. createTransport parses it again on every
 * call. A url with bad syntax is therefore only reported when an operation runs, as an
 * IllegalArgumentException, not when the object is built.
 */
String url = "https://service-stag.tracking.example/trackstar/trackstar.asmx";

/**
 * Timeout in milliseconds, passed unchanged to whichever transport createTransport builds. The
 * default of 60000 is one minute.
 */
int timeOut=60000;
/**
 * Receives Starting and Completed from executeAsync. Only the constructors that take a callback
 * set it. The Async methods therefore need an instance built with one, because executeAsync calls
 * it without a null check.
 */
IServiceEvents callback;

/**
 * Extra HTTP headers that sendRequest hands to every call. The field is public, so callers can set
 * or replace the list between calls; it is read afresh on each send.
 */
public List<HeaderProperty> httpHeaders;

/**
 * When true, execute switches on the transport's debug flag before sending. The transport then
 * keeps request and response dumps, which execute writes to the log after masking selected element
 * contents.
 */
public boolean enableLogging;

/**
 * Leaves url, timeOut and a null callback at their defaults. This suits the blocking methods only,
 * since executeAsync calls the callback.
 */
public TrackStarSoap() {
}

/**
 * Keeps the default url and one-minute timeout and stores the receiver that the Async methods
 * report to.
 */
public TrackStarSoap(IServiceEvents callback) {
	this.callback = callback;
}

/**
 * Replaces the default endpoint. The new url is not parsed until the first operation calls
 * createTransport.
 */
public TrackStarSoap(IServiceEvents callback, String url) {
	this.callback = callback;
	this.url = url;
}

/**
 * Sets callback, endpoint and timeout together. The timeout is in milliseconds, as the parameter
 * name says, and goes straight to the transport.
 */
public TrackStarSoap(IServiceEvents callback, String url, int timeoutMiliseconds) {
	this.callback = callback;
	this.url = url;
	this.timeOut = timeoutMiliseconds;
}

/**
 * Builds a new transport for every call from url and timeOut, so nothing is kept open between
 * operations. For https the url is split into host, port and path, because the secure transport
 * takes them separately. Any other scheme passes the whole url string to the plain HTTP transport.
 * The scheme test ignores case, so a url starting "HTTPS" also takes the secure branch.
 */
protected Transport createTransport() {
    try
    {
        URI uri = new URI(this.url);
        if (uri.getScheme().equalsIgnoreCase("https"))
        {
            int port = uri.getPort() > 0 ? uri.getPort() : 443;
            return new AdvancedHttpsTransportSE(uri.getHost(), port, uri.getPath(), this.timeOut);
        }
        else
        {
            return new AdvancedHttpTransportSE(this.url, this.timeOut);
        }

    } catch (URISyntaxException e) {
       // A url that cannot be parsed is reported as an IllegalArgumentException that carries the
       // parse error.
       throw new IllegalArgumentException(e);
    }

  
}

/**
 * Returns a fresh SOAP 1.1 envelope for each request. Every operation calls this first, then adds
 * its own type mappings and request body, so mappings registered for one operation never leak into
 * another.
 */
protected ExtendedSoapSerializationEnvelope createEnvelope()
{
	ExtendedSoapSerializationEnvelope envelope = new ExtendedSoapSerializationEnvelope( ExtendedSoapSerializationEnvelope.VER11);
	return envelope;
}

/**
 * Branches on the concrete transport class because the call overload taking headers, a second
 * argument and a WS_Profile is declared on each class separately. createTransport only returns one
 * of these two, so the else branch always receives the https transport. execute ignores the
 * returned list and reads the parsed reply from envelope.bodyIn instead.
 */
protected List sendRequest(String methodName, ExtendedSoapSerializationEnvelope envelope, Transport transport, WS_Profile wsProfile) throws Exception
{
	if (transport instanceof AdvancedHttpTransportSE)
		return((AdvancedHttpTransportSE) transport ).call(methodName, envelope, this.httpHeaders,null,wsProfile);
	else
		return((AdvancedHttpsTransportSE) transport ).call(methodName, envelope, this.httpHeaders,null,wsProfile);
}


/**
 * Finds the element named resultName in a parsed reply and asks the envelope to convert it into
 * destObj. A SoapPrimitive is converted only when its own name matches. A SoapObject is searched
 * first for a child property of that name, then compared by its own name. For example, a body
 * named getRightsInternalResponse that has a child getRightsInternalResult converts the child,
 * while a body itself named getRightsInternalResult converts whole. Every other case returns null
 * rather than throwing.
 */
Object getResult( Class destObj, Object source, String resultName, ExtendedSoapSerializationEnvelope envelope) throws Exception
{
    // bodyIn can be null when the reply had no body. Returning null lets each typed caller cast
    // without error and pass null on to its own caller.
    if (source == null)
        return null;
    if (source instanceof SoapPrimitive )
    {
    	// Only a primitive whose element name equals resultName is converted. A primitive carrying
    	// any other name falls through to the final null.
    	SoapPrimitive soap=(SoapPrimitive) source;
    	if (soap.getName().equals(resultName))
            return envelope.get(source, destObj);
    }
    else
    {
    	// Any source that is not a primitive is cast to SoapObject. Another type would raise
    	// ClassCastException here, which execute lets propagate.
    	SoapObject j = (SoapObject) source;
            // The child property is tried before the object's own name, so a response wrapper
            // holding a ...Result child yields the child rather than the wrapper.
            if (j.hasProperty(resultName))
            {
            Object propertyObj=j.getProperty(resultName);
            	// A property that is present but holds null maps to null without consulting the
            	// envelope's converter.
            	if (propertyObj==null)
                    return null;
                return envelope.get(propertyObj, destObj);
            }
            else if (j.getName().equals(resultName))		
                return envelope.get(source, destObj);
    }

    // Reached by a primitive with another name, or by an object that has neither the property nor
    // the matching name.
    return null;
}

/**
 * Blocking call for getRightsInternal. It sends only user and deviceId, with no password element,
 * and returns getRightsInternalResult converted into rightsResponse. It returns null when
 * getResult finds no such element. A SOAP fault is thrown by execute as an Exception carrying the
 * fault string, and transport or parsing errors propagate unchanged.
 */
public rightsResponse getRightsInternal(
final String user
, final Integer deviceId
)
    throws Exception
{
    	// A default WS_Profile is made per call and passed through execute to the transport
    	// unchanged. Every operation in the class builds one the same way.
    	WS_Profile wsProfile=new WS_Profile();
  return (rightsResponse)execute(
        new IWcfMethod(){

            // execute calls this once, before any network activity, to get the outgoing envelope.
            // The request element is named after the operation in the service namespace, and
            // parameters are appended in source order, which is the order they are written on the
            // wire.
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                    ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                    SoapObject request = new SoapObject("http://pathfindertech.net/services/","getRightsInternal");
                    envelope.setOutputSoapObject(request);

                {
                	// A null user is replaced by the NullSkip marker, so the property value is
                	// never a Java null for strings. The same pattern repeats for every String
                	// parameter in the class.
                	PropertyInfo info=new PropertyInfo();
                	info.namespace="http://pathfindertech.net/services/";
                    info.name = "user";
                    info.type = PropertyInfo.STRING_CLASS;
                    info.setValue(user != null?user:SoapPrimitive.NullSkip);
                    request.addProperty(info);

                }
                {
                	// deviceId is an Integer typed INTEGER_CLASS and is set as given. Unlike the
                	// strings, a null here gets no marker substitution.
                	PropertyInfo info=new PropertyInfo();
                	info.namespace="http://pathfindertech.net/services/";
                    info.name = "deviceId";
                    info.type = PropertyInfo.INTEGER_CLASS;
                    info.setValue(deviceId);
                    request.addProperty(info);

                }

                
                return envelope;
            }

            // Receives envelope.bodyIn only after execute has ruled out a SOAP fault, and
            // delegates to getResult with the element name getRightsInternalResult.
            @Override
            public Object ProcessResult(
            		ExtendedSoapSerializationEnvelope envelope
            		, Object result
            		) throws Exception
            {
                return (rightsResponse)getResult(rightsResponse.class,result, "getRightsInternalResult", envelope);
            }},
        "http://pathfindertech.net/services/getRightsInternal",
         wsProfile);
      
   }

/**
 * Non-blocking twin of getRightsInternal. It returns an AsyncTask that executeAsync has already
 * started, which calls the blocking method on a worker thread. The rightsResponse, or the
 * exception it threw, reaches callback.Completed inside an OperationResult. The parameters are
 * final so the anonymous IFunc can capture them.
 */
public AsyncTask<Void,Void,OperationResult<rightsResponse>> getRightsInternalAsync( final String user
, final Integer deviceId
)
{
    return executeAsync(
        new Functions.IFunc<rightsResponse>(){

            @Override
            public rightsResponse Func()
                throws Exception
            {
                return getRightsInternal(user
                	, deviceId
                	);
            }});
}

/**
 * Sends user, password, terminalID, pubkey and newAccess in that order and converts
 * setCombinedRightsResult into a result object. Null strings become NullSkip, while the Integer
 * terminalID goes in as given. It returns null when the reply lacks the result element, and throws
 * on a SOAP fault.
 */
public result setCombinedRights(
final String user
, final String password
, final Integer terminalID
, final String pubkey
, final String newAccess
)
    throws Exception
{
    	WS_Profile wsProfile=new WS_Profile();
  return (result)execute(
        new IWcfMethod(){

            // Builds the request for execute. The five property blocks each create their own
            // PropertyInfo, so no settings carry over from one parameter to the next.
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                    ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                    SoapObject request = new SoapObject("http://pathfindertech.net/services/","setCombinedRights");
                    envelope.setOutputSoapObject(request);

                {
                	PropertyInfo info=new PropertyInfo();
                	info.namespace="http://pathfindertech.net/services/";
                    info.name = "user";
                    info.type = PropertyInfo.STRING_CLASS;
                    info.setValue(user != null?user:SoapPrimitive.NullSkip);
                    request.addProperty(info);

                }
                {
                	// The password is written as ordinary element text. Only the log output in
                	// execute replaces its content with ***, and only when enableLogging is on.
                	PropertyInfo info=new PropertyInfo();
                	info.namespace="http://pathfindertech.net/services/";
                    info.name = "password";
                    info.type = PropertyInfo.STRING_CLASS;
                    info.setValue(password != null?password:SoapPrimitive.NullSkip);
                    request.addProperty(info);

                }
                {
                	// terminalID is typed INTEGER_CLASS here. getEscalationContactsForTerminal
                	// sends an element of the same name typed LONG_CLASS, so the two operations do
                	// not share one Java type for it.
                	PropertyInfo info=new PropertyInfo();
                	info.namespace="http://pathfindertech.net/services/";
                    info.name = "terminalID";
                    info.type = PropertyInfo.INTEGER_CLASS;
                    info.setValue(terminalID);
                    request.addProperty(info);

                }
                {
                	PropertyInfo info=new PropertyInfo();
                	info.namespace="http://pathfindertech.net/services/";
                    info.name = "pubkey";
                    info.type = PropertyInfo.STRING_CLASS;
                    info.setValue(pubkey != null?pubkey:SoapPrimitive.NullSkip);
                    request.addProperty(info);

                }
                {
                	PropertyInfo info=new PropertyInfo();
                	info.namespace="http://pathfindertech.net/services/";
                    info.name = "newAccess";
                    info.type = PropertyInfo.STRING_CLASS;
                    info.setValue(newAccess != null?newAccess:SoapPrimitive.NullSkip);
                    request.addProperty(info);

                }

                
                return envelope;
            }

            // The parameter named result is the raw bodyIn object, not the result type. The cast
            // below spells out the full type name so it is clear the class, not the parameter, is
            // meant.
            @Override
            public Object ProcessResult(
            		ExtendedSoapSerializationEnvelope envelope
            		, Object result
            		) throws Exception
            {
                return (com.mivilio.api.wsdl.result)getResult(com.mivilio.api.wsdl.result.class,result, "setCombinedRightsResult", envelope);
            }},
        "http://pathfindertech.net/services/setCombinedRights",
         wsProfile);
      
   }

/**
 * Async twin of setCombinedRights. It forwards all five arguments unchanged to the blocking method
 * on a worker thread and reports the outcome through callback.Completed instead of throwing.
 */
public AsyncTask<Void,Void,OperationResult<result>> setCombinedRightsAsync( final String user
, final String password
, final Integer terminalID
, final String pubkey
, final String newAccess
)
{
    return executeAsync(
        new Functions.IFunc<result>(){

            @Override
            public result Func()
                throws Exception
            {
                return setCombinedRights(user
                	, password
                	, terminalID
                	, pubkey
                	, newAccess
                	);
            }});
}

/**
 * Sends the same request as setCombinedRights without the user and password elements: terminalID,
 * pubkey and newAccess only. It converts setCombinedRightsInternalResult into a result object, or
 * returns null when the element is missing.
 */
public result setCombinedRightsInternal(
final Integer terminalID
, final String pubkey
, final String newAccess
)
    throws Exception
{
    	WS_Profile wsProfile=new WS_Profile();
  return (result)execute(
        new IWcfMethod(){

            // Three parameters are appended in order. terminalID keeps a null unchanged, while
            // pubkey and newAccess turn null into NullSkip.
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                    ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                    SoapObject request = new SoapObject("http://pathfindertech.net/services/","setCombinedRightsInternal");
                    envelope.setOutputSoapObject(request);

                {
                	PropertyInfo info=new PropertyInfo();
                	info.namespace="http://pathfindertech.net/services/";
                    info.name = "terminalID";
                    info.type = PropertyInfo.INTEGER_CLASS;
                    info.setValue(terminalID);
                    request.addProperty(info);

                }
                {
                	PropertyInfo info=new PropertyInfo();
                	info.namespace="http://pathfindertech.net/services/";
                    info.name = "pubkey";
                    info.type = PropertyInfo.STRING_CLASS;
                    info.setValue(pubkey != null?pubkey:SoapPrimitive.NullSkip);
                    request.addProperty(info);

                }
                {
                	PropertyInfo info=new PropertyInfo();
                	info.namespace="http://pathfindertech.net/services/";
                    info.name = "newAccess";
                    info.type = PropertyInfo.STRING_CLASS;
                    info.setValue(newAccess != null?newAccess:SoapPrimitive.NullSkip);
                    request.addProperty(info);

                }

                
                return envelope;
            }

            // Reads setCombinedRightsInternalResult. The element name must match the operation's
            // reply exactly, or getResult quietly returns null.
            @Override
            public Object ProcessResult(
            		ExtendedSoapSerializationEnvelope envelope
            		, Object result
            		) throws Exception
            {
                return (com.mivilio.api.wsdl.result)getResult(com.mivilio.api.wsdl.result.class,result, "setCombinedRightsInternalResult", envelope);
            }},
        "http://pathfindertech.net/services/setCombinedRightsInternal",
         wsProfile);
      
   }

/**
 * Async twin of setCombinedRightsInternal. It captures the three final arguments and runs the
 * blocking call through executeAsync, so failures surface in OperationResult.Exception.
 */
public AsyncTask<Void,Void,OperationResult<result>> setCombinedRightsInternalAsync( final Integer terminalID
, final String pubkey
, final String newAccess
)
{
    return executeAsync(
        new Functions.IFunc<result>(){

            @Override
            public result Func()
                throws Exception
            {
                return setCombinedRightsInternal(terminalID
                	, pubkey
                	, newAccess
                	);
            }});
}

/**
 * Sends user, password and pubkey, and returns setFriendRightsResult converted into a result
 * object. It returns null when neither the reply body nor a child of it carries that name, and
 * throws on a SOAP fault.
 */
public result setFriendRights(
final String user
, final String password
, final String pubkey
)
    throws Exception
{
    	WS_Profile wsProfile=new WS_Profile();
  return (result)execute(
        new IWcfMethod(){

            // Only string parameters are sent, so every null argument becomes the NullSkip marker
            // rather than reaching the request as null.
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                    ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                    SoapObject request = new SoapObject("http://pathfindertech.net/services/","setFriendRights");
                    envelope.setOutputSoapObject(request);

                {
                	PropertyInfo info=new PropertyInfo();
                	info.namespace="http://pathfindertech.net/services/";
                    info.name = "user";
                    info.type = PropertyInfo.STRING_CLASS;
                    info.setValue(user != null?user:SoapPrimitive.NullSkip);
                    request.addProperty(info);

                }
                {
                	PropertyInfo info=new PropertyInfo();
                	info.namespace="http://pathfindertech.net/services/";
                    info.name = "password";
                    info.type = PropertyInfo.STRING_CLASS;
                    info.setValue(password != null?password:SoapPrimitive.NullSkip);
                    request.addProperty(info);

                }
                {
                	PropertyInfo info=new PropertyInfo();
                	info.namespace="http://pathfindertech.net/services/";
                    info.name = "pubkey";
                    info.type = PropertyInfo.STRING_CLASS;
                    info.setValue(pubkey != null?pubkey:SoapPrimitive.NullSkip);
                    request.addProperty(info);

                }

                
                return envelope;
            }

            // Converts the setFriendRightsResult element through getResult. The type name is fully
            // qualified for the same reason as in setCombinedRights.
            @Override
            public Object ProcessResult(
            		ExtendedSoapSerializationEnvelope envelope
            		, Object result
            		) throws Exception
            {
                return (com.mivilio.api.wsdl.result)getResult(com.mivilio.api.wsdl.result.class,result, "setFriendRightsResult", envelope);
            }},
        "http://pathfindertech.net/services/setFriendRights",
         wsProfile);
      
   }

/**
 * Async twin of setFriendRights, started immediately by executeAsync. The caller gets the task
 * back and the result later through callback.Completed.
 */
public AsyncTask<Void,Void,OperationResult<result>> setFriendRightsAsync( final String user
, final String password
, final String pubkey
)
{
    return executeAsync(
        new Functions.IFunc<result>(){

            @Override
            public result Func()
                throws Exception
            {
                return setFriendRights(user
                	, password
                	, pubkey
                	);
            }});
}

/**
 * Same request shape as setFriendRights (user, password, pubkey) but under the removeAllRights
 * operation and SOAP action. It reads removeAllRightsResult into a result object, or returns null
 * when that element is absent.
 */
public result removeAllRights(
final String user
, final String password
, final String pubkey
)
    throws Exception
{
    	WS_Profile wsProfile=new WS_Profile();
  return (result)execute(
        new IWcfMethod(){

            // Three string properties, each swapped for NullSkip when null, appended in the order
            // user, password, pubkey.
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                    ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                    SoapObject request = new SoapObject("http://pathfindertech.net/services/","removeAllRights");
                    envelope.setOutputSoapObject(request);

                {
                	PropertyInfo info=new PropertyInfo();
                	info.namespace="http://pathfindertech.net/services/";
                    info.name = "user";
                    info.type = PropertyInfo.STRING_CLASS;
                    info.setValue(user != null?user:SoapPrimitive.NullSkip);
                    request.addProperty(info);

                }
                {
                	PropertyInfo info=new PropertyInfo();
                	info.namespace="http://pathfindertech.net/services/";
                    info.name = "password";
                    info.type = PropertyInfo.STRING_CLASS;
                    info.setValue(password != null?password:SoapPrimitive.NullSkip);
                    request.addProperty(info);

                }
                {
                	PropertyInfo info=new PropertyInfo();
                	info.namespace="http://pathfindertech.net/services/";
                    info.name = "pubkey";
                    info.type = PropertyInfo.STRING_CLASS;
                    info.setValue(pubkey != null?pubkey:SoapPrimitive.NullSkip);
                    request.addProperty(info);

                }

                
                return envelope;
            }

            // getResult looks for removeAllRightsResult as a child first, then as the body's own
            // name.
            @Override
            public Object ProcessResult(
            		ExtendedSoapSerializationEnvelope envelope
            		, Object result
            		) throws Exception
            {
                return (com.mivilio.api.wsdl.result)getResult(com.mivilio.api.wsdl.result.class,result, "removeAllRightsResult", envelope);
            }},
        "http://pathfindertech.net/services/removeAllRights",
         wsProfile);
      
   }

/**
 * Async twin of removeAllRights. Exceptions from the blocking call are caught in doInBackground
 * and delivered through the callback rather than thrown to the caller.
 */
public AsyncTask<Void,Void,OperationResult<result>> removeAllRightsAsync( final String user
, final String password
, final String pubkey
)
{
    return executeAsync(
        new Functions.IFunc<result>(){

            @Override
            public result Func()
                throws Exception
            {
                return removeAllRights(user
                	, password
                	, pubkey
                	);
            }});
}

/**
 * Returns the getPermissionsURLResult element as plain text. It bypasses getResult and the
 * envelope's converter because the value is a simple string. It returns null when the element
 * holds something other than a primitive or a String.
 */
public String getPermissionsURL(
final String user
, final String password
)
    throws Exception
{
    	WS_Profile wsProfile=new WS_Profile();
  return (String)execute(
        new IWcfMethod(){

            // Only user and password are sent, both as strings with the NullSkip fallback.
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                    ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                    SoapObject request = new SoapObject("http://pathfindertech.net/services/","getPermissionsURL");
                    envelope.setOutputSoapObject(request);

                {
                	PropertyInfo info=new PropertyInfo();
                	info.namespace="http://pathfindertech.net/services/";
                    info.name = "user";
                    info.type = PropertyInfo.STRING_CLASS;
                    info.setValue(user != null?user:SoapPrimitive.NullSkip);
                    request.addProperty(info);

                }
                {
                	PropertyInfo info=new PropertyInfo();
                	info.namespace="http://pathfindertech.net/services/";
                    info.name = "password";
                    info.type = PropertyInfo.STRING_CLASS;
                    info.setValue(password != null?password:SoapPrimitive.NullSkip);
                    request.addProperty(info);

                }

                
                return envelope;
            }

            // Unpacks the reply by hand instead of through getResult, since a bare string needs no
            // type conversion.
            @Override
            public Object ProcessResult(
            		ExtendedSoapSerializationEnvelope envelope
            		, Object result
            		) throws Exception
            {
                // Assumes bodyIn is a SoapObject and reads the named property directly. A
                // primitive body would fail this cast, unlike getResult, which handles primitives.
                SoapObject j = (SoapObject)result;
                Object p = j.getProperty("getPermissionsURLResult");
                // The comparison is on the exact class, so only a value that is precisely a
                // SoapPrimitive is turned into text with toString. A value already held as a
                // String is returned as is.
                if (p != null && p.getClass().equals(SoapPrimitive.class))
                    return ((SoapPrimitive)p).toString();
                else if(p != null && p instanceof String)
                    return (String)p;
                // Any other property value, including a nested SoapObject, yields null here.
                return null;
            }},
        "http://pathfindertech.net/services/getPermissionsURL",
         wsProfile);
      
   }

/**
 * Async twin of getPermissionsURL, delivering the String, or the exception, through
 * callback.Completed.
 */
public AsyncTask<Void,Void,OperationResult<String>> getPermissionsURLAsync( final String user
, final String password
)
{
    return executeAsync(
        new Functions.IFunc<String>(){

            @Override
            public String Func()
                throws Exception
            {
                return getPermissionsURL(user
                	, password
                	);
            }});
}

/**
 * Sends user and password and returns authenticateInternalResult as a string, read the same way as
 * getPermissionsURL. This element name is one of the two that the logging in execute masks, so its
 * text shows as *** in the logged response dump.
 */
public String authenticateInternal(
final String user
, final String password
)
    throws Exception
{
    	WS_Profile wsProfile=new WS_Profile();
  return (String)execute(
        new IWcfMethod(){

            // Two string properties. A null password becomes NullSkip rather than an empty element
            // value.
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                    ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                    SoapObject request = new SoapObject("http://pathfindertech.net/services/","authenticateInternal");
                    envelope.setOutputSoapObject(request);

                {
                	PropertyInfo info=new PropertyInfo();
                	info.namespace="http://pathfindertech.net/services/";
                    info.name = "user";
                    info.type = PropertyInfo.STRING_CLASS;
                    info.setValue(user != null?user:SoapPrimitive.NullSkip);
                    request.addProperty(info);

                }
                {
                	PropertyInfo info=new PropertyInfo();
                	info.namespace="http://pathfindertech.net/services/";
                    info.name = "password";
                    info.type = PropertyInfo.STRING_CLASS;
                    info.setValue(password != null?password:SoapPrimitive.NullSkip);
                    request.addProperty(info);

                }

                
                return envelope;
            }

            // Same hand-written unpacking as getPermissionsURL, keyed on
            // authenticateInternalResult.
            @Override
            public Object ProcessResult(
            		ExtendedSoapSerializationEnvelope envelope
            		, Object result
            		) throws Exception
            {
                SoapObject j = (SoapObject)result;
                Object p = j.getProperty("authenticateInternalResult");
                // The value is converted to text with toString only when its class is exactly
                // SoapPrimitive. A String value is returned directly, and anything else becomes
                // null.
                if (p != null && p.getClass().equals(SoapPrimitive.class))
                    return ((SoapPrimitive)p).toString();
                else if(p != null && p instanceof String)
                    return (String)p;
                return null;
            }},
        "http://pathfindertech.net/services/authenticateInternal",
         wsProfile);
      
   }

/**
 * Async twin of authenticateInternal. The caller receives the task at once and the string later in
 * OperationResult.Result.
 */
public AsyncTask<Void,Void,OperationResult<String>> authenticateInternalAsync( final String user
, final String password
)
{
    return executeAsync(
        new Functions.IFunc<String>(){

            @Override
            public String Func()
                throws Exception
            {
                return authenticateInternal(user
                	, password
                	);
            }});
}

/**
 * Sends user, password, ending and maxRecords, and converts getReportsForTerminalsResult into
 * reportsForTerminalsResponse. ending is sent as an uninterpreted string, with NullSkip when null.
 */
public reportsForTerminalsResponse getReportsForTerminals(
final String user
, final String password
, final String ending
, final Integer maxRecords
)
    throws Exception
{
    	WS_Profile wsProfile=new WS_Profile();
  return (reportsForTerminalsResponse)execute(
        new IWcfMethod(){

            // Four parameters in wire order: user, password, ending, maxRecords.
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                    ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                    SoapObject request = new SoapObject("http://pathfindertech.net/services/","getReportsForTerminals");
                    envelope.setOutputSoapObject(request);

                {
                	PropertyInfo info=new PropertyInfo();
                	info.namespace="http://pathfindertech.net/services/";
                    info.name = "user";
                    info.type = PropertyInfo.STRING_CLASS;
                    info.setValue(user != null?user:SoapPrimitive.NullSkip);
                    request.addProperty(info);

                }
                {
                	PropertyInfo info=new PropertyInfo();
                	info.namespace="http://pathfindertech.net/services/";
                    info.name = "password";
                    info.type = PropertyInfo.STRING_CLASS;
                    info.setValue(password != null?password:SoapPrimitive.NullSkip);
                    request.addProperty(info);

                }
                {
                	PropertyInfo info=new PropertyInfo();
                	info.namespace="http://pathfindertech.net/services/";
                    info.name = "ending";
                    info.type = PropertyInfo.STRING_CLASS;
                    info.setValue(ending != null?ending:SoapPrimitive.NullSkip);
                    request.addProperty(info);

                }
                {
                	// maxRecords is an Integer passed as given. A null here is not swapped for
                	// NullSkip, unlike the string parameters above it.
                	PropertyInfo info=new PropertyInfo();
                	info.namespace="http://pathfindertech.net/services/";
                    info.name = "maxRecords";
                    info.type = PropertyInfo.INTEGER_CLASS;
                    info.setValue(maxRecords);
                    request.addProperty(info);

                }

                
                return envelope;
            }

            // Delegates to getResult with getReportsForTerminalsResult. A reply that lacks it
            // returns null rather than an empty response object.
            @Override
            public Object ProcessResult(
            		ExtendedSoapSerializationEnvelope envelope
            		, Object result
            		) throws Exception
            {
                return (reportsForTerminalsResponse)getResult(reportsForTerminalsResponse.class,result, "getReportsForTerminalsResult", envelope);
            }},
        "http://pathfindertech.net/services/getReportsForTerminals",
         wsProfile);
      
   }

/**
 * Async twin of getReportsForTerminals. The four final arguments are captured and forwarded
 * unchanged on the worker thread.
 */
public AsyncTask<Void,Void,OperationResult<reportsForTerminalsResponse>> getReportsForTerminalsAsync( final String user
, final String password
, final String ending
, final Integer maxRecords
)
{
    return executeAsync(
        new Functions.IFunc<reportsForTerminalsResponse>(){

            @Override
            public reportsForTerminalsResponse Func()
                throws Exception
            {
                return getReportsForTerminals(user
                	, password
                	, ending
                	, maxRecords
                	);
            }});
}

/**
 * Extends getReportsForTerminals with a Boolean mostRecent placed between ending and maxRecords.
 * It returns the same reportsForTerminalsResponse type, read from getReportsForTerminals2Result.
 */
public reportsForTerminalsResponse getReportsForTerminals2(
final String user
, final String password
, final String ending
, final Boolean mostRecent
, final Integer maxRecords
)
    throws Exception
{
    	WS_Profile wsProfile=new WS_Profile();
  return (reportsForTerminalsResponse)execute(
        new IWcfMethod(){

            // Five properties in order. Moving mostRecent would change its position in the request
            // element.
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                    ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                    SoapObject request = new SoapObject("http://pathfindertech.net/services/","getReportsForTerminals2");
                    envelope.setOutputSoapObject(request);

                {
                	PropertyInfo info=new PropertyInfo();
                	info.namespace="http://pathfindertech.net/services/";
                    info.name = "user";
                    info.type = PropertyInfo.STRING_CLASS;
                    info.setValue(user != null?user:SoapPrimitive.NullSkip);
                    request.addProperty(info);

                }
                {
                	PropertyInfo info=new PropertyInfo();
                	info.namespace="http://pathfindertech.net/services/";
                    info.name = "password";
                    info.type = PropertyInfo.STRING_CLASS;
                    info.setValue(password != null?password:SoapPrimitive.NullSkip);
                    request.addProperty(info);

                }
                {
                	PropertyInfo info=new PropertyInfo();
                	info.namespace="http://pathfindertech.net/services/";
                    info.name = "ending";
                    info.type = PropertyInfo.STRING_CLASS;
                    info.setValue(ending != null?ending:SoapPrimitive.NullSkip);
                    request.addProperty(info);

                }
                {
                	// mostRecent is typed BOOLEAN_CLASS and set as given, so a null Boolean
                	// reaches the property unchanged.
                	PropertyInfo info=new PropertyInfo();
                	info.namespace="http://pathfindertech.net/services/";
                    info.name = "mostRecent";
                    info.type = PropertyInfo.BOOLEAN_CLASS;
                    info.setValue(mostRecent);
                    request.addProperty(info);

                }
                {
                	PropertyInfo info=new PropertyInfo();
                	info.namespace="http://pathfindertech.net/services/";
                    info.name = "maxRecords";
                    info.type = PropertyInfo.INTEGER_CLASS;
                    info.setValue(maxRecords);
                    request.addProperty(info);

                }

                
                return envelope;
            }

            // The result element name carries the 2 suffix, matching this operation rather than
            // getReportsForTerminals.
            @Override
            public Object ProcessResult(
            		ExtendedSoapSerializationEnvelope envelope
            		, Object result
            		) throws Exception
            {
                return (reportsForTerminalsResponse)getResult(reportsForTerminalsResponse.class,result, "getReportsForTerminals2Result", envelope);
            }},
        "http://pathfindertech.net/services/getReportsForTerminals2",
         wsProfile);
      
   }

/**
 * Async twin of getReportsForTerminals2, forwarding all five arguments, including the nullable
 * mostRecent, to the blocking call.
 */
public AsyncTask<Void,Void,OperationResult<reportsForTerminalsResponse>> getReportsForTerminals2Async( final String user
, final String password
, final String ending
, final Boolean mostRecent
, final Integer maxRecords
)
{
    return executeAsync(
        new Functions.IFunc<reportsForTerminalsResponse>(){

            @Override
            public reportsForTerminalsResponse Func()
                throws Exception
            {
                return getReportsForTerminals2(user
                	, password
                	, ending
                	, mostRecent
                	, maxRecords
                	);
            }});
}

/**
 * Sends user, password, terminalId, ending, maxRecords and a trs list, and converts
 * getReportsForTerminalResult into reportsResponse. It is one of the operations that registers a
 * type mapping on the envelope before building the body, because it sends a complex list.
 */
public reportsResponse getReportsForTerminal(
final String user
, final String password
, final Integer terminalId
, final String ending
, final Integer maxRecords
, final ArrayOfTR trs
)
    throws Exception
{
    	WS_Profile wsProfile=new WS_Profile();
  return (reportsResponse)execute(
        new IWcfMethod(){

            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                    ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                   	// Registers ArrayOfTR for the element trs in the service namespace, so the
                   	// envelope can serialise the list as that type. The new instance is built only
                   	// to obtain its class. The mapping lives on this envelope alone, since
                   	// createEnvelope returns a fresh one per call.
                   	envelope.addMapping("http://pathfindertech.net/services/","trs",new ArrayOfTR().getClass());                    
                    SoapObject request = new SoapObject("http://pathfindertech.net/services/","getReportsForTerminal");
                    envelope.setOutputSoapObject(request);

                {
                	PropertyInfo info=new PropertyInfo();
                	info.namespace="http://pathfindertech.net/services/";
                    info.name = "user";
                    info.type = PropertyInfo.STRING_CLASS;
                    info.setValue(user != null?user:SoapPrimitive.NullSkip);
                    request.addProperty(info);

                }
                {
                	PropertyInfo info=new PropertyInfo();
                	info.namespace="http://pathfindertech.net/services/";
                    info.name = "password";
                    info.type = PropertyInfo.STRING_CLASS;
                    info.setValue(password != null?password:SoapPrimitive.NullSkip);
                    request.addProperty(info);

                }
                {
                	PropertyInfo info=new PropertyInfo();
                	info.namespace="http://pathfindertech.net/services/";
                    info.name = "terminalId";
                    info.type = PropertyInfo.INTEGER_CLASS;
                    info.setValue(terminalId);
                    request.addProperty(info);

                }
                {
                	PropertyInfo info=new PropertyInfo();
                	info.namespace="http://pathfindertech.net/services/";
                    info.name = "ending";
                    info.type = PropertyInfo.STRING_CLASS;
                    info.setValue(ending != null?ending:SoapPrimitive.NullSkip);
                    request.addProperty(info);

                }
                {
                	PropertyInfo info=new PropertyInfo();
                	info.namespace="http://pathfindertech.net/services/";
                    info.name = "maxRecords";
                    info.type = PropertyInfo.INTEGER_CLASS;
                    info.setValue(maxRecords);
                    request.addProperty(info);

                }
                {
                	// trs is typed VECTOR_CLASS. A null list becomes NullSkip, while a non-null
                	// ArrayOfTR is set directly and relies on the mapping registered above.
                	PropertyInfo info=new PropertyInfo();
                	info.namespace="http://pathfindertech.net/services/";
                    info.name = "trs";
                    info.type = PropertyInfo.VECTOR_CLASS;
                    info.setValue(trs != null?trs:SoapPrimitive.NullSkip);
                    request.addProperty(info);

                }

                
                return envelope;
            }

            // Converts getReportsForTerminalResult into reportsResponse, a different type from the
            // reportsForTerminalsResponse returned by the plural operations.
            @Override
            public Object ProcessResult(
            		ExtendedSoapSerializationEnvelope envelope
            		, Object result
            		) throws Exception
            {
                return (reportsResponse)getResult(reportsResponse.class,result, "getReportsForTerminalResult", envelope);
            }},
        "http://pathfindertech.net/services/getReportsForTerminal",
         wsProfile);
      
   }

/**
 * Async twin of getReportsForTerminal. The trs list object is captured by reference and used when
 * the worker thread runs, so changes made to it before then are what gets sent.
 */
public AsyncTask<Void,Void,OperationResult<reportsResponse>> getReportsForTerminalAsync( final String user
, final String password
, final Integer terminalId
, final String ending
, final Integer maxRecords
, final ArrayOfTR trs
)
{
    return executeAsync(
        new Functions.IFunc<reportsResponse>(){

            @Override
            public reportsResponse Func()
                throws Exception
            {
                return getReportsForTerminal(user
                	, password
                	, terminalId
                	, ending
                	, maxRecords
                	, trs
                	);
            }});
}

/**
 * Sends user, password, a trs list and ending, in that order, and converts
 * getReportsSinceForTerminalsResult into reportsSinceResponse.
 */
public reportsSinceResponse getReportsSinceForTerminals(
final String user
, final String password
, final ArrayOfTR trs
, final String ending
)
    throws Exception
{
    	WS_Profile wsProfile=new WS_Profile();
  return (reportsSinceResponse)execute(
        new IWcfMethod(){

            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                    ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                   	// Same ArrayOfTR mapping for trs as in getReportForTerminal, registered before
                   	// the request body is attached.
                   	envelope.addMapping("http://pathfindertech.net/services/","trs",new ArrayOfTR().getClass());                    
                    SoapObject request = new SoapObject("http://pathfindertech.net/services/","getReportsSinceForTerminals");
                    envelope.setOutputSoapObject(request);

                {
                	PropertyInfo info=new PropertyInfo();
                	info.namespace="http://pathfindertech.net/services/";
                    info.name = "user";
                    info.type = PropertyInfo.STRING_CLASS;
                    info.setValue(user != null?user:SoapPrimitive.NullSkip);
                    request.addProperty(info);

                }
                {
                	PropertyInfo info=new PropertyInfo();
                	info.namespace="http://pathfindertech.net/services/";
                    info.name = "password";
                    info.type = PropertyInfo.STRING_CLASS;
                    info.setValue(password != null?password:SoapPrimitive.NullSkip);
                    request.addProperty(info);

                }
                {
                	// trs sits third here, before ending, whereas getReportsForTerminal sends it
                	// last. Each operation's element order is fixed by its own sequence of blocks.
                	PropertyInfo info=new PropertyInfo();
                	info.namespace="http://pathfindertech.net/services/";
                    info.name = "trs";
                    info.type = PropertyInfo.VECTOR_CLASS;
                    info.setValue(trs != null?trs:SoapPrimitive.NullSkip);
                    request.addProperty(info);

                }
                {
                	PropertyInfo info=new PropertyInfo();
                	info.namespace="http://pathfindertech.net/services/";
                    info.name = "ending";
                    info.type = PropertyInfo.STRING_CLASS;
                    info.setValue(ending != null?ending:SoapPrimitive.NullSkip);
                    request.addProperty(info);

                }

                
                return envelope;
            }

            // Reads getReportsSinceForTerminalsResult through getResult into reportsSinceResponse.
            @Override
            public Object ProcessResult(
            		ExtendedSoapSerializationEnvelope envelope
            		, Object result
            		) throws Exception
            {
                return (reportsSinceResponse)getResult(reportsSinceResponse.class,result, "getReportsSinceForTerminalsResult", envelope);
            }},
        "http://pathfindertech.net/services/getReportsSinceForTerminals",
         wsProfile);
      
   }

/**
 * Async twin of getReportsSinceForTerminals, forwarding the four arguments to the blocking method.
 */
public AsyncTask<Void,Void,OperationResult<reportsSinceResponse>> getReportsSinceForTerminalsAsync( final String user
, final String password
, final ArrayOfTR trs
, final String ending
)
{
    return executeAsync(
        new Functions.IFunc<reportsSinceResponse>(){

            @Override
            public reportsSinceResponse Func()
                throws Exception
            {
                return getReportsSinceForTerminals(user
                	, password
                	, trs
                	, ending
                	);
            }});
}

/**
 * Sends user, password, terminalId, reportId and trs, and converts getReportsSinceResult into
 * reportsSinceResponse. Both ids are Long values typed LONG_CLASS rather than Integer.
 */
public reportsSinceResponse getReportsSince(
final String user
, final String password
, final Long terminalId
, final Long reportId
, final ArrayOfTR trs
)
    throws Exception
{
    	WS_Profile wsProfile=new WS_Profile();
  return (reportsSinceResponse)execute(
        new IWcfMethod(){

            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                    ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                   	// Maps trs to ArrayOfTR for this envelope, as the other operations that take
                   	// that list do.
                   	envelope.addMapping("http://pathfindertech.net/services/","trs",new ArrayOfTR().getClass());                    
                    SoapObject request = new SoapObject("http://pathfindertech.net/services/","getReportsSince");
                    envelope.setOutputSoapObject(request);

                {
                	PropertyInfo info=new PropertyInfo();
                	info.namespace="http://pathfindertech.net/services/";
                    info.name = "user";
                    info.type = PropertyInfo.STRING_CLASS;
                    info.setValue(user != null?user:SoapPrimitive.NullSkip);
                    request.addProperty(info);

                }
                {
                	PropertyInfo info=new PropertyInfo();
                	info.namespace="http://pathfindertech.net/services/";
                    info.name = "password";
                    info.type = PropertyInfo.STRING_CLASS;
                    info.setValue(password != null?password:SoapPrimitive.NullSkip);
                    request.addProperty(info);

                }
                {
                	// Long ids are typed LONG_CLASS. Like the other numeric parameters, a null
                	// goes in unchanged rather than as NullSkip.
                	PropertyInfo info=new PropertyInfo();
                	info.namespace="http://pathfindertech.net/services/";
                    info.name = "terminalId";
                    info.type = PropertyInfo.LONG_CLASS;
                    info.setValue(terminalId);
                    request.addProperty(info);

                }
                {
                	PropertyInfo info=new PropertyInfo();
                	info.namespace="http://pathfindertech.net/services/";
                    info.name = "reportId";
                    info.type = PropertyInfo.LONG_CLASS;
                    info.setValue(reportId);
                    request.addProperty(info);

                }
                {
                	// The list is appended last, after both ids. A null becomes NullSkip.
                	PropertyInfo info=new PropertyInfo();
                	info.namespace="http://pathfindertech.net/services/";
                    info.name = "trs";
                    info.type = PropertyInfo.VECTOR_CLASS;
                    info.setValue(trs != null?trs:SoapPrimitive.NullSkip);
                    request.addProperty(info);

                }

                
                return envelope;
            }

            // Shares reportsSinceResponse with getReportsSinceForTerminals but reads the
            // differently named getReportsSinceResult element.
            @Override
            public Object ProcessResult(
            		ExtendedSoapSerializationEnvelope envelope
            		, Object result
            		) throws Exception
            {
                return (reportsSinceResponse)getResult(reportsSinceResponse.class,result, "getReportsSinceResult", envelope);
            }},
        "http://pathfindertech.net/services/getReportsSince",
         wsProfile);
      
   }

/**
 * Async twin of getReportsSince. Results and exceptions arrive only through callback.Completed.
 */
public AsyncTask<Void,Void,OperationResult<reportsSinceResponse>> getReportsSinceAsync( final String user
, final String password
, final Long terminalId
, final Long reportId
, final ArrayOfTR trs
)
{
    return executeAsync(
        new Functions.IFunc<reportsSinceResponse>(){

            @Override
            public reportsSinceResponse Func()
                throws Exception
            {
                return getReportsSince(user
                	, password
                	, terminalId
                	, reportId
                	, trs
                	);
            }});
}

/**
 * Sends user, password, terminal_id and a from/until pair of timestamps, and converts
 * getReportSummaryResult into reportSummaryResponse. The timestamps travel as strings, not as a
 * typed date element.
 */
public reportSummaryResponse getReportSummary(
final String user
, final String password
, final Long terminal_id
, final DateTime from
, final DateTime until
)
    throws Exception
{
    	WS_Profile wsProfile=new WS_Profile();
  return (reportSummaryResponse)execute(
        new IWcfMethod(){

            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                    ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                    // Builds the getReportSummary request. No type mapping is needed, because
                    // every parameter is a simple value.
                    SoapObject request = new SoapObject("http://pathfindertech.net/services/","getReportSummary");
                    envelope.setOutputSoapObject(request);

                {
                	PropertyInfo info=new PropertyInfo();
                	info.namespace="http://pathfindertech.net/services/";
                    info.name = "user";
                    info.type = PropertyInfo.STRING_CLASS;
                    info.setValue(user != null?user:SoapPrimitive.NullSkip);
                    request.addProperty(info);

                }
                {
                	PropertyInfo info=new PropertyInfo();
                	info.namespace="http://pathfindertech.net/services/";
                    info.name = "password";
                    info.type = PropertyInfo.STRING_CLASS;
                    info.setValue(password != null?password:SoapPrimitive.NullSkip);
                    request.addProperty(info);

                }
                {
                	PropertyInfo info=new PropertyInfo();
                	info.namespace="http://pathfindertech.net/services/";
                    info.name = "terminal_id";
                    info.type = PropertyInfo.LONG_CLASS;
                    info.setValue(terminal_id);
                    request.addProperty(info);

                }
                {
                	// Joda's DateTime.toString produces ISO 8601 text with milliseconds and the
                	// zone offset. That text is the string the server receives, so the instant
                	// keeps its offset rather than being converted to another zone.
                	PropertyInfo info=new PropertyInfo();
                	info.namespace="http://pathfindertech.net/services/";
                    info.name = "from";
                    info.type = PropertyInfo.STRING_CLASS;
                    info.setValue(from != null?from.toString():SoapPrimitive.NullSkip);
                    request.addProperty(info);

                }
                {
                	// until is handled exactly like from. A null end bound becomes NullSkip rather
                	// than a null string.
                	PropertyInfo info=new PropertyInfo();
                	info.namespace="http://pathfindertech.net/services/";
                    info.name = "until";
                    info.type = PropertyInfo.STRING_CLASS;
                    info.setValue(until != null?until.toString():SoapPrimitive.NullSkip);
                    request.addProperty(info);

                }

                
                return envelope;
            }

            // Converts getReportSummaryResult through getResult into reportSummaryResponse.
            @Override
            public Object ProcessResult(
            		ExtendedSoapSerializationEnvelope envelope
            		, Object result
            		) throws Exception
            {
                return (reportSummaryResponse)getResult(reportSummaryResponse.class,result, "getReportSummaryResult", envelope);
            }},
        "http://pathfindertech.net/services/getReportSummary",
         wsProfile);
      
   }

/**
 * Async twin of getReportSummary, forwarding the Long id and both DateTime values to the blocking
 * call.
 */
public AsyncTask<Void,Void,OperationResult<reportSummaryResponse>> getReportSummaryAsync( final String user
, final String password
, final Long terminal_id
, final DateTime from
, final DateTime until
)
{
    return executeAsync(
        new Functions.IFunc<reportSummaryResponse>(){

            @Override
            public reportSummaryResponse Func()
                throws Exception
            {
                return getReportSummary(user
                	, password
                	, terminal_id
                	, from
                	, until
                	);
            }});
}

/**
 * Sends user, password, terminalID, capabilityCode, transportCode and an args list of
 * ArrayOfParamPair, and returns sendMessageResult as a result object. The codes are passed through
 * as strings without checks on this side.
 */
public result sendMessage(
final String user
, final String password
, final Integer terminalID
, final String capabilityCode
, final String transportCode
, final ArrayOfParamPair args
)
    throws Exception
{
    	WS_Profile wsProfile=new WS_Profile();
  return (result)execute(
        new IWcfMethod(){

            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                    ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                   	// Registers ArrayOfParamPair for the args element so the envelope can
                   	// serialise the list. The mapping applies to this envelope only.
                   	envelope.addMapping("http://pathfindertech.net/services/","args",new ArrayOfParamPair().getClass());                    
                    SoapObject request = new SoapObject("http://pathfindertech.net/services/","sendMessage");
                    envelope.setOutputSoapObject(request);

                {
                	PropertyInfo info=new PropertyInfo();
                	info.namespace="http://pathfindertech.net/services/";
                    info.name = "user";
                    info.type = PropertyInfo.STRING_CLASS;
                    info.setValue(user != null?user:SoapPrimitive.NullSkip);
                    request.addProperty(info);

                }
                {
                	PropertyInfo info=new PropertyInfo();
                	info.namespace="http://pathfindertech.net/services/";
                    info.name = "password";
                    info.type = PropertyInfo.STRING_CLASS;
                    info.setValue(password != null?password:SoapPrimitive.NullSkip);
                    request.addProperty(info);

                }
                {
                	PropertyInfo info=new PropertyInfo();
                	info.namespace="http://pathfindertech.net/services/";
                    info.name = "terminalID";
                    info.type = PropertyInfo.INTEGER_CLASS;
                    info.setValue(terminalID);
                    request.addProperty(info);

                }
                {
                	PropertyInfo info=new PropertyInfo();
                	info.namespace="http://pathfindertech.net/services/";
                    info.name = "capabilityCode";
                    info.type = PropertyInfo.STRING_CLASS;
                    info.setValue(capabilityCode != null?capabilityCode:SoapPrimitive.NullSkip);
                    request.addProperty(info);

                }
                {
                	PropertyInfo info=new PropertyInfo();
                	info.namespace="http://pathfindertech.net/services/";
                    info.name = "transportCode";
                    info.type = PropertyInfo.STRING_CLASS;
                    info.setValue(transportCode != null?transportCode:SoapPrimitive.NullSkip);
                    request.addProperty(info);

                }
                {
                	// args is typed VECTOR_CLASS. A null list turns into NullSkip, while a
                	// non-null one is set as is for the mapping above to handle.
                	PropertyInfo info=new PropertyInfo();
                	info.namespace="http://pathfindertech.net/services/";
                    info.name = "args";
                    info.type = PropertyInfo.VECTOR_CLASS;
                    info.setValue(args != null?args:SoapPrimitive.NullSkip);
                    request.addProperty(info);

                }

                
                return envelope;
            }

            // Reads sendMessageResult into the shared result type, naming the class in full to
            // avoid confusion with the parameter result.
            @Override
            public Object ProcessResult(
            		ExtendedSoapSerializationEnvelope envelope
            		, Object result
            		) throws Exception
            {
                return (com.mivilio.api.wsdl.result)getResult(com.mivilio.api.wsdl.result.class,result, "sendMessageResult", envelope);
            }},
        "http://pathfindertech.net/services/sendMessage",
         wsProfile);
      
   }

/**
 * Async twin of sendMessage, forwarding all six arguments, including the args list reference, on
 * the worker thread.
 */
public AsyncTask<Void,Void,OperationResult<result>> sendMessageAsync( final String user
, final String password
, final Integer terminalID
, final String capabilityCode
, final String transportCode
, final ArrayOfParamPair args
)
{
    return executeAsync(
        new Functions.IFunc<result>(){

            @Override
            public result Func()
                throws Exception
            {
                return sendMessage(user
                	, password
                	, terminalID
                	, capabilityCode
                	, transportCode
                	, args
                	);
            }});
}

/**
 * Sends only sourceId and transportCode, with no user or password elements, and returns
 * acknowledgeSarRequestInternalResult as a result object.
 */
public result acknowledgeSarRequestInternal(
final String sourceId
, final String transportCode
)
    throws Exception
{
    	WS_Profile wsProfile=new WS_Profile();
  return (result)execute(
        new IWcfMethod(){

            // Two string properties, each with the NullSkip fallback, in the order sourceId,
            // transportCode.
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                    ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                    SoapObject request = new SoapObject("http://pathfindertech.net/services/","acknowledgeSarRequestInternal");
                    envelope.setOutputSoapObject(request);

                {
                	PropertyInfo info=new PropertyInfo();
                	info.namespace="http://pathfindertech.net/services/";
                    info.name = "sourceId";
                    info.type = PropertyInfo.STRING_CLASS;
                    info.setValue(sourceId != null?sourceId:SoapPrimitive.NullSkip);
                    request.addProperty(info);

                }
                {
                	PropertyInfo info=new PropertyInfo();
                	info.namespace="http://pathfindertech.net/services/";
                    info.name = "transportCode";
                    info.type = PropertyInfo.STRING_CLASS;
                    info.setValue(transportCode != null?transportCode:SoapPrimitive.NullSkip);
                    request.addProperty(info);

                }

                
                return envelope;
            }

            // getResult looks for acknowledgeSarRequestInternalResult. A missing element gives
            // null rather than an exception.
            @Override
            public Object ProcessResult(
            		ExtendedSoapSerializationEnvelope envelope
            		, Object result
            		) throws Exception
            {
                return (com.mivilio.api.wsdl.result)getResult(com.mivilio.api.wsdl.result.class,result, "acknowledgeSarRequestInternalResult", envelope);
            }},
        "http://pathfindertech.net/services/acknowledgeSarRequestInternal",
         wsProfile);
      
   }

/**
 * Async twin of acknowledgeSarRequestInternal. The outcome arrives through callback.Completed on
 * the main thread.
 */
public AsyncTask<Void,Void,OperationResult<result>> acknowledgeSarRequestInternalAsync( final String sourceId
, final String transportCode
)
{
    return executeAsync(
        new Functions.IFunc<result>(){

            @Override
            public result Func()
                throws Exception
            {
                return acknowledgeSarRequestInternal(sourceId
                	, transportCode
                	);
            }});
}

/**
 * Same two parameters as acknowledgeSarRequestInternal, but sent under the
 * acknowledgeSarCancellationInternal operation and SOAP action. It reads
 * acknowledgeSarCancellationInternalResult.
 */
public result acknowledgeSarCancellationInternal(
final String sourceId
, final String transportCode
)
    throws Exception
{
    	WS_Profile wsProfile=new WS_Profile();
  return (result)execute(
        new IWcfMethod(){

            // Builds the request in the same order as the request acknowledgement: sourceId, then
            // transportCode.
            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                    ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                    SoapObject request = new SoapObject("http://pathfindertech.net/services/","acknowledgeSarCancellationInternal");
                    envelope.setOutputSoapObject(request);

                {
                	PropertyInfo info=new PropertyInfo();
                	info.namespace="http://pathfindertech.net/services/";
                    info.name = "sourceId";
                    info.type = PropertyInfo.STRING_CLASS;
                    info.setValue(sourceId != null?sourceId:SoapPrimitive.NullSkip);
                    request.addProperty(info);

                }
                {
                	PropertyInfo info=new PropertyInfo();
                	info.namespace="http://pathfindertech.net/services/";
                    info.name = "transportCode";
                    info.type = PropertyInfo.STRING_CLASS;
                    info.setValue(transportCode != null?transportCode:SoapPrimitive.NullSkip);
                    request.addProperty(info);

                }

                
                return envelope;
            }

            // Converts acknowledgeSarCancellationInternalResult into a result object through
            // getResult.
            @Override
            public Object ProcessResult(
            		ExtendedSoapSerializationEnvelope envelope
            		, Object result
            		) throws Exception
            {
                return (com.mivilio.api.wsdl.result)getResult(com.mivilio.api.wsdl.result.class,result, "acknowledgeSarCancellationInternalResult", envelope);
            }},
        "http://pathfindertech.net/services/acknowledgeSarCancellationInternal",
         wsProfile);
      
   }

/**
 * Async twin of acknowledgeSarCancellationInternal, wrapping the blocking call in executeAsync.
 */
public AsyncTask<Void,Void,OperationResult<result>> acknowledgeSarCancellationInternalAsync( final String sourceId
, final String transportCode
)
{
    return executeAsync(
        new Functions.IFunc<result>(){

            @Override
            public result Func()
                throws Exception
            {
                return acknowledgeSarCancellationInternal(sourceId
                	, transportCode
                	);
            }});
}

/**
 * Sends sourceId and a Boolean forced, and returns notifySarCancelledInternalResult as a result
 * object. Like the other ...Internal calls, it carries no credentials.
 */
public result notifySarCancelledInternal(
final String sourceId
, final Boolean forced
)
    throws Exception
{
    	WS_Profile wsProfile=new WS_Profile();
  return (result)execute(
        new IWcfMethod(){

            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                    ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                    SoapObject request = new SoapObject("http://pathfindertech.net/services/","notifySarCancelledInternal");
                    envelope.setOutputSoapObject(request);

                {
                	PropertyInfo info=new PropertyInfo();
                	info.namespace="http://pathfindertech.net/services/";
                    info.name = "sourceId";
                    info.type = PropertyInfo.STRING_CLASS;
                    info.setValue(sourceId != null?sourceId:SoapPrimitive.NullSkip);
                    request.addProperty(info);

                }
                {
                	// forced is typed BOOLEAN_CLASS and set as given, so a null Boolean is not
                	// replaced by a marker.
                	PropertyInfo info=new PropertyInfo();
                	info.namespace="http://pathfindertech.net/services/";
                    info.name = "forced";
                    info.type = PropertyInfo.BOOLEAN_CLASS;
                    info.setValue(forced);
                    request.addProperty(info);

                }

                
                return envelope;
            }

            // Reads notifySarCancelledInternalResult through getResult.
            @Override
            public Object ProcessResult(
            		ExtendedSoapSerializationEnvelope envelope
            		, Object result
            		) throws Exception
            {
                return (com.mivilio.api.wsdl.result)getResult(com.mivilio.api.wsdl.result.class,result, "notifySarCancelledInternalResult", envelope);
            }},
        "http://pathfindertech.net/services/notifySarCancelledInternal",
         wsProfile);
      
   }

/**
 * Async twin of notifySarCancelledInternal, forwarding both arguments to the blocking method.
 */
public AsyncTask<Void,Void,OperationResult<result>> notifySarCancelledInternalAsync( final String sourceId
, final Boolean forced
)
{
    return executeAsync(
        new Functions.IFunc<result>(){

            @Override
            public result Func()
                throws Exception
            {
                return notifySarCancelledInternal(sourceId
                	, forced
                	);
            }});
}

/**
 * Sends user, password and an Integer profileID, and converts getProfilesResult into
 * profilesResponse.
 */
public profilesResponse getProfiles(
final String user
, final String password
, final Integer profileID
)
    throws Exception
{
    	WS_Profile wsProfile=new WS_Profile();
  return (profilesResponse)execute(
        new IWcfMethod(){

            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                    ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                    SoapObject request = new SoapObject("http://pathfindertech.net/services/","getProfiles");
                    envelope.setOutputSoapObject(request);

                {
                	PropertyInfo info=new PropertyInfo();
                	info.namespace="http://pathfindertech.net/services/";
                    info.name = "user";
                    info.type = PropertyInfo.STRING_CLASS;
                    info.setValue(user != null?user:SoapPrimitive.NullSkip);
                    request.addProperty(info);

                }
                {
                	PropertyInfo info=new PropertyInfo();
                	info.namespace="http://pathfindertech.net/services/";
                    info.name = "password";
                    info.type = PropertyInfo.STRING_CLASS;
                    info.setValue(password != null?password:SoapPrimitive.NullSkip);
                    request.addProperty(info);

                }
                {
                	// profileID goes in as given under INTEGER_CLASS. A null is passed through
                	// without substitution.
                	PropertyInfo info=new PropertyInfo();
                	info.namespace="http://pathfindertech.net/services/";
                    info.name = "profileID";
                    info.type = PropertyInfo.INTEGER_CLASS;
                    info.setValue(profileID);
                    request.addProperty(info);

                }

                
                return envelope;
            }

            // getResult converts getProfilesResult, or returns null when it is missing.
            @Override
            public Object ProcessResult(
            		ExtendedSoapSerializationEnvelope envelope
            		, Object result
            		) throws Exception
            {
                return (profilesResponse)getResult(profilesResponse.class,result, "getProfilesResult", envelope);
            }},
        "http://pathfindertech.net/services/getProfiles",
         wsProfile);
      
   }

/**
 * Async twin of getProfiles. The profilesResponse, or the caught exception, ends up in the
 * OperationResult handed to the callback.
 */
public AsyncTask<Void,Void,OperationResult<profilesResponse>> getProfilesAsync( final String user
, final String password
, final Integer profileID
)
{
    return executeAsync(
        new Functions.IFunc<profilesResponse>(){

            @Override
            public profilesResponse Func()
                throws Exception
            {
                return getProfiles(user
                	, password
                	, profileID
                	);
            }});
}

/**
 * Sends user, password and an Integer terminalID, and converts getTerminalsResult into
 * terminalsResponse.
 */
public terminalsResponse getTerminals(
final String user
, final String password
, final Integer terminalID
)
    throws Exception
{
    	WS_Profile wsProfile=new WS_Profile();
  return (terminalsResponse)execute(
        new IWcfMethod(){

            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                    ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                    SoapObject request = new SoapObject("http://pathfindertech.net/services/","getTerminals");
                    envelope.setOutputSoapObject(request);

                {
                	PropertyInfo info=new PropertyInfo();
                	info.namespace="http://pathfindertech.net/services/";
                    info.name = "user";
                    info.type = PropertyInfo.STRING_CLASS;
                    info.setValue(user != null?user:SoapPrimitive.NullSkip);
                    request.addProperty(info);

                }
                {
                	PropertyInfo info=new PropertyInfo();
                	info.namespace="http://pathfindertech.net/services/";
                    info.name = "password";
                    info.type = PropertyInfo.STRING_CLASS;
                    info.setValue(password != null?password:SoapPrimitive.NullSkip);
                    request.addProperty(info);

                }
                {
                	// terminalID is typed INTEGER_CLASS here, matching setCombinedRights and
                	// sendMessage.
                	PropertyInfo info=new PropertyInfo();
                	info.namespace="http://pathfindertech.net/services/";
                    info.name = "terminalID";
                    info.type = PropertyInfo.INTEGER_CLASS;
                    info.setValue(terminalID);
                    request.addProperty(info);

                }

                
                return envelope;
            }

            // Reads getTerminalsResult into terminalsResponse, the same type that
            // getTerminalsForObserverInternal returns.
            @Override
            public Object ProcessResult(
            		ExtendedSoapSerializationEnvelope envelope
            		, Object result
            		) throws Exception
            {
                return (terminalsResponse)getResult(terminalsResponse.class,result, "getTerminalsResult", envelope);
            }},
        "http://pathfindertech.net/services/getTerminals",
         wsProfile);
      
   }

/**
 * Async twin of getTerminals, started as soon as it is created.
 */
public AsyncTask<Void,Void,OperationResult<terminalsResponse>> getTerminalsAsync( final String user
, final String password
, final Integer terminalID
)
{
    return executeAsync(
        new Functions.IFunc<terminalsResponse>(){

            @Override
            public terminalsResponse Func()
                throws Exception
            {
                return getTerminals(user
                	, password
                	, terminalID
                	);
            }});
}

/**
 * Sends a single contact string, with no credentials, and converts
 * getTerminalsForObserverInternalResult into terminalsResponse.
 */
public terminalsResponse getTerminalsForObserverInternal(
final String contact
)
    throws Exception
{
    	WS_Profile wsProfile=new WS_Profile();
  return (terminalsResponse)execute(
        new IWcfMethod(){

            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                    ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                    SoapObject request = new SoapObject("http://pathfindertech.net/services/","getTerminalsForObserverInternal");
                    envelope.setOutputSoapObject(request);

                {
                	// The only parameter. A null contact becomes NullSkip, so the request body may
                	// end up carrying no parameter element at all.
                	PropertyInfo info=new PropertyInfo();
                	info.namespace="http://pathfindertech.net/services/";
                    info.name = "contact";
                    info.type = PropertyInfo.STRING_CLASS;
                    info.setValue(contact != null?contact:SoapPrimitive.NullSkip);
                    request.addProperty(info);

                }

                
                return envelope;
            }

            // Shares the terminalsResponse type with getTerminals but reads its own result element
            // name.
            @Override
            public Object ProcessResult(
            		ExtendedSoapSerializationEnvelope envelope
            		, Object result
            		) throws Exception
            {
                return (terminalsResponse)getResult(terminalsResponse.class,result, "getTerminalsForObserverInternalResult", envelope);
            }},
        "http://pathfindertech.net/services/getTerminalsForObserverInternal",
         wsProfile);
      
   }

/**
 * Async twin of getTerminalsForObserverInternal, capturing the one final argument.
 */
public AsyncTask<Void,Void,OperationResult<terminalsResponse>> getTerminalsForObserverInternalAsync( final String contact
)
{
    return executeAsync(
        new Functions.IFunc<terminalsResponse>(){

            @Override
            public terminalsResponse Func()
                throws Exception
            {
                return getTerminalsForObserverInternal(contact
                	);
            }});
}

/**
 * Sends user, password and a Long scriptId, and converts getScriptCapabilitiesResult into
 * scriptCapabilitiesResponse.
 */
public scriptCapabilitiesResponse getScriptCapabilities(
final String user
, final String password
, final Long scriptId
)
    throws Exception
{
    	WS_Profile wsProfile=new WS_Profile();
  return (scriptCapabilitiesResponse)execute(
        new IWcfMethod(){

            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                    ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                    SoapObject request = new SoapObject("http://pathfindertech.net/services/","getScriptCapabilities");
                    envelope.setOutputSoapObject(request);

                {
                	PropertyInfo info=new PropertyInfo();
                	info.namespace="http://pathfindertech.net/services/";
                    info.name = "user";
                    info.type = PropertyInfo.STRING_CLASS;
                    info.setValue(user != null?user:SoapPrimitive.NullSkip);
                    request.addProperty(info);

                }
                {
                	PropertyInfo info=new PropertyInfo();
                	info.namespace="http://pathfindertech.net/services/";
                    info.name = "password";
                    info.type = PropertyInfo.STRING_CLASS;
                    info.setValue(password != null?password:SoapPrimitive.NullSkip);
                    request.addProperty(info);

                }
                {
                	// scriptId is typed LONG_CLASS and passed as given, null included.
                	PropertyInfo info=new PropertyInfo();
                	info.namespace="http://pathfindertech.net/services/";
                    info.name = "scriptId";
                    info.type = PropertyInfo.LONG_CLASS;
                    info.setValue(scriptId);
                    request.addProperty(info);

                }

                
                return envelope;
            }

            // Converts getScriptCapabilitiesResult through getResult.
            @Override
            public Object ProcessResult(
            		ExtendedSoapSerializationEnvelope envelope
            		, Object result
            		) throws Exception
            {
                return (scriptCapabilitiesResponse)getResult(scriptCapabilitiesResponse.class,result, "getScriptCapabilitiesResult", envelope);
            }},
        "http://pathfindertech.net/services/getScriptCapabilities",
         wsProfile);
      
   }

/**
 * Async twin of getScriptCapabilities, reporting through callback.Completed.
 */
public AsyncTask<Void,Void,OperationResult<scriptCapabilitiesResponse>> getScriptCapabilitiesAsync( final String user
, final String password
, final Long scriptId
)
{
    return executeAsync(
        new Functions.IFunc<scriptCapabilitiesResponse>(){

            @Override
            public scriptCapabilitiesResponse Func()
                throws Exception
            {
                return getScriptCapabilities(user
                	, password
                	, scriptId
                	);
            }});
}

/**
 * Sends user, password and terminalID, here a Long, and converts
 * getEscalationContactsForTerminalResult into escalationsResponse.
 */
public escalationsResponse getEscalationContactsForTerminal(
final String user
, final String password
, final Long terminalID
)
    throws Exception
{
    	WS_Profile wsProfile=new WS_Profile();
  return (escalationsResponse)execute(
        new IWcfMethod(){

            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                    ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                    SoapObject request = new SoapObject("http://pathfindertech.net/services/","getEscalationContactsForTerminal");
                    envelope.setOutputSoapObject(request);

                {
                	PropertyInfo info=new PropertyInfo();
                	info.namespace="http://pathfindertech.net/services/";
                    info.name = "user";
                    info.type = PropertyInfo.STRING_CLASS;
                    info.setValue(user != null?user:SoapPrimitive.NullSkip);
                    request.addProperty(info);

                }
                {
                	PropertyInfo info=new PropertyInfo();
                	info.namespace="http://pathfindertech.net/services/";
                    info.name = "password";
                    info.type = PropertyInfo.STRING_CLASS;
                    info.setValue(password != null?password:SoapPrimitive.NullSkip);
                    request.addProperty(info);

                }
                {
                	// Unlike the Integer terminalID of other operations, this one is Long and
                	// typed LONG_CLASS. Callers must box the id accordingly.
                	PropertyInfo info=new PropertyInfo();
                	info.namespace="http://pathfindertech.net/services/";
                    info.name = "terminalID";
                    info.type = PropertyInfo.LONG_CLASS;
                    info.setValue(terminalID);
                    request.addProperty(info);

                }

                
                return envelope;
            }

            // Reads getEscalationContactsForTerminalResult into escalationsResponse.
            @Override
            public Object ProcessResult(
            		ExtendedSoapSerializationEnvelope envelope
            		, Object result
            		) throws Exception
            {
                return (escalationsResponse)getResult(escalationsResponse.class,result, "getEscalationContactsForTerminalResult", envelope);
            }},
        "http://pathfindertech.net/services/getEscalationContactsForTerminal",
         wsProfile);
      
   }

/**
 * Async twin of getEscalationContactsForTerminal, forwarding the Long id unchanged.
 */
public AsyncTask<Void,Void,OperationResult<escalationsResponse>> getEscalationContactsForTerminalAsync( final String user
, final String password
, final Long terminalID
)
{
    return executeAsync(
        new Functions.IFunc<escalationsResponse>(){

            @Override
            public escalationsResponse Func()
                throws Exception
            {
                return getEscalationContactsForTerminal(user
                	, password
                	, terminalID
                	);
            }});
}

/**
 * Sends user, password and a userAgent string, and converts
 * getServiceCodeForUserWithUserAgentResult into serviceCodeResponse. userAgent is an ordinary SOAP
 * parameter, separate from the HTTP headers in httpHeaders.
 */
public serviceCodeResponse getServiceCodeForUserWithUserAgent(
final String user
, final String password
, final String userAgent
)
    throws Exception
{
    	WS_Profile wsProfile=new WS_Profile();
  return (serviceCodeResponse)execute(
        new IWcfMethod(){

            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                    ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                    SoapObject request = new SoapObject("http://pathfindertech.net/services/","getServiceCodeForUserWithUserAgent");
                    envelope.setOutputSoapObject(request);

                {
                	PropertyInfo info=new PropertyInfo();
                	info.namespace="http://pathfindertech.net/services/";
                    info.name = "user";
                    info.type = PropertyInfo.STRING_CLASS;
                    info.setValue(user != null?user:SoapPrimitive.NullSkip);
                    request.addProperty(info);

                }
                {
                	PropertyInfo info=new PropertyInfo();
                	info.namespace="http://pathfindertech.net/services/";
                    info.name = "password";
                    info.type = PropertyInfo.STRING_CLASS;
                    info.setValue(password != null?password:SoapPrimitive.NullSkip);
                    request.addProperty(info);

                }
                {
                	// userAgent falls back to NullSkip when null, like the other strings.
                	PropertyInfo info=new PropertyInfo();
                	info.namespace="http://pathfindertech.net/services/";
                    info.name = "userAgent";
                    info.type = PropertyInfo.STRING_CLASS;
                    info.setValue(userAgent != null?userAgent:SoapPrimitive.NullSkip);
                    request.addProperty(info);

                }

                
                return envelope;
            }

            // Converts the service code reply through getResult.
            @Override
            public Object ProcessResult(
            		ExtendedSoapSerializationEnvelope envelope
            		, Object result
            		) throws Exception
            {
                return (serviceCodeResponse)getResult(serviceCodeResponse.class,result, "getServiceCodeForUserWithUserAgentResult", envelope);
            }},
        "http://pathfindertech.net/services/getServiceCodeForUserWithUserAgent",
         wsProfile);
      
   }

/**
 * Async twin of getServiceCodeForUserWithUserAgent.
 */
public AsyncTask<Void,Void,OperationResult<serviceCodeResponse>> getServiceCodeForUserWithUserAgentAsync( final String user
, final String password
, final String userAgent
)
{
    return executeAsync(
        new Functions.IFunc<serviceCodeResponse>(){

            @Override
            public serviceCodeResponse Func()
                throws Exception
            {
                return getServiceCodeForUserWithUserAgent(user
                	, password
                	, userAgent
                	);
            }});
}

/**
 * Sends deviceId, two enum values, count and an optional size, and returns
 * RaiseBillingEventByDeviceResult parsed into a Boolean. It returns null when the element is
 * absent or is neither a primitive nor a Boolean.
 */
public Boolean RaiseBillingEventByDevice(
final Long deviceId
, final Enums.BillingEventType type
, final Enums.BillingEventContext context
, final Integer count
, final Integer size
)
    throws Exception
{
    	WS_Profile wsProfile=new WS_Profile();
  return (Boolean)execute(
        new IWcfMethod(){

            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                    ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                    SoapObject request = new SoapObject("http://pathfindertech.net/services/","RaiseBillingEventByDevice");
                    envelope.setOutputSoapObject(request);

                {
                	PropertyInfo info=new PropertyInfo();
                	info.namespace="http://pathfindertech.net/services/";
                    info.name = "deviceId";
                    info.type = PropertyInfo.LONG_CLASS;
                    info.setValue(deviceId);
                    request.addProperty(info);

                }
                {
                	// The enum is sent as whatever its toString returns, typed as a string. A null
                	// enum becomes NullSkip.
                	PropertyInfo info=new PropertyInfo();
                	info.namespace="http://pathfindertech.net/services/";
                    info.name = "type";
                    info.type = PropertyInfo.STRING_CLASS;
                    info.setValue(type != null?type.toString():SoapPrimitive.NullSkip);
                    request.addProperty(info);

                }
                {
                	PropertyInfo info=new PropertyInfo();
                	info.namespace="http://pathfindertech.net/services/";
                    info.name = "context";
                    info.type = PropertyInfo.STRING_CLASS;
                    info.setValue(context != null?context.toString():SoapPrimitive.NullSkip);
                    request.addProperty(info);

                }
                {
                	PropertyInfo info=new PropertyInfo();
                	info.namespace="http://pathfindertech.net/services/";
                    info.name = "count";
                    info.type = PropertyInfo.INTEGER_CLASS;
                    info.setValue(count);
                    request.addProperty(info);

                }
                {
                	// size uses a different null marker, NullNilElement, rather than the NullSkip
                	// used for the strings. count, by contrast, is passed through unchanged. The
                	// three parameters therefore treat null in three different ways.
                	PropertyInfo info=new PropertyInfo();
                	info.namespace="http://pathfindertech.net/services/";
                    info.name = "size";
                    info.type = PropertyInfo.INTEGER_CLASS;
                    info.setValue(size != null?size:SoapPrimitive.NullNilElement);
                    request.addProperty(info);

                }

                
                return envelope;
            }

            // Unpacks the Boolean by hand instead of through getResult.
            @Override
            public Object ProcessResult(
            		ExtendedSoapSerializationEnvelope envelope
            		, Object result
            		) throws Exception
            {
                // Assumes bodyIn is a SoapObject and reads RaiseBillingEventByDeviceResult
                // directly from it.
                SoapObject j = (SoapObject)result;
                Object p = j.getProperty("RaiseBillingEventByDeviceResult");
                if (p != null && p.getClass().equals(SoapPrimitive.class)){
    	            SoapPrimitive j2 =(SoapPrimitive)p;
            	   // new Boolean(String) is true only for "true" ignoring case. For example,
            	   // "True" gives true, while "1" or "yes" give false.
            	   return new Boolean(j2.toString());
                }
                else if(p != null && p instanceof Boolean)
                    return (Boolean)p;
                // Reached when the property is null or holds another type. The caller then
                // receives null, not false.
                return null;
            }},
        "http://pathfindertech.net/services/RaiseBillingEventByDevice",
         wsProfile);
      
   }

/**
 * Async twin of RaiseBillingEventByDevice. The Boolean, which may be null, reaches
 * callback.Completed in OperationResult.Result.
 */
public AsyncTask<Void,Void,OperationResult<Boolean>> RaiseBillingEventByDeviceAsync( final Long deviceId
, final Enums.BillingEventType type
, final Enums.BillingEventContext context
, final Integer count
, final Integer size
)
{
    return executeAsync(
        new Functions.IFunc<Boolean>(){

            @Override
            public Boolean Func()
                throws Exception
            {
                return RaiseBillingEventByDevice(deviceId
                	, type
                	, context
                	, count
                	, size
                	);
            }});
}

/**
 * Same as RaiseBillingEventByDevice but keyed on a Long assetId instead of deviceId, under its own
 * operation name, action and result element.
 */
public Boolean RaiseBillingEventByAsset(
final Long assetId
, final Enums.BillingEventType type
, final Enums.BillingEventContext context
, final Integer count
, final Integer size
)
    throws Exception
{
    	WS_Profile wsProfile=new WS_Profile();
  return (Boolean)execute(
        new IWcfMethod(){

            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                    ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                    SoapObject request = new SoapObject("http://pathfindertech.net/services/","RaiseBillingEventByAsset");
                    envelope.setOutputSoapObject(request);

                {
                	PropertyInfo info=new PropertyInfo();
                	info.namespace="http://pathfindertech.net/services/";
                    info.name = "assetId";
                    info.type = PropertyInfo.LONG_CLASS;
                    info.setValue(assetId);
                    request.addProperty(info);

                }
                {
                	// The enum is sent as its toString text, with NullSkip when null.
                	PropertyInfo info=new PropertyInfo();
                	info.namespace="http://pathfindertech.net/services/";
                    info.name = "type";
                    info.type = PropertyInfo.STRING_CLASS;
                    info.setValue(type != null?type.toString():SoapPrimitive.NullSkip);
                    request.addProperty(info);

                }
                {
                	PropertyInfo info=new PropertyInfo();
                	info.namespace="http://pathfindertech.net/services/";
                    info.name = "context";
                    info.type = PropertyInfo.STRING_CLASS;
                    info.setValue(context != null?context.toString():SoapPrimitive.NullSkip);
                    request.addProperty(info);

                }
                {
                	PropertyInfo info=new PropertyInfo();
                	info.namespace="http://pathfindertech.net/services/";
                    info.name = "count";
                    info.type = PropertyInfo.INTEGER_CLASS;
                    info.setValue(count);
                    request.addProperty(info);

                }
                {
                	// size again uses NullNilElement when null, unlike the NullSkip of the string
                	// parameters.
                	PropertyInfo info=new PropertyInfo();
                	info.namespace="http://pathfindertech.net/services/";
                    info.name = "size";
                    info.type = PropertyInfo.INTEGER_CLASS;
                    info.setValue(size != null?size:SoapPrimitive.NullNilElement);
                    request.addProperty(info);

                }

                
                return envelope;
            }

            // Parses RaiseBillingEventByAssetResult the same way as the device variant.
            @Override
            public Object ProcessResult(
            		ExtendedSoapSerializationEnvelope envelope
            		, Object result
            		) throws Exception
            {
                SoapObject j = (SoapObject)result;
                Object p = j.getProperty("RaiseBillingEventByAssetResult");
                // Only an exact SoapPrimitive is parsed with new Boolean(String). For example,
                // "false" or any text other than "true" (ignoring case) yields false.
                if (p != null && p.getClass().equals(SoapPrimitive.class)){
    	            SoapPrimitive j2 =(SoapPrimitive)p;
            	   return new Boolean(j2.toString());
                }
                else if(p != null && p instanceof Boolean)
                    return (Boolean)p;
                return null;
            }},
        "http://pathfindertech.net/services/RaiseBillingEventByAsset",
         wsProfile);
      
   }

/**
 * Async twin of RaiseBillingEventByAsset, forwarding all five arguments.
 */
public AsyncTask<Void,Void,OperationResult<Boolean>> RaiseBillingEventByAssetAsync( final Long assetId
, final Enums.BillingEventType type
, final Enums.BillingEventContext context
, final Integer count
, final Integer size
)
{
    return executeAsync(
        new Functions.IFunc<Boolean>(){

            @Override
            public Boolean Func()
                throws Exception
            {
                return RaiseBillingEventByAsset(assetId
                	, type
                	, context
                	, count
                	, size
                	);
            }});
}

/**
 * Sends user, password and a since timestamp, and converts getDataReceivedSinceResult into
 * OutboundResponse.
 */
public OutboundResponse getDataReceivedSince(
final String user
, final String password
, final DateTime since
)
    throws Exception
{
    	WS_Profile wsProfile=new WS_Profile();
  return (OutboundResponse)execute(
        new IWcfMethod(){

            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                    ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                    SoapObject request = new SoapObject("http://pathfindertech.net/services/","getDataReceivedSince");
                    envelope.setOutputSoapObject(request);

                {
                	PropertyInfo info=new PropertyInfo();
                	info.namespace="http://pathfindertech.net/services/";
                    info.name = "user";
                    info.type = PropertyInfo.STRING_CLASS;
                    info.setValue(user != null?user:SoapPrimitive.NullSkip);
                    request.addProperty(info);

                }
                {
                	PropertyInfo info=new PropertyInfo();
                	info.namespace="http://pathfindertech.net/services/";
                    info.name = "password";
                    info.type = PropertyInfo.STRING_CLASS;
                    info.setValue(password != null?password:SoapPrimitive.NullSkip);
                    request.addProperty(info);

                }
                {
                	// since travels as DateTime.toString text, ISO 8601 with offset, under
                	// STRING_CLASS. A null becomes NullSkip.
                	PropertyInfo info=new PropertyInfo();
                	info.namespace="http://pathfindertech.net/services/";
                    info.name = "since";
                    info.type = PropertyInfo.STRING_CLASS;
                    info.setValue(since != null?since.toString():SoapPrimitive.NullSkip);
                    request.addProperty(info);

                }

                
                return envelope;
            }

            // Reads getDataReceivedSinceResult into OutboundResponse.
            @Override
            public Object ProcessResult(
            		ExtendedSoapSerializationEnvelope envelope
            		, Object result
            		) throws Exception
            {
                return (OutboundResponse)getResult(OutboundResponse.class,result, "getDataReceivedSinceResult", envelope);
            }},
        "http://pathfindertech.net/services/getDataReceivedSince",
         wsProfile);
      
   }

/**
 * Async twin of getDataReceivedSince.
 */
public AsyncTask<Void,Void,OperationResult<OutboundResponse>> getDataReceivedSinceAsync( final String user
, final String password
, final DateTime since
)
{
    return executeAsync(
        new Functions.IFunc<OutboundResponse>(){

            @Override
            public OutboundResponse Func()
                throws Exception
            {
                return getDataReceivedSince(user
                	, password
                	, since
                	);
            }});
}

/**
 * Sends user, password and a from/until pair, and converts getDataTransmittedFromUntilResult into
 * OutboundResponse, the type shared with the other data queries.
 */
public OutboundResponse getDataTransmittedFromUntil(
final String user
, final String password
, final DateTime from
, final DateTime until
)
    throws Exception
{
    	WS_Profile wsProfile=new WS_Profile();
  return (OutboundResponse)execute(
        new IWcfMethod(){

            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                    ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                    SoapObject request = new SoapObject("http://pathfindertech.net/services/","getDataTransmittedFromUntil");
                    envelope.setOutputSoapObject(request);

                {
                	PropertyInfo info=new PropertyInfo();
                	info.namespace="http://pathfindertech.net/services/";
                    info.name = "user";
                    info.type = PropertyInfo.STRING_CLASS;
                    info.setValue(user != null?user:SoapPrimitive.NullSkip);
                    request.addProperty(info);

                }
                {
                	PropertyInfo info=new PropertyInfo();
                	info.namespace="http://pathfindertech.net/services/";
                    info.name = "password";
                    info.type = PropertyInfo.STRING_CLASS;
                    info.setValue(password != null?password:SoapPrimitive.NullSkip);
                    request.addProperty(info);

                }
                {
                	// from and until are each converted separately with toString. Nothing here
                	// checks that from precedes until.
                	PropertyInfo info=new PropertyInfo();
                	info.namespace="http://pathfindertech.net/services/";
                    info.name = "from";
                    info.type = PropertyInfo.STRING_CLASS;
                    info.setValue(from != null?from.toString():SoapPrimitive.NullSkip);
                    request.addProperty(info);

                }
                {
                	PropertyInfo info=new PropertyInfo();
                	info.namespace="http://pathfindertech.net/services/";
                    info.name = "until";
                    info.type = PropertyInfo.STRING_CLASS;
                    info.setValue(until != null?until.toString():SoapPrimitive.NullSkip);
                    request.addProperty(info);

                }

                
                return envelope;
            }

            // Converts getDataTransmittedFromUntilResult through getResult.
            @Override
            public Object ProcessResult(
            		ExtendedSoapSerializationEnvelope envelope
            		, Object result
            		) throws Exception
            {
                return (OutboundResponse)getResult(OutboundResponse.class,result, "getDataTransmittedFromUntilResult", envelope);
            }},
        "http://pathfindertech.net/services/getDataTransmittedFromUntil",
         wsProfile);
      
   }

/**
 * Async twin of getDataTransmittedFromUntil.
 */
public AsyncTask<Void,Void,OperationResult<OutboundResponse>> getDataTransmittedFromUntilAsync( final String user
, final String password
, final DateTime from
, final DateTime until
)
{
    return executeAsync(
        new Functions.IFunc<OutboundResponse>(){

            @Override
            public OutboundResponse Func()
                throws Exception
            {
                return getDataTransmittedFromUntil(user
                	, password
                	, from
                	, until
                	);
            }});
}

/**
 * Sends user, password, an Integer hours and a Boolean includeNulls, and converts
 * getDataReceivedInRecentHoursResult into OutboundResponse.
 */
public OutboundResponse getDataReceivedInRecentHours(
final String user
, final String password
, final Integer hours
, final Boolean includeNulls
)
    throws Exception
{
    	WS_Profile wsProfile=new WS_Profile();
  return (OutboundResponse)execute(
        new IWcfMethod(){

            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                    ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                    SoapObject request = new SoapObject("http://pathfindertech.net/services/","getDataReceivedInRecentHours");
                    envelope.setOutputSoapObject(request);

                {
                	PropertyInfo info=new PropertyInfo();
                	info.namespace="http://pathfindertech.net/services/";
                    info.name = "user";
                    info.type = PropertyInfo.STRING_CLASS;
                    info.setValue(user != null?user:SoapPrimitive.NullSkip);
                    request.addProperty(info);

                }
                {
                	PropertyInfo info=new PropertyInfo();
                	info.namespace="http://pathfindertech.net/services/";
                    info.name = "password";
                    info.type = PropertyInfo.STRING_CLASS;
                    info.setValue(password != null?password:SoapPrimitive.NullSkip);
                    request.addProperty(info);

                }
                {
                	// hours is sent as given under INTEGER_CLASS, with no range check on this
                	// side.
                	PropertyInfo info=new PropertyInfo();
                	info.namespace="http://pathfindertech.net/services/";
                    info.name = "hours";
                    info.type = PropertyInfo.INTEGER_CLASS;
                    info.setValue(hours);
                    request.addProperty(info);

                }
                {
                	// includeNulls is typed BOOLEAN_CLASS and passed unchanged, null included.
                	PropertyInfo info=new PropertyInfo();
                	info.namespace="http://pathfindertech.net/services/";
                    info.name = "includeNulls";
                    info.type = PropertyInfo.BOOLEAN_CLASS;
                    info.setValue(includeNulls);
                    request.addProperty(info);

                }

                
                return envelope;
            }

            // Reads getDataReceivedInRecentHoursResult into OutboundResponse.
            @Override
            public Object ProcessResult(
            		ExtendedSoapSerializationEnvelope envelope
            		, Object result
            		) throws Exception
            {
                return (OutboundResponse)getResult(OutboundResponse.class,result, "getDataReceivedInRecentHoursResult", envelope);
            }},
        "http://pathfindertech.net/services/getDataReceivedInRecentHours",
         wsProfile);
      
   }

/**
 * Async twin of getDataReceivedInRecentHours.
 */
public AsyncTask<Void,Void,OperationResult<OutboundResponse>> getDataReceivedInRecentHoursAsync( final String user
, final String password
, final Integer hours
, final Boolean includeNulls
)
{
    return executeAsync(
        new Functions.IFunc<OutboundResponse>(){

            @Override
            public OutboundResponse Func()
                throws Exception
            {
                return getDataReceivedInRecentHours(user
                	, password
                	, hours
                	, includeNulls
                	);
            }});
}

/**
 * Sends user, password and a from/until pair of timestamps, and converts
 * getReportMetricsForUserPeriodResult into MetricsResponse.
 */
public MetricsResponse getReportMetricsForUserPeriod(
final String user
, final String password
, final DateTime from
, final DateTime until
)
    throws Exception
{
    	WS_Profile wsProfile=new WS_Profile();
  return (MetricsResponse)execute(
        new IWcfMethod(){

            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                    ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                    SoapObject request = new SoapObject("http://pathfindertech.net/services/","getReportMetricsForUserPeriod");
                    envelope.setOutputSoapObject(request);

                {
                	PropertyInfo info=new PropertyInfo();
                	info.namespace="http://pathfindertech.net/services/";
                    info.name = "user";
                    info.type = PropertyInfo.STRING_CLASS;
                    info.setValue(user != null?user:SoapPrimitive.NullSkip);
                    request.addProperty(info);

                }
                {
                	PropertyInfo info=new PropertyInfo();
                	info.namespace="http://pathfindertech.net/services/";
                    info.name = "password";
                    info.type = PropertyInfo.STRING_CLASS;
                    info.setValue(password != null?password:SoapPrimitive.NullSkip);
                    request.addProperty(info);

                }
                {
                	// The period bounds use the same DateTime-to-string conversion as
                	// getReportSummary, keeping their zone offsets.
                	PropertyInfo info=new PropertyInfo();
                	info.namespace="http://pathfindertech.net/services/";
                    info.name = "from";
                    info.type = PropertyInfo.STRING_CLASS;
                    info.setValue(from != null?from.toString():SoapPrimitive.NullSkip);
                    request.addProperty(info);

                }
                {
                	PropertyInfo info=new PropertyInfo();
                	info.namespace="http://pathfindertech.net/services/";
                    info.name = "until";
                    info.type = PropertyInfo.STRING_CLASS;
                    info.setValue(until != null?until.toString():SoapPrimitive.NullSkip);
                    request.addProperty(info);

                }

                
                return envelope;
            }

            // Converts getReportMetricsForUserPeriodResult through getResult.
            @Override
            public Object ProcessResult(
            		ExtendedSoapSerializationEnvelope envelope
            		, Object result
            		) throws Exception
            {
                return (MetricsResponse)getResult(MetricsResponse.class,result, "getReportMetricsForUserPeriodResult", envelope);
            }},
        "http://pathfindertech.net/services/getReportMetricsForUserPeriod",
         wsProfile);
      
   }

/**
 * Async twin of getReportMetricsForUserPeriod.
 */
public AsyncTask<Void,Void,OperationResult<MetricsResponse>> getReportMetricsForUserPeriodAsync( final String user
, final String password
, final DateTime from
, final DateTime until
)
{
    return executeAsync(
        new Functions.IFunc<MetricsResponse>(){

            @Override
            public MetricsResponse Func()
                throws Exception
            {
                return getReportMetricsForUserPeriod(user
                	, password
                	, from
                	, until
                	);
            }});
}

/**
 * Sends body, fromNumber and gateway as strings, with no credentials, and returns putSmsResult as
 * a result object.
 */
public result putSms(
final String body
, final String fromNumber
, final String gateway
)
    throws Exception
{
    	WS_Profile wsProfile=new WS_Profile();
  return (result)execute(
        new IWcfMethod(){

            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                    ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                    SoapObject request = new SoapObject("http://pathfindertech.net/services/","putSms");
                    envelope.setOutputSoapObject(request);

                {
                	// All three parameters are strings, so each null becomes NullSkip. The text is
                	// sent as given, with no length check on this side.
                	PropertyInfo info=new PropertyInfo();
                	info.namespace="http://pathfindertech.net/services/";
                    info.name = "body";
                    info.type = PropertyInfo.STRING_CLASS;
                    info.setValue(body != null?body:SoapPrimitive.NullSkip);
                    request.addProperty(info);

                }
                {
                	PropertyInfo info=new PropertyInfo();
                	info.namespace="http://pathfindertech.net/services/";
                    info.name = "fromNumber";
                    info.type = PropertyInfo.STRING_CLASS;
                    info.setValue(fromNumber != null?fromNumber:SoapPrimitive.NullSkip);
                    request.addProperty(info);

                }
                {
                	PropertyInfo info=new PropertyInfo();
                	info.namespace="http://pathfindertech.net/services/";
                    info.name = "gateway";
                    info.type = PropertyInfo.STRING_CLASS;
                    info.setValue(gateway != null?gateway:SoapPrimitive.NullSkip);
                    request.addProperty(info);

                }

                
                return envelope;
            }

            // Reads putSmsResult into the shared result type.
            @Override
            public Object ProcessResult(
            		ExtendedSoapSerializationEnvelope envelope
            		, Object result
            		) throws Exception
            {
                return (com.mivilio.api.wsdl.result)getResult(com.mivilio.api.wsdl.result.class,result, "putSmsResult", envelope);
            }},
        "http://pathfindertech.net/services/putSms",
         wsProfile);
      
   }

/**
 * Async twin of putSms.
 */
public AsyncTask<Void,Void,OperationResult<result>> putSmsAsync( final String body
, final String fromNumber
, final String gateway
)
{
    return executeAsync(
        new Functions.IFunc<result>(){

            @Override
            public result Func()
                throws Exception
            {
                return putSms(body
                	, fromNumber
                	, gateway
                	);
            }});
}

/**
 * Sends a messages list and a gateway string, and returns putReportsGatewayResult as a result
 * object.
 */
public result putReportsGateway(
final ArrayOfString messages
, final String gateway
)
    throws Exception
{
    	WS_Profile wsProfile=new WS_Profile();
  return (result)execute(
        new IWcfMethod(){

            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                    ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                   	// Registers ArrayOfString for the messages element so the list can be
                   	// serialised. The mapping is added before the request body is attached.
                   	envelope.addMapping("http://pathfindertech.net/services/","messages",new ArrayOfString().getClass());                    
                    SoapObject request = new SoapObject("http://pathfindertech.net/services/","putReportsGateway");
                    envelope.setOutputSoapObject(request);

                {
                	// messages is typed VECTOR_CLASS. A null list becomes NullSkip, and a non-null
                	// one is set directly.
                	PropertyInfo info=new PropertyInfo();
                	info.namespace="http://pathfindertech.net/services/";
                    info.name = "messages";
                    info.type = PropertyInfo.VECTOR_CLASS;
                    info.setValue(messages != null?messages:SoapPrimitive.NullSkip);
                    request.addProperty(info);

                }
                {
                	PropertyInfo info=new PropertyInfo();
                	info.namespace="http://pathfindertech.net/services/";
                    info.name = "gateway";
                    info.type = PropertyInfo.STRING_CLASS;
                    info.setValue(gateway != null?gateway:SoapPrimitive.NullSkip);
                    request.addProperty(info);

                }

                
                return envelope;
            }

            // Converts putReportsGatewayResult through getResult.
            @Override
            public Object ProcessResult(
            		ExtendedSoapSerializationEnvelope envelope
            		, Object result
            		) throws Exception
            {
                return (com.mivilio.api.wsdl.result)getResult(com.mivilio.api.wsdl.result.class,result, "putReportsGatewayResult", envelope);
            }},
        "http://pathfindertech.net/services/putReportsGateway",
         wsProfile);
      
   }

/**
 * Async twin of putReportsGateway. The list reference is captured, so it is read when the worker
 * thread runs, not when this method is called.
 */
public AsyncTask<Void,Void,OperationResult<result>> putReportsGatewayAsync( final ArrayOfString messages
, final String gateway
)
{
    return executeAsync(
        new Functions.IFunc<result>(){

            @Override
            public result Func()
                throws Exception
            {
                return putReportsGateway(messages
                	, gateway
                	);
            }});
}

/**
 * Sends user and password, and converts getRightsResult into rightsResponse. It returns the same
 * type as getRightsInternal, which takes a deviceId instead of a password.
 */
public rightsResponse getRights(
final String user
, final String password
)
    throws Exception
{
    	WS_Profile wsProfile=new WS_Profile();
  return (rightsResponse)execute(
        new IWcfMethod(){

            @Override
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                    ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                    SoapObject request = new SoapObject("http://pathfindertech.net/services/","getRights");
                    envelope.setOutputSoapObject(request);

                {
                	// Two string properties with the NullSkip fallback.
                	PropertyInfo info=new PropertyInfo();
                	info.namespace="http://pathfindertech.net/services/";
                    info.name = "user";
                    info.type = PropertyInfo.STRING_CLASS;
                    info.setValue(user != null?user:SoapPrimitive.NullSkip);
                    request.addProperty(info);

                }
                {
                	PropertyInfo info=new PropertyInfo();
                	info.namespace="http://pathfindertech.net/services/";
                    info.name = "password";
                    info.type = PropertyInfo.STRING_CLASS;
                    info.setValue(password != null?password:SoapPrimitive.NullSkip);
                    request.addProperty(info);

                }

                
                return envelope;
            }

            // Reads getRightsResult. The name differs from getRightsInternalResult, so the two
            // operations cannot swap result names.
            @Override
            public Object ProcessResult(
            		ExtendedSoapSerializationEnvelope envelope
            		, Object result
            		) throws Exception
            {
                return (rightsResponse)getResult(rightsResponse.class,result, "getRightsResult", envelope);
            }},
        "http://pathfindertech.net/services/getRights",
         wsProfile);
      
   }

/**
 * Async twin of getRights.
 */
public AsyncTask<Void,Void,OperationResult<rightsResponse>> getRightsAsync( final String user
, final String password
)
{
    return executeAsync(
        new Functions.IFunc<rightsResponse>(){

            @Override
            public rightsResponse Func()
                throws Exception
            {
                return getRights(user
                	, password
                	);
            }});
}

/**
 * Runs one request end to end. It gets the envelope from wcfMethod, sends it on a new transport,
 * optionally logs masked dumps, then either throws the reply's SOAP fault or hands the reply to
 * wcfMethod.ProcessResult. Exceptions from building, sending or unpacking propagate to the caller,
 * who for the Async methods is executeAsync.
 */
protected Object execute(IWcfMethod wcfMethod, String soapAction, WS_Profile wsProfile) throws Exception
{
   // A new transport per call, so url and timeOut changes take effect on the next operation.
   Transport httpTransport = createTransport();
   // Set before sending so the transport records its dumps for this exchange.
   httpTransport.debug=this.enableLogging;
   // The envelope is built before the try, so an error while building it skips the logging block
   // entirely.
   ExtendedSoapSerializationEnvelope envelope = wcfMethod.CreateSoapEnvelope();

   try
   {
       // The list that sendRequest returns is discarded. The reply that matters is read from
       // envelope.bodyIn after the exchange.
       sendRequest(soapAction, envelope,httpTransport,wsProfile);

       
   }
   finally
   {
	   // Runs whether or not sending threw, so a failed exchange is still logged when logging is
	   // on. Any exception then continues past the rest of execute.
	   if (httpTransport.debug){
		   // password and token element contents are masked before logging
		   if (httpTransport.requestDump!=null)
			   Log.i("requestDump", httpTransport.requestDump.replaceAll("(<(?:\\w+:)?(?:password|authenticateInternalResult)[^>]*>)[^<]*", "$1***"));
		   // The same masking is applied to the reply. For example, in
		   // <n0:authenticateInternalResult>abc</n0:authenticateInternalResult> the opening tag,
		   // prefix and any attributes are kept, the text up to the next < becomes ***, and the
		   // closing tag is left as it was.
		   if (httpTransport.responseDump!=null)
			   Log.i("responseDump", httpTransport.responseDump.replaceAll("(<(?:\\w+:)?(?:password|authenticateInternalResult)[^>]*>)[^<]*", "$1***"));
	   }
   }

   // After the exchange, bodyIn holds the parsed body: either a SoapFault or the reply object
   // passed to ProcessResult.
   Object response = envelope.bodyIn;
   // A fault is converted and thrown, so ProcessResult never sees it. Every other body, including
   // null, goes to ProcessResult.
   if (response instanceof SoapFault)
	   throw convertToException((SoapFault)response, envelope);
   else
       return wcfMethod.ProcessResult(envelope,response);

}

/**
 * Wraps a blocking call in an AsyncTask and starts it at once. AsyncTask.execute must be called on
 * the main thread. onPreExecute runs there, doInBackground runs on a worker thread, and
 * onPostExecute runs back on the main thread. Failures are never rethrown to the caller; they
 * arrive inside the OperationResult passed to callback.Completed.
 */
protected <T> AsyncTask<Void,Void,OperationResult<T>> executeAsync(final Functions.IFunc<T> func)
{
    AsyncTask<Void,Void,OperationResult<T>> myWebFetch =
            new AsyncTask<Void, Void, OperationResult<T>>() {

                @Override
                protected void onPreExecute() {
                    // Called on the calling thread before any work starts. A null callback, as
                    // left by the default constructor, raises NullPointerException here.
                    callback.Starting();
                }

                @Override
                protected OperationResult<T> doInBackground(Void... params) {
                	// A new OperationResult for each run, so tasks never share outcome state.
                	OperationResult<T> operationResult=new OperationResult<T>();
                	
                    try {
                        // On success, Result holds the value returned by the blocking call. That
                        // value can itself be null when the reply lacked its result element.
                        operationResult.Result=func.Func();
					} catch (Exception e) {
						e.printStackTrace();
						// The exception is stored instead of thrown, and Result is left
						// unassigned. A failed call is therefore told apart by the Exception field
						// the callback receives.
						operationResult.Exception=e;
					}
                    return operationResult;
                }

                @Override
                protected void onPostExecute(OperationResult<T> result) {
                    // Called on the main thread with the finished OperationResult, whether the
                    // call succeeded or failed.
                    callback.Completed(result);
                }
            };
    // AsyncTask.execute returns the task itself, so the caller receives the running task and can
    // cancel it or call get on it.
    return myWebFetch.execute();
}

/**
 * Turns a SOAP fault into a plain Exception whose message is the fault string. The fault code,
 * actor and detail are not carried over, and the envelope parameter is not read.
 */
Exception convertToException( SoapFault soapFault, ExtendedSoapSerializationEnvelope envelope)
{
    return new Exception(soapFault.faultstring);
}

	/**
	 * The two-step contract execute relies on: it calls CreateSoapEnvelope once before sending,
	 * then ProcessResult once with the same envelope and its bodyIn, but only when the reply is
	 * not a fault.
	 */
	interface IWcfMethod
	{
	    /**
	     * Builds the complete outgoing envelope, including type mappings and the request object,
	     * with no network access.
	     */
	    ExtendedSoapSerializationEnvelope CreateSoapEnvelope() throws Exception;
	    /**
	     * Receives the envelope and its non-fault bodyIn, and returns the operation's value, which
	     * the calling method casts to its own return type.
	     */
	    Object ProcessResult( ExtendedSoapSerializationEnvelope envelope, Object result)  throws Exception;
	}


}
