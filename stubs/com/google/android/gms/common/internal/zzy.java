// Stand-in for Google Play services' account holder that unnamed.AccountCreator parcels: a version,
// an account and a number, nothing more.
package com.google.android.gms.common.internal;

import android.accounts.Account;

public class zzy {

    /** The parcel format's version. */
    public final int a;
    private final Account account;
    private final int number;

    public zzy(int version, Account account, int number) {
        this.a = version;
        this.account = account;
        this.number = number;
    }

    public Account a() {
        return account;
    }

    public int b() {
        return number;
    }
}
