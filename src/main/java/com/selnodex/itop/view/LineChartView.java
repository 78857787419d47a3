/*
 * Line chart view built on the hellocharts AbstractChartView. It holds the LineChartData that its
 * LineChartRenderer reads through the LineChartDataProvider interface, and it reports touched
 * points to a value-select listener. setLineChartData and setOnValueTouchListener never store
 * null: they fall back to dummy data or keep the current listener.
 */
package com.selnodex.itop.view;

import android.content.Context;
import android.util.AttributeSet;

import lecho.lib.hellocharts.model.ChartData;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.SelectedValue;

import lecho.lib.hellocharts.listener.DummyLineChartOnValueSelectListener;
import lecho.lib.hellocharts.provider.LineChartDataProvider;
import lecho.lib.hellocharts.renderer.LineChartRenderer;
import lecho.lib.hellocharts.listener.LineChartOnValueSelectListener;
import lecho.lib.hellocharts.view.AbstractChartView;

public class LineChartView extends AbstractChartView implements LineChartDataProvider {
	private static final String TAG = "LineChartView";

	protected LineChartData lineChartData;
	protected LineChartOnValueSelectListener onValueTouchListener = new DummyLineChartOnValueSelectListener();

	public LineChartView(Context context) {
		this(context, null, 0);
	}

	public LineChartView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public LineChartView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// The renderer is given this view both as the chart and as the data provider, so it draws
		// from lineChartData.
		setChartRenderer(new LineChartRenderer(context, this, this));
		setLineChartData(LineChartData.generateDummyData());
	}

	@Override
	public LineChartData getLineChartData() {
		return lineChartData;
	}

	@Override
	public void setLineChartData(LineChartData data) {
		// A null argument is replaced by generated dummy data, so the getters do not hand out null
		// after this call.
		if (null == data) {
			this.lineChartData = LineChartData.generateDummyData();
		} else {
			this.lineChartData = data;
		}
		// Tells the base chart the data has changed, so it can update from the new lineChartData.
		super.onChartDataChange();
	}

	@Override
	public ChartData getChartData() {
		return lineChartData;
	}

	@Override
	public void callTouchListener() {
		SelectedValue selectedValue = chartRenderer.getSelectedValue();
		if (selectedValue.isSet()) {
			// The first index picks the line and the second picks the point within it. For
			// example, 1 and 3 give the fourth point of the second line.
			PointValue pointValue = lineChartData.getLines().get(selectedValue.getFirstIndex()).getValues()
					.get(selectedValue.getSecondIndex());
			onValueTouchListener.onValueSelected(selectedValue.getFirstIndex(), selectedValue.getSecondIndex(),
					pointValue);
		} else {
			// A touch that selects nothing is reported as a deselection.
			onValueTouchListener.onValueDeselected();
		}
	}

	public LineChartOnValueSelectListener getOnValueTouchListener() {
		return onValueTouchListener;
	}

	public void setOnValueTouchListener(LineChartOnValueSelectListener touchListener) {
		// A null listener is ignored, so the current listener stays in place.
		if (null != touchListener) {
			this.onValueTouchListener = touchListener;
		}
	}
}
