/*
 * Wraps a SOAP service for terminals and their reports in calls that return promises. Each request
 * runs in an Android AsyncTask; its response is checked for success, turned into model objects by
 * a converter, and the promise settles on the UI thread. loadBaseData chains the profile,
 * terminal, script-capability and rights requests. It builds organisations, lookup maps and
 * per-terminal scripts and rights in a scratch RefreshDataResult, and swaps them into the client
 * only when every step succeeds. The message and configuration methods check the terminal's
 * rights, find a matching script capability and send the command with string parameters, while the
 * report methods return reports grouped by terminal ID.
 */
package com.mivilio.api;

import android.os.AsyncTask;
import android.util.Log;

import com.mivilio.api.wsdl.ArrayOfParamPair;
import com.mivilio.api.wsdl.ArrayOfReport;
import com.mivilio.api.wsdl.ArrayOfTR;
import com.mivilio.api.wsdl.IServiceEvents;
import com.mivilio.api.wsdl.OperationResult;
import com.mivilio.api.wsdl.TrackStarSoap;
import com.mivilio.api.wsdl.paramPair;
import com.mivilio.api.wsdl.profile;
import com.mivilio.api.wsdl.profilesResponse;
import com.mivilio.api.wsdl.report;
import com.mivilio.api.wsdl.reportsForTerminalsResponse;
import com.mivilio.api.wsdl.reportsSince;
import com.mivilio.api.wsdl.reportsSinceResponse;
import com.mivilio.api.wsdl.result;
import com.mivilio.api.wsdl.right;
import com.mivilio.api.wsdl.rightsResponse;
import com.mivilio.api.wsdl.scriptCapabilitiesResponse;
import com.mivilio.api.wsdl.scriptCapability;
import com.mivilio.api.wsdl.terminal;
import com.mivilio.api.wsdl.terminalReports;
import com.mivilio.api.wsdl.terminalsResponse;
import com.mivilio.api.wsdl.tr;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jdeferred.DoneCallback;
import org.jdeferred.DonePipe;
import org.jdeferred.Promise;
import org.jdeferred.impl.DeferredObject;
import org.joda.time.DateTime;

/**
 * Implements the event listener interface that the constructor hands to the SOAP client; its two
 * callbacks at the end only log.
 */
public class TrackPlusClient implements IServiceEvents {
    private static final String TAG = "TrackPlusClient";

    /**
     * Public ID given to the synthetic organisation that collects every terminal with a known
     * profile, so callers can pick it out of getOrganisations by this value.
     */
    public static final int ALL_ORGANISATION_ID = -1;
    private static int ANY_TERMINAL = 0;

    private String username;
    private String password;

    // Properties maintained by this class
    private ArrayList<Organisation> organisations = new ArrayList<>();
    /**
     * Live lookup tables, each replaced by reference rather than updated in place when
     * loadBaseData resolves, so readers see either the whole old set or the whole new one.
     */
    private HashMap<Integer, Organisation> profileMap = new HashMap<>();
    private HashMap<Integer, Terminal> terminalMap = new HashMap<>();
    private HashMap<Integer, ScriptCapability> scriptCapabilityMap = new HashMap<>();

    /**
     * Created once per client; every request below goes through it with the stored username and
     * password.
     */
    private TrackStarSoap soapClient;

    protected TrackPlusClient(String username, String password) {
        // The endpoint comes from a system property, with a built-in default when the property is
        // unset.
        soapClient = new TrackStarSoap(this, System.getProperty("mivilio.soap.url", "https://soap.fleet.example/service.asmx"));
        this.username = username;
        this.password = password;
    }

    /**
     * Runs work on a background thread and settles the promise on the UI thread in onPostExecute.
     * Any exception from work rejects with an Error wrapping it; otherwise the promise resolves
     * with null. loadBaseData uses it for the processing steps between network calls.
     */
    private static Promise<Void, Error, Double> promisifyBackgroundProcess(final BackgroundCallback<Void> work) {
        final DeferredObject<Void, Error, Double> deferred = new DeferredObject<>();
        Promise<Void, Error, Double> promise = deferred.promise();

        // AsyncTask.execute must be invoked on the UI thread, so callers of both promisify helpers
        // must be on it too.
        new AsyncTask<Void, Void, Void>() {
            // Written in doInBackground and read in onPostExecute; AsyncTask orders those two
            // calls, so no extra synchronisation is used.
            private Error error;

            @Override
            protected Void doInBackground(Void... voids) {
                try {
                    work.execute();
                } catch (Exception ex) {
                    error = new Error(ex);
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void unused) {
                if (error == null) {
                    deferred.resolve(null);
                } else {
                    deferred.reject(error);
                }
            }
        }.execute();

        return promise;
    }

    /**
     * Executes the given WSDL call on a background thread, converts its result and returns a promise which provides
     * a way to hook into it and respond to success and failure cases.
     * <p/>
     * Also wraps the exception in our custom Error class for convenient access.
     *
     * @param converter The converter applied to a successful WSDL result
     * @param callback  The call to execute on a background thread
     * @return A promise representing the asynchronous execution of the callback
     */
    private static <ResultType extends result, ConvertedResultType> Promise<ConvertedResultType, Error, Double> promisifyWsdl(
            final WSDLConverter<ResultType, ConvertedResultType> converter,
            final BackgroundCallback<ResultType> callback) {
        final DeferredObject<ConvertedResultType, Error, Double> deferred = new DeferredObject<>();
        Promise<ConvertedResultType, Error, Double> promise = deferred.promise();

        // The converter also runs inside doInBackground, so conversion stays off the UI thread and
        // a converter exception becomes a rejection just like a network failure.
        final AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
            // Temp storage for the result. Avoids type issues because task's "Result" is "Void".
            private ConvertedResultType convertedResult;
            private Error error;

            @Override
            protected Void doInBackground(Void... voids) {
                try {
                    // A null response throws on the next line and is caught below, which rejects
                    // the promise.
                    ResultType wsdlResult = callback.execute();

                    // A response that arrived but reports failure becomes a rejection, and the
                    // converter is never called for it.
                    if (wsdlResult.success) {
                        convertedResult = converter.convert(wsdlResult);
                    } else {
                        // Example: success false with error null rejects with the message Server
                        // indicated failure; with an error text, that text becomes the Error
                        // message instead.
                        String errorString =
                                wsdlResult.error != null ? wsdlResult.error : "Server indicated failure";
                        error = new Error(errorString);
                    }
                } catch (Exception ex) {
                    error = new Error(ex);
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void unused) {
                // error is set only on failure paths, so a null error means conversion finished,
                // even when the converter returned null as WSDLNullConverter does.
                if (error == null) {
                    deferred.resolve(convertedResult);
                } else {
                    deferred.reject(error);
                }
            }
        };
        task.execute();

        return promise;
    }

    /**
     * Helper for creating successful promises outside the context of a promise handler.
     *
     * @param result The result to be returned by the promise
     * @return A promise which is already resolved.
     */
    private static <Result, Error, Progress> Promise<Result, Error, Progress> resolvedPromise(
            Result result) {
        // Inside these two helpers Result, Error and Progress are type parameters, so Error here
        // shadows the Error class rather than naming it.
        DeferredObject<Result, Error, Progress> deferred = new DeferredObject<>();
        deferred.resolve(result);
        return deferred.promise();
    }

    /**
     * Helper for creating failed promises outside the context of a promise handler.
     *
     * @param error The error to be returned by the promise
     * @return A promise which is already rejected
     */
    private static <Result, Error, Progress> Promise<Result, Error, Progress> rejectedPromise(
            Error error) {
        // Used when a check fails before any background work starts, so callers get a rejection
        // through the same promise interface instead of an exception.
        DeferredObject<Result, Error, Progress> deferred = new DeferredObject<>();
        deferred.reject(error);
        return deferred.promise();
    }

    /**
     * Loads the base data required to query the API: profiles (grouped into organisations), terminals, script
     * capabilities and rights. The client's data is replaced only once every request has succeeded.
     * <p/>
     * Resolves with null. Rejects with an Error if any internal network calls fail.
     */
    public Promise<Void, Error, Double> loadBaseData() {
        // Scratch holder for this load only. Each step below writes into it, and the client's
        // fields stay untouched until the final callback, so a failure part way through leaves the
        // previous data in place.
        final RefreshDataResult refreshResult = new RefreshDataResult();

        // Steps run strictly in order, each starting only when the previous promise resolves. A
        // rejection at any step skips the remaining pipes and rejects the returned promise.
        return promisifyWsdl(
                new OrganisationListConverter(),
                new BackgroundCallback<profilesResponse>() {
                    @Override
                    public profilesResponse execute() throws Exception {
                        return soapClient.getProfiles(username, password, 0);
                    }
                })
                .then(new DonePipe<HashMap<String, Organisation>, Void, Error, Double>() {
                    @Override
                    public Promise<Void, Error, Double> pipeDone(final HashMap<String, Organisation> result) {
                        return promisifyBackgroundProcess(new BackgroundCallback<Void>() {
                            @Override
                            public Void execute() throws Exception {
                                // Must run before processTerminals, which finds organisations
                                // through the profile map filled here.
                                refreshResult.processOrganisations(result);
                                return null;
                            }
                        });
                    }
                })
                .then(new DonePipe<Void, ArrayList<Terminal>, Error, Double>() {
                    @Override
                    public Promise<ArrayList<Terminal>, Error, Double> pipeDone(Void result) {
                        return promisifyWsdl(
                                new TerminalListConverter(), new BackgroundCallback<terminalsResponse>() {
                            @Override
                            public terminalsResponse execute() throws Exception {
                                return soapClient.getTerminals(username, password, ANY_TERMINAL);
                            }
                        });
                    }
                })
                .then(new DonePipe<ArrayList<Terminal>, Void, Error, Double>() {
                    @Override
                    public Promise<Void, Error, Double> pipeDone(final ArrayList<Terminal> result) {
                        return promisifyBackgroundProcess(new BackgroundCallback<Void>() {
                            @Override
                            public Void execute() throws Exception {
                                // Fills terminalMap, which both the script step and the rights
                                // step below read, so those steps must stay after this one.
                                refreshResult.processTerminals(result);
                                return null;
                            }
                        });
                    }
                })
                .then(new DonePipe<Void, HashMap<Integer, ScriptCapability>, Error, Double>() {
                    @Override
                    public Promise<HashMap<Integer, ScriptCapability>, Error, Double> pipeDone(Void result) {
                        return promisifyWsdl(new ScriptCapabilityListConverter(),
                                             new BackgroundCallback<scriptCapabilitiesResponse>() {
                                                 @Override
                                                 public scriptCapabilitiesResponse execute() throws Exception {
                                                     return soapClient.getScriptCapabilities(username, password, 0L);
                                                 }
                                             });
                    }
                })
                .then(new DonePipe<HashMap<Integer, ScriptCapability>, Void, Error, Double>() {
                    @Override
                    public Promise<Void, Error, Double> pipeDone(final HashMap<Integer, ScriptCapability> result) {
                        return promisifyBackgroundProcess(new BackgroundCallback<Void>() {
                            @Override
                            public Void execute() throws Exception {
                                // Attaches each terminal's script; sendMessageToTerminal later
                                // rejects for any terminal left without one.
                                refreshResult.processScriptCapabilities(result);
                                return null;
                            }
                        });
                    }
                })
                .then(new DonePipe<Void, ArrayList<Rights>, Error, Double>() {
                    @Override
                    public Promise<ArrayList<Rights>, Error, Double> pipeDone(Void result) {
                        return promisifyWsdl(new RightsListConverter(),
                                             new BackgroundCallback<rightsResponse>() {
                                                 @Override
                                                 public rightsResponse execute() throws Exception {
                                                     return soapClient.getRights(username, password);
                                                 }
                                             });
                    }
                })
                .then(new DonePipe<ArrayList<Rights>, Void, Error, Double>() {
                    @Override
                    public Promise<Void, Error, Double> pipeDone(final ArrayList<Rights> result) {
                        return promisifyBackgroundProcess(new BackgroundCallback<Void>() {
                            @Override
                            public Void execute() throws Exception {
                                // Last processing step; rights whose terminal ID is not in this
                                // load are logged and dropped.
                                refreshResult.processRights(result);
                                return null;
                            }
                        });
                    }
                })
                .then(new DoneCallback<Void>() {
                    @Override
                    public void onDone(Void v) {
                        // Assign all fresh data on resolution.
                        organisations = new ArrayList<>(refreshResult.organisations.values());
                        profileMap = refreshResult.profileMap;
                        terminalMap = refreshResult.terminalMap;
                        scriptCapabilityMap = refreshResult.scriptCapabilityMap;
                    }
                });
    }

    /**
     * Get the last 10,000 reports available for each of the terminals the current user has permissions for.
     * <p/>
     * Resolves with a map from terminalId to a list of Reports. May reject with an Error.
     */
    public Promise<HashMap<Long, ArrayList<Report>>, Error, Double> getReports() {
        // Goes through getReports(int) to getReportsWithDate with no date and a limit of 10000
        // reports per terminal.
        return getReports(10000);
    }

    /**
     * Get a max number of reports per-terminal available for each of the terminals the current user has permissions for.
     * <p/>
     * Resolves with a map from terminalId to a list of Reports. May reject with an Error.
     */
    public Promise<HashMap<Long, ArrayList<Report>>, Error, Double> getReports(int lastReports) {
        return getReportsWithDate(null, lastReports);
    }

    /**
     * Get reports for each of the terminals the current user has permissions for, using a DateTime to
     * indicate the furthest point back in time to get reports for and a max number of reports per terminal.
     * <p/>
     * Resolves with a map from terminalId to a list of Reports. May reject with an Error.
     */
    public Promise<HashMap<Long, ArrayList<Report>>, Error, Double> getReportsWithDate(final DateTime date,
                                                                                       final int lastReports) {
        return promisifyWsdl(
                new ReportTerminalListConverter(), new BackgroundCallback<reportsForTerminalsResponse>() {
            @Override
            public reportsForTerminalsResponse execute() throws Exception {
                // A null date leaves the string empty instead of calling DateParser; when a date
                // is given, formatting happens on the background thread.
                String dateStr = "";
                if (date != null) {
                    dateStr = DateParser.fromDate(date);
                }
                return soapClient.getReportsForTerminals(username, password, dateStr, lastReports);
            }
        });
    }

    /**
     * Enable easy bulk refreshing of reports for all terminals. Takes a map of terminal ID to the last report
     * known by the caller; missing values are sent as 0.
     * <p/>
     * Resolves with a map from terminal ID to a list of new Reports. May reject with an Error.
     */
    public Promise<HashMap<Long, ArrayList<Report>>, Error, Double> refreshReportsForToday(
            final Map<Long, Long> terminalReports) {

        // The request list is built on the calling thread before the task starts, so later changes
        // to terminalReports do not affect this request.
        final ArrayOfTR apiRecentReports = new ArrayOfTR();
        for (Long terminalId : terminalReports.keySet()) {
            Long reportId = terminalReports.get(terminalId);
            tr apiTr = new tr();
            apiTr.t = terminalId;

            // Example: {5 -> 42, 7 -> null} becomes two entries, t=5 r=42 and t=7 r=0.
            if (reportId == null) {
                reportId = 0L;
            }

            apiTr.r = reportId;
            apiRecentReports.add(apiTr);
        }

        return promisifyWsdl(
                new RecentReportsListConverter(), new BackgroundCallback<reportsSinceResponse>() {
            @Override
            public reportsSinceResponse execute() throws Exception {
                return soapClient.getReportsSinceForTerminals(username, password, apiRecentReports, "");
            }
        });
    }

    /**
     * Shared sending path. It returns a rejected promise, with no network call, when the terminal
     * has no script or its script lacks a capability with both this code and this transport.
     * Otherwise it sends the command with the given parameters and resolves with null once the
     * server reports success.
     */
    private Promise<Void, Error, Double> sendMessageToTerminal(
            final Terminal terminal, Capability.Code code, Capability.Transport transport, Map<String, String> params) {

        Capability message = null;
        if (terminal.getScript() == null) {
            return rejectedPromise(new NoSuchMessageError(transport, code));
        }
        // Takes the first capability matching both code and transport; a match on only one of them
        // does not count.
        for (Capability cap : terminal.getScript().getCapabilities()) {
            if (cap.getCode().equals(code) && cap.getTransport().equals(transport)) {
                message = cap;
                break;
            }
        }

        if (message == null) {
            return rejectedPromise(new NoSuchMessageError(transport, code));
        }

        // Parameters and IDs are copied into final locals here, so the background callback does
        // not read the caller's map or the terminal later.
        final ArrayOfParamPair apiParams = new ArrayOfParamPair();
        for (String key : params.keySet()) {
            paramPair apiPair = new paramPair();
            apiPair.key = key;
            apiPair.value = params.get(key);
            apiParams.add(apiPair);
        }

        final Integer terminalId = terminal.getId();
        final String apiCode = code.apiCode();
        final String apiTransportCode = transport.apiTransportCode();
        return promisifyWsdl(new WSDLNullConverter(), new BackgroundCallback<result>() {
            @Override
            public result execute() throws Exception {
                return soapClient.sendMessage(username, password, terminalId, apiCode, apiTransportCode, apiParams);
            }
        });
    }

    /**
     * Returned before any request when the terminal's script offers no matching capability. Its
     * message is fixed, and the transport and code are kept on the instance.
     */
    public static class NoSuchMessageError extends Error {
        private Capability.Transport transport;
        private Capability.Code code;

        public NoSuchMessageError(Capability.Transport transport, Capability.Code code) {
            super("NoSuchMessageError");
            this.transport = transport;
            this.code = code;
        }
    }

    /**
     * Checks the send-message right first, then sends SND_TEXT over the chosen transport with the
     * text under the key text.
     */
    public Promise<Void, Error, Double> sendTextMessageToTerminal(
            Terminal terminal, String text, Capability.Transport msgType) {

        if (!terminal.getRights().isCanSendMessage()) {
            return rejectedPromise(new PermissionError("rights.sendMessage"));
        }

        Map<String, String> params = new HashMap<>();
        params.put("text", text);
        return sendMessageToTerminal(terminal, Capability.Code.SND_TEXT, msgType, params);
    }

    public Promise<Void, Error, Double> pollTerminal(Terminal terminal, Capability.Transport msgType) {
        // Same order as sending text: a missing poll right rejects with PermissionError before the
        // capability lookup.
        if (!terminal.getRights().isCanPoll()) {
            return rejectedPromise(new PermissionError("rights.poll"));
        }

        Map<String, String> params = new HashMap<>();
        params.put("curpos", "");
        return sendMessageToTerminal(terminal, Capability.Code.CUR_POS, msgType, params);
    }

    /**
     * Common path for the three rate setters. It needs the configure right, and it adds perm=true
     * to the given map, modifying it in place, before sending.
     */
    private Promise<Void, Error, Double> configureTerminal(
            Terminal terminal, Capability.Code code, Capability.Transport msgType, Map<String, String> params) {

        if (!terminal.getRights().isCanConfigure()) {
            return rejectedPromise(new PermissionError("rights.configure"));
        }

        params.put("perm", "true");
        return sendMessageToTerminal(terminal, code, msgType, params);
    }

    public Promise<Void, Error, Double> configureStandardRate(
            Terminal terminal, int rate, Capability.Transport msgType) {

        // Example: rate 30 sends CHANGE_STD_RT with stdrate=30 and perm=true. The slow and
        // distress setters differ only in key and code.
        Map<String, String> params = new HashMap<>();
        params.put("stdrate", Integer.toString(rate));
        return configureTerminal(terminal, Capability.Code.CHANGE_STD_RT, msgType, params);
    }

    public Promise<Void, Error, Double> configureSlowRate(
            Terminal terminal, int rate, Capability.Transport msgType) {

        Map<String, String> params = new HashMap<>();
        params.put("slowrate", Integer.toString(rate));
        return configureTerminal(terminal, Capability.Code.CHANGE_SLW_RT, msgType, params);
    }

    public Promise<Void, Error, Double> configureDistressRate(
            Terminal terminal, int rate, Capability.Transport msgType) {

        Map<String, String> params = new HashMap<>();
        params.put("disrate", Integer.toString(rate));
        return configureTerminal(terminal, Capability.Code.CHANGE_DS_RT, msgType, params);
    }

    /**
     * Inner non-static class, so creating one needs a client instance. Its message is
     * PermissionDenied: followed by the rights key, for example PermissionDenied: rights.poll.
     */
    public class PermissionError extends Error {
        public PermissionError(String permission) {
            super("PermissionDenied: " + permission);
        }
    }

    /**
     * Returns the live list, which is replaced as a whole on each successful loadBaseData, so a
     * reference held by the caller keeps the old data after a reload.
     */
    public ArrayList<Organisation> getOrganisations() {
        return organisations;
    }

    /**
     * Collects one loadBaseData run. Its methods must be called in order (organisations,
     * terminals, script capabilities, rights), since each later step reads maps filled by earlier
     * ones. Its fields share names with the client's and are copied over only on success.
     */
    private class RefreshDataResult {
        // Converted objects produced by batch requests.
        // These are rebuilt as fresh objects so that the client can be updated
        // in the onDone callback of `loadBaseData`.
        private HashMap<String, Organisation> organisations;
        /**
         * Set by processOrganisations; processTerminals depends on it being set first.
         */
        private Organisation allAssetsOrganisation;
        private HashMap<Integer, Organisation> profileMap = new HashMap<>();
        private HashMap<Integer, Terminal> terminalMap = new HashMap<>();
        private HashMap<Integer, ScriptCapability> scriptCapabilityMap = new HashMap<>();

        /**
         * Stores and mutates the converter's map directly, adding the synthetic All Assets
         * organisation keyed by display name, in the same key space as the server's organisation
         * names.
         */
        void processOrganisations(HashMap<String, Organisation> orgMap) {
            organisations = orgMap;

            // Create a special organisation which is used to add all assets,
            // so they can quickly be retrieved.
            allAssetsOrganisation = new Organisation(ALL_ORGANISATION_ID, "All Assets");
            organisations.put(allAssetsOrganisation.getDisplayName(), allAssetsOrganisation);

            // Build a map of all profiles to their organisations. This is so that
            // we can apply terminals to all assets and their organisations at the same time.
            for (Organisation organisation : orgMap.values()) {
                // Every profile ID maps to the organisation that holds it, so a terminal's profile
                // ID leads straight to its organisation.
                for (Organisation.Profile profile : organisation.getProfiles()) {
                    profileMap.put(profile.getId(), organisation);
                }
            }
        }

        void processTerminals(ArrayList<Terminal> terminals) {
            for (Terminal terminal : terminals) {
                // Terminals go into both their organisation and All Assets. One whose profile is
                // unknown goes into neither but is still kept in terminalMap, so it still gets a
                // script and rights.
                Organisation organisation = profileMap.get(terminal.getProfileId());
                if (organisation != null) {
                    allAssetsOrganisation.addTerminal(terminal);
                    organisation.addTerminal(terminal);
                } else {
                    Log.w(TAG, "No organisation for terminal: " + terminal.getId());
                }

                terminalMap.put(terminal.getId(), terminal);
            }
        }

        void processScriptCapabilities(HashMap<Integer, ScriptCapability> scriptCapabilityMap) {
            // Terminals whose script ID is absent from the map get a null script, since
            // HashMap.get returns null.
            this.scriptCapabilityMap = scriptCapabilityMap;
            for (Terminal terminal : terminalMap.values()) {
                terminal.setScript(scriptCapabilityMap.get(terminal.getScriptId()));
            }
        }

        void processRights(ArrayList<Rights> rights) {
            for (Rights rightsForTerminal : rights) {
                Terminal terminal = terminalMap.get(rightsForTerminal.getTerminalId());
                if (terminal != null) {
                    terminal.setRights(rightsForTerminal);
                } else {
                    Log.e(TAG, "Couldn't find terminal for rights " + rightsForTerminal.getTerminalId());
                }
            }
        }
    }

    /**
     * Converts a reports-since response into a map from terminal ID to reports. The key comes from
     * the first report of each group, so empty groups are skipped, and if two groups start with
     * the same terminal ID the later one replaces the earlier.
     */
    private static class RecentReportsListConverter
            implements
            WSDLConverter<reportsSinceResponse, HashMap<Long, ArrayList<Report>>> {

        private ArrayList<Report> reportsForTerminal(ArrayOfReport apiReports) {
            ArrayList<Report> reports = new ArrayList<>(apiReports.size());
            for (report apiReport : apiReports) {
                reports.add(new Report(apiReport));
            }
            return reports;
        }

        @Override
        public HashMap<Long, ArrayList<Report>> convert(reportsSinceResponse result)
                throws Exception {
            HashMap<Long, ArrayList<Report>> terminalReports = new HashMap<>(result.reports.size());
            for (reportsSince apiTerminalReports : result.reports) {
                ArrayList<Report> reportList = reportsForTerminal(apiTerminalReports.reports);
                if (reportList.size() == 0) {
                    continue;
                }
                terminalReports.put(reportList.get(0).getTerminalId(), reportList);
            }

            return terminalReports;
        }

    }

    /**
     * Same grouping and keying as RecentReportsListConverter, but reads the terminalReports
     * entries of the full reports response; each list keeps the server's order.
     */
    private static class ReportTerminalListConverter
            implements
            WSDLConverter<reportsForTerminalsResponse, HashMap<Long, ArrayList<Report>>> {

        private ArrayList<Report> reportsForTerminal(terminalReports apiReports) {
            ArrayList<Report> reports = new ArrayList<>(apiReports.reports.size());
            for (report apiReport : apiReports.reports) {
                reports.add(new Report(apiReport));
            }
            return reports;
        }

        @Override
        public HashMap<Long, ArrayList<Report>> convert(reportsForTerminalsResponse result)
                throws Exception {
            HashMap<Long, ArrayList<Report>> terminalReports = new HashMap<>(result.terminalReports.size());
            for (terminalReports apiTerminalReports : result.terminalReports) {
                ArrayList<Report> reportList = reportsForTerminal(apiTerminalReports);
                if (reportList.size() == 0) {
                    continue;
                }
                terminalReports.put(reportList.get(0).getTerminalId(), reportList);
            }

            return terminalReports;
        }

    }

    /**
     * Groups profiles by organisation name: the first profile with a name creates the
     * Organisation, and each later one with that name is added through mergeDuplicate. Example:
     * profiles named A, A, B give two organisations, A holding two profiles.
     */
    private static class OrganisationListConverter
            extends WSDLHashMapConverter<profilesResponse, profile, Organisation, String> {

        @Override
        Organisation create(profile obj) {
            return new Organisation(obj);
        }

        @Override
        protected void mergeDuplicate(Organisation organisation, profile duplicate) {
            organisation.addProfile(duplicate);
        }

        @Override
        List<profile> listFromResponse(profilesResponse result) {
            return result.profiles;
        }

        @Override
        String keyForItem(profile obj) {
            return obj.organisation;
        }
    }

    /**
     * Keyed by capability ID. There is no mergeDuplicate override, so a repeated ID keeps the
     * first entry and ignores the rest.
     */
    private static class ScriptCapabilityListConverter
            extends
            WSDLHashMapConverter<scriptCapabilitiesResponse, scriptCapability, ScriptCapability, Integer> {

        @Override
        List<scriptCapability> listFromResponse(scriptCapabilitiesResponse result) {
            return result.scriptCapabilities;
        }

        @Override
        ScriptCapability create(scriptCapability obj) {
            return new ScriptCapability(obj);
        }

        @Override
        Integer keyForItem(scriptCapability obj) {
            return obj.id;
        }
    }

    /**
     * List converters keep the server's order and every item, including repeats.
     */
    private static class TerminalListConverter
            extends WSDLArrayListConverter<terminalsResponse, terminal, Terminal> {

        @Override
        List<terminal> listFromResponse(terminalsResponse result) {
            return result.terminals;
        }

        @Override
        Terminal create(terminal obj) {
            return new Terminal(obj);
        }
    }

    private static class RightsListConverter
            extends WSDLArrayListConverter<rightsResponse, right, Rights> {

        @Override
        List<right> listFromResponse(rightsResponse response) {
            return response.rights;
        }

        @Override
        Rights create(right rights) {
            return new Rights(rights);
        }
    }

    /**
     * Converter for WSDL types which don't provide useful information, like a result object just indicating success
     * or failure.
     */
    private static class WSDLNullConverter implements WSDLConverter<result, Void> {
        /**
         * Used for send calls. Success is already checked in promisifyWsdl before this runs, so
         * there is nothing left to extract.
         */
        @Override
        public Void convert(result result) throws Exception {
            return null;
        }
    }

    /**
     * Called on the background thread, and only for responses whose success flag is true; an
     * exception thrown here rejects the caller's promise.
     */
    private interface WSDLConverter<WSDLResult, ConvertedResult> {
        ConvertedResult convert(WSDLResult result) throws Exception;
    }

    private static abstract class WSDLArrayListConverter<WSDLResult, WSDLObject, ConvertedObject>
            implements
            WSDLConverter<WSDLResult, ArrayList<ConvertedObject>> {
        @Override
        public final ArrayList<ConvertedObject> convert(WSDLResult result) throws Exception {
            // convert is final, so subclasses only say where the list is and how to build one
            // item; the output list is presized to the input's size.
            List<WSDLObject> objects = listFromResponse(result);
            ArrayList<ConvertedObject> convertedObjects = new ArrayList<>(
                    objects.size());
            for (WSDLObject obj : objects) {
                convertedObjects.add(create(obj));
            }
            return convertedObjects;
        }

        abstract ConvertedObject create(WSDLObject obj);

        abstract List<WSDLObject> listFromResponse(WSDLResult response);

    }

    /**
     * Converts the list of WSDL objects in a response into a HashMap of converted objects.
     * <p/>
     * Subclasses provide the key for each item, because there are many different options. For example,
     * the script id for script capabilities versus the string name of an org.
     *
     * @param <WSDLObject>      The type of object returned by the WSDL, a raw type.
     * @param <ConvertedObject> The type of object produced by create(), that the API user cares about.
     */
    private static abstract class WSDLHashMapConverter<WSDLResult, WSDLObject, ConvertedObject, Key>
            implements
            WSDLConverter<WSDLResult, HashMap<Key, ConvertedObject>> {
        @Override
        public final HashMap<Key, ConvertedObject> convert(WSDLResult response) throws Exception {
            // keyForItem is called once per item; create runs only for the first item with a given
            // key, and mergeDuplicate runs for every later one.
            List<WSDLObject> objects = listFromResponse(response);
            HashMap<Key, ConvertedObject> convertedObjects = new HashMap<>();
            for (WSDLObject obj : objects) {
                Key key = keyForItem(obj);
                if (!convertedObjects.containsKey(key)) {
                    convertedObjects.put(key, create(obj));
                } else {
                    mergeDuplicate(convertedObjects.get(key), obj);
                }
            }
            return convertedObjects;
        }

        abstract ConvertedObject create(WSDLObject obj);

        // An override point for subclasses to define what to do when a duplicate object was
        // found in the result list.
        protected void mergeDuplicate(ConvertedObject old, WSDLObject duplicate) {
            // No-op by default
        }

        abstract List<WSDLObject> listFromResponse(WSDLResult response);

        abstract Key keyForItem(WSDLObject obj);

    }

    private abstract class BackgroundTask {
        void onRun() {
        }
    }

    /**
     * Unit of work run inside doInBackground; any checked or runtime exception it throws becomes a
     * rejection.
     */
    private interface BackgroundCallback<Result> {
        Result execute() throws Exception;
    }

    /**
     * SOAP client event hooks; they only log and do not affect any promise.
     */
    @Override
    public void Starting() {
        Log.i(TAG, "Starting operation...");
    }

    @Override
    public void Completed(OperationResult result) {
        Log.i(TAG, "Operation finished: " + result.toString());
    }

}
