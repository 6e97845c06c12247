/*
 * Backs a product list whose rows can count down to an opening time, using a one-second ticker
 * that advances a local clock. getView fills a reused holder from each Bean and greys out rows
 * whose scale, cut to an int, is 100. When a product's putStartTime is still ahead of currentTime,
 * getView stores the row position as the tag of textView3. tickCountdowns runs from the Handler
 * task and walks the ListView's visible children, using that tag to either rewrite the remaining
 * time or switch the row to the invest state. Ticks reach rows only after setListView is called.
 */
package com.rd.act.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alsanex.main.R;
import com.alsanex.main.util.StringUtils;
import com.rd.app.bean.r.Bean;
import com.rd.app.customview.RoundProgressBar;
import com.rd.framework.reflection.ViewInjector;
import com.rd.htxd.viewholder.FinanciaViewHold;

import java.util.List;

public class ProductListAdapter extends BaseAdapter {

    /**
     * Positions stored as textView3 tags are indexes into this list, so tickCountdowns reads it
     * together with the rows on screen.
     */
    private List<Bean> items;

    private Context context;
    /**
     * Created with the no-argument Handler constructor, so it posts to the Looper of the thread
     * that builds the adapter.
     */
    private Handler handler = null;
    private Runnable tickTask;
    private ListView listView;
    /**
     * Read only after each tick, so setStopped(true) takes effect once the task already posted has
     * run and declined to post again.
     */
    private boolean stopped = false;

    /**
     * Starts at device time and then moves only by the ticker's 1000 ms steps or by a reset in
     * setItems, so countdowns follow this value and not the live clock.
     */
    private long currentTime = System.currentTimeMillis();

    public ProductListAdapter(Context context, List<Bean> items) {
        super();

        this.items = items;
        this.context = context;

        // The ticker starts with construction, and its first tick comes one second later.
        startTicker();
    }

    // Advances the local clock every second and refreshes visible countdowns
    private void startTicker() {
        // Both null checks keep a second call from creating another Handler or starting a second
        // chain of ticks.
        if (handler == null) {
            handler = new Handler();
        }

        if (tickTask == null) {
            tickTask = new Runnable() {

                @Override
                public void run() {
                    // Adding a fixed 1000 ms per tick keeps countdowns consistent with a server
                    // time set by setItems, because the device clock is not read again.
                    currentTime += 1000L;
                    tickCountdowns();
                    if (!stopped) {
                        // The task reposts itself, which forms the one-second loop until stopped
                        // is set.
                        handler.postDelayed(this, 1000L);
                    }
                }
            };

            handler.postDelayed(tickTask, 1000L);
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        // The int cast drops the fraction before the comparison, so 99.7 becomes 99 and stays
        // enabled, while 100.0 disables the row.
        boolean enabled = (int) items.get(position).getScales() != 100.0 ? true
                : false;
        return enabled;
    }

    public void setListView(ListView lv) {
        this.listView = lv;
    }

    /**
     * This only replaces the list and reseeds the clock; redrawing the rows is left to the caller.
     */
    public void setItems(List<Bean> items) {
        this.items = items;

        if (this.items != null && this.items.size() > 0) {
            for (Bean bean : items) {
                // The clock base is the systemDate of the first bean that has a start time. Beans
                // without one are skipped, and if none has one, currentTime keeps its old value.
                if (bean.getPutStartTime() > 0L) {
                    currentTime = bean.getSystemDate();
                    break;
                }
            }
        }

        // This catches a first timed bean whose systemDate is 0, and falls back to device time.
        if (currentTime == 0L) {
            currentTime = System.currentTimeMillis();
        }
    }

    public void setStopped(boolean stopped) {
        this.stopped = stopped;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FinanciaViewHold holder = null;

        // The holder is inflated once per row view and kept in the view tag, so a reused
        // convertView skips the inflation.
        if (convertView == null) {
            holder = ViewInjector.inflate(FinanciaViewHold.class, LayoutInflater.from(context), null);
            convertView = holder.getRootView();
            convertView.setTag(holder);
        } else {
            holder = (FinanciaViewHold) convertView.getTag();
        }

        Bean item = items.get(position);

        if (!StringUtils.isEmpty(item.getShowIncreaseRate())) {
            holder.rl_add_par.setVisibility(View.VISIBLE);
            holder.add_per.setText(item.getShowIncreaseRate().trim());
            if ((int) item.getScales() == 100.0) {
                holder.iv_add_bg
                        .setBackgroundResource(R.drawable.product_activity_dark);
            } else {
                holder.iv_add_bg
                        .setBackgroundResource(R.drawable.add_bg);
            }
        } else {
            holder.rl_add_par.setVisibility(View.GONE);
        }

        // Category 0 gets one icon and category -10 with an increase rate gets another. A -10 row
        // without an increase rate falls through to the last branch: a numeric apr and no icon.
        if (item.getCategory() == 0) {
            holder.product_im_icon.setVisibility(View.VISIBLE);
            if ((int) item.getScales() == 100.0) {
                holder.product_im_icon
                        .setImageResource(R.drawable.new_bg3_dark);
            } else {
                holder.product_im_icon.setImageResource(R.drawable.xinshou_bg);
            }
            holder.product_tv_apr.setText(String.valueOf(item.getApr()));
            holder.item_tzqx.setText("投资期限");
        } else if (item.getCategory() == -10
                && !StringUtils.isEmpty(item.getShowIncreaseRate())) {
            holder.product_tv_apr.setText(String.valueOf(item.getApr()));
            holder.product_im_icon.setVisibility(View.VISIBLE);
            if ((int) item.getScales() == 100.0) {
                holder.product_im_icon.setImageResource(R.drawable.hot_bg_dark);
            } else {
                holder.product_im_icon
                        .setImageResource(R.drawable.hd_bg);
            }

            holder.item_tzqx.setText("投资期限");
        } else {
            // Category 2 shows the aprScope text instead of the numeric apr, and relabels the term
            // as a lock period.
            if (item.getCategory() == 2) {
                holder.product_tv_apr.setText(item.getAprScope());
                holder.product_im_icon.setVisibility(View.GONE);
                holder.item_tzqx.setText("锁定期");
            } else {
                holder.product_tv_apr.setText(String.valueOf(item.getApr()));
                holder.product_im_icon.setVisibility(View.GONE);
            }

        }

        holder.product_tv_name.setText(item.getName());
        if (item.getBorrow_time_type() == 1) {// 按天
            holder.product_tv_timelimit.setText("" + item.getTime_limit());
            holder.textyue.setText("天");
        } else {// 按个月
            holder.product_tv_timelimit.setText("" + item.getTime_limit());
            holder.textyue.setText("个月");
        }
        // Full products are drawn greyed, with a zero progress ring and the product_fm overlay
        // shown. Other rows get normal colours and their scale as progress.
        if ((int) item.getScales() == 100.0) {
            holder.textView3.setTextColor(context.getResources().getColor(
                    R.color.item_two_text_gy));
            holder.product_fm.setVisibility(View.VISIBLE);
            holder.product_tv_name.setTextColor(context.getResources().getColor(
                    R.color.item_two_text_gy));
            holder.product_fm.setVisibility(View.VISIBLE);
            holder.item_bg.setBackgroundResource(R.color.item_two_over_bg);
            holder.product_tv_apr.setTextColor(context.getResources().getColor(
                    R.color.item_two_text_gy));
            holder.product_tv_scale.setImageResource(R.drawable.rp_gwc_gy);
            holder.product_rpb.setProgress(0);
            holder.product_tv_timelimit.setTextColor(context.getResources()
                    .getColor(R.color.item_two_text_gy));
        } else {
            holder.textView3.setTextColor(context.getResources().getColor(
                    R.color.black));
            holder.product_fm.setVisibility(View.GONE);
            holder.product_tv_name.setTextColor(context.getResources().getColor(
                    R.color.item_one_text));
            holder.product_tv_apr.setTextColor(context.getResources().getColor(
                    R.color.log_pay_red));
            holder.product_tv_timelimit.setTextColor(context.getResources()
                    .getColor(R.color.log_pay_red));
            holder.item_bg.setBackgroundResource(R.color.item_two_bg);
            holder.product_rpb.setProgress((int) item.getScales());
            holder.product_tv_scale.setImageResource(R.drawable.rp_gwc_red);
        }
        // Clearing the tag first means a reused view that used to count down for another position
        // is not picked up by tickCountdowns.
        holder.textView3.setTag(null);

        // For example, a putStartTime 90000 ms after currentTime tags the row with its position
        // and selects state 0, and the next tick writes the remaining time.
        if (item.getPutStartTime() > currentTime) {
            holder.textView3.setTag(Integer.valueOf(position));
            applyState(0, holder);
        } else {
            applyState(1, holder);
        }

        return convertView;
    }

    /**
     * State 0 shows the countdown label and hides the progress views, but leaves the textView3
     * text for the next tick to fill. State 1 restores progress and the invest text.
     */
    private void applyState(int state, FinanciaViewHold holder) {
        switch (state) {
            case 0:
                holder.tv_djs_name.setVisibility(View.VISIBLE);
                holder.product_rpb.setVisibility(View.GONE);
                holder.product_tv_scale.setVisibility(View.GONE);
                break;
            case 1:
                holder.product_rpb.setVisibility(View.VISIBLE);
                holder.product_tv_scale.setVisibility(View.VISIBLE);
                holder.textView3.setText("立即投资");
                holder.tv_djs_name.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * The text is written only while the start is still ahead, and the millisecond difference is
     * formatted by StringUtils.formatDuration.
     */
    private void showCountdown(TextView instance, int position) {
        if (items.get(position).getPutStartTime() > currentTime) {
            instance.setTextColor(context.getResources().getColor(
                    R.color.red_light));
            instance.setText(StringUtils.formatDuration(items.get(position)
                    .getPutStartTime() - currentTime));
        }
    }

    /**
     * Only rows currently attached to the ListView are updated; rows scrolled off are refreshed by
     * getView when they return.
     */
    private void tickCountdowns() {
        if (listView != null) {
            int count = listView.getChildCount();

            for (int i = 0; i < count; i++) {
                View view = listView.getChildAt(i);

                if (view != null) {
                    TextView position = (TextView) view
                            .findViewById(R.id.textView3);
                    if (position != null && position.getTag() != null) {
                        int idx = (Integer) position.getTag();
                        // A tagged row keeps counting down only while its start is ahead and its
                        // raw scale is below 100. Otherwise it flips once to the invest state.
                        if (items.get(idx).getPutStartTime() > currentTime
                                && items.get(idx).getScales() < 100.0) {
                            showCountdown(position, idx);
                        } else {
                            RoundProgressBar progressBar = (RoundProgressBar) view
                                    .findViewById(R.id.product_rpb);
                            progressBar.setVisibility(View.VISIBLE);
                            progressBar.setProgress((int) items.get(idx)
                                    .getScales());
                            view.findViewById(R.id.product_tv_scale)
                                    .setVisibility(View.VISIBLE);
                            position.setText("立即投资");
                            // Dropping the tag makes this flip happen once, because later ticks
                            // skip rows whose tag is null.
                            position.setTag(null);
                            position.setTextColor(context.getResources()
                                    .getColor(R.color.black));
                            view.findViewById(R.id.tv_djs_name).setVisibility(
                                    View.GONE);
                        }
                    }
                }
            }
        }
    }
}
