// Stand-in for the Piwik Android SDK's CustomVariables (the SDK is not served here): index -> [name, value], written as JSON.
package Ce;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class c_2 {
    public final Map<String, Object> a = new HashMap<>();

    public void a(int index, String name, String value) {
        JSONArray pair = new JSONArray();
        pair.put(name);
        pair.put(value);
        a.put(Integer.toString(index), pair);
    }

    @Override
    public String toString() {
        return new JSONObject(a).toString();
    }
}
