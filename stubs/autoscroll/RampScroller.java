// Stand-in for AndroidX's AutoScrollHelper.ClampedScroller: a ramp up to half speed, then a ramp down after stopTime.
package autoscroll;

public final class RampScroller {
    public int rampUpDuration = 500;
    public int rampDownDuration = 500;
    public long startTime = Long.MIN_VALUE;
    public long stopTime = -1;
    public long deltaTime;
    public float stopValue;
    public float targetVelocity;

    public float getValueAt(long currentTime) {
        if (currentTime < this.startTime) {
            return 0.0f;
        }
        if (this.stopTime < 0 || currentTime < this.stopTime) {
            return 0.5f * Math.min(1.0f, (currentTime - this.startTime) / (float) this.rampUpDuration);
        }
        return (1.0f - this.stopValue) + this.stopValue * Math.min(1.0f, (currentTime - this.stopTime) / (float) this.rampDownDuration);
    }
}
