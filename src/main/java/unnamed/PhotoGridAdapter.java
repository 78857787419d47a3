/*
 * Backs a grid of one folder's photos: position 0 is a fixed tile that reports onAlbumClick, and
 * each later position p shows path p-1 of the folder. Photo cells carry a checkbox checked from
 * selectedPaths. Taps and check changes go to the PhotoActionListener, and the adapter does not
 * change selection itself. Images load through a BitmapLoader, or as video thumbnails when the
 * folder's media type is VEDIO.
 */
package unnamed;

import android.app.Activity;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.selnodex.itop.R;

public class PhotoGridAdapter extends BaseAdapter
{
    LayoutInflater inflater;

    BitmapLoader imageLoader;

    Activity activity;

    ImageFolder folder;

    @Override
    public Object getItem(int position)
    {
        // Position 0 has no item; position 3 returns the folder's path at index 2.
        return position == 0 ? null : getPhotoPath(position - 1);
    }

    PhotoActionListener listener;

    public void setListener(PhotoActionListener listener)
    {
        this.listener = listener;
    }

    public interface PhotoActionListener
    {
        void onAlbumClick(ImageFolder folder);

        void onPhotoClick(String path);

        void onCheckedChanged2(CompoundButton buttonView, boolean b, ImageFolder folder, String photoPath);

    }


    public PhotoGridAdapter(Activity activity, ImageFolder folder)
    {

        this.folder = folder;
        this.activity = activity;

        inflater = LayoutInflater.from(activity);

        imageLoader = new BitmapLoader();
    }

    @Override
    public int getCount()
    {
        // One extra cell for the fixed tile: 10 paths give 11 cells, an empty folder gives 1.
        return folder.getImagePaths().size() +1;
    }

    public String getPhotoPath(int position)
    {
        return folder.getImagePaths().get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {

        PhotoViewHolder viewHolder;

        if (convertView == null)
        {
            convertView = inflater.inflate(R.layout.grid_item_photo, null);

            viewHolder = new PhotoViewHolder();

            viewHolder.checkBox = convertView.findViewById(R.id.ch_photo_select);
            viewHolder.photoView =  convertView.findViewById(R.id.img_photo);

            convertView.setTag(viewHolder);
        }
        else
            viewHolder = (PhotoViewHolder) convertView.getTag();

        if (position == 0)
        {
            viewHolder.photoView.setImageResource(R.drawable.compose_photo_photograph);
            viewHolder.photoView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            // A recycled cell may come from either kind of position, so both branches reset scale
            // type and checkbox visibility.
            viewHolder.checkBox.setVisibility(View.GONE);
        }
        else
        {
            viewHolder.photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            viewHolder.checkBox.setVisibility(View.VISIBLE);
            // The tag is the index into imagePaths, not the grid position.
            viewHolder.checkBox.setTag(position-1);
            final String path = getPhotoPath(position-1);
            // The old listener is removed before setChecked, or restoring the checked state would
            // fire the previous binding's listener with a change nobody made.
            viewHolder.checkBox.setOnCheckedChangeListener(null);
            viewHolder.checkBox.setChecked(folder.selectedPaths.contains(path));
            viewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() 
            {
                     
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) 
                {
                    // Passes the folder and path to the listener, which must be set before any
                    // check change.
                    listener.onCheckedChanged2(compoundButton, b, folder, getPhotoPath(position-1));
                }
            });
    
            // video items show a thumbnail
            if (folder.getMediaType() == ImageFolder.MediaType2.VEDIO)
                viewHolder.photoView.setImageBitmap(ThumbnailUtils.createVideoThumbnail(path, MediaStore.Video.Thumbnails.MINI_KIND));
            else
            {

                // The loader retags the view, so a recycled cell drops an earlier cell's pending
                // image.
                imageLoader.loadImage(viewHolder.photoView, getPhotoPath(position-1));
            }
        }

        // Rebuilt on every bind so the captured position matches the cell's current slot.
        viewHolder.photoView.setOnClickListener(new View.OnClickListener()
                                                {
                                                    @Override
                                                    public void onClick(View view)
                                                    {
                                                        if (position != 0)
                                                            listener.onPhotoClick(getPhotoPath(position -1));
                                                        else {
                                                            listener.onAlbumClick(folder);
                                                        }
                                                    }
                                                });

        return convertView;
    }

    public static class PhotoViewHolder
    {
        ImageView photoView;
        CheckBox checkBox;
        
    }

}
