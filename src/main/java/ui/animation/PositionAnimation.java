/*
 * Rotates a view about a fixed axis by an angle that grows linearly with the fraction,
 * initialValue + fraction * speed. Each frame applies only the change since the previous frame and
 * composes it with the view's current orientation, so rotations set on the view between frames are
 * kept. The transform quaternion is reused and overwritten on every frame. With no view set, the
 * angle bookkeeping still advances but nothing is rotated.
 */
package ui.animation;

public class PositionAnimation extends RangedAnimation {

    public final org.rajawali3d.math.vector.Vector3 target;
    public final org.rajawali3d.math.Quaternion transform;
    public transient org.rajawali3d.ATransformable3D view;

    public void setView(org.rajawali3d.ATransformable3D view) {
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
        // For example, initialValue 0, speed 90 and fraction 0.5 give 45; if lastValue was 30,
        // this frame rotates by 15.
        currentValue = initialValue + (fraction * speed);
        transform.fromAngleAxis(target, currentValue - lastValue);
        if (view != null) {
            // The step quaternion is multiplied by the current orientation, so the step is on the
            // left of it.
            transform.multiply(view.getOrientation());
            view.setOrientation(transform);
        }
        lastValue = currentValue;
    }

    @Override
    public void onStart() {

    }

    public PositionAnimation(org.rajawali3d.math.vector.Vector3.Axis axis, double speed, double startTime, double stopTime) {
        this(axis, 0, speed, startTime, stopTime);
    }

    public PositionAnimation(org.rajawali3d.math.vector.Vector3.Axis axis, double initialValue, double speed, double startTime, double stopTime) {
        this(org.rajawali3d.math.vector.Vector3.getAxisVector(axis), initialValue, speed, startTime, stopTime);
    }


    public PositionAnimation(org.rajawali3d.math.vector.Vector3 vector, double initialValue, double speed, double startTime, double stopTime) {
        this(vector, startTime, stopTime);
        this.initialValue = initialValue;
        this.speed = speed;
        // lastValue starts at initialValue, so the first frame rotates by fraction * speed only
        // and initialValue never turns the view on its own.
        this.lastValue = this.initialValue;
    }

    public PositionAnimation(org.rajawali3d.math.vector.Vector3 vector, double speed, double startTime, double stopTime) {
        this(vector, 0, speed, startTime, stopTime);
    }

    public PositionAnimation(org.rajawali3d.math.vector.Vector3 target, double startTime, double stopTime) {
        super(startTime, stopTime);
        this.target = target;
        this.transform = new org.rajawali3d.math.Quaternion();
    }
}
