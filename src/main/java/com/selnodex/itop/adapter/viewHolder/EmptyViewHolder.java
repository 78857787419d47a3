/*
 * Footer holder whose flag shows or hides the img_foot image inside the given item view.
 */
package com.selnodex.itop.adapter.viewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.selnodex.itop.R;

public class EmptyViewHolder extends RecyclerView.ViewHolder{

    public EmptyViewHolder(View itemView,boolean visible) {
        super(itemView);
        ImageView img_foot= (ImageView) itemView.findViewById(R.id.img_foot);
        // GONE also frees the image's space, unlike INVISIBLE.
        if (!visible){
            img_foot.setVisibility(View.GONE);
        }else {
            img_foot.setVisibility(View.VISIBLE);
        }

    }
}
