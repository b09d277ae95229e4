/*
 * Wraps a Kotlin function as a platform back-invoked callback and adds it to or removes it from a
 * view's back dispatcher. register and unregister take Object and do nothing unless it is an
 * OnBackInvokedCallback and the view finds a dispatcher.
 */
package app.ui;

import widgets.BackInvokedCallbackWrapper;

import kotlin.jvm.functions.Function0;

import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public abstract class BackCallbackKt {
    public static final OnBackInvokedCallback createCallback(Function0 voidCallback) {
        return new BackInvokedCallbackWrapper(voidCallback, 1);
    }

    public static final void register(View view, Object object) {
        if (object instanceof OnBackInvokedCallback) {
            OnBackInvokedDispatcher dispatcher = view.findOnBackInvokedDispatcher();
            if (dispatcher != null) {
                // PRIORITY_OVERLAY places this callback ahead of default-priority ones, so it
                // receives back events first.
                dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, (OnBackInvokedCallback) object);
            }
        }
    }

    public static final void unregister(View view, Object object) {
        if (object instanceof OnBackInvokedCallback) {
            OnBackInvokedDispatcher dispatcher = view.findOnBackInvokedDispatcher();
            if (dispatcher != null) {
                dispatcher.unregisterOnBackInvokedCallback((OnBackInvokedCallback) object);
            }
        }
    }
}
