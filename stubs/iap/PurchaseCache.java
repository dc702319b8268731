// Stand-in for the Facebook SDK's InAppPurchaseLoggerManager purchase cache, under the name the
// merged AppUtils.logPurchases uses: the served SDK keeps this cache private. It is read from the
// same preference file and key the SDK uses.
package iap;

import android.content.Context;
import android.content.SharedPreferences;

import com.facebook.FacebookSdk;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class PurchaseCache {
    public static final PurchaseCache INSTANCE = new PurchaseCache();
    /** The preference file holding the recorded purchase tokens. */
    public static SharedPreferences sharedPreferences;
    /** Recorded purchases as "token;seconds". */
    public static final Set<String> cachedPurchaseSet = new HashSet<>();
    /** Recorded purchase tokens with the second each was recorded. */
    public static final Map<String, Long> cachedPurchaseMap = new HashMap<>();

    /** Loads the recorded purchases into cachedPurchaseSet and cachedPurchaseMap. */
    public void readPurchaseCache() {
        sharedPreferences = FacebookSdk.getApplicationContext().getSharedPreferences("com.facebook.internal.iap.PRODUCT_DETAILS", Context.MODE_PRIVATE);
        cachedPurchaseSet.addAll(sharedPreferences.getStringSet("PURCHASE_DETAILS_SET", new HashSet<>()));
        for (String purchase : cachedPurchaseSet) {
            String[] parts = purchase.split(";", 2);
            cachedPurchaseMap.put(parts[0], Long.parseLong(parts[1]));
        }
    }
}
