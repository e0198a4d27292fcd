/*
 * Stand-in for ophio's obscured-preferences builder (in.co.ophio.secure.core, not served by any
 * registry here): configures and creates a SharedPreferences whose keys and/or values are stored
 * encrypted with a key derived from a secret, over the platform SharedPreferences file of the given
 * name (see ObscuredSharedPreferences).
 */
package in.co.ophio.secure.core;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

public class ObscuredPreferencesBuilder {

    private Application application;
    private boolean obfuscateValue;
    private boolean obfuscateKey;
    private String sharePrefFileName;
    private String secret;

    public ObscuredPreferencesBuilder setApplication(Application application) {
        this.application = application;
        return this;
    }

    public ObscuredPreferencesBuilder obfuscateValue(boolean obfuscateValue) {
        this.obfuscateValue = obfuscateValue;
        return this;
    }

    public ObscuredPreferencesBuilder obfuscateKey(boolean obfuscateKey) {
        this.obfuscateKey = obfuscateKey;
        return this;
    }

    public ObscuredPreferencesBuilder setSharePrefFileName(String sharePrefFileName) {
        this.sharePrefFileName = sharePrefFileName;
        return this;
    }

    public ObscuredPreferencesBuilder setSecret(String secret) {
        this.secret = secret;
        return this;
    }

    /**
     * @throws IllegalStateException when the application or file name is missing, or when keys or
     *                               values are to be obscured without a secret
     */
    public SharedPreferences createSharedPrefs() {
        if (application == null) {
            throw new IllegalStateException("setApplication was not called");
        }
        if (sharePrefFileName == null || sharePrefFileName.isEmpty()) {
            throw new IllegalStateException("setSharePrefFileName was not called");
        }
        if ((obfuscateKey || obfuscateValue) && (secret == null || secret.isEmpty())) {
            throw new IllegalStateException("A secret is needed to obscure keys or values");
        }
        SharedPreferences plain = application.getSharedPreferences(sharePrefFileName, Context.MODE_PRIVATE);
        return new ObscuredSharedPreferences(plain, secret, obfuscateKey, obfuscateValue);
    }
}
