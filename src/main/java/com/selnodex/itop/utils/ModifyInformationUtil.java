/*
 * Drives a two-wheel industry picker: the left wheel lists top-level industries, and the right
 * wheel lists the children of the selected parent. Both come from the "industry" preference read
 * in the constructor. Wheel selections and the confirm button post delayed messages to
 * selectHandler, which rebuilds the right wheel and records parentId and defaultRightId. Callers
 * read those ids through the getters after the handler has run. The same parent and child lists
 * also back conversions between "parent,child" name pairs and id pairs.
 */
package com.selnodex.itop.utils;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.model.IndustryBean;
import com.selnodex.itop.view.WheelView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ClickGuard;
import unnamed.GenericJsonParser;
import unnamed.PreferenceHelper;
import unnamed.StringUtil;

public class ModifyInformationUtil {


    private TextView titleView;
    public ArrayList<String> leftItems = new ArrayList<String>();
    public ArrayList<String> rightItems = new ArrayList<String>();
    private Dialog pickerDialog;
    private WheelView leftWheel;
    private WheelView rightWheel;
    private int leftIndex;
    private int rightIndex;

    private String selectedValue = "";

    /**
     * Entries whose parent_id is non-zero; selectHandler and showPicker filter these by parent to
     * fill the right wheel.
     */
    private List<IndustryBean> childIndustries = new ArrayList<>();
    /**
     * Entries with parent_id 0, in preference order. leftNames follows the same order, so a
     * left-wheel index is also an index into this list.
     */
    private List<IndustryBean> parentIndustries = new ArrayList<>();

    /**
     * Both ids are kept as strings and set only by selectHandler or the setters, so they stay
     * empty until a selection has been handled.
     */
    private String parentId = "";
    private String defaultRightId = "";
    private String leftDefault = "";
    private String rightDefault = "";

    private ArrayList<String> leftNames = new ArrayList<>();
    private ArrayList<String> rightNames = new ArrayList<>();


    private List<IndustryBean> allIndustries = null;
    private GenericJsonParser<IndustryBean> industryParser = new GenericJsonParser<>(IndustryBean.class);

    public ModifyInformationUtil(Context context) {
        // A missing or empty preference leaves allIndustries and both split lists empty.
        String industry = PreferenceHelper.getString2(context, "industry", null);
        Logger.d("擅长领域="+industry);
        Logger.d("ModifyInformationUtil---->:" + industry);

        if (!StringUtil.isEmpty(industry)) {
            allIndustries = industryParser.parseList(industry);
            //找出父级信息与次级信息
            for (IndustryBean industryBean : allIndustries) {
                // A parent_id of 0 marks a top-level entry; any other value is read as the id of
                // its parent.
                if (industryBean.getParent_id() == 0) {
                    parentIndustries.add(industryBean);
                } else {
                    childIndustries.add(industryBean);
                }
            }
            if (parentIndustries.size() != 0 && parentIndustries != null) {
                leftNames = new ArrayList<>();
                for (IndustryBean industry2 : parentIndustries) {
                    leftNames.add(industry2.getName() + "");
                }
            }


            if (childIndustries.size() != 0 && childIndustries != null) {
                rightNames = new ArrayList<>();
                for (IndustryBean industry2 : childIndustries) {
                    rightNames.add(industry2.getName() + "");
                }
            }
        } else {
            allIndustries = new ArrayList<>();
        }
    }

    public void init(Context context) {

    }

    // what 0: left wheel changed, 1: right wheel changed, 2: delayed update of the right id
    private
    @SuppressLint("HandlerLeak")
    Handler selectHandler = new Handler() {

        // Children of the parent last resolved by a left-wheel message, or by the first
        // right-wheel message. Right-wheel arg1 values index into this list.
        private List<IndustryBean> industryBeans;
        // Stays true until a left-wheel message has been handled, so a right-wheel selection made
        // before any left selection uses the parent shown on the left wheel.
        private boolean isFirstRun = true;

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                // A new left selection cancels any pending delayed right-id update, whose index
                // would refer to the old child list.
                selectHandler.removeMessages(2);

                if (!StringUtil.isEmpty(leftWheel.getSelectedText())) {
                    // arg1 is the left-wheel index and is used directly on parentIndustries. For
                    // example, index 2 holding parent id 15 sets parentId to "15" and loads only
                    // children whose parent_id is 15.
                    String parentIdValue = parentIndustries.get(msg.arg1).getId() + "";
                    parentId = parentIdValue;
                    Logger.e("handleMessage---->:" + parentId);
                    industryBeans = new ArrayList<>();
                    ArrayList<String> rightNames = new ArrayList<>();
                    for (IndustryBean industryBean : childIndustries) {
                        if (industryBean.getParent_id() == parentIndustries.get(msg.arg1).getId()) {
                            industryBeans.add(industryBean);
                        }
                    }
                    if (industryBeans == null || industryBeans.size() == 0) {
                        rightWheel.setData(rightNames);
                    } else {
                        for (IndustryBean industryBean : industryBeans) {
                            rightNames.add(industryBean.getName());
                        }
                        rightWheel.setData(rightNames);
                    }

                    // The right wheel goes back to its first entry because the old index may not
                    // exist in the new child list.
                    rightWheel.setDefault(0);
                }
                isFirstRun = false;
            } else if (msg.what == 1) {
                if (isFirstRun) {
                    // parentId is set to the parent shown on the left wheel and industryBeans is
                    // filled with that parent's children.
                    String parentIdValue = parentIndustries.get(leftIndex).getId() + "";
                    parentId = parentIdValue;
                    industryBeans = new ArrayList<>();
                    for (IndustryBean industryBean : childIndustries) {
                        if (industryBean.getParent_id() == parentIndustries.get(leftIndex).getId()) {
                            industryBeans.add(industryBean);
                        }
                    }
                }

                if (!StringUtil.isEmpty(rightWheel.getSelectedText())) {
                    // A getSelected() value of -1 means no right item is chosen, so no id is
                    // recorded.
                    if (rightWheel.getSelected() != -1) {
                        // The child id is recorded now and again by a what-2 message 100 ms later.
                        // Removing any pending what-2 first keeps only the latest one.
                        String rightIdValue = "" + industryBeans.get(msg.arg1).getId();
                        defaultRightId = rightIdValue;
                        Logger.e("mDefaultRightIdValue==" + defaultRightId);
                        selectHandler.removeMessages(2);
                        Message msg2 = new Message();
                        msg2.what = 2;
                        msg2.arg1 = msg.arg1;
                        selectHandler.sendMessageDelayed(msg2, 100);
                    }
                }
            } else if (msg.what == 2) {
                // Re-reads the child id at the saved index, unless a left-wheel message has
                // already cancelled this update.
                if (rightWheel.getSelected() != -1) {
                    Logger.e("mDefaultRightIdValue===" + defaultRightId);
                    defaultRightId = "" + industryBeans.get(msg.arg1).getId();
                }
            }

        }
    };

    /**
     * Needs at least one parent industry, because the right wheel is seeded from
     * parentIndustries.get(0). The view must be a TextView, which receives "left,right" text on
     * confirm. The wheels and dialog are replaced on every call, so the handler always works on
     * the picker shown most recently.
     */
    public void showPicker(Context context, int type, View view) {
        leftItems.clear();
        rightItems.clear();
        final TextView textView = (TextView) view;

        final View mView = LayoutInflater.from(context).inflate(R.layout.layout_select, null);
        leftWheel = (WheelView) mView.findViewById(R.id.select_left_et);
        rightWheel = (WheelView) mView.findViewById(R.id.select_right_et);
        titleView = (TextView) mView.findViewById(R.id.tv_pop_title);
        mView.findViewById(R.id.select_enter_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard.allowClickWithToast()) {
                    // The text is written straight from the wheels, while the ids follow later
                    // through the delayed messages below.
                    selectedValue = leftWheel.getSelectedText() + "," + rightWheel.getSelectedText();
                    textView.setText(selectedValue);

                    // Re-posting both messages with the current indices makes parentId and
                    // defaultRightId match the confirmed selection. The ids change only once the
                    // handler runs, about 100 ms after this click.
                    selectHandler.removeMessages(0);
                    Message msg = new Message();
                    msg.what = 0;
                    msg.arg1 = leftIndex;
                    selectHandler.sendMessageDelayed(msg, 100);
                    Message msg2 = new Message();
                    selectHandler.removeMessages(1);
                    msg2.what = 1;
                    msg2.arg1 = rightIndex;
                    selectHandler.sendMessageDelayed(msg2, 100);

                    // Dismissing does not cancel the posted messages, so the handler still runs
                    // after the dialog closes.
                    pickerDialog.dismiss();


                }
            }
        });

        mView.findViewById(R.id.select_cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard.allowClickWithToast()) {
                    pickerDialog.dismiss();
                }
            }
        });

        leftWheel.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void onSelected(int index, String text) {
                // Each selection replaces any pending left message, so during fast scrolling only
                // the last index within 100 ms is handled.
                leftIndex = index;
                selectHandler.removeMessages(0);
                Message msg = new Message();
                msg.what = 0;
                msg.arg1 = index;
                selectHandler.sendMessageDelayed(msg, 100);
            }

            @Override
            public void onSelecting(int index, String text) {

            }
        });

        rightWheel.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void onSelected(int index, String text) {
                // rightIndex is kept for the confirm button; the same replace-then-delay rule as
                // the left wheel applies.
                rightIndex = index;
                selectHandler.removeMessages(1);
                Message msg = new Message();
                msg.what = 1;
                msg.arg1 = index;
                selectHandler.sendMessageDelayed(msg, 100);
            }

            @Override
            public void onSelecting(int index, String text) {

            }
        });
        leftWheel.setData(leftNames);
        // Seeds the right wheel with the first parent's children, matching leftWheel.setDefault(0)
        // below, before any handler message runs.
        List<IndustryBean> industryBeans = new ArrayList<>();
        ArrayList<String> rightNames = new ArrayList<>();
        for (IndustryBean industryBean : childIndustries) {
            if (industryBean.getParent_id() == parentIndustries.get(0).getId()) {
                industryBeans.add(industryBean);
            }
        }
        if (industryBeans == null || industryBeans.size() == 0) {
            rightWheel.setData(rightNames);
        } else {
            for (IndustryBean industryBean : industryBeans) {
                rightNames.add(industryBean.getName());
            }
            rightWheel.setData(rightNames);
        }
        leftWheel.setDefault(0);
        rightWheel.setDefault(0);

        pickerDialog = new Dialog(context, R.style.MaterialDialogSheet);
        pickerDialog.setContentView(mView);
        pickerDialog.setCancelable(true);
        pickerDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pickerDialog.getWindow().setGravity(Gravity.CENTER);
        pickerDialog.show();
    }

    /**
     * Updated asynchronously by selectHandler, so a read right after confirm returns the earlier
     * value until the delayed messages are handled.
     */
    public String getParentId() {
        Logger.d("getParentId---->:" + parentId);
        return parentId;
    }

    public String getDefaultRightId() {
        Logger.e("mDefaultRightIdValue=" + defaultRightId);
        return defaultRightId;
    }


    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setDefaultRightId(String defaultRightId) {
        this.defaultRightId = defaultRightId;
    }

    /**
     * Expects "parentName,childName"; with fewer than two parts, values[1] throws. Each side is
     * matched over its whole list and the last matching name wins. An unmatched part comes back
     * empty; for example, "A,Unknown" gives "3,".
     */
    public String namesToIds(String names) {
        String parentId = "";
        String rightId = "";
        String[] values = names.split(",");
        for (IndustryBean industryBean : parentIndustries) {
            parentId = values[0].equals(industryBean.getName()) ? industryBean.getId() + "" : parentId;
        }

        for (IndustryBean industryBean : childIndustries) {
            rightId = values[1].equals(industryBean.getName()) ? industryBean.getId() + "" : rightId;
        }
        return parentId + "," + rightId;
    }


    /**
     * Takes "parentId" or "parentId,childId" as integers; any non-numeric part, including an empty
     * string, makes Integer.parseInt throw. One id gives only the parent name, and two give
     * "parent,child". The child is looked up among all children, not just that parent's, and the
     * last match wins.
     */
    public String idsToNames(String ids) {
        String name = "";
        String childName = "";
        String[] values = ids.split(",");
        Logger.d("getDefaultValue---->:" + values.length);
        if (values.length >= 1 && values != null) {
            for (IndustryBean industryBean : parentIndustries) {
                name = industryBean.getId() == Integer.parseInt(values[0]) ? industryBean.getName() : name;
            }

            if (values.length >= 2 && values != null) {
                for (IndustryBean industryBean : childIndustries) {
                    childName = industryBean.getId() == Integer.parseInt(values[1]) ? industryBean.getName() : childName;
                }
                name = name + "," + childName;
            }

        } else {
            name = "";
        }
        return name;
    }


    /**
     * Returns the name of the first parent with this id, or empty when none matches;
     * getChildNameById does the same over the child list.
     */
    public String getParentNameById(int parentId) {
        for (IndustryBean industryBean : parentIndustries) {
            if (industryBean.getId() == parentId) {
                return industryBean.getName();
            }
        }
        return "";
    }


    public String getChildNameById(int childId) {
        for (IndustryBean industryBean : childIndustries) {
            if (industryBean.getId() == childId) {
                return industryBean.getName();
            }
        }
        return "";
    }

}
