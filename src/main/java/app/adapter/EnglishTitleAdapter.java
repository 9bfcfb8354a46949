/*
 * Shows StoryInfo titles as bulleted rows in a RecyclerView. Rows at positions 9, 19, 29 and so on
 * use the native ad layout and also call AdHelper to load a native ad. getItemViewType derives the
 * kind from the position alone, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder writes the title into the same TextView for both kinds.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.albenor.gujarativartaforkids.R;

import app.ads.AdHelper;
import app.model.StoryInfo;

import java.util.ArrayList;

public class EnglishTitleAdapter extends RecyclerView.Adapter {
    /**
     * The adapter holds the caller's list by reference, so later changes to it show up only after
     * the adapter is notified.
     */
    public ArrayList<StoryInfo> items;
    public Activity activity;
    public EnglishTitleAdapter(Activity activity,ArrayList<StoryInfo> items){
        this.activity=activity;
        this.items=items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This cast never fails because both branches of onCreateViewHolder build a
        // TitleViewHolder.
        TitleViewHolder vh= (TitleViewHolder) holder;
        int itemViewType=getItemViewType(position);
        switch (itemViewType){
            case 1:
                // The ad row shows its item's title as well, so every StoryInfo gets a row. The ad
                // load call repeats each time this position is bound again.
                vh.titleView.setText("\u2022  "+items.get(position).title);
                AdHelper.loadNativeAdByPriority(activity, null);
                break;
            default:
                vh.titleView.setText("\u2022  "+items.get(position).title);
                break;
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        switch (viewType) {
            case 1:
                holder= new TitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.native_ad_item, parent, false));

                break;
            default:
                View view = LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.ramuji_varta_title_layout, parent, false);
                holder= new TitleViewHolder(view);
                break;
        }

        return holder;
    }

    public class TitleViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;


        public TitleViewHolder(View itemView) {
            super(itemView);
            titleView =  itemView.findViewById(R.id.ramujititle);

        }
    }

    /**
     * For example, position 19 gives 19 % 10 = 9 and type 1, while position 20 gives 0 and type 0.
     */
    @Override
    public int getItemViewType(int i) {
        // every tenth row uses the native ad layout
        return i % 10 == 9 ? 1 : 0;
    }
}
