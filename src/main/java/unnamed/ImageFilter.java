package unnamed;

/** The filter the editor page hands to ImagePicker.setFilter for the pictures it offers. */
public class ImageFilter {
    private final boolean enabled;

    public ImageFilter(boolean enabled) {
        this.enabled = enabled;
    }
}
