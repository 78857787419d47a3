package unnamed;

/**
 * 选择回调
 */

public interface ChoiceListener {
    /**选择
     * @param item 选择的索引
     * */
    void onSelected(int item);
}
