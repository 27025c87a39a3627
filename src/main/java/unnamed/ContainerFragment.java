/*
 * Fragment that inflates a layout chosen by argument and hosts the BaseFormFragment children
 * placed in it. After the activity is created, it sets itself as parentHost on each such child. It
 * also passes every child result on to those children.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class ContainerFragment
        extends BaseFormFragment {
    /**
     * Packs the id, text and layout id into the arguments bundle; onCreateView reads only the
     * layout id, using 0 when the key is missing.
     */
    public static ContainerFragment newInstance(int inFragmentId, int inFragmentLayoutId, String inFragmentText) {
        ContainerFragment fragment = new ContainerFragment();
        Bundle args = new Bundle();
        args.putInt("IN_FRAGMENT_ID", inFragmentId);
        args.putString("IN_FRAGMENT_TEXT", inFragmentText);
        args.putInt("IN_FRAGMENT_LAYOUT_ID", inFragmentLayoutId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void onChildResult(int requestCode, int resultCode, Intent data) {
        // Children that are not BaseFormFragment are skipped; each matching child gets the same
        // request code, result code and data.
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (!(fragment instanceof BaseFormFragment)) continue;
            BaseFormFragment frag = (BaseFormFragment) fragment;
            frag.onChildResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FragmentManager fm = this.getChildFragmentManager();
        if (fm != null) {
            for (Fragment fragment : fm.getFragments()) {
                if (!(fragment instanceof BaseFormFragment)) continue;
                ((BaseFormFragment) fragment).parentHost = this;
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflateRootView(inflater, container, savedInstanceState, this.getArguments().getInt("IN_FRAGMENT_LAYOUT_ID", 0));
        return this.rootView;
    }
}
