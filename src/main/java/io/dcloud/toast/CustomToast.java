/*
 * Shows a caller-supplied view as a centered, non-focusable floating window through the activity's
 * WindowManager instead of the system toast queue. bindViews must run before show, which is a
 * no-op while no view is bound. Each shown instance is kept in a static list until a delayed
 * removal, or dismissAll, takes its view out of the window.
 */
package io.dcloud.toast;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import io.dcloud.common.DHInterface.ICallBack;

import java.util.ArrayList;

public class CustomToast extends Toast implements ICallBack {
	/**
	 * Instances whose view has been added to the window and not yet removed; shared by every
	 * instance.
	 */
	private static final ArrayList<CustomToast> ACTIVE_TOASTS = new ArrayList<>();

    private View toastView;
    private TextView toastText;
    private final WindowManager windowManager;
    private final LayoutParams windowParams;

    public CustomToast(Activity context, String messageStyle) {
        super(context);

        windowManager = context.getWindowManager();
        // Wrap-content window that does not take input focus; the translucent format lets
        // transparent parts of the view blend with the screen.
        windowParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT,
                LayoutParams.TYPE_APPLICATION,
                LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT
        );
        windowParams.gravity = Gravity.CENTER;
    }
    
    @Override
	public Object onCallBack(int pType, Object pArgs) {
		return null;
	}

    private synchronized void dismissImmediately() {
        if (toastView == null) return;

        try {
			windowManager.removeViewImmediate(toastView);
        } catch (Exception ignored) {}
		
		ACTIVE_TOASTS.remove(this);
		toastView = null;
    }

    public synchronized static void dismissAll(String toastId) {
        // Walks backwards because each dismissImmediately call removes its entry from this same
        // list.
        for (int i = ACTIVE_TOASTS.size() - 1; i >= 0; i--) {
            ACTIVE_TOASTS.get(i).dismissImmediately();
        }
        ACTIVE_TOASTS.clear();
    }

    // Suppresses the uni-ad error -9002 notice.
    private boolean isBlockedUniAdNotice() {
        if (toastText == null || toastText.getText() == null) return false;
        String message = toastText.getText().toString();
        return message.contains("uni-ad") && message.contains("-9002");
    }

    @Override
    public synchronized void show() {
        if (toastView == null || isBlockedUniAdNotice()) return;

        // Registered before addView so dismissAll can reach it, and unregistered in the catch if
        // adding fails.
        ACTIVE_TOASTS.add(this);
        try {
            windowManager.addView(toastView, windowParams);
            // The delay is the millisecond value stored by setDuration, so a long toast is removed
            // after 3500 ms.
            toastView.postDelayed(this::dismissImmediately, getDuration());
        } catch (Exception ignored) {
            ACTIVE_TOASTS.remove(this);
        }
    }

	@Override
    public void setText(CharSequence message) {
        if (toastText != null) toastText.setText(message);
    }
	
	public void bindViews(View view, TextView textView) {
        this.toastView = view;
        this.toastText = textView;
    }

    @Override
    public void setDuration(int duration) {
        // Toast.LENGTH_LONG becomes 3500 ms, and any other value, LENGTH_SHORT included, becomes
        // 2000 ms.
        super.setDuration(duration == Toast.LENGTH_LONG ? 3500 : 2000);
    }
		
	@Override
    public void setGravity(int gravity, int xOffset, int yOffset) {
        // These values are read by the next show call, so they only take effect before the view is
        // added.
        windowParams.gravity = gravity;
        windowParams.x = xOffset;
        windowParams.y = yOffset;
    }
}
