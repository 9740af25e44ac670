/*
 * Keeps a set of string and boolean settings in the app's default shared preferences, each under a
 * fixed key. Every typed property and setter goes through getValue or putValue. These pick the
 * matching SharedPreferences getter or Editor putter from the runtime type of the default or
 * value, and any other type throws UnsupportedOperationException. Each write goes through edit,
 * which opens one editor, runs the caller's block on it and commits.
 */
package app.affiliate.tracking.device

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

/**
 * Обёртка над настройками [PreferenceManager.getDefaultSharedPreferences]
 */
class AppPrefs(private val context: Context) {

    /**
     * The branch follows the type of the default, so it must match the type the key was stored
     * with. For example, getValue("UNIQUE", true) reads through getBoolean and returns true when
     * the key is absent.
     */
    fun getValue(key: String, default: Any): Any? {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        return when (default) {
            is String -> prefs.getString(key, default)
            is Int -> prefs.getInt(key, default)
            is Boolean -> prefs.getBoolean(key, default)
            is Float -> prefs.getFloat(key, default)
            is Long -> prefs.getLong(key, default)
            else -> throw UnsupportedOperationException("Not yet implemented")
        }
    }

    /**
     * Each call goes through edit, so every single put is committed on its own.
     */
    fun putValue(key: String, value: Any) {
        edit {
            when (value) {
                is String -> putString(key, value)
                is Int -> putInt(key, value)
                is Boolean -> putBoolean(key, value)
                is Float -> putFloat(key, value)
                is Long -> putLong(key, value)
                else -> throw UnsupportedOperationException("Not yet implemented")
            }
        }
    }

    /**
     * The block runs with the editor as its receiver, so several puts in one block land in a
     * single commit, and commit writes synchronously on the calling thread.
     */
    fun edit(function: SharedPreferences.Editor.() -> Unit) {
        with(PreferenceManager.getDefaultSharedPreferences(context)) {
            val editor = this.edit()
            editor.function()
            editor.commit()
        }
    }

    val subId1: String
        get() = getValue("sub_id1", "") as String

    fun setSubId1(subId: String) {
        putValue("sub_id1", subId)
    }

    val subId: String
        get() = getValue("sub_id", "") as String

    fun setSubId(subId: String) {
        putValue("sub_id", subId)
    }

    /**
     * Reads true when the key has never been written.
     */
    val unique: Boolean
        get() = getValue("UNIQUE", true) as Boolean

    fun setUnique(unique: Boolean) {
        putValue("UNIQUE", unique)
    }

    val appLinkTraffic: String
        get() = getValue("APP_LINK_TRAFFIC", "") as String

    fun setAppLinkTraffic(traffic: String) {
        putValue("APP_LINK_TRAFFIC", traffic)
    }

    val affId: String
        get() = getValue("aff_id", "") as String

    fun setAffId(affId: String) {
        putValue("aff_id", affId)
    }

    var reviewsUrl: String
        get() = getValue("REVIEWS_URL", "") as String
        set(value) = putValue("REVIEWS_URL", value)

    val subId3: String
        get() = getValue("sub_id3", "") as String

    fun setSubId3(subId: String) {
        putValue("sub_id3", subId)
    }

    var advertUrl: String
        get() {
            // Passing defaultAdvertUrl as the default also covers a key that was never written.
            val url = getValue("ADVERT_URL", defaultAdvertUrl) as String
            // An empty stored value falls back to the default URL
            return if (url.isEmpty()) defaultAdvertUrl else url
        }
        set(value) = putValue("ADVERT_URL", value)

    /**
     * Reads an empty string until it is set, and in that case advertUrl also reads empty.
     */
    var defaultAdvertUrl: String
        get() = getValue("DEFAULT_ADVERT_URL", "") as String
        set(value) = putValue("DEFAULT_ADVERT_URL", value)

    var messagesUrl: String
        get() = getValue("MESSAGES_URL", "") as String
        set(value) = putValue("MESSAGES_URL", value)

    fun getSubId2(): String {
        return getValue("sub_id2", "") as String
    }

    fun setSubId2(subId: String) {
        putValue("sub_id2", subId)
    }
}
