// Stand-in for the JMessage server JSON models: a friend's notes.
package cn.zensaro.biz.httptask.task;

public class JsonModels {

    public static class ContactInfoEntity {
        public String memo_name;
        public String memo_others;
    }
}
