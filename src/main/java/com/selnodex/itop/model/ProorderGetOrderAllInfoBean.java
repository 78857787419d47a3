/*
 * Describes one order's full detail as data.entity: its id, title, begin and end times, channel
 * and markting names, and a check record. The check record carries a url, a creation time and a
 * list of result entries, each holding one attachment url. Every level is read through getters
 * only, so reaching an attachment means chaining getData, getEntity, getCheck and
 * getCheckResultList, with a null possible at any step whose field was never set.
 */
package com.selnodex.itop.model;

import java.util.List;

public class ProorderGetOrderAllInfoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private EntityBean entity;

        public EntityBean getEntity() {
            return entity;
        }

        public static class EntityBean {
            private int id;
            private String title;
            /**
             * Times are kept as raw strings; nothing here parses them or checks that
             * begin_datetime comes before end_datetime.
             */
            private String begin_datetime;
            private String end_datetime;
            private CheckBean check;
            private String channel_name;
            private String markting_name;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getBegin_datetime() {
                return begin_datetime;
            }

            public String getEnd_datetime() {
                return end_datetime;
            }

            public CheckBean getCheck() {
                return check;
            }

            public String getChannel_name() {
                return channel_name;
            }

            public String getMarkting_name() {
                return markting_name;
            }

            public static class CheckBean {
                private String url;
                private String create_datetime;
                private List<CheckResultListBean> checkResultList;

                public String getUrl() {
                    return url;
                }

                public String getCreate_datetime() {
                    return create_datetime;
                }

                public List<CheckResultListBean> getCheckResultList() {
                    return checkResultList;
                }

                /**
                 * This type is separate from the identically shaped CheckResultListBean in
                 * ProfessionalPromotionDataBean, and the two are not assignable to each other.
                 */
                public static class CheckResultListBean {
                    private String attachment_url;

                    public String getAttachment_url() {
                        return attachment_url;
                    }
                }
            }
        }
    }
}
