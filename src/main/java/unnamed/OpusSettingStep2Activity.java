/*
 * Activity that only supplies its layout to BaseActivity. It opts out of the event bus and leaves
 * the data, widget and listener setup empty.
 */
package unnamed;

import com.selnodex.itop.R;
import com.selnodex.itop.base.BaseActivity;

class OpusSettingStep2Activity extends BaseActivity{

    public static String EXTRA_ID = "Id";

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_opus_setting_step2;
    }

    @Override
    protected void initWidgets() {

    }

    @Override
    protected void initListeners() {

    }
}
