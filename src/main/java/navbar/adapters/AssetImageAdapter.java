/*
 * Shows bitmap images read from the app's assets under navbar_images, one item per entry in names,
 * and marks the item whose index matches the stored image_pos preference. A tap on an item's card
 * reports its position to the PositionListener and then redraws every item, so the indicator is
 * recomputed from preferences on the next bind. The adapter only reads image_pos and never writes
 * it.
 */
package navbar.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.cynevio.simplecontrol.navigationbar.R;

import pl.droidsonroids.gif.GifImageView;

import navbar.listeners.PositionListener;

import java.io.InputStream;

public class AssetImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public AssetManager assets;
    public SharedPreferences prefs;
    public PositionListener listener;
    /**
     * Asset file names relative to navbar_images; the array length sets the item count and index i
     * picks the file shown at position i.
     */
    public String[] names;
    public Context context;
    public View inflatedView;

    public AssetImageAdapter(Context context, String[] names, PositionListener listener) {
        this.listener = listener;
        this.names = names;
        this.context = context;
        assets = context.getAssets();
        // Opens the preference file that the GIF and icon adapters also open by the same name.
        prefs = context.getSharedPreferences("Shared Pref FloatingNavBar",
                Context.MODE_PRIVATE);
    }

    @Override
    public int getItemCount() {
        return this.names.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        AssetViewHolder assetViewHolder = (AssetViewHolder) viewHolder;
        // Marks the holder not recyclable, so RecyclerView will not return it to the recycled pool
        // for reuse at another position.
        assetViewHolder.setIsRecyclable(false);
        // try-with-resources closes the asset stream after decoding, whether or not decoding
        // succeeds.
        try (InputStream stream = assets.open("navbar_images/" + this.names[i])) {
            assetViewHolder.image.setImageBitmap(BitmapFactory.decodeStream(stream));
            // The default of 0 marks the first image until image_pos has been stored, so on first
            // run position 0 shows the indicator.
            if (i == prefs.getInt("image_pos", 0)) {
                assetViewHolder.selectedIndicator.setVisibility(View.VISIBLE);
            } else {
                assetViewHolder.selectedIndicator.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // inflatedView only ever holds the most recently inflated item view.
        inflatedView = LayoutInflater.from(context).inflate(R.layout.item_image, viewGroup, false);
        return new AssetViewHolder(inflatedView);
    }

    public class AssetViewHolder extends RecyclerView.ViewHolder
    {
        public GifImageView image;
        public CardView holderCard;
        public CardView selectedIndicator;
        public AssetViewHolder( View view)
        {
            super(view);
            image = view.findViewById(R.id.image_item);
            holderCard = view.findViewById(R.id.llimageholder);
            selectedIndicator=view.findViewById(R.id.selectedindicator);
            holderCard.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    listener.onPositionSelected(getAdapterPosition());
                    // redraw the whole list so the selection indicator moves
                    AssetImageAdapter.this.notifyDataSetChanged();
                }
            });
        }
    }

}
