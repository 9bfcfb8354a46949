/*
 * Shows SentencePair entries as bulleted title rows in a RecyclerView. Rows at positions 9, 19, 29
 * and so on also ask AdHelper to load a native ad. getItemViewType picks the row kind from the
 * position alone. onCreateViewHolder inflates a layout for that kind, and onBindViewHolder fills
 * the same TextView for both kinds.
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
import app.model.SentencePair;

import java.util.ArrayList;

public class BalVartaTitleAdapter extends RecyclerView.Adapter {
    /**
     * The adapter keeps the caller's list itself, not a copy, so a caller that changes it must
     * notify the adapter.
     */
    public ArrayList<SentencePair> items;
    public Activity activity;
    public BalVartaTitleAdapter(Activity activity,ArrayList<SentencePair> items){
        this.activity=activity;
        this.items=items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds for both view types because onCreateViewHolder builds a TitleViewHolder
        // either way.
        TitleViewHolder vh= (TitleViewHolder) holder;
        int itemViewType=getItemViewType(position);
        switch (itemViewType){
            case 1:
                // Ad rows still show their own item's text, so no entry is skipped. The native ad
                // load runs again on every bind of such a row, rebinds after scrolling included.
                vh.titleView.setText("\u2022  "+items.get(position).original);
                AdHelper.loadNativeAdByPriority(activity, null);
                break;
            default:
                vh.titleView.setText("\u2022  "+items.get(position).original);
                break;
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder=null;

        switch (viewType) {
            case 1:
                View nativeAdView = LayoutInflater.from(parent.getContext()).inflate(R.layout.native_ad_item, parent, false);
                holder = new TitleViewHolder(nativeAdView);
                break;
            default:
                View view = LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.ramuji_varta_title_layout, parent, false);
                holder = new TitleViewHolder(view);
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
     * Position 9 gives 9 % 10 = 9 and so type 1; position 10 gives 0 and so type 0.
     */
    @Override
    public int getItemViewType(int i) {
        // every tenth row uses the native ad layout
        return i % 10 == 9 ? 1 : 0;
    }
}
