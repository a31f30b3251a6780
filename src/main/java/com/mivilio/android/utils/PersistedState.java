package com.mivilio.android.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Abstract base for state kept in the default SharedPreferences, where each value is a
 * PersistableItem stored under the subclass's tag base plus a suffix. An item loads its stored
 * copy when it is built, or stores the given default if there is none, and every change rewrites
 * the whole serialized value with a synchronous commit. The list subclasses change the held
 * collection in place and then store it again.
 */
public abstract class PersistedState {
    SharedPreferences mSharedPrefs;
    protected Context mContext;
    String mTagBase;

    public PersistedState(Context context, String tagBase) {
        mContext = context;
        mSharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        mTagBase = tagBase;
    }


    /**
     * An inner class, so it needs an enclosing PersistedState to supply the preferences and tag
     * base.
     */
    public class PersistableArrayList<T> extends PersistableItem<ArrayList<T>> {
        public PersistableArrayList(String tagSuffix, ArrayList<T> defaultVal) {
            super(tagSuffix, defaultVal);
        }

        public void update(List<T> newList) {
            // Copying into a new ArrayList accepts any List and keeps later changes to the
            // caller's list from reaching the stored value.
            super.update(new ArrayList<>(newList));
        }

        public T itemAtIndex(int index) {
            return get().get(index);
        }

        public void addItem(T item) {
            get().add(item);
            reCache();
        }

        public void removeItemAtIndex(int index) {
            get().remove(index);
            reCache();
        }

        /**
         * Overrides the item's clear: empties the list and stores the empty list instead of
         * storing null.
         */
        public void clear() { get().clear(); reCache(); }
    }

    public class PersistableLinkedList<T> extends PersistableItem<LinkedList<T>> {

        public PersistableLinkedList(String tagSuffix, LinkedList<T> defaultVal) {
            super(tagSuffix, defaultVal);
        }

        public int size() {
            return get().size();
        }

        /**
         * Adds at the tail while pop takes from the head, so push and pop together work as a FIFO
         * queue.
         */
        public void push(T item) {
            get().add(item);
            reCache();
        }

        public T pop() {
            // LinkedList.pop throws NoSuchElementException when the list is empty; nothing is
            // stored in that case.
            T item = get().pop();
            reCache();
            return item;
        }

        public T peekFirst() { return get().peekFirst(); }

        public void clear() { get().clear(); reCache(); }
    }

    public class PersistableItem<T extends Serializable> {
        public final String tag;
        private T item;

        public PersistableItem(String tagSuffix, T defaultVal) {
            // e.g. base "map_" with suffix "trail" gives the key map_trail; two items built with
            // the same key overwrite each other.
            tag = mTagBase + tagSuffix;
            T cached = getCache();
            // A missing or unreadable entry makes the default the value and stores it right away.
            if (cached == (null)) {
                item = defaultVal;
                reCache();
            } else {
                item = cached;
            }
        }

        public void clear() {
            // Storing null writes an empty string, which the next read turns back into null.
            item = null;
            reCache();
        }

        protected void reCache() {
            SharedPreferences.Editor editor = mSharedPrefs.edit();
            try {
                editor.putString(tag, ObjectSerializer.serialize(item));
            } catch (IOException e) {
                // Unlike a failed read, which is only logged, a failed write is thrown to the
                // caller.
                throw new IllegalStateException("Could not serialize value for " + tag, e);
            }
            editor.commit();
        }

        @SuppressWarnings("unchecked")
        private T getCache() {
            T retVal = null;
            try {
                retVal = (T)ObjectSerializer.deserialize(mSharedPrefs.getString(tag, null));
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            return retVal;
        }

        /**
         * Package-private; the list subclasses wrap it with typed update methods.
         */
        void update(T newItem) {
            item = newItem;
            reCache();
        }

        public T get() {
            // A null item, e.g. after clear(), is reloaded from storage; after clear that reload
            // also gives null.
            if (item == null) {
                item = getCache();
            }
            return item;
        }
    }
}
