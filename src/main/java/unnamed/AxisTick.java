/*
 * Turns a value range into rounded axis bounds and a tick step, or holds one such labelled
 * setting. forRange picks a step of 1, 2, 4, 5 or 10 times a power of ten, pads the range by at
 * least one step on each side and snaps both ends to multiples of the step. The no-argument
 * constructor's defaults of -2 to 6, step 1, are what an empty range returns.
 */
package unnamed;

public final class AxisTick {
    public String label = "";
    public float min = -2.0F;
    public float max = 6.0F;
    public float step = 1.0F;

    public AxisTick(String label, float min, float max, float step) {
        this.label = label;
        this.min = min;
        this.max = max;
        this.step = step;
    }

    public AxisTick() {
    }


    public static AxisTick forRange(float min, float max, int maxCount, boolean scaleMin) {
        double d;
        // The raw step aims at about 0.6 × maxCount ticks; equal min and max make it zero and
        // return the defaults.
        float step = (max - min) / ((float)maxCount * 0.6F);
        if (step == 0.0F) {
            return new AxisTick();
        }

        double logStep = (double)step;
        // Dividing by 10^floor(log10) scales the step into [1, 10) to pick the multiplier; e.g.
        // min 0, max 10, maxCount 5 gives 3.33, so the step becomes 4.
        double val = Math.floor(Math.log10(logStep));
        logStep /= Math.pow(10, val);
        if (logStep > 5.0) {
            d = Math.pow(10, val) * 10.0;
        } else if (logStep > 4.0) {
            d = Math.pow(10, val) * 5;
        } else if (logStep > 2.0) {
            d = Math.pow(10, val) * 4;
        } else if (logStep > 1.0) {
            d = Math.pow(10, val) * 2;
        } else {
            d = Math.pow(10, val) * 1;
        }

        step = (float)d;

        float newMin = min - step;
        // A padded min that is still non-negative moves down by up to two more steps and is kept
        // only if it reaches zero or below; e.g. min 5, step 4 gives 1, then -3.
        if (scaleMin && (double)newMin >= 0.0) {
            float newMinAux = newMin;
            for (int i = 0; i < 2; i++) {
                if ((newMinAux -= step) < 0.0f) {
                    break;
                }
            }
            if (!(newMinAux > 0.0f)) {
                newMin = newMinAux;
            }
        }

        float newMax = max + step;
        // With step 4, newMin -4 and newMax 14 give the bounds floor(-1)×4 = -4 and round(3.5)×4 =
        // 16.
        float newMinAux2 = (float)Math.floor(newMin / step) * step;
        float newMaxAux = Math.round(newMax / step) * step;
        min = newMinAux2;
        max = newMaxAux;

        return new AxisTick("", min, max, step);
    }

    @Override
    public final String toString() {
        return "label " + this.label + " : min " + this.min + " : max " + this.max + " : step " + this.step;
    }

    public final void setStep(float step) {
        // A zero or negative step is ignored and the previous one stays.
        if (step <= 0.0f) return;
        this.step = step;
    }
}
