package app.ui.picker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mitario.translationtool.R;

import app.ui.databinding.RadioBindingBase;

import u40f7.u3e6.u1486.u3e6_2;

/**
 * Inflates fragment_align and gives the binding a new AlignListener each time the view is created.
 */
public class AlignFragment extends u3e6_2 {
    public RadioBindingBase binding;

    public static class AlignListener {
    }

    @Override
    public View 㲗(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (RadioBindingBase) u40f7.uf00.u427f_2.䃷(inflater, R.layout.fragment_align, container, false);
        binding.setListener(new AlignListener());

        return binding.䃷;
    }

    /**
     * Only delegates to the superclass.
     */
    @Override
    public void ठ(Bundle savedInstanceState) {
        super.ठ(savedInstanceState);
    }
}
