/*
 * Queues map-editing jobs and replays them in time-sliced batches on the main thread, so that
 * large additions or removals of terminals, markers and trails are spread over several looper
 * turns. Each public method wraps its argument in a Job, adds it to a concurrent queue and posts a
 * delayed callback to the main looper. Each callback drains jobs inside mMap.executeSynchronized
 * for about 16 ms, forwarding each job to the matching Delegate method, and posts another callback
 * if work remains. The Delegate makes the actual map changes; this class only orders and paces
 * them.
 */
package com.mivilio.android;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.here.android.mpa.mapping.Map;
import com.mivilio.android.model.TerminalMapItem;
import com.mivilio.api.Report;
import com.mivilio.api.Terminal;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class MapQueue {
    /**
     * Receives each job's payload from partialProcess, one call per job, in the order the jobs
     * were scheduled; every call runs on the main thread inside the executeSynchronized block.
     */
    public interface Delegate {

        /**
         * Add the *new* items
         */
        void addTerminals(final Collection<Terminal> terminals);
        void removeTerminals(final Collection<TerminalMapItem> terminals);
        void addTrails(final Collection<TerminalMapItem> terminals);
        void removeTrails(final Collection<TerminalMapItem> terminals);
        void updateTrails(final HashMap<Long,ArrayList<Report>> newReports);
        void addTerminalMarkers(final Collection<TerminalMapItem> terminals);
    }

    private Delegate delegate;
    private Map mMap;

    public MapQueue(Map map, Delegate delegate) {
        mMap = map;
        this.delegate = delegate;
    }

    /**
     * Drops pending jobs only; callbacks already posted still run, but they return at once because
     * the queue is empty.
     */
    public void clear() {
        mJobQueue.clear();
    }

    private enum JobType {
        ADD_TERMINALS,
        REMOVE_TERMINALS,
        ADD_TRAILS,
        REMOVE_TRAILS,
        UPDATE_TRAILS,
        ADD_TERMINAL_MARKERS
    }

    /**
     * Carries one unit of work: ADD_TERMINALS reads terminals, UPDATE_TRAILS reads newReports, and
     * every other type reads terminalMapItems; the fields a type does not use stay null.
     */
    private static class Job {
        private JobType type;
        private Collection<Terminal> terminals;
        private Collection<TerminalMapItem> terminalMapItems;
        private HashMap<Long,ArrayList<Report>> newReports;

        private Job(final JobType type, final Collection<Terminal> terminals, final Collection<TerminalMapItem> terminalMapItems) {
            this.type = type;
            this.terminals = terminals;
            this.terminalMapItems = terminalMapItems;
        }

        private Job(final JobType type, final HashMap<Long,ArrayList<Report>> newReports) {
            this.type = type;
            this.newReports = newReports;
        }

        public static Job addTerminalsJob(final Collection<Terminal> terminals) {
            return new Job(JobType.ADD_TERMINALS, terminals, null);
        }

        /**
         * Rejects ADD_TERMINALS because that type is dispatched with the Terminal collection,
         * which this factory leaves null.
         */
        public static Job addTerminalMapsJob(JobType type, final Collection<TerminalMapItem> terminalMapItems) {
            if (type == JobType.ADD_TERMINALS) {
                throw new IllegalArgumentException("type");
            }
            return new Job(type, null, terminalMapItems);
        }

        public JobType getType() {
            return type;
        }

        public Collection<Terminal> getTerminals() {
            return terminals;
        }

        public Collection<TerminalMapItem> getTerminalMapItems() {
            return terminalMapItems;
        }
    }

    /**
     * ConcurrentLinkedQueue lets jobs be added from any thread while the main thread polls them;
     * jobs come out first in, first out.
     */
    private Queue<Job> mJobQueue = new ConcurrentLinkedQueue<Job>();

    /**
     * Every call posts its own callback, so several may be pending at once; whichever runs first
     * does the work, and the later ones find fewer jobs or none.
     */
    private void schedule(Job job) {
        mJobQueue.add(job);
        reschedule();
    }

    private void reschedule() {
        // The 10 ms delay leaves a gap between batches in which the main looper can run its other
        // queued messages.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                partialProcess();
            }
        }, 10);
    }

    public void addTerminals(final Collection<Terminal> terminals) {
        schedule(Job.addTerminalsJob(terminals));
    }

    public void addTerminalTrails(final Collection<TerminalMapItem> terminalMapItems) {
        schedule(Job.addTerminalMapsJob(JobType.ADD_TRAILS, terminalMapItems));
    }

    public void addTerminalMarkers(final Collection<TerminalMapItem> terminalMapItems) {
        schedule(Job.addTerminalMapsJob(JobType.ADD_TERMINAL_MARKERS, terminalMapItems));
    }

    public void removeTerminalsAndTrails(final Collection<TerminalMapItem> terminalMapItems) {
        schedule(Job.addTerminalMapsJob(JobType.REMOVE_TERMINALS, terminalMapItems));
    }

    public void removeTrailsOnly(final Collection<TerminalMapItem> terminalMapItems) {
        schedule(Job.addTerminalMapsJob(JobType.REMOVE_TRAILS, terminalMapItems));
    }

    public void updateTrails(final HashMap<Long,ArrayList<Report>> newReports) {
        schedule(new Job(JobType.UPDATE_TRAILS, newReports));
    }

    private void partialProcess() {
        final long startTime = SystemClock.elapsedRealtime();
        // Time budget of 16 ms per batch; for example, starting at 5000 ms elapsed, the loop stops
        // taking new jobs once the clock reads 5016 or more.
        final long deadline = startTime + 16;
        if (mJobQueue.size() == 0) {
            return;
        }
        mMap.executeSynchronized(new Runnable() {
            @Override
            public void run() {
                Log.i("MapQueue", "Size " + mJobQueue.size());
                int jobCount = 0;
                // The clock is checked after each job, so at least one job runs per batch even if
                // that job alone takes longer than 16 ms.
                do {
                    Job job = mJobQueue.poll();
                    // poll returns null when the queue empties before the deadline.
                    if (job == null) {
                        break;
                    }
                    jobCount++;
                    switch (job.type) {
                        case ADD_TERMINALS:
                            delegate.addTerminals(job.terminals);
                            break;
                        case REMOVE_TERMINALS:
                            delegate.removeTerminals(job.terminalMapItems);
                            break;
                        case ADD_TRAILS:
                            delegate.addTrails(job.terminalMapItems);
                            break;
                        case REMOVE_TRAILS:
                            delegate.removeTrails(job.terminalMapItems);
                            break;
                        case UPDATE_TRAILS:
                            delegate.updateTrails(job.newReports);
                            break;
                        case ADD_TERMINAL_MARKERS:
                            delegate.addTerminalMarkers(job.terminalMapItems);
                            break;
                    }
                } while (SystemClock.elapsedRealtime() < deadline);
                Log.i("MapQueue", "Finished " + jobCount + " jobs in " + (SystemClock.elapsedRealtime() - startTime) + " ms");
            }
        });
        // Jobs left after the deadline are picked up by a new callback; because this check comes
        // after the batch, a queue emptied here posts nothing more.
        if (mJobQueue.size() > 0) {
            Log.i("MapQueue", "Reschedule for " + mJobQueue.size() + " jobs");
            reschedule();
        }
    }
}
