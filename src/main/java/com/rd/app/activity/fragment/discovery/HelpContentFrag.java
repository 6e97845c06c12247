/*
 * Shows a help topic as a fixed list of five collapsible rows. Expanded state for each row lives
 * in items, getView reads it, and a title tap flips it. After a tap the adapter is refreshed and
 * the enclosing container's height is set to the list's new height.
 */
package com.rd.app.activity.fragment.discovery;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alsanex.main.R;
import com.rd.app.activity.fragment.BasicFragment;
import com.rd.htxd.viewholder.Frag_helpcontent;

import java.util.ArrayList;
import java.util.List;

public class HelpContentFrag extends BasicFragment<Frag_helpcontent> {
    private ContentAdapter contentAdapter;
    /**
     * One ItemState per row; its size sets the row count.
     */
    private List<ItemState> items = new ArrayList<>();
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitleBar(true,"注册登录篇",null);

        // Five entries give five rows, all collapsed at first.
        ItemState itemState1 = new ItemState();
        ItemState itemState2 = new ItemState();
        ItemState itemState3 = new ItemState();
        ItemState itemState4 = new ItemState();
        ItemState itemState5 = new ItemState();
        items.add(itemState1);items.add(itemState2);items.add(itemState3);items.add(itemState4);items.add(itemState5);

        setupAdapter();
    }
    private void setupAdapter(){
        contentAdapter = new ContentAdapter();
        viewHolder.helpcontent_lv.setAdapter(contentAdapter);
    }

    private class ContentAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
           // A new row is inflated on every call and convertView is ignored. Visibility therefore
           // always comes from items rather than a recycled view.
           final  View view = View.inflate(getActivity(), R.layout.item_helpcontent,null);
            TextView title_tv =(TextView)view.findViewById(R.id.helpcontent_tv_title);
            final TextView content_tv =(TextView)view.findViewById(R.id.helpcontent_tv_content);
            // This value is captured when the row is bound, and a tap stores its opposite.
            final boolean expanded = items.get(position).expanded;
            if(expanded){content_tv.setVisibility(View.VISIBLE);}else {content_tv.setVisibility(View.GONE);}
            title_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the tapped row changes, so other expanded rows stay open.
                    for (int i = 0; i < items.size(); i++) {
                        if(i==position){items.get(position).setExpanded(!expanded);}
                    }
                    // Rebinds all rows so the content view shows or hides to match the new state.
                    contentAdapter.notifyDataSetChanged();
                    // resize the container to the list's new height once it has been laid out
                    viewHolder.helpcontent_ll.post(new Runnable() {
                        @Override
                        public void run() {
                            ViewGroup.LayoutParams params = viewHolder.helpcontent_ll.getLayoutParams();
                            params.height = viewHolder.helpcontent_lv.getHeight();
                            viewHolder.helpcontent_ll.setLayoutParams(params);
                        }
                    });
                }
            });
            return  view;
        }
    }

    /**
     * Holds whether a row's content is shown; it starts false.
     */
    private class ItemState{
        private boolean expanded = false;

        public void setExpanded(boolean expanded) {
            this.expanded = expanded;
        }
    }
}
