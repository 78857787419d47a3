/*
 * Animation interpolator whose curve follows a viscous fluid function, scaled so that an input of
 * 1 maps to 1.
 */
package unnamed;

import android.view.animation.Interpolator;

/**
 * 粘性流体插值器
 */
public class ViscousFluidInterpolator  implements Interpolator {

	private static final float VISCOUS_SCALE = 8.0f;
	/**
	 * Dividing by viscousFluid(1) normalizes the curve so that an input of 1 gives 1. OFFSET only
	 * absorbs the float rounding left over, so it stays near 0.
	 */
	private static final float NORMALIZE_FACTOR = 1.0f / viscousFluid(1.0f);
	private static final float OFFSET = 1.0f - NORMALIZE_FACTOR * viscousFluid(1.0f);

	// 指数函数
	private static float viscousFluid(float x) {
		float scaleX = VISCOUS_SCALE * x;
		if (scaleX < 1.0f) {
			return scaleX - (1.0f - (float) Math.exp(-scaleX));
		} else {
			return (1.0f - (float) Math.exp(1.0f - scaleX)) * (1.0f - 0.36787945f) + 0.36787945f;
		}
	}

	@Override
	public float getInterpolation(float input) {
		float f = NORMALIZE_FACTOR * viscousFluid(input);
		// An input of 0 gives viscousFluid(0) = 0 - (1 - 1) = 0, so 0 is returned without the
		// offset.
		return f > 0 ? f + OFFSET : f;
	}
}
