/*
 * Inflates the fragment_align layout through data binding and sets an AlignListener as its
 * handler; AlignListener declares no members, so the binding gets an empty object.
 */
package app.ui.picker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mitario.translationtool.R;

import app.ui.databinding.RadioBindingBase;

import androidx.fragment.app.Fragment;

public class AlignFragment extends Fragment {
    /**
     * Assigned in onCreateView; null before the view is created.
     */
    public RadioBindingBase binding;

    public static class AlignListener {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_align, container, false);
        binding.setHandler(new AlignListener());

        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
