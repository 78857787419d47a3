/*
 * Shows a drop-down popup listing image folders, each row with its first image, its name and item
 * count, and a dot when any of its paths are selected. showFolders copies the map's values into a
 * FolderAdapter and anchors the popup below the given view. A row tap calls the listener set
 * through setOnPopClickListener, with the row view briefly tagged with its ImageFolder. Row images
 * come from one BitmapLoader owned by the popup.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selnodex.itop.R;

import java.util.HashMap;

public class FolderPopupWindow extends PopupWindow
{
    LayoutInflater inflater;
    ListView folderListView;
    /**
     * Built together with the popup, so its Handler binds to the thread that constructs the popup;
     * one loader and one cache serve every row.
     */
    BitmapLoader imageLoader = new BitmapLoader();


    public void setOnPopClickListener(View.OnClickListener itemClickListener)
    {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Must be set before a row is tapped, since the row click handler calls it without a null
     * check.
     */
    public View.OnClickListener itemClickListener;

    HashMap<String,ImageFolder> folders;

    public FolderPopupWindow(Context context, int maxWidth, int maxHeight)
    {
        inflater = LayoutInflater.from(context);

        View contentView = inflateContentView();
        setContentView(contentView);
        setHeight(maxHeight);
        setWidth(maxWidth);
        setFocusable(true);
        setTouchable(true);
        // Focus, outside touch and the background drawable set below together let a touch outside
        // the popup dismiss it.
        setOutsideTouchable(true);


        // 设置弹出窗体的背景
        setBackgroundDrawable(new BitmapDrawable());

        mContext = context;
    }

    Context mContext;

    private View inflateContentView()
    {
        View contentView =  inflater.inflate(R.layout.popwindow_img_dir, null);
        folderListView =  contentView.findViewById(R.id.lv_img_dir);

        return contentView;
    }

    public void showFolders(HashMap<String, ImageFolder> folders, View view)
    {
        this.folders = folders;

        // Each call builds a new adapter from the map's current values; changes made to the map
        // afterwards show only after showFolders runs again.
        folderListView.setAdapter( new FolderAdapter( folders ));

        showAsDropDown(view);

    }

    class FolderAdapter extends BaseAdapter
    {

        @Override
        public Object getItem(int position)
        {
            return getFolder(position);
        }

        ImageFolder[] folderArray;
        public FolderAdapter( HashMap<String, ImageFolder> folders)
        {
            // Row order follows HashMap iteration, which is not tied to the order folders were
            // added.
            folderArray = folders.values().toArray(new ImageFolder[folders.size()]);
        }

        @Override
        public int getCount()
        {
            return folderArray.length;
        }

        public ImageFolder getFolder(int position)
        {
            return folderArray[position];
        }

        @Override
        public long getItemId(int position)
        {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent)
        {

            final ImageFolder folder = getFolder( position );

            FolderViewHolder viewHolder;
            // Rows are recycled: a new row stores its three child views in a holder set as the
            // row's tag, and a reused row reads that holder back.
            if (convertView == null)
            {
                convertView =  inflater.inflate( R.layout.list_item_dir_pop_window, null );

                viewHolder = new FolderViewHolder();
                viewHolder.headerView =convertView.findViewById( R.id.img_dir_header );
                viewHolder.titleView =  convertView.findViewById( R.id.tv_dir_title );

                viewHolder.dotView = convertView.findViewById( R.id.img_dir_dot);
                convertView.setTag(viewHolder);
            }
            else
                viewHolder = (FolderViewHolder) convertView.getTag();

            // A folder named Camera with 12 paths reads "Camera (12)". Each bind then starts a new
            // load that retags headerView, so a recycled row drops the previous folder's pending
            // image, and a null firstImagePath shows the empty drawable.
            viewHolder.titleView.setText(folder.getName() + " ("+folder.getImagePaths().size() +")");

            // 显示图片
            imageLoader.loadImage(viewHolder.headerView, folder.firstImagePath );

            if(folder.selectedPaths.size()>0)
                viewHolder.dotView.setVisibility( View.VISIBLE );
            else
                viewHolder.dotView.setVisibility( View.INVISIBLE );

            // The click listener is replaced on every bind so it captures the folder now at this
            // position.
            convertView.setOnClickListener(new View.OnClickListener()
                                   {
                                       @Override
                                       public void onClick(View view)
                                       {
                                           // Sets the tag on the row view to the folder for the
                                           // listener, then puts back the FolderViewHolder that
                                           // getView reads when the row is recycled.
                                           Object holder = view.getTag();
                                           view.setTag( folder );
                                           itemClickListener.onClick(view);
                                           view.setTag( holder );
                                       }
                                   });
            return convertView;

        }

        public class FolderViewHolder
        {
            ImageView headerView;
            TextView titleView;
            ImageView dotView;

        }
    }

}
