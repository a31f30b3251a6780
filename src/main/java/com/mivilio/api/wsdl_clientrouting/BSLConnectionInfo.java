/*
 * Holds the connection endpoints returned for a user and converts them to and from ksoap2 form.
 * The two-argument constructor reads a response SoapObject property by property, matching each by
 * name and copying its text into the field of that name. getProperty, getPropertyCount and
 * getPropertyInfo expose the same seven values by index when ksoap2 serializes the object. Reading
 * goes by name but writing goes by index, and the index order (ServiceCode, ServiceUrl,
 * UserAuthUrl, CalMonitorUrl, GeoNamesBaseUrl, MediaFilesBaseUrlFormatStr,
 * PermissionsMgmtUrlFormatStr) differs from the order the fields are declared in.
 */
package com.mivilio.api.wsdl_clientrouting;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Service provider connection info.
 */
public class BSLConnectionInfo extends AttributeContainer implements KvmSerializable  {

	/**
	 * The service Code.
	 */
	public BSLEnums.ServiceCodes ServiceCode = BSLEnums.ServiceCodes.TP1;
	/**
	 * The user authentication Url.
	 */
	public String UserAuthUrl;
	/**
	 * The base url for calculation/monitoring services.
	 */
	public String CalMonitorUrl;
	/**
	 * The base url for geo names system.
	 */
	public String GeoNamesBaseUrl;
	/**
	 * The base url format string for media files.
	 */
	public String MediaFilesBaseUrlFormatStr;
	/**
	 * The service URL.
	 */
	public String ServiceUrl;
	/**
	 * The base url format string for permissions management.
	 */
	public String PermissionsMgmtUrlFormatStr;

	/**
	 * Constructor for BSLConnectionInfo.
	 */
	public BSLConnectionInfo() { }
	/**
	 * Constructor for BSLConnectionInfo.
	 */
	public BSLConnectionInfo(Object soapObject, BSLExtendedSoapSerializationEnvelope __envelope) {

		// A null input leaves every field at its default, so ServiceCode stays TP1 and every
		// string stays null.
		if(soapObject == null)
			return;

		// Input that is not an AttributeContainer fails this cast with ClassCastException, while
		// an AttributeContainer that is not a SoapObject is accepted but sets nothing.
		AttributeContainer container = (AttributeContainer) soapObject;
		if(container instanceof  SoapObject)
		{
			SoapObject __ext = (SoapObject) container;
			int size2 = __ext.getPropertyCount();

			// Properties are matched by exact, case-sensitive name. Unknown names are skipped, and
			// if a name appears twice the later value wins.
			for (int i2 = 0; i2 < size2; i2++) {
				PropertyInfo info2 = __ext.getPropertyInfo(i2);
				Object obj2 = info2.getValue();
				if(info2.name.equals("ServiceCode")){
					if(obj2 != null){
						// The exact-class test sends any SoapPrimitive subclass to the instanceof
						// branch, where it matches neither type and the property is ignored.
						if (obj2.getClass().equals(SoapPrimitive.class)){
							SoapPrimitive primitive =(SoapPrimitive) obj2;
							if(primitive.toString() != null){
								// fromString maps only the exact text TP1 or TP2, so text such as
								// TP3 yields null and overwrites the TP1 default.
								this.ServiceCode = BSLEnums.ServiceCodes.fromString(primitive.toString());
							}
						}
						else if(obj2 instanceof BSLEnums.ServiceCodes){
							this.ServiceCode =(BSLEnums.ServiceCodes) obj2;
						}
					}
				}else if(info2.name.equals("UserAuthUrl")){
					if(obj2 != null){
						if (obj2.getClass().equals(SoapPrimitive.class)){
							SoapPrimitive primitive =(SoapPrimitive) obj2;
							if(primitive.toString() != null){
								this.UserAuthUrl = primitive.toString();
							}
						}
						else if(obj2 instanceof String){
							this.UserAuthUrl =(String) obj2;
						}
					}
				}else if(info2.name.equals("CalMonitorUrl")){
					if(obj2 != null){
						if (obj2.getClass().equals(SoapPrimitive.class)){
							SoapPrimitive primitive =(SoapPrimitive) obj2;
							if(primitive.toString() != null){
								this.CalMonitorUrl = primitive.toString();
							}
						}
						else if(obj2 instanceof String){
							this.CalMonitorUrl =(String) obj2;
						}
					}
				}else if(info2.name.equals("GeoNamesBaseUrl")){
					if(obj2 != null){
						if (obj2.getClass().equals(SoapPrimitive.class)){
							SoapPrimitive primitive =(SoapPrimitive) obj2;
							if(primitive.toString() != null){
								this.GeoNamesBaseUrl = primitive.toString();
							}
						}
						else if(obj2 instanceof String){
							this.GeoNamesBaseUrl =(String) obj2;
						}
					}
				}else if(info2.name.equals("MediaFilesBaseUrlFormatStr")){
					if(obj2 != null){
						if (obj2.getClass().equals(SoapPrimitive.class)){
							SoapPrimitive primitive =(SoapPrimitive) obj2;
							if(primitive.toString() != null){
								this.MediaFilesBaseUrlFormatStr = primitive.toString();
							}
						}
						else if(obj2 instanceof String){
							this.MediaFilesBaseUrlFormatStr =(String) obj2;
						}
					}
				}else if(info2.name.equals("ServiceUrl")){
					if(obj2 != null){
						if (obj2.getClass().equals(SoapPrimitive.class)){
							SoapPrimitive primitive =(SoapPrimitive) obj2;
							if(primitive.toString() != null){
								this.ServiceUrl = primitive.toString();
							}
						}
						else if(obj2 instanceof String){
							this.ServiceUrl =(String) obj2;
						}
					}
				}else if(info2.name.equals("PermissionsMgmtUrlFormatStr")){
					if(obj2 != null){
						if (obj2.getClass().equals(SoapPrimitive.class)){
							SoapPrimitive primitive =(SoapPrimitive) obj2;
							if(primitive.toString() != null){
								this.PermissionsMgmtUrlFormatStr = primitive.toString();
							}
						}
						else if(obj2 instanceof String){
							this.PermissionsMgmtUrlFormatStr =(String) obj2;
						}
					}
				}
			}
		}
	}

	public Object getProperty(int index) {

		if(index == 0){
			// A nonnull field is returned as text, with ServiceCode sent as its enum name, for
			// example TP2. A null field becomes NullSkip, so that element is left out of the
			// output.
			return this.ServiceCode != null ?  this.ServiceCode.toString() : org.ksoap2.serialization.SoapPrimitive.NullSkip;
		}else if(index == 1){
			return this.ServiceUrl != null ? this.ServiceUrl :  org.ksoap2.serialization.SoapPrimitive.NullSkip;
		}else if(index == 2){
			return this.UserAuthUrl != null ? this.UserAuthUrl :  org.ksoap2.serialization.SoapPrimitive.NullSkip;
		}else if(index == 3){
			return this.CalMonitorUrl != null ? this.CalMonitorUrl :  org.ksoap2.serialization.SoapPrimitive.NullSkip;
		}else if(index == 4){
			return this.GeoNamesBaseUrl != null ? this.GeoNamesBaseUrl :  org.ksoap2.serialization.SoapPrimitive.NullSkip;
		}else if(index == 5){
			return this.MediaFilesBaseUrlFormatStr != null ? this.MediaFilesBaseUrlFormatStr :  org.ksoap2.serialization.SoapPrimitive.NullSkip;
		}else if(index == 6){
			return this.PermissionsMgmtUrlFormatStr != null ? this.PermissionsMgmtUrlFormatStr :  org.ksoap2.serialization.SoapPrimitive.NullSkip;
		}else{
			// Any index outside 0 to 6 yields null.
			return null;
		}

	}

	/**
	 * Must equal the number of indexes that getProperty and getPropertyInfo both handle.
	 */
	public int getPropertyCount() {
		return 7;
	}

	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		// Each index here must name the same field that getProperty returns for it; for example,
		// index 1 is ServiceUrl in both. Reordering one method without the other would write
		// values under the wrong element names. An index outside 0 to 6 leaves info unchanged.
		if(index == 0){
			// Typed as a string because getProperty sends the enum's name rather than the enum
			// itself.
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "ServiceCode";
			info.namespace= "https://api.example/services";
		}
		if(index == 1){
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "ServiceUrl";
			info.namespace= "https://api.example/services";
		}
		if(index == 2){
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "UserAuthUrl";
			info.namespace= "https://api.example/services";
		}
		if(index == 3){
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "CalMonitorUrl";
			info.namespace= "https://api.example/services";
		}
		if(index == 4){
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "GeoNamesBaseUrl";
			info.namespace= "https://api.example/services";
		}
		if(index == 5){
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "MediaFilesBaseUrlFormatStr";
			info.namespace= "https://api.example/services";
		}
		if(index == 6){
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "PermissionsMgmtUrlFormatStr";
			info.namespace= "https://api.example/services";
		}
	}

	/**
	 * Writes by index are ignored, so the fields are set only by the reading constructor or by
	 * direct assignment.
	 */
	public void setProperty(int index, Object value) { }
}
