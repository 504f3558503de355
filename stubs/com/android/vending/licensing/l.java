// Stand-in for the licence library's callback interface (com.android.vending.licensing), which no
// package registry serves: only the three members that LicenseCallback implements.
package com.android.vending.licensing;

public interface l {
    /** The licence is granted. */
    void a();

    /** The licence is refused. */
    void b();

    /** The check could not be made. */
    void c();
}
