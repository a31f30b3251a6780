package com.mivilio.api.wsdl_clientrouting;

import android.os.AsyncTask;
import android.util.Log;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;

import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.transport.HttpTransportSE;
import org.ksoap2.transport.HttpsTransportSE;
import org.ksoap2.transport.Transport;

/**
 * Client routing service client (SOAP 1.2).
 */
public class BSLClientRoutingSoap12 {

	/**
	 * Service Url.
	 */
	String url = "https://api-staging.example/services/clientrouting.asmx";

	/**
	 * Set the Network timeout, default is 60 seconds.
	 */
	int timeOut = 60000;
	/**
	 * HTTP headers that are not part of the SOAP envelope that will be sent with the SOAP request if set.<br/>
	 */
	public List<HeaderProperty> httpHeaders;
	/**
	 * Set to true to enable logging the requests and responses into the application logs.
	 */
	public boolean enableLogging;

	/**
	 * Async calls invoke Starting and Completed on this callback, and only the constructors that
	 * take a callback set it. Use one of those before calling any Async method.
	 */
	BSLIServiceEvents callback;

	/**
	 * Constructor for BSLClientRoutingSoap12.
	 */
	public BSLClientRoutingSoap12() { }

	/**
	 * Constructor for BSLClientRoutingSoap12, used for async calls.
	 * @param callback Callback instance that will receive async results.
	 */
	public BSLClientRoutingSoap12(BSLIServiceEvents callback) {
		this.callback = callback;
	}

	/**
	 * Constructor for BSLClientRoutingSoap12, used for async calls with a specified SOAP URL.
	 * @param callback Callback instance that will receive async results.
	 * @param soapUrl URL to connect to.
	 */
	public BSLClientRoutingSoap12(BSLIServiceEvents callback, String soapUrl) {
		this.callback = callback;
		this.url = soapUrl;
	}

	/**
	 * Constructor for BSLClientRoutingSoap12, used for async calls with a specified SOAP URL.
	 * @param callback Callback instance that will receive async results.
	 * @param soapUrl URL to connect to.
	 * @param soapTimeOut Custom timeout.
	 */
	public BSLClientRoutingSoap12(BSLIServiceEvents callback, String soapUrl, int soapTimeOut) {
		this.callback = callback;
		this.url = soapUrl;
		this.timeOut = soapTimeOut;
	}

	/**
	 * Creates a transport instance based on the SOAP url.
	 */
	protected Transport createTransport() {

		try {

			// Throws when the URL cannot be parsed as a URI. The scheme comparison ignores case.
			URI uri = new URI(url);
			if(uri.getScheme().equalsIgnoreCase("https")) {
				int port = uri.getPort() > 0 ? uri.getPort() : 443;
				// Only host, port and path are passed on, so any query string in an https URL is
				// not sent.
				return new HttpsTransportSE(uri.getHost(), port, uri.getPath(), timeOut);
			}else {
				// Plain http URLs are passed through unchanged.
				return new HttpTransportSE(url, timeOut);
			}

		} catch (URISyntaxException e) {
			throw new IllegalArgumentException("Invalid service URL: " + url, e);
		}
	}

	/**
	 * Creates a soap envelop.
	 * @return A new BSLExtendedSoapSerializationEnvelope.
	 */
	protected BSLExtendedSoapSerializationEnvelope createEnvelope() {
		// SOAP 1.2 envelope. Apart from the default URL, this is the only difference from
		// BSLClientRoutingSoap.
		BSLExtendedSoapSerializationEnvelope envelope = new BSLExtendedSoapSerializationEnvelope(SoapEnvelope.VER12);
		return envelope;
	}

	/**
	 * Sends a request to the server.
	 */
	protected List sendRequest(String requestData, BSLExtendedSoapSerializationEnvelope envelope, Transport transport)
			throws Exception {

		// httpHeaders may be null. execute does not read the returned list, because the body is
		// left in envelope.bodyIn.
		@SuppressWarnings("deprecation")
		List resultList = transport.call(requestData, envelope, httpHeaders);
		return resultList;
	}

	/**
	 * Get the result data.
	 */
	@SuppressWarnings("rawtypes")
	Object getResult(Class c, Object partialResult, String name, BSLExtendedSoapSerializationEnvelope __envelope) throws Exception {

		// A primitive matches only by its own name. An object is first searched for a child with
		// that name and then matched by its own name. Anything else gives null.
		if(partialResult == null)
			return null;

		if(partialResult instanceof SoapPrimitive) {
			SoapPrimitive soapPrimitive = (SoapPrimitive) partialResult;
			if(soapPrimitive.getName().equals(name)) {
				return __envelope.get(partialResult, c, false);
			}
		}else {
			// Anything that is not a SoapPrimitive is treated as a SoapObject.
			SoapObject soapObject = (SoapObject) partialResult;
			if(soapObject.hasProperty(name)) {
				Object obj = soapObject.getProperty(name);
				if(obj == null)
					return null;
				Object result = __envelope.get(obj, c, false);
				return result;
			}else if(soapObject.getName().equals(name)) {
				return __envelope.get(partialResult, c, false);
			}
		}

		return null;
	}

	/**
	 * Separates building the request from decoding the response, so execute shares the transport,
	 * logging and fault handling.
	 */
	interface BSLIWcfMethod {
		BSLExtendedSoapSerializationEnvelope CreateSoapEnvelope() throws Exception;
		Object ProcessResult(BSLExtendedSoapSerializationEnvelope __envelope, Object result) throws Exception;
	}

	/**
	 * Gets the connection info for a user.<br/>
	 * @return BSLSingleItemResponseOfConnectionInfo
	 * @throws Exception if the call fails
	 */
	@SuppressWarnings({ })
	public BSLSingleItemResponseOfConnectionInfo GetConnectionInfo(final String userName, final String password, final String userAgent) throws Exception {
		return (BSLSingleItemResponseOfConnectionInfo) execute(new BSLIWcfMethod() {
			public BSLExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				BSLExtendedSoapSerializationEnvelope __envelope = createEnvelope();
				// The namespace and SOAPAction are the same as in the 1.1 client, even though the
				// default host differs.
				SoapObject __soapReq = new SoapObject("https://api.example/services", "GetConnectionInfo"); // request
				__envelope.setOutputSoapObject(__soapReq);
				PropertyInfo __pi;
				__pi = new PropertyInfo();
				__pi.namespace = "https://api.example/services";
				__pi.name = "userName";
				__pi.type = PropertyInfo.STRING_CLASS;
				// A null argument becomes NullSkip, which ksoap2 omits from the request instead of
				// writing an empty element.
				__pi.setValue(userName != null ? userName : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__pi);
				__pi = new PropertyInfo();
				__pi.namespace = "https://api.example/services";
				__pi.name = "password";
				__pi.type = PropertyInfo.STRING_CLASS;
				__pi.setValue(password != null ? password : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__pi);
				__pi = new PropertyInfo();
				__pi.namespace = "https://api.example/services";
				__pi.name = "userAgent";
				__pi.type = PropertyInfo.STRING_CLASS;
				__pi.setValue(userAgent != null ? userAgent : SoapPrimitive.NullSkip);
				__soapReq.addProperty(__pi);
				return __envelope;
			}

			public Object ProcessResult(BSLExtendedSoapSerializationEnvelope __envelope, Object __result) throws Exception {
				Object __retObj = __result;
				// The payload is the "GetConnectionInfoResult" child of the response body.
				return (BSLSingleItemResponseOfConnectionInfo)getResult(BSLSingleItemResponseOfConnectionInfo.class, __retObj, "GetConnectionInfoResult", __envelope);
			}
		}, "https://api.example/services/GetConnectionInfo");
	}

	@SuppressWarnings({ })
	public AsyncTask<Void, Void, BSLOperationResult< BSLSingleItemResponseOfConnectionInfo>> GetConnectionInfoAsync(final String userName, final String password, final String userAgent) {
		return executeAsync(new BSLFunctions.IFunc< BSLSingleItemResponseOfConnectionInfo>() {
			public BSLSingleItemResponseOfConnectionInfo Func() throws Exception {
				return GetConnectionInfo(userName, password, userAgent);
			}
		});
	}

	/**
	 * Execute an operation.
	 */
	protected Object execute(BSLIWcfMethod wcfMethod, String action) throws Exception {

		Transport transport = createTransport();
		transport.debug = enableLogging;
		BSLExtendedSoapSerializationEnvelope __envelope = wcfMethod.CreateSoapEnvelope();

		try
		{
			// The dumps are logged in finally even when the call throws. Either dump may be null
			// if the failure came before it was captured.
			sendRequest(action, __envelope, transport);
		}
		finally
		{
			if(transport.debug)
			{
				if(transport.requestDump != null)
				{
					Log.i("requestDump",transport.requestDump);
				}
				if(transport.responseDump != null)
				{
					Log.i("responseDump",transport.responseDump);
				}
			}
		}

		Object __retObj = __envelope.bodyIn;
		// A SOAP fault is thrown as an exception instead of being decoded.
		if (__retObj instanceof SoapFault){
			SoapFault __fault = (SoapFault)__retObj;
			throw convertToException(__fault, __envelope);
		}else{
			return wcfMethod.ProcessResult(__envelope, __retObj);
		}
	}

	/**
	 * Execute an operation.
	 */
	protected <TIn> AsyncTask<Void, Void, BSLOperationResult<TIn>> executeAsync(final BSLFunctions.IFunc<TIn> func) {
		AsyncTask<Void, Void, BSLOperationResult<TIn>> task = new AsyncTask<Void, Void, BSLOperationResult<TIn>>() {

			@Override
			protected void onPreExecute() {
				callback.Starting();
			}

			@Override
			protected BSLOperationResult<TIn> doInBackground(
					Void... params) {
				// Exceptions are stored rather than rethrown, so failures reach the callback in
				// result.Exception with Result left null.
				BSLOperationResult<TIn> result = new BSLOperationResult<TIn>();
				try {
					result.Result = func.Func();
				} catch (Exception e) {
					e.printStackTrace();
					result.Exception = e;
				}
				return result;
			}

			@Override
			protected void onPostExecute(BSLOperationResult<TIn> result) {
				callback.Completed(result);
			}};

			return task.execute();
	}

	/**
	 * Convert a SOAP fault to exception.
	 */
	Exception convertToException(SoapFault fault, BSLExtendedSoapSerializationEnvelope __envelope) {
		// Only faultstring is kept; the fault code and detail are dropped.
		return new Exception(fault.faultstring);
	}
}
