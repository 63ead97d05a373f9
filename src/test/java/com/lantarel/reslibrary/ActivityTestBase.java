package com.lantarel.reslibrary;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lantarel.reslibrary.entity.ADInfo;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** What the managers' tests share: a visible Activity whose content is the app's ad container. */
public abstract class ActivityTestBase {
    protected Activity activity;
    protected FrameLayout container;
    protected ADInfo info;
    protected RecordingListener listener;

    @Before
    public void setUpActivity() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
        info = new ADInfo();
        info.setAdView(container);
        listener = new RecordingListener();
    }

    /** The ad in the dialog shown last. */
    protected static View latestDialogAd() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Dismisses the dialog shown last, and lets its dismiss listener run. */
    protected static void dismissLatestDialog() {
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
