/*
 * Logs a user in against a client-routing SOAP service off the main thread and reports the outcome
 * through a jdeferred promise. login calls GetConnectionInfo inside an AsyncTask. A negative
 * result code is mapped to an AuthResponse wrapped in an AuthError, any exception becomes an
 * AuthError marked as a network error, and otherwise the promise resolves with a new
 * TrackPlusClient built from the same credentials. The service event callbacks do nothing.
 */
package com.mivilio.api;

import android.os.AsyncTask;

import com.mivilio.api.wsdl_clientrouting.BSLClientRoutingSoap;
import com.mivilio.api.wsdl_clientrouting.BSLIServiceEvents;
import com.mivilio.api.wsdl_clientrouting.BSLOperationResult;

import org.jdeferred.Promise;
import org.jdeferred.impl.DeferredObject;

public class TrackPlusAuthClient implements BSLIServiceEvents {
    private BSLClientRoutingSoap soapClient;
    //-1001 User-Agent is blocked
    public static final int USER_AGENT_BLOCKED = -1001;
    //-1002 User-Agent is blocked for the specified user
    public static final int USER_AGENT_BLOCKED_FOR_USER = -1002;
    //-4 Authentication failed
    public static final int BAD_CREDENTIALS = -4;
    //-3 Parameter is incorrect
    public static final int BAD_PARAM = -3;
    //General error
    public static final int INTERNAL_ERROR = -1;

    public enum AuthResponse {
        INTERNAL_ERROR, INVALID_CREDENTIALS, UPDATE_REQUIRED
    }

    /**
     * Extends java.lang.Error rather than Exception; when networkError is true the response is
     * null, so callers should check the flag first.
     */
    public static class AuthError extends Error {
        private AuthResponse response;
        private boolean networkError;

        public AuthError(AuthResponse response, boolean networkError) {
            this.response = response;
            this.networkError = networkError;
        }

        public AuthResponse getResponse() {
            return response;
        }

        public boolean isNetworkError() {
            return networkError;
        }
    }

    public TrackPlusAuthClient(String WSDLLocation) {
        soapClient = new BSLClientRoutingSoap(this, WSDLLocation);
    }

    /**
     * The promise settles in onPostExecute on the UI thread; the Double progress channel is never
     * notified.
     */
    public Promise<TrackPlusClient, Error, Double> login(final String username, final String password) {
        final DeferredObject<TrackPlusClient, Error, Double> deferred = new DeferredObject<>();
        final Promise<TrackPlusClient, Error, Double> promise = deferred.promise();

            new AsyncTask<Void, Void, Void>() {
                // Set only in doInBackground and read in onPostExecute; AsyncTask runs these two
                // in order, so a null value here means success.
                private Error error;

                @Override
                protected Void doInBackground(Void... params) {
                    try {
                        // Only the sign of the code matters: zero or positive counts as success
                        // and the value is discarded.
                        int code = soapClient.GetConnectionInfo(username, password, "trackplus.android").Code.Value;
                        if (code < 0) {
                            AuthResponse errorResponse;
                            // For example, -1001 and -1002 both map to UPDATE_REQUIRED, while -3
                            // (BAD_PARAM) and -1 have no case of their own and fall to
                            // INTERNAL_ERROR.
                            switch (code) {
                                case TrackPlusAuthClient.USER_AGENT_BLOCKED:
                                case TrackPlusAuthClient.USER_AGENT_BLOCKED_FOR_USER:
                                    errorResponse = AuthResponse.UPDATE_REQUIRED;
                                    break;
                                case TrackPlusAuthClient.BAD_CREDENTIALS:
                                    errorResponse = AuthResponse.INVALID_CREDENTIALS;
                                    break;
                                default:
                                    errorResponse = AuthResponse.INTERNAL_ERROR;
                            }
                            error = new AuthError(errorResponse, false);
                        }
                    } catch (Exception ex) {
                        error = new AuthError(null, true);
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    if (error == null) {
                        // The client keeps the raw credentials; nothing from the connection info
                        // reply is passed on.
                        deferred.resolve(new TrackPlusClient(username, password));
                    } else {
                        deferred.reject(error);
                    }
                }
            }.execute();
        return promise;
    }

    /**
     * Empty bodies satisfy BSLIServiceEvents, which the SOAP client receives as its event
     * listener.
     */
    @Override
    public void Starting() {
    }

    @Override
    public void Completed(BSLOperationResult bslOperationResult) {
    }
}
