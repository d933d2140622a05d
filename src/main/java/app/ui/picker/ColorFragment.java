/*
 * Shows a horizontal row of ten fixed colour swatches. When one is tapped, it highlights that
 * swatch's panel and posts the colour on the default EventBus as an IntBox. The colours are
 * resolved from resources in onCreateView, wrapped as MyColor items and handed to a
 * ColorPanelAdapter, with the fragment itself as the click listener. The selectedPanel field
 * carries the previously tapped panel between clicks, so only one stays highlighted.
 */
package app.ui.picker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mitario.translationtool.R;
import com.mitario.translationtool.model.MyColor;
import com.mitario.translationtool.widget.colorpicker.ColorPanelView;

import java.util.ArrayList;
import java.util.List;

import app.ui.databinding.RecyclerBinding;
import app.ui.holder.IntBox;
import app.ui.vocabulary.ColorPanelAdapter;
import app.util.strings.StringUtils;
import util.DensityUtils;
import util.SpaceItemDecoration;

import androidx.fragment.app.Fragment;

public class ColorFragment extends Fragment implements com.chad.library.adapter.base.listener.OnItemClickListener {
    public RecyclerBinding binding;
    // 颜色选中框
    public ColorPanelView selectedPanel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_color, container, false);

        // Array order is the display order from left to right, so click position i maps to index i
        // of this list.
        int[] mColors = {StringUtils.getColor(this, R.color.gray), StringUtils.getColor(this, R.color.purple),
                StringUtils.getColor(this, R.color.blue), StringUtils.getColor(this, R.color.light_blue),
                StringUtils.getColor(this, R.color.light_green), StringUtils.getColor(this, R.color.green),
                StringUtils.getColor(this, R.color.orange), StringUtils.getColor(this, R.color.red),
                StringUtils.getColor(this, R.color.light_red), StringUtils.getColor(this, R.color.pink)};
        List<MyColor> data = new ArrayList<>();
        for (int mColor : mColors) {
            data.add(new MyColor(mColor));
        }

        ColorPanelAdapter colorPanelAdapter = new ColorPanelAdapter();
        colorPanelAdapter.setList(data);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Passes 8dp, converted to pixels for the current display density, and 0 to the spacing
        // decoration.
        binding.recyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtils.dp2px(getContext(), 8), 0));
        binding.recyclerView.setAdapter(colorPanelAdapter);
        colorPanelAdapter.setOnItemClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
        // Clears the highlight on the panel from the previous click before the new one is looked
        // up.
        if (selectedPanel != null) selectedPanel.setSelected(false);

        ColorPanelView cpv = null;
        RecyclerView recyclerView = baseQuickAdapter.getRecyclerViewOrNull();
        if (recyclerView != null) {
            // Looked up by layout position, so the holder is null when that row is not currently
            // laid out.
            BaseViewHolder holder = (BaseViewHolder) recyclerView.findViewHolderForLayoutPosition(i);
            if (holder != null) {
                cpv = holder.getViewOrNull(R.id.cpv);
            }
        }

        selectedPanel = cpv;
        selectedPanel.setSelected(true);
        // The colour is read from the adapter's data rather than the view, so it always matches
        // position i.
        MyColor color = (MyColor) baseQuickAdapter.getData().get(i);
        // 广播颜色值
        org.greenrobot.eventbus.EventBus.getDefault().post(new IntBox(color.getColor()));
    }
}
