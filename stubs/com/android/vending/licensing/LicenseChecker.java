// Stand-in for the licence server's checker (com.android.vending.licensing): there is no licence
// server here, so every check is refused.
package com.android.vending.licensing;

public class LicenseChecker {
    public void checkAccess(l callback) {
        // Answers at once on the calling thread, unlike the real checker, which answers
        // asynchronously.
        callback.b();
    }
}
