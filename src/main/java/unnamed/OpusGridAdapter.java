/*
 * Builds each cell in code the first time: the layout is inflated, a 120 dp cover and a
 * single-line title are appended, and both views are stored in the cell's tag so recycled cells
 * skip that work. The product list is held by reference, so changes show after
 * notifyDataSetChanged.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selnodex.itop.model.MyProductBean;

import java.util.List;

/**
 * Grid of the user's works: each cell is the given layout holding the work's cover above its title.
 */
public class OpusGridAdapter extends BaseAdapter {

    private final Context context;
    private final List<MyProductBean> products;
    private final int layoutRes;

    public OpusGridAdapter(Context context, List<MyProductBean> products, int layoutRes) {
        this.context = context;
        this.products = products;
        this.layoutRes = layoutRes;
    }

    @Override
    public int getCount() {
        return products.size();
    }

    @Override
    public Object getItem(int position) {
        return products.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The layout's root must be a ViewGroup, or this cast throws.
        ViewGroup cell = (ViewGroup) convertView;
        if (cell == null) {
            cell = (ViewGroup) LayoutInflater.from(context).inflate(layoutRes, parent, false);
            // Forces a vertical stack so the cover sits above the title; other root types keep
            // their own arrangement.
            if (cell instanceof LinearLayout) {
                ((LinearLayout) cell).setOrientation(LinearLayout.VERTICAL);
            }
            ImageView cover = new ImageView(context);
            cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(cover, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    DensityUtils.dp2px(context, 120)));
            TextView title = new TextView(context);
            title.setSingleLine();
            cell.addView(title);
            // Index 0 is the cover and 1 the title; the lines below read them back by these
            // positions.
            cell.setTag(new View[]{cover, title});
        }
        View[] views = (View[]) cell.getTag();
        MyProductBean product = products.get(position);
        // Reloaded on every bind, since a recycled cell still shows the previous product's cover.
        GlideImageUtils.loadImageByUrl(context, product.getCover_img(), (ImageView) views[0]);
        ((TextView) views[1]).setText(product.getTitle());
        return cell;
    }
}
