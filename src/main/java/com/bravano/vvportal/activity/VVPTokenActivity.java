/*
 * Hosts agreement pages as fragments driven by EventBus events: while started, a show event adds
 * an AgreementFragment over the window content and a close event removes whichever fragment
 * currently fills it. Subscriptions exist only between onStart and onStop.
 */
package com.bravano.vvportal.activity;

import android.app.Activity;

import com.bravano.vvportal.R;
import com.bravano.vvportal.fragment.AgreementFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class VVPTokenActivity extends Activity {
    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe
    public void onShowAgreementEvent(AgreementFragment.ShowAgreementEvent event) {
        // commitNow applies the add synchronously, so the fragment's views exist as soon as the
        // post returns.
        getFragmentManager().beginTransaction()
                .add(android.R.id.content, AgreementFragment.newInstance(event.type)).commitNow();
    }

    @Subscribe
    public void onCloseAgreementEvent(AgreementFragment.CloseAgreementEvent event) {
        getFragmentManager().beginTransaction()
                .remove(getFragmentManager().findFragmentById(android.R.id.content)).commitNow();
    }

    public int getThemeColor() {
        return getColor(R.color.theme_color);
    }
}
