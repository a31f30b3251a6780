/*
 * Bridges blocking work to jdeferred promises: promisify runs a callback on an AsyncTask
 * background thread and settles a DeferredObject from what it returns. AsyncResult carries a value
 * or an error, and only the presence of an error decides failure. Resolve or reject happens in
 * onPostExecute, which AsyncTask runs on the UI thread, so callbacks the caller attaches fire
 * there. The progress type is Double, but no progress is ever notified here.
 */
package com.mivilio.android.utils;

import android.os.AsyncTask;

import org.jdeferred.Promise;
import org.jdeferred.impl.DeferredObject;

public class AsyncPromise {
    public static class AsyncResult<Result, Error> {
        public AsyncResult(Error error, Result result) {
            this.error = error;
            this.result = result;
        }
        private Result result;
        private Error error;
        public Result getResult() {
            return result;
        }
        public Error getError() {
            return error;
        }

        /**
         * A null error means success even when the result is also null.
         */
        public boolean failed() {
            return error != null;
        }
    }
    public static interface BackgroundCallback<T, U> {
        public AsyncResult<T, U> execute() throws Exception;
    }

    /**
     * Converts callback into promise
     *
     * @param callback - callback function to convert,
     *                 the result of callback should contain value or error,
     *                 you can use AsyncResult for this
     * @param <Result> result type
     * @return promise object
     */
    public static <Result> Promise<Result, com.mivilio.api.Error, Double> promisify(final BackgroundCallback<Result, com.mivilio.api.Error> callback) {
        final DeferredObject<Result, com.mivilio.api.Error, Double> deferredObject = new DeferredObject<Result, com.mivilio.api.Error, Double>();
        Promise<Result, com.mivilio.api.Error, Double> promise = deferredObject.promise();
        new AsyncTask<Void, Void, Void>() {
            private AsyncResult<Result, com.mivilio.api.Error> result;

            @Override
            protected Void doInBackground(Void... voids) {
                try {
                    // Any exception from the callback is wrapped in an api Error, so the promise
                    // is rejected instead of the task failing.
                    result = callback.execute();
                } catch (Exception e) {
                    result = new AsyncResult<>(new com.mivilio.api.Error(e), null);
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                if (!result.failed()) {
                    deferredObject.resolve(result.getResult());
                } else {
                    deferredObject.reject(result.getError());
                }
            }
        }.execute();

        // Returned at once; it stays pending until the background work finishes and onPostExecute
        // settles it.
        return promise;
    }

    /**
     * Returns a promise that is already resolved, so done callbacks attached to it run straight
     * away.
     */
    private static <Result> Promise<Result, com.mivilio.api.Error, Double> resolvedPromise(Result result) {
        final DeferredObject<Result, com.mivilio.api.Error, Double> deferredObject = new DeferredObject<Result, com.mivilio.api.Error, Double>();
        deferredObject.resolve(result);
        return deferredObject.promise();
    }

    /**
     * Returns a promise that is already rejected with the given error.
     */
    private static <Result> Promise<Result, com.mivilio.api.Error, Double> rejectedPromise(com.mivilio.api.Error error) {
        final DeferredObject<Result, com.mivilio.api.Error, Double> deferredObject = new DeferredObject<Result, com.mivilio.api.Error, Double>();
        deferredObject.reject(error);
        return deferredObject.promise();
    }
}
