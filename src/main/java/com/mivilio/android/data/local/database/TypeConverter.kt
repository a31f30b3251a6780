/*
 * Room converters that store string lists as JSON text through Gson and dates as epoch-millisecond
 * longs, passing null through for dates.
 */
package com.mivilio.android.data.local.database

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Date

class TypeConverter {
    @androidx.room.TypeConverter
    fun fromList(stringList: List<String>): String {
        return Gson().toJson(stringList)
    }

    @androidx.room.TypeConverter
    fun toList(jsonString: String): List<String> {
        // The TypeToken keeps the List<String> element type that erasure would drop.
        val listType = object : TypeToken<List<String>>() {}.type
        return Gson().fromJson(jsonString, listType) as List<String>
    }

    @androidx.room.TypeConverter
    fun toTimestamp(date: Date?): Long? {
        return date?.time
    }

    @androidx.room.TypeConverter
    fun toDate(timestamp: Long?): Date? {
        return timestamp?.let { Date(it) }
    }
}
