/*
 * Binds each BallonRules row into a card holding the row label, a grid of ball buttons and a bar
 * of six quick-pick buttons. Tapping a ball flips the selected flag of the shared Ball object and
 * updates that one view by hand. Tapping a quick pick rewrites the flags of the whole row through
 * quickPick and then rebinds only that row. Both kinds of tap then tell the
 * PlayItemSelectListener, so it must be set before the user can tap. Width, the hot/miss switch
 * and figure visibility are read only while binding, so every setter but setPlayBarStatus needs a
 * later notify before it shows.
 */
package com.lansanex.yiboapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.entify.BallonRules;
import com.lansanex.yiboapp.interfaces.PlayItemSelectListener;
import com.lansanex.yiboapp.utils.Utils;

import java.util.List;

public class PlayPaneAdapter extends RecyclerView.Adapter<PlayPaneAdapter.RowHolder> {
    /**
     * The order of these characters fixes both the button order built in RowHolder and the pick
     * index that quickPick looks up in an array of the same order.
     */
    private static final String QUICK_PICKS = "全大小单双清";

    private final Context context;
    private final List<BallonRules> rows;
    /**
     * Width in pixels used to work out the grid columns; it stays 0 until setScreenWidth is
     * called.
     */
    private int screenWidth;
    private boolean ruleMenuExpanded;
    private boolean showCodeHot;
    private boolean isHot = true;
    /**
     * Adapter position of the row whose ball was tapped last, or -1 for none; only ball taps set
     * it, and resetJsksLickPosi puts it back to -1.
     */
    private int jsksLickPosi = -1;
    private PlayItemSelectListener listener;

    public PlayPaneAdapter(Context context, List<BallonRules> rows) {
        this.context = context;
        this.rows = rows;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    /** The quick-pick bars show only while the rule menu is closed. */
    public void setPlayBarStatus(boolean expanded) {
        ruleMenuExpanded = expanded;
        // Every bound row holds its own quick bar, so all rows must rebind to show or hide it.
        notifyDataSetChanged();
    }

    public void setPlayItemSelectListener(PlayItemSelectListener listener) {
        this.listener = listener;
    }

    public void resetJsksLickPosi() {
        jsksLickPosi = -1;
    }

    public void setShowCodeHot(boolean showCodeHot) {
        this.showCodeHot = showCodeHot;
    }

    /** Hot counts when true, miss counts when false. */
    public void setColdHot(boolean isHot) {
        this.isHot = isHot;
    }

    @NonNull
    @Override
    public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RowHolder(LayoutInflater.from(context).inflate(R.layout.item_play_pane, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RowHolder holder, int position) {
        BallonRules row = rows.get(position);
        holder.name.setText(row.getName());
        holder.quickBar.setVisibility(ruleMenuExpanded ? View.GONE : View.VISIBLE);
        // Holders are recycled, so the balls of the row bound here before must be removed before
        // this row's balls are added.
        holder.balls.removeAllViews();
        // A cell is 52 dp in pixels, and the column count is screenWidth divided by that, at least
        // 1, so an unset width of 0 still gives a valid grid; at density 3 and width 1080 a cell
        // is 156 px, which gives 6 columns.
        int cell = (int) (52 * context.getResources().getDisplayMetrics().density);
        holder.balls.setColumnCount(Math.max(1, screenWidth / cell));
        for (BallonRules.Ball ball : row.getBalls()) {
            View item = LayoutInflater.from(context).inflate(R.layout.item_ball, holder.balls, false);
            TextView number = item.findViewById(R.id.ball);
            number.setText(ball.label);
            number.setSelected(ball.selected);
            TextView figure = item.findViewById(R.id.figure);
            figure.setVisibility(showCodeHot ? View.VISIBLE : View.GONE);
            figure.setText(String.valueOf(isHot ? ball.hot : ball.miss));
            // The click changes the model Ball in place, so the choice survives later rebinds and
            // is seen by whoever else holds the row; only this view is updated, with no rebind.
            number.setOnClickListener(v -> {
                ball.selected = !ball.selected;
                v.setSelected(ball.selected);
                // The position is read when the tap happens rather than taken from bind time,
                // because rows may have moved since the holder was bound.
                jsksLickPosi = holder.getAdapterPosition();
                listener.onViewClick(v);
            });
            holder.balls.addView(item);
        }
        // Child i of the quick bar is the button for character i built in RowHolder, so i is also
        // the pick kind handed to quickPick.
        for (int i = 0; i < QUICK_PICKS.length(); i++) {
            int pick = i;
            holder.quickBar.getChildAt(i).setOnClickListener(v -> {
                quickPick(row, pick);
                // Only this row is rebound, so its ball views show the flags that quickPick has
                // just rewritten.
                notifyItemChanged(holder.getAdapterPosition());
                listener.onViewClick(v);
            });
        }
    }

    /** 全 all, 大 upper half, 小 lower half, 单 odd, 双 even, 清 none. */
    private static void quickPick(BallonRules row, int pick) {
        // The flags are set on the row's own Ball objects, so the caller only has to rebind to
        // show them.
        List<BallonRules.Ball> balls = row.getBalls();
        for (int i = 0; i < balls.size(); i++) {
            String label = balls.get(i).label;
            // A numeric label decides odd or even by its value, so "03" counts as odd; any other
            // label falls back to its index, so "5单0双" at index 0 counts as even.
            int value = Utils.isNumeric(label) ? Integer.parseInt(label) : i;
            // The halves go by position, not by value: with 11 balls, size / 2 is 5, so indices 5
            // to 10 (six balls) form the upper half and 0 to 4 the lower half.
            boolean upper = i >= balls.size() / 2;
            // All six answers are worked out for every ball and the pick index chooses one, in
            // QUICK_PICKS order; the last entry is always false, so 清 clears the row.
            boolean[] picked = {true, upper, !upper, value % 2 == 1, value % 2 == 0, false};
            balls.get(i).selected = picked[pick];
        }
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    static class RowHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final GridLayout balls;
        final LinearLayout quickBar;

        RowHolder(View view) {
            super(view);
            name = view.findViewById(R.id.row_name);
            balls = view.findViewById(R.id.balls);
            quickBar = view.findViewById(R.id.quick_bar);
            // The quick-pick buttons are built once for each holder rather than in
            // onBindViewHolder, so rebinding never doubles them; binding only swaps their click
            // listeners.
            for (char pick : QUICK_PICKS.toCharArray()) {
                TextView button = new TextView(view.getContext());
                button.setText(String.valueOf(pick));
                // These padding values are raw pixels, not dp.
                button.setPadding(24, 8, 24, 8);
                quickBar.addView(button);
            }
        }
    }
}
