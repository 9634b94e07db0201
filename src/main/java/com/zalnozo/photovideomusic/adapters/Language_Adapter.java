/*
 * Shows languages as checkable rows with a flag icon on the left and keeps at most one row
 * checked, by index. Row taps are passed by position to a listener set from outside. The caller
 * then picks the new checked index through setCheckbutton or toggleSelection.
 */
package com.zalnozo.photovideomusic.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnozo.photovideomusic.Language_Data.Model_Languages;
import com.zalnozo.photovideomusic.R;

import java.util.List;

public class Language_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<Model_Languages> list;
    /**
     * Drawable resource ids indexed like list; binding throws if this has fewer entries than list.
     */
    int[] flag;
    OnClick onClick;
    /**
     * -1 means no row is checked.
     */
    int checked = -1;

    public interface OnClick {
        void onClick(int i);
    }

    public Language_Adapter(Context context, List<Model_Languages> list, int[] flag) {
        this.list = list;
        this.flag = flag;
    }

    public void setOnItemClickListener(OnClick onClick) {
        this.onClick = onClick;
    }

    /**
     * check=true moves the mark to i. false clears it only when i is the checked row, e.g.
     * checked=3 with (5, false) leaves row 3 checked.
     */
    public void setCheckbutton(int i, boolean check) {
        if (check) {
            checked = i;
        } else if (checked == i) {
            checked = -1;
        }
        // Rebinds every row so both the old and the new check state are redrawn.
        notifyDataSetChanged();
    }

    public void toggleSelection(int i) {
        checked = i;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_language, parent, false)) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CheckedTextView view = (CheckedTextView) holder.itemView;
        view.setCompoundDrawablesWithIntrinsicBounds(flag[position], 0, 0, 0);
        view.setText(list.get(position).lang_Name);
        view.setChecked(position == checked);
        // A listener must be set before any tap, since onClick is called directly; the position is
        // the one captured at bind time.
        view.setOnClickListener(v -> onClick.onClick(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
