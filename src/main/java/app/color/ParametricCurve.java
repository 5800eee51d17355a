/*
 * Maps a double through a piecewise curve chosen by curveType, built from the coefficients held in
 * params: a linear segment below a threshold and a power segment at or above it. The constructor
 * only stores the two fields, and evaluate reads params again on each call.
 */
package app.color;

public final class ParametricCurve implements CurveFunction {
    /**
     * Selects the formula in evaluate: 0 and 1 take the inverse branches, 2 the plain power curve,
     * and every other value, negative ones included, the power curve with the offsets f and g
     * added.
     */
    public final int curveType;

    public final FeedbackRepository params;

    public ParametricCurve(FeedbackRepository params, int curveType) {
        this.curveType = curveType;
        this.params = params;
    }

    // Types 0 and 1 invert the power curve that types 2 and above apply.
    @Override
    public final double evaluate(double f) {
        switch (this.curveType) {
            case 0: {
                FeedbackRepository feedbackRepository = this.params;
                // The break is at e*d, the value the forward linear segment d*x reaches at x = e.
                // With a=2, b=1, c=0, d=0.5 and e=0.1, an input of 0.25 gives sqrt(0.25) = 0.5,
                // and 0.025 falls below 0.05 and gives 0.025/0.5 = 0.05.
                if (f >= feedbackRepository.e * feedbackRepository.d) {
                    double exp = 1.0d / feedbackRepository.a;
                    return (Math.pow(f, exp) - feedbackRepository.c) / feedbackRepository.b;
                }
                return f / feedbackRepository.d;
            }
            case 1: {
                FeedbackRepository feedbackRepository2 = this.params;
                if (f >= feedbackRepository2.e * feedbackRepository2.d) {
                    double exp2 = 1.0d / feedbackRepository2.a;
                    return (Math.pow(f - feedbackRepository2.f, exp2) - feedbackRepository2.c) / feedbackRepository2.b;
                }
                return (f - feedbackRepository2.g) / feedbackRepository2.d;
            }
            case 2: {
                FeedbackRepository feedbackRepository3 = this.params;
                // With the same sample coefficients, 0.5 is at least e=0.1 and yields (1*0.5+0)^2
                // = 0.25, while 0.05 yields 0.5*0.05 = 0.025, the two values the type 0 branch
                // maps back.
                if (f >= feedbackRepository3.e) {
                    double d4 = feedbackRepository3.a;
                    double d5 = feedbackRepository3.b * f;
                    // If b*f+c is negative and a is not a whole number, Math.pow returns NaN.
                    return Math.pow(d5 + feedbackRepository3.c, d4);
                }
                return f * feedbackRepository3.d;
            }
            default: {
                FeedbackRepository feedbackRepository4 = this.params;
                double f2;
                if (f >= feedbackRepository4.e) {
                    double d6 = feedbackRepository4.a;
                    double d7 = feedbackRepository4.b * f;
                    // Adds f after the power and g after the linear term, the two offsets that
                    // case 1 subtracts before inverting.
                    f2 = Math.pow(d7 + feedbackRepository4.c, d6) + feedbackRepository4.f;
                } else {
                    double d8 = feedbackRepository4.d * f;
                    f2 = feedbackRepository4.g + d8;
                }
                return f2;
            }
        }
    }
}
