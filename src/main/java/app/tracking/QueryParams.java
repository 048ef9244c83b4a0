/*
 * Holds query parameters in insertion order and appends them to a StringBuilder as a query string.
 */
package app.tracking;

import java.util.LinkedHashMap;
import java.util.Map;

public final class QueryParams {
    public final LinkedHashMap<String, String> params = new LinkedHashMap<>();

    public final void appendTo(StringBuilder sb) {
        LinkedHashMap<String, String> linkedHashMap = this.params;
        // An empty map appends nothing, not even the "?".
        if (linkedHashMap.isEmpty()) {
            return;
        }
        sb.append("?");
        int i = 0;
        for (Map.Entry<String, String> entry : linkedHashMap.entrySet()) {
            sb.append(entry.getKey() + "=" + entry.getValue());
            i++;
            // "&" goes only between entries, so {a=1, b=2} gives "?a=1&b=2".
            if (i < linkedHashMap.size()) {
                sb.append("&");
            }
        }
    }
}
