package ui.animation;

/**
 * Moves along a vector by speed times fraction, applying only the change since the last frame.
 */
public class PositionAnimation extends RangedAnimation {

    public final w.i.p.g.b_2 target;
    public final w.i.p.b_2 transform;
    public transient w.i.a_2 view;

    public void setView(w.i.a_2 view) {
        this.view = view;
    }

    /** initial value */
    public double initialValue;
    public double currentValue;

    /** last value */
    public double lastValue;

    /** speed */
    public double speed;

    @Override
    public void applyFraction(double fraction) {
        // Example: initialValue 0, speed 10, fraction 0.3 gives 3; with lastValue 2 the step is 1.
        currentValue = initialValue + (fraction * speed);
        // The incremental step relies on lastValue; reusing the object after a run continues from
        // the old lastValue.
        transform.a(target, currentValue - lastValue);
        if (view != null) {
            transform.d(view.G0());
            view.c(transform);
        }
        // Updated even when view is null, so steps taken without a view are not replayed later.
        lastValue = currentValue;
    }

    @Override
    public void onStart() {

    }

    public PositionAnimation(w.i.p.g.b_2.b_3 axis, double speed, double startTime, double stopTime) {
        this(axis, 0, speed, startTime, stopTime);
    }

    public PositionAnimation(w.i.p.g.b_2.b_3 axis, double initialValue, double speed, double startTime, double stopTime) {
        this(w.i.p.g.b_2.b(axis), initialValue, speed, startTime, stopTime);
    }


    /**
     * lastValue starts at initialValue so the first step moves only by fraction times speed.
     */
    public PositionAnimation(w.i.p.g.b_2 vector, double initialValue, double speed, double startTime, double stopTime) {
        this(vector, startTime, stopTime);
        this.initialValue = initialValue;
        this.speed = speed;
        this.lastValue = this.initialValue;
    }

    public PositionAnimation(w.i.p.g.b_2 vector, double speed, double startTime, double stopTime) {
        this(vector, 0, speed, startTime, stopTime);
    }

    public PositionAnimation(w.i.p.g.b_2 target, double startTime, double stopTime) {
        super(startTime, stopTime);
        this.target = target;
        this.transform = new w.i.p.b_2();
    }
}
