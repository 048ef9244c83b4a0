/*
 * Turns the JSON objects of the web page bridge into NavigationEvent values and back. fromJson
 * reads the whole value as a map and looks up its "name" in ROUTES to choose the subclass. It then
 * fills that subclass's fields leniently, using defaults where it can. A missing or unknown name
 * becomes Unknown. toJson writes only the route, which NavigationEvent.route() finds by searching
 * ROUTES in reverse.
 */
package nl.selsaren.pubble.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class NavigationEventJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NavigationEvent>() {
    private val anyAdapter: JsonAdapter<Any> = moshi.adapter(Any::class.java)

    override fun fromJson(reader: JsonReader): NavigationEvent? {
        // A JSON value that is not an object, such as an array, a string or null, yields null
        // instead of an event.
        val json = reader.readJsonValue() as? Map<*, *> ?: return null
        val name = json["name"] as? String
        // A missing or non-string name gives ROUTES[null], which is null, so it falls to
        // Unknown(null).
        return when (ROUTES[name]) {
            // The id may be a number or a string: 42.0 becomes "42", and "a1" is kept as is. Any
            // other id makes the cast throw.
            NavigationEvent.Article::class -> NavigationEvent.Article(
                id = (json["id"] as? Number)?.toLong()?.toString() ?: json["id"] as String,
                title = json["title"] as? String ?: "",
            )
            NavigationEvent.Register::class -> NavigationEvent.Register
            // A missing eventId becomes 0. Entries of images that are not objects are dropped, so
            // [{"id":3,"url":"u"}, 5] gives one Image with null alt and caption.
            NavigationEvent.AppGallery::class -> NavigationEvent.AppGallery(
                eventId = (json["eventId"] as? Number)?.toInt() ?: 0,
                images = (json["images"] as? List<*>).orEmpty().filterIsInstance<Map<*, *>>().map { image ->
                    NavigationEvent.AppGallery.Image(
                        id = (image["id"] as? Number)?.toInt() ?: 0,
                        url = image["url"] as? String ?: "",
                        alt = image["alt"] as? String,
                        caption = image["caption"] as? String,
                    )
                },
            )
            NavigationEvent.Settings::class -> NavigationEvent.Settings
            NavigationEvent.OsAppSettings::class -> NavigationEvent.OsAppSettings
            NavigationEvent.CookieConsent::class -> NavigationEvent.CookieConsent
            // A numeric eventId 7 becomes "7", a string or boolean keeps its toString, and a
            // missing one stays null.
            NavigationEvent.ImageLinkDialog::class -> NavigationEvent.ImageLinkDialog(
                eventId = (json["eventId"] as? Number)?.toLong()?.toString() ?: json["eventId"]?.toString(),
                url = json["url"] as? String,
            )
            NavigationEvent.LoginOrRegister::class -> NavigationEvent.LoginOrRegister
            NavigationEvent.PageByPath::class -> NavigationEvent.PageByPath(
                path = json["path"] as? String ?: "",
                title = json["title"] as? String,
            )
            NavigationEvent.Login::class -> NavigationEvent.Login
            else -> NavigationEvent.Unknown(name)
        }
    }

    /**
     * Only the route is written, so payload fields such as id or images are not serialized.
     */
    override fun toJson(writer: JsonWriter, value_: NavigationEvent?) {
        writer.beginObject()
        writer.name("name")
        writer.value(value_?.route())
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(NavigationEvent)"

    internal companion object {
        /**
         * route() returns the first key mapped to a class, so each class should appear under one
         * key only.
         */
        val ROUTES = mapOf(
            "article" to NavigationEvent.Article::class,
            "register" to NavigationEvent.Register::class,
            "appGallery" to NavigationEvent.AppGallery::class,
            "settings" to NavigationEvent.Settings::class,
            "osAppSettings" to NavigationEvent.OsAppSettings::class,
            "cookieConsent" to NavigationEvent.CookieConsent::class,
            "imageLinkDialog" to NavigationEvent.ImageLinkDialog::class,
            "loginOrRegister" to NavigationEvent.LoginOrRegister::class,
            "pageByPath" to NavigationEvent.PageByPath::class,
            "login" to NavigationEvent.Login::class,
        )
    }
}
