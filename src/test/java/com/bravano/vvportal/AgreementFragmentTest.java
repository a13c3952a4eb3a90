/*
 * Runs Robolectric tests that open the agreement fragment through EventBus in both host
 * activities. They check its title, styling, loaded page, progress bar and return button, along
 * with the web view's pause, resume and destroy calls. Each test builds a fresh activity, posts a
 * show event, then inspects views by id and child position.
 */
package com.bravano.vvportal;

import static com.bravano.vvportal.fragment.AgreementFragment.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bravano.vvportal.activity.VVPTokenActivity;
import com.bravano.vvportal.microlib.MicroLibActivity;
import com.bravano.vvportal.preference.AppPreference;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AgreementFragmentTest {
    private ActivityController<? extends VVPTokenActivity> controller;
    private ViewGroup title;
    private WebView webView;

    /**
     * setup() runs create, start and resume, so the activity is already registered on the bus and
     * handles the posted event before findViewById runs. The web view is read as the first child
     * of its container.
     */
    private void show(Class<? extends VVPTokenActivity> activity, int type) {
        controller = Robolectric.buildActivity(activity).setup();
        EventBus.getDefault().post(new ShowAgreementEvent(type));
        title = controller.get().findViewById(R.id.pft_agreement);
        webView = (WebView) ((ViewGroup) controller.get().findViewById(R.id.container_webview_agreement)).getChildAt(0);
    }

    @Test
    public void showsAgreementInMicroLibLookAndClosesIt() {
        show(MicroLibActivity.class, TYPE_AGREEMENT);
        assertEquals(controller.get().getText(R.string.sts_15032), ((TextView) title.getChildAt(1)).getText());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertEquals(AppPreference.getAgreementUrl(), shadowOf(webView).getLastLoadedUrl());
        assertEquals(controller.get().getThemeColor(), ((ColorDrawable) title.getBackground()).getColor());

        ProgressBar rrpb = controller.get().findViewById(R.id.rrpb_agreement);
        // A progress of 100 hides the bar, and a later 40 shows it again with that value.
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
        assertFalse(rrpb.isShown());
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 40);
        assertTrue(rrpb.isShown());
        assertEquals(40, rrpb.getProgress());

        // Clicking the Return button at child 0 must detach the fragment's root from the content
        // and destroy the web view.
        title.getChildAt(0).performClick();
        assertNull(title.getParent().getParent());
        assertTrue(shadowOf(webView).wasDestroyCalled());
        // Pausing and stopping unregisters the activity from the process-wide default bus, so it
        // receives no events from later tests.
        controller.pause().stop();
    }

    @Test
    public void launcherShowsPrivacyInPlainLookWhileStarted() {
        show(VVPTokenActivity.class, TYPE_PRIVACY);
        assertEquals(controller.get().getText(R.string.privacy), ((TextView) title.getChildAt(1)).getText());
        assertEquals(AppPreference.getPrivacyUrl(), shadowOf(webView).getLastLoadedUrl());
        assertNotEquals(controller.get().getThemeColor(), ((ColorDrawable) title.getBackground()).getColor());
        assertTrue(shadowOf(webView).wasOnResumeCalled());
        controller.pause();
        assertTrue(shadowOf(webView).wasOnPauseCalled());
        controller.stop();
        assertFalse(EventBus.getDefault().isRegistered(controller.get()));
    }
}
