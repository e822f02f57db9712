/*
 * Lists the play rules of a lottery as text rows, showing the marked row in the theme colour and
 * all others in dark grey. Tapping a row moves the mark to it and redraws every row so the old
 * mark is cleared. It then hands that rule to the callback, if one is set. setPosition only moves
 * the mark, so the caller must notify before it shows.
 */
package com.lansanex.yiboapp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.entify.BcLotteryPlay;
import com.lansanex.yiboapp.helper.ThemeHelper;

import java.util.List;

public class PlayRuleExpandAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<BcLotteryPlay> rules;
    /**
     * Index of the marked rule; it starts at 0, so the first rule is marked until told otherwise.
     */
    private int position;
    private RuleSelectCallback callback;

    public interface RuleSelectCallback {
        void onRuleSelect(BcLotteryPlay rule);
    }

    public PlayRuleExpandAdapter(Context context, List<BcLotteryPlay> rules) {
        this.context = context;
        this.rules = rules;
    }

    public void setCallback(RuleSelectCallback callback) {
        this.callback = callback;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The empty anonymous subclass is needed because ViewHolder is abstract; the layout's root
        // must be a TextView, since onBindViewHolder casts itemView to one.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_play_rule, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TextView name = (TextView) holder.itemView;
        name.setText(rules.get(position).getName());
        if (position == this.position) {
            ThemeHelper.tintThemeColor(name);
        } else {
            name.setTextColor(Color.DKGRAY);
        }
        name.setOnClickListener(v -> {
            // The position is read when the tap happens, not taken from bind time, so it stays
            // right if rows have moved since binding.
            this.position = holder.getAdapterPosition();
            // A full redraw is needed because two rows change colour: the one that loses the mark
            // and the one that gains it.
            notifyDataSetChanged();
            if (callback != null) {
                callback.onRuleSelect(rules.get(this.position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return rules.size();
    }
}
