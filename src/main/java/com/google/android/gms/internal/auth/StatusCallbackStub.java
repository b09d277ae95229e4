/*
 * Receives a Status through transaction code 1 and completes a TaskCompletionSource with it,
 * choosing the path by kind. Kinds 0 and 1 always call TaskUtil.setResultOrApiException with a
 * null result. Kind 2, and any other value, first checks for status code 6 and passes the
 * exception from ApiExceptionUtil.fromStatus straight to setException; otherwise it uses the same
 * helper.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;

import binder.BinderStub;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.common.internal.ApiExceptionUtil;

import com.google.android.gms.tasks.TaskCompletionSource;

import transact.ParcelReader;

public final class StatusCallbackStub extends BinderStub implements com.google.android.gms.common.api.internal.IStatusCallback
{
    /**
     * Chooses the completion path in onResult; any value other than 0, 1 or 2 behaves exactly like
     * 2.
     */
    public final int kind;
    public final TaskCompletionSource taskSource;

    public StatusCallbackStub(final int kind, final TaskCompletionSource callback) {
        super("com.google.android.gms.common.api.internal.IStatusCallback", 1);
        this.kind = kind;
        this.taskSource = callback;
    }

    @Override
    public final boolean dispatchTransaction(final int n, final Parcel parcel, final Parcel parcel2) {
        // Only code 1 is handled; any other code returns false without reading the parcel.
        if (n == 1) {
            final Status status = (Status)ParcelReader.readTyped(parcel, Status.CREATOR);
            ParcelReader.finishRead(parcel);
            this.onResult(status);
            return true;
        }
        return false;
    }

    @Override
    public final void onResult(final Status status) {
        // Example: kind 0 with status code 6 still goes through setResultOrApiException, while
        // kind 2 or kind 5 with code 6 takes the setException branch.
        switch (kind) {
            case 0: {
                TaskUtil.setResultOrApiException(status, null, this.taskSource);
                break;
            }
            case 1: {
                TaskUtil.setResultOrApiException(status, null, this.taskSource);
                break;
            }
            case 2: {
                // status code 6 is reported through the dedicated exception path
                if (status.getStatusCode() == 6) {
                    this.taskSource.setException(ApiExceptionUtil.fromStatus(status));
                } else {
                    TaskUtil.setResultOrApiException(status, null, this.taskSource);
                }
                break;
            }
            default: {
                if (status.getStatusCode() == 6) {
                    this.taskSource.setException(ApiExceptionUtil.fromStatus(status));
                } else {
                    TaskUtil.setResultOrApiException(status, null, this.taskSource);
                }
                break;
            }
        }
    }
}
