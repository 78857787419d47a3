/*
 * Turns a numeric order status code from 0 to 12 into its fixed Chinese label and writes it into
 * the given TextView.
 */
package unnamed;

import android.widget.TextView;

public class OrderStatusLabel {

    /**
     * 设定状态并显示对应字样
     *
     * @param currentStatus
     */
    public static void setStatusText(int currentStatus, TextView textView) {
        // Each code maps to exactly one label; any value outside 0 to 12 falls to the empty
        // default, which leaves the view's existing text in place rather than clearing it, and
        // never touches the TextView, so a null view fails only for codes 0 to 12.
        switch (currentStatus) {
            case 0://待接单
                textView.setText("待接单");
                break;
            case 1://已接单
                textView.setText("已接单");
                break;
            case 2://已拒绝
                textView.setText("已拒绝");
                break;
            case 3://竞标中
                textView.setText("竞标中");
                break;
            case 4://竞标成功
                textView.setText("竞标成功");
                break;
            case 5://竞标失败
                textView.setText("竞标失败");
                break;
            case 6://竞标取消
                textView.setText("竞标取消");
                break;
            case 7://验收完成
                textView.setText("验收完成");
                break;
            case 8://失败
                textView.setText("失败");
                break;
            case 9://已完成
                textView.setText("已完成");
                break;
            case 10://审核中
                textView.setText("审核中");
                break;
            case 11://审核不通过
                textView.setText("审核不通过");
                break;
            case 12://合作取消
                textView.setText("合作取消");
                break;
            default:
        }
    }
}
