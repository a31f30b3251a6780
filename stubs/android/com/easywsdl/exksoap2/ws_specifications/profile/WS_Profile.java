// Stand-in for EasyWSDL's ExKsoap2 WS_Profile (not served): the WS-* settings of a call; the generated
// client passes a default one, which asks for nothing.
package com.easywsdl.exksoap2.ws_specifications.profile;

public class WS_Profile {
}
