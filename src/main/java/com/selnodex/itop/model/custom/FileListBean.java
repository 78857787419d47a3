/*
 * Serializable holder for a list of file entries, each with a cover image, a name, two URL
 * strings, an introduction, an int id and a creation time kept as text.
 */
package com.selnodex.itop.model.custom;

import java.io.Serializable;
import java.util.List;

public class FileListBean implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Also Serializable, because serializing the outer bean with a filled list would throw
     * NotSerializableException for entries that were not.
     */
    public static class DataBean implements Serializable {
        private String cover_img;
        private String name;
        private String case_url;
        private String url;
        private String introduction;
        private int id;
        private String create_datetime;

        public String getCover_img() {
            return cover_img;
        }

        public String getName() {
            return name;
        }

        public String getCase_url() {
            return case_url;
        }

        public String getUrl() {
            return url;
        }

        public String getIntroduction() {
            return introduction;
        }

        public int getId() {
            return id;
        }

        public String getCreate_datetime() {
            return create_datetime;
        }
    }
}
