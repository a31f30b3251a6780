/*
 * A HashSet that can copy itself to and from one SharedPreferences string entry under a key the
 * caller chooses. Saving serializes the set's elements through ObjectSerializer, and loading
 * deserializes a stored copy and replaces the current contents. Nothing is written automatically:
 * callers call saveToStorage after changes and updateFromStorage to reload. Elements must be
 * Serializable for saving to work.
 */
package com.mivilio.android.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.io.IOException;
import java.io.Serializable;
import java.util.HashSet;

public class PersistableHashSet<T> extends HashSet<T> implements Serializable {
    /**
     * Transient, so serializing the set stores only its elements and not the context, preferences
     * or key.
     */
    private transient Context mContext;
    private transient SharedPreferences mSharedPrefs;
    private transient String mPrefsKey;

    public PersistableHashSet(Context c, String prefsKey){
        mContext = c;
        mPrefsKey = prefsKey;
        mSharedPrefs = PreferenceManager.getDefaultSharedPreferences(c);
    }

    protected void reCache() {
        SharedPreferences.Editor editor = mSharedPrefs.edit();
        try {
            editor.putString(mPrefsKey, ObjectSerializer.serialize(this));
        } catch (IOException e) {
            e.printStackTrace();
        }
        editor.commit();
    }

    @SuppressWarnings("unchecked")
    private PersistableHashSet<T> getCache() {
        PersistableHashSet<T> retVal = null;
        try {
            retVal = (PersistableHashSet<T>)ObjectSerializer.deserialize(mSharedPrefs.getString(mPrefsKey, null));
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return retVal;
    }

    public void updateFromStorage() {
        // Cleared first, so a missing or unreadable entry leaves the set empty instead of keeping
        // stale items.
        this.clear();
        PersistableHashSet<T> storedSelf = getCache();
        if (storedSelf == null) return;
        this.addAll(storedSelf);
    }

    public void saveToStorage() {
        reCache();
    }

    public void clearStorage() {
        this.clear();
        reCache();
    }
}
