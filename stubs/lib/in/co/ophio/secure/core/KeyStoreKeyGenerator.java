/*
 * Stand-in for ophio's secure-preferences key generator (in.co.ophio.secure.core, not served by any
 * registry here): hands out the app's preference secret. The secret is 32 random bytes (Base64),
 * generated on first use and kept in a private SharedPreferences file of its own, named after the
 * package, so the same secret comes back on every later app start.
 */
package in.co.ophio.secure.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

public class KeyStoreKeyGenerator {

    private static final String STORE_FILE_SUFFIX = "_secure_core_keys";
    private static final String SECRET_ENTRY = "secret";
    private static final int SECRET_BYTES = 32;

    private final SharedPreferences store;

    private KeyStoreKeyGenerator(SharedPreferences store) {
        this.store = store;
    }

    /** A generator whose secret belongs to packageName (the app's package). */
    public static KeyStoreKeyGenerator get(Context context, String packageName) {
        return new KeyStoreKeyGenerator(
                context.getSharedPreferences(packageName + STORE_FILE_SUFFIX, Context.MODE_PRIVATE));
    }

    /**
     * The stored secret, or a newly generated one that is stored first.
     *
     * @throws IOException when a new secret cannot be written
     */
    public String loadOrGenerateKeys() throws GeneralSecurityException, IOException {
        synchronized (KeyStoreKeyGenerator.class) {
            String secret = store.getString(SECRET_ENTRY, null);
            if (secret == null) {
                byte[] bytes = new byte[SECRET_BYTES];
                new SecureRandom().nextBytes(bytes);
                secret = Base64.encodeToString(bytes, Base64.NO_WRAP);
                if (!store.edit().putString(SECRET_ENTRY, secret).commit()) {
                    throw new IOException("Could not store the generated preference secret");
                }
            }
            return secret;
        }
    }
}
