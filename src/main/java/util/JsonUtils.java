/*
 * Wraps one shared Gson instance for converting objects to and from JSON.
 */
package util;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public class JsonUtils {
    public static Gson mapper = null;

    static {
        if (mapper == null) mapper = new Gson();
    }

    /**
     * Converts by round-tripping obj through JSON; when that yields null or throws, obj.toString()
     * is parsed as JSON instead. For example, a String holding JSON serializes to a quoted JSON
     * string, which Gson rejects for an object type, so the second parse reads the text itself.
     */
    public static <T> T convert(Object obj, Class<T> valueType) {
        T result = null;
        try {
            if (mapper != null) {
                result = mapper.fromJson(toJson(obj), valueType);
                if (result == null)
                    result = mapper.fromJson(obj.toString(), valueType);
            }
        } catch (IllegalStateException | JsonSyntaxException e) {
            e.printStackTrace();
        }
        if (result == null)
            try {
                if (mapper != null)
                    result = mapper.fromJson(obj.toString(), valueType);
            } catch (IllegalStateException | JsonSyntaxException e) {
                e.printStackTrace();
            }
        return result;
    }

    public static String toJson(Object obj) {
        if (mapper != null)
            return mapper.toJson(obj);
        return null;
    }

    /**
     * Gson returns null for a null or empty string, which ProtocolFetcher treats as a failed
     * request.
     */
    public static <T> T fromJson(String json, Class<T> valueType) {
        if (mapper != null)
            return mapper.fromJson(json, valueType);
        return null;
    }
}
