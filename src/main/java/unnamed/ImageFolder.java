/*
 * Holds one media folder: its path, display name, first image path, the paths of its items, the
 * subset that is selected, and the kind of media it holds, IMAGE by default.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class ImageFolder
{
    /**
     * 文件夹路径
     */
    public String folderPath;
    /**
     * 第一个图片路径
     */
    public String firstImagePath;
    /**
     * 文件夹名称
     */
    public String name;
    /**
     * 所有照片的路径
     */
    public List<String> imagePaths = new ArrayList<>();

    /**
     * A set, so selecting the same path twice keeps one entry; the adapters read its size and
     * membership.
     */
    public HashSet<String> selectedPaths = new HashSet<>();

    MediaType2 mediaType = MediaType2.IMAGE;

    public enum MediaType2
    {
        IMAGE, VEDIO, AUDIO
    }

    /**
     * The argument goes to folderPath, not name; name stays null until assigned.
     */
    public ImageFolder(String folderName)
    {
        this.folderPath = folderName;
    }

    public void addImagePath(String imagePath)
    {
        imagePaths.add(imagePath);
    }

    public String getName()
    {
        return name;
    }

    public List<String> getImagePaths()
    {
        return imagePaths;
    }

    public void setImagePaths(List<String> imagePaths)
    {
        this.imagePaths = imagePaths;
    }

    public MediaType2 getMediaType()
    {
        return mediaType;
    }

    public void setMediaType(MediaType2 mMediaType)
    {
        this.mediaType = mMediaType;
    }
}
