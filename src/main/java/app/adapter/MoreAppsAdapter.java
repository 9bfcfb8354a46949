/*
 * Lists other apps as rows of logo, name and link button, reading three parallel lists at the same
 * position. Glide fetches each logo from its URL. Each bind attaches a fresh MoreAppClickListener
 * that holds this adapter and the row position, so the link is looked up in links only when the
 * button is tapped.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.albenor.gujarativartaforkids.R;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Three parallel lists read by the same position. The count comes from imageUrls, so names and
 * links need at least as many entries.
 */
public class MoreAppsAdapter extends RecyclerView.Adapter {
    /**
     * Used both to inflate rows and, through MoreAppClickListener, to start the view intent.
     */
    public Context context;
    public ArrayList<String> imageUrls;
    public ArrayList<String> names;
    /**
     * Read only at tap time by MoreAppClickListener, so the list's contents at that moment decide
     * which link opens.
     */
    public ArrayList<String> links;
    public MoreAppsAdapter(Context context, ArrayList<String> imageUrls,ArrayList<String> names,ArrayList<String> links){
        this.context=context;
        this.imageUrls=imageUrls;
        this.names=names;
        this.links=links;
    }
    @Override
    public int getItemCount() {
        return imageUrls.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MoreAppViewHolder vh= (MoreAppViewHolder) holder;
        String logoUrl = imageUrls.get(position);
        // load the app logo from its url into the image view
        Glide.with(context).load(logoUrl).into(vh.logoView);
        vh.nameView.setText(names.get(position));
        // The new listener replaces the one from the row's earlier bind, so a recycled row opens
        // the link of its current position.
        vh.linkButton.setOnClickListener(new MoreAppClickListener(this, position));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the stored context rather than the parent's. There is only one row type,
        // so viewType is ignored.
        View view=LayoutInflater.from(context).inflate(R.layout.moreapp_layout,parent,false);
        return new MoreAppViewHolder(view);
    }
    public class MoreAppViewHolder extends RecyclerView.ViewHolder {
        public ImageView logoView;
        public TextView nameView;
        public Button linkButton;
        public MoreAppViewHolder(View itemView) {
            super(itemView);
            logoView=(ImageView)itemView.findViewById(R.id.app_logo);
            nameView=(TextView)itemView.findViewById(R.id.moreaappname);
            linkButton=(Button)itemView.findViewById(R.id.more_app_link);
        }
    }
}
