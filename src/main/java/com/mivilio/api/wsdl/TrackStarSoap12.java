/*
 * Calls a SOAP 1.2 web service from Android. Each remote operation has two methods: one that
 * blocks, and one that runs as an AsyncTask. Each blocking method gives execute an anonymous
 * IWcfMethod that builds a new request envelope and later maps the response body, along with the
 * SOAP action string and a new WS_Profile. execute builds a transport from the current url and
 * timeOut and sends the request with httpHeaders. It logs the raw exchange when enableLogging is
 * set, throws a SoapFault as an Exception, and otherwise lets ProcessResult decode the body,
 * mostly through getResult. The Async methods run the blocking one in the background through
 * executeAsync and report to the IServiceEvents callback before and after.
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
import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.transport.Transport;

/**
 * Holds the endpoint settings that every operation shares. No connection or envelope is kept
 * between calls. execute reads url, timeOut, httpHeaders and enableLogging each time it runs, so
 * changing them affects the next request made through this instance.
 */
public class TrackStarSoap12 {

    /**
     * Receives Starting and Completed from executeAsync, which uses it without a null check. So
     * the Async methods need an instance built with one of the constructors that take a callback.
     * The blocking methods never touch this field.
     */
    IServiceEvents callback;
    /**
     * Endpoint address. createTransport parses it on every request and picks the HTTPS or the
     * plain HTTP transport from its scheme.
     */
    String url = "https://service.example/trackstar/trackstar.asmx";
    /**
     * Passed unchanged as the timeout argument to whichever transport createTransport builds. It
     * is 60000 unless the three-argument constructor replaces it.
     */
    int timeOut = 60000;
    /**
     * Extra HTTP headers that sendRequest passes to the transport with each request. It starts as
     * null, and that null is handed straight to the transport call when the caller never assigns a
     * list.
     */
    public List<HeaderProperty> httpHeaders;
    /**
     * When true, execute turns on the transport's debug flag for each request and then writes the
     * captured request and response text to the Android log.
     */
    public boolean enableLogging;

    /**
     * Keeps the default url and timeOut and leaves callback null. That is enough for the blocking
     * methods but not for the Async ones.
     */
    public TrackStarSoap12() {

    }

    /**
     * Keeps the default endpoint and timeout and stores the callback that executeAsync reports to.
     */
    public TrackStarSoap12(IServiceEvents callback) {
        this.callback = callback;
    }

    /**
     * Replaces the default endpoint. timeOut stays at 60000. The url is only parsed later, in
     * createTransport.
     */
    public TrackStarSoap12(IServiceEvents callback, String url) {
        this.callback = callback;
        this.url = url;
    }

    /**
     * Sets all three settings. The url is not checked here, so a malformed value only fails on the
     * first request, when createTransport throws IllegalArgumentException.
     */
    public TrackStarSoap12(IServiceEvents callback, String url, int timeOut) {
        this.callback = callback;
        this.url = url;
        this.timeOut = timeOut;
    }

    /**
     * Builds a new transport for each request from the current url field. For HTTPS the URI is
     * split into host, port and path. For any other scheme the whole string goes to the plain HTTP
     * transport.
     */
    protected Transport createTransport() {
        try {
            // Parsing happens on every call, so a url changed between calls takes effect on the
            // next request without any reset.
            URI uri = new URI(url);
            if (uri.getScheme().equalsIgnoreCase("https")) {
                int port = uri.getPort() > 0 ? uri.getPort() : 443;
                // Only the host, the resolved port and the path of the URI reach the HTTPS
                // transport, together with timeOut.
                return new AdvancedHttpsTransportSE(uri.getHost(), port, uri.getPath(), timeOut);
            } else {
                // Here the url string is passed as it stands rather than as parsed parts, again
                // with timeOut.
                return new AdvancedHttpTransportSE(url, timeOut);
            }
        } catch (URISyntaxException ex) {
            // A url that fails to parse is thrown as an unchecked exception carrying the parse error.
            throw new IllegalArgumentException(ex);
        }
    }

    /**
     * Gives each request its own SOAP 1.2 envelope. Several operations register type mappings on
     * the envelope, so a new one per call keeps those mappings from carrying over to other
     * operations. Overriding this method changes envelope setup for every operation at once.
     */
    protected ExtendedSoapSerializationEnvelope createEnvelope() {
        ExtendedSoapSerializationEnvelope envelope = new ExtendedSoapSerializationEnvelope(SoapEnvelope.VER12);
        return envelope;
    }

    /**
     * Casts to the concrete transport to reach the call overload that also takes the header list
     * and the WS_Profile. createTransport returns one of these two classes. The returned list is
     * not used by execute, which reads the reply from the envelope instead.
     */
    protected List sendRequest(String soapAction, ExtendedSoapSerializationEnvelope envelope, Transport transport, WS_Profile profile) throws Exception {
        if (transport instanceof AdvancedHttpTransportSE) {
            // soapAction is the full action string each operation passes to execute. httpHeaders
            // is read at this moment, so the list assigned last is the one sent.
            return ((AdvancedHttpTransportSE) transport).call(soapAction, envelope, this.httpHeaders, null, profile);
        } else {
            return ((AdvancedHttpsTransportSE) transport).call(soapAction, envelope, this.httpHeaders, null, profile);
        }
    }

    /**
     * Finds the part of a response named resultName and converts it to destObj through the
     * envelope. A null source gives null. A SoapPrimitive is converted only when its own name
     * matches. A SoapObject is first searched for a child with that name. Only when it has none is
     * the object itself converted, and only if its own name matches. Every other case ends in null
     * rather than an exception.
     */
    Object getResult(Class destObj, Object source, String resultName, ExtendedSoapSerializationEnvelope __envelope) throws Exception {
        if (source == null) return null;
        // Anything that is not a SoapPrimitive is handled as a SoapObject in the else branch
        // below.
        if (source instanceof SoapPrimitive) {
            SoapPrimitive soap = (SoapPrimitive) source;
            if (soap.getName().equals(resultName)) {
                // The envelope performs the conversion into destObj, using the class the caller
                // asked for.
                Object instance = __envelope.get(source, destObj);
                return instance;
            }
        } else {
            SoapObject soap = (SoapObject) source;
            // The child lookup comes before the name check. For a body named getRightsResponse
            // that holds a getRightsResult child, the child is converted, not the wrapper.
            if (soap.hasProperty(resultName)) {
                Object j = soap.getProperty(resultName);
                // A child that is present but null yields null instead of being passed to the
                // converter.
                if (j == null) return null;
                Object instance = __envelope.get(j, destObj);
                return instance;
            } else if (soap.getName().equals(resultName)) {
                Object instance = __envelope.get(source, destObj);
                return instance;
            }
        }
        // Reached when nothing named resultName was found, including a SoapPrimitive whose name
        // differs from it.
        return null;
    }

    
    /**
     * Sends getRightsInternal with user and deviceId and returns the decoded rightsResponse, or
     * null when getResult finds no getRightsInternalResult element. A SOAP fault comes back as the
     * Exception thrown by execute, and transport errors propagate unchanged.
     */
    public  rightsResponse getRightsInternal(final String user, final Integer deviceId) throws Exception {
        // A new WS_Profile with no options set goes with each call. execute only forwards it to
        // sendRequest.
        WS_Profile profile = new WS_Profile();
        
        return (rightsResponse) execute(new IWcfMethod() {
            // execute calls this once, before sending, on the same thread that called
            // getRightsInternal.
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope __envelope = TrackStarSoap12.this.createEnvelope();
                // The element name and namespace used here must match what the server expects. The
                // SOAP action given to execute below is the same namespace followed by the
                // operation name.
                SoapObject __soapReq = new SoapObject("http://pathfindertech.net/services/", "getRightsInternal");
 				// The request object is attached before its properties are added. The envelope
 				// holds the reference, so the addProperty calls that follow still end up in what
 				// is sent.
 				__envelope.setOutputSoapObject(__soapReq);
				PropertyInfo __info;
				
				__info = new PropertyInfo();
				__info.namespace = "http://pathfindertech.net/services/";
				__info.name = "user";
				__info.type = PropertyInfo.STRING_CLASS;
				// A null user is replaced by the SoapPrimitive.NullSkip marker instead of being
				// set as a null value. Every plain string parameter in this class follows the same
				// pattern.
				__info.setValue(user != null ? user : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);
				
				__info = new PropertyInfo();
				__info.namespace = "http://pathfindertech.net/services/";
				__info.name = "deviceId";
				__info.type = PropertyInfo.INTEGER_CLASS;
				// Integer values get no null marker, so a null deviceId is handed to setValue as
				// null.
				__info.setValue(deviceId);
				__soapReq.addProperty(__info);
				
                return __envelope;
            }

            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object inObj) throws Exception {
                // getResult may return null, which the cast lets through to the caller.
                return (rightsResponse) TrackStarSoap12.this.getResult(rightsResponse.class, inObj, "getRightsInternalResult", __envelope);
            }
        }, "http://pathfindertech.net/services/getRightsInternal", profile);

    }
       
    /**
     * Runs getRightsInternal on a background thread and returns the task, which is already
     * started. The outcome reaches the caller through callback.Completed, as an OperationResult
     * carrying either the response or the exception.
     */
    public AsyncTask<Void, Void, OperationResult<rightsResponse>> getRightsInternalAsync(final String user,final Integer deviceId) {
        return executeAsync(new Functions.IFunc<rightsResponse>() {
            public rightsResponse Func() throws Exception {
                return getRightsInternal(user,deviceId);
            }
        });
    }
      
    
    /**
     * Sends setCombinedRights with user, password, terminalID, pubkey and newAccess. The order of
     * the addProperty calls fixes the order of the elements in the request. Returns the decoded
     * result, or null when no setCombinedRightsResult is found.
     */
    public  result setCombinedRights(final String user, final String password, final Integer terminalID, final String pubkey, final String newAccess) throws Exception {
        WS_Profile profile = new WS_Profile();
        
        return (result) execute(new IWcfMethod() {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope __envelope = TrackStarSoap12.this.createEnvelope();
                SoapObject __soapReq = new SoapObject("http://pathfindertech.net/services/", "setCombinedRights");
 				__envelope.setOutputSoapObject(__soapReq);
				PropertyInfo __info;
				
				__info = new PropertyInfo();
				__info.namespace = "http://pathfindertech.net/services/";
				__info.name = "user";
				__info.type = PropertyInfo.STRING_CLASS;
				// As in every operation here, a null string becomes NullSkip rather than an empty
				// element.
				__info.setValue(user != null ? user : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);
				
				__info = new PropertyInfo();
				__info.namespace = "http://pathfindertech.net/services/";
				__info.name = "password";
				__info.type = PropertyInfo.STRING_CLASS;
				__info.setValue(password != null ? password : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);
				
				__info = new PropertyInfo();
				__info.namespace = "http://pathfindertech.net/services/";
				__info.name = "terminalID";
				__info.type = PropertyInfo.INTEGER_CLASS;
				// terminalID is typed INTEGER_CLASS and set directly, with no null replacement.
				__info.setValue(terminalID);
				__soapReq.addProperty(__info);
				
				__info = new PropertyInfo();
				__info.namespace = "http://pathfindertech.net/services/";
				__info.name = "pubkey";
				__info.type = PropertyInfo.STRING_CLASS;
				__info.setValue(pubkey != null ? pubkey : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);
				
				__info = new PropertyInfo();
				__info.namespace = "http://pathfindertech.net/services/";
				__info.name = "newAccess";
				__info.type = PropertyInfo.STRING_CLASS;
				__info.setValue(newAccess != null ? newAccess : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);
				
                return __envelope;
            }

            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object inObj) throws Exception {
                // getResult looks for setCombinedRightsResult first as a child of the response
                // body, then as the body's own name.
                return (result) TrackStarSoap12.this.getResult(result.class, inObj, "setCombinedRightsResult", __envelope);
            }
        }, "http://pathfindertech.net/services/setCombinedRights", profile);

    }
       
    /**
     * The five arguments are captured in the anonymous IFunc and passed unchanged to
     * setCombinedRights when doInBackground runs.
     */
    public AsyncTask<Void, Void, OperationResult<result>> setCombinedRightsAsync(final String user,final String password,final Integer terminalID,final String pubkey,final String newAccess) {
        return executeAsync(new Functions.IFunc<result>() {
            public result Func() throws Exception {
                return setCombinedRights(user,password,terminalID,pubkey,newAccess);
            }
        });
    }
      
    
    /**
     * Builds the same kind of request as setCombinedRights without user and password. terminalID,
     * pubkey and newAccess go out under the setCombinedRightsInternal element and action, and a
     * result is decoded from setCombinedRightsInternalResult.
     */
    public  result setCombinedRightsInternal(final Integer terminalID, final String pubkey, final String newAccess) throws Exception {
        WS_Profile profile = new WS_Profile();
        
        return (result) execute(new IWcfMethod() {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope __envelope = TrackStarSoap12.this.createEnvelope();
                SoapObject __soapReq = new SoapObject("http://pathfindertech.net/services/", "setCombinedRightsInternal");
 				__envelope.setOutputSoapObject(__soapReq);
				PropertyInfo __info;
				
				__info = new PropertyInfo();
				__info.namespace = "http://pathfindertech.net/services/";
				__info.name = "terminalID";
				__info.type = PropertyInfo.INTEGER_CLASS;
				__info.setValue(terminalID);
				__soapReq.addProperty(__info);
				
				__info = new PropertyInfo();
				__info.namespace = "http://pathfindertech.net/services/";
				__info.name = "pubkey";
				__info.type = PropertyInfo.STRING_CLASS;
				__info.setValue(pubkey != null ? pubkey : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);
				
				__info = new PropertyInfo();
				__info.namespace = "http://pathfindertech.net/services/";
				__info.name = "newAccess";
				__info.type = PropertyInfo.STRING_CLASS;
				__info.setValue(newAccess != null ? newAccess : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);
				
                return __envelope;
            }

            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object inObj) throws Exception {
                // The result name differs from setCombinedRights, so the two operations cannot
                // share one decoder call.
                return (result) TrackStarSoap12.this.getResult(result.class, inObj, "setCombinedRightsInternalResult", __envelope);
            }
        }, "http://pathfindertech.net/services/setCombinedRightsInternal", profile);

    }
       
    /**
     * Background wrapper for setCombinedRightsInternal. Exceptions are caught inside the task and
     * handed to the callback rather than thrown to the caller.
     */
    public AsyncTask<Void, Void, OperationResult<result>> setCombinedRightsInternalAsync(final Integer terminalID,final String pubkey,final String newAccess) {
        return executeAsync(new Functions.IFunc<result>() {
            public result Func() throws Exception {
                return setCombinedRightsInternal(terminalID,pubkey,newAccess);
            }
        });
    }
      
    
    /**
     * Sends setFriendRights with the strings user, password and pubkey, each falling back to
     * NullSkip when null. Decodes setFriendRightsResult into a result.
     */
    public  result setFriendRights(final String user, final String password, final String pubkey) throws Exception {
        WS_Profile profile = new WS_Profile();
        
        return (result) execute(new IWcfMethod() {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope __envelope = TrackStarSoap12.this.createEnvelope();
                SoapObject __soapReq = new SoapObject("http://pathfindertech.net/services/", "setFriendRights");
 				__envelope.setOutputSoapObject(__soapReq);
				PropertyInfo __info;
				
				__info = new PropertyInfo();
				__info.namespace = "http://pathfindertech.net/services/";
				__info.name = "user";
				__info.type = PropertyInfo.STRING_CLASS;
				__info.setValue(user != null ? user : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);
				
				__info = new PropertyInfo();
				__info.namespace = "http://pathfindertech.net/services/";
				__info.name = "password";
				__info.type = PropertyInfo.STRING_CLASS;
				__info.setValue(password != null ? password : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);
				
				__info = new PropertyInfo();
				__info.namespace = "http://pathfindertech.net/services/";
				__info.name = "pubkey";
				__info.type = PropertyInfo.STRING_CLASS;
				__info.setValue(pubkey != null ? pubkey : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);
				
                return __envelope;
            }

            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object inObj) throws Exception {
                return (result) TrackStarSoap12.this.getResult(result.class, inObj, "setFriendRightsResult", __envelope);
            }
        }, "http://pathfindertech.net/services/setFriendRights", profile);

    }
       
    /**
     * Async form of setFriendRights. executeAsync starts the task at once, and AsyncTask requires
     * that start to happen on the main thread.
     */
    public AsyncTask<Void, Void, OperationResult<result>> setFriendRightsAsync(final String user,final String password,final String pubkey) {
        return executeAsync(new Functions.IFunc<result>() {
            public result Func() throws Exception {
                return setFriendRights(user,password,pubkey);
            }
        });
    }
      
    
    /**
     * Takes the same three strings as setFriendRights but targets the removeAllRights element and
     * action. The result object comes from removeAllRightsResult.
     */
    public  result removeAllRights(final String user, final String password, final String pubkey) throws Exception {
        WS_Profile profile = new WS_Profile();
        
        return (result) execute(new IWcfMethod() {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope __envelope = TrackStarSoap12.this.createEnvelope();
                SoapObject __soapReq = new SoapObject("http://pathfindertech.net/services/", "removeAllRights");
 				__envelope.setOutputSoapObject(__soapReq);
				PropertyInfo __info;
				
				__info = new PropertyInfo();
				__info.namespace = "http://pathfindertech.net/services/";
				__info.name = "user";
				__info.type = PropertyInfo.STRING_CLASS;
				__info.setValue(user != null ? user : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);
				
				__info = new PropertyInfo();
				__info.namespace = "http://pathfindertech.net/services/";
				__info.name = "password";
				__info.type = PropertyInfo.STRING_CLASS;
				__info.setValue(password != null ? password : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);
				
				__info = new PropertyInfo();
				__info.namespace = "http://pathfindertech.net/services/";
				__info.name = "pubkey";
				__info.type = PropertyInfo.STRING_CLASS;
				__info.setValue(pubkey != null ? pubkey : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);
				
                return __envelope;
            }

            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object inObj) throws Exception {
                // Decoding is shared with the other result-returning operations through getResult.
                // Only the element name differs.
                return (result) TrackStarSoap12.this.getResult(result.class, inObj, "removeAllRightsResult", __envelope);
            }
        }, "http://pathfindertech.net/services/removeAllRights", profile);

    }
       
    /**
     * Async counterpart of removeAllRights. It reports through callback.Starting and
     * callback.Completed.
     */
    public AsyncTask<Void, Void, OperationResult<result>> removeAllRightsAsync(final String user,final String password,final String pubkey) {
        return executeAsync(new Functions.IFunc<result>() {
            public result Func() throws Exception {
                return removeAllRights(user,password,pubkey);
            }
        });
    }
      
    
    /**
     * Sends user and password under getPermissionsURL and returns the text of
     * getPermissionsURLResult. Returns null when that value is neither a SoapPrimitive nor a
     * String.
     */
    public  String getPermissionsURL(final String user, final String password) throws Exception {
        WS_Profile profile = new WS_Profile();
        
        return (String) execute(new IWcfMethod() {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope __envelope = TrackStarSoap12.this.createEnvelope();
                SoapObject __soapReq = new SoapObject("http://pathfindertech.net/services/", "getPermissionsURL");
 				__envelope.setOutputSoapObject(__soapReq);
				PropertyInfo __info;
				
				__info = new PropertyInfo();
				__info.namespace = "http://pathfindertech.net/services/";
				__info.name = "user";
				__info.type = PropertyInfo.STRING_CLASS;
				__info.setValue(user != null ? user : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);
				
				__info = new PropertyInfo();
				__info.namespace = "http://pathfindertech.net/services/";
				__info.name = "password";
				__info.type = PropertyInfo.STRING_CLASS;
				__info.setValue(password != null ? password : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);
				
                return __envelope;
            }

            // This decoder does not go through getResult. It treats the body as a SoapObject and
            // reads the named child directly.
            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object inObj) throws Exception {
                SoapObject __result = (SoapObject) inObj;
                Object __rt = __result.getProperty("getPermissionsURLResult");
                // The test compares the exact class, so only a plain SoapPrimitive takes this
                // branch and is turned into its text with toString.
                if (__rt != null && __rt.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive result = (SoapPrimitive) __rt;
                    return result.toString();
                } else {
                    // A value the envelope already deserialized as a String is returned unchanged.
                    // Any other type falls through to null.
                    if (__rt != null && __rt instanceof String)
                        return (String) __rt;
                }
                return null;
            }
        }, "http://pathfindertech.net/services/getPermissionsURL", profile);

    }
       
    /**
     * Async form of getPermissionsURL. On success, the OperationResult holds the string, which may
     * itself be null.
     */
    public AsyncTask<Void, Void, OperationResult<String>> getPermissionsURLAsync(final String user,final String password) {
        return executeAsync(new Functions.IFunc<String>() {
            public String Func() throws Exception {
                return getPermissionsURL(user,password);
            }
        });
    }
      
    
    /**
     * Sends user and password under authenticateInternal and returns the text of
     * authenticateInternalResult. It decodes exactly as getPermissionsURL does.
     */
    public  String authenticateInternal(final String user, final String password) throws Exception {
        WS_Profile profile = new WS_Profile();
        
        return (String) execute(new IWcfMethod() {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope __envelope = TrackStarSoap12.this.createEnvelope();
                SoapObject __soapReq = new SoapObject("http://pathfindertech.net/services/", "authenticateInternal");
 				__envelope.setOutputSoapObject(__soapReq);
				PropertyInfo __info;
				
				__info = new PropertyInfo();
				__info.namespace = "http://pathfindertech.net/services/";
				__info.name = "user";
				__info.type = PropertyInfo.STRING_CLASS;
				__info.setValue(user != null ? user : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);
				
				__info = new PropertyInfo();
				__info.namespace = "http://pathfindertech.net/services/";
				__info.name = "password";
				__info.type = PropertyInfo.STRING_CLASS;
				__info.setValue(password != null ? password : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);
				
                return __envelope;
            }

            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object inObj) throws Exception {
                SoapObject __result = (SoapObject) inObj;
                // The child is looked up by name on the body. The cast on the previous line
                // assumes the body arrived as a SoapObject.
                Object __rt = __result.getProperty("authenticateInternalResult");
                if (__rt != null && __rt.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive result = (SoapPrimitive) __rt;
                    // The primitive's text is returned as a new String. No parsing or trimming
                    // happens here.
                    return result.toString();
                } else {
                    if (__rt != null && __rt instanceof String)
                        return (String) __rt;
                }
                return null;
            }
        }, "http://pathfindertech.net/services/authenticateInternal", profile);

    }
       
    /**
     * Async form of authenticateInternal. The string or the exception arrives through
     * callback.Completed.
     */
    public AsyncTask<Void, Void, OperationResult<String>> authenticateInternalAsync(final String user,final String password) {
        return executeAsync(new Functions.IFunc<String>() {
            public String Func() throws Exception {
                return authenticateInternal(user,password);
            }
        });
    }
      
    
    /**
     * Sends user, password, ending and maxRecords and decodes a reportsForTerminalsResponse from
     * getReportsForTerminalsResult. ending is passed through as an opaque string.
     */
    public  reportsForTerminalsResponse getReportsForTerminals(final String user, final String password, final String ending, final Integer maxRecords) throws Exception {
        WS_Profile profile = new WS_Profile();
        
        return (reportsForTerminalsResponse) execute(new IWcfMethod() {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope __envelope = TrackStarSoap12.this.createEnvelope();
                SoapObject __soapReq = new SoapObject("http://pathfindertech.net/services/", "getReportsForTerminals");
 				__envelope.setOutputSoapObject(__soapReq);
				PropertyInfo __info;
				
				__info = new PropertyInfo();
				__info.namespace = "http://pathfindertech.net/services/";
				__info.name = "user";
				__info.type = PropertyInfo.STRING_CLASS;
				__info.setValue(user != null ? user : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);
				
				__info = new PropertyInfo();
				__info.namespace = "http://pathfindertech.net/services/";
				__info.name = "password";
				__info.type = PropertyInfo.STRING_CLASS;
				__info.setValue(password != null ? password : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);
				
				__info = new PropertyInfo();
				__info.namespace = "http://pathfindertech.net/services/";
				__info.name = "ending";
				__info.type = PropertyInfo.STRING_CLASS;
				__info.setValue(ending != null ? ending : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);
				
				__info = new PropertyInfo();
				__info.namespace = "http://pathfindertech.net/services/";
				__info.name = "maxRecords";
				__info.type = PropertyInfo.INTEGER_CLASS;
				// maxRecords is an Integer set directly, so a null here is not replaced by a
				// marker.
				__info.setValue(maxRecords);
				__soapReq.addProperty(__info);
				
                return __envelope;
            }

            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object inObj) throws Exception {
                return (reportsForTerminalsResponse) TrackStarSoap12.this.getResult(reportsForTerminalsResponse.class, inObj, "getReportsForTerminalsResult", __envelope);
            }
        }, "http://pathfindertech.net/services/getReportsForTerminals", profile);

    }
       
    /**
     * Async wrapper that captures all four arguments and calls getReportsForTerminals in the
     * background.
     */
    public AsyncTask<Void, Void, OperationResult<reportsForTerminalsResponse>> getReportsForTerminalsAsync(final String user,final String password,final String ending,final Integer maxRecords) {
        return executeAsync(new Functions.IFunc<reportsForTerminalsResponse>() {
            public reportsForTerminalsResponse Func() throws Exception {
                return getReportsForTerminals(user,password,ending,maxRecords);
            }
        });
    }
      
    
    /**
     * Adds a mostRecent Boolean to the getReportsForTerminals request, placed between ending and
     * maxRecords. Decodes the same response type, this time from getReportsForTerminals2Result.
     */
    public  reportsForTerminalsResponse getReportsForTerminals2(final String user, final String password, final String ending, final Boolean mostRecent, final Integer maxRecords) throws Exception {
        WS_Profile profile = new WS_Profile();
        
        return (reportsForTerminalsResponse) execute(new IWcfMethod() {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope __envelope = TrackStarSoap12.this.createEnvelope();
                SoapObject __soapReq = new SoapObject("http://pathfindertech.net/services/", "getReportsForTerminals2");
 				__envelope.setOutputSoapObject(__soapReq);
				PropertyInfo __info;
				
				__info = new PropertyInfo();
				__info.namespace = "http://pathfindertech.net/services/";
				__info.name = "user";
				__info.type = PropertyInfo.STRING_CLASS;
				__info.setValue(user != null ? user : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);
				
				__info = new PropertyInfo();
				__info.namespace = "http://pathfindertech.net/services/";
				__info.name = "password";
				__info.type = PropertyInfo.STRING_CLASS;
				__info.setValue(password != null ? password : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);
				
				__info = new PropertyInfo();
				__info.namespace = "http://pathfindertech.net/services/";
				__info.name = "ending";
				__info.type = PropertyInfo.STRING_CLASS;
				__info.setValue(ending != null ? ending : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);
				
				__info = new PropertyInfo();
				__info.namespace = "http://pathfindertech.net/services/";
				__info.name = "mostRecent";
				// Booleans are typed BOOLEAN_CLASS and, like the numbers, go in without a null
				// marker.
				__info.type = PropertyInfo.BOOLEAN_CLASS;
				__info.setValue(mostRecent);
				__soapReq.addProperty(__info);
				
				__info = new PropertyInfo();
				__info.namespace = "http://pathfindertech.net/services/";
				__info.name = "maxRecords";
				__info.type = PropertyInfo.INTEGER_CLASS;
				__info.setValue(maxRecords);
				__soapReq.addProperty(__info);
				
                return __envelope;
            }

            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object inObj) throws Exception {
                // Reuses reportsForTerminalsResponse as the target class, so both report-list
                // operations yield the same type.
                return (reportsForTerminalsResponse) TrackStarSoap12.this.getResult(reportsForTerminalsResponse.class, inObj, "getReportsForTerminals2Result", __envelope);
            }
        }, "http://pathfindertech.net/services/getReportsForTerminals2", profile);

    }
       
    /**
     * Async wrapper for getReportsForTerminals2.
     */
    public AsyncTask<Void, Void, OperationResult<reportsForTerminalsResponse>> getReportsForTerminals2Async(final String user,final String password,final String ending,final Boolean mostRecent,final Integer maxRecords) {
        return executeAsync(new Functions.IFunc<reportsForTerminalsResponse>() {
            public reportsForTerminalsResponse Func() throws Exception {
                return getReportsForTerminals2(user,password,ending,mostRecent,maxRecords);
            }
        });
    }
      
    
    /**
     * Requests getReportsForTerminal with six parameters, the last an ArrayOfTR named trs that is
     * sent as a vector. Returns a reportsResponse decoded from getReportsForTerminalResult.
     */
    public  reportsResponse getReportsForTerminal(final String user, final String password, final Integer terminalId, final String ending, final Integer maxRecords, final ArrayOfTR trs) throws Exception {
        WS_Profile profile = new WS_Profile();
        
        return (reportsResponse) execute(new IWcfMethod() {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
               ExtendedSoapSerializationEnvelope __envelope = TrackStarSoap12.this.createEnvelope();
 				// Registers ArrayOfTR under the element name trs in the service namespace, on this
 				// envelope only, before the request is built. This gives the envelope a class for
 				// that element. A throwaway instance is created only to get its class.
 				__envelope.addMapping("http://pathfindertech.net/services/", "trs", new ArrayOfTR().getClass());
				SoapObject __soapReq = new SoapObject("http://pathfindertech.net/services/", "getReportsForTerminal");
 				__envelope.setOutputSoapObject(__soapReq);
				PropertyInfo __info;
				
				__info = new PropertyInfo();
				__info.namespace = "http://pathfindertech.net/services/";
				__info.name = "user";
				__info.type = PropertyInfo.STRING_CLASS;
				__info.setValue(user != null ? user : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);
				
				__info = new PropertyInfo();
				__info.namespace = "http://pathfindertech.net/services/";
				__info.name = "password";
				__info.type = PropertyInfo.STRING_CLASS;
				__info.setValue(password != null ? password : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);
				
				__info = new PropertyInfo();
				__info.namespace = "http://pathfindertech.net/services/";
				__info.name = "terminalId";
				__info.type = PropertyInfo.INTEGER_CLASS;
				// This terminalId is an Integer, while getReportsSince sends its terminalId as a
				// Long.
				__info.setValue(terminalId);
				__soapReq.addProperty(__info);
				
				__info = new PropertyInfo();
				__info.namespace = "http://pathfindertech.net/services/";
				__info.name = "ending";
				__info.type = PropertyInfo.STRING_CLASS;
				__info.setValue(ending != null ? ending : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);
				
				__info = new PropertyInfo();
				__info.namespace = "http://pathfindertech.net/services/";
				__info.name = "maxRecords";
				__info.type = PropertyInfo.INTEGER_CLASS;
				__info.setValue(maxRecords);
				__soapReq.addProperty(__info);
				
				__info = new PropertyInfo();
				__info.namespace = "http://pathfindertech.net/services/";
				__info.name = "trs";
				// VECTOR_CLASS marks trs as a list-valued parameter. A null trs becomes NullSkip,
				// just as a null string would.
				__info.type = PropertyInfo.VECTOR_CLASS;
				__info.setValue(trs != null ? trs : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);
				
                return __envelope;
            }

            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object inObj) throws Exception {
                return (reportsResponse) TrackStarSoap12.this.getResult(reportsResponse.class, inObj, "getReportsForTerminalResult", __envelope);
            }
        }, "http://pathfindertech.net/services/getReportsForTerminal", profile);

    }
       
    /**
     * Async wrapper for getReportsForTerminal, passing the ArrayOfTR reference through unchanged.
     */
    public AsyncTask<Void, Void, OperationResult<reportsResponse>> getReportsForTerminalAsync(final String user,final String password,final Integer terminalId,final String ending,final Integer maxRecords,final ArrayOfTR trs) {
        return executeAsync(new Functions.IFunc<reportsResponse>() {
            public reportsResponse Func() throws Exception {
                return getReportsForTerminal(user,password,terminalId,ending,maxRecords,trs);
            }
        });
    }
      
    
    /**
     * Sends user, password, trs and ending in that order. trs comes before ending here, unlike in
     * getReportsForTerminal. Decodes a reportsSinceResponse from
     * getReportsSinceForTerminalsResult.
     */
    public  reportsSinceResponse getReportsSinceForTerminals(final String user, final String password, final ArrayOfTR trs, final String ending) throws Exception {
        WS_Profile profile = new WS_Profile();
        
        return (reportsSinceResponse) execute(new IWcfMethod() {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
               ExtendedSoapSerializationEnvelope __envelope = TrackStarSoap12.this.createEnvelope();
 				// The same trs mapping as in getReportsForTerminal, added to this envelope only.
 				__envelope.addMapping("http://pathfindertech.net/services/", "trs", new ArrayOfTR().getClass());
				SoapObject __soapReq = new SoapObject("http://pathfindertech.net/services/", "getReportsSinceForTerminals");
 				__envelope.setOutputSoapObject(__soapReq);
				PropertyInfo __info;
				
				__info = new PropertyInfo();
				__info.namespace = "http://pathfindertech.net/services/";
				__info.name = "user";
				__info.type = PropertyInfo.STRING_CLASS;
				__info.setValue(user != null ? user : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);
				
				__info = new PropertyInfo();
				__info.namespace = "http://pathfindertech.net/services/";
				__info.name = "password";
				__info.type = PropertyInfo.STRING_CLASS;
				__info.setValue(password != null ? password : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);
				
				__info = new PropertyInfo();
				__info.namespace = "http://pathfindertech.net/services/";
				__info.name = "trs";
				__info.type = PropertyInfo.VECTOR_CLASS;
				__info.setValue(trs != null ? trs : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);
				
				__info = new PropertyInfo();
				__info.namespace = "http://pathfindertech.net/services/";
				__info.name = "ending";
				__info.type = PropertyInfo.STRING_CLASS;
				__info.setValue(ending != null ? ending : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);
				
                return __envelope;
            }

            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object inObj) throws Exception {
                return (reportsSinceResponse) TrackStarSoap12.this.getResult(reportsSinceResponse.class, inObj, "getReportsSinceForTerminalsResult", __envelope);
            }
        }, "http://pathfindertech.net/services/getReportsSinceForTerminals", profile);

    }
       
    /**
     * Async wrapper for getReportsSinceForTerminals.
     */
    public AsyncTask<Void, Void, OperationResult<reportsSinceResponse>> getReportsSinceForTerminalsAsync(final String user,final String password,final ArrayOfTR trs,final String ending) {
        return executeAsync(new Functions.IFunc<reportsSinceResponse>() {
            public reportsSinceResponse Func() throws Exception {
                return getReportsSinceForTerminals(user,password,trs,ending);
            }
        });
    }
      
    
    /**
     * Sends user, password, terminalId, reportId and trs, and decodes a reportsSinceResponse from
     * getReportsSinceResult.
     */
    public  reportsSinceResponse getReportsSince(final String user, final String password, final Long terminalId, final Long reportId, final ArrayOfTR trs) throws Exception {
        WS_Profile profile = new WS_Profile();
        
        return (reportsSinceResponse) execute(new IWcfMethod() {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
               ExtendedSoapSerializationEnvelope __envelope = TrackStarSoap12.this.createEnvelope();
 				// The trs mapping must be registered here too, because each call starts from a new
 				// envelope.
 				__envelope.addMapping("http://pathfindertech.net/services/", "trs", new ArrayOfTR().getClass());
				SoapObject __soapReq = new SoapObject("http://pathfindertech.net/services/", "getReportsSince");
 				__envelope.setOutputSoapObject(__soapReq);
				PropertyInfo __info;
				
				__info = new PropertyInfo();
				__info.namespace = "http://pathfindertech.net/services/";
				__info.name = "user";
				__info.type = PropertyInfo.STRING_CLASS;
				__info.setValue(user != null ? user : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);
				
				__info = new PropertyInfo();
				__info.namespace = "http://pathfindertech.net/services/";
				__info.name = "password";
				__info.type = PropertyInfo.STRING_CLASS;
				__info.setValue(password != null ? password : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);
				
				__info = new PropertyInfo();
				__info.namespace = "http://pathfindertech.net/services/";
				__info.name = "terminalId";
				// terminalId and reportId are Long values typed LONG_CLASS, unlike the Integer
				// terminal ids of several other operations.
				__info.type = PropertyInfo.LONG_CLASS;
				__info.setValue(terminalId);
				__soapReq.addProperty(__info);
				
				__info = new PropertyInfo();
				__info.namespace = "http://pathfindertech.net/services/";
				__info.name = "reportId";
				__info.type = PropertyInfo.LONG_CLASS;
				__info.setValue(reportId);
				__soapReq.addProperty(__info);
				
				__info = new PropertyInfo();
				__info.namespace = "http://pathfindertech.net/services/";
				__info.name = "trs";
				__info.type = PropertyInfo.VECTOR_CLASS;
				__info.setValue(trs != null ? trs : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);
				
                return __envelope;
            }

            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object inObj) throws Exception {
                return (reportsSinceResponse) TrackStarSoap12.this.getResult(reportsSinceResponse.class, inObj, "getReportsSinceResult", __envelope);
            }
        }, "http://pathfindertech.net/services/getReportsSince", profile);

    }
       
    /**
     * Async wrapper for getReportsSince.
     */
    public AsyncTask<Void, Void, OperationResult<reportsSinceResponse>> getReportsSinceAsync(final String user,final String password,final Long terminalId,final Long reportId,final ArrayOfTR trs) {
        return executeAsync(new Functions.IFunc<reportsSinceResponse>() {
            public reportsSinceResponse Func() throws Exception {
                return getReportsSince(user,password,terminalId,reportId,trs);
            }
        });
    }
      
    
    /**
     * Sends user, password, terminal_id and a from/until pair of Joda DateTime values. Decodes a
     * reportSummaryResponse from getReportSummaryResult.
     */
    public  reportSummaryResponse getReportSummary(final String user, final String password, final Long terminal_id, final DateTime from, final DateTime until) throws Exception {
        WS_Profile profile = new WS_Profile();
        
        return (reportSummaryResponse) execute(new IWcfMethod() {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope __envelope = TrackStarSoap12.this.createEnvelope();
                SoapObject __soapReq = new SoapObject("http://pathfindertech.net/services/", "getReportSummary");
 				__envelope.setOutputSoapObject(__soapReq);
				PropertyInfo __info;
				
				__info = new PropertyInfo();
				__info.namespace = "http://pathfindertech.net/services/";
				__info.name = "user";
				__info.type = PropertyInfo.STRING_CLASS;
				__info.setValue(user != null ? user : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);
				
				__info = new PropertyInfo();
				__info.namespace = "http://pathfindertech.net/services/";
				__info.name = "password";
				__info.type = PropertyInfo.STRING_CLASS;
				__info.setValue(password != null ? password : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);
				
				__info = new PropertyInfo();
				__info.namespace = "http://pathfindertech.net/services/";
				__info.name = "terminal_id";
				__info.type = PropertyInfo.LONG_CLASS;
				__info.setValue(terminal_id);
				__soapReq.addProperty(__info);
				
				__info = new PropertyInfo();
				__info.namespace = "http://pathfindertech.net/services/";
				__info.name = "from";
				__info.type = PropertyInfo.STRING_CLASS;
				// DateTime values are sent as strings. toString on a Joda DateTime gives ISO 8601
				// text including the zone offset, so the server receives the offset that the
				// caller's DateTime carries. A null date becomes NullSkip.
				__info.setValue(from != null ? from.toString() : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);
				
				__info = new PropertyInfo();
				__info.namespace = "http://pathfindertech.net/services/";
				__info.name = "until";
				__info.type = PropertyInfo.STRING_CLASS;
				__info.setValue(until != null ? until.toString() : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);
				
                return __envelope;
            }

            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object inObj) throws Exception {
                return (reportSummaryResponse) TrackStarSoap12.this.getResult(reportSummaryResponse.class, inObj, "getReportSummaryResult", __envelope);
            }
        }, "http://pathfindertech.net/services/getReportSummary", profile);

    }
       
    /**
     * Async wrapper for getReportSummary.
     */
    public AsyncTask<Void, Void, OperationResult<reportSummaryResponse>> getReportSummaryAsync(final String user,final String password,final Long terminal_id,final DateTime from,final DateTime until) {
        return executeAsync(new Functions.IFunc<reportSummaryResponse>() {
            public reportSummaryResponse Func() throws Exception {
                return getReportSummary(user,password,terminal_id,from,until);
            }
        });
    }
      
    
    /**
     * Sends user, password, terminalID, capabilityCode, transportCode and an ArrayOfParamPair
     * named args. Decodes a result from sendMessageResult.
     */
    public  result sendMessage(final String user, final String password, final Integer terminalID, final String capabilityCode, final String transportCode, final ArrayOfParamPair args) throws Exception {
        WS_Profile profile = new WS_Profile();
        
        return (result) execute(new IWcfMethod() {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
               ExtendedSoapSerializationEnvelope __envelope = TrackStarSoap12.this.createEnvelope();
 				// Maps ArrayOfParamPair to the args element on this envelope. The mapping must be
 				// in place before sendRequest serializes the request.
 				__envelope.addMapping("http://pathfindertech.net/services/", "args", new ArrayOfParamPair().getClass());
				SoapObject __soapReq = new SoapObject("http://pathfindertech.net/services/", "sendMessage");
 				__envelope.setOutputSoapObject(__soapReq);
				PropertyInfo __info;
				
				__info = new PropertyInfo();
				__info.namespace = "http://pathfindertech.net/services/";
				__info.name = "user";
				__info.type = PropertyInfo.STRING_CLASS;
				__info.setValue(user != null ? user : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);
				
				__info = new PropertyInfo();
				__info.namespace = "http://pathfindertech.net/services/";
				__info.name = "password";
				__info.type = PropertyInfo.STRING_CLASS;
				__info.setValue(password != null ? password : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);
				
				__info = new PropertyInfo();
				__info.namespace = "http://pathfindertech.net/services/";
				__info.name = "terminalID";
				__info.type = PropertyInfo.INTEGER_CLASS;
				__info.setValue(terminalID);
				__soapReq.addProperty(__info);
				
				__info = new PropertyInfo();
				__info.namespace = "http://pathfindertech.net/services/";
				__info.name = "capabilityCode";
				__info.type = PropertyInfo.STRING_CLASS;
				__info.setValue(capabilityCode != null ? capabilityCode : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);
				
				__info = new PropertyInfo();
				__info.namespace = "http://pathfindertech.net/services/";
				__info.name = "transportCode";
				__info.type = PropertyInfo.STRING_CLASS;
				__info.setValue(transportCode != null ? transportCode : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);
				
				__info = new PropertyInfo();
				__info.namespace = "http://pathfindertech.net/services/";
				__info.name = "args";
				__info.type = PropertyInfo.VECTOR_CLASS;
				// args goes out as a vector, and a null list falls back to NullSkip.
				__info.setValue(args != null ? args : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);
				
                return __envelope;
            }

            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object inObj) throws Exception {
                return (result) TrackStarSoap12.this.getResult(result.class, inObj, "sendMessageResult", __envelope);
            }
        }, "http://pathfindertech.net/services/sendMessage", profile);

    }
       
    /**
     * Async wrapper for sendMessage. All six arguments are captured when this method is called,
     * not when the task runs.
     */
    public AsyncTask<Void, Void, OperationResult<result>> sendMessageAsync(final String user,final String password,final Integer terminalID,final String capabilityCode,final String transportCode,final ArrayOfParamPair args) {
        return executeAsync(new Functions.IFunc<result>() {
            public result Func() throws Exception {
                return sendMessage(user,password,terminalID,capabilityCode,transportCode,args);
            }
        });
    }
      
    
    /**
     * Sends only sourceId and transportCode, with no user or password. Decodes a result from
     * acknowledgeSarRequestInternalResult.
     */
    public  result acknowledgeSarRequestInternal(final String sourceId, final String transportCode) throws Exception {
        WS_Profile profile = new WS_Profile();
        
        return (result) execute(new IWcfMethod() {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope __envelope = TrackStarSoap12.this.createEnvelope();
                SoapObject __soapReq = new SoapObject("http://pathfindertech.net/services/", "acknowledgeSarRequestInternal");
 				__envelope.setOutputSoapObject(__soapReq);
				PropertyInfo __info;
				
				__info = new PropertyInfo();
				__info.namespace = "http://pathfindertech.net/services/";
				__info.name = "sourceId";
				__info.type = PropertyInfo.STRING_CLASS;
				__info.setValue(sourceId != null ? sourceId : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);
				
				__info = new PropertyInfo();
				__info.namespace = "http://pathfindertech.net/services/";
				__info.name = "transportCode";
				__info.type = PropertyInfo.STRING_CLASS;
				__info.setValue(transportCode != null ? transportCode : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);
				
                return __envelope;
            }

            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object inObj) throws Exception {
                return (result) TrackStarSoap12.this.getResult(result.class, inObj, "acknowledgeSarRequestInternalResult", __envelope);
            }
        }, "http://pathfindertech.net/services/acknowledgeSarRequestInternal", profile);

    }
       
    /**
     * Async wrapper for acknowledgeSarRequestInternal.
     */
    public AsyncTask<Void, Void, OperationResult<result>> acknowledgeSarRequestInternalAsync(final String sourceId,final String transportCode) {
        return executeAsync(new Functions.IFunc<result>() {
            public result Func() throws Exception {
                return acknowledgeSarRequestInternal(sourceId,transportCode);
            }
        });
    }
      
    
    /**
     * Sends the same two strings as acknowledgeSarRequestInternal, under
     * acknowledgeSarCancellationInternal. The result comes from
     * acknowledgeSarCancellationInternalResult.
     */
    public  result acknowledgeSarCancellationInternal(final String sourceId, final String transportCode) throws Exception {
        WS_Profile profile = new WS_Profile();
        
        return (result) execute(new IWcfMethod() {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope __envelope = TrackStarSoap12.this.createEnvelope();
                SoapObject __soapReq = new SoapObject("http://pathfindertech.net/services/", "acknowledgeSarCancellationInternal");
 				__envelope.setOutputSoapObject(__soapReq);
				PropertyInfo __info;
				
				__info = new PropertyInfo();
				__info.namespace = "http://pathfindertech.net/services/";
				__info.name = "sourceId";
				__info.type = PropertyInfo.STRING_CLASS;
				__info.setValue(sourceId != null ? sourceId : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);
				
				__info = new PropertyInfo();
				__info.namespace = "http://pathfindertech.net/services/";
				__info.name = "transportCode";
				__info.type = PropertyInfo.STRING_CLASS;
				__info.setValue(transportCode != null ? transportCode : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);
				
                return __envelope;
            }

            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object inObj) throws Exception {
                return (result) TrackStarSoap12.this.getResult(result.class, inObj, "acknowledgeSarCancellationInternalResult", __envelope);
            }
        }, "http://pathfindertech.net/services/acknowledgeSarCancellationInternal", profile);

    }
       
    /**
     * Async wrapper for acknowledgeSarCancellationInternal.
     */
    public AsyncTask<Void, Void, OperationResult<result>> acknowledgeSarCancellationInternalAsync(final String sourceId,final String transportCode) {
        return executeAsync(new Functions.IFunc<result>() {
            public result Func() throws Exception {
                return acknowledgeSarCancellationInternal(sourceId,transportCode);
            }
        });
    }
      
    
    /**
     * Sends sourceId and a forced Boolean, and decodes notifySarCancelledInternalResult into a
     * result.
     */
    public  result notifySarCancelledInternal(final String sourceId, final Boolean forced) throws Exception {
        WS_Profile profile = new WS_Profile();
        
        return (result) execute(new IWcfMethod() {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope __envelope = TrackStarSoap12.this.createEnvelope();
                SoapObject __soapReq = new SoapObject("http://pathfindertech.net/services/", "notifySarCancelledInternal");
 				__envelope.setOutputSoapObject(__soapReq);
				PropertyInfo __info;
				
				__info = new PropertyInfo();
				__info.namespace = "http://pathfindertech.net/services/";
				__info.name = "sourceId";
				__info.type = PropertyInfo.STRING_CLASS;
				__info.setValue(sourceId != null ? sourceId : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);
				
				__info = new PropertyInfo();
				__info.namespace = "http://pathfindertech.net/services/";
				__info.name = "forced";
				__info.type = PropertyInfo.BOOLEAN_CLASS;
				// A null forced is set as it is. In this class only strings, enums, dates, vectors
				// and size have replacements for null.
				__info.setValue(forced);
				__soapReq.addProperty(__info);
				
                return __envelope;
            }

            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object inObj) throws Exception {
                return (result) TrackStarSoap12.this.getResult(result.class, inObj, "notifySarCancelledInternalResult", __envelope);
            }
        }, "http://pathfindertech.net/services/notifySarCancelledInternal", profile);

    }
       
    /**
     * Async wrapper for notifySarCancelledInternal.
     */
    public AsyncTask<Void, Void, OperationResult<result>> notifySarCancelledInternalAsync(final String sourceId,final Boolean forced) {
        return executeAsync(new Functions.IFunc<result>() {
            public result Func() throws Exception {
                return notifySarCancelledInternal(sourceId,forced);
            }
        });
    }
      
    
    /**
     * Sends user, password and an Integer profileID, and decodes a profilesResponse from
     * getProfilesResult.
     */
    public  profilesResponse getProfiles(final String user, final String password, final Integer profileID) throws Exception {
        WS_Profile profile = new WS_Profile();
        
        return (profilesResponse) execute(new IWcfMethod() {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope __envelope = TrackStarSoap12.this.createEnvelope();
                SoapObject __soapReq = new SoapObject("http://pathfindertech.net/services/", "getProfiles");
 				__envelope.setOutputSoapObject(__soapReq);
				PropertyInfo __info;
				
				__info = new PropertyInfo();
				__info.namespace = "http://pathfindertech.net/services/";
				__info.name = "user";
				__info.type = PropertyInfo.STRING_CLASS;
				__info.setValue(user != null ? user : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);
				
				__info = new PropertyInfo();
				__info.namespace = "http://pathfindertech.net/services/";
				__info.name = "password";
				__info.type = PropertyInfo.STRING_CLASS;
				__info.setValue(password != null ? password : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);
				
				__info = new PropertyInfo();
				__info.namespace = "http://pathfindertech.net/services/";
				__info.name = "profileID";
				__info.type = PropertyInfo.INTEGER_CLASS;
				__info.setValue(profileID);
				__soapReq.addProperty(__info);
				
                return __envelope;
            }

            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object inObj) throws Exception {
                return (profilesResponse) TrackStarSoap12.this.getResult(profilesResponse.class, inObj, "getProfilesResult", __envelope);
            }
        }, "http://pathfindertech.net/services/getProfiles", profile);

    }
       
    /**
     * Async wrapper for getProfiles.
     */
    public AsyncTask<Void, Void, OperationResult<profilesResponse>> getProfilesAsync(final String user,final String password,final Integer profileID) {
        return executeAsync(new Functions.IFunc<profilesResponse>() {
            public profilesResponse Func() throws Exception {
                return getProfiles(user,password,profileID);
            }
        });
    }
      
    
    /**
     * Sends user, password and an Integer terminalID, and decodes a terminalsResponse from
     * getTerminalsResult.
     */
    public  terminalsResponse getTerminals(final String user, final String password, final Integer terminalID) throws Exception {
        WS_Profile profile = new WS_Profile();
        
        return (terminalsResponse) execute(new IWcfMethod() {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope __envelope = TrackStarSoap12.this.createEnvelope();
                SoapObject __soapReq = new SoapObject("http://pathfindertech.net/services/", "getTerminals");
 				__envelope.setOutputSoapObject(__soapReq);
				PropertyInfo __info;
				
				__info = new PropertyInfo();
				__info.namespace = "http://pathfindertech.net/services/";
				__info.name = "user";
				__info.type = PropertyInfo.STRING_CLASS;
				__info.setValue(user != null ? user : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);
				
				__info = new PropertyInfo();
				__info.namespace = "http://pathfindertech.net/services/";
				__info.name = "password";
				__info.type = PropertyInfo.STRING_CLASS;
				__info.setValue(password != null ? password : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);
				
				__info = new PropertyInfo();
				__info.namespace = "http://pathfindertech.net/services/";
				__info.name = "terminalID";
				__info.type = PropertyInfo.INTEGER_CLASS;
				__info.setValue(terminalID);
				__soapReq.addProperty(__info);
				
                return __envelope;
            }

            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object inObj) throws Exception {
                return (terminalsResponse) TrackStarSoap12.this.getResult(terminalsResponse.class, inObj, "getTerminalsResult", __envelope);
            }
        }, "http://pathfindertech.net/services/getTerminals", profile);

    }
       
    /**
     * Async wrapper for getTerminals.
     */
    public AsyncTask<Void, Void, OperationResult<terminalsResponse>> getTerminalsAsync(final String user,final String password,final Integer terminalID) {
        return executeAsync(new Functions.IFunc<terminalsResponse>() {
            public terminalsResponse Func() throws Exception {
                return getTerminals(user,password,terminalID);
            }
        });
    }
      
    
    /**
     * Sends a single contact string and decodes a terminalsResponse, the same type getTerminals
     * returns, from getTerminalsForObserverInternalResult.
     */
    public  terminalsResponse getTerminalsForObserverInternal(final String contact) throws Exception {
        WS_Profile profile = new WS_Profile();
        
        return (terminalsResponse) execute(new IWcfMethod() {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope __envelope = TrackStarSoap12.this.createEnvelope();
                SoapObject __soapReq = new SoapObject("http://pathfindertech.net/services/", "getTerminalsForObserverInternal");
 				__envelope.setOutputSoapObject(__soapReq);
				PropertyInfo __info;
				
				__info = new PropertyInfo();
				__info.namespace = "http://pathfindertech.net/services/";
				__info.name = "contact";
				__info.type = PropertyInfo.STRING_CLASS;
				__info.setValue(contact != null ? contact : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);
				
                return __envelope;
            }

            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object inObj) throws Exception {
                return (terminalsResponse) TrackStarSoap12.this.getResult(terminalsResponse.class, inObj, "getTerminalsForObserverInternalResult", __envelope);
            }
        }, "http://pathfindertech.net/services/getTerminalsForObserverInternal", profile);

    }
       
    /**
     * Async wrapper for getTerminalsForObserverInternal.
     */
    public AsyncTask<Void, Void, OperationResult<terminalsResponse>> getTerminalsForObserverInternalAsync(final String contact) {
        return executeAsync(new Functions.IFunc<terminalsResponse>() {
            public terminalsResponse Func() throws Exception {
                return getTerminalsForObserverInternal(contact);
            }
        });
    }
      
    
    /**
     * Sends user, password and a Long scriptId, and decodes a scriptCapabilitiesResponse from
     * getScriptCapabilitiesResult.
     */
    public  scriptCapabilitiesResponse getScriptCapabilities(final String user, final String password, final Long scriptId) throws Exception {
        WS_Profile profile = new WS_Profile();
        
        return (scriptCapabilitiesResponse) execute(new IWcfMethod() {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope __envelope = TrackStarSoap12.this.createEnvelope();
                SoapObject __soapReq = new SoapObject("http://pathfindertech.net/services/", "getScriptCapabilities");
 				__envelope.setOutputSoapObject(__soapReq);
				PropertyInfo __info;
				
				__info = new PropertyInfo();
				__info.namespace = "http://pathfindertech.net/services/";
				__info.name = "user";
				__info.type = PropertyInfo.STRING_CLASS;
				__info.setValue(user != null ? user : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);
				
				__info = new PropertyInfo();
				__info.namespace = "http://pathfindertech.net/services/";
				__info.name = "password";
				__info.type = PropertyInfo.STRING_CLASS;
				__info.setValue(password != null ? password : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);
				
				__info = new PropertyInfo();
				__info.namespace = "http://pathfindertech.net/services/";
				__info.name = "scriptId";
				__info.type = PropertyInfo.LONG_CLASS;
				__info.setValue(scriptId);
				__soapReq.addProperty(__info);
				
                return __envelope;
            }

            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object inObj) throws Exception {
                return (scriptCapabilitiesResponse) TrackStarSoap12.this.getResult(scriptCapabilitiesResponse.class, inObj, "getScriptCapabilitiesResult", __envelope);
            }
        }, "http://pathfindertech.net/services/getScriptCapabilities", profile);

    }
       
    /**
     * Async wrapper for getScriptCapabilities.
     */
    public AsyncTask<Void, Void, OperationResult<scriptCapabilitiesResponse>> getScriptCapabilitiesAsync(final String user,final String password,final Long scriptId) {
        return executeAsync(new Functions.IFunc<scriptCapabilitiesResponse>() {
            public scriptCapabilitiesResponse Func() throws Exception {
                return getScriptCapabilities(user,password,scriptId);
            }
        });
    }
      
    
    /**
     * Sends user, password and terminalID, here a Long typed LONG_CLASS, and decodes an
     * escalationsResponse from getEscalationContactsForTerminalResult.
     */
    public  escalationsResponse getEscalationContactsForTerminal(final String user, final String password, final Long terminalID) throws Exception {
        WS_Profile profile = new WS_Profile();
        
        return (escalationsResponse) execute(new IWcfMethod() {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope __envelope = TrackStarSoap12.this.createEnvelope();
                SoapObject __soapReq = new SoapObject("http://pathfindertech.net/services/", "getEscalationContactsForTerminal");
 				__envelope.setOutputSoapObject(__soapReq);
				PropertyInfo __info;
				
				__info = new PropertyInfo();
				__info.namespace = "http://pathfindertech.net/services/";
				__info.name = "user";
				__info.type = PropertyInfo.STRING_CLASS;
				__info.setValue(user != null ? user : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);
				
				__info = new PropertyInfo();
				__info.namespace = "http://pathfindertech.net/services/";
				__info.name = "password";
				__info.type = PropertyInfo.STRING_CLASS;
				__info.setValue(password != null ? password : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);
				
				__info = new PropertyInfo();
				__info.namespace = "http://pathfindertech.net/services/";
				__info.name = "terminalID";
				__info.type = PropertyInfo.LONG_CLASS;
				__info.setValue(terminalID);
				__soapReq.addProperty(__info);
				
                return __envelope;
            }

            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object inObj) throws Exception {
                return (escalationsResponse) TrackStarSoap12.this.getResult(escalationsResponse.class, inObj, "getEscalationContactsForTerminalResult", __envelope);
            }
        }, "http://pathfindertech.net/services/getEscalationContactsForTerminal", profile);

    }
       
    /**
     * Async wrapper for getEscalationContactsForTerminal.
     */
    public AsyncTask<Void, Void, OperationResult<escalationsResponse>> getEscalationContactsForTerminalAsync(final String user,final String password,final Long terminalID) {
        return executeAsync(new Functions.IFunc<escalationsResponse>() {
            public escalationsResponse Func() throws Exception {
                return getEscalationContactsForTerminal(user,password,terminalID);
            }
        });
    }
      
    
    /**
     * Sends three strings, user, password and userAgent, and decodes a serviceCodeResponse from
     * getServiceCodeForUserWithUserAgentResult.
     */
    public  serviceCodeResponse getServiceCodeForUserWithUserAgent(final String user, final String password, final String userAgent) throws Exception {
        WS_Profile profile = new WS_Profile();
        
        return (serviceCodeResponse) execute(new IWcfMethod() {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope __envelope = TrackStarSoap12.this.createEnvelope();
                SoapObject __soapReq = new SoapObject("http://pathfindertech.net/services/", "getServiceCodeForUserWithUserAgent");
 				__envelope.setOutputSoapObject(__soapReq);
				PropertyInfo __info;
				
				__info = new PropertyInfo();
				__info.namespace = "http://pathfindertech.net/services/";
				__info.name = "user";
				__info.type = PropertyInfo.STRING_CLASS;
				__info.setValue(user != null ? user : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);
				
				__info = new PropertyInfo();
				__info.namespace = "http://pathfindertech.net/services/";
				__info.name = "password";
				__info.type = PropertyInfo.STRING_CLASS;
				__info.setValue(password != null ? password : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);
				
				__info = new PropertyInfo();
				__info.namespace = "http://pathfindertech.net/services/";
				__info.name = "userAgent";
				__info.type = PropertyInfo.STRING_CLASS;
				__info.setValue(userAgent != null ? userAgent : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);
				
                return __envelope;
            }

            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object inObj) throws Exception {
                return (serviceCodeResponse) TrackStarSoap12.this.getResult(serviceCodeResponse.class, inObj, "getServiceCodeForUserWithUserAgentResult", __envelope);
            }
        }, "http://pathfindertech.net/services/getServiceCodeForUserWithUserAgent", profile);

    }
       
    /**
     * Async wrapper for getServiceCodeForUserWithUserAgent.
     */
    public AsyncTask<Void, Void, OperationResult<serviceCodeResponse>> getServiceCodeForUserWithUserAgentAsync(final String user,final String password,final String userAgent) {
        return executeAsync(new Functions.IFunc<serviceCodeResponse>() {
            public serviceCodeResponse Func() throws Exception {
                return getServiceCodeForUserWithUserAgent(user,password,userAgent);
            }
        });
    }
      
    
    /**
     * Sends a deviceId, two enum values, a count and an optional size. Returns the Boolean parsed
     * from RaiseBillingEventByDeviceResult, or null when that value is missing or of another type.
     */
    public  Boolean RaiseBillingEventByDevice(final Long deviceId, final Enums.BillingEventType type, final Enums.BillingEventContext context, final Integer count, final Integer size) throws Exception {
        WS_Profile profile = new WS_Profile();
        
        return (Boolean) execute(new IWcfMethod() {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope __envelope = TrackStarSoap12.this.createEnvelope();
                SoapObject __soapReq = new SoapObject("http://pathfindertech.net/services/", "RaiseBillingEventByDevice");
 				__envelope.setOutputSoapObject(__soapReq);
				PropertyInfo __info;
				
				__info = new PropertyInfo();
				__info.namespace = "http://pathfindertech.net/services/";
				__info.name = "deviceId";
				__info.type = PropertyInfo.LONG_CLASS;
				__info.setValue(deviceId);
				__soapReq.addProperty(__info);
				
				__info = new PropertyInfo();
				__info.namespace = "http://pathfindertech.net/services/";
				__info.name = "type";
				__info.type = PropertyInfo.STRING_CLASS;
				// Enum arguments are sent as the strings their toString returns, typed
				// STRING_CLASS. A null enum becomes NullSkip.
				__info.setValue(type != null ? type.toString() : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);
				
				__info = new PropertyInfo();
				__info.namespace = "http://pathfindertech.net/services/";
				__info.name = "context";
				__info.type = PropertyInfo.STRING_CLASS;
				__info.setValue(context != null ? context.toString() : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);
				
				__info = new PropertyInfo();
				__info.namespace = "http://pathfindertech.net/services/";
				__info.name = "count";
				__info.type = PropertyInfo.INTEGER_CLASS;
				__info.setValue(count);
				__soapReq.addProperty(__info);
				
				__info = new PropertyInfo();
				__info.namespace = "http://pathfindertech.net/services/";
				__info.name = "size";
				__info.type = PropertyInfo.INTEGER_CLASS;
				// size is the only parameter in this class whose null is replaced by
				// NullNilElement instead of NullSkip. A missing size is therefore marked
				// differently from a missing string.
				__info.setValue(size != null ? size : SoapPrimitive.NullNilElement);
				__soapReq.addProperty(__info);
				
                return __envelope;
            }

            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object inObj) throws Exception {
                // Like getPermissionsURL, this reads the named child directly instead of calling
                // getResult.
                SoapObject __result = (SoapObject) inObj;
                Object __rt = __result.getProperty("RaiseBillingEventByDeviceResult");
                if (__rt != null && __rt.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j = (SoapPrimitive) __rt;
                    // The Boolean(String) constructor yields true only for text equal to "true",
                    // ignoring case. So "true" or "TRUE" give true, while "1", "yes" or any other
                    // text give false, never an error.
                    return new Boolean(j.toString());
                } else {
                    // A value the envelope already deserialized as a Boolean is returned
                    // unchanged. Anything else ends in null.
                    if(__rt!=null&&__rt instanceof Boolean) return (Boolean) __rt;
                }
                return null;
            }
        }, "http://pathfindertech.net/services/RaiseBillingEventByDevice", profile);

    }
       
    /**
     * Async wrapper for RaiseBillingEventByDevice. A null Result in Completed can mean either
     * success with no usable value or a failure recorded in Exception.
     */
    public AsyncTask<Void, Void, OperationResult<Boolean>> RaiseBillingEventByDeviceAsync(final Long deviceId,final Enums.BillingEventType type,final Enums.BillingEventContext context,final Integer count,final Integer size) {
        return executeAsync(new Functions.IFunc<Boolean>() {
            public Boolean Func() throws Exception {
                return RaiseBillingEventByDevice(deviceId,type,context,count,size);
            }
        });
    }
      
    
    /**
     * Same as RaiseBillingEventByDevice except that the first parameter is assetId. The element,
     * action and result names use RaiseBillingEventByAsset.
     */
    public  Boolean RaiseBillingEventByAsset(final Long assetId, final Enums.BillingEventType type, final Enums.BillingEventContext context, final Integer count, final Integer size) throws Exception {
        WS_Profile profile = new WS_Profile();
        
        return (Boolean) execute(new IWcfMethod() {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope __envelope = TrackStarSoap12.this.createEnvelope();
                SoapObject __soapReq = new SoapObject("http://pathfindertech.net/services/", "RaiseBillingEventByAsset");
 				__envelope.setOutputSoapObject(__soapReq);
				PropertyInfo __info;
				
				__info = new PropertyInfo();
				__info.namespace = "http://pathfindertech.net/services/";
				__info.name = "assetId";
				__info.type = PropertyInfo.LONG_CLASS;
				__info.setValue(assetId);
				__soapReq.addProperty(__info);
				
				__info = new PropertyInfo();
				__info.namespace = "http://pathfindertech.net/services/";
				__info.name = "type";
				__info.type = PropertyInfo.STRING_CLASS;
				__info.setValue(type != null ? type.toString() : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);
				
				__info = new PropertyInfo();
				__info.namespace = "http://pathfindertech.net/services/";
				__info.name = "context";
				__info.type = PropertyInfo.STRING_CLASS;
				__info.setValue(context != null ? context.toString() : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);
				
				__info = new PropertyInfo();
				__info.namespace = "http://pathfindertech.net/services/";
				__info.name = "count";
				__info.type = PropertyInfo.INTEGER_CLASS;
				__info.setValue(count);
				__soapReq.addProperty(__info);
				
				__info = new PropertyInfo();
				__info.namespace = "http://pathfindertech.net/services/";
				__info.name = "size";
				__info.type = PropertyInfo.INTEGER_CLASS;
				// size again falls back to NullNilElement when null.
				__info.setValue(size != null ? size : SoapPrimitive.NullNilElement);
				__soapReq.addProperty(__info);
				
                return __envelope;
            }

            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object inObj) throws Exception {
                SoapObject __result = (SoapObject) inObj;
                Object __rt = __result.getProperty("RaiseBillingEventByAssetResult");
                if (__rt != null && __rt.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j = (SoapPrimitive) __rt;
                    // Same parsing as the device variant: "false" and any unrecognised text both
                    // come back as false.
                    return new Boolean(j.toString());
                } else {
                    if(__rt!=null&&__rt instanceof Boolean) return (Boolean) __rt;
                }
                return null;
            }
        }, "http://pathfindertech.net/services/RaiseBillingEventByAsset", profile);

    }
       
    /**
     * Async wrapper for RaiseBillingEventByAsset.
     */
    public AsyncTask<Void, Void, OperationResult<Boolean>> RaiseBillingEventByAssetAsync(final Long assetId,final Enums.BillingEventType type,final Enums.BillingEventContext context,final Integer count,final Integer size) {
        return executeAsync(new Functions.IFunc<Boolean>() {
            public Boolean Func() throws Exception {
                return RaiseBillingEventByAsset(assetId,type,context,count,size);
            }
        });
    }
      
    
    /**
     * Sends user, password and since, and decodes an OutboundResponse from
     * getDataReceivedSinceResult.
     */
    public  OutboundResponse getDataReceivedSince(final String user, final String password, final DateTime since) throws Exception {
        WS_Profile profile = new WS_Profile();
        
        return (OutboundResponse) execute(new IWcfMethod() {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope __envelope = TrackStarSoap12.this.createEnvelope();
                SoapObject __soapReq = new SoapObject("http://pathfindertech.net/services/", "getDataReceivedSince");
 				__envelope.setOutputSoapObject(__soapReq);
				PropertyInfo __info;
				
				__info = new PropertyInfo();
				__info.namespace = "http://pathfindertech.net/services/";
				__info.name = "user";
				__info.type = PropertyInfo.STRING_CLASS;
				__info.setValue(user != null ? user : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);
				
				__info = new PropertyInfo();
				__info.namespace = "http://pathfindertech.net/services/";
				__info.name = "password";
				__info.type = PropertyInfo.STRING_CLASS;
				__info.setValue(password != null ? password : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);
				
				__info = new PropertyInfo();
				__info.namespace = "http://pathfindertech.net/services/";
				__info.name = "since";
				__info.type = PropertyInfo.STRING_CLASS;
				// since becomes its ISO 8601 text. A null since is replaced by NullSkip, as a null
				// string would be.
				__info.setValue(since != null ? since.toString() : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);
				
                return __envelope;
            }

            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object inObj) throws Exception {
                return (OutboundResponse) TrackStarSoap12.this.getResult(OutboundResponse.class, inObj, "getDataReceivedSinceResult", __envelope);
            }
        }, "http://pathfindertech.net/services/getDataReceivedSince", profile);

    }
       
    /**
     * Async wrapper for getDataReceivedSince.
     */
    public AsyncTask<Void, Void, OperationResult<OutboundResponse>> getDataReceivedSinceAsync(final String user,final String password,final DateTime since) {
        return executeAsync(new Functions.IFunc<OutboundResponse>() {
            public OutboundResponse Func() throws Exception {
                return getDataReceivedSince(user,password,since);
            }
        });
    }
      
    
    /**
     * Sends user, password, from and until as DateTime strings, and decodes an OutboundResponse
     * from getDataTransmittedFromUntilResult. Three operations in this class return that type.
     */
    public  OutboundResponse getDataTransmittedFromUntil(final String user, final String password, final DateTime from, final DateTime until) throws Exception {
        WS_Profile profile = new WS_Profile();
        
        return (OutboundResponse) execute(new IWcfMethod() {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope __envelope = TrackStarSoap12.this.createEnvelope();
                SoapObject __soapReq = new SoapObject("http://pathfindertech.net/services/", "getDataTransmittedFromUntil");
 				__envelope.setOutputSoapObject(__soapReq);
				PropertyInfo __info;
				
				__info = new PropertyInfo();
				__info.namespace = "http://pathfindertech.net/services/";
				__info.name = "user";
				__info.type = PropertyInfo.STRING_CLASS;
				__info.setValue(user != null ? user : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);
				
				__info = new PropertyInfo();
				__info.namespace = "http://pathfindertech.net/services/";
				__info.name = "password";
				__info.type = PropertyInfo.STRING_CLASS;
				__info.setValue(password != null ? password : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);
				
				__info = new PropertyInfo();
				__info.namespace = "http://pathfindertech.net/services/";
				__info.name = "from";
				__info.type = PropertyInfo.STRING_CLASS;
				__info.setValue(from != null ? from.toString() : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);
				
				__info = new PropertyInfo();
				__info.namespace = "http://pathfindertech.net/services/";
				__info.name = "until";
				__info.type = PropertyInfo.STRING_CLASS;
				__info.setValue(until != null ? until.toString() : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);
				
                return __envelope;
            }

            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object inObj) throws Exception {
                return (OutboundResponse) TrackStarSoap12.this.getResult(OutboundResponse.class, inObj, "getDataTransmittedFromUntilResult", __envelope);
            }
        }, "http://pathfindertech.net/services/getDataTransmittedFromUntil", profile);

    }
       
    /**
     * Async wrapper for getDataTransmittedFromUntil.
     */
    public AsyncTask<Void, Void, OperationResult<OutboundResponse>> getDataTransmittedFromUntilAsync(final String user,final String password,final DateTime from,final DateTime until) {
        return executeAsync(new Functions.IFunc<OutboundResponse>() {
            public OutboundResponse Func() throws Exception {
                return getDataTransmittedFromUntil(user,password,from,until);
            }
        });
    }
      
    
    /**
     * Sends user, password, an Integer hours and an includeNulls Boolean, and decodes an
     * OutboundResponse from getDataReceivedInRecentHoursResult.
     */
    public  OutboundResponse getDataReceivedInRecentHours(final String user, final String password, final Integer hours, final Boolean includeNulls) throws Exception {
        WS_Profile profile = new WS_Profile();
        
        return (OutboundResponse) execute(new IWcfMethod() {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope __envelope = TrackStarSoap12.this.createEnvelope();
                SoapObject __soapReq = new SoapObject("http://pathfindertech.net/services/", "getDataReceivedInRecentHours");
 				__envelope.setOutputSoapObject(__soapReq);
				PropertyInfo __info;
				
				__info = new PropertyInfo();
				__info.namespace = "http://pathfindertech.net/services/";
				__info.name = "user";
				__info.type = PropertyInfo.STRING_CLASS;
				__info.setValue(user != null ? user : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);
				
				__info = new PropertyInfo();
				__info.namespace = "http://pathfindertech.net/services/";
				__info.name = "password";
				__info.type = PropertyInfo.STRING_CLASS;
				__info.setValue(password != null ? password : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);
				
				__info = new PropertyInfo();
				__info.namespace = "http://pathfindertech.net/services/";
				__info.name = "hours";
				__info.type = PropertyInfo.INTEGER_CLASS;
				__info.setValue(hours);
				__soapReq.addProperty(__info);
				
				__info = new PropertyInfo();
				__info.namespace = "http://pathfindertech.net/services/";
				__info.name = "includeNulls";
				__info.type = PropertyInfo.BOOLEAN_CLASS;
				__info.setValue(includeNulls);
				__soapReq.addProperty(__info);
				
                return __envelope;
            }

            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object inObj) throws Exception {
                return (OutboundResponse) TrackStarSoap12.this.getResult(OutboundResponse.class, inObj, "getDataReceivedInRecentHoursResult", __envelope);
            }
        }, "http://pathfindertech.net/services/getDataReceivedInRecentHours", profile);

    }
       
    /**
     * Async wrapper for getDataReceivedInRecentHours.
     */
    public AsyncTask<Void, Void, OperationResult<OutboundResponse>> getDataReceivedInRecentHoursAsync(final String user,final String password,final Integer hours,final Boolean includeNulls) {
        return executeAsync(new Functions.IFunc<OutboundResponse>() {
            public OutboundResponse Func() throws Exception {
                return getDataReceivedInRecentHours(user,password,hours,includeNulls);
            }
        });
    }
      
    
    /**
     * Sends the same parameters as getDataTransmittedFromUntil but decodes a MetricsResponse from
     * getReportMetricsForUserPeriodResult.
     */
    public  MetricsResponse getReportMetricsForUserPeriod(final String user, final String password, final DateTime from, final DateTime until) throws Exception {
        WS_Profile profile = new WS_Profile();
        
        return (MetricsResponse) execute(new IWcfMethod() {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope __envelope = TrackStarSoap12.this.createEnvelope();
                SoapObject __soapReq = new SoapObject("http://pathfindertech.net/services/", "getReportMetricsForUserPeriod");
 				__envelope.setOutputSoapObject(__soapReq);
				PropertyInfo __info;
				
				__info = new PropertyInfo();
				__info.namespace = "http://pathfindertech.net/services/";
				__info.name = "user";
				__info.type = PropertyInfo.STRING_CLASS;
				__info.setValue(user != null ? user : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);
				
				__info = new PropertyInfo();
				__info.namespace = "http://pathfindertech.net/services/";
				__info.name = "password";
				__info.type = PropertyInfo.STRING_CLASS;
				__info.setValue(password != null ? password : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);
				
				__info = new PropertyInfo();
				__info.namespace = "http://pathfindertech.net/services/";
				__info.name = "from";
				__info.type = PropertyInfo.STRING_CLASS;
				__info.setValue(from != null ? from.toString() : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);
				
				__info = new PropertyInfo();
				__info.namespace = "http://pathfindertech.net/services/";
				__info.name = "until";
				__info.type = PropertyInfo.STRING_CLASS;
				__info.setValue(until != null ? until.toString() : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);
				
                return __envelope;
            }

            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object inObj) throws Exception {
                return (MetricsResponse) TrackStarSoap12.this.getResult(MetricsResponse.class, inObj, "getReportMetricsForUserPeriodResult", __envelope);
            }
        }, "http://pathfindertech.net/services/getReportMetricsForUserPeriod", profile);

    }
       
    /**
     * Async wrapper for getReportMetricsForUserPeriod.
     */
    public AsyncTask<Void, Void, OperationResult<MetricsResponse>> getReportMetricsForUserPeriodAsync(final String user,final String password,final DateTime from,final DateTime until) {
        return executeAsync(new Functions.IFunc<MetricsResponse>() {
            public MetricsResponse Func() throws Exception {
                return getReportMetricsForUserPeriod(user,password,from,until);
            }
        });
    }
      
    
    /**
     * Sends body, fromNumber and gateway, with no user or password, and decodes a result from
     * putSmsResult.
     */
    public  result putSms(final String body, final String fromNumber, final String gateway) throws Exception {
        WS_Profile profile = new WS_Profile();
        
        return (result) execute(new IWcfMethod() {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope __envelope = TrackStarSoap12.this.createEnvelope();
                SoapObject __soapReq = new SoapObject("http://pathfindertech.net/services/", "putSms");
 				__envelope.setOutputSoapObject(__soapReq);
				PropertyInfo __info;
				
				__info = new PropertyInfo();
				__info.namespace = "http://pathfindertech.net/services/";
				__info.name = "body";
				__info.type = PropertyInfo.STRING_CLASS;
				__info.setValue(body != null ? body : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);
				
				__info = new PropertyInfo();
				__info.namespace = "http://pathfindertech.net/services/";
				__info.name = "fromNumber";
				__info.type = PropertyInfo.STRING_CLASS;
				__info.setValue(fromNumber != null ? fromNumber : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);
				
				__info = new PropertyInfo();
				__info.namespace = "http://pathfindertech.net/services/";
				__info.name = "gateway";
				__info.type = PropertyInfo.STRING_CLASS;
				__info.setValue(gateway != null ? gateway : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);
				
                return __envelope;
            }

            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object inObj) throws Exception {
                return (result) TrackStarSoap12.this.getResult(result.class, inObj, "putSmsResult", __envelope);
            }
        }, "http://pathfindertech.net/services/putSms", profile);

    }
       
    /**
     * Async wrapper for putSms.
     */
    public AsyncTask<Void, Void, OperationResult<result>> putSmsAsync(final String body,final String fromNumber,final String gateway) {
        return executeAsync(new Functions.IFunc<result>() {
            public result Func() throws Exception {
                return putSms(body,fromNumber,gateway);
            }
        });
    }
      
    
    /**
     * Sends an ArrayOfString named messages and a gateway string, and decodes a result from
     * putReportsGatewayResult.
     */
    public  result putReportsGateway(final ArrayOfString messages, final String gateway) throws Exception {
        WS_Profile profile = new WS_Profile();
        
        return (result) execute(new IWcfMethod() {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
               ExtendedSoapSerializationEnvelope __envelope = TrackStarSoap12.this.createEnvelope();
 				// Maps ArrayOfString to the messages element for this envelope, as the other
 				// vector parameters are mapped.
 				__envelope.addMapping("http://pathfindertech.net/services/", "messages", new ArrayOfString().getClass());
				SoapObject __soapReq = new SoapObject("http://pathfindertech.net/services/", "putReportsGateway");
 				__envelope.setOutputSoapObject(__soapReq);
				PropertyInfo __info;
				
				__info = new PropertyInfo();
				__info.namespace = "http://pathfindertech.net/services/";
				__info.name = "messages";
				__info.type = PropertyInfo.VECTOR_CLASS;
				__info.setValue(messages != null ? messages : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);
				
				__info = new PropertyInfo();
				__info.namespace = "http://pathfindertech.net/services/";
				__info.name = "gateway";
				__info.type = PropertyInfo.STRING_CLASS;
				__info.setValue(gateway != null ? gateway : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);
				
                return __envelope;
            }

            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object inObj) throws Exception {
                return (result) TrackStarSoap12.this.getResult(result.class, inObj, "putReportsGatewayResult", __envelope);
            }
        }, "http://pathfindertech.net/services/putReportsGateway", profile);

    }
       
    /**
     * Async wrapper for putReportsGateway.
     */
    public AsyncTask<Void, Void, OperationResult<result>> putReportsGatewayAsync(final ArrayOfString messages,final String gateway) {
        return executeAsync(new Functions.IFunc<result>() {
            public result Func() throws Exception {
                return putReportsGateway(messages,gateway);
            }
        });
    }
      
    
    /**
     * Sends user and password under getRights and decodes the same rightsResponse type as
     * getRightsInternal, from getRightsResult.
     */
    public  rightsResponse getRights(final String user, final String password) throws Exception {
        WS_Profile profile = new WS_Profile();
        
        return (rightsResponse) execute(new IWcfMethod() {
            public ExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
                ExtendedSoapSerializationEnvelope __envelope = TrackStarSoap12.this.createEnvelope();
                SoapObject __soapReq = new SoapObject("http://pathfindertech.net/services/", "getRights");
 				__envelope.setOutputSoapObject(__soapReq);
				PropertyInfo __info;
				
				__info = new PropertyInfo();
				__info.namespace = "http://pathfindertech.net/services/";
				__info.name = "user";
				__info.type = PropertyInfo.STRING_CLASS;
				__info.setValue(user != null ? user : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);
				
				__info = new PropertyInfo();
				__info.namespace = "http://pathfindertech.net/services/";
				__info.name = "password";
				__info.type = PropertyInfo.STRING_CLASS;
				__info.setValue(password != null ? password : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__info);
				
                return __envelope;
            }

            public Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object inObj) throws Exception {
                return (rightsResponse) TrackStarSoap12.this.getResult(rightsResponse.class, inObj, "getRightsResult", __envelope);
            }
        }, "http://pathfindertech.net/services/getRights", profile);

    }
       
    /**
     * Async wrapper for getRights.
     */
    public AsyncTask<Void, Void, OperationResult<rightsResponse>> getRightsAsync(final String user,final String password) {
        return executeAsync(new Functions.IFunc<rightsResponse>() {
            public rightsResponse Func() throws Exception {
                return getRights(user,password);
            }
        });
    }
          
    /**
     * Runs one operation on the calling thread. It builds a transport and the request envelope,
     * sends the request, and then either throws for a SOAP fault or returns what ProcessResult
     * makes of the body. The parameter named url carries the SOAP action; the endpoint comes from
     * the url field through createTransport. Android forbids network I/O on the main thread, so
     * callers there use the Async methods.
     */
    protected Object execute(IWcfMethod wcfMethod, String url, WS_Profile profile) throws java.lang.Exception {
        ExtendedSoapSerializationEnvelope envelope;
        Transport transport = createTransport();
        // debug is set before sending, so the transport keeps dumps only for a request made while
        // the flag is on.
        transport.debug = enableLogging;
        // An exception thrown while the envelope is built propagates before any connection is
        // attempted.
        envelope = wcfMethod.CreateSoapEnvelope();

        // The finally block logs the dumps even when sendRequest throws, so a failed exchange can
        // still be read in the log. The exception itself still reaches the caller.
        try {
            sendRequest(url, envelope, transport, profile);
        } finally {
            // Each dump is checked for null separately, because either may be absent after a call.
            if (transport.debug) {
                if (transport.requestDump != null)
                    Log.i("requestDump", transport.requestDump);
                if (transport.responseDump != null)
                    Log.i("responseDump", transport.responseDump);
            }
        }
        // The transport leaves the parsed reply in envelope.bodyIn, which is why sendRequest's
        // return value is not needed.
        Object response = envelope.bodyIn;
        // Faults are turned into exceptions here, so ProcessResult only ever receives a regular
        // response body.
        if(response instanceof org.ksoap2.SoapFault) {
            org.ksoap2.SoapFault sf = (org.ksoap2.SoapFault) response;
            throw this.convertToException(sf, envelope);
        }

        // The envelope is passed along with the body so decoders can use its type conversion.
        return wcfMethod.ProcessResult(envelope, response);
    }

    /**
     * Wraps a blocking operation in an AsyncTask and starts it at once. onPreExecute and
     * onPostExecute run on the main thread, so the callback's Starting and Completed arrive there,
     * while the operation runs on a background thread.
     */
    protected <T> AsyncTask<Void, Void, OperationResult<T>> executeAsync(final Functions.IFunc<T> operation) {

        AsyncTask<Void, Void, OperationResult<T>> task = new AsyncTask<Void, Void, OperationResult<T>>() {
            @Override
            protected void onPreExecute() {
                // Runs before doInBackground, so with a null callback the task fails here, before
                // any request is made.
                callback.Starting();
            }

            @Override
            protected OperationResult<T> doInBackground(Void... unused) {
                OperationResult<T> ret = new OperationResult<T>();
                try {
                    // Any Exception from the operation, including a SOAP fault converted by
                    // execute, is caught, so the task always produces an OperationResult.
                    ret.Result = operation.Func();
                } catch (Exception e) {
                    e.printStackTrace();
                    // On failure only Exception is assigned, and Result keeps whatever a new
                    // OperationResult starts with.
                    ret.Exception = e;
                }
                return ret;
            }

            @Override
            protected void onPostExecute(OperationResult<T> result) {
                // Completed receives the result in both the success and the failure case. That
                // makes the callback the single place to read the outcome.
                callback.Completed(result);
            }
        };
        // AsyncTask.execute returns the task itself, so callers may keep it to cancel the task or
        // to wait on it with get.
        return task.execute();
    }

    /**
     * Keeps only the fault's faultstring as the message. The fault code, the detail and the
     * envelope do not reach the Exception, so callers can tell faults apart only by text. A
     * subclass can override this to produce other exception types.
     */
    Exception convertToException(org.ksoap2.SoapFault fault, ExtendedSoapSerializationEnvelope envelope) {
        return new Exception(fault.faultstring);
    }

    /**
     * The contract between each operation and execute: CreateSoapEnvelope is called once before
     * the request goes out, and ProcessResult once after a reply that is not a fault, with the
     * same envelope both times.
     */
    interface IWcfMethod {
        /**
         * Must return an envelope whose output object is already set, since execute sends whatever
         * this returns.
         */
        ExtendedSoapSerializationEnvelope CreateSoapEnvelope() throws Exception;

        /**
         * result is envelope.bodyIn as the transport left it. The returned object becomes
         * execute's result, and the calling method casts it.
         */
        Object ProcessResult(ExtendedSoapSerializationEnvelope __envelope, Object result) throws Exception;
    }

}
