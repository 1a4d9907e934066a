/*
 * Lists sets of three navigation icons (back, home, task) and stores the user's choice in shared
 * preferences, in one of two modes chosen by the CustomCheck flag. In whole-set mode each row
 * shows a toggle, and the row at last_clicked is highlighted, with its three icon ids written to
 * icon_back, icon_home and icon_task whenever it is bound. In custom mode the toggle is hidden and
 * each slot is highlighted separately wherever its stored id matches the row's icon, so one row
 * can supply the back icon and another the home icon. Every slot or toggle tap commits
 * preferences, reports the position to the PositionListener and redraws, and binding reads those
 * values back.
 */
package navbar.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.cynevio.simplecontrol.navigationbar.R;

import java.util.ArrayList;

import navbar.listeners.PositionListener;

public class IconAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * One IconSet per row; positions in this list are what last_clicked stores.
     */
    public ArrayList<IconSet> icons;
    public Context context;
    public PositionListener listener;
    public View inflatedView;
    /**
     * Assigned in onCreateViewHolder, which RecyclerView calls before a holder is bound, so
     * binding and clicks can use it; each new holder replaces it with a fresh editor on the same
     * preferences.
     */
    public SharedPreferences.Editor editor;
    public SharedPreferences prefs;

    public IconAdapter(Context context, ArrayList<IconSet> icons, PositionListener listener) {
        this.context=context;
        this.icons=icons;
        this.listener=listener;
        prefs = context.getSharedPreferences("Shared Pref FloatingNavBar",
                Context.MODE_PRIVATE);
    }

    @Override
    public int getItemCount() {
        return icons.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        IconViewHolder iconViewHolder=(IconViewHolder)viewHolder;
        // CustomCheck false, the default, selects whole-set mode.
        if(prefs.getBoolean("CustomCheck",false)){

            iconViewHolder.mainToggle.setVisibility(View.GONE);
            // Compares drawable resource ids, not positions; since 0 is never a valid resource id,
            // the default leaves every back slot unhighlighted until icon_back is stored, and rows
            // whose sets share the same back icon are all highlighted.
            if(prefs.getInt("icon_back",0)==icons.get(i).backIcon){
                iconViewHolder.backHolder.setBackground(context.getResources().getDrawable(R.drawable.bg_icon_list));
            }else{
                iconViewHolder.backHolder.setBackgroundColor(context.getResources().getColor(R.color.icon_unselected));
            }
            if(prefs.getInt("icon_home",0)==icons.get(i).homeIcon){
                iconViewHolder.homeHolder.setBackground(context.getResources().getDrawable(R.drawable.bg_icon_list));
            }else{
                iconViewHolder.homeHolder.setBackgroundColor(context.getResources().getColor(R.color.icon_unselected));
            }
            if(prefs.getInt("icon_task",0)==icons.get(i).taskIcon){
                iconViewHolder.taskHolder.setBackground(context.getResources().getDrawable(R.drawable.bg_icon_list));
            }else{
                iconViewHolder.taskHolder.setBackgroundColor(context.getResources().getColor(R.color.icon_unselected));
            }

        }else{

            iconViewHolder.mainToggle.setVisibility(View.VISIBLE);
            // With last_clicked defaulting to 0, the first row counts as chosen before any tap.
            if(i==prefs.getInt("last_clicked",0)){
                // Binding the chosen row rewrites all three slot preferences from that row, so
                // once CustomCheck is false any per-slot choices are replaced by this row's full
                // set the next time it is bound.
                editor.putInt("icon_back", icons.get(i).backIcon);
                editor.putInt("icon_home", icons.get(i).homeIcon);
                editor.putInt("icon_task", icons.get(i).taskIcon);
                editor.commit();
                // Only the toggle is highlighted in this mode; the three slot holders stay in the
                // unselected colour.
                iconViewHolder.mainToggle.setBackgroundColor(context.getResources().getColor(R.color.icon_representation));
                iconViewHolder.backHolder.setBackgroundColor(context.getResources().getColor(R.color.icon_unselected));
                iconViewHolder.homeHolder.setBackgroundColor(context.getResources().getColor(R.color.icon_unselected));
                iconViewHolder.taskHolder.setBackgroundColor(context.getResources().getColor(R.color.icon_unselected));

            }else {
                iconViewHolder.mainToggle.setBackgroundColor(context.getResources().getColor(R.color.icon_unselected));
                iconViewHolder.backHolder.setBackgroundColor(context.getResources().getColor(R.color.icon_unselected));
                iconViewHolder.homeHolder.setBackgroundColor(context.getResources().getColor(R.color.icon_unselected));
                iconViewHolder.taskHolder.setBackgroundColor(context.getResources().getColor(R.color.icon_unselected));
            }
        }
        // icon1, icon2 and icon3 show the back, home and task icons and are set in both modes.
        iconViewHolder.icon1.setImageResource(icons.get(i).backIcon);
        iconViewHolder.icon2.setImageResource(icons.get(i).homeIcon);
        iconViewHolder.icon3.setImageResource(icons.get(i).taskIcon);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        inflatedView = LayoutInflater.from(context).inflate(R.layout.item_icons, viewGroup, false);
        editor=prefs.edit();
        return new IconViewHolder(inflatedView);
    }

    public static class IconSet {
        public int backIcon;
        public int homeIcon;
        public int taskIcon;
        public IconSet(int backIcon,int homeIcon,int taskIcon){
            this.backIcon=backIcon;
            this.homeIcon=homeIcon;
            this.taskIcon=taskIcon;
        }

    }

    public class IconViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon1,icon2,icon3;
        public ImageView mainToggle;
        public LinearLayout backHolder;
        public LinearLayout homeHolder;
        public LinearLayout taskHolder;
        public CardView cardHolder;
        public IconViewHolder(View view) {
            super(view);
            icon1 = view.findViewById(R.id.image_item1);
            icon2=view.findViewById(R.id.image_item2);
            icon3=view.findViewById(R.id.image_item3);
            backHolder=view.findViewById(R.id.back_icon_holder);
            homeHolder=view.findViewById(R.id.home_icon_holder);
            taskHolder=view.findViewById(R.id.task_icon_holder);
            mainToggle=view.findViewById(R.id.maincustomenabled);
            cardHolder = view.findViewById(R.id.llimageholder);

            mainToggle.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Stores this row as last clicked and copies its whole set into the three
                    // slots, so the next bind in either mode shows this row as chosen.
                    editor.putInt("last_clicked", getAdapterPosition());
                    editor.putInt("icon_back", icons.get(getAdapterPosition()).backIcon);
                    editor.putInt("icon_home", icons.get(getAdapterPosition()).homeIcon);
                    editor.putInt("icon_task", icons.get(getAdapterPosition()).taskIcon);
                    // commit writes synchronously, so the values are stored before the listener
                    // runs and before the redraw rebinds rows from preferences.
                    editor.commit();
                    listener.onPositionSelected(getAdapterPosition());
                    // redraw the whole list to reflect the new selection
                    IconAdapter.this.notifyDataSetChanged();
                }
            });
            backHolder.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // A slot tap updates only its own slot plus last_clicked, leaving the other
                    // two slots as they were; in whole-set mode the rebind that follows then
                    // overwrites all three with this row's set.
                    editor.putInt("last_clicked", getAdapterPosition());
                    editor.putInt("icon_back", icons.get(getAdapterPosition()).backIcon);
                    editor.commit();

                    listener.onPositionSelected(getAdapterPosition());
                    IconAdapter.this.notifyDataSetChanged();
                }
            });
            homeHolder.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    editor.putInt("last_clicked", getAdapterPosition());
                    editor.putInt("icon_home", icons.get(getAdapterPosition()).homeIcon);
                    editor.commit();

                    listener.onPositionSelected(getAdapterPosition());
                    IconAdapter.this.notifyDataSetChanged();
                }
            });
            taskHolder.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    editor.putInt("last_clicked", getAdapterPosition());
                    editor.putInt("icon_task", icons.get(getAdapterPosition()).taskIcon);
                    editor.commit();

                    listener.onPositionSelected(getAdapterPosition());
                    IconAdapter.this.notifyDataSetChanged();
                }
            });
            // Tapping the card outside the toggle and slots changes no preferences; it only
            // reports the position and redraws.
            cardHolder.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    listener.onPositionSelected(getAdapterPosition());
                    IconAdapter.this.notifyDataSetChanged();
                }
            });
        }

    }

}
