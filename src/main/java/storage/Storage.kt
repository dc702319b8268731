package storage

import com.facebook.appevents.ml.Utils
import com.google.gson.Gson
import java.io.File
import utils.PreferenceManager

/**
 * The app's object store: each value is kept as JSON in the preference store under its key and
 * read back as the class asked for. A null value reads back as null.
 */
object Storage {

    private val gson = Gson()

    @JvmStatic
    fun put(key: String, value: Any?) {
        PreferenceManager.getInstance().putString(key, gson.toJson(value))
    }

    @JvmStatic
    fun <T> get(key: String, type: Class<T>): T? {
        val json = PreferenceManager.getInstance().getString(key, "")
        return if (json.isEmpty()) null else gson.fromJson(json, type)
    }

    /** The folder the Facebook SDK keeps its model and rule files in. */
    @JvmStatic
    fun rulesDirectory(): File? = Utils.getMlDir()
}
