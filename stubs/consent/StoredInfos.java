// Stand-in for the consent SDK's stored consent values, sent to the form as JSON.
package consent;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public final class StoredInfos {
    public final Map<String, Object> values = new HashMap<>();

    public JSONObject toJson() {
        return new JSONObject(this.values);
    }
}
