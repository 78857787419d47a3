package com.selnodex.itop.model;

/**
 * One image carried as a Base64 string, with a file name and a compress flag; the flag has no
 * setter, so it stays false unless filled reflectively.
 */
public class MostPictureBean {
    private String imageBase64;
    private String fileName;
    private boolean compress;

    public String getImageBase64() {
        return imageBase64;
    }

    public void setImageBase64(String imageBase64) {
        this.imageBase64 = imageBase64;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public boolean isCompress() {
        return compress;
    }
}
