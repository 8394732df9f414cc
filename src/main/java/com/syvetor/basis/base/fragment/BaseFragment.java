package com.syvetor.basis.base.fragment;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's fragments: a fragment that can take the back key before its activity does.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Called by the hosting screen on the back key.
     *
     * @return true when the fragment handled it
     */
    public boolean onBackPressed() {
        return false;
    }
}
