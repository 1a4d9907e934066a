/*
 * Shows a fixed set of sixteen drawables in GifImageView items and marks the item whose index
 * matches the stored gif_pos preference. Each item's card forwards taps to the PositionListener
 * and then redraws the whole list, so the indicator is recomputed from preferences on every bind.
 * The adapter only reads gif_pos and never writes it.
 */
package navbar.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.cynevio.simplecontrol.navigationbar.R;

import pl.droidsonroids.gif.GifImageView;

import navbar.listeners.PositionListener;

public class GifImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public SharedPreferences prefs;
    public PositionListener listener;
    public Context context;
    public View inflatedView;

    /**
     * Position i shows gifResources[i]; this order defines the position reported to the listener
     * and compared with gif_pos.
     */
    public int[] gifResources = {
            R.drawable.g1, R.drawable.g2,  R.drawable.g3,  R.drawable.g4,  R.drawable.g5,
            R.drawable.g6,   R.drawable.g7, R.drawable.g8,
            R.drawable.g9,  R.drawable.g10, R.drawable.g11, R.drawable.g12,  R.drawable.g13,  R.drawable.g14,
            R.drawable.g15,  R.drawable.g16
    };

    public GifImageAdapter(Context context, PositionListener listener) {
        this.listener = listener;
        this.context = context;
        context.getAssets();
        prefs = context.getSharedPreferences("Shared Pref FloatingNavBar",
                Context.MODE_PRIVATE);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        GifViewHolder gifViewHolder=(GifViewHolder)viewHolder;
        gifViewHolder.gifImage.setImageResource(gifResources[i]);
        // The default of 0 marks the first GIF until gif_pos is stored; a stored value outside 0
        // to 15 leaves every indicator hidden.
        if(i==prefs.getInt("gif_pos",0)){
            gifViewHolder.selectedIndicator.setVisibility(View.VISIBLE);
        }else{
            gifViewHolder.selectedIndicator.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        inflatedView = LayoutInflater.from(context).inflate(R.layout.item_image, viewGroup, false);
        return new GifViewHolder(inflatedView);
    }

    @Override
    public int getItemCount() {
        // Fixed at 16, matching the length of gifResources; adding or removing a drawable means
        // changing both, or binding will index past the array or leave entries unshown.
        return 16;
    }

    public class GifViewHolder extends RecyclerView.ViewHolder {
        public GifImageView gifImage;
        public CardView holderCard;
        public CardView selectedIndicator;
        public GifViewHolder(View view) {
            super(view);
            gifImage = view.findViewById(R.id.image_item);
            holderCard=view.findViewById(R.id.llimageholder);
            selectedIndicator=view.findViewById(R.id.selectedindicator);
            holderCard.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // getAdapterPosition gives the holder's position at tap time rather than the
                    // position it had when it was bound.
                    listener.onPositionSelected(getAdapterPosition());
                    // redraw the whole list so the selection indicator moves
                    GifImageAdapter.this.notifyDataSetChanged();
                }
            });
        }

    }
}
