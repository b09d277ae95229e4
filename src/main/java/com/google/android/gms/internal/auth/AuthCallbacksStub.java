/*
 * Decodes incoming transactions for the auth callbacks interface and hands them to one of two
 * overridable handlers: code 1 carries a ProxyResponse and code 2 a String. Both default handlers
 * throw UnsupportedOperationException, so a subclass has to override whichever callback it
 * expects.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;

import com.google.android.gms.auth.api.proxy.ProxyResponse;

public abstract class AuthCallbacksStub extends zzb implements A_2
{
    public AuthCallbacksStub() {
        super("com.google.android.gms.auth.api.internal.IAuthCallbacks");
    }

    @Override
    public void b(final ProxyResponse obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void d(final String str) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean zza(final int n, final Parcel parcel, final Parcel parcel2, final int n2) {
        switch (n) {
            default: {
                return false;
            }
            case 1: {
                final ProxyResponse proxyResponse = (ProxyResponse)zzc.zza(parcel, ProxyResponse.CREATOR);
                zzc.zzb(parcel);
                this.b(proxyResponse);
                parcel2.writeNoException();
                return true;
            }
            case 2: {
                // Code 2 reads a plain String straight from the parcel, unlike code 1, which uses
                // the typed reader.
                final String string = parcel.readString();
                zzc.zzb(parcel);
                this.d(string);
                parcel2.writeNoException();
                return true;
            }
        }
    }
}
