// Stand-in for the Piwik Android SDK's CustomVariables (the SDK is not served here): index -> [name, value], written as JSON.
package pro.piwik.sdk.extra;

import java.util.HashMap;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;

public class CustomVariables {
    public final Map<String, Object> variables = new HashMap<>();

    public void put(int index, String name, String value) {
        JSONArray pair = new JSONArray();
        pair.put(name);
        pair.put(value);
        variables.put(Integer.toString(index), pair);
    }

    @Override
    public String toString() {
        return new JSONObject(variables).toString();
    }
}
