/*
 * Wraps one attachment_url string in three nested static classes that add no fields of their own;
 * nothing here assigns it, so the getter returns null until the field is filled some other way.
 */
package com.selnodex.itop.model;

public class ProfessionalPromotionDataBean {
    public static class EntityBean {
        public static class CheckBean {
            public static class CheckResultListBean {
                private String attachment_url;

                public String getAttachment_url() {
                    return attachment_url;
                }
            }
        }
    }
}
