/*
 * Registers a back-gesture callback for a MaterialBackHandler with the view's
 * OnBackInvokedDispatcher, using a delegate picked at construction by platform level. On API 34
 * and up the delegate passes the predictive back gesture's start, progress, cancel and invoke
 * events to the handler. On API 33 only the final invoke is passed on, and below 33 there is no
 * delegate, so every call does nothing. Callers pair registerDefault or registerOverlay with
 * unregisterCallback, and a second register while a callback is held does nothing.
 */
package app.backgesture;

import android.os.Build.VERSION;
import android.os.Build.VERSION_CODES;
import android.view.View;
import android.window.BackEvent;
import android.window.OnBackAnimationCallback;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.activity.BackEventCompat;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.google.android.material.motion.MaterialBackHandler;

public final class BackAnimationController {

  /**
   * Null below API 33; this is what isSupported reports, and it turns registration and
   * unregistration into no-ops.
   */
  @Nullable private final BackCallbackDelegate delegate;

  private final MaterialBackHandler target;

  private final View view;

  /**
   * Holds at most one callback at a time, and the non-null callback field also serves as the
   * registered flag that the API 34 subclass checks.
   */
  private static class BackCallbackApi33 implements BackCallbackDelegate {

    @Nullable @RequiresApi(VERSION_CODES.TIRAMISU) private OnBackInvokedCallback callback;

    /**
     * The API 34 subclass overrides this; here the callback only calls handleBackInvoked when the
     * gesture commits.
     */
    @RequiresApi(VERSION_CODES.TIRAMISU)
    OnBackInvokedCallback createCallback(MaterialBackHandler target) {
      return target::handleBackInvoked;
    }

    boolean isRegistered() {
      return callback != null;
    }

    @Override
    public void register(MaterialBackHandler target, View view, boolean isOverlay) {
      // Without this guard a second call would put another callback on the dispatcher and lose the
      // reference to the first, so it could not be unregistered.
      if (callback != null) {
        return;
      }
      OnBackInvokedDispatcher dispatcher = view.findOnBackInvokedDispatcher();
      // A view with no dispatcher gets nothing registered and callback stays null, so a later
      // register call can try again.
      if (dispatcher == null) {
        return;
      }
      // Overlay priority lets this callback get the back event before callbacks at default
      // priority.
      int priority =
          isOverlay
              ? OnBackInvokedDispatcher.PRIORITY_OVERLAY
              : OnBackInvokedDispatcher.PRIORITY_DEFAULT;
      // The field is set before registering, so isRegistered is already true when the dispatcher
      // first calls back.
      callback = createCallback(target);
      dispatcher.registerOnBackInvokedCallback(priority, callback);
    }

    @Override
    public void unregister(View view) {
      OnBackInvokedDispatcher dispatcher = view.findOnBackInvokedDispatcher();
      if (dispatcher == null) {
        return;
      }
      dispatcher.unregisterOnBackInvokedCallback(callback);
      // Clearing the field makes the API 34 callbacks ignore any progress event still delivered,
      // and lets register run again.
      callback = null;
    }
  }

  @RequiresApi(VERSION_CODES.UPSIDE_DOWN_CAKE)
  private static class BackCallbackApi34 extends BackCallbackApi33 {

    @Override
    OnBackInvokedCallback createCallback(MaterialBackHandler target) {
      // OnBackAnimationCallback gives the handler the gesture's in-progress events, each wrapped
      // in BackEventCompat for the handler API.
      return new OnBackAnimationCallback() {
        @Override
        public void onBackStarted(BackEvent backEvent) {
          // Events that arrive after unregisterCallback are dropped; onBackInvoked below skips
          // this check and is always passed on.
          if (!isRegistered()) {
            return;
          }
          target.startBackProgress(new BackEventCompat(backEvent));
        }

        @Override
        public void onBackProgressed(@NonNull BackEvent backEvent) {
          if (!isRegistered()) {
            return;
          }
          target.updateBackProgress(new BackEventCompat(backEvent));
        }

        @Override
        public void onBackInvoked() {
          target.handleBackInvoked();
        }

        @Override
        public void onBackCancelled() {
          if (!isRegistered()) {
            return;
          }
          target.cancelBackProgress();
        }
      };
    }
  }

  /**
   * Shared surface of the two API-level implementations, so the controller holds one field on
   * every platform.
   */
  private interface BackCallbackDelegate {

    void register(MaterialBackHandler target, View view, boolean isOverlay);

    void unregister(View view);
  }

  /**
   * The API 34 check must come first, because API 34 also passes the API 33 test.
   */
  @Nullable
  private static BackCallbackDelegate createDelegate() {
    if (VERSION.SDK_INT >= VERSION_CODES.UPSIDE_DOWN_CAKE) {
      return new BackCallbackApi34();
    } else if (VERSION.SDK_INT >= VERSION_CODES.TIRAMISU) {
      return new BackCallbackApi33();
    } else {
      return null;
    }
  }

  public BackAnimationController(View view) {
    // The view itself must implement MaterialBackHandler, or the cast throws.
    this((MaterialBackHandler) view, view);
  }

  /**
   * target receives the back events and view only supplies the dispatcher, so they may be
   * different objects.
   */
  public BackAnimationController(MaterialBackHandler target, View view) {
    this.delegate = createDelegate();
    this.target = target;
    this.view = view;
  }

  /**
   * False below API 33, where register and unregister calls do nothing.
   */
  public boolean isSupported() {
    return delegate != null;
  }

  private void registerCallback(boolean isOverlay) {
    if (delegate != null) {
      delegate.register(target, view, isOverlay);
    }
  }

  public void registerDefault() {
    registerCallback(false);
  }

  public void registerOverlay() {
    registerCallback(true);
  }

  public void unregisterCallback() {
    if (delegate != null) {
      delegate.unregister(view);
    }
  }
}
