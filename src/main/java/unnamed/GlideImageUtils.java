/*
 * Wraps Glide in static helpers that load a url, resource id or bitmap into an ImageView with
 * placeholder, error drawable, disk cache mode and optional circle or rounded-corner transforms.
 * Several loaders key cache entries by the app's versionName through a StringSignature, and most
 * share the static requestListener. Other helpers clear Glide's caches, measure the cache folder,
 * and fetch a bitmap directly over HTTP. The cache helpers split work by thread: disk clearing
 * runs off the main thread and memory clearing only on it.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.selnodex.itop.R;
import com.selnodex.itop.model.GlideRoundTransform;
import com.selnodex.itop.utils.glide.GlideCircleWithBorder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;

import jp.wasabeef.glide.transformations.CropCircleTransformation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.signature.StringSignature;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.animation.GlideAnimation;

public class GlideImageUtils
{
    /**
     * Loads a drawable resource id with center crop; skipMemoryCache makes every call decode again
     * or read the disk cache instead of reusing a bitmap held in memory, which sets it apart from
     * loadImageByUrl.
     */
    public static void loadImageById(Context context, int id, ImageView imageView)
    {
        try
        {
            // Reading the reference right after creating it returns the passed view, so the check
            // below only skips a null imageView.
            WeakReference<ImageView> reference = new WeakReference<>(imageView);
    
            ImageView imgView = reference.get();
            if (imgView != null)
            {
                // The signature is the app's versionName, so after an app update every entry
                // cached under the old version misses; if getPackageInfo throws, the chain stops
                // before into() and the view is left unchanged.
                Glide
                        .with(context)
                        .load(id)
                        .centerCrop()
                        .placeholder(R.drawable.load)
                        .error(R.drawable.load)
                        .signature(new StringSignature(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName))
                        .diskCacheStrategy(DiskCacheStrategy.RESULT)
                        .dontAnimate()
                        .listener(requestListener)
                        .skipMemoryCache(true)
                        .into(imgView);
            }
        }
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }
        
    }
    
    /**
     * Same request as loadImageById but for a url string, and with the memory cache in use.
     */
    public static void loadImageByUrl(Context context, String imgUrl, ImageView imageView)
    {
        try
        {
            WeakReference<ImageView> reference = new WeakReference<>(imageView);
            
            ImageView imgView = reference.get();
            if (imgView != null)
            {
                Glide
                        .with(context)
                        .load(imgUrl)
                        .centerCrop()
                        .placeholder(R.drawable.load)
                        .error(R.drawable.load)
                        .signature(new StringSignature(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName))
                        .diskCacheStrategy(DiskCacheStrategy.RESULT)
                        .dontAnimate()
                        .listener(requestListener)
                        .into(imgView);
            }
        }
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }
    }
    
    
    /**
     * Uses fitCenter instead of centerCrop, so the whole image is scaled to fit the view rather
     * than cropped to fill it.
     */
    public static void loadImageByUrlFlagged(Context context, String imgUrl, ImageView imageView, boolean flag)
    {
        try
        {
            Glide
                    .with(context)
                    .load(imgUrl)
                    .fitCenter()
                    .placeholder(R.drawable.load)
                    .error(R.drawable.load)
                    .signature(new StringSignature(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName))
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .dontAnimate()
                    .listener(requestListener)
                    .into(imageView);
        }
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }
    }
    
    /**
     * Decodes as a Bitmap rather than a drawable, with the caller's drawable resource as both
     * placeholder and error image.
     */
    public static void loadThumbnail(Context context, String imgUrl, ImageView imageView, int defaultAlbumImg)
    {
        try
        {
            Glide
                    .with(context)
                    .load(imgUrl)
                    .asBitmap()
                    .placeholder(defaultAlbumImg)
                    .error(defaultAlbumImg)
                    .centerCrop()
                    .signature(new StringSignature(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName))
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .dontAnimate()
                    .listener(requestListener)
                    .into(imageView);
        }
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }
    }
    
    /**
     * Crops into a circle with CropCircleTransformation drawing from Glide's shared bitmap pool,
     * and shows user_moren while loading or on failure.
     */
    public static void loadCircleAvatar(Context context, String imgUrl, ImageView imageView)
    {
        Glide.with(context)
                .load(imgUrl)
                .placeholder(R.drawable.user_moren)
                .error(R.drawable.user_moren)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .dontAnimate()
                .bitmapTransform(new Transformation[]{new CropCircleTransformation(Glide.get(context).getBitmapPool())})
                .crossFade(1000)
                .listener(requestListener)
                .into(imageView);
    }
    
    /**
     * Re-encodes the bitmap as PNG into memory and loads those bytes, so the circle crop and
     * fallbacks apply as for a url; during the call the image exists both as pixels and as encoded
     * bytes.
     */
    public static void loadBitmapCircle(Context context, Bitmap bitmap, ImageView imageView)
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] bytes = baos.toByteArray();
        Glide.with(context)
                .load(bytes)
                .placeholder(R.drawable.user_moren)
                .error(R.drawable.user_moren)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .dontAnimate()
                .bitmapTransform(new Transformation[]{new CropCircleTransformation(Glide.get(context).getBitmapPool())})
                .listener(requestListener)
                .into(imageView);
    }
    
    /**
     * Same circle crop and fade as loadCircleAvatar, but the caller chooses the placeholder and
     * error drawable.
     */
    public static void loadCircleAvatarSized(Context context, String imgUrl, ImageView imageView,
            int defaultAlbumImg)
    {
        Glide.with(context)
                .load(imgUrl)
                .placeholder(defaultAlbumImg)
                .error(defaultAlbumImg)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .dontAnimate()
                .bitmapTransform(new Transformation[]{new CropCircleTransformation(Glide.get(context).getBitmapPool())})
                .crossFade(1000)
                .listener(requestListener)
                .into(imageView);
    }
    
    /**
     * Border width and color pass straight into GlideCircleWithBorder, which does the circle and
     * border drawing; no cross-fade is set here.
     */
    public static void loadCircleWithBorder(Context context, String imgUrl, ImageView imageView,
            int defaultAlbumImg, int borderWidth, int borderColor)
    {
        Glide.with(context)
                .load(imgUrl)
                .placeholder(defaultAlbumImg)
                .error(defaultAlbumImg)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .dontAnimate()
                .bitmapTransform(new Transformation[]{new GlideCircleWithBorder(context, borderWidth, borderColor)})
                .listener(requestListener)
                .into(imageView);
    }
    
    
    /**
     * The corner value (dp) is handed to GlideRoundTransform. No requestListener is attached, unlike most
     * loaders here.
     */
    public static void loadRoundedCorners(Context context, ImageView imageView, String url, int corner)
    {
        // As in loadImageById, only a null imageView fails this check.
        WeakReference<ImageView> reference = new WeakReference<>(imageView);
        ImageView imgView = reference.get();
        if (imgView != null)
            Glide
                    .with(context)
                    .load(url)
                    .placeholder(R.drawable.load)
                    .error(R.drawable.load)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .dontAnimate()
                    .bitmapTransform(new BitmapTransformation[]{new GlideRoundTransform(context, corner)})
                    .crossFade(1000)
                    .into(imageView);
    }
    
    
    /**
     * Circle-cropped avatar from a resource id, falling back to user_moren.
     */
    public static void loadCircleAvatarById(Context context, int id, ImageView imageView)
    {
        Glide.with(context)
                .load(id)
                .placeholder(R.drawable.user_moren)
                .error(R.drawable.user_moren)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .dontAnimate()
                .centerCrop()
                .bitmapTransform(new Transformation[]{new CropCircleTransformation(Glide.get(context).getBitmapPool())})
                .crossFade(1000)
                .listener(requestListener)
                .into(imageView);
    }
    
    /**
     * Same calls as loadCircleAvatar, with centerCrop placed later in the chain.
     */
    public static void loadCircleAvatarNoFade(Context context, String imgUrl, ImageView imageView)
    {
        Glide.with(context)
                .load(imgUrl)
                .placeholder(R.drawable.user_moren)
                .error(R.drawable.user_moren)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .dontAnimate()
                .centerCrop()
                .bitmapTransform(new Transformation[]{new CropCircleTransformation(Glide.get(context).getBitmapPool())})
                .crossFade(1000)
                .listener(requestListener)
                .into(imageView);
    }
    
    /**
     * Same calls as loadCircleAvatarById, with centerCrop placed earlier in the chain.
     */
    public static void loadCircleAvatarByIdNoFade(Context context, int id, ImageView imageView)
    {
        Glide.with(context)
                .load(id)
                .placeholder(R.drawable.user_moren)
                .error(R.drawable.user_moren)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .dontAnimate()
                .bitmapTransform(new Transformation[]{new CropCircleTransformation(Glide.get(context).getBitmapPool())})
                .crossFade(1000)
                .listener(requestListener)
                .into(imageView);
    }
    
    
    /**
     * Builds the same request as loadCircleAvatar, call for call.
     */
    public static void loadCircleAvatarAlt(Context context, String imgUrl, ImageView imageView)
    {
        Glide.with(context)
                .load(imgUrl)
                .placeholder(R.drawable.user_moren)
                .error(R.drawable.user_moren)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .dontAnimate()
                .bitmapTransform(new Transformation[]{new CropCircleTransformation(Glide.get(context).getBitmapPool())})
                .crossFade(1000)
                .listener(requestListener)
                .into(imageView);
    }
    
    
    /**
     * Glide's clearDiskCache may not run on the main thread, so from there a new thread does the
     * work and this returns at once; from any other thread it runs inline and blocks until the
     * disk cache is cleared.
     */
    public static void clearDiskCacheAsync(final Context applicationContext)
    {
        try
        {
            if (Looper.myLooper() == Looper.getMainLooper())
            {
                new Thread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        Glide.get(applicationContext).clearDiskCache();
                    }
                }).start();
            }
            else
            {
                Glide.get(applicationContext).clearDiskCache();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    
    /**
     * Glide's clearMemory must run on the main thread; called from any other thread this does
     * nothing.
     */
    public static void clearMemoryCache(Context context)
    {
        try
        {
            if (Looper.myLooper() == Looper.getMainLooper())
            {
                Glide.get(context).clearMemory();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    
    /**
     * The disk clear may still be running on its own thread when deleteRecursively starts; the
     * folder deleted here lies under the external cache dir, while getCacheSize measures the
     * folder of the same name under the internal cache dir.
     */
    public static void clearAllCaches(Context context)
    {
        clearDiskCacheAsync(context);
        clearMemoryCache(context);
        deleteRecursively(context.getExternalCacheDir() + "/" + DEFAULT_DISK_CACHE_DIR,
                true);
        
    }
    
    /**
     * Instance method, unlike the rest of the class. A missing folder comes out as "0.0Byte",
     * because calculateDirSize returns 0 and formatFileSize appends the double as is.
     */
    public String getCacheSize(Context context)
    {
        String size = "";
        try
        {
            size = (formatFileSize(calculateDirSize(new File(
                    context.getCacheDir() + "/" + DEFAULT_DISK_CACHE_DIR))));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return size;
        
    }
    
    /**
     * Sums file lengths, recursing into subfolders; listFiles returns null for a path that cannot
     * be listed, and the exception that follows is caught here, so such a directory counts as 0.
     */
    private long calculateDirSize(File dir) throws Exception
    {
        long dirSize = 0;
        try
        {
            File[] files = dir.listFiles();
            for (File file : files)
            {
                if (file.isDirectory())
                {
                    dirSize += calculateDirSize(file);
                }
                else
                {
                    dirSize += file.length();
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return dirSize;
    }
    
    /**
     * Deletes children depth first, then the path itself when deleteSelf is set; a directory is
     * removed only once it is empty, so a child that fails to delete keeps its parents in place. A
     * null or empty path does nothing.
     */
    private static void deleteRecursively(String filePath, boolean deleteSelf)
    {
        if (!TextUtils.isEmpty(filePath))
        {
            try
            {
                File file = new File(filePath);
                if (file.isDirectory())
                {
                    File[] files = file.listFiles();
                    for (File child : files)
                    {
                        deleteRecursively(child.getAbsolutePath(), true);
                    }
                }
                if (deleteSelf)
                {
                    if (!file.isDirectory())
                    {
                        file.delete();
                    }
                    else
                    {
                        if (file.listFiles().length == 0)
                        {
                            file.delete();
                        }
                        
                    }
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        
    }
    
    /**
     * Divides by 1024 at each step and uses the largest unit that keeps the value at or above 1,
     * rounding half up to two places: 512 gives "512.0Byte", 1536 gives "1.50KB", 5,242,880 gives
     * "5.00MB".
     */
    private static String formatFileSize(double blockSize)
    {
        String fileSize = "";
        
        double kiloByte = blockSize / 1024;
        if (kiloByte < 1)
        {
            fileSize = blockSize + "Byte";
            return fileSize;
        }
        
        double megaByte = kiloByte / 1024;
        if (megaByte < 1)
        {
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            fileSize = result1.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "KB";
            return fileSize;
        }
        
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1)
        {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            fileSize = result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "MB";
            return fileSize;
        }
        
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1)
        {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            fileSize = result3.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "GB";
            return fileSize;
        }
        BigDecimal result4 = new BigDecimal(teraBytes);
        fileSize = result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                + "TB";
        return fileSize;
        
    }
    
    
    
    /**
     * Same name as Glide's default internal disk cache folder, used to find that folder for
     * deletion and sizing.
     */
    public static final String DEFAULT_DISK_CACHE_DIR = "image_manager_disk_cache";
    
    
    /**
     * Returning false from both callbacks leaves Glide to show the error drawable or set the
     * loaded image as usual, so attaching it does not change any result.
     */
    public static RequestListener requestListener = new RequestListener() {
        @Override
        public boolean onException(Exception e, Object model, Target target,
                boolean isFirstResource)
        {return false;}
        
        @Override
        public boolean onResourceReady(Object resource, Object model, Target target,
                boolean isFromMemoryCache, boolean isFirstResource)
        {return false;}
    };
    
    
    
    /**
     * cache all version
     */
    public static void loadImageAllCache(Context appContext, String imgUrl, ImageView imageView)
    {
        try{
        // DiskCacheStrategy.ALL stores both the downloaded source and the transformed result, so a
        // later request with another size or transform can start from the cached source.
        Glide
                .with(appContext)
                .load(imgUrl)
                .centerCrop()
                .placeholder(R.drawable.load)
                .error(R.drawable.load)
                .signature(new StringSignature(appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0).versionName))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .fitCenter()
                .listener(requestListener)
                .into(imageView);}
        catch (PackageManager.NameNotFoundException e){e.printStackTrace();}
    }
    
    /**
     * Resource-id form of loadImageAllCache; the parameter named imgUrl holds the id.
     */
    public static void loadImageAllCacheById(Context appContext, int imgUrl, ImageView imageView)
    {
        try{
            Glide
                    .with(appContext)
                    .load(imgUrl)
                    .centerCrop()
                    .placeholder(R.drawable.load)
                    .error(R.drawable.load)
                    .signature(new StringSignature(appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0).versionName))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()
                    .fitCenter()
                    .listener(requestListener)
                    .into(imageView);}
        catch (PackageManager.NameNotFoundException e){e.printStackTrace();}
    }
    
    /**
     * Priority.HIGH makes Glide schedule this ahead of normal-priority loads; no transform,
     * signature or listener is applied.
     */
    public static void loadImageHighPriority(Context context, String url, ImageView imageView)
    {
        Glide.with(context)
                .load(url)
                .placeholder(R.drawable.load)
                .priority(Priority.HIGH).error(R.drawable.load).diskCacheStrategy(DiskCacheStrategy.RESULT).dontAnimate().into(imageView);
    }
    
    /**
     * Rounded-corner load like loadRoundedCorners, but at high priority and without centerCrop or
     * cross-fade.
     */
    public static void loadRoundedCornersChecked(Context context, ImageView imageView, String url, int corner)
    {
        WeakReference<ImageView> reference = new WeakReference<>(imageView);
        ImageView imgView = reference.get();
        if (imgView != null)
            Glide
                    .with(context)
                    .load(url)
                    .placeholder(R.drawable.load)
                    .priority(Priority.HIGH)
                    .error(R.drawable.load)
                    .bitmapTransform(new BitmapTransformation[]{new GlideRoundTransform(context, corner)})
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .dontAnimate()
                    .into(imageView);
    }
    
    public static Bitmap loadBitmapSync(Context context, String url)
    {
        final Bitmap[] bitmaps = new Bitmap[1];
        // A null or empty url skips Glide and returns null.
        if (!TextUtils.isEmpty(url))
        {
    
            // Integer.MIN_VALUE for both sides is Glide's original-size marker, so the bitmap is
            // not scaled to any view.
            Glide.with(context)
                    .load( url )
                    .asBitmap()
                    .into( new SimpleTarget( Integer.MIN_VALUE, Integer.MIN_VALUE )
                    {
                        @Override
                        public void onResourceReady( Object t1, GlideAnimation glideAnimation )
                        {
                            storeBitmap( (Bitmap) t1, glideAnimation );
                        }
    
                        public void storeBitmap(Bitmap resource, GlideAnimation glideAnimation )
                        {
                            bitmaps[0] = resource;
                        }
    
                    });
        }
        return bitmaps[0];
    }
    
    /**
     * Downloads on a separate thread and waits for it, then returns the decoded bitmap for this
     * url, or null if the download or decode fails.
     */
    public static Bitmap loadBitmapFromUrl(final String url)
    {
        final Bitmap[] bitmaps = new Bitmap[1];
        // The one-element array lets the download thread hand its result to the waiting caller.
        Thread loader = new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                
                URL bitmapUrl = null;
                HttpURLConnection conn = null;
                InputStream is = null;
                try
                {
                    // A malformed url throws MalformedURLException, an IOException caught below;
                    // the cast after openConnection expects an http or https url.
                    bitmapUrl = new URL(url);
                    
                    // 得到连接
                    conn = (HttpURLConnection)bitmapUrl.openConnection();
                    
                    // 开始连接
                    conn.setDoInput(true);
                    // The finally block closes the stream and disconnects the connection.
                    conn.connect();
                    is = conn.getInputStream();
                    // 将得到的数据转化成Bitmap
                    bitmaps[0] = BitmapFactory.decodeStream(is);
                }
                catch (IOException e)
                {

                    e.printStackTrace();
                }
                finally
                {
                    if (is != null)
                    {
                        try
                        {
                            is.close();
                        }
                        catch (IOException e)
                        {
                            e.printStackTrace();
                        }
                    }
                    if (conn != null)
                    {
                        conn.disconnect();
                    }
                }
            }
        });
        // join blocks the caller until the download thread ends; an interrupt while waiting
        // restores the flag and returns whatever the array holds then, which may still be null.
        loader.start();
        try
        {
            loader.join();
        }
        catch (InterruptedException e)
        {
            Thread.currentThread().interrupt();
        }
        return bitmaps[0];
    }
}
