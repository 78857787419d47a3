/*
 * Loads image files from disk into ImageViews on a ten-thread pool, downsampling each to about 360
 * pixels and keeping decoded bitmaps in a memory cache keyed by path. loadImage tags the view with
 * a new ImageLoadTask and queues it. The task reads the shared cache or decodes the file, stores
 * the result, and posts it through the handler. There showIfCurrent sets the bitmap only if the
 * view still carries that same task as its tag.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.support.v4.util.LruCache;
import android.util.Log;
import android.widget.ImageView;

import com.selnodex.itop.R;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class BitmapLoader
{
    Context context;

    public BitmapLoader()
    {

    }

    /**
     * Cache limit in bytes, an eighth of the free heap when the loader is built; sizeOf also
     * counts bytes, so with 64 MB free the cache holds 8 MB, about seventeen 300x400 ARGB_8888
     * bitmaps at 480,000 bytes each.
     */
    int cacheSize = (int) (Runtime.getRuntime().freeMemory() / 8);

    /**
     * The no-argument Handler binds to the Looper of the thread that builds this loader, so it
     * must be built on a Looper thread, normally the main thread, where every post then runs.
     */
    Handler handler = new Handler();
    Executor executor = Executors.newFixedThreadPool( 10 );

    LruCache<String, Bitmap> bitmapCache = new LruCache<String, Bitmap>( cacheSize )
    {
        @Override protected int sizeOf( String key, Bitmap value )
        {
            return sizeOfBitmap( key, value );
        }

        protected int sizeOfBitmap( String key, Bitmap value )
        {
            // One row of bytes times the number of rows gives the pixel memory of the bitmap.
            return value.getRowBytes() * value.getHeight();
        }
    };

    public class ImageLoadTask implements Runnable
    {
        ImageView imageView;
        String path;

        public ImageLoadTask( ImageView imageView, String path )
        {
            this.imageView = imageView;
            this.path = path;
        }

        @Override public void run()
        {
            // A cache hit still goes through showIfCurrent, since the view may have been rebound
            // while the task waited in the pool.
            Bitmap bitmap = bitmapCache.get( path );

            if ( bitmap != null )
            {
                showIfCurrent( this, bitmap );
                return;
            }

            int large = 360;

            bitmap = decodeSampledBitmap( path, large, large );

            try
            {
                // LruCache throws on a null value, which is what an undecodable file yields; the
                // task then returns and the view keeps what it showed.
                bitmapCache.put( path, bitmap );
            }
            catch ( Exception e )
            {
                e.printStackTrace();
                return;
            }


            showIfCurrent( this, bitmap );
        }
    }

    /**
     * A null path shows R.drawable.img_empty right away. The view is tagged with its latest task,
     * so a recycled view only shows the bitmap of the task it was last given.
     */
    public void loadImage( ImageView imageView, String path )
    {
        if ( path == null )
        {
            // Clearing the tag makes any task still running for this view fail the check in
            // showIfCurrent, so a late bitmap cannot replace the empty image.
            imageView.setTag( null );
            imageView.setImageResource( R.drawable.img_empty );
            return;
        }

        Runnable task =new ImageLoadTask( imageView, path  );
        // The tag is the task object itself and is compared by identity, so a newer task for the
        // same path still wins over an older one.
        imageView.setTag( task );
        executor.execute( task );

    }

    public void showBitmap( final ImageView imageView, final Bitmap bitmap )
    {
        handler.post( new Runnable()
        {
            @Override public void run()
            {
                imageView.setImageBitmap( bitmap );
            }
        } );
    }

    private void showIfCurrent( final ImageLoadTask task, final Bitmap bitmap )
    {
        handler.post( new Runnable()
        {
            @Override public void run()
            {
                // Runs on the handler thread, where the tag reflects the view's most recent
                // loadImage call.
                if ( task.imageView.getTag() == task )
                    task.imageView.setImageBitmap( bitmap );
            }
        } );
    }

    private int calculateInSampleSize( BitmapFactory.Options options, int reqWidth, int reqHeight )
    {
        // Raw height and width of image
        final int width = options.outWidth;
        final int height = options.outHeight;
        int inSampleSize = 1;

        // Downsampling happens only when both sides exceed the request, using the larger rounded
        // ratio: a 4000x3000 file with 360x360 gives round(11.1)=11 and round(8.3)=8, so 11; a
        // 4000x300 file stays at 1.
        if ( width > reqWidth && height > reqHeight )
            inSampleSize = Math.max( Math.round( (float) width / (float) reqWidth ),
                                     Math.round( (float) height / (float) reqHeight ) );

        return inSampleSize;
    }
    
    private Bitmap decodeSampledBitmap( String pathName, int reqWidth, int reqHeight )
    {
        Log.e( "path", pathName + " width" + reqWidth + "reqHeight" );
        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // The bounds-only pass fills outWidth and outHeight without allocating pixels, so the
        // sample size is known before the real decode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile( pathName, options );
        
        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize( options, reqWidth, reqHeight );
        
        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile( pathName, options );
        
    }

}
