/*
 * Fragment base that forwards attach, pause and resume to abstract hooks for subclasses. The web
 * hooks run inside the resumed span: onWebResume after super.onResume, onWebPause before
 * super.onPause.
 */
package com.bravano.vvportal.fragment;

import android.app.Fragment;
import android.content.Context;

public abstract class RichTextWebFragment extends Fragment {

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        onAttachContext(context);
    }

    @Override
    public void onPause() {
        onWebPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        onWebResume();
    }

    protected abstract void onAttachContext(Context context);

    protected abstract void onWebPause();

    protected abstract void onWebResume();
}
