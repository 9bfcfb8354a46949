/*
 * Shows WordPair words as bulleted rows in a RecyclerView. Rows at positions 9, 19, 29 and so on
 * get the native ad layout and also ask AdHelper to load a native ad. getItemViewType chooses the
 * kind from the position alone, onCreateViewHolder inflates a layout per kind, and
 * onBindViewHolder sets the same TextView in both cases.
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
import app.model.WordPair;

import java.util.ArrayList;

public class RamujiTitleAdapter extends RecyclerView.Adapter {

    /**
     * The caller's list is stored by reference, not copied, so changes made to it need an adapter
     * notify to appear.
     */
    public ArrayList<WordPair> items;
    public Activity activity;
    public RamujiTitleAdapter(Activity activity,ArrayList<WordPair> items){
        this.activity=activity;
        this.items=items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast is valid for every row because onCreateViewHolder returns a TitleViewHolder for
        // both kinds.
        TitleViewHolder vh= (TitleViewHolder) holder;
        int itemViewType=getItemViewType(position);
        switch (itemViewType){
            case 1:
                // The ad row still displays its own word, so no entry is hidden. The ad load is
                // requested again on each rebind of this position.
                vh.titleView.setText("\u2022  "+items.get(position).word);
                AdHelper.loadNativeAdByPriority(activity, null);
                break;
            default:
                vh.titleView.setText("\u2022  "+items.get(position).word);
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
     * Position 29 gives 29 % 10 = 9 and type 1; position 30 gives 0 and type 0.
     */
    @Override
    public int getItemViewType(int i) {
        // every tenth row uses the native ad layout
        return i % 10 == 9 ? 1 : 0;
    }
}
