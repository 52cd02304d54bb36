/*
 * Feeds a ViewPager2 with Movie2 slides loaded by Glide, falling back to a bundled logo. When
 * binding reaches the second-to-last slide, it posts loadMore to the pager, which doubles the list
 * so paging can continue. Clicks go to an ItemClickListener built with type 2.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.dornenex.mycimavip.R;

import java.util.ArrayList;

import app.model.Movie2;
import app.screens.CategoryListenerAdapter;

public final class SlideAdapter extends RecyclerView.Adapter {

    public ArrayList<Movie2> items = new ArrayList<>();
    public SlideListener listener;
    public ViewPager2 viewPager;

    public interface SlideListener
	{}

    public final class SlideViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public SlideViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.img);
        }}

    /**
     * The CategoryListenerAdapter is stored as the empty SlideListener type, so that class must
     * implement it.
     */
    public SlideAdapter(ViewPager2 viewPager, CategoryListenerAdapter listener) {
        this.listener = listener;
        this.viewPager = viewPager;
    }
    
    @Override
    public final int getItemCount() {return items.size();
    }  		

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SlideViewHolder holder = (SlideViewHolder)viewHolder;
        // Example: with 6 slides, binding position 4 posts loadMore and the list grows to 12; the
        // next trigger is position 10. A single slide never triggers it, since size minus 2 is -1.
        Movie2 model = items.get(position);
		
        // Near the end of the list, append more slides
        if (position == items.size() - 2) 
			viewPager.post(loadMore);
		
		// Without an image the bundled logo is shown
		if ("".equals(model.image)) {
            Glide.with(holder.itemView.getContext())
			        .load(R.drawable.logonew)
					.centerCrop()
					.into(holder.image);
        } else {
            Glide.with(holder.itemView.getContext())
			        .load(model.image)
					.centerCrop()
					.into(holder.image);
        }

        holder.itemView.setOnClickListener(new ItemClickListener(this,model,2));
    }

    // Appends the current slides again so the pager keeps going
    public Runnable loadMore = new Runnable() {  
        @Override  
        public final  void run() {  

                // temporary is the same list, not a copy, but ArrayList.addAll reads its argument
                // into an array first, so the current slides are appended once and the size
                // doubles.
                ArrayList<Movie2> temporary = items;
                items.addAll(temporary);


                    // Runs from the pager's post rather than inside onBindViewHolder, because
                    // RecyclerView rejects change notifications while it is computing a layout.
                    notifyDataSetChanged();

        }   
    }; 


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_movie_slide, parent, false);
        return new SlideViewHolder(view);
    }
}
