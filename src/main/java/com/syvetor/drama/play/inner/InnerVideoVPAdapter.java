/*
 * Binds each episode in the shared list to a page holding a cover image and an empty player
 * container. Preloading through PreloadManager starts at bind time unless the episode disables it,
 * and that episode's preload is cancelled when its page leaves the window. Each holder records its
 * bound position and tags itself on its item view. InnerDramaPlayView uses that tag to find the
 * page for a position and add its player to playerContainer.
 */
package com.syvetor.drama.play.inner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.syvetor.drama.R;

import java.util.List;

import unnamed.EpisodeItem;
import unnamed.PreloadManager;
import unnamed.StringDecoder;

public class InnerVideoVPAdapter extends RecyclerView.Adapter<InnerVideoVPAdapter.ViewHolder> {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{}) + InnerVideoVPAdapter.class.getSimpleName();

    /**
     * The list is not copied: the owner refills it, then notifies this adapter.
     */
    private final List<EpisodeItem> innerVideoEpisodeItems;

    public InnerVideoVPAdapter(List<EpisodeItem> innerVideoEpisodeItems) {
        this.innerVideoEpisodeItems = innerVideoEpisodeItems;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero pages.
        return innerVideoEpisodeItems != null ? innerVideoEpisodeItems.size() : 0;
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        EpisodeItem episodeItem = innerVideoEpisodeItems.get(position);

        // When preloading is disabled for the episode, only the cover is loaded.
        if (episodeItem.episodeInfo.preloadDisabled) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{})
                    + position + StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{})
                    + position + StringDecoder.decode(new byte[]{}, new byte[]{});
            PreloadManager.getInstance(context).preload(episodeItem.videoUrl, position);
        }

        // The page shows black until the cover arrives.
        Glide.with(context).load(episodeItem.coverUrl).placeholder(android.R.color.black).into(holder.thumb);
        // Recorded on every bind, because recycled holders are reused for other positions; detach
        // and the player view both read it.
        holder.position = position;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gz_drama_inner_video_item, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);

        // Looks up the stored bind position in the current list, not the adapter position, to find
        // the URL whose preload is cancelled.
        EpisodeItem episodeItem = innerVideoEpisodeItems.get(holder.position);

        Context context = holder.itemView.getContext();

        PreloadManager preloadManager = PreloadManager.getInstance(context);
        preloadManager.cancel(episodeItem.videoUrl);


    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumb;
        public FrameLayout playerContainer;
        public int position;

        public ViewHolder(View itemView) {
            super(itemView);
            thumb = itemView.findViewById(R.id.iv_thumb);
            playerContainer = itemView.findViewById(R.id.container);

            // Lets code that has only the item view recover this holder.
            itemView.setTag(this);
        }
    }

}
