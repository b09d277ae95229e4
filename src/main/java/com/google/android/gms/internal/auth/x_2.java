/*
 * Holds a non-null name and PendingIntent and writes them as a safe-parcel. Field 1 is a constant
 * int 1, field 2 is the name and field 3 is the PendingIntent.
 */
package com.google.android.gms.internal.auth;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import parcelwriter.ParcelWriter;

public final class x_2 extends AbstractSafeParcelable
{
    public static final Parcelable.Creator<x_2> CREATOR;
    public final String name;
    public final PendingIntent pendingIntent;

    /**
     * Both arguments are checked before they are stored, so a null fails at construction rather
     * than later, when the object is written.
     */
    public x_2(final String name, final PendingIntent pendingIntent) {
        Preconditions.checkNotNull(name);
        this.name = name;
        Preconditions.checkNotNull(pendingIntent);
        this.pendingIntent = pendingIntent;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        // The value from beginHeader must be passed to finishHeader once every field has been
        // written.
        final int header = ParcelWriter.beginHeader(20293, parcel);
        // Field 1 is written by hand as a header with id 1 and size 4, followed by the int 1, so
        // every instance writes the same value.
        ParcelWriter.writeFieldHeader(parcel, 1, 4);
        parcel.writeInt(1);
        ParcelWriter.writeString(parcel, 2, this.name, false);
        ParcelWriter.writeParcelable(parcel, 3, this.pendingIntent, n, false);
        ParcelWriter.finishHeader(header, parcel);
    }

    static {
        CREATOR = new p_2(4);
    }
}
