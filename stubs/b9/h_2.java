// Stand-in for the Facebook SDK's InAppPurchaseLoggerManager purchase cache, under the name the
// merged AppUtils.logPurchases uses: the served SDK keeps this cache private. It is read from the
// same preference file and key the SDK uses.
package b9;

import android.content.Context;
import android.content.SharedPreferences;

import com.facebook.FacebookSdk;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class h_2 {
    public static final h_2 a = new h_2();
    /** The preference file holding the recorded purchase tokens. */
    public static SharedPreferences b;
    /** Recorded purchases as "token;seconds". */
    public static final Set<String> c = new HashSet<>();
    /** Recorded purchase tokens with the second each was recorded. */
    public static final Map<String, Long> d = new HashMap<>();

    /** Loads the recorded purchases into c and d. */
    public void a() {
        b = FacebookSdk.getApplicationContext().getSharedPreferences("com.facebook.internal.iap.PRODUCT_DETAILS", Context.MODE_PRIVATE);
        c.addAll(b.getStringSet("PURCHASE_DETAILS_SET", new HashSet<>()));
        for (String purchase : c) {
            String[] parts = purchase.split(";", 2);
            d.put(parts[0], Long.parseLong(parts[1]));
        }
    }
}
