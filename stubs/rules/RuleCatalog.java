// Stands in for the Facebook SDK's Model (its constructor is not open to Java): the weights by
// name, and the SDK's mapping from the file's weight names to the model's.
package rules;

import com.facebook.appevents.ml.MTensor;

import java.util.HashMap;
import java.util.Map;

public final class RuleCatalog {
    public static final HashMap<String, String> aliases = new HashMap<>();

    static {
        aliases.put("embedding.weight", "embed.weight");
        aliases.put("dense1.weight", "fc1.weight");
        aliases.put("dense2.weight", "fc2.weight");
        aliases.put("dense3.weight", "fc3.weight");
        aliases.put("dense1.bias", "fc1.bias");
        aliases.put("dense2.bias", "fc2.bias");
        aliases.put("dense3.bias", "fc3.bias");
    }

    public final Map<String, MTensor> weights;

    public RuleCatalog(Map<String, MTensor> weights, Object marker) {
        this.weights = weights;
    }
}
