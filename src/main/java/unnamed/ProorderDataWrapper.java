/*
 * Holds the parsed answer of the promotion order list, nested as data, then list, then items that
 * each carry an id and a title. The types expose only getters, and nothing here checks for a
 * missing data or list.
 */
package unnamed;

import java.util.List;

/**
 * Answer of the promotion order list (request 199): data.list of {id, title}.
 */
public class ProorderDataWrapper {
    private ProorderOrderData data;

    public ProorderOrderData getData() {
        return data;
    }

    public static class ProorderOrderData {
        private List<ProorderOrderItem> list;

        public List<ProorderOrderItem> getList() {
            return list;
        }

        public static class ProorderOrderItem {
            private int id;
            private String title;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
